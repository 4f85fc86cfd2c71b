/*
 * CommentRecord2 subtype describing a font by bounds, weight and face name. It is built from an
 * existing CommentRecord2 and copies that record's comment identifiers. Equality uses the
 * superclass's isEqualTo and then the three fields; hashing follows the same order.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.core.common.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.common.shared.ms.System.StringUtils;

public class FontObject extends CommentRecord2
{
    private Rectangle2 bounds;
    private long weight;
    private String faceName;

    public FontObject(CommentRecord2 source)
    {
        super(source);
        // Both comment identifiers are read from source and set after the superclass constructor,
        // so source must be non-null.
        setCommentIdentifier(source.getCommentIdentifier());
        setPublicCommentIdentifier(source.getPublicCommentIdentifier());
    }

    public final void setBounds(Rectangle2 value)
    {
        bounds = value;
    }

    public final long getWeight()
    {
        return weight;
    }

    public final void setWeight(long value)
    {
        weight = value;
    }

    public final void setFaceName(String value)
    {
        faceName = value;
    }

    protected final boolean equalsFont(FontObject another)
    {
        // faceName compares through StringUtils.equalsNullSafe, so two null names match; bounds
        // compares null-safely and weight by value.
        return super.isEqualTo(another)
                && ObjectHelper.objectEquals(bounds,another.bounds)
                && weight == another.weight
                && StringUtils.equalsNullSafe(faceName, another.faceName);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return equalsFont((FontObject) obj);
    }

    @Override
    public int hashCode() {
        // The hash takes bounds, then weight cast to int, then faceName's String hash, with 0 for
        // any null reference.
        return (((((super.hashCode() * 397) ^ (bounds != null ? bounds.hashCode() : 0)) * 397)
                ^ ((int) weight)) * 397)
                ^ (faceName != null ? faceName.hashCode() : 0);
    }
}
