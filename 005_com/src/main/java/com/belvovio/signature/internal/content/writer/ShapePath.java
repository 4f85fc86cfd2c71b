/*
 * Top-level shape made of Polyline subpaths, with an optional stroke style, fill paint, transform
 * and level value. The static factories build lines, triangles, rectangles, polygons and ellipses,
 * the ellipses as four cubic Bezier arcs. During a visit, a BigDecimal2, PatternFill or ImagePaint
 * fill is turned into a ShapeGroup by ShapeFactory and drawn clipped to this path, in place of the
 * path itself. Every other case brackets the children's traversal between visitImage and endImage.
 */
package com.belvovio.signature.internal.content.writer;

import com.belvovio.signature.internal.engine.core.drawing.graphics.common.geometry.Brush2;
import com.belvovio.signature.internal.engine.core.drawing.graphics.common.geometry.PointF;
import com.belvovio.signature.internal.engine.core.drawing.graphics.common.geometry.RectF;
import com.belvovio.signature.internal.engine.core.drawing.graphics.common.geometry.paint.BaseGraphics;
import com.belvovio.signature.internal.engine.core.drawing.graphics.common.geometry.paint.BigDecimal2;

public class ShapePath extends ShapeBase implements Node2 {
    private StrokeStyle strokeStyle;
    private Brush2 fillPaint;
    private BaseGraphics transform;
    private ShapePath parent;
    private int level = 0;

    public ShapePath() {
    }

    public ShapePath(StrokeStyle streamStrokeStyle) {
        strokeStyle = streamStrokeStyle;
    }

    /**
     * Builds a closed subpath that starts at r's location and then goes right-top, right-bottom,
     * left-bottom, the same layout as ofRectangle.
     */
    public ShapePath(RectF r) {
        Polyline pl = new Polyline(r.getLocation());
        pl.setClosed(true);
        addNode((PathNode)pl);
        pl.addNode(new PointList(new float[]{r.getRight(), r.getTop(), r.getRight(), r.getBottom(), r.getLeft(), r.getBottom()}));
    }

    public StrokeStyle getStrokeStyle() {
        return strokeStyle;
    }

    public void setStrokeStyle(StrokeStyle streamStrokeStyle) {
        strokeStyle = streamStrokeStyle;
    }

    public Brush2 getFillPaint() {
        return fillPaint;
    }

    public void setFillPaint(Brush2 paint) {
        fillPaint = paint;
    }

    @Override
    public BaseGraphics getTransform() {
        return transform;
    }

    public void setTransform(BaseGraphics transform) {
        this.transform = transform;
    }

    @Override
    public ShapePath getParent() {
        return parent;
    }

    @Override
    public boolean hasStrokeStyle() {
        return getStrokeStyle() != null;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int value) {
        level = value;
    }

    @Override
    public void accept(OperationVisitor visitor) throws Exception {
        // Marker visitors, and Filter visitors that are enabled, skip the fill expansion and see
        // the path through visitImage even when its fill is a pattern or an image.
        if (isVisitable(visitor)) {
            Brush2 fill = getFillPaint();
            // These fills are expanded into their own shape group, bounded by this path
            if (fill != null && (fill instanceof BigDecimal2 || fill instanceof PatternFill || fill instanceof ImagePaint)) {
                ShapeGroup target;
                if (fill instanceof BigDecimal2) {
                    BigDecimal2 strokePaint = (BigDecimal2)fill;
                    target = ShapeFactory.fromPaint(strokePaint);
                }else if (fill instanceof PatternFill) {
                    PatternFill pattern = (PatternFill)fill;
                    target = ShapeFactory.fromPattern(pattern);
                } else {
                    ImagePaint imagePaint = (ImagePaint)fill;
                    target = ShapeFactory.fromImage(imagePaint);
                }

                // The path becomes the clip of a wrapper group, and the fill group takes this
                // path's transform. On this branch, visitImage, endImage and the child traversal
                // are not called for this path; it takes part only as the clip.
                ShapeGroup marker = new ShapeGroup();
                marker.setClip(this);
                target.setTransform(getTransform());
                marker.addNode((PathNode)target);
                marker.accept(visitor);
            } else {
                visitor.visitImage(this);
                super.accept(visitor);
                visitor.endImage(this);
            }

        } else {
            visitor.visitImage(this);
            super.accept(visitor);
            visitor.endImage(this);
        }
    }

    public static ShapePath ofLine(PointF point1, PointF point2) {
        ShapePath shape = new ShapePath();
        Polyline shapeShading = new Polyline(point1);
        shape.addNode((PathNode)shapeShading);
        // Open path with a single line target after the start point.
        shapeShading.addNode(new PointList(new float[]{point2.getX(), point2.getY()}));
        return shape;
    }

