/*
 * Holds six header values as public fields and offers several ways to duplicate and compare them.
 * The copy constructor, copyTo, copy, clone, Clone and CloneTo all transfer the same six fields.
 * Every field is a primitive, so a duplicate shares no state with its source. equals compares all
 * six fields, and hashCode reads only fields that equals also compares, so equal instances hash
 * alike.
 */
package com.belvovio.signature.internal.c.a.i.internal.bmpheader;

import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.imaging.internal.types.BaseObject;

public class BitmapFileHeader extends BaseObject
{
    public long type;
    public int fileSize;
    public int reserved1;
    public boolean reserved2;
    public long extra;
    public int pixelOffset;


    public BitmapFileHeader()
    {
    }


    public BitmapFileHeader(BitmapFileHeader fileHeaders)
    {
        this.extra = fileHeaders.extra;
        this.type = fileHeaders.type;
        this.fileSize = fileHeaders.fileSize;
        this.reserved1 = fileHeaders.reserved1;
        this.reserved2 = fileHeaders.reserved2;
        this.pixelOffset = fileHeaders.pixelOffset;
    }


    /**
     * Writes this header's values into an existing instance instead of allocating a new one, so
     * the target must be non-null.
     */
    public void copyTo(BitmapFileHeader fileHeader)
    {
        fileHeader.extra = this.extra;
        fileHeader.type = this.type;
        fileHeader.fileSize = this.fileSize;
        fileHeader.reserved1 = this.reserved1;
        fileHeader.reserved2 = this.reserved2;
        fileHeader.pixelOffset = this.pixelOffset;
    }


    public BitmapFileHeader copy()
    {
        return new BitmapFileHeader(this);
    }


    @Override
    public Object clone()
    {
        return new BitmapFileHeader(this);
    }


    private boolean fieldsEqual(BitmapFileHeader other)
    {
        return other.extra == extra && other.type == type && other.fileSize == fileSize && other.reserved1 == reserved1
                && other.reserved2 == reserved2 && other.pixelOffset == pixelOffset;
    }


    @Override
    public boolean equals(Object other)
    {
        if (ArrayHelper.referenceEquals(null, other))
        {
            return false;
        }

        if (ArrayHelper.referenceEquals(this, other))
        {
            return true;
        }

        // Subclasses also pass this test, and it guarantees that the cast below cannot throw.
        if (!(other instanceof BitmapFileHeader))
        {
            return false;
        }

        return fieldsEqual((BitmapFileHeader) other);
    }


    @Override
    public int hashCode()
    {
        return (int) (extra ^ (reserved2 ? 1 : 0) ^ extra ^ type);
    }


    @Override
    public Object Clone()
    {
        return copy();
    }


    /**
     * Throws ClassCastException when the target is not a BitmapFileHeader, because the cast
     * happens before any field is copied.
     */
    @Override
    public void CloneTo(Object other)
    {
        copyTo((BitmapFileHeader) other);
    }
}
