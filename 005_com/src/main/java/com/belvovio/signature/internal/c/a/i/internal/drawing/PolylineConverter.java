/*
 * Reads path data and style names into a StyledDataShape, then turns the svg:d data into child
 * shapes with PathParser. The data is scaled from the view box into the shape's matrix, which the
 * styled import set earlier. It is also offset by the matrix location.
 */
package com.belvovio.signature.internal.c.a.i.internal.drawing;

import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.core.graphics.imaging.Rectangle;
import com.belvovio.signature.internal.core.graphics.imaging.internal.xml.XmlAttributeNode;
import com.belvovio.signature.internal.core.graphics.imaging.internal.util.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.OdfDocument;
import com.belvovio.signature.internal.opendocument.formulas.PathParser;
import com.belvovio.signature.internal.opendocument.formulas.SvgTransformParser;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.StyledDataShape;

/**
 * Поддержка преобразования фигуры, заданной данными пути.
 */
public class PolylineConverter extends StyledShapeImporter {
    @Override
    protected void convertContent(OdfDocument odDocument, ObjectNode node, XmlAttributeNode attributes) {
        StyledDataShape shape = TypeHelper.castTo(node, StyledDataShape.class);
        if (shape == null)
            return;

        if (attributes == null)
            return;

        shape.setData(SvgTransformParser.getNodeValue(attributes.getElement(), "svg:d"));
        // These names are stored on the shape as plain strings, separate from the style that
        // StyledShapeImporter already resolved from them.
        shape.setStyleName(SvgTransformParser.getNodeValue(attributes.getElement(), "draw:style-name"));
        shape.setLayer(SvgTransformParser.getNodeValue(attributes.getElement(), "draw:layer"));
        shape.setTextStyleName(SvgTransformParser.getNodeValue(attributes.getElement(), "draw:text-style-name"));

        Rectangle viewBox = SvgTransformParser.parseViewBox(attributes.getElement());
        double scaleX = 1;
        double scaleY = 1;
        // Each scale maps view box units to matrix units. For example, a 400-wide matrix over a
        // 100-wide view box gives scaleX 4. A size of zero or less leaves that axis at 1, and
        // unlike ImageSizeConverter, no normalize step is applied.
        if (viewBox.getWidth() > 0)
            scaleX = (double) shape.getMatrix().getWidth() / viewBox.getWidth();
        if (viewBox.getHeight() > 0)
            scaleY = (double) shape.getMatrix().getHeight() / viewBox.getHeight();

        PointF location = shape.getMatrix().toPoint();
        shape.setChildren(PathParser.parsePath(shape.getData(), shape, scaleX, scaleY, location.copy(), true));
    }
}
