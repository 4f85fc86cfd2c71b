/*
 * Works out the axis-aligned box that encloses a drawn shape once rotation and line thickness are
 * taken into account. calculateBounds follows one of two paths. Shapes with custom geometry,
 * effects or certain strokes are measured from their clip group, clamped and merged with their
 * rotated frame. Other shapes take their frame and grow it by the stroke or border widths. In both
 * paths the four packed corner points are scanned for their minimum and maximum. Points are longs
 * that hold two floats: X comes from the low 32 bits through Float.intBitsToFloat, and Y is read
 * with Metrics.getY.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BoundsMeasurer;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.LineStyleHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PageSizeUtil;

/**
 * These four fields hold the running extremes during the corner scan in calculateBounds.
 */
final class ShapeBoundsCalculator {
    private float minX;
    private float maxX;
    private float minY;
    private float maxY;

    /**
     * The result's X and Y are the smallest corner coordinates, and its width and height are the
     * spans between the smallest and largest corners.
     */
    static EmfPlusPoint calculateBounds(ShapeWrapper shape, ClipGroup clipGroup) throws Exception {
        EmfPlusPoint bounds;
        long[] points;
        ShapeBoundsCalculator bounder = new ShapeBoundsCalculator();
        if (ShapeBoundsCalculator.needsFullBounds(shape.getShape())) {
            bounds = new BoundsMeasurer().measure(clipGroup);
            // Clamp the measured size to 1584 in each dimension.
            if (bounds.getWidth() > 1584.0f || bounds.getHeight() > 1584.0f) {
                float newWidth = bounds.getWidth() > 1584.0f ? 1584.0f : bounds.getWidth();
                float newHeight = bounds.getHeight() > 1584.0f ? 1584.0f : bounds.getHeight();
                bounds = new EmfPlusPoint(bounds.getX(), bounds.getY(), newWidth, newHeight);
            }
            // Moves the measured box so that the clip group's origin becomes (0,0). For an origin
            // offset of (10,20), a box at (15,25) ends up at (5,5).
            if (clipGroup.getOrigin() != null) {
                Matrix matrix = new Matrix(1.0f, 0.0f, 0.0f, 1.0f, -clipGroup.getOrigin().getOffsetX(), -clipGroup.getOrigin().getOffsetY());
                bounds = matrix.transformRect(bounds);
            }
            long[] coordinates = new long[0];
            // A drawing shape with fixed bounds skips this step, so coordinates stays empty and
            // the measured box is used as it is.
            if (!(shape.getShape() instanceof DrawingShape) || !((DrawingShape)shape.getShape()).hasFixedBounds()) {
                coordinates = Adapters.toPoints(ShapeBoundsCalculator.getDefaultBounds(shape));
                ShapeBoundsCalculator.transformPoints(shape, coordinates);
            }
            if (coordinates.length != 0) {
                // An empty measurement falls back to the frame size; otherwise the rotated frame
                // corners are merged into it.
                bounds = EmfPlusPoint.areEqual(bounds, EmfPlusPoint.EMPTY) ? ShapeBoundsCalculator.getDefaultBounds(shape) : Adapters.union(bounds, Adapters.getBounds(coordinates));
            }
            // These points have already been transformed, so the shared transform below is skipped
            // for this path.
            points = Adapters.toPoints(bounds);
        } else {
            bounds = ShapeBoundsCalculator.getDefaultBounds(shape);
            // This cast assumes the shape is a DrawingShape; this branch is reached only when
            // needsFullBounds is false.
            DrawingShape dShape = (DrawingShape)shape.getShape();
            float left = bounds.getLeft();
            float top = bounds.getTop();
            float right = bounds.getRight();
            float bottom = bounds.getBottom();
            float lt = 0.0f;
            float rt = 0.0f;
            float lb = 0.0f;
            float rb = 0.0f;
            ShapeStyleAdapter style = dShape.getStroke();
            boolean withBorder = ShapeUtils.hasBorder(dShape);
            if (dShape.getStroked()) {
                float border = (float)style.getWeight();
                // Wrap type 2 under the WW8-like shape layout option always uses a fixed 0.25
                // stroke, whatever the line weight is.
                if (dShape.getWrapType() == 2 && dShape.getDocument().getLayoutSettings().compatibilityOptions.getShapeLayoutLikeWW8()) {
                    border = 0.25f;
                }
                lt = border;
                rt = border;
                lb = border;
                rb = border;
            } else if (withBorder) {
                BorderCollection borders = dShape.getFormat().getBorders();
                // Border indices map as 3 to top, 1 to left, 2 to right and 0 to bottom; a hidden
                // border adds no width.
                BorderAttribute top2 = borders.getBorder(3);
                BorderAttribute left2 = borders.getBorder(1);
                BorderAttribute right2 = borders.getBorder(2);
                BorderAttribute bottom2 = borders.getBorder(0);
                lt = top2.isVisible() ? top2.getBorderWidth() : 0.0f;
                lb = bottom2.isVisible() ? bottom2.getBorderWidth() : 0.0f;
                rt = left2.isVisible() ? left2.getBorderWidth() : 0.0f;
                rb = right2.isVisible() ? right2.getBorderWidth() : 0.0f;
            } else if (bounds.getWidth() == 0.0f && bounds.getHeight() != 0.0f || bounds.getWidth() != 0.0f && bounds.getHeight() == 0.0f) {
                lt = lb = rt = rb = 0.75f;
            }
            // Stroke widths are split in half around the outline, and border widths are added in
            // full. Example: a stroke weight of 2 without a border moves left by 2 * 0.5 = 1.
            float p1 = withBorder ? 1.0f : 0.5f;
            left -= rt * p1;
            top -= lt * p1;
            right += rb * p1;
            bottom += lb * p1;
            // Corner order is top-left, top-right, bottom-right, bottom-left; transformPoints
            // relies on index 0 and index 2 being opposite corners.
            points = new long[4];
            points[0] = Metrics.toPoint(left, top);
            points[1] = Metrics.toPoint(right, top);
            points[2] = Metrics.toPoint(right, bottom);
            points[3] = Metrics.toPoint(left, bottom);
        }
        long[] corners = points;
        if (!ShapeBoundsCalculator.needsFullBounds(shape.getShape())) {
            ShapeBoundsCalculator.transformPoints(shape, corners);
        }
        // The extremes start from corner 0, so the else-if in the loop is enough: one value cannot
        // be both below the minimum and above the maximum.
        bounder.minX = Float.intBitsToFloat((int)corners[0]);
        bounder.minY = Metrics.getY(corners[0]);
        bounder.maxX = bounder.minX;
        bounder.maxY = bounder.minY;
        for (int i = 0; i < 4; ++i) {
            long corner = corners[i];
            if (Float.intBitsToFloat((int)corner) < bounder.minX) {
                bounder.minX = Float.intBitsToFloat((int)corner);
            } else if (Float.intBitsToFloat((int)corner) > bounder.maxX) {
                bounder.maxX = Float.intBitsToFloat((int)corner);
            }
            if (Metrics.getY(corner) < bounder.minY) {
                bounder.minY = Metrics.getY(corner);
                continue;
            }
            if (Metrics.getY(corner) <= bounder.maxY) continue;
            bounder.maxY = Metrics.getY(corner);
        }
        return new EmfPlusPoint(bounder.minX, bounder.minY, bounder.maxX - bounder.minX, bounder.maxY - bounder.minY);
    }

