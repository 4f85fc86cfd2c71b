/*
 * Wraps a record's origin, held as a ColorAttribute, over BaseRecord, with toString, equals and
 * hashCode each adding that single value to the base result.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

public class OriginSettings extends BaseRecord
{

    public OriginSettings(MetaRecord record)
    {
        super(record);
    }

    private ColorAttribute origin;

    public final ColorAttribute getOrigin()
    {
        return origin;
    }

    public final void setOrigin(ColorAttribute value)
    {
        origin = value;
    }

    @Override
    public String toString()
    {
        // The base record's text comes first, so the line begins with the shared fields and is
        // followed by the origin.
        return StringUtils.format("{0}, Origin: {1}",
                super.toString(),
                this.getOrigin());
    }

    protected final boolean equalsOriginSettings(OriginSettings originSettings)
    {
        return super.equalsBaseRecord(originSettings)
                && ObjectHelper.objectEquals(this.origin, originSettings.origin);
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
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
        {
            return false;
        }
        return this.equalsOriginSettings((OriginSettings) obj);
    }

    @Override
    public int hashCode()
    {
        // One mixing step: the base hash times 397, XORed with the origin's hash, or with 0 when
        // no origin is set, so equal records hash equal whenever their origins do.
        return (super.hashCode() * 397) ^ (this.origin != null ? this.origin.hashCode() : 0);
    }
}
