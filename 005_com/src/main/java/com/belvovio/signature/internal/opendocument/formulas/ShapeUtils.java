/*
 * Holds geometry helpers for shape rendering. drawTransformedFrame renders a group shape into a
 * separate RenderContext. It uses a solid brush that copies the caller's selected brush colour,
 * then shifts and rotates the result before adding it to the caller's canvas. The remaining
 * methods compute the angle or distance between two points, and apply a Transform's translate,
 * rotate and skew to a matrix.
 */
package com.belvovio.signature.internal.opendocument.formulas;

import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.fileformats.emf.objects.BrushObject;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.Transform;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.GroupContainerShape;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.c.a.i.internal.graphics.PointConverter;
import com.belvovio.signature.internal.c.a.i.internal.graphicmap.GraphicTypeMap;
import com.belvovio.signature.internal.text.layout.RenderContext;
import com.belvovio.signature.internal.drawing2.SvgNode;
import com.belvovio.signature.internal.core.shared.drawing.internal.transform.TransformMatrix;

public class ShapeUtils
{
    // Horizontal size of the frame; half of it centers the frame on its location
    private static final float GS_SIZE = 11.820001f;
    /**
     * Does nothing for a null shape. The caller's selected brush goes into object slot 0, and a
     * solid-style copy of its colour goes into slot 1. Slot 1 is selected last, so the shape
     * renders with the solid brush.
     */
    public static void drawTransformedFrame(RenderContext context, float angleDegs, PointF location, GroupContainerShape shape, float scale)
    {
        if (shape == null)
            return;

        RenderContext ctx = new RenderContext();

        ctx.getCanvas().getObjectTable().setObject(0, context.getCanvas().getObjectTable().getSelectedBrush());
        ctx.getCanvas().getObjectTable().selectObject(0);

        BrushObject brush = new BrushObject();
        brush.setArgb32ColorRef(context.getCanvas().getObjectTable().getSelectedBrush().getArgb32ColorRef());
        brush.setBrushStyle(0);

        ctx.getCanvas().getObjectTable().setObject(1, brush);
        ctx.getCanvas().getObjectTable().selectObject(1);

        GraphicTypeMap.findHandler(shape).render(ctx, shape);

        SvgNode node = ctx.getCanvas().getRootNode();

        // The root node starts from a fresh matrix. It is moved so that the frame is centred
        // horizontally on location and then rotated about location itself.
        node.setTransform(new TransformMatrix());

        node.getTransform().translate(location.getX() - GS_SIZE / 2, location.getY(), 1);
        node.getTransform().rotateAt(angleDegs, PointConverter.toPointRecordFloat(location.copy()).toPointF(), 1);

        context.getCanvas().addNode(node);
    }

    /**
     * Returns degrees. Because dx is passed as atan2's first argument, the angle is measured from
     * the y axis: (0,0) to (0,1) gives 0, and (0,0) to (1,0) gives 90.
     */
    public static float angleBetween(PointF point1, PointF point2)
    {
        return (float) (180.0 * MathUtils.atan2(point2.getX() - point1.getX(), point2.getY() - point1.getY()) / Math.PI);
    }

    /**
     * Returns the Euclidean distance, for example 5 between (0,0) and (3,4).
     */
    public static float distance(PointF point1, PointF point2)
    {
        float dx = point2.getX() - point1.getX();
        float dy = point2.getY() - point1.getY();

        return (float) MathUtils.sqrt(dx * dx + dy * dy);
    }

    /**
     * Appends translate, then rotate, then shear to the existing matrix. The shear factors are the
     * tangents of the skew values, and the order of these steps affects the combined transform.
     */
    public static void applyTransform(Transform transform, TransformMatrix matrix)
    {
        matrix.translate(transform.getTranslateX(), transform.getTranslateY());
        matrix.rotate(transform.getRotateAngle());
        matrix.shear((float) MathUtils.tan(transform.getSkewX()),
                (float) MathUtils.tan(transform.getSkewY()));
    }
    
}
