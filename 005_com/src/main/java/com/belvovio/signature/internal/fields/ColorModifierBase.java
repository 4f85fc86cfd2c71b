/*
 * Base for single color modifiers: transform returns the brush unchanged unless overridden, and
 * equality and hashing rest only on the isSameType check and getLayerCount, so two instances of a
 * stateless subclass with a fixed count compare equal.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;

abstract class ColorModifierBase implements RenderContext {
    @Override
    public Brush2 transform(Brush2 color) {
        return color;
    }

    public abstract RenderContext createCopy();

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!Adapters.isSameType(this, obj)) {
            return false;
        }
        return ((ColorModifierBase) obj).getLayerCount() == getLayerCount();
    }

    @Override
    public int hashCode() {
        return getLayerCount();
    }

    @Override
    public abstract int getLayerCount();
}
