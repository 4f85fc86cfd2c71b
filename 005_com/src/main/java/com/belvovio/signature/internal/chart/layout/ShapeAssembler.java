/*
 * Builds export shapes from source ShapeBase objects: createShape adds a smart-art entry to the
 * collection, styles it, and registers it under the source's spid when one is set, while
 * assignShapeId styles with the id generator and writes a new spid back into the source.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringUtils;
import com.belvovio.signature.internal.odf.text.ShapeBase;
import com.belvovio.signature.internal.odf.text.ShapeReference;

class ShapeAssembler {

	public static ErrorValues createShape(ShapeCollection shapes, ShapeBase shape, ExportContext exportContext) {
		ShapeEffects2 sp = shapes.addSmartArt();
		ShapeStyleApplier.applyStyle(sp, shape, exportContext);
		ShapeReference shapeReference = shape.getChartStyle().getNonVisualProperties().getShapeReference();
		// Without a shape reference the new shape is returned but not registered in the export
		// context.
		if (shapeReference != null)
			exportContext.tryAddShape(shapeReference.getSpid(), sp);
		return sp;
	}

	public static void assignShapeId(ShapeEffects2 sp, ShapeBase shape, PropertyMap2 properties) {
		ShapeStyleApplier.applyStyleWithContext(sp, shape, properties.getIdGenerator());
		// The written spid is formatted from the number that properties assigns to sp.
		shape.getChartStyle().getNonVisualProperties().drawingProperties.getIdReference()
				.setSpid(StringUtils.format("_x0000_s{0:D4}", properties.getShapeNumber(sp)));
	}
}
