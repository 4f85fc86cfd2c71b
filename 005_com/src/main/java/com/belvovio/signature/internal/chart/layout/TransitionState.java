/*
 * Mutable transition settings for a chart element: a type byte (-1 means none), an array of
 * TimeOffset effects and a name lookup. setTransitionType and copyFrom each increment changeCount
 * and, when the owner is a RefreshableOwner, tell its helper that something changed. Writes to the
 * public effects and nameLookup fields do not trigger notification. Equality compares the effects
 * by value and name, and the type, but ignores nameLookup and the owner.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

class TransitionState implements IChartElement {
    private ElementOwner owner;
    private byte transitionType;
    public Dictionary2<String, Integer> nameLookup;
    public TimeOffset[] effects;

    TransitionState(ElementOwner owner) {
        this.owner = owner;
        this.transitionType = -1;
    }

    public final byte getTransitionType() {
        return this.transitionType;
    }

    public final void setTransitionType(byte transitionType) {
        this.transitionType = transitionType;
        this.__notifyChanged();
    }

    /**
     * Deep-copies the effects array and copies the type, but leaves nameLookup untouched; it
     * notifies the owner once after both are set.
     */
    final void copyFrom(TransitionState source) {
        if (source.effects != null) {
            this.effects = new TimeOffset[source.effects.length];

            for(int index = 0; index < this.effects.length; ++index) {
                this.effects[index] = new TimeOffset(source.effects[index]);
            }
        } else {
            this.effects = null;
        }

        this.transitionType = source.transitionType;
        this.__notifyChanged();
    }

    @Override
    public boolean equals(Object obj) {
        TransitionState other = TypeHelper.castOrNull(obj, TransitionState.class);
        if (other == null) {
            return false;
        } else if ((this.effects == null || other.effects != null) && (this.effects != null || other.effects == null)) {
            if (this.effects != null && other.effects != null) {
                if (this.effects.length != other.effects.length) {
                    return false;
                }

                for(int index = 0; index < this.effects.length; ++index) {
                    if (this.effects[index].getValue() != other.effects[index].getValue() || !StringUtils.equalsNullSafe(this.effects[index].getName(), other.effects[index].getName())) {
                        return false;
                    }
                }
            }

            return this.transitionType == other.transitionType;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals even though the compared fields are
        // mutable, at the cost of every instance sharing one bucket.
        return 23454;
    }

    @Override
    public final IChartElement getOwner() {
        // The owner must also implement IChartElement, otherwise the cast throws
        // ClassCastException.
        return (IChartElement)this.owner;
    }

    private void __notifyChanged() {
        // changeCount increases on every notify call, even when the new type equals the old one.
        ++this.changeCount;
        if (TypeHelper.isInstanceOf(this.owner, RefreshableOwner.class)) {
            ((RefreshableOwner)this.owner).getHelper().notifyChanged();
        }

    }

    private long changeCount;

    final long getChangeCount() {
        return this.changeCount;
    }
}
