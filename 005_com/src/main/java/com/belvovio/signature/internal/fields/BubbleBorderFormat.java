package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.core.HashHelper;
import com.belvovio.signature.internal.pdf.MathHelper;

/**
 * Border format of a bubble.
 */
final class BubbleBorderFormat extends Effect2 {
    /**
     * Defaults: visible, smooth, width 0. Once hidden, nothing in this class makes the border
     * visible again.
     */
    private boolean visibleFlag = true;
    private boolean smooth = true;
    private double width;
    private Brush2 fillColor = new Brush2(1, 255, 255, 255);

    @Override
    final int getType() {
        return 8;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }

        BubbleBorderFormat format = (BubbleBorderFormat) obj;
        // Besides base state, only smooth and width decide equality, matching hashCode. Visibility
        // and fill colour take no part in either.
        return (format.smooth == smooth) && MathHelper.equals(format.width, width);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int hashCode() {
        return super.hashCode() ^ HashHelper.hashDouble(width) ^ HashHelper.hashBoolean(smooth);
    }

    /**
     * Gets value, indicating whether border should be smoothed.
     * @return value indicating whether border should be smoothed
     */
    final boolean isSmooth() {
        return smooth;
    }

    /**
     * Sets value, indicating whether border should be smoothed.
     * @param val value indicating whether border should be smoothed
     */
    final void setSmooth(boolean val) {
        smooth = val;
    }

    /**
     * Gets the border width.
     * @return the border width
     */
    final double getWidth() {
        return width;
    }

    /**
     * Sets the border width.
     * @param val the border width
     */
    final void setWidth(double val) {
        width = val;
    }

    /**
     * Gets a value, indicating whether border is visible.
     * @return a value, indicating whether border is visible
     */
    final boolean isVisible() {
        return visibleFlag;
    }

    /**
     * Hides the border; the argument is ignored.
     * @param val ignored
     */
    final void hideBorder(boolean val) {
        visibleFlag = false;
    }

    /**
     * Gets the color of the filled bubble.
     * @return the color of the filled bubble
     */
    final Brush2 getFillColor() {
        return fillColor;
    }

    /**
     * Sets the color of the filled bubble.
     * @param val the color of the filled bubble
     */
    final void setFillColor(Brush2 val) {
        fillColor = val;
    }
}
