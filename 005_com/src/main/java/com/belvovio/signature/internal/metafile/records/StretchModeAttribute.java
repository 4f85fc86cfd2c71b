/*
 * Carries an int stretch mode on top of BaseRecord's fields, formats it through the StretchMode
 * enum in toString, and compares and hashes it together with the base fields.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.engine.shared.metafile.enums.StretchMode;
import com.belvovio.signature.internal.core.engine.shared.ms.System.EnumUtils;
import com.belvovio.signature.internal.core.engine.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;

public class StretchModeAttribute extends BaseRecord {
    
    public StretchModeAttribute(final MetaRecord record) {
        super(record);
    }
    
    private int stretchMode;
    
    public final int getStretchMode() {
        return stretchMode;
    }
    
    public final void setStretchMode(int value) {
        stretchMode = value;
    }
    
    @Override
    public String toString() {
        // The int goes to EnumUtils.formatEnum with StretchMode.class. The text reads as the base
        // record's string, then ", StretchMode: ", then that result.
        return StringUtils.format("{0}, StretchMode: {1}", super.toString(), EnumUtils.<StretchMode>formatEnum(StretchMode.class, getStretchMode()));
    }
    
    protected final boolean stateEquals(final StretchModeAttribute z) {
        // The base fields are checked first, and only if they match is the mode compared.
        return super.equalsRecord(z) && stretchMode == z.stretchMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }

        if (ObjectHelper.<Object>getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }

        return stateEquals((StretchModeAttribute) obj);
    }
    
    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // The mode is already an int, so it is XORed in whole, with no cast or mask; every bit of
        // it affects the hash.
        hashCode = (hashCode * 397) ^ stretchMode;
        return hashCode;
    }
    
}
