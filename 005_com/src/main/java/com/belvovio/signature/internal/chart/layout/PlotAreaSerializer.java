/*
 * Copies plot-area data between a DataSourceInfo and its PlotArea2 element. writePlotArea applies
 * the element's shape properties, layout and extension list to the plot area. writePlotAreaToSlide
 * passes the plot area's shape, layout and extension list to the element's delegates. Both methods
 * cast plotArea to ShapeAnchor2.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.dotnet.System.DoubleUtils;
import com.belvovio.signature.internal.odf.text.PlotArea2;

class PlotAreaSerializer {
	public static void writePlotArea(DataSourceInfo plotArea, PlotArea2 plotAreaElementData,
									 ResourceCache context) {
		if (plotAreaElementData == null) {
			throw new BaseException(
					"plotAreaElementData must not be null.");
		}

		ShapeApplier.applyShape(plotArea.getDataSource(), plotAreaElementData.getSpPr(), context);

		TextBlockSettings bounds = ((ShapeAnchor2) plotArea).getBounds();
		LayoutApplier.applyLayoutFromShape(bounds, plotAreaElementData.getLayout());
		// The flag is set only when X, Y, width and height are all finite; a NaN in any of them
		// leaves the flag unchanged.
		if (DoubleUtils.isFinite(bounds.getWidth()) && DoubleUtils.isFinite(bounds.getHeight())
				&& DoubleUtils.isFinite(bounds.getX()) && DoubleUtils.isFinite(bounds.getY())) {
			((ShapeAnchor2) plotArea).locationAutocalculated = true;
		}
		bounds.setFillFormat(plotAreaElementData.getExtLst());
	}

	public static void writePlotAreaToSlide(DataSourceInfo plotArea,
											PlotArea2 plotAreaElementData, PresentationExportContext serialization) {
		ShapeApplier
				.applyShapeWithStyle(plotArea.getDataSource(), plotAreaElementData.getAddSpPrDelegate(), serialization,
						null, false);

		TextBlockSettings bounds = ((ShapeAnchor2) plotArea).getBounds();
		LayoutApplier.extractLayoutToShape(bounds, plotAreaElementData.getAddLayoutDelegate());

		plotAreaElementData.getSetExtLstDelegate().invoke(bounds.getFillFormat11());
	}
}
