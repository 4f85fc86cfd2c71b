package com.belvovio.signature.internal.cad.internal.imaging;

/**
 * The interface which provides access to the image source.
 */
public interface SourceProvider
{
	/**
	 * Gets source for image or object.
	 * @return 
	 *         The data source.
	 */
	ImageData getDataSource();
}
