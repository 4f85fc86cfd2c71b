package com.belvovio.signature.internal.cad.internal.imaging;

/**
 * An objects which uses indexed 32-bit raster and not a direct color raster.
 */
public interface ColorIndexer
{
	/**
	 * Handles the indexed pixels array conversion to a directed 32-bit raster.
	 *
	 * @param image
	 *            The image.
	 * 
	 * @param indexedRaster
	 *            The indexed pixels array.
	 * 
	 * @param rectangle
	 *            The rectangle.
	 * 
	 * @param rowIndexes
	 *            The row indexes.
	 */
	void indexRows(ImageData image, int[] indexedRaster, ImagePoint rectangle, ImagePoint rowIndexes);
}
