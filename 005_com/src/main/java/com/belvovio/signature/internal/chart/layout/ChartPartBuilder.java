/*
 * Connects a graphic frame to its chart package part in both directions. buildChart follows the
 * frame's relationship id to the chart part and parses it with one of two parsers. It then loads
 * the first related color-style part and the first chart-style part into the chart's formatter.
 * writeChartParts does the reverse: it creates a numbered chart part, writes the chart into it and
 * stores the new relationship id back into the frame's chart reference. It adds color-style and
 * style parts only when the formatter holds the matching data.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ChartReference;
import com.belvovio.signature.internal.odf.text.GraphicFrame;
import com.belvovio.signature.internal.opc.contenttypes.ChartColorStylePart;
import com.belvovio.signature.internal.opc.contenttypes.ChartPart;
import com.belvovio.signature.internal.opc.contenttypes.ChartStyleType;
import com.belvovio.signature.internal.opc.contenttypes.DocumentLoader;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.Relationship;

class ChartPartBuilder
{
	public static ListItemFormat buildChart(AsianLayout shapes, GraphicFrame frame, ExportContext odfSerialization,
											boolean legacy) {
		// A missing frame yields null instead of an exception.
		if (frame == null) {
			return null;
		}

		String chartRef = frame.getChartStyle().getChartData().getChartRef().getRelationshipId();
		PackagePart chartSpacePart = odfSerialization.getContext().getRelatedPart().findPart(chartRef).getPart();
		ListItemFormat chart;
		// legacy selects ChartPartParser.parseChartSpace, otherwise
		// ChartPartParser2.readChartSpace. Both receive null for the template chart, so on the
		// ChartPartParser2 path a new shape is added to shapes, and shapes must not be null.
		if (legacy) {
			chart = new ChartPartParser(chartSpacePart, odfSerialization.getContext()).parseChartSpace(shapes, null,
					frame, odfSerialization);
		} else {
			chart = new ChartPartParser2(chartSpacePart, odfSerialization.getContext()).readChartSpace(shapes, null,
					frame, odfSerialization);
		}
		Relationship[] colorsRelations =
				chartSpacePart.getRelationships().getRelatedPartsOfType(ChartColorStylePart.relationshipType);
		ChartStyler formatter = ((Chart) chart).getFormatter();

		// Only the first relationship of each type is read; any further color-style or style parts
		// are ignored.
		if (colorsRelations.length > 0) {
			new ColorStyleHandler(colorsRelations[0].getPart(), odfSerialization.getContext())
					.readColorStyle(formatter);
		}

		Relationship[] styleRelations =
				chartSpacePart.getRelationships().getRelatedPartsOfType(ChartStyleType.relationshipType);
		if (styleRelations.length > 0) {
			new ChartStyleHandler(styleRelations[0].getPart(), odfSerialization.getContext()).readChartStyle(formatter);
		}
		return chart;
	}

	public static void writeChartParts(ListItemFormat chart, GraphicFrame frame, PartContext partContext) {
		ChartReference chartReference = frame.getChartStyle().getChartData().chartRefHolder.getChartReference();

		PresentationExportContext presContext = partContext.getIdGenerator();
		PackagePart chartSpacePart =
				presContext.getSerializer().createPart("/ppt/charts/chart{0}.xml", new DocumentLoader.FormatInfo() {
					@Override
					public String getDelegateId() {
						return System.identityHashCode(presContext) +
								"Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextChartFileNumber()";
					}

					@Override
					public int getVersion() {
						return presContext.nextCharId();
					}
				}, new ChartPart());

		new ChartPartParser2(chartSpacePart, presContext).writeChartSpace(chart, frame, partContext);

		// The relationship id is taken after the part has been written and is saved on the frame's
		// chart reference.
		chartReference.setRelationshipId(presContext.getRelationships().add(chartSpacePart).getId());

		ChartStyler formatter = ((Chart) chart).getFormatter();
		// The colors part is created only when getLineFormat() is non-null, and the style part
		// below only when getFillFormat() is non-null. Each is linked from the chart part, not
		// from the slide.
		if (formatter.getLineFormat() != null) {
			PackagePart packagePart =
					presContext.getSerializer().createPart("/ppt/charts/colors{0}.xml", new DocumentLoader.FormatInfo() {
						@Override
						public String getDelegateId() {
							return System.identityHashCode(presContext) +
									"Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextChartColorsFileNumber()";
						}

						@Override
						public int getVersion() {
							return presContext.nextElseId();
						}
					}, new ChartColorStylePart());
			new ColorStyleHandler(packagePart, presContext).writeColorStyle(formatter);
			chartSpacePart.getRelationships().add(packagePart);
		}

		if (formatter.getFillFormat() != null) {
			PackagePart packagePart =
					presContext.getSerializer().createPart("/ppt/charts/style{0}.xml", new DocumentLoader.FormatInfo() {
						@Override
						public String getDelegateId() {
							return System.identityHashCode(presContext) +
									"Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextChartStyleFileNumber()";
						}

						@Override
						public int getVersion() {
							return presContext.nextGotoId();
						}
					}, new ChartStyleType());
			new ChartStyleHandler(packagePart, presContext).writeChartStyle(formatter);
			chartSpacePart.getRelationships().add(packagePart);
		}
	}
}
