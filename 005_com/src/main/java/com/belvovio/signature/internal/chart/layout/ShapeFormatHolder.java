/*
 * Holds four references: an axis format, a page setup and left and right borders. Getters and
 * setters do no checking. Each reference is null until it is set, and a setter replaces any
 * earlier value with the one given.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.CustomColorList;
import com.belvovio.signature.internal.odf.text.DefaultSimpleElement;
import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class ShapeFormatHolder extends AbstractThemeBase {

    private DefaultSimpleElement axisFormat;
    private CustomColorList pageSetup;
    private ExtensionListBase leftBorder;
    private ExtensionListBase rightBorder;

    public DefaultSimpleElement getAxisFormat() {
        return axisFormat;
    }

    public void setAxisFormat(DefaultSimpleElement axisFormat) {
        this.axisFormat = axisFormat;
    }

    public CustomColorList getPageSetup() {
        return pageSetup;
    }

    public void setPageSetup(CustomColorList pageSetup) {
        this.pageSetup = pageSetup;
    }

    public ExtensionListBase getLeftBorder() {
        return leftBorder;
    }

    public void setLeftBorder(ExtensionListBase leftBorder) {
        this.leftBorder = leftBorder;
    }

    public ExtensionListBase getRightBorder() {
        return rightBorder;
    }

    public void setRightBorder(ExtensionListBase rightBorder) {
        this.rightBorder = rightBorder;
    }

}
