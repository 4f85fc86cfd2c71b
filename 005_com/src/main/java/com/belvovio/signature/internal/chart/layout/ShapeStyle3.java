/*
 * A mutable holder for a shape's four margins, four border Factors and its fill and effect
 * ExtensionListBase values. Every getter returns the stored field and every setter stores its
 * argument without checks, so negative or NaN margins and null references are kept as given. The
 * reference fields start out null.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;
import com.belvovio.signature.internal.odf.text.Factor;

class ShapeStyle3 {

    /**
     * Margins start as NaN rather than 0, which keeps an unset margin apart from an explicit zero.
     * NaN never equals itself, so test these with Float.isNaN, not ==.
     */
    private float marginTop = Float.NaN;
    private float marginLeft = Float.NaN;
    private float marginBottom = Float.NaN;
    private float marginRight = Float.NaN;
    /**
     * The border, fill and effect fields are null until set.
     */
    private Factor topBorder;
    private Factor leftBorder;
    private Factor bottomBorder;
    private Factor rightBorder;
    private ExtensionListBase fill;
    private ExtensionListBase effect;

    public float getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(float value) {
        this.marginTop = value;
    }

    public float getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(float value) {
        this.marginLeft = value;
    }

    public float getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(float value) {
        this.marginBottom = value;
    }

    public float getMarginRight() {
        return marginRight;
    }

    public void setMarginRight(float value) {
        this.marginRight = value;
    }

    public Factor getTopBorder() {
        return topBorder;
    }

    public void setTopBorder(Factor value) {
        this.topBorder = value;
    }

    public Factor getLeftBorder() {
        return leftBorder;
    }

    public void setLeftBorder(Factor value) {
        this.leftBorder = value;
    }

    public Factor getBottomBorder() {
        return bottomBorder;
    }

    public void setBottomBorder(Factor value) {
        this.bottomBorder = value;
    }

    public Factor getRightBorder() {
        return rightBorder;
    }

    public void setRightBorder(Factor value) {
        this.rightBorder = value;
    }

    public ExtensionListBase getFill() {
        return fill;
    }

    public void setFill(ExtensionListBase value) {
        this.fill = value;
    }

    public ExtensionListBase getEffect() {
        return effect;
    }

    public void setEffect(ExtensionListBase value) {
        this.effect = value;
    }
}
