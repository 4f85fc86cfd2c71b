/*
 * Holds a line's options, fill and integer thickness; copy produces a copy whose options and fill
 * are separate objects.
 */
package com.belvovio.signature.internal.fields;

/**
 * Line format
 */
final class LineFormat4 extends BaseElement implements
        Cloneable {
    /**
     * options
     */
    private com.belvovio.signature.internal.fields.StyleSet2 options;
    /**
     * Fill
     */
    private com.belvovio.signature.internal.fields.CharacterFlags fill;
    /**
     * Thickness
     */
    private int thickness;

    /**
     * Clones this instance
     *
     * @return Copy of this instance
     */
    final LineFormat4 copy() {
        // The shallow clone already carries thickness and the field references. Options and fill
        // are then replaced by their own copies when present, so edits to the copy do not reach
        // this instance.
        LineFormat4 copy = (LineFormat4) memberwiseClone();
        if (options != null)
            copy.options = options.copy();

        if (fill != null)
            copy.fill = fill.copy();

        copy.setExtensions(getExtensions());

        return copy;
    }

    /**
     * Fill
     *
     * @return Fill
     */
    final CharacterFlags getFill() {
        return fill;
    }

    /**
     * Fill
     *
     * @param value Fill
     */
    final void setFill(CharacterFlags value) {
        fill = value;
    }

    /**
     * Options
     *
     * @return Options
     */
    final StyleSet2 getOptions() {
        // Created on first request, so this getter never returns null. Until it has been called,
        // copy still sees a null field.
        if (options == null)
            options = new StyleSet2();

        return options;
    }

    /**
     * Thickness
     *
     * @return Thickness
     */
    final int getThickness() {
        return thickness;
    }

    /**
     * Thickness
     *
     * @param value Thickness
     */
    final void setThickness(int value) {
        thickness = value;
    }

    /**
     * Turns the checked CloneNotSupportedException from Object.clone into an unchecked
     * IllegalStateException.
     */
    private Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }

    }
}
