/*
 * Draws raster and metafile images under the current page transform and clip, and strokes lines,
 * polygons and paths with pens. paintImage folds the page transform into the caller's image
 * matrix, moves the clip with that matrix, intersects it with the base clip, draws, and then
 * restores the saved clip. fillRect draws a pen with non-negative width as one segment, and a pen
 * with negative width as a staircase of unit segments. setPen can first replace thin curved
 * sub-paths and inset a single closed polygon before drawing, and it always restores the starting
 * matrix on exit.
 */
package com.belvovio.signature.internal.common.compat.ms.system.drawing;

import com.belvovio.signature.internal.common.compat.ms.core.render.graphics.ImageResampler;
import com.belvovio.signature.internal.ms.core.geometry.path.GeometryUtils;
import com.belvovio.signature.internal.common.compat.ms.core.render.graphics.image.ops.ImageTransformOp;
import com.belvovio.signature.internal.common.compat.ms.system.ArgumentNullException;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.CustomLineCap;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.Matrix;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.VectorPath;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.MetafileImage;
import com.belvovio.signature.internal.common.compat.ms.util.Ref;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

class GraphicsCanvas extends RenderContext {
    /**
     * Groups text runs and per-tab widths under one total width; toString lists each tab width
     * after its index, for example "0-12.5 1-8.0".
     */
    class Line {

        List<TextRun> runs = new ArrayList<>();
        List<Float> tabWidths = new ArrayList<>();
        TextRun lastSegment = null;
        float width = 0;

        @Override
        public String toString() {
            String retValue = "line: width=" + width + " tabs widthes: ";
            for (int i = 0; i < tabWidths.size(); ++i) {
                retValue += i + "-" + tabWidths.get(i) + " ";
            }
            return retValue;
        }
    }

    /**
     * One placed piece of text with its box, its position index, and flags for tab alignment and
     * whether it has been drawn.
     */
    class TextRun {

        float x = 0;
        float y = 0;
        float width = 0;
        float height = 0;
        String text = "";
        int position = 0;
        boolean tabbed = false;
        boolean printed = false;

        /**
         * Sets only the origin and the printed flag; width and height keep their earlier values.
         */
        public void markPrinted(float x, float y) {
            this.x = x;
            this.y = y;
            printed = true;
        }

        @Override
        public String toString() {
            return "(" + x + ", " + y + ", " + width + ", " + height + "), pos=" + position + ", text=[" + text + "], tabbed=" + tabbed;
        }
    }

