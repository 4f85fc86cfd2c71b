/*
 * Holds per-cell style extras next to the observable base: a text direction byte that defaults to
 * 1, a colour part and two extension lists. CellFormatter fills these from document table cells
 * and writes them back.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ColorBase;
import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class CellStyle extends ObservableBase {
    private byte textDirection = 1;
    private ColorBase fillFormat;
    private ExtensionListBase topBorder;
    private ExtensionListBase bottomBorder;

    public byte getTextDirection() {
        return this.textDirection;
    }

    public void setTextDirection(byte value) {
        this.textDirection = value;
    }

    public ColorBase getFillFormat() {
        return this.fillFormat;
    }

    public void setFillFormat(ColorBase value) {
        this.fillFormat = value;
    }

    public ExtensionListBase getTopBorder() {
        return this.topBorder;
    }

    public void setTopBorder(ExtensionListBase value) {
        this.topBorder = value;
    }

    public ExtensionListBase getBottomBorder() {
        return this.bottomBorder;
    }

    public void setBottomBorder(ExtensionListBase value) {
        this.bottomBorder = value;
    }

    /**
     * Copies the four fields by reference, so both styles then share the same colour and
     * extension-list objects; a null argument throws NullPointerException. Unlike the setters, it
     * assigns the fields directly.
     */
    public void copyFrom(CellStyle style) {
        this.textDirection = style.textDirection;
        this.fillFormat = style.fillFormat;
        this.topBorder = style.topBorder;
        this.bottomBorder = style.bottomBorder;
    }
}
