/*
 * Mutable state of one shape hyperlink, filled from the serialized element by
 * GeometryMapper.applyHyperlink and read back by writeHyperlink. The target can take several
 * forms: slideId holds an unresolved target string, targetSlide a resolved slide, and address a
 * plain address. An address of "*" makes writeHyperlink emit only a no-action. The remaining
 * fields mirror the element's attributes one to one, and extLst is stored as given.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class HyperlinkData extends ObservableBase {
    private String invalidUrl = null;
    private String action = null;
    private String address = null;
    /**
     * Holds a relationship target string while the slide is not yet resolved.
     */
    private String slideId = null;
    /**
     * Set by GeometryMapper when a target is resolved during loading with load state 1.
     */
    private Slide2 targetSlide = null;
    private String targetFrame = null;
    private String tooltip = null;
    /**
     * Starts as true, while highlightClick and endSnd start as false.
     */
    private boolean history = true;
    private boolean highlightClick;
    private boolean endSnd;
    private ExtensionListBase extLst;

    public final String getInvalidUrl() {
        return invalidUrl;
    }

    public final void setInvalidUrl(String value) {
        invalidUrl = value;
    }

    public final String getAction() {
        return action;
    }

    public final void setAction(String value) {
        action = value;
    }

    public final String getAddress() {
        return address;
    }

    public final void setAddress(String value) {
        address = value;
    }

    public final String getSlideId() {
        return slideId;
    }

    public final void setSlideId(String value) {
        slideId = value;
    }

    public final Slide2 getTargetSlide() {
        return targetSlide;
    }

    public final void setTargetSlide(Slide2 value) {
        targetSlide = value;
    }

    public final String getTargetFrame() {
        return targetFrame;
    }

    public final void setTargetFrame(String value) {
        targetFrame = value;
    }

    public final String getTooltip() {
        return tooltip;
    }

    public final void setTooltip(String value) {
        tooltip = value;
    }

    public final boolean isHistory() {
        return history;
    }

    public final void setHistory(boolean value) {
        history = value;
    }

    public final boolean isHighlightClick() {
        return highlightClick;
    }

    public final void setHighlightClick(boolean value) {
        highlightClick = value;
    }

    public final boolean isEndSnd() {
        return endSnd;
    }

    public final void setEndSnd(boolean value) {
        endSnd = value;
    }

    public final ExtensionListBase getExtLst() {
        return extLst;
    }

    public final void setExtLst(ExtensionListBase value) {
        extLst = value;
    }
}
