/*
 * Styled-shape importer with an empty content step, so only the inherited StyledShapeImporter
 * behaviour applies. It behaves like EmptyImporter and PlaceholderImporter.
 */
package com.belvovio.signature.internal.c.a.i.internal.drawing;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.OdfDocument;
import com.belvovio.signature.internal.components.graphics.imaging.internal.xml.XmlAttributeNode;

public class NoOpImporter extends StyledShapeImporter {
	/**
	 * Empty override: contentNode is ignored and the node is not modified here.
	 */
	@Override
	protected void convertContent(OdfDocument document, ObjectNode node, XmlAttributeNode contentNode) {
	}
}
