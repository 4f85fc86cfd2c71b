/*
 * Adds a single long ratio to the BaseRecord3 state, with no getter and no toString of its own;
 * the ratio is used only to decide equality and hashing together with the base part.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;

public class RatioSettings extends BaseRecord3
{
    public RatioSettings(MetaRecord record)
    {
        super(record);
    }

    private long ratio;

    public final void setRatio(long value)
    {
        ratio = value;
    }


    protected final boolean equalsRatioSettings(RatioSettings ratioSettings)
    {
        return super.equalsBaseRecord3(ratioSettings)
                && this.ratio == ratioSettings.ratio;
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
        return this.equalsRatioSettings((RatioSettings) obj);
    }

    @Override
    public int hashCode()
    {
        int num = super.hashCode();
        // The ratio's low 32 bits are mixed in after the base hash, as (base * 397) ^ (int) ratio.
        num = num * 397 ^ (int) this.ratio;
        return num;
    }
}
