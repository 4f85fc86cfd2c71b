/*
 * Wraps one record's color, held as a FontAttribute, over the shared BaseRecord state, with
 * toString, equals and hashCode each built from the base result plus that single value.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.imaging.structures.FontAttribute;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

public class ColorSettings extends BaseRecord
{

    public ColorSettings(MetaRecord record)
    {
        super(record);
    }

    private FontAttribute color;

    public final FontAttribute getColor()
    {
        return color;
    }

    public final void setColor(FontAttribute value)
    {
        color = value;
    }


    @Override
    public String toString()
    {
        return StringUtils.format("{0}, Color: {1}",
                super.toString(),
                this.getColor());
    }

    protected final boolean equalsColorSettings(ColorSettings dataModelRecord)
    {
        return super.equalsBaseRecord(dataModelRecord)
                && ObjectHelper.objectEquals(this.color, dataModelRecord.color);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj))
        {
            return true;
        }
        // Records of different types are never equal, even when their base fields match; this
        // check is also what the cast below relies on.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
        {
            return false;
        }
        return this.equalsColorSettings((ColorSettings) obj);
    }

    @Override
    public int hashCode()
    {
        // A null color contributes 0, so two records that both lack a color hash the same when
        // their base parts do.
        return (super.hashCode() * 397) ^ (this.color != null ? this.color.hashCode() : 0);
    }
}
