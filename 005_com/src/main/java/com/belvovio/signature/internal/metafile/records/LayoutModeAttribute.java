/*
 * Carries one layout-mode value on top of BaseRecord's fields and shows it by enum name in
 * toString. equals accepts only an object of the same type whose base fields and layout mode both
 * match. hashCode mixes the mode into the base hash using the multiplier 397.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.engine.shared.metafile.enums.LayoutMode;
import com.belvovio.signature.internal.core.engine.shared.ms.System.EnumUtils;
import com.belvovio.signature.internal.core.engine.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;

public class LayoutModeAttribute extends BaseRecord {
    
    public LayoutModeAttribute(final MetaRecord record) {
        super(record);
    }
    
    private long layoutMode;
    
    public final long getLayoutMode() {
        return layoutMode;
    }
    
    public final void setLayoutMode(long value) {
        layoutMode = value;
    }
    
    @Override
    public String toString() {
        // LayoutMode.class and the raw long go to EnumUtils.formatEnum. The text reads as the base
        // record's string, then ", LayoutMode: ", then that formatted value.
        return StringUtils.format("{0}, LayoutMode: {1}", super.toString(), EnumUtils.<LayoutMode>formatEnum(LayoutMode.class, getLayoutMode()));
    }
    
    protected final boolean stateEquals(final LayoutModeAttribute p) {
        // The base fields are checked first, so a mismatch there returns false before the modes
        // are read.
        return super.equalsRecord(p) && getLayoutMode() == p.getLayoutMode();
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

        return stateEquals((LayoutModeAttribute) obj);
    }
    
    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // Only the low 32 bits of the mode reach the hash, so 1L and 0x100000001L collide here but
        // remain unequal.
        hashCode = (hashCode * 397) ^ (int) getLayoutMode();
        return hashCode;
    }
    
}