    /**
     * The caller's imageTransform is changed in place by the translate and concatenate steps.
     * isFlip must hold at least two entries whenever pixel offset, checkAntialias and a non-tile
     * transform all apply, because only then is it read.
     */
    void paintImage(RasterImage image, Matrix imageTransform, Region clipRegion, boolean isTileTransform, boolean[] isFlip, boolean prepend, boolean checkAntialias) {
        if (image == null) {
            throw new ArgumentNullException("Value of 'image' cannot be null");
        }
        // With no clip given, the clip becomes the image bounds; a bounds origin of (5, 3)
        // translates the image matrix by (-5, -3) before the page transform is applied.
        if (clipRegion == null) {
            RectangleF imageBounds = image.getSizeWithFlag(new Ref<>(0));
            if (imageBounds.getX() != 0 || imageBounds.getY() != 0) {
                imageTransform.translate(-imageBounds.getX(), -imageBounds.getY());
            }
            clipRegion = new Region(imageBounds);
        }
        AffineTransform pageTransform = ImageResampler.getFinalTransform(getTransform3().getNativeObject(), getPageUnit(), getPageScale());
        if (!pageTransform.isIdentity()) {
            // preConcatenate applies the page transform after the image transform; concatenate
            // applies it before.
            if (prepend) {
                imageTransform.getNativeObject().preConcatenate(pageTransform);
            } else {
                imageTransform.getNativeObject().concatenate(pageTransform);
            }
        }
        // The clip is moved by the same combined matrix so that it covers the image in device
        // space.
        clipRegion.transform3(imageTransform);
        if (usesPixelOffset() && checkAntialias) {
            // rectToTransform builds a matrix from the clip bounds and that rectangle's own three
            // corners.
            clipRegion.transform3(rectToTransform(clipRegion.getBounds2(this)));
        }
        // The clip is saved before it is narrowed, and the finally block restores it even if
        // drawing throws.
        Shape savedClip = getNativeObject().getClip();
        intersectScaledClipWithBase(clipRegion);
        try {
            Matrix fitPreviousTransform = usesPixelOffset() && checkAntialias && !isTileTransform ? fitImageTransform(image, imageTransform, isFlip[0], isFlip[1]) : imageTransform;
            if (image instanceof MetafileImage) {
                ((MetafileImage) image).playMetafile(getNativeObject(), fitPreviousTransform.getNativeObject());
            } else {
                // A NaN determinant means the matrix cannot be used, so drawing falls back to a
                // new default Matrix.
                if (Double.isNaN(fitPreviousTransform.getNativeObject().getDeterminant())) {
                    fitPreviousTransform = new Matrix();
                }
                // Alpha formats draw the current frame directly through the matrix; other formats
                // are resampled by ImageTransformOp into a new image that is drawn at the origin.
                if (RasterImage.isAlphaPixelFormat(image.getPixelFormat())) {
                    getNativeObject().drawImage(image.getStateStack().getFrame().getNativeImage(), fitPreviousTransform.getNativeObject(), null);
                } else {
                    // When the argument's pixel format has no alpha, the argument is cast to
                    // Bitmap, so any other image type fails here.
                    BufferedImage transformed = new ImageTransformOp(fitPreviousTransform.getNativeObject(), 3).filter(((Bitmap) image).getNativeObject_Bitmap_New(), null);
                    getNativeObject().drawImage(transformed, null, 0, 0);
                }
            }
        } finally {
            getNativeObject().setClip(savedClip);
        }
    }

    /**
     * Rebuilds the image transform so that the destination corners are shifted by half a pixel,
     * optionally offsetting the flipped axes first.
     */
    private static Matrix fitImageTransform(RasterImage image, Matrix initialTransform, boolean hor, boolean vert) {
        // fitTransform is the same object as initialTransform, so the flip translation also
        // changes the caller's matrix.
        if (initialTransform.isIdentity()) {
            return initialTransform;
        }
        Matrix fitTransform = initialTransform;
        if (hor || vert) {
            // Each flipped axis is shifted by minus half the sum of that row's scale and shear;
            // scaleX = -2 with shearX = 0 gives a shift of 1 in x.
            fitTransform.translate(hor ? -(float) (fitTransform.getNativeObject().getScaleX() + fitTransform.getNativeObject().getShearX()) / 2 : 0, vert ? -(float) (fitTransform.getNativeObject().getScaleY() + fitTransform.getNativeObject().getShearY()) / 2 : 0, 1);
        }
        // The origin, top-right and bottom-left corners are mapped and then moved by half a pixel;
        // with a scale of 2 and a 10x5 image they become (0.5,0.5), (20.5,0.5) and (0.5,10.5).
        FloatPoint[] dst = new FloatPoint[]{new FloatPoint(0, 0), new FloatPoint(image.getWidth(), 0), new FloatPoint(0, image.getHeight())};
        fitTransform.transformPoints(dst);
        for (int i = 0; i < dst.length; i++) {
            dst[i].setX(dst[i].getX() + .5f);
            dst[i].setY(dst[i].getY() + .5f);
        }

        return new Matrix(RectangleF.fromRectangle(new IntRect(0, 0, image.getWidth(), image.getHeight())), dst);
    }

