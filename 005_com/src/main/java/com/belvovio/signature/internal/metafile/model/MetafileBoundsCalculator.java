/*
 * Computes the bounding rectangle of everything a metafile draws by visiting its drawing records.
 * Most shape visits reduce the shape to a few sample points (line ends, rectangle corners, arc end
 * points plus ellipse side midpoints), map them through the device context's world transform, and
 * widen four running min/max fields. Those points are inflated by half the current pen width. Text
 * is mapped by the device context's text transform and added without pen inflation. The renderer
 * is shared state: its current position, pen, font, text alignment and transforms are read at each
 * visit, so visits must arrive in record order while it keeps that state current. Path, image and
 * arc-direction records throw, and getBounds, isShortDataSeen and getTextCount report the results
 * after the scan.
 */
package com.belvovio.signature.internal.metafile.model;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.matrix.Brush2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.matrix.Pen;
import com.belvovio.signature.internal.metafile.records2.DeviceContext;
import com.belvovio.signature.internal.metafile.records2.MetafileRenderer;
import com.belvovio.signature.internal.metafile.records2.MetafileVisitor;
import com.belvovio.signature.internal.metafile.records2.RegionRecord;
import com.belvovio.signature.internal.c.a.s.i.reflection.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class MetafileBoundsCalculator extends MetafileVisitor {
    private MetafileRenderer renderer;
    /**
     * The four bounds start inverted (min at the largest float, max at its negative), so the first
     * added point sets both min and max at once.
     */
    private float minX;
    private float minY;
    private float maxX;
    private float maxY;
    /**
     * Set once any extended text record arrives with a non-null spacing array, and never cleared
     * afterwards.
     */
    private boolean shortDataSeen = false;
    /**
     * Counts both plain and extended text records, whether or not their text is empty.
     */
    private int textCount = 0;

    public MetafileBoundsCalculator(MetafileRenderer metafileRenderer) {
        this.renderer = metafileRenderer;
        this.minX = Float.MAX_VALUE;
        this.minY = Float.MAX_VALUE;
        // -3.4028235E38f is -Float.MAX_VALUE, the lowest finite float.
        this.maxX = -3.4028235E38f;
        this.maxY = -3.4028235E38f;
    }

    @Override
    public void visitTextOut(PointF pointF, String text) {
        textCount++;
        // Passes a copy because addText may overwrite the point with the current position and with
        // the text-transform result.
        this.addText(pointF.copy(), text, null);
    }

    @Override
    public void visitExtTextOut(PointF pointF, String text, short[] dx) {
        textCount++;
        this.addText(pointF.copy(), text, dx);
    }

    @Override
    public void visitSetPixel(PointF pointF, Color2 color2) {
        // A single pixel is treated as a point grown by half the pen width.
        this.addPoint(pointF.copy(), this.getHalfPenWidth());
    }

    @Override
    public void visitLineTo(PointF pointF) {
        float halfPenWidth = this.getHalfPenWidth();
        PointF[] pointFs = new PointF[2];
        // The line starts at the renderer's current position; this class never advances that
        // position for lines, so it relies on the renderer doing so between records.
        pointFs[0] = this.renderer.getCurrentPosition();
        pointFs[1] = pointF;
        this.addTransformedPoints(pointFs, halfPenWidth);
    }

    @Override
    public void visitRectangle(FloatRectangle floatRectangle) {
        // Ellipses and pattern fills are bounded by the same two rectangle corners as plain
        // rectangles.
        this.addRectangle(floatRectangle.copy());
    }

    @Override
    public void visitEllipse(FloatRectangle floatRectangle) {
        this.addRectangle(floatRectangle.copy());
    }

    @Override
    public void visitPatBlt(FloatRectangle floatRectangle) {
        this.addRectangle(floatRectangle.copy());
    }

    @Override
    public void visitRegion(RegionRecord regionRecord, Pen pen, Brush2 brush2) {
        // Only the region's bounding rectangle is used, with pen inflation like any rectangle.
        this.addRectangle(regionRecord.getBounds().copy());
    }

    @Override
    public void visitPolyline(PointF[] pointFs) {
        this.addTransformedPoints(pointFs, this.getHalfPenWidth());
    }

    @Override
    public void visitPolygon(PointF[] pointFs) {
        this.addTransformedPoints(pointFs, this.getHalfPenWidth());
    }

    @Override
    public void visitPolyPolygon(PointF[][] pointFs) {
        // Each polygon of the set is transformed and added on its own through the array-of-arrays
        // overload.
        this.addTransformedPoints(pointFs, this.getHalfPenWidth());
    }

    @Override
    public void visitPolyBezier(PointF[] pointFs) {
        this.addTransformedPoints(pointFs, this.getHalfPenWidth());
    }

    @Override
    public void visitPolyPolyline(PointF[][] pointFs) {
        this.addTransformedPoints(pointFs, this.getHalfPenWidth());
    }

    @Override
    public void visitArc(FloatRectangle floatRectangle, PointF pointF, PointF pointF1) {
        // Arcs, chords and pies all go through addArc with the bounding rectangle and the two end
        // points.
        this.addArc(floatRectangle.copy(), pointF.copy(), pointF1.copy());
    }

    @Override
    public void visitInvertRectangle(FloatRectangle floatRectangle) {
        this.addRectangle(floatRectangle.copy());
    }

    @Override
    public void visitChord(FloatRectangle floatRectangle, PointF pointF, PointF pointF1) {
        this.addArc(floatRectangle.copy(), pointF.copy(), pointF1.copy());
    }

    @Override
    public void visitPie(FloatRectangle floatRectangle, PointF pointF, PointF pointF1) {
        this.addArc(floatRectangle.copy(), pointF.copy(), pointF1.copy());
    }

    @Override
    public void visitRoundRect(FloatRectangle floatRectangle, SizeF sizeF) {
        // The corner sizes are ignored, since rounded corners stay inside the outer rectangle.
        this.addRectangle(floatRectangle.copy());
    }

    @Override
    public void visitStretchDib(FloatRectangle floatRectangle, FloatRectangle floatRectangle1, byte[] data) {
        // Only the second rectangle adds to the bounds; the first rectangle and the pixel data
        // play no part.
        this.addRectangle(floatRectangle1.copy());
    }

    @Override
    public void visitDrawImage(FloatRectangle floatRectangle, FloatRectangle floatRectangle1, Matrix matrix, Color2 color2, int usageType, byte[] data) {
        // Image and path records are rejected so that a scan never returns bounds that silently
        // leave them out.
        throw new InvalidOperationException2(
                "Metafile size scanning is expected to be used for WMF only.");
    }

    @Override
    public void visitBeginPath() {
        throw new InvalidOperationException2(
                "Metafile size scanning is expected to be used for WMF only.");
    }

    @Override
    public void visitEndPath() {
        throw new InvalidOperationException2(
                "Metafile size scanning is expected to be used for WMF only.");
    }

    @Override
    public void visitCloseFigure() {
        throw new InvalidOperationException2(
                "Metafile size scanning is expected to be used for WMF only.");
    }

    @Override
    public void visitFillPath() {
        throw new InvalidOperationException2(
                "Metafile size scanning is expected to be used for WMF only.");
    }

    @Override
    public void visitStrokePath() {
        throw new InvalidOperationException2(
                "Metafile size scanning is expected to be used for WMF only.");
    }

    @Override
    public void visitStrokeAndFillPath() {
        throw new InvalidOperationException2(
                "Metafile size scanning is expected to be used for WMF only.");
    }

    @Override
    public void visitWidenPath() {
        throw new InvalidOperationException2(
                "Metafile size scanning is expected to be used for WMF only.");
    }

    @Override
    public void visitSelectClipPath(int mode) {
        throw new InvalidOperationException2(
                "Metafile size scanning is expected to be used for WMF only.");
    }

    @Override
    public void visitSetArcDirection(int direction) {
        throw new InvalidOperationException2(
                "Metafile size scanning is expected to be used for WMF only.");
    }

    /**
     * Antialiasing does not move anything drawn, so this visit is a no-op instead of throwing.
     */
    @Override
    public void visitSetAntialiasing(boolean enabled) {
    }

    private void addText(PointF pointF, String s, short[] dx) {
        // Records that extended text arrived with spacing data; the spacing values themselves do
        // not change the bounds.
        if (dx != null)
            shortDataSeen = true;

        DeviceContext deviceContext = this.renderer.getDeviceContext();
        SizeF sizeF = deviceContext.measureString(s).copy();
        // TA_UPDATECP: the text starts at the current position and advances it
        if ((deviceContext.getTextAlign() & 1) != 0) {
            // With the update flag set, the given origin is replaced by the current position,
            // which then moves right by the measured width, before character extra is added.
            renderer.getCurrentPosition().copyTo(pointF);
            renderer.setCurrentPosition(new PointF(pointF.getX() + sizeF.getWidth(), pointF.getY()));
        }

        // Widens the box by the character extra once per character, e.g. measured width 40, extra
        // 2 and a three-character string give 46.
        sizeF = new SizeF(sizeF.getWidth() + deviceContext.getCharacterExtra() * s.length(), sizeF.getHeight());
        PointF[] pointFs = (PointF[]) SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.typeOf(PointF.class), 1));
        pointF.copyTo(pointFs[0]);
        Matrix matrix = deviceContext.getTextTransform(pointFs, sizeF.copy(), deviceContext.getFont());
        pointFs[0].copyTo(pointF);
        pointFs = (PointF[]) SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.typeOf(PointF.class), 4));
        pointFs[0] = new PointF(pointF.getX(), pointF.getY());
        pointFs[1] = new PointF(pointF.getX() + sizeF.getWidth(), pointF.getY());
        // The box's vertical extent is the height scaled by signFloat of the origin's y, so the
        // origin's y decides which way the box grows.
        pointFs[2] = new PointF(pointF.getX(), pointF.getY() + MathUtils.signFloat(pointF.getY()) * sizeF.getHeight());
        pointFs[3] = new PointF(pointF.getX() + sizeF.getWidth(), pointF.getY() + MathUtils.signFloat(pointF.getY()) * sizeF.getHeight());
        matrix.transformPoints(pointFs);
        // These corners are already mapped by the text transform, so they skip the world transform
        // and get no pen inflation.
        this.addPoints(pointFs, 0.0f);
    }

    private void addRectangle(FloatRectangle floatRectangle) {
        // Two opposite corners are enough here, e.g. x 10, y 20, width 30, height 5 gives (10,20)
        // and (40,25).
        float halfPenWidth = this.getHalfPenWidth();
        PointF[] pointFs = new PointF[2];
        pointFs[0] = new PointF(floatRectangle.getX(), floatRectangle.getY());
        pointFs[1] = new PointF(floatRectangle.getX() + floatRectangle.getWidth(),
                floatRectangle.getY() + floatRectangle.getHeight());
        this.addTransformedPoints(pointFs, halfPenWidth);
    }

    // Adds the end points and every extreme point of the ellipse that the arc passes through.
    private void addArc(FloatRectangle floatRectangle, PointF pointF, PointF pointF1) {
        float halfPenWidth = this.getHalfPenWidth();
        PointF[] pointFs = new PointF[2];
        pointFs[0] = pointF;
        pointFs[1] = pointF1;
        // The two end points are added first, inflated by half the pen width like other outlines.
        this.addTransformedPoints(pointFs, halfPenWidth);
        PointF pointF2 = new PointF(floatRectangle.getX(), floatRectangle.getY());
        PointF pointF3 = new PointF(floatRectangle.getX() + floatRectangle.getWidth(), floatRectangle.getY() + floatRectangle.getHeight());
        // pointF4 is the rectangle's centre; pointF2 and pointF3 are its first and opposite
        // corners.
        PointF pointF4 = new PointF((pointF2.getX() + pointF3.getX()) / 2, (pointF2.getY() + pointF3.getY()) / 2);
        // pointF6 and pointF5 hold the start and end points relative to the centre, which
        // getQuadrant classifies.
        PointF pointF6 = new PointF(pointF.getX() - pointF4.getX(), pointF.getY() - pointF4.getY());
        PointF pointF5 = new PointF(pointF1.getX() - pointF4.getX(), pointF1.getY() - pointF4.getY());
        int i = getQuadrant(pointF6.copy());
        int j = getQuadrant(pointF5.copy());
        // Going from the start quadrant up to the end quadrant adds one side midpoint of the
        // rectangle per quadrant boundary in this scheme, e.g. start in 1 and end in 3 adds (left
        // x, centre y) and (centre x, top y).
        if (i == 1) {
            if (j == 1) {
                // With both ends in quadrant 1, all four side midpoints are added unless the end
                // is smaller than the start in both x and y, e.g. start (5,4) and end (3,2) add
                // none, while start (3,2) and end (5,4) add all four.
                if ((!(pointF5.getX() < pointF6.getX())) || (!(pointF5.getY() < pointF6.getY()))) {
                    addPoint(new PointF(pointF3.getX(), pointF4.getY()), halfPenWidth);
                    addPoint(new PointF(pointF4.getX(), pointF3.getY()), halfPenWidth);
                    addPoint(new PointF(pointF2.getX(), pointF4.getY()), halfPenWidth);
                    addPoint(new PointF(pointF4.getX(), pointF2.getY()), halfPenWidth);
                }
            } else if (j == 2) {
                addPoint(new PointF(pointF4.getX(), pointF2.getY()), halfPenWidth);
            } else if (j == 3) {
                addPoint(new PointF(pointF2.getX(), pointF4.getY()), halfPenWidth);
                addPoint(new PointF(pointF4.getX(), pointF2.getY()), halfPenWidth);
            } else if (j == 4) {
                addPoint(new PointF(pointF4.getX(), pointF3.getY()), halfPenWidth);
                addPoint(new PointF(pointF2.getX(), pointF4.getY()), halfPenWidth);
                addPoint(new PointF(pointF4.getX(), pointF2.getY()), halfPenWidth);
            } else {
                // getQuadrant only returns 1 to 4, so none of these throws can be reached.
                throw new InvalidOperationException2("Unknown quarter.");
            }
        } else if (i == 2) {
            if (j == 1) {
                addPoint(new PointF(pointF3.getX(), pointF4.getY()), halfPenWidth);
                addPoint(new PointF(pointF4.getX(), pointF3.getY()), halfPenWidth);
                addPoint(new PointF(pointF2.getX(), pointF4.getY()), halfPenWidth);
            } else if (j == 2) {
                // Same-quadrant case for quadrant 2: no midpoints are added only when the end has
                // smaller x and larger y than the start.
                if ((!(pointF5.getX() < pointF6.getX())) || (!(pointF5.getY() > pointF6.getY()))) {
                    addPoint(new PointF(pointF4.getX(), pointF2.getY()), halfPenWidth);
                    addPoint(new PointF(pointF3.getX(), pointF4.getY()), halfPenWidth);
                    addPoint(new PointF(pointF4.getX(), pointF3.getY()), halfPenWidth);
                    addPoint(new PointF(pointF2.getX(), pointF4.getY()), halfPenWidth);
                }
            } else if (j == 3) {
                addPoint(new PointF(pointF2.getX(), pointF4.getY()), halfPenWidth);
            } else if (j == 4) {
                addPoint(new PointF(pointF4.getX(), pointF3.getY()), halfPenWidth);
                addPoint(new PointF(pointF2.getX(), pointF4.getY()), halfPenWidth);
            } else {
                throw new InvalidOperationException2("Unknown quarter.");
            }
        } else if (i == 3) {
            if (j == 1) {
                addPoint(new PointF(pointF3.getX(), pointF4.getY()), halfPenWidth);
                addPoint(new PointF(pointF4.getX(), pointF3.getY()), halfPenWidth);
            } else if (j == 2) {
                addPoint(new PointF(pointF4.getX(), pointF2.getY()), halfPenWidth);
                addPoint(new PointF(pointF3.getX(), pointF4.getY()), halfPenWidth);
                addPoint(new PointF(pointF4.getX(), pointF3.getY()), halfPenWidth);
            } else if (j == 3) {
                // Same-quadrant case for quadrant 3: no midpoints are added only when the end has
                // larger x and larger y than the start.
                if ((!(pointF5.getX() > pointF6.getX())) || (!(pointF5.getY() > pointF6.getY()))) {
                    addPoint(new PointF(pointF2.getX(), pointF4.getY()), halfPenWidth);
                    addPoint(new PointF(pointF4.getX(), pointF2.getY()), halfPenWidth);
                    addPoint(new PointF(pointF3.getX(), pointF4.getY()), halfPenWidth);
                    addPoint(new PointF(pointF4.getX(), pointF3.getY()), halfPenWidth);
                }
            } else if (j == 4) {
                addPoint(new PointF(pointF4.getX(), pointF3.getY()), halfPenWidth);
            } else {
                throw new InvalidOperationException2("Unknown quarter.");
            }
        } else if (i == 4) {
            if (j == 1) {
                addPoint(new PointF(pointF3.getX(), pointF4.getY()), halfPenWidth);
            } else if (j == 2) {
                addPoint(new PointF(pointF4.getX(), pointF2.getY()), halfPenWidth);
                addPoint(new PointF(pointF3.getX(), pointF4.getY()), halfPenWidth);
            } else if (j == 3) {
                addPoint(new PointF(pointF2.getX(), pointF4.getY()), halfPenWidth);
                addPoint(new PointF(pointF4.getX(), pointF2.getY()), halfPenWidth);
                addPoint(new PointF(pointF3.getX(), pointF4.getY()), halfPenWidth);
            } else if (j == 4) {
                // Same-quadrant case for quadrant 4: no midpoints are added only when the end has
                // larger x and smaller y than the start.
                if ((!(pointF5.getX() > pointF6.getX())) || (!(pointF5.getY() < pointF6.getY()))) {
                    addPoint(new PointF(pointF4.getX(), pointF3.getY()), halfPenWidth);
                    addPoint(new PointF(pointF2.getX(), pointF4.getY()), halfPenWidth);
                    addPoint(new PointF(pointF4.getX(), pointF2.getY()), halfPenWidth);
                    addPoint(new PointF(pointF3.getX(), pointF4.getY()), halfPenWidth);
                }
            } else {
                throw new InvalidOperationException2("Unknown quarter.");
            }
        } else {
            throw new InvalidOperationException2("Unknown quarter.");
        }
    }

    // 1: x > 0, y >= 0; 2: x <= 0, y > 0; 3: x < 0, y <= 0; 4: otherwise.
    private static int getQuadrant(PointF pointF) {
        // The centre itself, (0,0), falls through every test and returns 4, as do points with x >=
        // 0 and y < 0.
        if ((pointF.getX() > 0) && (pointF.getY() >= 0))
            return 1;
        if ((pointF.getX() <= 0) && (pointF.getY() > 0))
            return 2;
        if ((pointF.getX() < 0) && (pointF.getY() <= 0))
            return 3;
        return 4;
    }

    private float getHalfPenWidth() {
        Pen pen = this.renderer.getDeviceContext().getPen();
        // Without a pen the inflation is zero; a pen width of 3 gives 1.5 on every side.
        return pen != null ? pen.getWidth() / 2.0f : 0.0f;
    }

    /**
     * Maps one point through the world transform, writes the mapped value back into the caller's
     * point, then widens the bounds with a copy.
     */
    public final void addPoint(PointF pointF, float inflate) {
        PointF[] pointFs = (PointF[]) SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.typeOf(PointF.class), 1));
        pointF.copyTo(pointFs[0]);
        this.renderer.getDeviceContext().getWorldTransform().transformPoints(pointFs);
        pointFs[0].copyTo(pointF);
        expandBounds(pointF.copy(), inflate);
    }

    public final void addTransformedPoints(PointF[] pointFs, float inflate) {
        // Every point in the array is mapped by the world transform before the bounds are widened.
        this.renderer.getDeviceContext().getWorldTransform().transformPoints(pointFs);
        for (int i = 0; i < pointFs.length; i++) {
            this.expandBounds(pointFs[i].copy(), inflate);
        }
    }

    public final void addTransformedPoints(PointF[][] pointFs, float inflate) {
        // An empty outer array, or empty inner arrays, leave the bounds unchanged.
        for (int i = 0; i < pointFs.length; i++) {
            this.addTransformedPoints(pointFs[i], inflate);
        }
    }

    /**
     * Unlike the other add methods this applies no transform, so callers must pass points already
     * in final coordinates.
     */
    public final void addPoints(PointF[] pointFs, float inflate) {
        for (int i = 0; i < pointFs.length; i++) {
            this.expandBounds(pointFs[i].copy(), inflate);
        }
    }

    private void expandBounds(PointF pointF, float inflate) {
        // Inflation grows the box on all four sides, e.g. point (10,20) with inflate 1.5 reaches
        // 8.5 to 11.5 in x and 18.5 to 21.5 in y.
        this.minX = MathUtils.minFloat(this.minX, pointF.getX() - inflate);
        this.minY = MathUtils.minFloat(this.minY, pointF.getY() - inflate);
        this.maxX = MathUtils.maxFloat(this.maxX, pointF.getX() + inflate);
        this.maxY = MathUtils.maxFloat(this.maxY, pointF.getY() + inflate);
    }

    public final FloatRectangle getBounds() {
        // If no point was ever added, the still-inverted initial values are passed to fromLTRB
        // unchanged.
        return FloatRectangle.fromLTRB(minX, minY, maxX, maxY);
    }

    public final boolean isShortDataSeen() {
        // True once any extended text record carried a non-null spacing array.
        return shortDataSeen;
    }

    public final int getTextCount() {
        return textCount;
    }
}
