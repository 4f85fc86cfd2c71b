/*
 * Holds an image's width and height on top of the header size, data size and offset that
 * ImageHeader provides, and gives it value equality over both sets of fields.
 */
package com.belvovio.signature.internal.imaging.structures;

import com.belvovio.signature.internal.core.ported.shared.ms.System.IntegerUtil;
import com.belvovio.signature.internal.core.ported.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.ported.shared.ms.System.StringUtils;

/**
 * Contains image header fields that determine image dimensions.
 */
public class Dimensions extends ImageHeader {
    private int width;
    private int height;

    /**
     * Gets the width.
     */
    public final int getWidth() {
        return width;
    }

    /**
     * Sets the width.
     */
    public final void setWidth(int value) {
        width = value;
    }

    /**
     * Gets the height.
     */
    public final int getHeight() {
        return height;
    }

    /**
     * Sets the height.
     */
    public final void setHeight(int value) {
        height = value;
    }

    @Override
    public String toString() {
        return StringUtils.format("{0}, Width: {1}, Height: {2}", super.toString(), width, height);
    }

    /**
     * Equal only when width, height, header size, data size and offset all match; the argument
     * must be non-null because its fields are read directly.
     */
    protected final boolean isSameAs(Dimensions other) {
        return width == other.width && height == other.height && getHeaderSize() == other.getHeaderSize() && getDataSize() == other.getDataSize() && getOffset() == other.getOffset();
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // The runtime types must match exactly, so a subclass instance never equals a plain
        // Dimensions even with identical fields.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return isSameAs((Dimensions) obj);
    }

    @Override
    public int hashCode() {
        // Hashes only width and height, a subset of what isSameAs compares, so headers that differ
        // only in size or offset still share a hash.
        return (IntegerUtil.validateChar(width) * 397) ^ IntegerUtil.validateChar(height);
    }
}