    private static boolean needsFullBounds(ShapeBase shape) {
        // True for shapes whose drawn area can go past the frame: an unknown shape type (-1),
        // custom geometry, an effect extent, extrusion, a shadow, a stroke whose line style needs
        // extended bounds, or WordArt.
        return shape.getShapeType() == -1 || shape.usesCustomGeometry() || shape.usesEffectExtent() || Adapters.tryCast(shape, DrawingShape.class) != null && (((DrawingShape)shape).getExtrusionEnabled() || ((DrawingShape)shape).getShadowEnabled() || ((DrawingShape)shape).getStroked() && LineStyleHelper.needsExtendedBounds(((DrawingShape)shape).getStroke().getLineStyle())) || shape.isWordArt();
    }

    private static EmfPlusPoint getDefaultBounds(ShapeWrapper shape) {
        long size;
        long templateOffset = shape.getOffset();
        // With no offset on the wrapper, the size comes from the shape's frame; otherwise it comes
        // from the rendered size. Either way the box sits at (0,0).
        if (PageSizeUtil.isEmpty(templateOffset)) {
            size = shape.getShape().getFrame().getSize();
            return new EmfPlusPoint(0.0f, 0.0f, Float.intBitsToFloat((int)size), PageSizeUtil.getHeight(size));
        }
        size = shape.getRenderedSize();
        return new EmfPlusPoint(0.0f, 0.0f, Float.intBitsToFloat((int)size), PageSizeUtil.getHeight(size));
    }

    /**
     * Transforms the packed points in place. Images get the full shape transform, anchored at
     * corner 0 and rotated by the effective rotation minus the shape's own rotation. Other shapes
     * with a non-zero angle rotate around the midpoint of corners 0 and 2; for (0,0) and (100,50)
     * that point is (50,25). At angle 0 the matrix stays identity.
     */
    private static void transformPoints(ShapeWrapper shape, long[] points) {
        Matrix matrix = new Matrix();
        double angle = shape.getShape().getEffectiveRotation();
        long lt = points[0];
        long rb = points[2];
        if (shape.getShape().isImage()) {
            matrix = ShapeTransform.computeTransform(shape.getShape(), new Transform2D(new Matrix(1.0f, 0.0f, 0.0f, 1.0f, Float.intBitsToFloat((int)lt), Metrics.getY(lt)), 1.0f, 1.0f, (float)(angle - shape.getShape().getRotation())));
        } else if (angle != 0.0) {
            // Rotate around the centre of the first and third corners.
            matrix.rotateAt((float)angle, Metrics.toPoint(Float.intBitsToFloat((int)lt) + (Float.intBitsToFloat((int)rb) - Float.intBitsToFloat((int)lt)) * 0.5f, Metrics.getY(lt) + (Metrics.getY(rb) - Metrics.getY(lt)) * 0.5f));
        }
        matrix.transformPoints(points);
    }
}
