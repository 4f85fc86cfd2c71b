/*
 * Copies display-unit label data between the XML model and a ShapeAdapter. Reading takes the
 * layout, shape properties and text from the label and marks the adapter as applied. Writing
 * happens only for applied adapters; it creates a label through the factory and fills its layout,
 * shape properties and text from the adapter.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeDataApplier
{
	public static void applyShapeData(ShapeAdapter adapter, 
                                      com.belvovio.signature.internal.odf.text.DispUnitsLabel shapeData,
                                      ResourceCache context)
	{
		if (shapeData == null)
		{
			// A missing label leaves the adapter unapplied, so applyShapeChanges later writes
			// nothing for it.
			return;
		}

		adapter.setApplied(true);
		LayoutApplier.applyLayoutFromShape(adapter.getBounds(), shapeData.getLayout());
		ShapeApplier.applyShape(adapter.getStyleApplier(), shapeData.getSpPr(), context);
		TextElementConverter.readTextElement(adapter, shapeData.getTx(), shapeData.getTxPr(), context);
	}

	public static void applyShapeChanges(ShapeAdapter adapter, 
                                         com.belvovio.signature.internal.odf.text.DispUnitsLabel.DispUnitsLabelFactory pointShape,
                                         PresentationExportContext context)
	{
		// Only adapters that were filled from a label get one created again, so labels absent on
		// input stay absent on output.
		if (adapter.isApplied())
		{
			final com.belvovio.signature.internal.odf.text.DispUnitsLabel shapeData = pointShape.createLabel();
			LayoutApplier.applyLayoutFromShape(adapter.getBounds(), shapeData.getLayoutDelegate());
			ShapeApplier.applyShapeWithStyle(adapter.getStyleApplier(), shapeData.getSpPrDelegate(), context, adapter, false);
			TextElementConverter.readTextElement(adapter, shapeData.getTxDelegate(), shapeData.getTxPrDelegate(), context);
		}
	}
}
