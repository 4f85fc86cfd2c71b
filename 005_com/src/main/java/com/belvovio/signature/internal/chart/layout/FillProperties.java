package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

/**
 * Header and footer visibility flags with their extension list.
 */
class FillProperties {
    /**
     * All four flags default to false and the extension list to null. This is the same state that
     * reset restores.
     */
    private boolean showHdr;

    private boolean showFtr;

    private boolean showSldNum;

    private boolean showDt;
    /**
     * The extension list.
     */
    private ExtensionListBase extLst;

    /**
     * Gets or sets the show header value.
     */
    public boolean isShowHdr() {
        return showHdr;
    }

    public void setShowHdr(boolean value) {
        showHdr = value;
    }

    /**
     * Gets or sets the Show footer value.
     */
    public boolean isShowFtr() {
        return showFtr;
    }

    public void setShowFtr(boolean value) {
        showFtr = value;
    }

    /**
     * Gets or sets the Show slide number value.
     */
    public boolean isShowSldNum() {
        return showSldNum;
    }

    public void setShowSldNum(boolean value) {
        showSldNum = value;
    }

    /**
     * Gets or sets the value indicating whether to show date.
     */
    public boolean isShowDt() {
        return showDt;
    }

    public void setShowDt(boolean value) {
        showDt = value;
    }

    /**
     * Gets the extension list.
     */
    public ExtensionListBase getExtLst() {
        return extLst;
    }

    /**
     * Sets the extension list.
     */
    public void setExtLst(ExtensionListBase value) {
        extLst = value;
    }

    /**
     * Restores the defaults. HeaderFooterCopier.copyFrom uses this when no header/footer element
     * exists.
     */
    public void reset() {
        showHdr = false;
        showFtr = false;
        showSldNum = false;
        showDt = false;
        extLst = null;
    }
}
