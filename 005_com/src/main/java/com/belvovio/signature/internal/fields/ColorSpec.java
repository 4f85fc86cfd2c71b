/*
 * Describes a color as a base value plus an ordered list of transforms, and resolves it into a
 * concrete Brush2. fromArgb builds a SolidColor from channel values and keeps opacity as a
 * separate alpha item. resolve asks the subclass for the base color, passes it through every item
 * in list order, then through an optional caller context last. Equality and hashing depend only on
 * the kind and the item list, so subclass state must be reflected in getKind or the items to be
 * compared.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import java.util.ArrayList;
import java.util.Iterator;

abstract class ColorSpec
{
    /**
     * Set once by the static initializer at class load and shared by every caller that reads it.
     */
    static ColorSpec DEFAULT;
    private ArrayList items;
    
    public static ColorSpec fromArgb(final double opacity, final int red, final int green, final int blue) {
        final SolidColor solidColor = new SolidColor();
        solidColor.setValue(NumberFormatter.format(new Brush2(0, red, green, blue).toArgb()));
        // opacity is kept as a separate transform unless fully opaque
        if (!MathHelper.equals(opacity, 1.0)) {
            final AlphaTransform alpha = new AlphaTransform();
            alpha.setValue(opacity);
            Adapters.addItem(solidColor.getItems(), alpha);
        }
        return solidColor;
    }
    
    public static ColorSpec fromColor(final Brush2 color) {
        // Alpha 0..255 is scaled to opacity: alpha 255 gives 1.0, so no alpha item is added, while
        // alpha 128 gives about 0.502 and adds one.
        return fromArgb(color.getAlpha() / 255.0, color.getRed(), color.getGreen(), color.getBlue());
    }
    
    public final Brush2 resolve(final FontResolver fontResolver, final RenderContext renderContext) {
        Brush2 transform = this.computeBase(fontResolver);
        // Each item gets the previous item's output, so reordering the items changes the resulting
        // color.
        final Iterator<RenderContext> iterator = this.getItems().iterator();
        while (iterator.hasNext()) {
            transform = iterator.next().transform(transform);
        }
        // A null context skips this final step and returns the item-transformed color.
        if (renderContext != null) {
            transform = renderContext.transform(transform);
        }
        return transform;
    }
    
    public abstract ColorSpec duplicate();
    
    /**
     * Does nothing here; it is not final, so subclasses can copy their own state into the target.
     */
    public void copyInto(final ColorSpec colorSpec) {
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!Adapters.sameType(this, o)) {
            return false;
        }
        final ColorSpec colorSpec = (ColorSpec)o;
        return this.getKind() == colorSpec.getKind() && Adapters.listsEqual(colorSpec.getItems(), this.getItems());
    }
    
    @Override
    public int hashCode() {
        // XOR ignores order, so the same items in any order give the same hash; with no items the
        // hash is just the kind.
        int n = this.getKind();
        final Iterator<RenderContext> iterator = this.getItems().iterator();
        while (iterator.hasNext()) {
            n ^= iterator.next().hashCode();
        }
        return n;
    }
    
    protected abstract Brush2 computeBase(final FontResolver fontResolver);
    
    /**
     * Replaces the target's list rather than appending to it; every item must be a
     * CopyableTransform or the cast throws ClassCastException.
     */
    protected final void copyItemsTo(final ColorSpec colorSpec) {
        final ArrayList items = new ArrayList(this.getItems().size());
        final Iterator iterator = this.getItems().iterator();
        while (iterator.hasNext()) {
            Adapters.addItem(items, ((CopyableTransform)iterator.next()).createCopy());
        }
        colorSpec.items = items;
    }
    
    /**
     * Creates the list on first use, so callers never get null; after setItems(null) the next call
     * starts a new empty list.
     */
    public final ArrayList getItems() {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        return this.items;
    }
    
    public final void setItems(final ArrayList items) {
        this.items = items;
    }
    
    /**
     * Always false in the base class; being non-final, subclasses may report otherwise.
     */
    boolean isEmpty() {
        return false;
    }
    
    public abstract int getKind();
    
    static {
        ColorSpec.DEFAULT = SolidColor.fromColor2(Brush2.DEFAULT_COLOR);
    }
}
