/*
 * Draws a dimension-line shape. renderShapeBody clears the context's active flag. onAfterChildren
 * then rotates and translates the renderer transform relative to the shape's points and font
 * height, and draws the measured line between point1 and point2 with its start and end markers. It
 * also draws a guide line through each endpoint. Finally it sets the active flag back to true
 * before handing over to the base class.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.QuadPointShape;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.c.a.i.internal.graphics.PointConverter;
import com.belvovio.signature.internal.text.layout.RenderContext;
import com.belvovio.signature.internal.opendocument.formulas.ShapeUtils;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.types.TypeHelper;

public class DimensionPainter extends ShapeRenderer {
    @Override
    protected void renderShapeBody(RenderContext context, ObjectNode node) {
        context.setActive(false);
    }

    @Override
    protected void onAfterChildren(RenderContext context, ObjectNode node) {
        // Used only when the style's measure line distance is 0.
        final float defaultDistance = 51.22F;
        QuadPointShape shape = TypeHelper.castTo(node, QuadPointShape.class);
        // For nodes that are not a QuadPointShape, the method returns without drawing, without
        // resetting the active flag and without calling the base onAfterChildren.
        if (shape == null) {
            return;
        }
        // Angles are in degrees; 0.017453292F converts them to radians
        float curAngle = 90.0F - ShapeUtils.angleBetween(shape.getPoint3().copy(), shape.getPoint4().copy());
        PointF floatingPoint = shape.getPoint1().copy();
        // Angles in the open range (0, 225) are turned by 180 degrees and the anchor moves to
        // point2. For example, 30 becomes 210 anchored at point2, while -10 stays anchored at
        // point1.
        if ((curAngle > 0.0F) && (curAngle - 90.0F < 135.0F)) {
            curAngle += 180.0F;
            shape.getPoint2().copyTo(floatingPoint);
        }
        context.getRenderer().getTransform().setRotateAngle(curAngle);
        float curAngleRad = curAngle * 0.017453292F;
        // The anchor is offset by twice the font height along the rotated direction. With an angle
        // of 0 and a height of 10, translateX becomes x + 20 and translateY stays at y.
        context.getRenderer().getTransform().setTranslateX(floatingPoint.getX() +
                (float) (shape.getStyle().getFont().getHeight() * 2) * (float) MathUtils.cos(curAngleRad));
        context.getRenderer().getTransform().setTranslateY(floatingPoint.getY() -
                (float) (shape.getStyle().getFont().getHeight() * 2) * (float) MathUtils.sin(curAngleRad));
        float distance = shape.getStyle().getMeasureLineDistance() != 0.0F ? shape.getStyle().getMeasureLineDistance()
                : defaultDistance;
        float length = ShapeUtils.distance(shape.getPoint1().copy(), shape.getPoint2().copy());
        float angle = 180.0F - ShapeUtils.angleBetween(shape.getPoint1().copy(), shape.getPoint2().copy());
        // When the line is shorter than the context font width, it is extended past point1 by
        // txtDistance and past point2 by delta. The markers are drawn at angle and angle + 180,
        // instead of angle - 180 and angle as in the other branch.
        if (length < context.getFont().getWidth()) {
            // With a font width of 100, txtDistance is 100 + 20 = 120, and delta is always 25.
            float txtDistance = context.getFont().getWidth() + 40.0F * 0.5F;
            float delta = 40.0F * 0.625F;
            float angleRad = angle * 0.017453292F;
            float arrAngelCos = (float) MathUtils.cos(angleRad);
            float arrAngle = (float) MathUtils.sin(angleRad);
            float p1X = shape.getPoint1().getX() - txtDistance * arrAngelCos;
            float p1Y = shape.getPoint1().getY() + txtDistance * arrAngle;
            float p2X = shape.getPoint2().getX() + delta * arrAngelCos;
            float p2Y = shape.getPoint2().getY() - delta * arrAngle;
            context.getRenderer()
                    .drawLine(PointConverter.toPointRecordFloat(new PointF(p1X, p1Y)).toPointRecord(),
                            PointConverter.toPointRecordFloat(new PointF(p2X, p2Y)).toPointRecord());
            ShapeUtils.drawTransformedFrame(context, angle, shape.getPoint1().copy(), shape.getStyle().getStartMarker(),
                    1.0F);
            ShapeUtils.drawTransformedFrame(context, angle + 180.0F, shape.getPoint2().copy(),
                    shape.getStyle().getEndMarker(), 1.0F);
            // The translation moves back along the line by txtDistance when the cosine (or, for y,
            // the sine) is non-negative, and by the line length otherwise.
            float dx = context.getRenderer().getTransform().getTranslateX() -
                    (arrAngelCos >= 0.0F ? txtDistance : length) * arrAngelCos;
            float dy = context.getRenderer().getTransform().getTranslateY() +
                    (arrAngle >= 0.0F ? txtDistance : length) * arrAngle;
            context.getRenderer().getTransform().setTranslateX(dx);
            context.getRenderer().getTransform().setTranslateY(dy);
        } else {
            context.getRenderer().drawLine(PointConverter.toPointRecordFloat(shape.getPoint1().copy()).toPointRecord(),
                    PointConverter.toPointRecordFloat(shape.getPoint2().copy()).toPointRecord());
            ShapeUtils.drawTransformedFrame(context, angle - 180.0F, shape.getPoint1().copy(),
                    shape.getStyle().getStartMarker(), 1.0F);
            ShapeUtils.drawTransformedFrame(context, angle, shape.getPoint2().copy(), shape.getStyle().getEndMarker(),
                    1.0F);
        }
        // Each guide runs from perpendicularLength behind its endpoint to the measure distance
        // plus that end's guide offset ahead of it, along the direction (90 - angle).
        float distance1 = distance + shape.getStyle().getStartGuide();
        float perpendicularLength = 11.820001F;
        float distance2 = distance + shape.getStyle().getEndGuide();
        // At an angle of 90, guideAngle is 0, so cos is 1 and sin is 0. Each guide is then
        // horizontal, running from x - 11.82 to x + distance.
        float guideAngle = (90.0F - angle) * 0.017453292F;
        float cos = (float) MathUtils.cos(guideAngle);
        float sin = (float) MathUtils.sin(guideAngle);
        PointF start1 = new PointF(shape.getPoint1().getX() + distance1 * cos,
                shape.getPoint1().getY() + distance1 * sin);
        PointF end1 = new PointF(shape.getPoint1().getX() - perpendicularLength * cos,
                shape.getPoint1().getY() - perpendicularLength * sin);
        PointF start2 = new PointF(shape.getPoint2().getX() + distance2 * cos,
                shape.getPoint2().getY() + distance2 * sin);
        PointF end2 = new PointF(shape.getPoint2().getX() - perpendicularLength * cos,
                shape.getPoint2().getY() - perpendicularLength * sin);
        context.getRenderer().drawLine(PointConverter.toPointRecordFloat(end1.copy()).toPointRecord(),
                PointConverter.toPointRecordFloat(start1.copy()).toPointRecord());
        context.getRenderer().drawLine(PointConverter.toPointRecordFloat(end2.copy()).toPointRecord(),
                PointConverter.toPointRecordFloat(start2.copy()).toPointRecord());
        // The flag cleared in renderShapeBody is restored before the base class continues.
        context.setActive(true);
        super.onAfterChildren(context, node);
    }
}