    /**
     * Builds a matrix from the rectangle and its top-left, top-right and bottom-left corners.
     */
    private static Matrix rectToTransform(RectangleF rect) {
        FloatPoint[] dst = new FloatPoint[3];
        dst[0] = new FloatPoint(rect.getX(), rect.getY());
        dst[1] = new FloatPoint(rect.getX() + rect.getWidth(), rect.getY());
        dst[2] = new FloatPoint(rect.getX(), rect.getY() + rect.getHeight());
        return new Matrix(rect.copy(), dst);
    }

    /**
     * This override and the two that follow only widen their coordinates to float and pass them to
     * fillRect.
     */
    @Override
    public void drawBezierPoints(Pen pen, FloatPoint pt1, FloatPoint pt2) {
        fillRect(pen, pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY());
    }

    @Override
    public void drawBezierRegions(Pen pen, IntPoint pt1, IntPoint pt2) {
        fillRect(pen, (float) pt1.getX(), (float) pt1.getY(), (float) pt2.getX(), (float) pt2.getY());
    }

    @Override
    public void drawRectInt(Pen pen, int x1, int y1, int x2, int y2) {
        fillRect(pen, (float) x1, (float) y1, (float) x2, (float) y2);
    }

    /**
     * Math.round returns a long, so halves round upward (2.5 becomes 3, -2.5 becomes -2) before
     * the result is widened back to double.
     */
    private double roundValue(double value) {
        return Math.round(value);
    }

