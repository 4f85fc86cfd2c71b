/*
 * Turns a space element into text stored on a TargetConnectorShape's endpoint. text:c gives the
 * number of leading spaces, and a childless node's own value is appended after them.
 */
package com.belvovio.signature.internal.c.a.i.internal.drawing;

import com.belvovio.signature.internal.fileformats.emf.objects.EmrTextObject;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.TargetConnectorShape;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.opendocument.formulas.SvgTransformParser;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.OdfDocument;
import com.belvovio.signature.internal.components.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.components.graphics.imaging.internal.xml.XmlAttributeNode;

public class SpaceElementImporter extends StyledShapeImporter {
	@Override
	protected void convertContent(OdfDocument document, ObjectNode node, XmlAttributeNode contentNode) {
		TargetConnectorShape obj = TypeHelper.safeCast(node, TargetConnectorShape.class);
		if (obj == null) {
			return;
		}

		if (contentNode == null) {
			return;
		}

		// The float attribute is converted with TypeHelper.toInt, and a count of zero or less
		// yields no spaces.
		int count = TypeHelper.toInt(SvgTransformParser.getFloatAttribute(contentNode.getAttributes(), "text:c", StringHelper.EMPTY));
		StringBuilder spaces = new StringBuilder();
		// A text:c of 3 runs this loop three times and produces three spaces.
		while (count > 0) {
			spaces.append(' ');
			count--;
		}
		String text = spaces.toString();

		// The node's value is appended only when it has no children, so a count of 2 with value x
		// gives two spaces followed by x.
		if (contentNode.getChildNodes().getCount() == 0) {
			text = StringHelper.concat(text, contentNode.getValue());
		}

		// A new EmrTextObject replaces any endpoint that was set before.
		obj.setEndpoint(new EmrTextObject());
		obj.getEndpoint().setStringBuffer(text);
	}
}
