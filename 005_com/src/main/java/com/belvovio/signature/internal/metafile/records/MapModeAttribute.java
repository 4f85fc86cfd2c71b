/*
 * Holds a map-mode value, shows it through the MapMode enum in toString, and compares by value.
 * Unlike the BaseRecord-based attributes beside it, it extends MetaRecord directly. Its
 * constructor therefore passes another MetaRecord to MetaRecord's own constructor, and
 * equalsRecord, toString's prefix and the base hash all come from MetaRecord.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.engine.shared.metafile.enums.MapMode;
import com.belvovio.signature.internal.core.engine.shared.ms.System.EnumUtils;
import com.belvovio.signature.internal.core.engine.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;

public class MapModeAttribute extends MetaRecord {
    
    public MapModeAttribute(final MetaRecord record) {
        super(record);
    }
    
    private long mapMode;
    
    public final long getMapMode() { 
        return mapMode; 
    }
    
    public final void setMapMode(long value) {
        mapMode = value;
    }
    
    @Override
    public String toString() {
        // The output is the base record's text, then ", MapMode: ", then formatEnum's rendering of
        // the raw long.
        return StringUtils.format("{0}, MapMode: {1}", super.toString(), EnumUtils.<MapMode>formatEnum(MapMode.class, getMapMode()));
    }
    
    protected final boolean stateEquals(final MapModeAttribute r) {
        return super.equalsRecord(r)
                && mapMode == r.mapMode;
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

        return stateEquals((MapModeAttribute) obj);
    }
    
    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // Only the low 32 bits of mapMode enter the hash.
        hashCode = (hashCode * 397) ^ (int) mapMode;
        return hashCode;
    }
    
}
