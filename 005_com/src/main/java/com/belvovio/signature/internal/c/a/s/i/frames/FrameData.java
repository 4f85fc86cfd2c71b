package com.belvovio.signature.internal.c.a.s.i.frames;

import com.belvovio.signature.internal.c.a.s.i.imaging2.BackgroundInfo;
import com.belvovio.signature.internal.c.a.s.i.jpeg.HuffmanTable;
import com.belvovio.signature.internal.c.a.s.i.jpeg.QuantTable2;

/**
 * Local helper that is associated with a given frame. Inherits from
 * {@link BackgroundInfo}.
 */
public class FrameData extends BackgroundInfo {
    /**
     * Both setters store the array reference they are given, and the getters return that same
     * array. Changes the caller makes to the array afterwards show through here.
     */
    private HuffmanTable[] localColorTables;
    private QuantTable2[] localFilters;

    /**
     * Stays 0 until setFrameCount is called. The setter accepts any int, including negative
     * values.
     */
    private int frameCount = 0;

    /**
     * Returns local color tables
     *
     * @return The array of local color tables.
     */
    public HuffmanTable[] getColorTables() {
        return localColorTables;
    }

    /**
     * Sets local color tables
     *
     * @param colorTables The array of local color tables.
     */
    public void setColorTables(HuffmanTable[] colorTables) {
        this.localColorTables = colorTables;
    }

    /**
     * Returns local filters
     *
     * @return local filters.
     */
    public QuantTable2[] getFilters() {
        return localFilters;
    }

    /**
     * Sets local filters
     *
     * @param filters local filters.
     */
    public void setFilters(QuantTable2[] filters) {
        this.localFilters = filters;
    }

    /**
     * Gets frame count
     *
     * @return The frame count.
     */
    public int getFrameCount() {
        return frameCount;
    }

    /**
     * Sets frame count
     *
     * @param frameCount frame count.
     */
    public void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
    }

}
