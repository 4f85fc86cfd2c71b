/*
 * Fills a NamedFormulaShape with the name and raw formula text of a formula element.
 * EnhancedGeometryImporter later iterates objects of this type when it substitutes values into an
 * enhanced path.
 */
package com.belvovio.signature.internal.c.a.i.internal.drawing;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.NamedFormulaShape;
import com.belvovio.signature.internal.opendocument.formulas.SvgTransformParser;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.OdfDocument;
import com.belvovio.signature.internal.components.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.components.graphics.imaging.internal.xml.XmlAttributeNode;

public class FormulaImporter extends ShapeImportTemplate {
	@Override
	protected void convertShape(OdfDocument document, ObjectNode node, XmlAttributeNode contentNode) {
		// Any other node type, or a null content node, leaves everything unchanged.
		NamedFormulaShape obj = TypeHelper.safeCast(node, NamedFormulaShape.class);
		if (obj == null) {
			return;
		}

		if (contentNode == null) {
			return;
		}

		obj.setName(SvgTransformParser.getAttributeValue(contentNode.getAttributes(), "draw:name"));
		// Only the formula text is stored; it is not evaluated here.
		obj.setFormula(SvgTransformParser.getAttributeValue(contentNode.getAttributes(), "draw:formula"));
	}
}
