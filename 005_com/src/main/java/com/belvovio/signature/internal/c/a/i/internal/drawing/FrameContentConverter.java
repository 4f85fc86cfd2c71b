/*
 * Copies a node's text into a connector shape's endpoint after the shared style import has run.
 * When the node is a SourceConnectorShape, attributes are present and their text node has node
 * type 3, a new EmrTextObject becomes the endpoint and takes that text. Otherwise the shape is
 * left unchanged.
 */
package com.belvovio.signature.internal.c.a.i.internal.drawing;

import com.belvovio.signature.internal.core.graphics.imaging.internal.xml.XmlAttributeNode;
import com.belvovio.signature.internal.core.graphics.imaging.internal.util.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.OdfDocument;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.SourceConnectorShape;
import com.belvovio.signature.internal.fileformats.emf.objects.EmrTextObject;

public class FrameContentConverter extends StyledShapeImporter {
    @Override
    protected void convertContent(OdfDocument odDocument, ObjectNode node, XmlAttributeNode attributes) {
        final SourceConnectorShape shape = TypeHelper.castTo(node, SourceConnectorShape.class);
        if (shape == null)
            return;

        if (attributes == null)
            return;

        // 3 - текстовый узел
        if (attributes.getTextNode() != null && attributes.getTextNode().getNodeType() == 3) {
            // The endpoint is replaced on each call, so any earlier endpoint text is dropped.
            shape.setEndpoint(new EmrTextObject());
            shape.getEndpoint().setStringBuffer(attributes.getTextNode().getText());
        }
    }
}
