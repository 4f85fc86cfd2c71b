package com.belvovio.signature.internal.c.a.s.i.matrix;

/**
 * The image data.
 */
public class ImageData {
	/**
	 * The pixels.
	 */
	private final byte[] pixels;

	/**
	 * The palette.
	 */
	private final byte[] palette;

	/**
	 * Is flipped.
	 */
	private final boolean flipped;

	/**
	 * The width.
	 */
	private final int width;

	/**
	 * The height.
	 */
	private final int height;

	/**
	 * Initializes a new instance of the {@link ImageData} class.
	 * 
	 * @param pixels
	 *            The pixels.
	 * @param palette
	 *            The palette.
	 * @param flipped
	 *            The flipped.
	 * @param width
	 *            The width.
	 * @param height
	 *            The height.
	 */
	public ImageData(byte[] pixels, byte[] palette, boolean flipped, int width, int height) {
		// The arrays are kept by reference and the getters return them as they are, so callers
		// share the same buffers.
		this.pixels = pixels;
		this.palette = palette;
		this.flipped = flipped;
		this.width = width;
		// Nothing checks width and height against the pixel or palette array lengths.
		this.height = height;
	}

	/**
	 * Gets the pixels.
	 * 
	 * @return The pixels.
	 */
	public final byte[] getPixels() {
		return this.pixels;
	}

	/**
	 * Gets the palette.
	 * 
	 * @return The palette.
	 */
	public final byte[] getPalette() {
		return this.palette;
	}

	/**
	 * Gets a value indicating whether {@link ImageData} is flipped.
	 */
	public final boolean isFlipped() {
		return this.flipped;
	}

	/**
	 * Gets the width.
	 * 
	 * @return The width.
	 */
	public final int getWidth() {
		return this.width;
	}

	/**
	 * Gets the height.
	 * 
	 * @return The height.
	 */
	public final int getHeight() {
		return this.height;
	}
}
