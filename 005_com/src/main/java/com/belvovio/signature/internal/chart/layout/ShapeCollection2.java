/*
 * Keeps an ordered list of line formats and connects it to PropertyBase. apply imports from a
 * LineFormatCollection, building one LineFormat per fill holder with preset defaults. copyFromBase
 * copies another collection, and matchesFormat compares two collections item by item. Read access
 * for LineFormatList callers goes straight to the same list. readChildWith passes the slide and
 * render options on to each item in list order.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.IBasicEnumerator;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.util.TypeOps;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;
import java.util.Iterator;

class ShapeCollection2 extends PropertyBase implements LineFormatList {
    /**
     * Within this class the list is created once in the constructor and afterwards only cleared
     * and refilled.
     */
    GenericList<LineFormat4> items;

    ShapeCollection2() {
        this.initItems();
    }

    private void initItems() {
        this.items = new GenericList<LineFormat4>();
    }

    /**
     * A null source leaves the current items untouched. Otherwise the items are replaced, in the
     * same order, by new LineFormat objects with no holder, each filled through copyFrom from the
     * matching source item.
     */
    void copyFrom(final ShapeCollection2 other) {
        if (other == null) {
            return;
        }
        this.items.clear();
        final Iterator iterator = other.items.getGenericEnumerator();
        try {
            while (iterator.hasNext()) {
                final LineFormat4 item = (LineFormat4) iterator.next();
                final LineFormat format = new LineFormat((LineFormat5) null);
                format.copyFrom((LineFormat) item);
                this.items.addItem(format);
            }
        } finally {
            // If the enumerator implements Disposable, it is disposed in finally, even when a copy
            // throws.
            if (TypeOps.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Base properties are applied first; then each fill holder in the source yields one LineFormat
     * bound to that holder.
     */
    void importFrom(final LineFormatCollection collection) {
        super.apply(collection);
        this.items.clear();
        final Iterator iterator = collection.enumerateItems();
        try {
            while (iterator.hasNext()) {
                final FillHolder fillHolder = (FillHolder) iterator.next();
                final LineFormat format = new LineFormat((LineFormat5) fillHolder);
                // The stroke is set to fill type 1, with one known color for the solid fill and
                // pattern foreground and another for the pattern background, before the holder's
                // values are loaded.
                format.strokeSettings.fillType = 1;
                format.strokeSettings.getSolidColor().setColor(ArgbColor.knownColor35().copyOf());
                format.strokeSettings.getPatternFill().foreColor.setColor(ArgbColor.knownColor35().copyOf());
                format.strokeSettings.getPatternFill().backColor.setColor(ArgbColor.knownColor164().copyOf());
                format.customDashPattern.setDefaultValue(null);
                format.capStyle.setDefaultValue((byte) 2);
                format.style.setDefaultValue((byte) 0);
                format.alignment.setDefaultValue((byte) 0);
                format.joinStyle.setDefaultValue((byte) 0);
                format.miterLimit.setDefaultValue(10.0f);
                format.beginArrowheadStyle.setDefaultValue((byte) 0);
                format.endArrowheadStyle.setDefaultValue((byte) 0);
                format.endArrowheadLength.setDefaultValue((byte) 1);
                format.beginArrowheadLength.setDefaultValue((byte) 1);
                format.beginArrowheadWidth.setDefaultValue((byte) 1);
                format.endArrowheadWidth.setDefaultValue((byte) 1);
                // All the defaults above are set before loadFrom reads the holder, so moving this
                // call earlier would change the defaults it sees.
                format.loadFrom((LineFormat5) fillHolder);
                this.items.addItem(format);
            }
        } finally {
            if (TypeOps.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    @Override
    void readChildWith(final ISlide slide, final RenderOptions2 renderOptions) {
        final Iterator iterator = this.items.getGenericEnumerator();
        try {
            while (iterator.hasNext()) {
                final LineFormat next = (LineFormat) iterator.next();
                next.readChildWith(slide, renderOptions);
            }
        } finally {
            if (TypeOps.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    @Override
    void readChild(final ISlide slide) {
    }

    /**
     * Returns false for null or for different sizes. Otherwise items are compared pairwise by
     * position with sameAs, so the same formats in a different order match only if sameAs holds
     * for each swapped pair.
     */
    boolean sameItemsAs(final ShapeCollection2 other) {
        if (other == null) {
            return false;
        }
        if (this.items.size() != other.items.size()) {
            return false;
        }
        for (int i = 0; i < this.items.size(); ++i) {
            if (!this.items.get_Item(i).sameAs(other.items.get_Item(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final LineFormat4 getItem(final int index) {
        return this.items.get_Item(index);
    }

    @Override
    public final IEnumerator<LineFormat4> getItemEnumerator() {
        return this.items.getGenericEnumerator();
    }

    @Override
    public final int size() {
        return this.items.size();
    }

    @Override
    public final void copyTo(final SystemArray array, final int index) {
        this.items.copyTo(array, index);
    }

    @Override
    public final Object getSyncRoot() {
        // The collection itself serves as the lock object.
        return this;
    }

    @Override
    boolean matchesFormat(final PropertyBase other) {
        // Delegates to sameItemsAs, so a null other gives false.
        return this.sameItemsAs((ShapeCollection2) other);
    }

    @Override
    void apply(final Object o) {
        this.importFrom((LineFormatCollection) o);
    }

    @Override
    void copyFromBase(final PropertyBase other) {
        this.copyFrom((ShapeCollection2) other);
    }

    @Override
    public IBasicEnumerator getEnumerator() {
        return this.getItemEnumerator();
    }

    /**
     * Both enumerators are the list's own generic enumerator, so they walk the items in list
     * order.
     */
    @Override
    public Iterator iterator() {
        return this.getItemEnumerator();
    }
}