    @Override
    public void fillRect(Pen pen, float x1, float y1, float x2, float y2) {
        // nothing to paint
        if (x1 == x2 && y1 == y2)
            return;

        // A null pen or a non-negative width gives one straight segment; only a negative width
        // takes the staircase path below.
        if (pen == null || pen.getWidth() >= 0) {
            drawSegment(pen, x1, y1, x2, y2);
        } else {
            boolean exchanged = false;
            // Swapping the endpoints makes dy non-negative, so sign_y is 0 or 1 from here on.
            if (y2 < y1) {
                exchanged = true;
                float temp = y2;
                y2 = y1;
                y1 = temp;
                temp = x1;
                x1 = x2;
                x2 = temp;
            }
            float eps = 0.0001f;
            float dx = x2 - x1;
            float dy = y2 - y1;
            float dx_abs = Math.abs(dx);
            float dy_abs = Math.abs(dy);
            float sign_x = Math.signum(dx);
            float sign_y = Math.signum(dy);

            // When both deltas are under eps, nothing is drawn.
            if (dy_abs > eps || dx_abs > eps) {
                // Horizontal case: a one-pixel stub at the start, the full span, and a one-pixel
                // stub past the end; x from 2 to 6 draws 2-3, 2-6 and 6-7.
                if (dy_abs < eps) {
                    // horizontal line:
                    drawWithPen(pen, new Line2D.Double(Math.round(x1), Math.round(y1), Math.round(x1 + sign_x), Math.round(y1)));
                    drawWithPen(pen, new Line2D.Double(Math.round(x1), Math.round(y1), Math.round(x2), Math.round(y2)));
                    drawWithPen(pen, new Line2D.Double(Math.round(x2), Math.round(y2), Math.round(x2 + sign_x), Math.round(y2)));
                } else if (dx_abs < eps) {
                    // vertical line:
                    drawWithPen(pen, new Line2D.Double(Math.round(x1), Math.round(y1), Math.round(x1), Math.round(y1 + sign_y)));
                    drawWithPen(pen, new Line2D.Double(Math.round(x1), Math.round(y1), Math.round(x2), Math.round(y2)));
                    drawWithPen(pen, new Line2D.Double(Math.round(x2), Math.round(y2), Math.round(x2), Math.round(y2 + sign_y)));
                } else {
                    // diagonal line:
                    if (dx_abs <= dy_abs) {
                        double dash = dy_abs / (dy_abs + (dy_abs / dx_abs > 1 ? dy_abs / dx_abs - 1 : 0));

                        for (int i = 0; i <= roundValue(dx_abs); i++) {
                            double currX = roundValue(x1 + i * sign_x);
                            double currY = roundValue(y1 + i * dash * dy / dx_abs);
                            int j;
                            for (j = 0; j < Math.floor(dy_abs * dash / dx_abs); j++) {
                                // paint single point (or smth like):
                                drawWithPen(pen, new Line2D.Double(currX, currY + j * sign_y, currX, currY + (j + 1) * sign_y));
                            }
                            currY = currY + j * sign_y;
                            if (i <= roundValue(dx_abs)) {
                                drawWithPen(pen, new Line2D.Double(currX, currY, currX, roundValue(y1 + (i + 1) * dash * dy / dx_abs)));
                            }
                        }
                    } else {
                        double dash = dx_abs / (dx_abs + (dx_abs / dy_abs > 1 ? dx_abs / dy_abs - 1 : 0));

                        for (int i = 0; i <= roundValue(dy_abs); i++) {
                            double currX = roundValue(x1 + i * dash * dx / dy_abs);
                            double currY = roundValue(y1 + i * sign_y);
                            int j;
                            for (j = 0; j < Math.floor(dx_abs * dash / dy_abs); j++) {
                                // paint single point (or smth like):
                                drawWithPen(pen, new Line2D.Double(currX + j * sign_x, currY, currX + (j + 1) * sign_x, currY));
                            }
                            currX = currX + j * sign_x;
                            if (i <= roundValue(dy_abs)) {
                                drawWithPen(pen, new Line2D.Double(currX, currY, roundValue(x1 + (i + 1) * dash * dx / dy_abs), currY));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A zero-length segment is skipped; anything else is drawn once as a float line.
     */
    private void drawSegment(Pen pen, float x1, float y1, float x2, float y2) {
        if (x1 == x2 && y1 == y2)
            return;

        drawWithPen(pen, new Line2D.Float(x1, y1, x2, y2));
    }

    /**
     * Builds a polyline path from the points in order, without closing it here, and draws it with
     * the given pen.
     */
    @Override
    public void fillPolygons(Pen brush, FloatPoint[] points) {
        VectorPath path = new VectorPath();
        path.addPolyline(points);
        drawWithPen(brush, path);
    }

    /**
     * Projects startPt and endPt onto the line from leftBottom to rightTop along its
     * perpendicular. The second point of each perpendicular lies 10 units away. The path runs from
     * the start projection through both corners to the end projection.
     */
    private static VectorPath offsetCornerPointPath(FloatPoint leftBottom, FloatPoint rightTop, FloatPoint startPt, FloatPoint endPt, boolean closeFigure) {
        double angle = GeometryUtils.angleBetween(leftBottom, rightTop);
        angle += Math.PI / 2;
        FloatPoint[] dash = new FloatPoint[]{
                GeometryUtils.intersectLines(leftBottom, rightTop, startPt, GeometryUtils.offsetPoint(startPt, angle, 10)),
                GeometryUtils.intersectLines(leftBottom, rightTop, endPt, GeometryUtils.offsetPoint(endPt, angle, 10)),
        };
        final VectorPath path = new VectorPath();
        path.addLineBetweenPoints(dash[0], leftBottom);
        path.addLineBetweenPoints(leftBottom, rightTop);
        path.addLineBetweenPoints(rightTop, dash[1]);
        if (closeFigure) {
            path.closeFigure();
        }

        return path;
    }

    /**
     * Returns false for paths without curves, and otherwise true only when the path was replaced
     * through pathRef.
     */
    private boolean tryRoundCorner(Ref<VectorPath> pathRef) {
        VectorPath path = pathRef.value;
        if (!path.hasCurve()) {
            return false;
        }

        FloatPoint p1 = new FloatPoint((float) path.getBounds2D().getMinX(), (float) path.getBounds2D().getMaxY()); // leftBottom
        FloatPoint p2 = new FloatPoint((float) path.getBounds2D().getMaxX(), (float) path.getBounds2D().getMinY()); // rightTop

        FloatPoint startPt = path.getPoints()[0]; // first point of the primitive
        FloatPoint endPt = path.getLastPoint(); // second point (the last one) of the primitive

        // The 0x80 bit on the last point type marks a closed figure; it is passed as closeFigure.
        boolean toLeftSide = (path.getPathTypes()[path.getPathTypes().length - 1] & 0x80) != 0; // the path ends with a closed figure

        // Only the clone is rotated and transformed, so a rejected path comes back unchanged.
        VectorPath clonedPath = (VectorPath) path.deepClone();

        double dAngle = GeometryUtils.angleBetween(p1, p2);
        // EPS is about one degree in radians, so only diagonals within a degree of horizontal or
        // vertical are tested.
        final double EPS = 0.0175f;
        if (Math.abs(dAngle) <= EPS || (Math.abs(Math.abs(dAngle) - Math.PI / 2)) <= EPS) {
            Matrix transformMatrix = new Matrix();
            transformMatrix.rotate(-(float) Math.toDegrees(dAngle));
            clonedPath.transform2(transformMatrix);
            clonedPath.transform2(getBrushObject());

            RectangleF normBounds = new RectangleF((float) clonedPath.getBounds2D().getMinX(), (float) clonedPath.getBounds2D().getMinY(), (float) clonedPath.getBounds2D().getWidth(), (float) clonedPath.getBounds2D().getHeight());  // normalized bounds
            // After rotation and the current matrix, bounds such as 10 x 1 are under 1.5 in one
            // dimension, so the curve is replaced by a straight outline.
            if (normBounds.getWidth() < 1.5f || normBounds.getHeight() < 1.5f) {
                pathRef.value = offsetCornerPointPath(p1, p2, startPt, endPt, toLeftSide);
                return true;
            }
        }

        return false;
    }

    /**
     * Replaces closed curved sub-paths that are too thin after transformation with straight outlines.
     *
     * @param path the path
     * @return the original path, or a new path if any sub-path was replaced
     */
    private VectorPath copyRegion(VectorPath path) {
        if (!path.hasClosedSubPathes() || !path.hasCurve()) {
            return path;
        }

        // Each replaced sub-path is stored back in place, so appending keeps the original order.
        VectorPath[] pathList = path.splitPaths(false);

        boolean modified = false;
        for (int i = 0; i < pathList.length; ++i) {
            Ref<VectorPath> pathRef = new Ref<>(pathList[i]);
            if (tryRoundCorner(pathRef)) {
                modified = true;
                pathList[i] = pathRef.value;
            }
        }
        // The same instance is returned when no sub-path changed.
        if (!modified) {
            return path;
        }
        final VectorPath result = new VectorPath();
        for (VectorPath subPath : pathList) {
            result.appendPath(subPath, false);
        }

        return result;
    }

    /**
     * The direction angles are normalized to [0, 2π) and cornerAngle = π - next + prev. The radius
     * is half the pen width divided by sin(cornerAngle/2). For a right angle (prev 0, next π/2)
     * and width 4 the radius is 2·√2 ≈ 2.83, applied along the bisector at prevAngle - π/4.
     */
    private static FloatPoint offsetCornerPoint(FloatPoint prevAdvPt, FloatPoint cornerPt, FloatPoint nextAdvPt, float penWidth, boolean toLeftSide) {
        double prevAngle = GeometryUtils.angleBetween(prevAdvPt, cornerPt);
        double nextAngle = GeometryUtils.angleBetween(cornerPt, nextAdvPt);
        if (prevAngle < 0) prevAngle += 2 * Math.PI;
        if (nextAngle < 0) nextAngle += 2 * Math.PI;
        double cornerAngle = Math.PI - nextAngle + prevAngle;

        // The sign of the offset depends on toLeftSide.
        double pointRadius = (penWidth / 2) / Math.cos(Math.PI / 2 - cornerAngle / 2);

        return GeometryUtils.offsetPoint(cornerPt, prevAngle - cornerAngle / 2, toLeftSide ? -pointRadius : pointRadius);
    }

    /**
     * Treats the points as a closed polygon whose edge i runs to i+1 and the last edge wraps to
     * point 0. Edges that share a vertex are skipped, each other pair is tested in both orders,
     * and an intersection counts only when it lies on both segments.
     */
    private static boolean hasSelfIntersection(FloatPoint[] srcPts) {
        for (int i = 0; i < srcPts.length; ++i) {
            for (int j = 0; j < srcPts.length; ++j) {
                if (i == j || i == j + 1 || i == j - 1)
                    continue;

                int nextI = (i < srcPts.length - 1) ? i + 1 : 0;
                int nextJ = (j < srcPts.length - 1) ? j + 1 : 0;

                if (i == nextJ || j == nextI)
                    continue;

                FloatPoint intersectPt = GeometryUtils.intersectLines(srcPts[i], srcPts[nextI], srcPts[j], srcPts[nextJ]);
                if (intersectPt != null) {
                    if (GeometryUtils.isBetween(srcPts[i], srcPts[nextI], intersectPt) && GeometryUtils.isBetween(srcPts[j], srcPts[nextJ], intersectPt)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static VectorPath offsetPolygon(VectorPath path, float penWidth) {
        // The path is returned unchanged for a pen width of 1 or less, fewer than 3 points, any
        // open sub-path, or any curve.
        if (penWidth <= 1 || path.getPointCount() < 3 || path.hasNotClosedSubPathes() || path.hasCurve()) {
            return path;
        }

        FloatPoint[] srcPts = path.getPoints();
        byte[] srcTypes = path.getPathTypes();

        if (hasSelfIntersection(srcPts)) {
            return path;
        }

        FloatPoint[] rightPts = new FloatPoint[srcPts.length];
        byte[] rightTypes = new byte[srcTypes.length];
        for (int i = 0; i < rightPts.length; ++i) {
            int iPrev = (i > 0) ? i - 1 : rightPts.length - 1;
            int iNext = (i < rightPts.length - 1) ? i + 1 : 0;
            rightPts[i] = offsetCornerPoint(srcPts[iPrev], srcPts[i], srcPts[iNext], penWidth, true);
            rightTypes[i] = srcTypes[i];
        }
        // Both perimeters add the closing edge from the last point back to the first.
        float rightPerimeter = GeometryUtils.pathLength(srcPts, 0, srcPts.length) + GeometryUtils.distance(srcPts[srcPts.length - 1], srcPts[0]);
        float rightOffsetPerimeter = GeometryUtils.pathLength(rightPts, 0, rightPts.length) + GeometryUtils.distance(rightPts[rightPts.length - 1], rightPts[0]);

        VectorPath result;
        // An offset ring shorter than the source lies inside it, so it is kept; otherwise every
        // vertex is offset again to the other side without another check. A 10-unit square with
        // width 2 gives an inner square of side 8.
        if (rightOffsetPerimeter < rightPerimeter) {
            result = new VectorPath(rightPts, rightTypes);
        } else {
            // try offset polygon to left
            for (int i = 0; i < rightPts.length; ++i) {
                int iPrev = (i > 0) ? i - 1 : rightPts.length - 1;
                int iNext = (i < rightPts.length - 1) ? i + 1 : 0;
                rightPts[i] = offsetCornerPoint(srcPts[iPrev], srcPts[i], srcPts[iNext], penWidth, false);
            }
            result = new VectorPath(rightPts, rightTypes);
        }
        return result;
    }

    /**
     * Returns the matrix obtained before any scaling. A page-unit factor more than 0.001 away from
     * 1 is multiplied into the current transform as a uniform scale.
     */
    private Matrix getBaseTransform() {
        Matrix initialTransform = getBrushObject();
        float pageUnitScale = ImageResampler.changeUnitOfValue(2, getPageUnit(), getDpiY(), 1);
        if (Math.abs(pageUnitScale - 1) > .001) {
            multiplyTransform(new Matrix(pageUnitScale, 0, 0, pageUnitScale, 0, 0), 1);
        }
        return initialTransform;
    }

    @Override
    public void setPen(Pen pen, VectorPath path) {
        if (pen == null) {
            throw new ArgumentNullException("Value of 'pen' cannot be null");
        }
        if (path == null) {
            throw new ArgumentNullException("Value of 'path' cannot be null");
        }
        Matrix initialTransform = getBrushObject();
        try {
            // Thin pens under smoothing modes 2 or 4 skip the normal path. A clone of the path is
            // moved to device space, stroked with a 1-wide copy of the pen, and the outline is
            // filled with that copy's brush, leaving the caller's pen and path unchanged.
            if (pen.getWidth() < 1.5f && (getSmoothingMode() == 4 || getSmoothingMode() == 2)) {
                resetTransform();
                VectorPath imgPath = (VectorPath) path.deepClone();
                imgPath.transform2(initialTransform);
                VectorPath imgPathStroke = (VectorPath) imgPath.deepClone();
                Pen imgPen = (Pen) pen.deepClone();
                imgPen.setWidth(1);
                imgPathStroke.stroke(imgPen);
                fillShape(imgPen.cloneBrush(), imgPathStroke);
                return;
            }

            // Paths with fewer than two points go straight to drawPenShape.
            if (path.getPath().getPointCount() < 2) {
                drawPenShape(pen, path, path);
                return;
            }
            if (path.getPath().getPointCount() >= 3) {
                path = copyRegion(path);
            }

            byte[] pointTypes = path.getPathTypes();
            // At most one figure can start per point, so an array the length of the type array is
            // large enough.
            int[] subPathStartIndices = new int[pointTypes.length];
            int subPathCount = 0;
            int closedSubPathCount = 0;
            for (int i = 0; i < pointTypes.length; ++i) {
                // если начало новой фигуры
                if (pointTypes[i] == 0) {
                    subPathStartIndices[subPathCount++] = i;
                }
                if ((pointTypes[i] & 0x80) != 0) {
                    closedSubPathCount++;
                }
            }
            // Only a single closed figure with pen alignment 1 is offset.
            if (subPathCount == 1 && closedSubPathCount == 1 && pen.getAlignment() == 1) {
                path = offsetPolygon(path, pen.getWidth());
            }

            CustomLineCap[] customCaps = pen.getCustomCaps();
            // Both entries of customCaps are read, so the array needs at least two.
            if (customCaps[0] == null && customCaps[1] == null) {
                drawPenShape(pen, path, path);
            } else if (subPathCount == 1) {
                drawPathEnds(pen, path);
            } else {
                // Each sub-path is copied into its own path so every figure gets its own end caps;
                // starts at 0 and 4 with 7 points give lengths 4 and 3.
                FloatPoint[] srcPts = path.getPoints();
                for (int i = 0; i < subPathCount; ++i) {
                    int subPathLength = ((i == subPathCount - 1) ? pointTypes.length : subPathStartIndices[i + 1]) - subPathStartIndices[i];
                    byte[] subPathTypes = new byte[subPathLength];
                    FloatPoint[] subPathPts = new FloatPoint[subPathLength];
                    for (int j = 0; j < subPathPts.length; ++j) {
                        subPathPts[j] = srcPts[subPathStartIndices[i] + j].copy();
                        subPathTypes[j] = pointTypes[subPathStartIndices[i] + j];
                    }
                    drawPathEnds(pen, new VectorPath(subPathPts, subPathTypes));
                }
            }
        } finally {
            setMatrix(initialTransform);
        }
    }
}
