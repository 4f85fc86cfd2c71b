/*
 * ExtRecord subtype storing a Rectangle2 style, a width and a FontTableEntry data value, each set
 * only through a setter. No getters exist, so the fields show up only through equals and hashCode,
 * which build on the superclass result.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.FontTableEntry;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.core.common.shared.ms.System.ObjectHelper;

public class ExtPenObject extends ExtRecord
{
    private Rectangle2 style;
    private long width;
    private FontTableEntry data;

    public ExtPenObject(MetaRecord source)
    {
        super(source);
    }

    public final void setStyle(Rectangle2 value)
    {
        style = value;
    }

    public final void setWidth(long value)
    {
        width = value;
    }

    public final void setData(FontTableEntry value)
    {
        data = value;
    }

    /**
     * Like style, data is compared null-safely, so data need not be set on this record before
     * comparing.
     */
    protected final boolean equalsExtPen(ExtPenObject another)
    {
        // Width compares by value between the two null-safe object checks; the superclass check
        // runs first and short-circuits the rest.
        return super.equalsRecord(another)
                && ObjectHelper.objectEquals(style, another.style)
                && width == another.width
                && ObjectHelper.objectEquals(data, another.data);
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
        return equalsExtPen((ExtPenObject) obj);
    }

    @Override
    public int hashCode() {
        // Width is cast to int before mixing, so widths that differ only above bit 31 hash alike;
        // e.g. 1 and 0x100000001 both add 1.
        return (((((super.hashCode() * 397) ^ (style != null ? style.hashCode() : 0)) * 397)
                ^ ((int) width)) * 397)
                ^ (data != null ? data.hashCode() : 0);
    }

}
