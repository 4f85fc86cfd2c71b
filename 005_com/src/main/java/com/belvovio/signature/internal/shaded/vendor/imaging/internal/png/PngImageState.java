/*
 * Holds the parameters for encoding a PNG: colour type, bit depth, interlace, palette,
 * resolutions, filter, compression and XMP data. From these it derives the channel count and the
 * row and pixel byte sizes. The PngOptions constructor fills most fields from an options object,
 * and the setters adjust them afterwards. clone gives a shallow copy, so the palette, XMP and
 * Color2 objects are shared between the copies.
 */
package com.belvovio.signature.internal.shaded.vendor.imaging.internal.png;

import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PngOptions;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.xmp.XmpMetadata;

/**
 * Represents PNG stored image.
 */
public class PngImageState implements Cloneable {
    public PngImageState() {
    }

    public PngImageState(PngOptions options) {
        setColorType(options.getColorType());
        compressionLevel = options.getCompressionLevel();
        // hasGamma is true exactly when encoder settings exist. Without them, both resolutions
        // stay at 0.
        setHasGamma(options.getEncoderSettings() != null);
        if (options.getEncoderSettings() != null) {
            verticalResolution = options.getEncoderSettings().getVerticalResolution();
            horizontalResolution = options.getEncoderSettings().getHorizontalResolution();
        }
        // Progressive output maps to interlace method 1, otherwise 0.
        interlaceMethod = (byte) (options.getProgressive() ? 1 : 0);
        palette = options.getPixelFormat();
        filterType = options.getFilterType();
        setBitDepth(options.getBitDepth());
        xmpData = options.getXmpData();
    }

    private XmpMetadata xmpData;
    public XmpMetadata getXmpData() {
        return xmpData;
    }
    public void setXmpData(XmpMetadata value) {
        xmpData = value;
    }
    private Color2 extraChunks = new Color2();
    /**
     * This returns the held Color2 itself, so changing the result changes this state.
     * getTransparencyChunks behaves the same way.
     */
    public Color2 getExtraChunks() {
        return extraChunks;
    }
    public void copyExtraChunks(Color2 target) {
        // target.copyTo writes the target's value into the held Color2, so it is the stored field
        // that changes. copyTransparencyChunks works the same way.
        target.copyTo(extraChunks);
    }
    private byte bitDepth;
    public byte getBitDepth() {
        return bitDepth;
    }
    public void setBitDepth(byte value) {
        bitDepth = value;
    }
    private int colorType;
    public int getColorType() {
        return colorType;
    }
    public void setColorType(int value) {
        colorType = value;
    }
    /**
     * Gets the Channel count.
     */
    public int getChannelCount() {
        // These are the PNG colour types: 0 greyscale gives 1 channel, 2 RGB gives 3, 3 indexed
        // gives 1, 4 greyscale with alpha gives 2, and 6 RGBA gives 4.
        int _tempVar = getColorType();
        if (_tempVar == 0) {
            return 1;
        } else if (_tempVar == 2) {
            return 3;
        } else if (_tempVar == 3) {
            return 1;
        } else if (_tempVar == 4) {
            return 2;
        } else if (_tempVar == 6) {
            return 4;
        } else {
            // Any other colour type throws ArgumentException2, and because rowByteCount and
            // pixelByteSize call this method, they throw too.
            throw new ArgumentException2();
        }
    }
    private boolean hasTransparency;
    public boolean hasTransparency() {
        return hasTransparency;
    }
    public void setHasTransparency(boolean value) {
        hasTransparency = value;
    }
    private long dataOffset;
    public long getDataOffset() {
        return dataOffset;
    }
    public void setDataOffset(long value) {
        dataOffset = value;
    }
    private double horizontalResolution;
    public double getHorizontalResolution2() {
        return horizontalResolution;
    }
    public void setHorizontalResolution(double value) {
        horizontalResolution = value;
    }
    private byte interlaceMethod;
    public byte getInterlaceMethod() {
        return interlaceMethod;
    }
    public void setInterlaceMethod(byte value) {
        interlaceMethod = value;
    }
    private ColorPalette palette;
    public ColorPalette getPalette() {
        return palette;
    }
    public void setPalette(ColorPalette value) {
        palette = value;
    }
    private int compressionLevel;
    public int getCompressionLevel() {
        return compressionLevel;
    }
    private Color2 transparencyChunks = new Color2();
    public Color2 getTransparencyChunks() {
        return transparencyChunks;
    }
    public void copyTransparencyChunks(Color2 target) {
        target.copyTo(transparencyChunks);
    }
    private double verticalResolution;
    public double getVerticalResolution2() {
        return verticalResolution;
    }
    public void setVerticalResolution(double value) {
        verticalResolution = value;
    }
    private long dataLength;
    public long getDataLength() {
        return dataLength;
    }
    public void setDataLength(long value) {
        dataLength = value;
    }
    private boolean hasGamma;
    public boolean hasGamma() {
        return hasGamma;
    }
    public void setHasGamma(boolean value) {
        hasGamma = value;
    }
    public boolean hasCompression() {
        return hasCompression;
    }
    public void setHasCompression(boolean value) {
        hasCompression = value;
    }
    private boolean hasCompression;
    private int filterType;
    public int getFilterType() {
        return filterType;
    }
    /**
     * Gets the size of a single image row, in bytes.
     */
    public int rowByteCount(int imageWidth) {
        // Bits per row are rounded up to whole bytes. For example, 1-bit greyscale at a width of
        // 10 gives 1.25, which becomes 2 bytes, and 8-bit RGB at a width of 3 gives 9. The & 255
        // reads the byte bit depth as unsigned.
        return TypeHelper.toInt(
                MathUtils.ceiling((getBitDepth() & 255) * getChannelCount() * imageWidth / 8.0));
    }
    /**
     * Gets the size of single pixel in bytes.
     */
    public int pixelByteSize() {
        // The shift truncates, so depths below 8 bits per pixel give 0. For example, 1-bit
        // greyscale gives 0, and 16-bit RGBA gives 64 >> 3 = 8.
        return ((getBitDepth() & 255) * getChannelCount()) >> 3;
    }
    /**
     * Represents the profile name.
     */
    private String profileName = StringHelper.EMPTY;
    /**
     * Gets the profile name.
     */
    public String getProfileName() {
        return profileName;
    }
    /**
     * Sets the profile name.
     */
    public void setProfileName(String value) {
        profileName = value;
    }

    @Override
    protected Object clone() {
        try {
            // Object.clone copies the fields shallowly. Because the class implements Cloneable,
            // the catch is reached only if the exception is thrown anyway, and then it is rethrown
            // unchecked.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
