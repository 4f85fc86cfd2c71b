/*
 * Holds the drawing options of one series: a gap width limited to 0 to 500 (default 150), border
 * and fill formats created on first access, and flags for visibility (off by default), negative
 * inversion and smoothing. copy gives the clone its own border and fill formats.
 */
package com.belvovio.signature.internal.fields;

final class SeriesStyle2 extends BaseElement implements Cloneable {
    private int gapWidth = 150;
    private StyleSet2 borderFormat;
    private StyleSet2 fillFormat;
    private boolean invertIfNegative;
    private boolean smooth;
    private boolean visible = false;

    final SeriesStyle2 copy() {
        SeriesStyle2 copy = (SeriesStyle2) memberwiseClone();
        // The shallow clone would otherwise share the format objects, so any format present is
        // deep-copied.
        if (borderFormat != null) {
            copy.borderFormat = borderFormat.deepCopy();
        }
        if (fillFormat != null) {
            copy.fillFormat = fillFormat.deepCopy();
        }
        copy.copyExtensions(getExtensionsCopy());
        return copy;
    }

    final int getGapWidth() {
        return gapWidth;
    }

    final void setGapWidth(int value) {
        // Values outside 0 to 500 are ignored, leaving the previous width unchanged.
        if ((value >= 0) && (value <= 500)) {
            gapWidth = value;
        }
    }

    final StyleSet2 getBorderFormat() {
        if (borderFormat == null) {
            borderFormat = new StyleSet2();
        }
        return borderFormat;
    }

    final StyleSet2 getFillFormat() {
        if (fillFormat == null) {
            fillFormat = new StyleSet2();
        }
        return fillFormat;
    }

    final boolean isVisible() {
        return this.visible;
    }

    final void setVisible(boolean value) {
        visible = value;
    }

    final boolean isInvertIfNegative() {
        return invertIfNegative;
    }

    final void setInvertIfNegative(boolean value) {
        invertIfNegative = value;
    }

    final boolean isSmooth() {
        return smooth;
    }

    final void setSmooth(boolean value) {
        smooth = value;
    }

    private Object memberwiseClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
