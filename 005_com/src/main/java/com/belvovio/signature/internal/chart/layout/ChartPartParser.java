/*
 * Reads a chart package part as XML and turns each chartSpace element into chart model data.
 * parseChartSpace brackets the scan with beginParsing and markComplete. For every chartSpace
 * element it builds a ChartSpace, resolves which chart receives it and applies it through
 * ChartPartHelper. It returns the chart resolved for the last such element, or null when the part
 * has none.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.exceptions.InvalidOperationException;
import com.belvovio.signature.internal.chart.layout.impl.drawingml.ChartSpace;
import com.belvovio.signature.internal.odf.text.GraphicFrame;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.chart.layout.ms.System.StringHelper;

class ChartPartParser extends PartParserBase {
    public ChartPartParser(PackagePart reader, ResourceCache buffer) {
        super(reader, buffer);
    }

    final ChartModel parseChartSpace(FillFormat7 shapes, ChartModel chartForCombine, GraphicFrame context, SerializationContext serializationContext) {
        final ChartReadContext chartContext = new ChartReadContext(serializationContext);
        beginParsing();
        ChartModel targetChart = null;
        // Nodes other than chartSpace elements are skipped; the loop ends when the reader's read
        // returns false.
        while (getXmlReader().read()) {
            // 1 is the element node type
            if (getXmlReader().getNodeType() == 1 && "chartSpace".equals(getXmlReader().getLocalName())) {
                ChartSpace chartSpace = new ChartSpace(getXmlReader());
                targetChart = resolveTargetChart((ShapeCollection5) shapes, chartForCombine, chartSpace);

                ChartPartHelper.applyChartSpace(targetChart, context, chartSpace, chartContext);
            }
        }
        markComplete();
        return targetChart;
    }

    /**
     * Exactly one of shapeCollection and targetChart must be non-null; passing both or neither
     * throws InvalidOperationException. A supplied targetChart is returned as is and receives the
     * data, which lets a template chart be filled in place.
     */
    private ChartModel resolveTargetChart(ShapeCollection5 shapeCollection, ChartModel targetChart, ChartSpace chartSpace) {
        if (shapeCollection != null && targetChart != null || shapeCollection == null && targetChart == null) {
            throw new InvalidOperationException(StringHelper.concat("Wrong use of ChartPartParser.ReadPart() - ", "only parameter 'chartOfTemplateTo' or only paramenter 'shapes' must be not null."));
        }
        return (targetChart != null) ? targetChart : shapeCollection.addAdjustedShape(ChartPartHelper.unsupported(chartSpace.getChart().getPlotArea()));
    }

}
