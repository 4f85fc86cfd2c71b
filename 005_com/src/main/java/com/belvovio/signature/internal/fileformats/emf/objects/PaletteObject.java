package com.belvovio.signature.internal.fileformats.emf.objects;

import com.belvovio.signature.internal.core.graphics.imaging.internal.Exceptions.ArgumentException2;

/**
 * Logical object.
 */
public final class PaletteObject extends EmfObject
{
	/**
	 * Gets or sets version number
	 */
	private short version;

	/**
	 * Gets or sets 4-byte colors
	 * Color values for the palette entries, each in LogPaletteEntry format.
	 */
	private int[] paletteArgb32Entries;

	/**
	 * Sets version number
	 */
	public void setVersion(short value)
	{
		// Only version 0x0300 is accepted. Any other value throws ArgumentException2 and leaves
		// the stored version unchanged.
		if (value != 0x0300)
		{
			throw new ArgumentException2("value");
		}
		this.version = value;
	}

	/**
	 * Gets or sets palette argb32 entries.
	 */
	public int[] getPaletteArgb32Entries()
	{
		return this.paletteArgb32Entries;
	}
        public void setPaletteArgb32Entries(int[] value) {
            // Stores the array reference itself, so later changes to the caller's array show
            // through.
            this.paletteArgb32Entries = value;
        }
}
