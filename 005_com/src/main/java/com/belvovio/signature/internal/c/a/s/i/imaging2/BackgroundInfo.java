/*
 * Holds an index and a background ARGB color, which starts as opaque white packed by
 * ArgbColors.toArgb; the index keeps its default of zero.
 */
package com.belvovio.signature.internal.c.a.s.i.imaging2;

import java.awt.Color;

public class BackgroundInfo {
    private int index;
    private int backgroundArgb;

    public BackgroundInfo() {
        backgroundArgb = ArgbColors.toArgb(Color.WHITE);
    }

    /**
     * Gets the index.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Gets background color.
     */
    public int getBackgroundArgb() {
        return backgroundArgb;
    }
}
