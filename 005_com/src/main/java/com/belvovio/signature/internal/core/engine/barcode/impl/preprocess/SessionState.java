/*
 * Holds per-region session values with value-style equality that covers every field except active.
 * copy, clone and Clone all build a fresh default instance and carry over only index and inverted.
 */
package com.belvovio.signature.internal.core.engine.barcode.impl.preprocess;

import com.belvovio.signature.internal.core.engine.barcode.impl.base.StateBase;
import com.belvovio.signature.internal.detection.regions.BoundingRegion;
import com.belvovio.signature.internal.core.engine.barcode.impl.util.ObjectEquality;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;

public class SessionState extends StateBase {
    public final BoundingRegion region;
    public int index;
    public final BarCodeTypeBase mapping;
    public final boolean locked;
    public boolean inverted;
    public boolean active;
    
    /**
     * Leaves region and mapping null and locked false, while index, inverted and active keep the
     * Java defaults.
     */
    public SessionState() {
        this.region = null;
        this.mapping = null;
        this.locked = false;
    }
    
    public SessionState(final BoundingRegion region, final int index, final boolean locked, final BarCodeTypeBase mapping, final boolean inverted, final boolean active) {
        this.region = region;
        this.index = index;
        this.mapping = mapping;
        this.locked = locked;
        this.inverted = inverted;
        this.active = active;
    }
    
    /**
     * Only index and inverted are transferred, because the final fields cannot be reassigned and
     * active is not copied.
     */
    public void copyTo(final SessionState sessionState) {
        sessionState.index = this.index;
        sessionState.inverted = this.inverted;
    }
    
    public SessionState copy() {
        final SessionState sessionState = new SessionState();
        this.copyTo(sessionState);
        return sessionState;
    }
    
    private boolean matchesState(final SessionState sessionState) {
        // Compares region, index, mapping, locked and inverted, and ignores active. A copy of a
        // state whose region or mapping is non-null, or whose locked is true, is therefore not
        // equal to it.
        return ObjectEquality.equal((Object)sessionState.region, (Object)this.region) && sessionState.index == this.index && ObjectEquality.equal((Object)sessionState.mapping, (Object)this.mapping) && sessionState.locked == this.locked && sessionState.inverted == this.inverted;
    }
    
    @Override
    public boolean equals(final Object o) {
        return !ObjectEquality.referenceEquals((Object)null, o) && (ObjectEquality.referenceEquals((Object)this, o) || (o instanceof SessionState && this.matchesState((SessionState)o)));
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    @Override
    public Object Clone()
    {
        return this.copy();
    }
}
