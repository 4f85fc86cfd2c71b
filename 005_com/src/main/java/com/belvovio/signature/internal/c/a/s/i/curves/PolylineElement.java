package com.belvovio.signature.internal.c.a.s.i.curves;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

/**
 * Implements simple polyline shape
 */
public class PolylineElement extends GraphicsElement implements ShapeVisitor, NodeSource {
    private Color2 mode = Color2.Black;
    private GenericList<PointF> points = new GenericList<PointF>();

    /**
     * Initializes a new instance of the PolylineElement
     */
    public PolylineElement() {
    }

    /**
     * Initializes a new instance of the PolylineElement
     *
     * @param mode Rendering mode
     */
    public PolylineElement(Color2 mode) {
        this.mode = mode;
    }

    /**
     * Initializes a new instance of the PolylineElement
     *
     * @param p The input points.
     */
    public PolylineElement(float[] p) {
        // Reads x, y pairs; an odd trailing value is ignored. For example, [1, 2, 3, 4, 5] gives
        // (1, 2) and (3, 4).
        int n = (int) (p.length / 2);

        for (int i = 0; i < n; i++) {
            points.addItem(new PointF(p[i * 2], p[(i * 2) + 1]));
        }
    }

    /**
     * Initializes a new instance of the PolylineElement
     *
     * @param p The array of control points
     */
    public PolylineElement(PointF[] p) {
        for (PointF point : p) {
            // Copies each point so that later changes to the caller's array do not reach this
            // shape.
            points.addItem(point.copy());
        }
    }

    /**
     * Gets the control points
     */
    public final GenericList<PointF> getPoints() {
        return points;
    }

    /**
     * Invokes the visitor with specified instance.
     *
     * @param visitor The input visitor to invoke.
     */
    @Override
    public void accept(GeometryVisitor visitor) {
        visitor.visitGroup(this);
    }

    /**
     * Transforms the control points with the given matrix.
     *
     * @param matrix The transformation matrix.
     */
    @Override
    public final void visit(Matrix matrix) {
        PointF[] renderPts = (PointF[]) (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.elementType(PointF.class), points.size()));
        for (int i = 0; i < points.size(); i++) {
            points.get_Item(i).copyTo(renderPts[i]);
        }

        // Transforms the temporary array in place; the results are then written back as copies.
        matrix.transformPoints(renderPts);

        for (int i = 0; i < renderPts.length; i++) {
            points.set_Item(i, renderPts[i].copy());
        }
    }

    /**
     * Clone graphical element
     *
     * @return cloned graphical element
     */
    @Override
    public final GraphicsElement copy() {
        // The mode is shared with the clone; the point list is rebuilt with new instances.
        PolylineElement cloned = new PolylineElement(mode);
        for (int i = 0; i < points.size(); i++) {
            PointF p = points.get_Item(i).copy();
            cloned.points.addItem(new PointF(p.getX(), p.getY()));
        }

        return cloned;
    }
}
