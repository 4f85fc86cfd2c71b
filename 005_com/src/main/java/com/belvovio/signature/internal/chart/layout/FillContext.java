/*
 * Holds two extension lists, kept as start and end fill, and a graphic-data value, each null until
 * set. ShapeStyleApplier fills the two lists while reading a shape and writes them back while
 * saving it, so this object carries that state between the two passes.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;
import com.belvovio.signature.internal.odf.text.GraphicData;

class FillContext extends ShapeState2 {
    private ExtensionListBase startFill;
    private ExtensionListBase endFill;

    public ExtensionListBase getEndFill() {
        return endFill;
    }

    public void setEndFill(ExtensionListBase endFill) {
        this.endFill = endFill;
    }

    public ExtensionListBase getStartFill() {
        return startFill;
    }

    public void setStartFill(ExtensionListBase startFill) {
        this.startFill = startFill;
    }

    private GraphicData gradientPaint;

    public GraphicData getGradientPaint() {
        return gradientPaint;
    }

    public void setGradientPaint(GraphicData gradientPaint) {
        this.gradientPaint = gradientPaint;
    }

}
