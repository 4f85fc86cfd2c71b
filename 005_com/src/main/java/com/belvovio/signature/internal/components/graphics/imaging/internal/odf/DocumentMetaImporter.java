/*
 * Fills a DocumentProperties node from the child elements of a meta element. The class overrides
 * importShape itself, replacing the whole template entry point. convertShape is made to throw
 * NotSupportedException, so any call that reaches it fails.
 */
package com.belvovio.signature.internal.components.graphics.imaging.internal.odf;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.DocumentProperties;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.components.graphics.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.i.internal.drawing.ShapeImportTemplate;
import com.belvovio.signature.internal.opendocument.formulas.SvgTransformParser;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.OdfDocument;
import com.belvovio.signature.internal.components.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.components.graphics.imaging.internal.xml.XmlAttributeNode;

public class DocumentMetaImporter extends ShapeImportTemplate {
	@Override
	public void importShape(OdfDocument document, ObjectNode node, XmlAttributeNode contentNode) {
		DocumentProperties obj = TypeHelper.safeCast(node, DocumentProperties.class);
		if (obj == null) {
			return;
		}

		if (contentNode == null) {
			return;
		}

		// Each property is looked up by child element name among contentNode's children and stored
		// without further parsing.
		obj.setCreationDateTime(SvgTransformParser.getChildValue(contentNode.getChildNodes(), "meta:creation-date"));
		obj.setEditingDuration(SvgTransformParser.getChildValue(contentNode.getChildNodes(), "meta:editing-duration"));
		obj.setEditingCycles(SvgTransformParser.getChildValue(contentNode.getChildNodes(), "meta:editing-cycles"));
		obj.setGenerator(SvgTransformParser.getChildValue(contentNode.getChildNodes(), "meta:generator"));
		obj.setDocumentStatistics(SvgTransformParser.getChildValue(contentNode.getChildNodes(), "meta:document-statistic"));
	}

	@Override
	protected void convertShape(OdfDocument document, ObjectNode node, XmlAttributeNode contentNode) {
		// This can only be reached by calling convertShape directly, because importShape here
		// never calls it.
		throw new NotSupportedException();
	}
}
