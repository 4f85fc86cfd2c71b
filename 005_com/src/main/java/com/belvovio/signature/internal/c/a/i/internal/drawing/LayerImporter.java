/*
 * Copies the draw:layer and draw:text-style-name attributes onto a LayeredTextShape.
 * EnhancedGeometryImporter later uses that shape's matrix as the frame for scaling a child path.
 */
package com.belvovio.signature.internal.c.a.i.internal.drawing;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.LayeredTextShape;
import com.belvovio.signature.internal.opendocument.formulas.SvgTransformParser;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.OdfDocument;
import com.belvovio.signature.internal.components.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.components.graphics.imaging.internal.xml.XmlAttributeNode;

public class LayerImporter extends StyledShapeImporter {
	@Override
	protected void convertContent(OdfDocument document, ObjectNode node, XmlAttributeNode contentNode) {
		// Any other node type, or a null content node, leaves the node unchanged.
		LayeredTextShape obj = TypeHelper.safeCast(node, LayeredTextShape.class);
		if (obj == null) {
			return;
		}

		if (contentNode == null) {
			return;
		}

		// Attribute values are stored exactly as returned, with no validation.
		obj.setLayer(SvgTransformParser.getAttributeValue(contentNode.getAttributes(), "draw:layer"));
		obj.setTextStyleName(SvgTransformParser.getAttributeValue(contentNode.getAttributes(), "draw:text-style-name"));
	}
}
