/*
 * Ordered list of effect markers used as filters. Entries are added directly or taken from an
 * element's provider. getKey joins their descriptions into a text key, and applyAll runs each
 * entry's applyFilter in insertion order over a pixel grid built from a bitmap. All enumeration
 * methods hand out enumerators over the same internal list. Equality is decided only for differing
 * or zero sizes.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IGenericEnumerator;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

class ItemCollection implements ElementCollection2 {
    private GenericList<EffectMarker> items = new GenericList<EffectMarker>();

    @Override
    public final int size() {
        return items.size();
    }

    /**
     * The element must be a Provider; its provider is what gets stored and returned.
     */
    final EffectMarker createItem(VersionedElement e) {
        FillBase p = ((Provider) e).getProvider();
        items.addItem(p);
        return p;
    }

    final EffectMarker addItem(EffectMarker p) {
        items.addItem(p);
        return p;
    }

    /**
     * Gets the key.
     * 
     * @return The key.
     */
    final String getKey() {
        // Each description is followed by ';', so entries "a" and "b" give "a;b;" and an empty
        // collection gives "".
        ManagedStringBuilder sb = new ManagedStringBuilder();

        Iterator<EffectMarker> pEnum = getEnumerator5();
        try {
            while (pEnum.hasNext()) {
                sb.appendString(((FillBase) pEnum.next()).describe());
                sb.appendChar(';');
            }
        } finally {
            if (TypeHelper.implementsType(pEnum, Disposable.class)) {
                ((Disposable) pEnum).dispose();
            }
        }

        return sb.toString();
    }

    /**
     * With no items and initShadow false, the input bitmap is returned untouched. Otherwise the
     * input is disposed after conversion, so callers must use only the returned image. Each filter
     * receives the previous filter's output.
     */
    final ImageSaver applyAll(RasterBitmap img, boolean initShadow) {
        if (size() > 0 || initShadow) {
            PixelGrid filterImg = PixelGrid.fromImage(img);
            img.dispose();

            Iterator<EffectMarker> pEnum = getEnumerator5();
            try {
                while (pEnum.hasNext()) {
                    FillBase p = (FillBase) pEnum.next();
                    filterImg = p.applyFilter(filterImg);
                }
            } finally {
                if (TypeHelper.implementsType(pEnum, Disposable.class)) {
                    ((Disposable) pEnum).dispose();
                }
            }

            img = filterImg.toImage();
        }

        return img;
    }

    @Override
    public boolean equals(Object obj) {
        ItemCollection col = TypeHelper.castTo(obj, ItemCollection.class);
        if (col == null) {
            return false;
        } else {
            return this.isEqualTo(col);
        }
    }

    /**
     * Different sizes give false and two empty collections give true. Equal nonzero sizes reach
     * the loop and throw NotImplementedException.
     */
    final boolean isEqualTo(ItemCollection other) {
        if (other == null) {
            return false;
        }

        if (this.items.size() != other.items.size()) {
            return false;
        }

        for (int i = 0; i < this.items.size(); i++) {
            // Element-wise comparison is not supported.
            throw new NotImplementedException();
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A fixed value gives equal collections the same hash.
        int result = 23454;
        return result;
    }

    /// <summary>
    /// Returns an enumerator that iterates through a collection.
    /// </summary>
    /// <returns>An iterator that can be used to iterate through the collection.</returns>
    @Override
    public final IGenericEnumerator<EffectMarker> getEnumerator5() {
        return items.getEnumerator();
    }

    @Override
    public final void copyTo(SystemArray array, int index) {
        items.copyTo(array, index);
    }

    @Override
    public final Object getSyncRoot() {
        // The collection itself serves as the lock object.
        return this;
    }

    @Override
    public IEnumerator getEnumerator() {
        return getEnumerator5();
    }

    @Override
    public Iterator iterator() {
        return getEnumerator5();
    }
}
