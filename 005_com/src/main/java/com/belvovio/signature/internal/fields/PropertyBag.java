/*
 * Holds chart properties by integer key in a PropertyMap whose fallback is the shared DEFAULTS
 * bag, so keys this bag has not set are resolved through the defaults. Each new bag seeds its own
 * series list, style sets and indexed list. deepCopy copies the map, then replaces each mutable
 * value with its own copy, remapping series parent links by position. StateHolder exposes a bag's
 * store as a Styleable fallback, and cloning the holder deep-copies its bag.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;
import java.util.Iterator;

final class PropertyBag implements Cloneable
{
    /**
     * While DEFAULTS itself is being constructed this field is still null, so its StateHolder has
     * no owner and its getStore returns null, which ends the fallback chain.
     */
    private static final PropertyBag DEFAULTS;
    private PropertyStore properties;
    
    PropertyBag() {
        this.properties = new PropertyMap();
        this.properties.setFallback(new StateHolder(PropertyBag.DEFAULTS));
        // Keys 13, 4, 6, 8 and 34 get fresh objects per bag, so instances never share a series
        // list, style set or indexed list through the defaults.
        this.properties.set(13, new ArrayList());
        this.properties.set(4, new StyleSet2());
        this.properties.set(6, new StyleSet2());
        this.properties.set(8, new StyleSet2());
        this.properties.set(34, new IndexedItemList());
    }
    
    final PropertyBag deepCopy() {
        // The clone still points at this bag's properties, so the reference is replaced at once
        // with a copied store.
        final PropertyBag propertyBag = (PropertyBag)this.memberwiseClone();
        propertyBag.properties = this.properties.deepCopy();
        // Values are read from this bag, so the copies are made from the source values, not from
        // the clone.
        final ArrayList value = (ArrayList)this.getValue(13);
        if (value != null) {
            final ArrayList<ChartSeries> list = new ArrayList<ChartSeries>();
            final Iterator iterator = value.iterator();
            while (iterator.hasNext()) {
                Adapters.addItem(list, ((ChartSeries)iterator.next()).copy());
            }
            propertyBag.set(13, list);
            // relink parent series to their copies
            for (int i = 0; i < value.size(); ++i) {
                final ChartSeries chartSeries = (ChartSeries)value.get(i);
                if (chartSeries.getParentSeries() != null) {
                    // The parent must be in the same list: indexOf finds its position, and the
                    // copy at that position becomes the new parent. For example, series 2 with
                    // parent series 0 gets copy 0 as its parent; a parent outside the list gives
                    // index -1 and get throws.
                    list.get(i).setParentSeries(list.get(value.indexOf(chartSeries.getParentSeries())));
                }
            }
        }
        final SegmentList list2 = (SegmentList)this.getValue(3);
        if (list2 != null) {
            propertyBag.set(3, list2.copy());
        }
        final StyleSet2 set = (StyleSet2)this.getValue(4);
        if (set != null) {
            propertyBag.set(4, set.deepCopy());
        }
        final StyleSet2 set2 = (StyleSet2)this.getValue(6);
        if (set2 != null) {
            propertyBag.set(6, set2.deepCopy());
        }
        final StyleSet2 set3 = (StyleSet2)this.getValue(8);
        if (set3 != null) {
            propertyBag.set(8, set3.deepCopy());
        }
        final SeriesStyle2 seriesStyle2 = (SeriesStyle2)this.getValue(26);
        if (seriesStyle2 != null) {
            propertyBag.set(26, seriesStyle2.copy());
        }
        // The default for key 27 is an empty array; clone gives the copy its own array so edits do
        // not reach the source.
        final int[] array = (int[])this.getValue(27);
        if (array != null) {
            propertyBag.set(27, array.clone());
        }
        final IndexedItemList list3 = (IndexedItemList)this.getValue(34);
        if (list3 != null) {
            propertyBag.set(34, list3.deepCopy());
        }
        final com.belvovio.signature.internal.pdf.Options options = (com.belvovio.signature.internal.pdf.Options)this.getValue(36);
        if (options != null) {
            propertyBag.set(36, ExtensionListHolder.copyExtensions(options));
        }
        return propertyBag;
    }
    
    final Object get(final int n) {
        return this.properties.get(n);
    }
    
    final void set(final int n, final Object o) {
        this.properties.set(n, o);
    }
    
    final Object getValue(final int n) {
        return this.properties.getValue(n);
    }
    
    final boolean hasValue(final int n) {
        return this.properties.hasValue(n);
    }
    
    private Object memberwiseClone() {
        try {
            return this.clone();
        }
        catch (CloneNotSupportedException detail) {
            throw new IllegalStateException(detail);
        }
    }
    
    static {
        (DEFAULTS = new PropertyBag()).set(0, 0);
        // The defaults are written into DEFAULTS' own map. Keys 4, 6, 8, 13 and 34 are seeded by
        // the constructor instead, and key 26 gets no default here.
        PropertyBag.DEFAULTS.set(1, 0);
        PropertyBag.DEFAULTS.set(2, 0);
        PropertyBag.DEFAULTS.set(3, null);
        PropertyBag.DEFAULTS.set(5, false);
        PropertyBag.DEFAULTS.set(7, false);
        PropertyBag.DEFAULTS.set(10, 150);
        PropertyBag.DEFAULTS.set(11, 150);
        PropertyBag.DEFAULTS.set(12, 3);
        PropertyBag.DEFAULTS.set(14, false);
        PropertyBag.DEFAULTS.set(15, 0);
        PropertyBag.DEFAULTS.set(16, 0);
        PropertyBag.DEFAULTS.set(17, 0);
        PropertyBag.DEFAULTS.set(18, false);
        PropertyBag.DEFAULTS.set(19, 0);
        PropertyBag.DEFAULTS.set(20, false);
        PropertyBag.DEFAULTS.set(9, false);
        PropertyBag.DEFAULTS.set(21, 0);
        PropertyBag.DEFAULTS.set(22, 0);
        PropertyBag.DEFAULTS.set(23, 10);
        PropertyBag.DEFAULTS.set(24, false);
        PropertyBag.DEFAULTS.set(25, false);
        PropertyBag.DEFAULTS.set(27, new int[0]);
        PropertyBag.DEFAULTS.set(28, 1);
        PropertyBag.DEFAULTS.set(29, 75);
        PropertyBag.DEFAULTS.set(30, Double.NaN);
        PropertyBag.DEFAULTS.set(31, 0);
        PropertyBag.DEFAULTS.set(32, 2);
        PropertyBag.DEFAULTS.set(33, 3);
        PropertyBag.DEFAULTS.set(35, false);
        PropertyBag.DEFAULTS.set(36, null);
    }
    
    /**
     * Adapter that lets a PropertyBag act as the Styleable fallback of another bag's store.
     */
    static final class StateHolder implements Styleable, Cloneable
    {
        private PropertyBag owner;
        
        StateHolder(final PropertyBag owner) {
            this.owner = owner;
        }
        
        @Override
        public final PropertyStore getStore() {
            // A holder without an owner, as in DEFAULTS' own fallback, returns a null store.
            if (this.owner != null) {
                return this.owner.properties;
            }
            return null;
        }
        
        @Override
        public final Styleable cloneHolder() {
            // The clone starts out sharing the owner, then gets a deep copy so the two holders no
            // longer share a bag.
            final StateHolder stateHolder = (StateHolder)this.memberwiseClone();
            if (this.owner != null) {
                stateHolder.owner = this.owner.deepCopy();
            }
            return stateHolder;
        }
        
        private Object memberwiseClone() {
            try {
                return this.clone();
            }
            catch (CloneNotSupportedException detail) {
                throw new IllegalStateException(detail);
            }
        }
    }
}
