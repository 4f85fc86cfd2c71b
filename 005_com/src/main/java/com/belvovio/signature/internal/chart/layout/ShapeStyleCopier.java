/*
 * Copies marker settings between a SymbolSettings and a MarkerElement in both directions.
 * applyShapeStyle reads a marker into the settings. exportShapeStyle writes the settings into a
 * new marker only when hasCustomStyle finds a styled format, a non-zero size or a set symbol.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.common.convert.ValueConverter;
import com.belvovio.signature.internal.odf.text.MarkerElement;

class ShapeStyleCopier
{
	public static void applyShapeStyle(SymbolSettings m, MarkerElement markerData, ResourceCache cache)
	{
		// The reset happens before the null check, so a missing marker still leaves the symbol
		// unset at -1.
		m.setSymbol(-1);

		if (markerData == null)
			return;

		if (markerData.getSymbol() != null)
			m.setSymbol(markerData.getSymbol().getValue());

		if (markerData.getSize() != null)
			m.setSize(markerData.getSize().getValue());

		ShapeApplier.applyShape(m.getFormat(), markerData.getSpPr(), cache);
		((MarkerFormat)m).getShapeExtras().setStrokeInfo(markerData.getExtLst());
	}

	public static void exportShapeStyle(SymbolSettings m, MarkerElement.MarkerFactory dataFactory,
		PresentationExportContext ctx)
	{
		if (dataFactory != null && hasCustomStyle(m))
		{
			MarkerElement markerData = dataFactory.createMarker();

			if (m.getSymbol() != -1)
				markerData.getSymbolHolder().getSymbolValue().setValue(m.getSymbol());
			// Sizes 5 and 0 are not written out.
			if (m.getSize() != 5 && m.getSize() != 0)
				markerData.getSizeHolder().getSizeValue().setValue(ValueConverter.intToUnsigned(m.getSize()));
			ShapeApplier.applyShapeWithStyle(m.getFormat(), markerData.getShapeProps(), ctx, null, false);

			ShapeExtras shapeExtras = ((MarkerFormat)m).getShapeExtras();
			markerData.getExtLstHolder().copyExtensions(shapeExtras.getStrokeInfo());
		}
	}

	static boolean hasCustomStyle(SymbolSettings m)
	{
		return ShapeApplier.isStyled(m.getFormat(), null) || m.getSize() != 0 || m.getSymbol() != -1;
	}
}
