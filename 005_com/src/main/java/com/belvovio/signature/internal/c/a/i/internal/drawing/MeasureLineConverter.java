/*
 * Builds a measure line from its two ends. The parsed line ends become points 3 and 4, and points
 * 1 and 2 are the same ends shifted sideways by a distance taken from the style. The matrix is
 * then sized to the shifted line's length and the style's font height. Both the offset and the
 * height read shape.getStyle(), so this relies on the style the styled import sets first.
 */
package com.belvovio.signature.internal.c.a.i.internal.drawing;

import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.core.graphics.imaging.internal.xml.XmlAttributeNode;
import com.belvovio.signature.internal.core.graphics.imaging.internal.util.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.OdfDocument;
import com.belvovio.signature.internal.opendocument.formulas.ShapeUtils;
import com.belvovio.signature.internal.opendocument.formulas.SvgTransformParser;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.QuadPointShape;
import com.belvovio.signature.internal.environment.MathUtils;

/**
 * Поддержка преобразования измерительной линии.
 */
public class MeasureLineConverter extends StyledShapeImporter {
    @Override
    protected void convertContent(OdfDocument odDocument, ObjectNode node, XmlAttributeNode attributes) {
        QuadPointShape shape = TypeHelper.castTo(node, QuadPointShape.class);
        if (shape == null)
            return;

        if (attributes == null)
            return;

        // These one-element arrays serve as out parameters that parseLineEnds fills.
        PointF[] start = new PointF[]{null};
        PointF[] end = new PointF[]{null};

        SvgTransformParser.parseLineEnds(attributes.getElement(), start, end);
        PointF startPoint = start[0];
        PointF endPoint = end[0];


        shape.setPoint3(startPoint);
        shape.setPoint4(endPoint);

        // Points 3 and 4 must be set first, because adjustEndpoints offsets from them.
        adjustEndpoints(ShapeUtils.angleBetween(startPoint, endPoint), shape);
        float width = ShapeUtils.distance(shape.getPoint1(), shape.getPoint2());

        shape.setMatrix(new RectangleF(0, 0, width, shape.getStyle().getFont().getHeight()));
    }

    private void adjustEndpoints(float direction, QuadPointShape shape) {
        float measureLineDistance = 31.520002f;
        // The offset is 31.520002, plus any non-zero measure line distance, plus the larger of the
        // two guides. For example, distance 10 with guides 5 and 8 gives 49.520002.
        float distance = (shape.getStyle().getMeasureLineDistance() != 0
                ? shape.getStyle().getMeasureLineDistance() + measureLineDistance
                : measureLineDistance) + (shape.getStyle().getEndGuide() > shape.getStyle().getStartGuide()
                ? shape.getStyle().getEndGuide()
                : shape.getStyle().getStartGuide());
        // градусы в радианы
        float angle = (direction - 90) * 0.017453292f;
        // Both ends move by the same dx and dy, so the shifted line keeps its length. At direction
        // 90 the angle is 0, which gives dx 0 and dy equal to the full distance.
        float dx = (float) MathUtils.sin(angle) * distance;
        float dy = (float) MathUtils.cos(angle) * distance;
        PointF start = new PointF(shape.getPoint3().getX() - dx, shape.getPoint3().getY() - dy);
        PointF end = new PointF(shape.getPoint4().getX() - dx, shape.getPoint4().getY() - dy);

        shape.setPoint1(start);
        shape.setPoint2(end);
    }
}
