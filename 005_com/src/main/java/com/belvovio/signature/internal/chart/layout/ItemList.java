/*
 * Keeps an ordered list of fill styles in step with other sources: copyItemsFrom deep-copies
 * another ItemList, loadFrom rebuilds the list from a FillFormatCollection after loading the base
 * properties, and readChildWith writes each style to a slide. The PropertyBase hooks equalsOther,
 * loadFromObject and copyFromOther cast their argument and route to these typed methods. The
 * collection members read straight from the same items list.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.slides.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.chart.layout.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.SystemArray;
import java.util.Iterator;

class ItemList extends PropertyBase implements FillCollection2 {
    /**
     * Package-visible backing list; every element this class adds is a FillStyle, which
     * readChildWith and copyItemsFrom cast to.
     */
    GenericList<SolidFill> items;

    ItemList() {
        initItems();
    }

    private void initItems() {
        items = new GenericList<SolidFill>();
    }

    void copyItemsFrom(ItemList items) {
        // A null source leaves the current items in place rather than clearing them.
        if (items == null) return;
        this.items.clear();
        Iterator<SolidFill> enumerator = items.items.getIterator();
        try {
            do {
                if (!enumerator.hasNext()) break;
                SolidFill item = enumerator.next();
                // Each source style is merged into a fresh FillStyle, so this list never holds the
                // same FillStyle objects as the source.
                FillStyle copy = new FillStyle((FillFormat4) null);
                copy.mergeFrom((FillStyle) item);
                this.items.addItem(copy);
            } while (true);
        } finally {
            // Enumerators that are Disposable are released even when a copy step throws.
            if (TypeHelper.isInstance(enumerator, Disposable.class)) ((Disposable) enumerator).dispose();
        }
    }

    void loadFrom(FillFormatCollection fillStyleCollection) {
        // Calls the base loadFromObject directly, since this class's override would route straight
        // back into loadFrom.
        super.loadFromObject(fillStyleCollection);
        items.clear();
        Iterator<PictureFill> enumerator = fillStyleCollection.getItemEnumerator();
        try {
            do {
                if (!enumerator.hasNext()) break;
                PictureFill item = enumerator.next();
                // Each item becomes a new solid style and then takes its values from the source
                // item.
                FillStyle copy = FillStyle.createSolid();
                copy.loadFromSource((FillFormat4) item);
                items.addItem(copy);
            } while (true);
        } finally {
            if (TypeHelper.isInstance(enumerator, Disposable.class)) ((Disposable) enumerator).dispose();
        }
    }

    @Override
    void readChildWith(ISlide slide, RenderOptions2 options) {
        Iterator<SolidFill> enumerator = items.getIterator();
        try {
            do {
                if (!enumerator.hasNext()) break;
                FillStyle style = (FillStyle) enumerator.next();
                style.writeTo(slide, options);
            } while (true);
        } finally {
            if (TypeHelper.isInstance(enumerator, Disposable.class)) ((Disposable) enumerator).dispose();
        }
    }

    @Override
    void readChild(ISlide slide) {
    }

    boolean equalsItems(ItemList obj) {
        if (obj == null) return false;
        // Order matters: lists [A, B] and [B, A] have the same size but fail the pairwise check at
        // index 0.
        if (items.size() != obj.items.size()) return false;
        for (int i = 0; i < items.size(); i++) {
            if (!items.get_Item(i).equals(obj.items.get_Item(i)))
                return false;

        }
        return true;
    }

    @Override
    public final SolidFill getFillAt(int index) {
        return items.get_Item(index);
    }

    @Override
    public final IEnumerator<SolidFill> getItemEnumerator() {
        return items.getIterator();
    }

    @Override
    public final int size() {
        return items.size();
    }

    @Override
    public final void copyTo(SystemArray array, int index) {
        items.copyTo(array, index);
    }

    @Override
    public final Object getSyncRoot() {
        // The list object itself serves as the lock for callers synchronising on this collection.
        return this;
    }


    @Override
    public com.belvovio.signature.internal.chart.layout.slides.collections.IEnumerator getEnumerator() {
        return getItemEnumerator();
    }

    @Override
    public Iterator iterator() {
        return getItemEnumerator();
    }

    @Override
    boolean equalsOther(PropertyBase otherProp) {
        return equalsItems((ItemList) otherProp);
    }

    @Override
    void loadFromObject(Object fillStyleCollection) {
        loadFrom((FillFormatCollection) fillStyleCollection);
    }

    @Override
    void copyFromOther(PropertyBase other) {
        copyItemsFrom((ItemList) other);
    }
}
