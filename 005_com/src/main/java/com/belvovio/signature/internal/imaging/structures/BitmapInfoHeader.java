package com.belvovio.signature.internal.imaging.structures;

import com.belvovio.signature.internal.c.a.s.i.gdi.constants.BitmapCompression;
import com.belvovio.signature.internal.core.ported.shared.ex.ArgumentException;
import com.belvovio.signature.internal.core.ported.shared.ms.System.EnumUtils;
import com.belvovio.signature.internal.core.ported.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.ported.shared.ms.System.StringUtils;

/**
 * Contains basic BMP-file header fields used to summarize image content.
 */
public class BitmapInfoHeader extends ImageHeader {
    private int width;
    private int height;
    private long compression;
    private long imageSize;
    private int xPelsPerMeter;
    private int yPelsPerMeter;
    private long colorUsed;
    private long colorImportant;

    /**
     * Gets the width of image.
     */
    public final int getWidth() {
        return width;
    }

    /**
     * Sets the width (Must be a positive value).
     */
    public final void setWidth(int value) {
        // Width must be strictly positive; zero and negatives throw. A new instance still holds 0
        // until this is called.
        if (value <= 0) {
            throw new ArgumentException("This value MUST be positive.");
        }

        this.width = value;
    }

    /**
     * Gets the height of image.
     */
    public final int getHeight() {
        return height;
    }

    /**
     * Sets the height (Must not be zero).
     */
    public final void setHeight(int value) {
        // Only zero is rejected; negative heights are stored as given.
        if (value == 0) {
            throw new ArgumentException("This value MUST NOT be zero.");
        }

        this.height = value;
    }

    /**
     * Gets the compression type.
     */
    public final long getCompression() {
        return compression;
    }

    /**
     * Sets the compression type.
     */
    public final void setCompression(long value) {
        compression = value;
    }

    /**
     * Gets the image size in bytes or zero if not specified in compressed format.
     */
    public final long getImageSize() {
        return imageSize;
    }

    /**
     * Sets the image size in bytes or zero if not specified in compressed format.
     */
    public final void setImageSize(long value) {
        imageSize = value;
    }

    /**
     * Sets the horizontal resolution, in pixels per meter, of the target device for the bitmap.
     */
    public final void setXPelsPerMeter(int value) {
        this.xPelsPerMeter = value;
    }

    /**
     * Sets the vertical resolution, in pixels per meter, of the target device for the bitmap.
     */
    public final void setYPelsPerMeter(int value) {
        this.yPelsPerMeter = value;
    }

    /**
     * Sets the number of color indices in the color table used by the bitmap or zero.
     */
    public final void setColorUsed(long value) {
        this.colorUsed = value;
    }

    /**
     * Sets the number of color indices that are considered important for displaying the bitmap or zero if all colors are important.
     */
    public final void setColorImportant(long value) {
        this.colorImportant = value;
    }

    @Override
    public String toString() {
        // Compression is shown by its BitmapCompression name through EnumUtils rather than as a
        // raw number.
        return StringUtils.format("{0}, Width: {1}, Height: {2}, Compression: {3}, ImageSize: {4}, XPelsPerMeter: {5}, YPelsPerMeter: {6}, ColorUsed: {7}, ColorImportant: {8}", super.toString(), width, height, EnumUtils.formatEnum(BitmapCompression.class, compression), imageSize, xPelsPerMeter, yPelsPerMeter, colorUsed, colorImportant);
    }

    /**
     * Besides the BMP fields, the inherited header size, data size and offset must also match.
     */
    protected final boolean isSameAs(BitmapInfoHeader other) {
        return width == other.width && height == other.height && compression == other.compression && imageSize == other.imageSize && xPelsPerMeter == other.xPelsPerMeter && yPelsPerMeter == other.yPelsPerMeter && colorUsed == other.colorUsed && colorImportant == other.colorImportant && getHeaderSize() == other.getHeaderSize() && getDataSize() == other.getDataSize() && getOffset() == other.getOffset();
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // Exact runtime types must match, so a subclass instance never equals a plain
        // BitmapInfoHeader.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return isSameAs((BitmapInfoHeader) obj);
    }

    @Override
    public int hashCode() {
        // Hashes only the BMP fields, not the inherited ones, which stays consistent with
        // equality. Long fields contribute their lower 32 bits, so imageSize 0x100000010 and 0x10
        // hash alike but are unequal.
        int result = width;
        result = (result * 397) ^ height;
        result = (result * 397) ^ (int) compression;
        result = (result * 397) ^ (int) imageSize;
        result = (result * 397) ^ xPelsPerMeter;
        result = (result * 397) ^ yPelsPerMeter;
        result = (result * 397) ^ (int) colorUsed;
        result = (result * 397) ^ (int) colorImportant;
        return result;
    }
}
