/*
 * Pairs an integer index with a byte payload, which start as 0 and null until set.
 */
package com.belvovio.signature.internal.c.a.s.i.jpeg;

public class Segment {
	private int index;
	private byte[] payload;

	public int getIndex() {
		return index;
	}

	public void setIndex(int value) {
		index = value;
	}

	public byte[] getPayload() {
		return payload;
	}

	public void setPayload(byte[] value) {
		payload = value;
	}
}
