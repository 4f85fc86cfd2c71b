/*
 * Carries what one decodeBlock call did: input bytes consumed, output bytes written, and whether
 * the stream has ended.
 */
package com.aspose.email;

final class DecodeCursor {
	/**
	 * The decoder first stores the starting offsets here, then replaces them with how far each
	 * offset moved.
	 */
	private int position; // input length consumed
	private int length; // written into the output buffer
	private boolean endOfStream;

	public int getPosition() {
		return this.position;
	}

	public void setPosition(int value) {
		this.position = value;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int value) {
		this.length = value;
	}

	public boolean isEndOfStream() {
		return endOfStream;
	}

	public void setEndOfStream(boolean value) {
		this.endOfStream = value;
	}
}
