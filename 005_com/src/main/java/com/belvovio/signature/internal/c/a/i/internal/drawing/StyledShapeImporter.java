/*
 * Resolves a shape's drawing style before handing the node to a subclass's convertContent. It
 * gathers the named graphic and text styles from the document and builds the shape's style against
 * the current page layout. It also attaches any start and end markers, applies any draw:transform
 * and sets the matrix from the element. The new style then becomes the document's page layout
 * while child nodes are appended, and finish puts back the saved layout.
 */
package com.belvovio.signature.internal.c.a.i.internal.drawing;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.DrawingStyle;
import com.belvovio.signature.internal.core.graphics.imaging.internal.xml.XmlAttributeNode;
import com.belvovio.signature.internal.core.graphics.imaging.internal.collections.XmlAttributeCollection;
import com.belvovio.signature.internal.core.graphics.imaging.internal.util.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.OdfDocument;
import com.belvovio.signature.internal.opendocument.formulas.OdStyleConverter;
import com.belvovio.signature.internal.opendocument.formulas.SvgTransformParser;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.ShapeBase;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.StubShape;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.graphics.imaging.system.collections.Generic.ObjectList;

/**
 * Базовый класс для стилизированных конвертеров.
 */
abstract class StyledShapeImporter extends ShapeImportTemplate {
    /**
     * Holds a duplicate of the page layout as it stood before this shape replaced it, or null if
     * none was set. Finish writes it back.
     */
    private DrawingStyle savedStyle;

    @Override
    protected void convertShape(OdfDocument odDocument, ObjectNode node, XmlAttributeNode attributes) {
        ShapeBase shape = TypeHelper.castTo(node, ShapeBase.class);
        if (shape == null)
            return;

        if (attributes == null)
            return;

        String style = SvgTransformParser.getNodeValue(attributes.getElement(), "draw:style-name");
        String textStyle = SvgTransformParser.getNodeValue(attributes.getElement(), "draw:text-style-name");
        if (StringHelper.isNullOrEmpty(textStyle))
            textStyle = SvgTransformParser.getNodeValue(attributes.getElement(), "text:style-name");

        ObjectList styles = new ObjectList();
        if (!StringHelper.isNullOrEmpty(style)) {
            // StubShape shapes collect their graphic style with kind 2 instead of 0. The text
            // style always uses kind 1.
            if (TypeHelper.isOfType(shape, StubShape.class))
                odDocument.collectStyle(style, styles, 2);
            else
                odDocument.collectStyle(style, styles, 0);
        }
        if (!StringHelper.isNullOrEmpty(textStyle))
            odDocument.collectStyle(textStyle, styles, 1);

        // Saved before setPageLayout below replaces it, so finish can restore the layout that was
        // in effect before this shape.
        savedStyle = odDocument.getPageLayout() == null
                ? null
                : odDocument.getPageLayout().duplicate();

        shape.setStyle(OdStyleConverter.applyStyles(styles, odDocument.getPageLayout(), odDocument));

        // Marker names come from the collected styles, not from the element's own attributes.
        String markerEnd = SvgTransformParser.getAttributeValue((XmlAttributeCollection) styles, "draw:marker-end");
        String markerStart = SvgTransformParser.getAttributeValue((XmlAttributeCollection) styles, "draw:marker-start");
        if (!StringHelper.isNullOrEmpty(markerEnd))
            shape.getStyle().setEndMarker(odDocument.getPageByName(markerEnd));

        if (!StringHelper.isNullOrEmpty(markerStart))
            shape.getStyle().setStartMarker(odDocument.getPageByName(markerStart));

        String transform = SvgTransformParser.getNodeValue(attributes.getElement(), "draw:transform");
        // The transform is applied in place to the transform object of the style just created.
        if (!StringHelper.isNullOrEmpty(transform))
            SvgTransformParser.applyTransform(transform, shape.getStyle().getTransform());

        // From here until finish, the document's page layout is this shape's style.
        odDocument.setPageLayout(shape.getStyle());

        shape.setMatrix(SvgTransformParser.parseRectangle(attributes.getElement()));

        // Subclasses run last, so they can read the style and matrix set above.
        convertContent(odDocument, node, attributes);
    }

    protected abstract void convertContent(OdfDocument odDocument, ObjectNode node, XmlAttributeNode attributes);

    @Override
    protected void finish(OdfDocument odDocument, ObjectNode node, XmlAttributeNode attributes) {
        finishStyle(odDocument, node, attributes);
        // FinishStyle runs before the saved layout is restored, so it still sees this shape's
        // style as the page layout.
        odDocument.setPageLayout(savedStyle);
    }

    protected void finishStyle(OdfDocument odDocument, ObjectNode node, XmlAttributeNode attributes) {
    }
}
