/*
 * Shared parse input: a byte array stored by reference, a unit size defaulting to 4, and a
 * compressed flag defaulting to false.
 */
package com.belvovio.signature.internal.font2;

class StreamState {
	private byte[] data;

	public final byte[] getData() {
		return data;
	}

	public final void setData(byte[] value) {
		data = value;
	}

	private int unitSize = 4;

	public final int getUnitSize() {
		return unitSize;
	}

	public final void setUnitSize(int value) {
		unitSize = value;
	}

	private boolean compressed;

	public final boolean isCompressed() {
		return compressed;
	}

	public final void setCompressed(boolean value) {
		compressed = value;
	}

}
