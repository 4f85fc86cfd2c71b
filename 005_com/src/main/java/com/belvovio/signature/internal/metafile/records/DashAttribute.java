/*
 * Stores a dash setting on top of BaseRecord3's fields: an origin point, a spacing and an array of
 * RgbColor entries. equals rejects null and objects of another type, accepts the same instance,
 * and otherwise defers to stateEquals. stateEquals checks the base fields through equalsRecord
 * first, then both coordinates, the spacing and the dashes array. hashCode starts from the base
 * hash and mixes in each field in that same order, multiplying by 397 at each step.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.RgbColor;
import com.belvovio.signature.internal.core.engine.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.engine.shared.ms.System.SystemArray;

public class DashAttribute extends BaseRecord3 {
    
    public DashAttribute(final MetaRecord record) {
        super(record);
    }
    
    private long originX;
    
    public final void setOriginX(long value) {
        originX = value;
    }
    
    private long originY;
    
    public final void setOriginY(long value) {
        originY = value;
    }
    
    private long spacing;
    
    public final long getSpacing() {
        return spacing;
    }
    
    public final void setSpacing(long value) {
        spacing = value;
    }
    
    private RgbColor[] dashes;
    
    /**
     * The setter keeps the caller's array reference, so later edits to that array change what
     * equals and hashCode see.
     */
    public final void setDashes(RgbColor[] value) {
        dashes = value;
    }
    
    /**
     * Evaluation stops at the first mismatch, so the dashes array is compared only when the base
     * fields, both origins and the spacing all match.
     */
    protected final boolean stateEquals(final DashAttribute v) {
        return super.equalsRecord(v) 
                && originX == v.originX 
                && originY == v.originY 
                && spacing == v.spacing 
                && ArrayEquality.objectArrayEquals(dashes, v.dashes);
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

        return stateEquals((DashAttribute) obj);
    }
    
    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // Casting a long to int keeps its low 32 bits, so an originX of 0x100000000L contributes
        // 0, just as 0L does.
        hashCode = (hashCode * 397) ^ (int) originX;
        hashCode = (hashCode * 397) ^ (int) originY;
        hashCode = (hashCode * 397) ^ (int) spacing;
        hashCode = (hashCode * 397) ^ ((dashes != null) ? SystemArray.<RgbColor>wrap(dashes).hashCode() : 0);
        return hashCode;
    }
    
}
