package com.belvovio.signature.internal.cad.internal.imaging;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.tiling.PdfWriter;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.tiling.ObjectEquality;

public final class ArgbPalette implements Palette
{
	/**
	 * Palettes built this way are not read-only.
	 */
	public ArgbPalette(int[] argb32Entries)
	{
		this(argb32Entries, false);
	}

	public ArgbPalette(int[] argb32Entries, boolean makeReadOnly)
	{
		if (argb32Entries == null)
		{
			throw new ArgumentNullException2("argb32Entries");
		}

		// The array is kept as given, not copied. The lookup is built from that same array.
		this.entries = argb32Entries;
		this.colorLookup = new ObjectEquality(this.entries);
		this.readOnly = makeReadOnly;
	}

	public ArgbPalette(Color2[] colors, boolean makeReadOnly)
		{
		this(PdfWriter.toArgbArray(colors), makeReadOnly);
	}

	/**
	 * Gets the size of the palette.
	 */
	@Override
	public int getEntriesCount()
	{
		return this.entries.length;
	}

	/**
	 * Gets a copy of the colors.
	 */
	@Override
	public int[] getArgb32Entries()
	{
		// Returns a copy, so callers cannot alter the palette entries through it.
		int[] copy = new int[this.entries.length];
		System.arraycopy(this.entries, 0, copy, 0, this.entries.length);
		return copy;
	}

	/**
	 * Returns the most suitable index for the 32 bit color index provided as <paramref name="value"/>.
	 *
	 * @param value The 32 bit color index.
	 * @return 
	 *         The nearest index.
	 */
	@Override
	public int getNearestColorIndex(int value)
	{
		return this.colorLookup.getNearestIndex(value);
	}

	/**
	 * Gets 32 bit index integer value of color by passed <paramref name="index"/>.
	 *
	 * @param index
	 *            The color index.
	 * @return 
	 *         The 32 bit index integer value.
	 */
	@Override
	public int getArgb32Color(int index)
	{
		// Valid indexes run from 0 to getEntriesCount() - 1.
		if (index < this.entries.length && index >= 0)
		{
			return this.entries[index];
		}

		throw new ArgumentOutOfRangeException2("index", "The specified index lies out of the entries length.");
	}

	private int[] entries;

	private ObjectEquality colorLookup;

	private final boolean readOnly;
}
