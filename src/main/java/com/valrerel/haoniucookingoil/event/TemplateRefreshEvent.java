/*
 * Marker event with no data: only its class tells subscribers what happened.
 */
package com.valrerel.haoniucookingoil.event;

public class TemplateRefreshEvent {
}
