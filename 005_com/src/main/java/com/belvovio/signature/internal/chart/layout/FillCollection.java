/*
 * Holds an ordered list of fill entries (typed as ShapeHolder but built as FillItem) and fills it
 * either by deep-copying another collection or by building one item per effect style of an
 * EffectStyleCollection. Each loop runs through an enumerator and disposes it in a finally block
 * when it is Disposable, so the enumerator is released even if a cast or a load throws.
 * readChildWith forwards to every item in list order, and equality compares the two lists position
 * by position. The remaining public members delegate to the list.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IGenericEnumerator;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

import java.util.Iterator;

class FillCollection extends PropertyBase implements ItemList2 {
    /**
     * Entries are expected to be FillItem instances: copyFrom and readChildWith cast each element
     * to FillItem and throw ClassCastException otherwise.
     */
    GenericList<ShapeHolder> items;

    FillCollection()
    {
        initItems();
    }

    private void initItems() {
        items = new GenericList<ShapeHolder>();
    }

    void copyFrom(FillCollection source) {
        if (source == null)
            return;

        // Clearing first makes this a replace rather than an append; a null source returns above
        // and leaves the old items in place.
        items.clear();
        Iterator tempVar = source.items.getGenericEnumerator();
        try {
            while (tempVar.hasNext()) {
                ShapeHolder item = (ShapeHolder) tempVar.next();
                // Each entry becomes a fresh FillItem, so later edits to this collection do not
                // reach the source's items.
                FillItem item2 = new FillItem();
                item2.copyFrom((FillItem) item);
                items.addItem(item2);

            }
        } finally {
            if (TypeHelper.isInstance(tempVar, Disposable.class)) {
                ((Disposable) tempVar).dispose();
            }
        }
    }

    void loadFrom(EffectStyleCollection source) {
        // Calls the base implementation directly, because this class's own loadFromObject override
        // forwards back into loadFrom and would recurse.
        super.loadFromObject(source);
        items.clear();
        Iterator tempVar = source.getEffectStyles();
        try {
            while (tempVar.hasNext()) {
                ShapeContainer es = (ShapeContainer) tempVar.next();
                // Material and render mode of the new item's shape formats are reset to 0 before
                // the theme style is loaded on top of them.
                FillItem item = new FillItem();
                ((DataSeriesInfo) item.getShapeFormats()).material.setValue(0);
                ((DataSeriesInfo) item.getShapeFormats()).renderMode.setValue(0);
                item.loadFrom((ThemeEffectStyle) es);
                items.addItem(item);
            }
        } finally {
            if (TypeHelper.isInstance(tempVar, Disposable.class)) {
                ((Disposable) tempVar).dispose();
            }
        }
    }

    @Override
    void readChildWith(ISlide z, RenderOptions2 renderOptions) {
        Iterator tempVar = items.getGenericEnumerator();
        try {
            while (tempVar.hasNext()) {
                ((FillItem) tempVar.next()).readChildWith(z, renderOptions);
            }
        } finally {
            if (TypeHelper.isInstance(tempVar, Disposable.class)) {
                ((Disposable) tempVar).dispose();
            }
        }
    }

    @Override
    void readChild(ISlide z) {
    }

    boolean isEqualTo(FillCollection other) {
        if (other == null)
            return false;

        // Different sizes fail fast; for example, 2 items against 3 returns false without
        // comparing any element.
        if (items.size() != other.items.size())
            return false;

        for (int index = 0; index < items.size(); index++) {
            // Order matters: the same items in a different order compare unequal.
            if (!items.get_Item(index).equals(other.items.get_Item(index)))
                return false;
        }

        return true;
    }

    public final ShapeHolder getItem(int index) {
        return items.get_Item(index);
    }

    public final IGenericEnumerator<ShapeHolder> getEnumerator4() {
        return items.getGenericEnumerator();
    }

    public final int size() {
        return items.size();
    }

    public final void copyTo(SystemArray array, int arrayIndex) {
        items.copyTo(array, arrayIndex);
    }

    /**
     * The collection object itself serves as the lock object.
     */
    public final Object getSyncRoot() {
        return this;
    }

    @Override
    boolean isEqual(PropertyBase other) {
        return isEqualTo((FillCollection)other);
    }

    @Override
    void loadFromObject(Object source) {
        loadFrom((EffectStyleCollection)source);
    }

    @Override
    void copyFrom(PropertyBase source) {
        copyFrom((FillCollection)source);
    }

    public IEnumerator getEnumerator() {
        return getEnumerator4();
    }

    public Iterator iterator() {
        return getEnumerator4();
    }
}
