/*
 * Declares an empty public class with no fields or methods.
 */
package com.valrerel.haoniucookingoil.util;

public class Placeholder {
}
