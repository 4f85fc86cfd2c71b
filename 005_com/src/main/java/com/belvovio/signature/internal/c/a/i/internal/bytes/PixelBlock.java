/*
 * Pairs a rectangle with an int pixel array. The bounds are copied in, and the array is kept by
 * reference.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

public class PixelBlock {
	private final com.belvovio.signature.internal.drawing.Rectangle2 bounds = new com.belvovio.signature.internal.drawing.Rectangle2();
	private final int[] pixels;

	public PixelBlock(com.belvovio.signature.internal.drawing.Rectangle2 bounds, int[] pixels) {
		bounds.copyTo(this.bounds);
		this.pixels = pixels;
	}

	/**
	 * @return The bounds.
	 */

	public com.belvovio.signature.internal.drawing.Rectangle2 getBounds() {
		// Returns the internal rectangle, so changes to it change this block.
		return this.bounds;
	}

	/**
	 * @return The pixels.
	 */
	public int[] getPixels() {
		return this.pixels;
	}	
}
