/*
 * Holds one metafile record's background mode as a raw long on top of the shared BaseRecord state.
 * equals compares the base part through equalsBaseRecord and then the mode, hashCode mixes in the
 * same two parts, and toString appends the mode formatted against the BackgroundMode enum.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.lib.shared.impl.enums.BackgroundMode;
import com.belvovio.signature.internal.core.lib.shared.ms.System.EnumUtils;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

public class BackgroundModeSettings extends BaseRecord
{

    public BackgroundModeSettings(MetaRecord record)
    {
        super(record);
    }


    private long mode;

    public final long getMode()
    {
        return mode;
    }

    public final void setMode(long value)
    {
        mode = value;
    }

    @Override
    public String toString()
    {
        // The mode stays a plain long and becomes a BackgroundMode name only here, through
        // EnumUtils.formatEnum; formatting receives a copy of the long, so it cannot alter the
        // stored value.
        return StringUtils.format("{0}, BackgroundMode: {1}",
                super.toString(),
                EnumUtils.formatEnum(BackgroundMode.class, this.getMode()));
    }

    protected final boolean equalsBackgroundModeSettings(BackgroundModeSettings backgroundModeSettings)
    {
        return super.equalsBaseRecord(backgroundModeSettings)
                && this.mode == backgroundModeSettings.mode;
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
        return this.equalsBackgroundModeSettings((BackgroundModeSettings) obj);
    }

    @Override
    public int hashCode()
    {
        int num = super.hashCode();
        // Since * binds tighter than ^, this is (num * 397) ^ mode, so a base hash of 1 and mode 2
        // give 397 ^ 2 = 399. The cast keeps only the low 32 bits, so modes that differ only above
        // bit 31 hash alike but still compare unequal.
        num = num * 397 ^ (int) this.mode;
        return num;
    }
}
