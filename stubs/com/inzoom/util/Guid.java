/*
 * Stand-in for com.inzoom.util.Guid of the COM bridge to Excel and Word (host programs not on
 * this machine): a COM interface or class id, with the members the jcw wrappers call.
 */
package com.inzoom.util;

public class Guid {
	private final int data1;
	private final short data2;
	private final short data3;

	public Guid(int data1, short data2, short data3, char[] data4) {
		this.data1 = data1;
		this.data2 = data2;
		this.data3 = data3;
	}

	@Override
	public String toString() {
		return String.format("{%08X-%04X-%04X}", data1, data2, data3);
	}
}
