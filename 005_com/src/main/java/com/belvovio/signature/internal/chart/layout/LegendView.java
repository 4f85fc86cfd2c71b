package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

/**
 * Legend view holding the legend layout extension list.
 */
class LegendView extends ShapeAdapter2 {

    /**
     * Extension list taken from the legend element; each set replaces it.
     */
    private ExtensionListBase legendLayout;

    public void setLegendLayout(ExtensionListBase value) {
        legendLayout = value;
    }

    public LegendView(ChartModel model) {
        super(model);
    }

}
