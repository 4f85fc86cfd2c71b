/*
 * Stand-in for com.inzoom.comjni.SafeArray of the COM bridge to Excel and Word (host programs not
 * on this machine): a COM array, here the Java values it holds.
 */
package com.inzoom.comjni;

public class SafeArray {
	final Object[] values;

	public SafeArray(Object[] values) {
		this.values = values;
	}
}
