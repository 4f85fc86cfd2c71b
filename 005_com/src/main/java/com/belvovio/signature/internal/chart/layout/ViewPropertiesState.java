/*
 * Holds the view properties read from a presentation together with the outline-view collapse flag
 * for each slide, for use when writing them back.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.odf.text.ViewProperties;

class ViewPropertiesState extends ObjectBase2 {
    /**
     * Parsed viewPr content, reused as the template when writing.
     */
    private ViewProperties viewProps;
    /**
     * Maps each slide to its outline collapse flag; null when the outline view listed no slides.
     */
    private Dictionary2<ISlide, Boolean> slideMap;

    public ViewProperties getViewProps() {
        return viewProps;
    }

    public void setViewProps(ViewProperties value) {
        viewProps = value;
    }

    public Dictionary2<ISlide, Boolean> getSlideMap() {
        return slideMap;
    }

    public void setSlideMap(Dictionary2<ISlide, Boolean> value) {
        slideMap = value;
    }
}
