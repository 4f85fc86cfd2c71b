/*
 * Adds an arc-family shape to the renderer's path, picking a full ellipse, a pie, a closed arc
 * slice or an open arc by kind values 0 to 3; any other kind adds nothing. The bounding rectangle
 * comes from the shape's matrix, and when the shape is not in absolute coordinates it is first
 * shifted by the world transform's translation. The closed slice goes through drawArcSlice, which
 * wraps the arc in the transform-invalidate and finish-group calls that GroupHandler also makes
 * around its children.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.core.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.RectConverter;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.ArcShape;
import com.belvovio.signature.internal.core.graphics.imaging.internal.layout.RenderContext;

/**
 * Specialized handler for Arc node.
 */
public class ArcHandler extends ShapeRenderer {
    @Override
    protected void renderShapeBody(RenderContext context, ObjectNode node) {
        ArcShape arc = TypeHelper.<ArcShape>cast(node, ArcShape.class);
        if (arc == null) {
            return;
        }
        RectangleF nodeRect = arc.getMatrix().copy();

        // relative coordinates are offset by the current position
        if (!arc.getAbsoluteCoordinates()) {
            // Only the origin moves and width and height stay; for example x 10 with a world dx of
            // 100 becomes 110.
            nodeRect.setX(nodeRect.getX() + context.getRenderer().getDrawingState().getWorldTransform().getDx());
            nodeRect.setY(nodeRect.getY() + context.getRenderer().getDrawingState().getWorldTransform().getDy());
        }

        switch (arc.getKind()) {
            case 0:
                context.getRenderer().addEllipse(RectConverter.toRectangleF(nodeRect.copy()).toNative());
                break;
            case 1:
                // Kind 1 turns the stored start back with 360 minus it and sweeps to the end:
                // stored 330 and end 90 give start 30 and sweep 60.
                context.getRenderer().addPie(RectConverter.toRectangleF(nodeRect.copy()).toNative(),
                        360.0f - arc.getStartAngle(), arc.getEndAngle()
                                - (360.0f - arc.getStartAngle()));
                break;
            case 2:
                // The importer stores the start angle as 360 minus it, so minus both angles is the
                // span less a full turn when the start is below the end; that turn is taken back:
                // start 30 (stored 330) and end 90 give -420, then -60.
                float sweep = -arc.getEndAngle() - arc.getStartAngle();
                drawArcSlice(context, nodeRect.copy(), arc.getStartAngle(), sweep < -360.0f ? sweep + 360.0f : sweep);
                break;
            case 3:
                // Kind 3 passes the stored start unchanged and the negated end as the sweep, so an
                // end of 90 becomes a sweep of -90.
                context.getRenderer().addArc(RectConverter.toRectangleF(nodeRect.copy()).toNative(),
                        arc.getStartAngle(), -arc.getEndAngle());
                break;
        }
    }

    /**
     * The arc is followed by closeFigure and finishGroup, so the slice is closed and finished on
     * its own, with the combined transform invalidated before it and the base transform after.
     */
    private static void drawArcSlice(RenderContext context, RectangleF rect, float startAngle, float sweepAngle) {
        context.getRenderer().invalidateCombinedTransform();
        context.getRenderer().addArc(RectConverter.toRectangleF(rect.copy()).toNative(), startAngle, sweepAngle);
        context.getRenderer().closeFigure();
        context.getRenderer().finishGroup();
        context.getRenderer().invalidateBaseTransform();
    }
}
