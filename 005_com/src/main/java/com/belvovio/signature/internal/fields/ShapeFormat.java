/*
 * Groups three optional ColorEntry values for fill, line and effect, any of which may be null.
 * copy() clones the object and then swaps each non-null entry for its duplicate, so null slots
 * stay null; isEmpty is true only when all three are null.
 */
package com.belvovio.signature.internal.fields;

final class ShapeFormat implements Cloneable {

    private ColorEntry fill;
    private ColorEntry line;
    private ColorEntry effect;

    final ShapeFormat copy() {
        // The shallow clone alone would leave both objects pointing at the same ColorEntry
        // instances, which the duplicate calls below replace.
        final ShapeFormat format = (ShapeFormat) this.memberwiseClone();
        if (this.fill != null) {
            format.fill = this.fill.duplicate();
        }
        if (this.line != null) {
            format.line = this.line.duplicate();
        }
        if (this.effect != null) {
            format.effect = this.effect.duplicate();
        }
        return format;
    }

    final ColorEntry getFill() {
        return this.fill;
    }

    final void setFill(final ColorEntry fill) {
        this.fill = fill;
    }

    final ColorEntry getLine() {
        return this.line;
    }

    final void setLine(final ColorEntry line) {
        this.line = line;
    }

    final ColorEntry getEffect() {
        return this.effect;
    }

    final void setEffect(final ColorEntry effect) {
        this.effect = effect;
    }

    public final boolean isEmpty() {
        return this.fill == null && this.line == null && this.effect == null;
    }

    private Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
