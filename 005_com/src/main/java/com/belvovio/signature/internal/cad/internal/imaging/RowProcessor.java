package com.belvovio.signature.internal.cad.internal.imaging;

/**
 * Represents interface for delegates, which processes RawData by rows
 */
public interface RowProcessor
{
	/**
	 * Represents a delegate, which processes a part of raw image data and stores them to image.
	 *
	 * @param data         The image data destination.
	 * @param destBuffer   The buffer with raw data from source.
	 * @param destRectangle           The rectangle in image, to save raw data.
	 * @param srcRectangle           The rectangle to read from raw data buffer.
	 */
	void processRows(ImageData data, byte[] destBuffer, ImagePoint destRectangle, ImagePoint srcRectangle);
}
