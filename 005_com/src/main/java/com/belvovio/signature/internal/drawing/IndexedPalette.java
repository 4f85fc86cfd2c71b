package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.imaging.core.drawing.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.imaging.core.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ColorConverter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.PaletteLookup;
import com.belvovio.signature.internal.imaging.core.drawing.internal.environment.ArrayHelper;

/**
 * IndexedPalette.
 */
public final class IndexedPalette implements ColorPalette {

    /**
     * Fixed at construction and only reported; lookups here do not use it.
     */
    private final boolean compact;
    /**
     * Holds the caller's array itself; getArgb32Entries hands out copies.
     */
    private int[] entries;
    /**
     * Built once in the constructor from the same array as entries.
     */
    private PaletteLookup lookup;

    /**
     * Initializes a new instance of IndexedPalette from the specified array of INT32 RGB values.
     * 
     * @param argb32Entries
     *            An array of INT32 argb values.
     * @param isCompactPalette
     *            An indication whether the palette is compact.
     */
    public IndexedPalette(int[] argb32Entries, boolean isCompactPalette) {
        // Null is rejected before the lookup is built from the array.
        if (argb32Entries == null) {
            throw new ArgumentNullException2("argb32Entries");
        }
        // Stored by reference, so changes the caller makes to the array later show up in
        // getArgb32Color.
        this.entries = argb32Entries;
        this.lookup = new PaletteLookup(argb32Entries);
        this.compact = isCompactPalette;
    }

    /**
     * Initializes a new instance of IndexedPalette from the specified array of INT32 RGB values.
     * 
     * @param argb32Entries
     *            An array of INT32 argb values.
     */
    public IndexedPalette(int[] argb32Entries) {
        this(argb32Entries, false);
    }

    /**
     * Initializes a new instance of IndexedPalette from the specified list of colors.
     * 
     * @param colors
     *            A list of color values.
     * @param isCompactPalette
     *            An indication whether the palette is compact.
     */
    public IndexedPalette(Color2[] colors, boolean isCompactPalette) {
        // Colors are reduced to argb ints first, so names and known-color ids are not kept.
        this(ColorConverter.toArgbArray(colors), isCompactPalette);
    }

    /**
     * Initializes a new instance of IndexedPalette from the specified list of colors.
     * 
     * @param colors
     *            A list of color values.
     */
    public IndexedPalette(Color2[] colors) {
        this(colors, false);
    }

    /**
     * Gets a count of entries in the palette.
     */
    @Override
    public int getEntriesCount() {
        return this.entries.length;
    }

    /**
     * Gets a copy of the palette entries as argb32 values.
     */
    @Override
    public int[] getArgb32Entries() {
        return (int[]) entries.clone(); // return copy of internal array.
    }

    /**
     * Gets the palette entries as colors.
     */
    @Override
    public Color2[] getColors() {
        Color2[] colors = new Color2[entries.length];
        for (int idx = 0; idx < colors.length; ++idx) {
            // Rebuilt from argb on each call, so the returned colors are new and unnamed.
            colors[idx] = Color2.fromArgb(entries[idx]);
        }
        return colors;
    }

    /**
     * Indicates whether the palette is a compact palette.
     */
    @Override
    public boolean isCompactPalette() {
        return compact;
    }

    /**
     * Creates an instance of IndexedPalette, using a palette entries array from the source ColorPalette.
     * 
     * @param palette
     *            The source palette.
     * @param compactPalette
     *            An indication whether the palette is a compact palette.
     * @return A new instance of the IndexedPalette, a clone of the given ColorPalette.
     */
    public static IndexedPalette fromPalette(ColorPalette palette, boolean compactPalette) {
        // Null input yields null, not an exception.
        IndexedPalette indexedPalette = null;

        if (palette != null) {
            // Entries are copied into a new array, so the result shares no storage with the source
            // palette.
            int[] entries = new int[palette.getEntriesCount()];
            int[] paletteEntries = palette.getArgb32Entries();
            ArrayHelper.wrap(paletteEntries).copyTo(ArrayHelper.wrap(entries), 0);
            indexedPalette = new IndexedPalette(entries, compactPalette);
        }

        return indexedPalette;
    }

    /**
     * Creates an instance of IndexedPalette, using a palette entries array from the source ColorPalette.
     * 
     * @param palette
     *            The source palette.
     * @return A new instance of the IndexedPalette, a clone of the given ColorPalette.
     */
    public static IndexedPalette fromPalette(ColorPalette palette) {
        // Keeps the source palette's compact flag; with null input false is passed and the result
        // is null anyway.
        boolean compaction_res = false;
        if (palette != null) {
            compaction_res = palette.isCompactPalette();
        }
        return fromPalette(palette, compaction_res);
    }

    /**
     * Gets the closest available color index within the palette.
     * 
     * @param argb32Color
     *            The color value to get the closest color for in ARGB form.
     * @return The index of the closest color.
     */
    @Override
    public int getNearestColorIndex(int argb32Color) {
        // Delegates to the lookup built at construction.
        return this.lookup.findNearestIndex(argb32Color);
    }

    /**
     * Gets the specified color from the palette.
     * 
     * @param index
     *            The index of the color.
     * @return The argb32 color at the index.
     */
    @Override
    public int getArgb32Color(int index) {
        // Valid indices are 0 through getEntriesCount() - 1; anything else throws
        // ArgumentException2, not an array index exception.
        if (index < entries.length && index >= 0) {
            return entries[index];
        } else {
            throw new ArgumentException2("index", "The specified index lies out of the entries length.");
        }
    }

    /**
     * Gets the specified color from the palette.
     * 
     * @param index
     *            The index of the color.
     * @return The color at the index.
     */
    @Override
    public Color2 getColor(int index) {
        return Color2.fromArgb(getArgb32Color(index));
    }
}
