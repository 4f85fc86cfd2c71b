/*
 * Fills a PathShapeBase's points from the element's point data, scaled so the view box maps onto
 * the shape's matrix set earlier by the styled import. Each axis scale is the matrix size divided
 * by the view box size, passed through MathUtils.normalize. The matrix location is the offset
 * given to parsePoints.
 */
package com.belvovio.signature.internal.c.a.i.internal.drawing;

import com.belvovio.signature.internal.core.graphics.imaging.Rectangle;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.core.graphics.imaging.internal.xml.XmlAttributeNode;
import com.belvovio.signature.internal.core.graphics.imaging.internal.xml.XmlElement;
import com.belvovio.signature.internal.core.graphics.imaging.internal.util.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.OdfDocument;
import com.belvovio.signature.internal.opendocument.formulas.SvgTransformParser;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PathShapeBase;
import com.belvovio.signature.internal.environment.MathUtils;

public class ImageSizeConverter extends StyledShapeImporter {
    @Override
    protected void convertContent(OdfDocument odDocument, ObjectNode node, XmlAttributeNode attributes) {
        PathShapeBase shape = TypeHelper.castTo(node, PathShapeBase.class);
        if (shape == null)
            return;

        if (attributes == null)
            return;

        XmlElement element = attributes.getElement();
        Rectangle viewBox = SvgTransformParser.parseViewBox(element).copy();
        double scaleX = 1;
        double scaleY = 1;
        RectangleF matrix = shape.getMatrix();

        // A view box with zero or negative width keeps scaleX at 1. For example, a matrix 200 wide
        // over a view box 100 wide gives 2 before normalize.
        if (viewBox.getWidth() > 0)
            scaleX = MathUtils.normalize(matrix.getWidth() / viewBox.getWidth());
        if (viewBox.getHeight() > 0)
            scaleY = MathUtils.normalize(matrix.getHeight() / viewBox.getHeight());

        // Both scales are narrowed to float for parsePoints.
        shape.setPoints(SvgTransformParser.parsePoints(element, (float) scaleX, (float) scaleY, matrix.toPoint()));
    }
}
