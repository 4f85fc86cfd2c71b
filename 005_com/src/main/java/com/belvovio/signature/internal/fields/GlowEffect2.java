/*
 * Glow effect whose settings all live in one BubbleBorderFormat, created in the constructor with
 * its border not hidden; the setters write straight through to it. Equality adds a comparison of
 * that format to the base typeId check. copy clones the object and then replaces the format with a
 * copy of its own, so the two effects no longer share it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.fields.GreenEffect;

final class GlowEffect2 extends Effect implements Cloneable {

    private BubbleBorderFormat glowParams;

    public final boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        GlowEffect2 effect = (GlowEffect2) obj;
        return Adapters.equals(effect.glowParams, this.glowParams);
    }

    public final int hashCode() {
        return super.hashCode() ^ glowParams.hashCode();
    }

    GlowEffect2() {
        glowParams = new BubbleBorderFormat();
        glowParams.hideBorder(false);
    }

    Effect copy()
    {
        GlowEffect2 effect = (GlowEffect2) this.memberwiseClone();
        if (glowParams != null) {
            effect.glowParams = (BubbleBorderFormat) glowParams.copy();
        }
        return effect;
    }

    int typeId() {
        return 4;
    }

    final void setGrow(boolean value) {
        this.glowParams.setSmooth(value);
    }

    final void setRadius(double value) {
        this.glowParams.setWidth(value);
    }

    final void setColor(GreenEffect value) {
        this.glowParams.setFillColor(value);
    }

    final BubbleBorderFormat getGlowParams() {
        return glowParams;
    }

    /**
     * The class implements Cloneable, so Object.clone does not throw here; the checked exception
     * is still wrapped to satisfy the compiler.
     */
    private Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException cnse) {
            throw new IllegalStateException(cnse);
        }
    }
}
