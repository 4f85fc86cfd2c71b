/*
 * Reads the two line-end points of an element into a PointPairShape and sets its matrix to the
 * rectangle they span. The point handling matches PathImporter, but no path data or view box is
 * parsed.
 */
package com.belvovio.signature.internal.c.a.i.internal.drawing;

import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PointPairShape;
import com.belvovio.signature.internal.opendocument.formulas.SvgTransformParser;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.OdfDocument;
import com.belvovio.signature.internal.components.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.components.graphics.imaging.internal.xml.XmlAttributeNode;

public class PolylineImporter extends StyledShapeImporter {
    @Override
    protected void convertContent(OdfDocument document, ObjectNode node, XmlAttributeNode contentNode) {
        PointPairShape obj = TypeHelper.safeCast(node, PointPairShape.class);
        if (obj == null) {
            return;
        }

        if (contentNode == null) {
            return;
        }

        PointF point1 = new PointF();
        PointF point2 = new PointF();

        PointF[] point1Ref = new PointF[]{point1};
        PointF[] point2Ref = new PointF[]{point2};
        // parseLineEnds works through one-element arrays and may replace their contents, so the
        // points are taken back from slot 0.
        SvgTransformParser.parseLineEnds(contentNode.getAttributes(), point1Ref, point2Ref);

        point1 = point1Ref[0];
        point1.copyTo(point1);

        point2 = point2Ref[0];
        point2.copyTo(point2);

        // Each point is passed through copy() before it is stored on the shape.
        obj.setPoint1(point1.copy());
        obj.setPoint2(point2.copy());

        // Width and height are signed differences. For example, (50,40) to (20,100) gives x 50, y
        // 40, width -30 and height 60.
        obj.setMatrix(new RectangleF(
                obj.getPoint1().getX(),
                obj.getPoint1().getY(),
                obj.getPoint2().getX() - obj.getPoint1().getX(),
                obj.getPoint2().getY() - obj.getPoint1().getY()));
    }
}
