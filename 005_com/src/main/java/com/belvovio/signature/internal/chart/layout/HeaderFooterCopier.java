package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.HeaderFooterElement;

/**
 * Copies header/footer flags between the header/footer state and the header/footer element.
 */
class HeaderFooterCopier {

    /**
     * Copy header/footer element data into the mutable header/footer state.
     *
     * @param target target header/footer state.
     * @param source source element, or {@code null} to reset the state.
     */
    public static void copyFrom(FillProperties target, HeaderFooterElement source) {
        // A missing element resets every flag and the extension list, leaving no value from an
        // earlier load.
        if (source == null) {
            target.reset();
            return;
        }

        target.setShowHdr(source.getShowHdr());
        target.setShowDt(source.getShowDt());
        target.setShowFtr(source.getShowFtr());
        target.setShowSldNum(source.getShowSldNum());
        target.setExtLst(source.getExtLst());
    }

    /**
     * Write the header/footer state through the supplied factory unless all of it is unset.
     *
     * @param source source header/footer state.
     * @param target factory creating the header/footer element.
     */
    public static void copyTo(FillProperties source, HeaderFooterElement.HeaderFooterFactory target) {
        // When everything is unset, no element is created. Reading that back through copyFrom
        // resets to the same state, so the round trip holds.
        if (!source.isShowHdr() && !source.isShowFtr() && !source.isShowSldNum() &&
            !source.isShowDt() && source.getExtLst() == null) {
            return;
        }

        HeaderFooterElement hf = target.create();
        hf.setShowHdr(source.isShowHdr());
        hf.setShowDt(source.isShowDt());
        hf.setShowFtr(source.isShowFtr());
        hf.setShowSldNum(source.isShowSldNum());
        // The extension list is passed even when null; only the all-unset case skips creation.
        hf.getExtLstSetter().set(source.getExtLst());
    }
}
