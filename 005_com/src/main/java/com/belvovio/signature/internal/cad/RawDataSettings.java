/*
 * Carries the options for one raw-data read. The pixel format is required and cannot be set to
 * null, the line size gives bytes per row, and palette, colour map and fallback index values are
 * optional.
 */
package com.belvovio.signature.internal.cad;

import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.ArgumentNullException2;

public class RawDataSettings {
    private ColorPalette colorPalette;
    private int ditheringMethod;
    private PixelConverter palette;
    private Decompressor colorMap;
    private int fallbackIndex;
    /**
     * Bytes per row, including any padding. CadImage uses it as-is for full-width reads and
     * rejects chunks when it is smaller than the bytes a row's pixels occupy.
     */
    private int lineSize;
    private PixelFormat pixelFormat;

    public PixelFormat getPixelFormat() {
        return pixelFormat;
    }

    public void setPixelFormat(PixelFormat value) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }
        pixelFormat = value;
    }

    public ColorPalette getColorPalette() {
        return colorPalette;
    }

    public void setColorPalette(ColorPalette value) {
        colorPalette = value;
    }

    public int getDitheringMethod() {
        return ditheringMethod;
    }

    public PixelConverter getPalette() {
        return palette;
    }

    public void setPalette(PixelConverter value) {
        palette = value;
    }

    public Decompressor getColorMap() {
        return colorMap;
    }

    public void setColorMap(Decompressor value) {
        colorMap = value;
    }

    public int getFallbackIndex() {
        return fallbackIndex;
    }

    public void setFallbackIndex(int value) {
        fallbackIndex = value;
    }

    public int getLineSize() {
        return lineSize;
    }

    public void setLineSize(int value) {
        lineSize = value;
    }
}
