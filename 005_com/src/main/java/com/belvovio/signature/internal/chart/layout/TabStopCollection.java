/*
 * Keeps tab stops in an ordered dictionary keyed by position, so at most one stop exists per
 * position. Adding, removing, clearing and copying attach or detach each TabStop through setOwner
 * and then call notifyChanged. That method bumps a version counter and invalidates the owner's
 * helper when the owner is a PresentationComponent. equals compares stops pairwise at each index
 * of the dictionary's value list, by position and alignment only.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.ICollection;
import com.belvovio.signature.internal.office.chart.layout.collections.IEnumerator;
import com.belvovio.signature.internal.office.chart.layout.collections.Generic.IGenericEnumerator;
import com.belvovio.signature.internal.office.chart.layout.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.office.chart.layout.common.types.TypeHelper;
import com.belvovio.signature.internal.office.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.office.chart.layout.ms.System.SystemArray;

import java.util.Iterator;

public final class TabStopCollection implements IChartElement, TickCollection {
    private IChartElement owner;

    @Override
    public final int size() {
        return tabs.size();
    }

    TabStopCollection(IChartElement owner) {
        this.owner = owner;
        this.tabs = new OrderedDictionary<Double, PositionedTick>();
    }

    OrderedDictionary<Double, PositionedTick> tabs;
    /**
     * Counts changes since construction; comparing two getVersion results shows whether the
     * collection was edited in between.
     */
    long version;

    @Override
    public final PositionedTick getTickAt(int index) {
        return tabs.getValues().get_Item(index);
    }

    @Override
    public final PositionedTick addTick(double position, int alignment) {
        // The created stop is returned even when indexOfTick keeps an existing stop at that
        // position instead of storing it.
        PositionedTick tab = new TabStop(position, alignment);
        indexOfTick(tab);
        return tab;
    }

    @Override
    public final int indexOfTick(PositionedTick value) {
        // A stop that already reports a parent is rejected with PortionInUseException before any
        // state changes.
        if (((IChartElement) value).getParent() != null) {
            throw new PortionInUseException("Can't add already used tab");
        }
        
        ((TabStop) value).setOwner(this);

        // On a duplicate position the incoming stop replaces the stored one only when the stored
        // stop's alignment is 0; with a stop at 10.0 of alignment 2, adding another at 10.0 leaves
        // the first in place. setOwner has already run on the incoming stop either way.
        if (this.tabs.containsKey(value.getPosition())) {
            if (((TabStop) this.tabs.get_Item(value.getPosition())).getAlignment() == 0) {
                this.tabs.set_Item(value.getPosition(), value);
            }
        } else {
            this.tabs.set_Item(value.getPosition(), value);
        }

        // notifyChanged runs even when the incoming stop was not stored.
        this.notifyChanged();

        // Returns the slot of the position key, which may hold a different stop than the one
        // passed in.
        return this.tabs.indexOfKey(value.getPosition());
    }

    @Override
    public final void clear() {
        // Every stop is detached with setOwner(null) before the dictionary is emptied.
        Iterator iterator = this.tabs.getValues().getTypedEnumerator();
        try {
            while (iterator.hasNext()) {
                ((TabStop) iterator.next()).setOwner(null);
            }
        } finally {
            if (TypeHelper.implementsType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        this.tabs.clear();
        this.notifyChanged();
    }

    public final void removeAt(int index) {
        ((TabStop) this.tabs.getValues().get_Item(index)).setOwner(null);

        // The stop is detached first, while the index still points at it, then removed.
        this.tabs.removeAt(index);
        this.notifyChanged();
    }

    final void removeByPosition(double position) {
        int index = this.tabs.indexOfKey(position);

        // A missing position gives a negative index and is ignored, so removing an absent position
        // changes nothing.
        if (index >= 0) {
            this.removeAt(index);
        }
    }

    @Override
    public final IChartElement getParent() {
        return this.owner;
    }

    final void notifyChanged() {
        this.version += 1;

        if (TypeHelper.isOfType(this.owner, PresentationComponent.class)) {
            ((PresentationComponent) this.owner).getHelper().invalidate();
        }
    }

    final long getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object obj) {
        TabStopCollection collection = TypeHelper.asType(obj, TabStopCollection.class);
        // Arguments that are not a TabStopCollection fall back to the inherited equals.
        if (collection == null)
            return super.equals(obj);

        int count1 = this.size();
        int count2 = collection.size();

        if (count1 != count2)
            return false;

        for (int i = 0; i < count1; i++) {
            PositionedTick t1 = this.tabs.getValues().get_Item(i);
            PositionedTick t2 = collection.tabs.getValues().get_Item(i);

            // Positions are compared with ==, so NaN positions never match.
            if (!(t1.getPosition() == t2.getPosition() && t1.getAlignment() == t2.getAlignment()))
                return false;
        }

        return true;
    }

    final void copyFrom(TabStopCollection collection) {
        // Clearing first detaches this collection's current stops; the source is then read by
        // index.
        this.clear();

        int count = collection.size();

        for (int i = 0; i < count; i++) {
            PositionedTick t = collection.tabs.getValues().get_Item(i);
            // Fresh TabStop copies are added, so the source collection keeps its own stops.
            indexOfTick(new TabStop(t.getPosition(), t.getAlignment()));
        }
    }

    @Override
    public final IGenericEnumerator<PositionedTick> getTypedEnumerator() {
        return this.tabs.getValues().getTypedEnumerator();
    }

    @Override
    public final void copyTo(SystemArray array, int index) {
        ((ICollection) this.tabs.getValues()).copyTo(array, index);
    }

    @Override
    public final Object getSyncRoot() {
        return this;
    }

    @Override
    public IEnumerator getEnumerator() {
        return getTypedEnumerator();
    }

    @Override
    public Iterator iterator() {
        return getTypedEnumerator();
    }

}
