/*
 * Holds the settings and per-image flags that the PNG encoder reads while writing chunks: size,
 * color type, bit depth, interlace and filter values, physical resolution, palette, and the
 * transparent and background colors with their on/off flags. The options constructor copies
 * encoder options in once, and the flags and colors are set later through setters. getChannels
 * derives the sample count from the color type, and getRowBytes and getBytesPerPixel combine it
 * with the bit depth, so both also throw for an unknown color type.
 */
package com.belvovio.signature.internal.c.a.s.i.png2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.tiff.tags.PngCompressionOptions;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

public class ImageState {

    /**
     * Background color, which writeImage sets and reads only when hasBackground is true.
     */
    private int pixelValue = 0;
    private byte bitDepth;
    private int colorType;
    /**
     * Returned by getColorValue; writeImage sets and reads it only when hasTransparency is true.
     */
    private int transparentColor = 0;
    private boolean hasBackground;
    private boolean hasTransparency;
    private long height;
    private long width;
    private double horizontalDpi;
    private double verticalDpi;
    private boolean hasPhysicalSize;
    /**
     * Set only by the options constructor and returned by getChannelCount.
     */
    private int compression;
    private int filterType;
    private byte interlaceMethod;
    private PaletteReader palette;

    public ImageState() {
    }

    /**
     * Physical size X goes to horizontal DPI and Y to vertical DPI; with no physical size both
     * stay 0 and hasPhysicalSize is false. The interlace byte becomes 1 when the options ask to
     * optimize, otherwise 0.
     */
    public ImageState(PngCompressionOptions options) {
        this.setColorType(options.getColorType());
        this.compression = options.getCompression();
        this.setHasPhysicalSize(options.getPhysicalSize() != null);
        if (options.getPhysicalSize() != null) {
            this.verticalDpi = options.getPhysicalSize().getY();
            this.horizontalDpi = options.getPhysicalSize().getX();
        }

        this.interlaceMethod = TypeHelper.toByte(options.isOptimize() ? 1 : 0, 9);
        this.palette = options.getPalette();
        this.filterType = options.getFilterType();
        this.setBitDepth(options.getBitDepth());
    }

    public int getPixelValue() {
        return this.pixelValue;
    }

    public void setPixelValue(int value) {
        this.pixelValue = value;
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

    /**
     * Color types 0 and 3 give 1 sample, 4 gives 2, 2 gives 3 and 6 gives 4; any other value
     * throws ArgumentOutOfRangeException.
     */
    public int getChannels() {
        switch (getColorType()) {
            case 0:
            case 3:
                return 1;
            case 4:
                return 2;
            case 2:
                return 3;
            case 6:
                return 4;
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    public boolean isHasBackground() {
        return this.hasBackground;
    }

    public void setHasBackground(boolean value) {
        this.hasBackground = value;
    }

    public long getHeight() {
        return this.height;
    }

    public void setHeight(long value) {
        this.height = value;
    }

    public double getHorizontalDpi() {
        return this.horizontalDpi;
    }

    public byte getInterlaceMethod() {
        return this.interlaceMethod;
    }

    public PaletteReader getPalette() {
        return this.palette;
    }

    public int getChannelCount() {
        return this.compression;
    }

    public int getColorValue() {
        return this.transparentColor;
    }

    public void setColorValue(int value) {
        this.transparentColor = value;
    }

    public double getVerticalDpi() {
        return this.verticalDpi;
    }

    public long getWidth() {
        return this.width;
    }

    public void setWidth(long value) {
        this.width = value;
    }

    public boolean isHasPhysicalSize() {
        return this.hasPhysicalSize;
    }

    public void setHasPhysicalSize(boolean value) {
        this.hasPhysicalSize = value;
    }

    public boolean isHasTransparency() {
        return this.hasTransparency;
    }

    public void setHasTransparency(boolean value) {
        this.hasTransparency = value;
    }

    public int getFilterMethod() {
        return this.filterType;
    }

    /**
     * Total bits in a row divided by 8 and rounded up: width 10 at bit depth 1 with one channel is
     * 10 bits, 1.25, so 2 bytes, while width 10 at depth 8 with color type 2 gives 30.
     */
    public int getRowBytes(int width) {
        return TypeHelper.toInt(MathUtils.ceiling(width * TypeHelper.toInt(getBitDepth(), 6) * getChannels() / 8.0D), 14);
    }

    /**
     * The shift rounds down to whole bytes: depth 8 with color type 6 gives 32 >> 3 = 4, while
     * depth 1 with color type 0 gives 0.
     */
    public int getBytesPerPixel() {
        return TypeHelper.toInt(getBitDepth(), 6) * getChannels() >> 3;
    }
}
