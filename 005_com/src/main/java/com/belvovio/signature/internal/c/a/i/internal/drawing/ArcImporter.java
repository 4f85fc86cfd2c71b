/*
 * Copies an arc element's draw:kind, draw:start-angle and draw:end-angle onto an ArcShape node
 * during the styled-shape import. Angles are adjusted before they are stored, and other node types
 * are left untouched.
 */
package com.belvovio.signature.internal.c.a.i.internal.drawing;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.ArcShape;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.opendocument.formulas.SvgTransformParser;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.OdfDocument;
import com.belvovio.signature.internal.components.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.components.graphics.imaging.internal.xml.XmlAttributeNode;

public class ArcImporter extends StyledShapeImporter {
	@Override
	protected void convertContent(OdfDocument document, ObjectNode node, XmlAttributeNode contentNode) {
		// A node of another type or a null content node makes this step return without changing
		// anything.
		ArcShape obj = TypeHelper.safeCast(node, ArcShape.class);
		if (obj == null) {
			return;
		}

		if (contentNode == null) {
			return;
		}

		float startAngle = SvgTransformParser.getFloatAttribute(contentNode.getAttributes(), "draw:start-angle", StringHelper.EMPTY);
		float endAngle = SvgTransformParser.getFloatAttribute(contentNode.getAttributes(), "draw:end-angle", StringHelper.EMPTY);

		obj.setKind(SvgTransformParser.getShapeKind(SvgTransformParser.getAttributeValue(contentNode.getAttributes(), "draw:kind")));
		// A nonzero start angle is stored as its complement to 360, so 90 becomes 270, while zero
		// stays zero.
		obj.setStartAngle(0 != startAngle ? 360 - startAngle : 0);
		// A zero end angle is read as a full turn, so 0 is stored as 360, while 180 stays 180.
		obj.setEndAngle(0 != endAngle ? endAngle : 360);
	}
}
