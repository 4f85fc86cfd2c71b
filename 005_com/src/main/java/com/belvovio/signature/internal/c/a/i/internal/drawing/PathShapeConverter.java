package com.belvovio.signature.internal.c.a.i.internal.drawing;

import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.core.graphics.imaging.internal.xml.XmlAttributeNode;
import com.belvovio.signature.internal.core.graphics.imaging.internal.util.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.OdfDocument;
import com.belvovio.signature.internal.opendocument.formulas.PathParser;
import com.belvovio.signature.internal.opendocument.formulas.SvgTransformParser;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.GroupContainerShape;

/**
 * Поддержка преобразования путя.
 */
public class PathShapeConverter extends ShapeImportTemplate {
    @Override
    protected void convertShape(OdfDocument odDocument, ObjectNode node, XmlAttributeNode attributes) {
        final GroupContainerShape shape = TypeHelper.castTo(node, GroupContainerShape.class);
        if (shape == null)
            return;

        String data = SvgTransformParser.getNodeValue(attributes.getElement(), "svg:d");
        shape.setName(SvgTransformParser.getNodeValue(attributes.getElement(), "draw:name"));
        final RectangleF frame = RectangleF.fromRectangle(SvgTransformParser.parseViewBox(attributes.getElement())).copy();
        // Both scales divide the same fixed extent by the view box size, e.g. a view box 100 wide
        // gives scaleX of about 0.1182. A width or height of zero or less keeps the scale at 1.
        float scaleX = frame.getWidth() > 0 ? 11.820001f / frame.getWidth() : 1;
        float scaleY = frame.getHeight() > 0 ? 11.820001f / frame.getHeight() : 1;
        // The path origin is the empty point, so unlike PolylineConverter the frame location is
        // not added. This converter applies no drawing style, because it extends the template
        // directly.
        shape.setChildren(PathParser.parsePath(data, shape, scaleX, scaleY, PointF.getEmpty().copy().copy(), true));
    }
}
