/*
 * Holds the fields of a basic file header as a mutable value object, filled through setters. Two
 * of those setters guard fixed constants by throwing ArgumentOutOfRangeException and leaving the
 * field unchanged. equals and hashCode cover all ten fields, including the palette and description
 * references.
 */
package com.belvovio.signature.internal.imaging.structures;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.core.ported.shared.ex.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.core.ported.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.ported.shared.ms.System.StringUtils;

/**
 * Contains basic file header fields used to summarize file content.
 */
public class FileHeader extends CloneableObject {
    private long magicNumber;
    private long version;
    private long fileSize;
    private int bitsPerPixelPerPlane;
    private int bitsPerPlane;
    private Attributes palette;
    private int dataOffset;
    private int bitsPerPixel;
    private int compression;
    private String description;

    /**
     * Sets the magic number.
     * <p/>
     * Its lower 32 bits must have the value 1347637059.
     */
    public final void setMagicNumber(long value) {
        // For example, a long holding 0x1_0000_0000 plus the required constant passes, because
        // only the low 32 bits are compared. The full value, upper bits included, is stored and
        // later affects matches.
        if ((value & 0xFFFFFFFFL) != 1347637059L) {
            throw new ArgumentOutOfRangeException("value");
        }

        this.magicNumber = value;
    }

    /**
     * Sets the version.
     * <p/>
     * This field must have 1024 value.
     */
    public final void setVersion(long value) {
        // Accepts any long whose low 32 bits equal 0x0400, that is 1024; any other value throws
        // without touching the previous version.
        if ((value & 0xFFFFFFFFL) != 0x0400) {
            throw new ArgumentOutOfRangeException("value");
        }

        this.version = value;
    }

    /**
     * Sets the number of colors.
     */
    public final void setColorCount(int value) {
        this.bitsPerPixelPerPlane = value;
    }

    /**
     * Sets the number of color planes.
     */
    public final void setPlaneCount(int value) {
        this.bitsPerPlane = value;
    }

    /**
     * Sets the palette.
     */
    public final void setPalette(Attributes value) {
        this.palette = value;
    }

    /**
     * Sets the data offset.
     */
    public final void setDataOffset(int value) {
        this.dataOffset = value;
    }

    /**
     * Sets the bits per pixel per plane.
     */
    public final void setBitsPerPixel(int value) {
        this.bitsPerPixel = value;
    }

    /**
     * Sets the compression.
     */
    public final void setCompression(int value) {
        this.compression = value;
    }

    /**
     * Sets the description.
     */
    public final void setDescription(String value) {
        this.description = value;
    }

    /**
     * Compares all ten fields. Palette equality goes to ObjectHelper.objectEquals, and the
     * description uses a null-safe comparison. The argument must be non-null because its fields
     * are read directly.
     */
    protected final boolean matches(FileHeader obj) {
        return this.magicNumber == obj.magicNumber && this.version == obj.version && this.fileSize == obj.fileSize && this.bitsPerPixelPerPlane == obj.bitsPerPixelPerPlane && this.bitsPerPlane == obj.bitsPerPlane && ObjectHelper.objectEquals(this.palette, obj.palette) && this.dataOffset == obj.dataOffset && this.bitsPerPixel == obj.bitsPerPixel && this.compression == obj.compression && StringUtils.equalsNullSafe(this.description, obj.description);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // Requires an exact runtime-type match rather than instanceof, so a subclass instance is
        // never equal to a FileHeader.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return matches((FileHeader) obj);
    }

    @Override
    public int hashCode() {
        // Each long is narrowed to int, so only its low 32 bits feed the hash; equal objects
        // therefore always hash equally, even though equals compares the whole long.
        int result = (int) this.magicNumber;
        result = (result * 397) ^ (int) version;
        result = (result * 397) ^ (int) fileSize;
        result = (result * 397) ^ bitsPerPixelPerPlane;
        result = (result * 397) ^ bitsPerPlane;
        // A null palette or description contributes 0, matching the null-tolerant comparisons in
        // matches; int overflow from the repeated multiply by 397 wraps without error.
        result = (result * 397) ^ (palette != null ? palette.hashCode() : 0);
        result = (result * 397) ^ dataOffset;
        result = (result * 397) ^ bitsPerPixel;
        result = (result * 397) ^ compression;
        result = (result * 397) ^ (description != null ? description.hashCode() : 0);
        return result;
    }
}