    public static ShapePath ofCurve(PointF point1, PointF point2, PointF point3) {
        ShapePath shape = new ShapePath();
        Polyline shapeShading = new Polyline(point1);
        // Closed triangle: the point list ends back at point1, and the polyline is also flagged
        // closed.
        shapeShading.setClosed(true);
        shape.addNode((PathNode)shapeShading);
        shapeShading.addNode(new PointList(new float[]{point2.getX(), point2.getY(), point3.getX(), point3.getY(), point1.getX(), point1.getY()}));
        return shape;
    }

    public static ShapePath ofEllipse(RectF rf) {
        // Offset of the Bezier control points as a fraction of the full width and height
        float kappa = 0.2761424F;
        ShapePath res = new ShapePath();
        Polyline pl = new Polyline(rf.getLocation());
        pl.setClosed(true);
        res.addNode((PathNode)pl);
        // k holds the control-point offsets and c the centre: for a 100x60 rectangle at 0,0, k is
        // about (27.6, 16.6) and c is (50, 30).
        PointF k = new PointF(rf.getWidth() * kappa, rf.getHeight() * kappa);
        PointF c = new PointF(rf.getLeft() + rf.getWidth() / 2.0F, rf.getTop() + rf.getHeight() / 2.0F);
        PointF[] p = new PointF[13];

        int i;
        for(i = 0; i < 13; ++i) {
            p[i] = new PointF();
        }

        // The 13 points run left-middle, top-middle, right-middle, bottom-middle and back to
        // left-middle, with two control points between each pair; p[0] and p[12] are equal, so the
        // fourth arc closes the loop.
        p[0].setX(rf.getLeft());
        p[1].setX(rf.getLeft());
        p[11].setX(rf.getLeft());
        p[12].setX(rf.getLeft());
        p[5].setX(rf.getRight());
        p[6].setX(rf.getRight());
        p[7].setX(rf.getRight());
        p[2].setX(c.getX() - k.getX());
        p[10].setX(c.getX() - k.getX());
        p[4].setX(c.getX() + k.getX());
        p[8].setX(c.getX() + k.getX());
        p[3].setX(c.getX());
        p[9].setX(c.getX());
        p[2].setY(rf.getTop());
        p[3].setY(rf.getTop());
        p[4].setY(rf.getTop());
        p[8].setY(rf.getBottom());
        p[9].setY(rf.getBottom());
        p[10].setY(rf.getBottom());
        p[7].setY(c.getY() + k.getY());
        p[11].setY(c.getY() + k.getY());
        p[1].setY(c.getY() - k.getY());
        p[5].setY(c.getY() - k.getY());
        p[0].setY(c.getY());
        p[12].setY(c.getY());
        p[6].setY(c.getY());
        CurveSegments curve = new CurveSegments();

        // Four segments share their endpoints (0-3, 3-6, 6-9, 9-12) and all go into a single
        // CurveSegments node.
        for(i = 0; i < 12; i += 3) {
            ReaderOptions seg = new ReaderOptions();
            seg.setStartPoint(p[i + 0]);
            seg.setFirstControlPoint(p[i + 1]);
            seg.setSecondControlPoint(p[i + 2]);
            seg.setEndPoint(p[i + 3]);
            curve.addSegment(seg);
        }

        pl.addNode(curve);
        // The start point is reset to p[0], the left-middle point where the first arc begins,
        // replacing the rectangle location given to the constructor.
        pl.setStartPoint(p[0]);
        return res;
    }

    public static ShapePath ofRectangle(RectF r) {
        ShapePath res = new ShapePath();
        Polyline pl = new Polyline(r.getLocation());
        pl.setClosed(true);
        res.addNode((PathNode)pl);
        // Only three corners are listed; the closed flag supplies the edge back to the location.
        pl.addNode(new PointList(new float[]{r.getRight(), r.getTop(), r.getRight(), r.getBottom(), r.getLeft(), r.getBottom()}));
        return res;
    }

    public static ShapePath ofPolygon(PointF[] points, boolean closed) {
        ShapePath res = new ShapePath();
        // Delegates to Polyline.ofPoints, so fewer than two points give a lone start point at
        // (0,0).
        res.addNode((PathNode)Polyline.ofPoints(points, closed));
        return res;
    }

    private boolean isVisitable(OperationVisitor visitor) {
        return !(visitor instanceof Marker) && (!(visitor instanceof Filter) || !((Filter)visitor).isEnabled());
    }
}
