/*
 * Stores a record's ICM mode as a long over BaseRecord, formats it against the IcmMode enum in
 * toString, and compares and hashes the base part plus that mode.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.lib.shared.impl.enums.IcmMode;
import com.belvovio.signature.internal.core.lib.shared.ms.System.EnumUtils;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

public class IcmModeSettings extends BaseRecord
{

    public IcmModeSettings(MetaRecord record)
    {
        super(record);
    }

    /**
     * Builds a standalone record with no MetaRecord behind it. The base class's no-argument
     * constructor runs first and the record type is then fixed, so callers only need to set the
     * mode.
     */
    public IcmModeSettings()
    {
        setType(98L); // record type of the ICM mode record
    }

    private long mode;

    /**
     * There is no getter; the mode is read only by toString, equals and hashCode.
     */
    public final void setMode(long value)
    {
        mode = value;
    }


    @Override
    public String toString()
    {
        return StringUtils.format("{0}, IcmMode: {1}",
                super.toString(),
                EnumUtils.formatEnum(IcmMode.class, this.mode));
    }

    protected final boolean equalsIcmModeSettings(IcmModeSettings icmModeSettings)
    {
        return super.equalsBaseRecord(icmModeSettings)
                && this.mode == icmModeSettings.mode;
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
        return this.equalsIcmModeSettings((IcmModeSettings) obj);
    }

    @Override
    public int hashCode()
    {
        int num = super.hashCode();
        num = num * 397 ^ (int) this.mode;
        return num;
    }
}
