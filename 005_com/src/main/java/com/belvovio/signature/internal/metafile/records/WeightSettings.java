/*
 * Adds a single long weight, which can be set but not read, to the BaseRecord state, where it
 * takes part only in equals and hashCode alongside the base part.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;

public class WeightSettings extends BaseRecord
{

    public WeightSettings(MetaRecord record)
    {
        super(record);
    }

    private long weight;

    public final void setWeight(long value)
    {
        weight = value;
    }


    protected final boolean equalsWeightSettings(WeightSettings weightSettings)
    {
        return super.equalsBaseRecord(weightSettings)
                && this.weight == weightSettings.weight;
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
        // Different record types never compare equal, and the cast below relies on this check.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
        {
            return false;
        }
        return this.equalsWeightSettings((WeightSettings) obj);
    }

    @Override
    public int hashCode()
    {
        int num = super.hashCode();
        // The base hash times 397, XORed with the weight's low 32 bits; a base hash of 0 and a
        // weight of 7 give 7.
        num = num * 397 ^ (int) this.weight;
        return num;
    }
}
