package com.belvovio.signature.internal.cad.internal.imaging;

/**
 * Represents interface for access to raw data.
 */
public interface RawDataSource
{
	/**
	 * Determines if raw data access available or not.
	 * @return 
	 *         Returns true, if raw data available, otherwise returns false.
	 */
	boolean isRawDataAvailable();

	/**
	 * Reads image raw data.
	 * @param image The image.
	 * @param settings The settings.
	 * @param processor The method to transform data.
	 */
	void readRaw(ImageData image, RawDataSettings settings, RowProcessor processor);
}
