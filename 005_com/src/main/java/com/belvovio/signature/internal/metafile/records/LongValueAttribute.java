/*
 * Adds a single long value to BaseRecord's fields and includes it in equality and hashing. There
 * is no getter, so outside this class the value shows only through equals and hashCode.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.engine.shared.ms.System.ObjectHelper;

public class LongValueAttribute extends BaseRecord {
    
    public LongValueAttribute(final MetaRecord record) {
        super(record);
    }
    
    private long value;
    
    public final void setValue(long value) {
        this.value = value;
    }
    
    protected final boolean stateEquals(final LongValueAttribute s) {
        return super.equalsRecord(s) && value == s.value;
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

        return stateEquals((LongValueAttribute) obj);
    }
    
    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // The cast keeps the low 32 bits, so 5L and 0x100000005L give the same hash but stay
        // unequal under stateEquals.
        hashCode = (hashCode * 397) ^ (int) value;
        return hashCode;
    }
    
}
