/*
 * Mutable set of options describing raw pixel data exchanged on RasterLoader's write path: pixel
 * format, palette, descriptors and two integer sizes.
 */
package com.belvovio.signature.internal.c.a.s.i.imaging2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.contracts.ChannelConverter;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.c.a.s.i.contracts.RowEncoder;

public class RawDataSettings {

    private PaletteReader sourceKind;
    private int bitsPerSample;
    private ChannelConverter sourceDescriptor;
    private RowEncoder targetDescriptor;
    /**
     * RasterLoader.getSettings stores its pixel bit count here.
     */
    private int width;
    /**
     * Used as bytes per full row: DelegatingLoader sets width * 4, and createRawBuffer multiplies
     * it by the area height for full-width areas.
     */
    private int height;

    /**
     * Pixel format of input or output pixel data.
     */
    private PixelFormat pixelFormat;

    public RawDataSettings() {
    }

    /**
     * Null until setPixelFormat is called; the setter rejects null, so once set it cannot be
     * cleared.
     */
    public PixelFormat getPixelFormat() {
        return pixelFormat;
    }

    public void setPixelFormat(PixelFormat value) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }

        pixelFormat = value;
    }

    public PaletteReader getSourceKind() {
        return sourceKind;
    }

    public void setSourceKind(PaletteReader value) {
        sourceKind = value;
    }

    public int getBitsPerSample() {
        return bitsPerSample;
    }

    public void setBitsPerSample(int value) {
        bitsPerSample = value;
    }

    public void setSourceDescriptor(ChannelConverter value) {
        sourceDescriptor = value;
    }

    public RowEncoder getTargetDescriptor() {
        return targetDescriptor;
    }

    public void setTargetDescriptor(RowEncoder value) {
        targetDescriptor = value;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        height = value;
    }
}
