package com.belvovio.signature.internal.c.a.s.i.imaging2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.palette.ArrayOps;

/**
 * Indexed palette acting as lookup for indexed raster images.
 * Each palette record is a 32bit ARGB color.
 */
public final class IndexedPalette implements PaletteReader {
    /**
     * The _entries.
     */
    private int[] entries;
    /**
     * The _lookup
     */
    private PaletteLookup lookup;

    /**
     * Whether palette has alpha.
     */
    private boolean alphaEnabled;

    /**
     * Initializes a new instance of the IndexedPalette class.
     *
     * @param newEntries  The new entries for palette
     * @param alpha Alpha switch indicator.
     */
    public IndexedPalette(int[] newEntries, boolean alpha) {
        // A null array fails with NullPointerException in the alpha scan of initialize.
        initialize(newEntries, alpha);
    }

    /**
     * Initializes a new instance of the {@link IndexedPalette} class with alpha switched off.
     *
     * @param newEntries The new entries for palette.
     */
    public IndexedPalette(int[] newEntries) {
        this(newEntries, false);
    }

    /**
     * Initializes this instance.
     *
     * @param newEntries Entries for new palette.
     * @param alpha      Alpha flag indicator.
     */
    private void initialize(int[] newEntries, boolean alpha) {
        // Entries that are all fully opaque use the plain lookup
        boolean alphaDisabled = true;
        // Any entry whose top byte is not 0xFF selects the alpha-aware lookup; e.g. 0x80FF0000 has
        // alpha 0x80. The mask undoes sign extension from the shift. An empty array keeps the
        // plain lookup.
        for (int color : newEntries) {
            if ((color >> 24 & 0xFF) != 0xFF) {
                alphaDisabled = false;
                break;
            }
        }

        // The lookup choice follows the entries alone; the alpha argument only sets what hasAlpha
        // reports.
        if (alphaDisabled) {
            this.lookup = new PaletteLookup(newEntries);
        } else {
            this.lookup = new com.belvovio.signature.internal.c.a.s.i.palette.AlphaPaletteLookup(newEntries);
        }

        // The array is stored as passed, not copied; getLengths hands out copies, so callers
        // cannot change it through that getter.
        this.entries = newEntries;
        this.alphaEnabled = alpha;
    }

    /**
     * Gets the number of palette entries.
     *
     * @return The number of entries.
     */
    public int getWidth() {
        return this.entries.length;
    }

    /**
     * Returns a copy of the palette entries.
     *
     * @return Copy of the entries.
     */
    public int[] getLengths() {
        int[] copy = ArrayOps.newIntArray(this.entries.length);
        System.arraycopy(this.entries, 0, copy, 0, this.entries.length);
        return copy;
    }

    /**
     * Whether palette has alpha.
     *
     * @return True if palette has alpha.
     */
    public boolean hasAlpha() {
        return alphaEnabled;
    }

    /**
     * Returns the palette index found for the color.
     *
     * @param i Value of color to lookup.
     * @return The index of the color.
     */
    public int getValue(int i) {
        // Maps a color to its palette index through the lookup; getIndex goes the other way.
        return this.lookup.indexOf(i);
    }

    /**
     * Returns the color at the given index.
     *
     * @param index The index of the entry.
     * @return The color value.
     */
    public int getIndex(int index) {
        // Valid indexes are 0 to getWidth() - 1.
        if (index >= this.entries.length || index < 0) {
            throw new ArgumentOutOfRangeException2("index", "The specified index lies out of the entries length.");
        }

        return this.entries[index];
    }
}
