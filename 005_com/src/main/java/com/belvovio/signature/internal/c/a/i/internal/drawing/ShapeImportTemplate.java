/*
 * Defines a fixed three-step import of one shape node. First a subclass converts the node's own
 * attributes. Then the document appends the child nodes under it. Last, a finishing hook runs.
 */
package com.belvovio.signature.internal.c.a.i.internal.drawing;

import com.belvovio.signature.internal.core.graphics.imaging.internal.xml.XmlAttributeNode;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.OdfDocument;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;

/**
 * Шаблон для импорта фигур.
 */
public abstract class ShapeImportTemplate {

    public void importShape(OdfDocument odDocument, ObjectNode node, XmlAttributeNode attributes) {
        // Conversion runs before applyStyle, and finish runs last. State changed in convertShape
        // therefore stays in place while child nodes are appended, and it can be restored in
        // finish.
        convertShape(odDocument, node, attributes);
        applyStyle(odDocument, node, attributes);
        finish(odDocument, node, attributes);
    }

    protected void applyStyle(OdfDocument odDocument, ObjectNode node, XmlAttributeNode attributes) {
        odDocument.appendPages(attributes.getChildNodes(), node.getChildren(), node);
    }

    protected abstract void convertShape(OdfDocument odDocument, ObjectNode node, XmlAttributeNode attributes);

    protected void finish(OdfDocument odDocument, ObjectNode node, XmlAttributeNode attributes) {
    }
}
