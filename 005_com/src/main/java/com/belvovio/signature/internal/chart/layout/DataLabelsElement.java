/*
 * Lays out data labels for a wrapped label element at layer 5, with text built by a
 * DataLabelTextBuilder2 for that element's owner.
 */
package com.belvovio.signature.internal.chart.layout;

class DataLabelsElement extends LabelLayout {
    @Override
    public int layer() {
        return 5;
    }

    private LabelLayoutBase chartElement;

    final LabelLayoutBase getChartElement() {
        return chartElement;
    }

    final void setChartElement(LabelLayoutBase value) {
        chartElement = value;
    }

    public DataLabelsElement(LabelLayoutBase element) {
        // element must be non-null, since its owner is read before the wrapped element is stored.
        super(element.getOwner(), new DataLabelTextBuilder2(element.getOwner()));
        setChartElement(element);
    }
}
