/*
 * Reads and writes the chart-space XML of one chart part. readChartSpace scans for a depth-1
 * chartSpace element, records its plot area in a fresh ChartReadContext, picks or creates the
 * target chart and hands everything to ChartSerializer. writeChartSpace fills an empty
 * ChartSpaceParser from the chart and writes it out as the chartSpace element. Each method
 * brackets its work with the base class's start and finish calls.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.odf.text.ChartSpaceParser;
import com.belvovio.signature.internal.odf.text.GraphicFrame;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;

class ChartPartParser2 extends ResourceCacheItemBase
{
	ListItemFormat readChartSpace(AsianLayout shapes, ListItemFormat chartOfTemplateTo, GraphicFrame frame,
								  ExportContext context) {
		ChartReadContext readContext = new ChartReadContext(context);

		parseContent();
		ListItemFormat chart = null;
		while (getXmlReader().hasNext()) {
			// Only a chartSpace element at depth 1 is handled; if none is found, the method
			// returns null.
			if (getXmlReader().getDepth() == 1 && getXmlReader().getName().equals("chartSpace")) {
				ChartSpaceParser parser = new ChartSpaceParser(getXmlReader());
				// The plot area is stored before writeChart receives readContext.
				readContext.setSeriesData(parser.getChart().getPlotArea());
				chart = selectChartSource((ShapeCollection) shapes, chartOfTemplateTo, parser);
				ChartSerializer.writeChart(chart, frame, parser, readContext);
			}
		}

		markComplete();
		return chart;
	}

	private ListItemFormat selectChartSource(ShapeCollection shapes, ListItemFormat chartOfTemplateTo,
											 ChartSpaceParser parser) {
		ListItemFormat chart;

		// Exactly one of shapes and chartOfTemplateTo must be non-null; if both are null or both
		// are set, a BaseException is thrown. A template chart is reused as it is. Otherwise a new
		// shape is added to shapes, with a type code computed from the plot area.
		if ((shapes == null || chartOfTemplateTo == null) && (shapes != null || chartOfTemplateTo != null)) {
			chart = chartOfTemplateTo != null ?
					chartOfTemplateTo
					: shapes
					.addAdjustedShape(ChartSerializer
							.getChartTypeCode(parser.getChart().getPlotArea(), 0));
		} else {
			throw new BaseException(StringUtils.concatAll(
					"Wrong use of ChartPartParser.ReadPart() - ",
					"only parameter 'chartOfTemplateTo' or only paramenter 'shapes' must be" + " not null."));
		}

		return chart;
	}

	void writeChartSpace(ListItemFormat chart, GraphicFrame frame, PartContext partContext) {
		ChartWriteContext writeContext = new ChartWriteContext(partContext);

		startWriting();

		ChartSpaceParser parser = new ChartSpaceParser();
		ChartSerializer.writeSlideChart(chart, parser, frame, writeContext);
		parser.writeTo(null, getXmlWriter(), "chartSpace");

		finishWriting();
	}

	public ChartPartParser2(PackagePart part, ResourceCache context) {
		super(part, context);
	}

	public ChartPartParser2(PackagePart part, PresentationExportContext serialization) {
		super(part, serialization);
	}
}
