package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.constants.ImageType;
import com.belvovio.signature.internal.drawing.constants.PixelFormat;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;

/**
 * Contains attributes of a bitmap image.
 */
public final class BitmapData extends MetafileBase
{
    // / Image that this object describes.
    private MetafileBase image;

    // / 32-bit integer that specifies the height of the image.
    private int height;

    // / PixelFormat enumeration that specifies the pixel data format of the
    // / image.
    private long pixelFormat;

    // / 32-bit integer that specifies the stride of the image.
    private int stride;

    /**
     * Value of the ImageType enumeration that specifies the type of the image.
     */
    private long type;

    // / 32-bit integer that specifies the width of the image.
    private int width;


    /**
     * The image may be null. equals and hashCode both treat null as a valid value, and a null
     * image contributes 0 to the hash.
     */
    public final void setImage(MetafileBase image)
    {
        this.image = image;
    }

    public final int getHeight()
    {
        return height;
    }

    public final void setHeight(int value)
    {
        height = value;
    }


    public final long getPixelFormat() {
        return pixelFormat;
    }

    public final void setPixelFormat(long value) {
        pixelFormat = value;
    }

    public final int getStride()
    {
        return stride;
    }

    public final void setStride(int value)
    {
        stride = value;
    }


    public final long getType() {
        return type;
    }

    public final void setType(long value) {
        type = value;
    }

    public final int getWidth()
    {
        return width;
    }

    public final void setWidth(int value)
    {
        width = value;
    }

    private boolean sameAs(BitmapData other) {
        // The fields compared here must match the fields hashed in hashCode, or equal objects
        // could end up with different hashes.
        return ObjectHelper.objectEquals(image, other.image) && height == other.height
                && pixelFormat == other.pixelFormat && stride == other.stride && type == other.type && width == other.width;
    }

    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }

        // The class is final, so isInstance here accepts exactly BitmapData.
        return TypeHelper.isInstance(obj, BitmapData.class) && sameAs((BitmapData) obj);
    }

    public int hashCode() {
        // The long fields are cast to int, which drops their high 32 bits. Values that differ only
        // in those bits hash alike, but equals still tells them apart.
        return ((((((((image != null? image.hashCode() : 0) * 397) ^ height)  * 397) ^ (int)pixelFormat)  * 397) ^ stride)  * 397 ^
                (int)type) * 397 ^ width;
    }

    public String toString() {
        // The long values are boxed to Long before formatEnum turns them into enum names.
        return StringUtils.format("[BitmapData: {0}, Height: {1}, PixelFormat: {2}, Stride: {3}, Type: {4}, Width: {5}]", image, height, EnumUtils.formatEnum(PixelFormat.class, (Long)pixelFormat), stride, EnumUtils.formatEnum(ImageType.class, (Long)type), width);
    }

}
