/*
 * Copies one parsed chartSpace into a chart model. The title, plot area and color map go into the
 * chart's internal format settings. The shape properties and text body are then read into the
 * chart through the serialization context's resource cache.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.exceptions.UnsupportedFeatureException;
import com.belvovio.signature.internal.chart.layout.impl.drawingml.ChartSpace;
import com.belvovio.signature.internal.odf.text.GraphicFrame;
import com.belvovio.signature.internal.odf.text.PlotArea;

class ChartPartHelper {
    public static void applyChartSpace(ChartModel chart, GraphicFrame graphicFrame, ChartSpace chartSpace, ChartReadContext context) {
        if (chartSpace == null)
            return;

        // A null chartSpace leaves the chart untouched. Style is applied before format, and
        // applyChartStyle casts the model to Chart, so any other ChartModel class fails with a
        // ClassCastException.
        applyChartStyle(chart, chartSpace);
        applyChartFormat(chart, chartSpace, context.getContext());
    }


    private static void applyChartFormat(ChartModel chart, ChartSpace chartSpace, SerializationContext context) {
        ResourceCache buffer = context.getContext();
        ShapeMapper.applyShapeData(chart, chartSpace.getSpPr(), buffer);
        TextFormatConverter.applyBodyProperties(chart.getShadowFormat(), chartSpace.getTextBody(), buffer);
    }

    private static void applyChartStyle(ChartModel chart, ChartSpace chartSpace) {
        ChartFormatSettings internalModel = ((Chart) chart).getInternalModel();
        internalModel.setTitle(chartSpace.getTitle());
        internalModel.setPlotArea(chartSpace.getPlotArea());
        ClrMapSerializer.readClrMap((Chart) chart, chartSpace.getColorMap());
    }

    /**
     * Never returns normally; it always throws UnsupportedFeatureException, and the int return
     * type only lets it appear inside an expression.
     */
    static int unsupported(PlotArea plotArea) {
        throw new UnsupportedFeatureException();
    }
}
