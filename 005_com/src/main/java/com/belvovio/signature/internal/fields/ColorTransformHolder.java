/*
 * Value wrapper with type code 10 around one ColorSpec; equality, hashing and copying add that
 * spec on top of what BaseValue provides.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class ColorTransformHolder extends BaseValue implements Cloneable {
    private ColorSpec colorTransform;

    @Override
    final int getType() {
        return 10;
    }

    @Override
    public final boolean equals(Object obj) {
        // The cast below assumes super.equals has already returned false for anything that is not
        // a ColorTransformHolder.
        if (!super.equals(obj)) {
            return false;
        }
        ColorTransformHolder value = (ColorTransformHolder) obj;
        return Adapters.equals(value.colorTransform, this.colorTransform);
    }

    @Override
    public final int hashCode() {
        int code = super.hashCode();
        if (this.colorTransform != null) {
            // A null spec leaves the base hash unchanged.
            code ^= this.colorTransform.hashCode();
        }
        return code;
    }

    /**
     * Clones shallowly, then replaces the cloned reference with the result of
     * colorTransform.duplicate(), so the copy does not simply reuse the original's field.
     */
    @Override
    final BaseValue copy() {
        ColorTransformHolder value = (ColorTransformHolder) memberwiseClone();
        if (this.colorTransform != null) {
            value.colorTransform = this.colorTransform.duplicate();
        }
        return value;
    }

    final ColorSpec getColorTransform() {
        return this.colorTransform;
    }

    final void setColorTransform(ColorSpec colorTransform) {
        this.colorTransform = colorTransform;
    }

    @Override
    protected final Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
