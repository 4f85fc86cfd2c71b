/*
 * Holds the settings the PNG writer reads: color type, bit depth, size, interlace, palette,
 * resolution, filter type, compression level, and transparent and background colors, each paired
 * with an on-off flag. It is filled either from PngOptions through the second constructor or field
 * by field through the setters, and PngImage.writeImage reads it to decide which chunks to write.
 * It also derives channel counts and the byte lengths of rows and samples from the color type and
 * bit depth.
 */
package com.belvovio.signature.internal.ms.core.png.writer;

import com.belvovio.signature.internal.shaded.system.ms.convert.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.c.a.ms.convert.MathHelper;
import com.belvovio.signature.internal.shaded.system.ms.core.io.buffer.imaging.raster.options.PngOptions;
import com.belvovio.signature.internal.shaded.system.ms.core.io.buffer.imaging.raster.palette.Palette;
import com.belvovio.signature.internal.shaded.system.ms.types.TypeConverter;

public class PngImageHeader {
    /**
     * Packed 0xRRGGBB color, written only when backgroundColorEnabled is set.
     */
    private int backgroundColor = 0;
    private byte bitDepth;
    private int colorType;
    private boolean backgroundColorEnabled;
    /**
     * Width and height are longs holding unsigned 32-bit values.
     */
    private long height;
    private double horizontalResolution;
    private byte interlace;
    private Palette palette;
    private int transparentColor = 0;
    private double verticalResolution;
    private long width;
    private boolean writeResolution;
    private boolean writeTransparentColor;
    private int filterType;
    private int compressionLevel;

    public PngImageHeader() {

    }

    /**
     * Resolution is copied and flagged for writing only when the options carry one; a progressive
     * option becomes interlace 1, otherwise 0.
     */
    public PngImageHeader(PngOptions pngOptions) {
        this.setColorType(pngOptions.getColorType());
        this.compressionLevel = pngOptions.getCompressionLevel();
        this.setWriteResolution(pngOptions.getResolution() != null);
        if (pngOptions.getResolution() != null) {
            this.verticalResolution = pngOptions.getResolution().getVerticalResolution();
            this.horizontalResolution = pngOptions.getResolution().getHorizontalResolution();
        }

        this.interlace = TypeConverter.castToByte(pngOptions.getProgressive() ? 1 : 0, 9);
        this.palette = pngOptions.getPalette();
        this.filterType = pngOptions.getFilterType();
        this.setBitDepth(pngOptions.getBitDepth());
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public void setBackgroundColor(int value) {
        this.backgroundColor = value;
    }

    public byte getBitDepth() {
        return this.bitDepth;
    }

    public void setBitDepth(byte value) {
        this.bitDepth = value;
    }

    public int getColorType() {
        return this.colorType;
    }

    public void setColorType(int value) {
        this.colorType = value;
    }

    public int getChannelsCount() {
        // Indexed images count one channel, the palette index; any value outside the five PNG
        // types throws.
        switch (this.getColorType()) {
            case 0:
            case 3:
                return 1;
            case 2:
                return 3;
            case 4:
                return 2;
            case 6:
                return 4;
        }

        throw new ArgumentOutOfRangeException();
    }

    public boolean hasBackgroundColor() {
        return this.backgroundColorEnabled;
    }

    /**
     * The int overload of this name sets the color, while this boolean overload sets the flag read
     * by hasBackgroundColor.
     */
    public void setBackgroundColor(boolean value) {
        this.backgroundColorEnabled = value;
    }

    public long getHeight() {
        return this.height;
    }

    public void setHeight(long value) {
        this.height = value;
    }

    public double getHorizontalResolution() {
        return this.horizontalResolution;
    }

    public byte getInterlace() {
        return this.interlace;
    }

    public Palette getPalette() {
        return this.palette;
    }

    public int getCompressionLevel() {
        return this.compressionLevel;
    }

    public int getTransparentColor() {
        return this.transparentColor;
    }

    public void setTransparentColor(int value) {
        this.transparentColor = value;
    }

    public double getVerticalResolution() {
        return this.verticalResolution;
    }

    public long getWidth() {
        return this.width;
    }

    public void setWidth(long value) {
        this.width = value;
    }

    public boolean getWriteResolution() {
        return this.writeResolution;
    }

    public void setWriteResolution(boolean value) {
        this.writeResolution = value;
    }

    public boolean getWriteTransparentColor() {
        return this.writeTransparentColor;
    }

    public void setWriteTransparentColor(boolean value) {
        this.writeTransparentColor = value;
    }

    public int getFilterType() {
        return this.filterType;
    }

    public int lineByteLen(int areaWidth) {
        // Bytes per row of areaWidth pixels, rounded up: 8-bit RGB at width 10 gives 30, and 1-bit
        // gray at width 10 gives 1.25, so 2.
        return TypeConverter.castToInt32(MathHelper.ceiling(TypeConverter.castToInt32(this.getBitDepth(), 6) * this.getChannelsCount() * areaWidth / 8.0), 14);
    }

    public int getSampleLen() {
        // Whole bytes per pixel, truncated: 8-bit RGBA gives 4, 16-bit RGB gives 6, and a
        // one-channel depth below 8 gives 0.
        return (TypeConverter.castToInt32(this.getBitDepth(), 6) * this.getChannelsCount() >> 3);
    }
}
