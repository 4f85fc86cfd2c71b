/*
 * Lays out one legend entry: an optional key followed by the series name, both sized from the
 * chart's font size. onBeginLayout measures the key, then the text in the width left over;
 * onLayout then places them left to right after a padding.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.impl.types.TypeHelper;

class LegendLayout extends ShapeNode {
    private ChartSeriesContext chartArea;

    private ChartLabelItem legendText;
    private DataLabel legendKey;

    LegendLayout(ChartSeries5 chart) {
        chartArea = chart.getChart().getSeriesContext();
        legendText = new ChartLabelItem(chart.getName(), chartArea);
        addChild(legendText);
        // The key exists only when the data labels request legend keys, so later code checks
        // legendKey for null.
        if (chartArea.getChart().getDataContainer().getDataLabels().getShowLegendKey()) {
            legendKey = new DataLabel(chart);
            addChild(legendKey);
        }
    }

    @Override
    protected void onBeginLayout(PointF available) {
        float keyWidth = 0;
        if (legendKey != null) {
            boolean wideKey = TypeHelper.asType(getParent(), BarSeriesLayout.class).isWideLegendKey();
            // The key is markMeasured() on each side, 6 wider when the parent bar layout asks for
            // a wide key; at font size 10 that is 7×7 or 13×7.
            legendKey.layout(new PointF(wideKey ? markMeasured() + 6.0F : markMeasured(), markMeasured()));
            keyWidth = legendKey.getWidth5();
            legendKey.markDirty();
        }
        SizeF labelBounds = legendText.computeLabelBounds(new PointF(available.getX() - keyWidth, available.getY())).copy();
        labelBounds.setHeight(labelBounds.getHeight() + getPadding());
        legendText.layout(new PointF(labelBounds.copy()));
        legendText.markDirty();
        // Padding is added at both ends of the width. Height comes from the text alone; the key's
        // height is not compared.
        setWidth(keyWidth + legendText.getWidth5() + getPadding() * 2);
        setHeight(legendText.getHeight5());
    }

    @Override
    protected void onLayout(PointF position) {
        float labelIndent = getPadding();

        if (legendKey != null) {
            legendKey.setOffsetX(labelIndent);
            // center the key on the first text line
            legendKey.setOffsetY(legendText.getFormatRuns()[0].getHeight() / 2 - legendKey.getHeight5() / 2);
            labelIndent += legendKey.getWidth5();
        }
        legendText.setOffsetX(labelIndent);
    }

    @Override
    protected void applyBounds(PointF bounds) {
    }

    final float markMeasured() {
        return chartArea.getTextStyle().getFontSize() * 0.7f;
    }

    final float getPadding() {
        return chartArea.getTextStyle().getFontSize() * 0.15f;
    }

    final DataLabel getLegendKey() {
        return legendKey;
    }
}
