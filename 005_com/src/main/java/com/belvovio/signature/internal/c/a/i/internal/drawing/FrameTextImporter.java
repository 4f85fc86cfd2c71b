/*
 * Copies the value of an XML text node into a TextShape. Content nodes of any other kind, null
 * nodes and non-TextShape targets are ignored.
 */
package com.belvovio.signature.internal.c.a.i.internal.drawing;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.TextShape;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.OdfDocument;
import com.belvovio.signature.internal.components.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.components.graphics.imaging.internal.xml.XmlAttributeNode;

public class FrameTextImporter extends ShapeImportTemplate {
	@Override
	protected void convertShape(OdfDocument document, ObjectNode node, XmlAttributeNode contentNode) {
		TextShape obj = TypeHelper.safeCast(node, TextShape.class);
		if (obj == null) {
			return;
		}

		if (contentNode == null) {
			return;
		}

		// Only text nodes carry the frame text.
		if (contentNode.getNodeType() != 3) {
			return;
		}

		// The node value is stored as it is and replaces any text set earlier.
		obj.setText(contentNode.getValue());
	}
}
