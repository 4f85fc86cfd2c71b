/*
 * Pairs an image payload with a long type code, layered over VersionedRecord's version data.
 * equals checks the version first through versionEquals, toString prepends the base text, and
 * hashCode seeds its fold with the base hash, so the inherited part takes part in every
 * comparison.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.constants.ImageObjectType;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public final class ImageObject extends VersionedRecord
{
    /**
     * Has no getter; it is read only by equals, hashCode and toString.
     */
    private MetafileBase imageData;

    public final void setImageData(MetafileBase value)
    {
        imageData = value;
    }

    // / ImageObjectType value that defines the type of the image data.
    private long type;

    public final long getType()
    {
        return type;
    }

    public final void setType(long value)
    {
        type = value;
    }


    public String toString() {
        return StringUtils.format("{0}, ImageData: {1}, Type: {2}", super.toString(), imageData,
                EnumUtils.formatEnum(ImageObjectType.class, type));
    }

    private boolean sameAs(ImageObject other) {
        return super.versionEquals(other)
                && ObjectHelper.objectEquals(imageData, other.imageData)
                && type == other.type;
    }

    public boolean equals(Object o)
    {
        if (ObjectHelper.referenceEquals(null, o)) return false;
        if (ObjectHelper.referenceEquals(this, o)) return true;
        return TypeHelper.isInstance(o, ImageObject.class) && sameAs((ImageObject)o);
    }

    public int hashCode() {
        // The type code is cast to int, keeping its low 32 bits, and a null image contributes 0.
        return ( ((super.hashCode() * 397) ^ (imageData != null ? imageData.hashCode() : 0)) * 397 ^ (int)type);
    }
}
