/*
 * Carries one polygon fill mode on top of BaseRecord's fields, shows it through the
 * PolygonFillMode enum in toString, and compares and hashes it together with the base fields.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.engine.shared.metafile.enums.PolygonFillMode;
import com.belvovio.signature.internal.core.engine.shared.ms.System.EnumUtils;
import com.belvovio.signature.internal.core.engine.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;

public class PolygonFillModeAttribute extends BaseRecord {
    
    public PolygonFillModeAttribute(final MetaRecord record) {
        super(record);
    }
    
    private long fillMode;
    
    public final long getFillMode() { 
        return fillMode; 
    }
    
    public final void setFillMode(long value) {
        fillMode = value;
    }
    
    @Override
    public String toString() {
        // EnumUtils.formatEnum receives PolygonFillMode.class and the raw long. The output reads
        // as the base text, then ", PolygonFillMode: ", then that result.
        return StringUtils.format("{0}, PolygonFillMode: {1}", super.toString(), EnumUtils.<PolygonFillMode>formatEnum(PolygonFillMode.class, getFillMode()));
    }
    
    protected final boolean stateEquals(final PolygonFillModeAttribute x) {
        return super.equalsRecord(x) 
                && fillMode == x.fillMode;
    }

    @Override
    public boolean equals(Object obj) {
        // The checks run in a fixed order: null first, then identity, then the types reported by
        // ObjectHelper.getType. Objects whose types differ are rejected before any field is read.
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }

        if (ObjectHelper.<Object>getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }

        return stateEquals((PolygonFillModeAttribute) obj);
    }
    
    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // Only the low 32 bits of fillMode reach the hash.
        hashCode = (hashCode * 397) ^ (int) fillMode;
        return hashCode;
    }
    
}
