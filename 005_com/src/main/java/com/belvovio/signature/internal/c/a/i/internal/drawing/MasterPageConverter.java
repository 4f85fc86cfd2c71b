/*
 * Copies the draw:name, draw:style-name and draw:master-page-name attributes onto a
 * PageStyledShape. It extends ShapeImportTemplate directly, so no drawing style or matrix is
 * resolved first. After this step the template's applyStyle appends child pages, and the default
 * finish does nothing.
 */
package com.belvovio.signature.internal.c.a.i.internal.drawing;

import com.belvovio.signature.internal.core.graphics.imaging.internal.xml.XmlAttributeNode;
import com.belvovio.signature.internal.core.graphics.imaging.internal.util.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.OdfDocument;
import com.belvovio.signature.internal.opendocument.formulas.SvgTransformParser;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PageStyledShape;

/**
 * Поддержка преобразования мастер-страниц.
 */
public class MasterPageConverter extends ShapeImportTemplate {
    @Override
    protected void convertShape(OdfDocument odDocument, ObjectNode node, XmlAttributeNode attributes) {
        final PageStyledShape shape = TypeHelper.<PageStyledShape>castTo(node, PageStyledShape.class);
        if (shape == null)
            return;

        if (attributes == null)
            return;

        // Each value is stored as read, with no check for an empty or absent attribute.
        shape.setName(SvgTransformParser.getNodeValue(attributes.getElement(), "draw:name"));
        shape.setStyleName(SvgTransformParser.getNodeValue(attributes.getElement(), "draw:style-name"));
        shape.setMasterPageName(SvgTransformParser.getNodeValue(attributes.getElement(), "draw:master-page-name"));
    }
}
