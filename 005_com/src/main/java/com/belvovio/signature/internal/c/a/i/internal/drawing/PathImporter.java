/*
 * Builds a ShapeGroupWithPoints from an svg:d path element. The two line-end points read from the
 * attributes define the shape's frame, and the view box gives the scale from path units to that
 * frame. PathParser then turns the path data into child shapes.
 */
package com.belvovio.signature.internal.c.a.i.internal.drawing;

import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.components.graphics.imaging.Rectangle;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.ShapeGroupWithPoints;
import com.belvovio.signature.internal.components.graphics.imaging.internal.environment.MathHelper;
import com.belvovio.signature.internal.opendocument.formulas.PathParser;
import com.belvovio.signature.internal.opendocument.formulas.SvgTransformParser;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.OdfDocument;
import com.belvovio.signature.internal.components.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.components.graphics.imaging.internal.xml.XmlAttributeNode;

public class PathImporter extends StyledShapeImporter {
	@Override
	protected void convertContent(OdfDocument document, ObjectNode node, XmlAttributeNode contentNode) {
		ShapeGroupWithPoints obj = TypeHelper.safeCast(node, ShapeGroupWithPoints.class);
		if (obj == null) {
			return;
		}

		if (contentNode == null) {
			return;
		}

		String pathData = SvgTransformParser.getAttributeValue(contentNode.getAttributes(), "svg:d");

		PointF point1 = new PointF();
		PointF point2 = new PointF();
		PointF[] point1Ref = new PointF[]{point1};
		PointF[] point2Ref = new PointF[]{point2};
		// parseLineEnds may replace the objects in the one-element arrays, so the points are read
		// back from slot 0 afterwards.
		SvgTransformParser.parseLineEnds(contentNode.getAttributes(), point1Ref, point2Ref);

		point1 = point1Ref[0];
		point1.copyTo(point1);

		point2 = point2Ref[0];
		point2.copyTo(point2);

		obj.setPoint1(point1.copy());
		obj.setPoint2(point2.copy());

		// The frame runs from point1 to point2, so reversed points give a negative size. For
		// example, (10,20) to (110,70) gives x 10, y 20, width 100 and height 50.
		obj.setMatrix(new RectangleF(
				obj.getPoint1().getX(),
				obj.getPoint1().getY(),
				obj.getPoint2().getX() - obj.getPoint1().getX(),
				obj.getPoint2().getY() - obj.getPoint1().getY()));

		Rectangle viewBox = SvgTransformParser.parseViewBox(contentNode.getAttributes()).copy();

		double scaleX = 1;
		double scaleY = 1;

		if (viewBox.getWidth() > 0) {
			// The frame-to-view-box ratio goes through MathHelper.round; a frame width of 100 over
			// a view-box width of 50 gives 2. A view-box size of zero or less keeps the scale at
			// 1.
			scaleX = MathHelper.round(obj.getMatrix().getWidth() / viewBox.getWidth());
		}

		if (viewBox.getHeight() > 0) {
			scaleY = MathHelper.round(obj.getMatrix().getHeight() / viewBox.getHeight());
		}

		// Unlike EnhancedGeometryImporter, this call passes a zero offset and true as its last
		// argument.
		obj.setShapes(PathParser.parsePath(pathData, obj, scaleX, scaleY, PointF.getEmpty().copy().copy(), true));
		if (obj.getShapes().length > 0) {
			// Only the first parsed shape is flagged as using absolute coordinates, and an empty
			// result is left as it is.
			obj.getShapes()[0].setAbsoluteCoordinates(true);
		}
	}
}
