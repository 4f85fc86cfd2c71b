/*
 * Draws a picture frame and limits which shape types it accepts. drawShape skips hidden frames and
 * frames with NaN geometry. It builds a flip-and-rotation matrix about the frame centre and picks
 * a geometry style. It then builds paths and draws two fill passes followed by the strokes. Both
 * constructors install a LockedShapeFlags, which getLocks returns through the base class's
 * fillable object.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class PictureShape extends DrawableShape implements ShapeFrameWrapper {
    /**
     * The picture format returned by getShapeProperties and drawn in the second fill pass of
     * drawShape.
     */
    final PictureFillFormat4 textBody = new PictureFillFormat4(this);

    PictureShape(IChartElement parentShape, ShapeState shapeState) {
        super(parentShape, shapeState);
        super.setLocks(new LockedShapeFlags());
    }

    PictureShape(IChartElement parent) {
        super(parent, new ShapeState());
        super.setLocks(new LockedShapeFlags());
    }

    ShapeState getFrameSettings() {
        return (ShapeState) super.getShape();
    }

    @Override
    void drawShape(ElementRenderer renderer, ShapeContext3 context) {
        if (getHidden())
            return;
        if (getFillSettings() != null)
            renderer.beginFill(getFillSettings());
        ShapeTransform transformation = getTransform();

        float x = transformation.getX();
        float y = transformation.getY();
        float width = transformation.getWidth();
        float height = transformation.getHeight();

        if (DoubleUtils.isNaN(x) || DoubleUtils.isNaN(y) || DoubleUtils.isNaN(width) || DoubleUtils.isNaN(height))
            return;

        // A flip scales its axis by -1 and shifts by twice the centre, which mirrors about the
        // centre: with centerX 50, x 30 maps to -30 + 100 = 70.
        Matrix matrix = new Matrix(transformation.getFlipH() == 1 ? -1 : 1, 0, 0, transformation.getFlipV() == 1 ? -1 : 1, transformation.getFlipH() == 1 ? transformation.getCenterX() * 2 : 0, transformation.getFlipV() == 1 ? transformation.getCenterY() * 2 : 0);
        // The rotation angle is negated when exactly one axis is flipped, so that the visible
        // direction of the turn is preserved after mirroring.
        if (!DoubleUtils.isNaN(transformation.getRotation()))
            matrix.rotate((transformation.getFlipH() == 1) != (transformation.getFlipV() == 1) ? -transformation.getRotation() : transformation.getRotation(), new PointF(transformation.getCenterX(), transformation.getCenterY()), 0);
        renderer.applyTransform(matrix);
        Shape2[] shapes = getChildShapes();
        ShapeGeometry shapeStyle = getShapeStyle();

        // An active state of -1 makes this frame borrow the style of the first child DrawableShape
        // whose active state is not -1. If there is none, it keeps its own style.
        if (shapeStyle.getActiveState() == -1) {
            for (int i = 0; i < shapes.length; i++) {
                DrawableShape drawableShape = TypeHelper.as(shapes[i], DrawableShape.class);
                if (drawableShape != null && drawableShape.getShapeStyle().getActiveState() != -1) {
                    shapeStyle = drawableShape.getShapeStyle();
                    break;
                }
            }
        }

        ShapeFormat3[] paths = shapeStyle.buildPaths(this, x, y, width, height);
        // The two fill passes run in order: the fill object first, then the picture format, with
        // the strokes drawn on top.
        drawFills(renderer, context, paths, transformation, this.getFillObject(), shapes);
        drawFills(renderer, context, paths, transformation, this.getShapeProperties(), shapes);
        drawStrokeLines(renderer, context, paths, transformation, shapes);
        if (getFillSettings() != null)
            renderer.endFill();
        renderer.restoreState();
    }

    @Override
    public final FillableObject getLocks() {
        return (FillableObject) super.getFillableObject();
    }

    @Override
    public int getShapeType() {
        return super.getShapeType();
    }

    @Override
    public void setShapeType(int value) {
        // Throws SdtHandler unless the value is a key of validShapeTypes. The message names the
        // value through its ShapeType enum name.
        if (!validShapeTypes.containsKey(value)) {
            throw new SdtHandler
                    (StringUtils.concatAll("Incorrect ShapeType value for PictureFrame specified: ", EnumUtils.formatEnum(ShapeType.class, value)));
        }

        super.setShapeType(value);
    }

    @Override
    public final PictureFormat getShapeProperties() {
        return this.textBody;
    }

    @Override
    ShapeFillContext getShape() {
        return getFrameSettings();
    }

    @Override
    ShapeState2 getFrameInfo() {
        return getFrameSettings();
    }

    static final Dictionary2<Integer, Integer> validShapeTypes = excludeIntegerKeys(true, 1, 96, 97, 98, 99, 100, 101, 102, 103, 104);
}
