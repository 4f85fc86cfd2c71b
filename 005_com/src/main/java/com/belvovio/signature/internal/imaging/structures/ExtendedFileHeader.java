/*
 * Holds the fields of an extended file header as a mutable value object. Setters fill it in one
 * field at a time, and the magic-number and version setters throw for any value outside a fixed
 * constant. equals and hashCode then cover every field, including the palette and description
 * references.
 */
package com.belvovio.signature.internal.imaging.structures;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.core.ported.shared.ex.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.core.ported.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.ported.shared.ms.System.StringUtils;

/**
 * Contains extended file header fields used to summarize file content.
 */
public class ExtendedFileHeader extends CloneableObject {
    private long magicNumber;
    private long version;
    private long fileSize;
    private int colorCount;
    private int planeCount;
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
        // Only the low 32 bits are checked, so a value with extra upper bits still passes; those
        // upper bits are kept in the field and take part in equals.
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
        // The same masking applies here: 0x400 (1024) and 0x1_0000_0400 both pass, while 1023 or
        // 1025 throws before the field changes.
        if ((value & 0xFFFFFFFFL) != 0x0400) {
            throw new ArgumentOutOfRangeException("value");
        }

        this.version = value;
    }

    /**
     * Sets the number of colors.
     */
    public final void setColorCount(int value) {
        this.colorCount = value;
    }

    /**
     * Sets the number of color planes.
     */
    public final void setPlaneCount(int value) {
        this.planeCount = value;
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
     * Compares field by field. The palette goes through ObjectHelper.objectEquals, and the
     * description uses a null-safe string comparison, so two null descriptions count as equal. The
     * argument itself must be non-null.
     */
    protected final boolean matches(ExtendedFileHeader obj) {
        return this.magicNumber == obj.magicNumber && this.version == obj.version && this.fileSize == obj.fileSize && this.colorCount == obj.colorCount && this.planeCount == obj.planeCount && ObjectHelper.objectEquals(this.palette, obj.palette) && this.dataOffset == obj.dataOffset && this.bitsPerPixel == obj.bitsPerPixel && this.compression == obj.compression && StringUtils.equalsNullSafe(this.description, obj.description);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // The exact runtime type is required, so subclasses never compare equal to this class or
        // to each other across types.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return matches((ExtendedFileHeader) obj);
    }

    @Override
    public int hashCode() {
        // Casting the long fields to int drops their upper 32 bits, so values that differ only
        // there hash alike; this stays consistent with equals, which compares the full longs.
        int result = (int) this.magicNumber;
        result = (result * 397) ^ (int) this.version;
        result = (result * 397) ^ (int) this.fileSize;
        result = (result * 397) ^ this.colorCount;
        result = (result * 397) ^ this.planeCount;
        // A null palette or description adds 0 to the hash, and each multiply-by-397 step wraps
        // silently on int overflow.
        result = (result * 397) ^ (this.palette != null ? this.palette.hashCode() : 0);
        result = (result * 397) ^ this.dataOffset;
        result = (result * 397) ^ this.bitsPerPixel;
        result = (result * 397) ^ this.compression;
        result = (result * 397) ^ (this.description != null ? this.description.hashCode() : 0);
        return result;
    }
}
