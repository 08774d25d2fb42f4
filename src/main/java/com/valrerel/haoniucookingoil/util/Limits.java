/*
 * Two public static integer limits: page size 20, maximum count 1000.
 */
package com.valrerel.haoniucookingoil.util;

public class Limits {

	public static int PAGE_SIZE = 20;
	public static int MAX_COUNT = 1000;
}
