/*
 * Extends ShapeAdapter2 with a single frameLayout slot for a title's extension list, which is null
 * until set. ShapeConverter fills it when reading a chart title and reads it back when writing
 * one.
 */
package com.belvovio.signature.internal.chart.layout;

class TextFrameContext extends ShapeAdapter2 {
    private com.belvovio.signature.internal.odf.text.ExtensionListBase frameLayout;

    public com.belvovio.signature.internal.odf.text.ExtensionListBase getFrameLayout() {
        return frameLayout;
    }

    public void setFrameLayout(com.belvovio.signature.internal.odf.text.ExtensionListBase value) {
        frameLayout = value;
    }

    public TextFrameContext(ChartModel model) {
        super(model);
    }
}
