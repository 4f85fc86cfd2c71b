/*
 * Holds an ordered chain of color modifiers that transform applies one after another, each
 * receiving the previous result, so an empty chain returns the source brush. Null modifiers are
 * dropped on add, and putAttribute always throws, so the list has no XML form of its own.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import java.util.ArrayList;
import java.util.Iterator;

final class ColorModifierList implements RenderContext, Cloneable {
    /**
     * Insertion order is application order, so reordering the same modifiers can change the
     * resulting brush.
     */
    private ArrayList modifiers = new ArrayList();


    // Applies each modifier in order to the result of the previous one.
    @Override
    public final Brush2 transform(Brush2 source) {
        Brush2 brush = source;
        Iterator iterator = this.modifiers.iterator();
        while (iterator.hasNext()) {
            RenderContext modifier = (RenderContext) iterator.next();
            brush = modifier.transform(brush);
        }
        return brush;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!Adapters.isSameType(this, obj)) {
            return false;
        }
        ColorModifierList list = (ColorModifierList) obj;
        return Adapters.listEquals(list.modifiers, this.modifiers);
    }

    @Override
    public final int hashCode() {
        // XOR ignores order and cancels equal pairs: two modifiers hashing to 6 give 6 ^ 6 = 0,
        // the same code as an empty list, while equal lists still get equal codes.
        int code = 0;
        Iterator iterator = this.modifiers.iterator();
        while (iterator.hasNext()) {
            code ^= ((RenderContext) iterator.next()).hashCode();
        }
        return code;
    }

    @Override
    public final int getLayerCount() {
        // The same fixed value for every list, whatever it contains.
        return 28;
    }

    public final void addModifier(RenderContext modifier) {
        if (modifier != null) {
            Adapters.addItem(this.modifiers, modifier);
        }
    }

    @Override
    public final void putAttribute(String name, XmlWriter2 writer) {
        throw new IllegalArgumentException("Unexpected Dml color modifier type.");
    }
}
