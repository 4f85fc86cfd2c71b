package com.belvovio.signature.internal.cad.internal.imaging;

/**
 * Valid color indexes run from 0 to getEntriesCount() - 1.
 */
public interface Palette
{
	/**
	 * Gets the size of the palette.
	 */
	int getEntriesCount();

	/**
	 * Gets the colors.
	 */
	int[] getArgb32Entries();

	/**
	 * Returns the most suitable index for the 32 bit color index provided as value.
	 *
	 * @param value
	 *            The 32 bit color index.
	 * @return 
	 *         The nearest index.
	 */
	int getNearestColorIndex(int value);

	/**
	 * Gets 32 bit index integer value of color by passed index.
	 *
	 * @param index
	 *            The color index.
	 * @return 
	 *         The 32 bit index integer value.
	 */
	int getArgb32Color(int index);
}
