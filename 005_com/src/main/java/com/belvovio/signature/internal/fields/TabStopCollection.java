/*
 * Holds tab stops in an IntKeyMap keyed by twip position, together with an inherited mark. Adding
 * a stop at a position that is already present replaces the old stop, and each mutating call first
 * calls notifyChanging. Lookups by a double position convert it to twips first. Copies build a new
 * map of copied stops, so the clone shares no TabStop2 instance with the original. The deprecated
 * Chainable methods merge two collections and compute differences, and they record removed stops
 * as clear tabs.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BooleanHelper;
import com.belvovio.signature.internal.pdf.IntKeyMap;

public class TabStopCollection extends ComplexAttribute implements Chainable, Cloneable {

    private IntKeyMap tabStops = new IntKeyMap();
    private boolean inherited;

    TabStopCollection() {
    }

    /**
     * A plain clone would share the map, so a new map is filled with copies of each stop, while
     * the inherited mark is carried over by the clone.
     */
    final TabStopCollection copyTabStops() {
        TabStopCollection clone = (TabStopCollection) memberwiseClone();
        clone.tabStops = new IntKeyMap();

        for (int i = 0; i < getCount(); i++) {
            clone.tabStops.add(tabStops.keyAt(i), ((TabStop2) (tabStops.valueAt(i))).copy());
        }

        return clone;
    }


    @Override
    public boolean equals(Object obj) {
        if (Adapters.referenceEquals(null, obj)) return false;
        if (Adapters.referenceEquals(this, obj)) return true;
        // Only exact TabStopCollection instances can be equal. They also need the same inherited
        // mark and equal stops when compared by index.
        if (obj.getClass() != TabStopCollection.class) return false;

        TabStopCollection tabStopCollection = (TabStopCollection) obj;
        return tabStopCollection.isEqualTo(this);
    }

    private boolean isEqualTo(TabStopCollection tabStopCollection) {
        if (Adapters.referenceEquals(null, tabStopCollection)) return false;
        if (Adapters.referenceEquals(this, tabStopCollection)) return true;

        if (inherited != tabStopCollection.inherited) return false;
        if (getCount() != tabStopCollection.getCount()) return false;
        for (int i = 0; i < getCount(); i++)
            if (!getTabStop(i).isEqualTo(tabStopCollection.getTabStop(i))) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return tabStops.hashCode() * 397 ^ BooleanHelper.getHashCode(inherited);
    }


    public int getCount() {
        return tabStops.getCount();
    }


    /**
     * Returns true for any inherited collection, and otherwise only when some stop has a nonzero
     * indent.
     */
    final boolean hasIndents() {
        if (inherited) return true;

        for (int i = 0; i < getCount(); i++) {
            if (getTabStop(i).getIndent() != 0) return true;
        }
        return false;
    }

    final void setInherited(boolean value) {
        inherited = value;
    }


    public TabStop2 getTabStop(int index) {
        return (TabStop2) tabStops.valueAt(index);
    }


    public TabStop2 getTabStopByPosition(double position) {
        return getTabStopByKey(Adapters.toTwips(position));
    }

    final TabStop2 getTabStopByKey(int positionTwips) {
        return (TabStop2) tabStops.get(positionTwips);
    }


    public void clear() {
        notifyChanging();
        tabStops.clear();
    }

    final int getTabPosition(int index) {
        return tabStops.keyAt(index);
    }


    public int getIndexByPosition(double position) {
        int twips = Adapters.toTwips(position);
        return indexOfTwips(twips);
    }

    private int indexOfTwips(int twips) {
        return tabStops.indexOfKey(twips);
    }


    /**
     * The map is keyed by the stop's twip position, and a null argument throws
     * NullPointerException.
     */
    public void addTabStop(TabStop2 tabStop) {
        notifyChanging();
        if (tabStop == null) throw new NullPointerException("tabStop");

        tabStops.set(tabStop.getPositionTwips(), tabStop);
    }


    public void add(double position, int alignment, int leader) {
        addTabStop(new TabStop2(position, alignment, leader));
    }


    public void removeByIndex(int index) {
        notifyChanging();
        tabStops.removeAt(index);
    }


    /**
     * Returns the first stop, in map order, that lies strictly past the given position and whose
     * alignment is not 4, or null if there is none.
     */
    public TabStop2 findTabAfter(double afterPosition) {
        int afterTwips = Adapters.toTwips(afterPosition);
        for (int i = 0; i < getCount(); i++) {
            if ((getTabPosition(i) > afterTwips) && (getTabStop(i).getAlignment() != 4)) {
                return getTabStop(i);
            }
        }
        return null;
    }


    final void removeClearTabs() {
        notifyChanging();
        // Walking backwards means a removal never shifts the indices that are still to be visited.
        for (int i = getCount() - 1; i >= 0; i--) {
            if (getTabStop(i).isClear()) {
                removeByIndex(i);
            }
        }
    }

    /**
     * Two passes: the first counts the stops with alignment 4 to size the array, and the second
     * fills it with their positions in points.
     */
    final float[] getRightAlignedPositions() {
        int count = 0;

        for (int i = 0; i < getCount(); i++) {
            if (getTabStop(i).getAlignment() == 4) count++;
        }

        float[] positions = new float[count];
        int index = 0;

        for (int i = 0; i < getCount(); i++) {
            if (getTabStop(i).getAlignment() == 4) {
                positions[index] = (float) getTabStop(i).getPosition();
                index++;
            }
        }
        return positions;
    }

    @Deprecated
    @Override
    public boolean isInheritedComplexAttr() {
        return false;
    }

    @Deprecated
    @Override
    public InheritableAttribute getParent() {
        // Returns a deep copy of this collection, built the same way as in copyTabStops.
        TabStopCollection clone = (TabStopCollection) memberwiseClone();
        clone.tabStops = new IntKeyMap();
        for (int i = 0; i < getCount(); i++)
            clone.tabStops.add(getTabPosition(i), getTabStop(i).copy());

        return clone;
    }

    @Deprecated
    @Override
    public Chainable mergeWith(Chainable other) {
        // Starts from other.getParent(), which is a copy when other is a TabStopCollection, or
        // from an empty collection. This collection's stops are then added on top, so where both
        // have a stop at the same position, this collection's stop is the one kept.
        TabStopCollection result = (other != null) ? (TabStopCollection) ((other).getParent()) : new TabStopCollection();
        for (int i = 0; i < getCount(); i++)
            result.addTabStop(getTabStop(i).copy());

        result.removeRedundantClearTabs();
        return result;
    }

    @Deprecated
    @Override
    public void applyDifference(Chainable other) {
        // An equal stop found at the same position here is removed. A position that has no stop
        // here gets a clear tab with leader 0. A stop here that differs from the other stop is
        // kept.
        if (other == null) return;

        TabStopCollection othersTabs = (TabStopCollection) other;
        TabStop2 tab;
        int otherIndex;
        for (int i = 0; i < othersTabs.getCount(); i++) {
            tab = othersTabs.getTabStop(i);
            otherIndex = getIndexByPosition(tab.getPosition());
            if (otherIndex >= 0) {
                if (getTabStop(otherIndex).isEqualTo(tab)) {
                    removeByIndex(otherIndex);
                }
            } else {
                add(tab.getPosition(), 7, 0);
            }
        }
    }


    // Drops a clear tab that lies within 25 twips after the preceding clear tab.
    final void removeRedundantClearTabs() {
        // With no stops, the loop bound would be -1 and getTabStop(0) would be called. As an
        // example, with clear tabs at 100, 120 and 140 twips, the tab at 120 is removed because it
        // is 20 from 100. The tab at 140 is then 40 from 100, so it is kept. i moves on only when
        // nothing is removed.
        if (getCount() == 0) return;

        notifyChanging();
        int i = 0;
        while (i != getCount() - 1) {
            TabStop2 tab1 = getTabStop(i);
            TabStop2 tab2 = getTabStop(i + 1);
            if (tab1.isClear() && tab2.isClear() && (tab2.getPositionTwips() - tab1.getPositionTwips() <= 25)) {
                removeByIndex(i + 1);
            } else {
                i++;
            }
        }
    }

    protected Object memberwiseClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException cne) {
            throw new IllegalStateException(cne);
        }
    }
}
