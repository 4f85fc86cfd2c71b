package com.belvovio.signature.internal.cad.internal.imaging;

/**
 * An object which uses palette for raw data processing.
 */
public interface PaletteProcessor extends RawDataSource
{
	/**
	 * Handles the raw data processing with changing palette.
	 *
	 * @param data The target image.
	 * 
	 * @param transform
	 *            The color indexing method.
	 */
	void process(ImageData data, ColorIndexer transform);
}
