/*
 * Builds a path as two parallel lists, one point and one integer type per entry, using the Start
 * (0), Line (1), Bezier (3) and close-flag (0x80) codes noted inline. Line, curve and arc methods
 * append entries, and markSegmentStart decides whether a segment opens a new figure. Arcs are
 * first split into cubic Bezier pieces by arcToBeziers, arcToBezier and computeIntersection.
 * applyTransform rewrites every stored point using the translation, scale, mirror and rotation
 * state, and simplify replaces Bezier groups with flattened line points. getPoints and
 * getPointTypes hand the result out as arrays.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.common.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.common.api.shared.geometry.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.common.api.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.common.api.shared.ms.System.SystemArray;

public class GraphicsPath {
    /**
     * Pivot for scaling, mirroring and rotation in applyTransform; resetState puts it at the
     * origin, where the pivot terms in that method cancel out.
     */
    private PointF currentPoint = new PointF();
    private Vector2 translation = new Vector2();
    private Vector2 scale = new Vector2();
    /**
     * Angle in degrees; applyTransform converts it to radians and skips rotation when its
     * magnitude is at most 1e-6.
     */
    private double rotation;
    private boolean mirrorX;
    private boolean mirrorY;
    /**
     * True once the current figure has a first point, so markSegmentStart tags later segment
     * starts as Line (1) instead of Start (0); initLists and closeFigure clear it.
     */
    private boolean figureStarted;
    /**
     * Kept parallel to types: each add method appends as many types as points, so index i of both
     * lists describes the same entry.
     */
    private GenericList<PointF> points = null;
    private GenericList<Integer> types = null;
    /**
     * Passed to each CurveFlattener that simplify creates.
     */
    private boolean smooth = true;

    public GraphicsPath() {
        resetState();
        initLists();
    }

    public GraphicsPath(int count) {
        resetState();
        initLists();
    }

    /**
     * Copies the points of path multiplied by f, so f = 2 turns (1.5, 3) into (3, 6);
     * figureStarted stays false, so a later add method begins a new figure.
     */
    public GraphicsPath(DrawingPath path, float f) {
        resetState();
        initLists();

        PointF currentPoint;
        for (int i = 0; i < path.getPointCount(); i++) {
            currentPoint = path.getPathPoints()[i].copy();
            // Masking with 0xFF keeps the low eight bits as a non-negative int, so the 0x80 flag
            // stays a plain bit for closeFigure and simplify to test.
            types.addItem(path.getPathTypes()[i] & 0xFF);
            points.addItem(new PointF(currentPoint.getX() * f, currentPoint.getY() * f));
        }
    }

    /**
     * Drops every point and type but keeps translation, scale, rotation, mirror flags and the
     * pivot.
     */
    public final void clearPath() {
        initLists();
    }

    public final void initLists() {
        points = new GenericList<>();
        types = new GenericList<>();

        figureStarted = false;
    }

    /**
     * Restores the identity transform: zero translation, unit scale, no rotation or mirroring,
     * pivot at the origin; the point lists are not touched.
     */
    public final void resetState() {
        translation = new Vector2(0.0, 0.0);
        scale = new Vector2(1.0, 1.0);
        rotation = 0;
        setMirror(false, false);

        currentPoint = new PointF(0.0F, 0.0F);
    }

    public final void addLine(PointF pt1, PointF pt2) {
        addLineCoords(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY());
    }

    /**
     * The first point gets Start (0) if no figure is open, else Line (1), and the second gets
     * Line, so each call stores its own first point even when a figure is already open.
     */
    public final void addLineCoords(double x1, double y1, double x2, double y2) {
        points.addItem(new PointF((float) x1, (float) y1));
        points.addItem(new PointF((float) x2, (float) y2));
        markSegmentStart();

        types.addItem(1); // PathPointType.Line
    }

    public final void addCurve(PointF pt1, PointF pt2, PointF pt3, PointF pt4) {
        addCurveCoords(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY(), pt3.getX(), pt3.getY(), pt4.getX(), pt4.getY());
    }

    /**
     * The first point is typed by markSegmentStart and the next three as Bezier (3), giving four
     * types for four points, the layout simplify expects: each Bezier group of three follows its
     * start point.
     */
    public final void addCurveCoords(double x1, double y1, double x2, double y2, double x3, double y3, double x4, double y4) {
        points.addItem(new PointF((float) x1, (float) y1));
        points.addItem(new PointF((float) x2, (float) y2));
        points.addItem(new PointF((float) x3, (float) y3));
        points.addItem(new PointF((float) x4, (float) y4));
        markSegmentStart();

        types.addItem(3); // PathPointType.Bezier
        types.addItem(3); // PathPointType.Bezier
        types.addItem(3); // PathPointType.Bezier
    }

    /**
     * Uses mode 2, so the arc is shifted to start at (x, y) and the returned point is where it
     * ends, ready for the next segment.
     */
    public final PointF addArc(double x, double y, double width, double height, double startAngle, double sweepAngle) {
        return addArcSegments(x, y, width, height, startAngle, sweepAngle, (byte) 2);
    }

    /**
     * ORs the CloseSubpath bit into the last type so that entry ends the figure; on an empty path
     * only the flag is reset, and the next segment opens a new figure.
     */
    public final void closeFigure() {
        figureStarted = false;
        if (types.size() > 0) {
            types.set_Item(types.size() - 1, types.get_Item(types.size() - 1) | 0x80); // PathPointType.CloseSubpath
        }
    }

    /**
     * Rewrites the stored points in place, so a second call applies the transform again on top of
     * the first. Each point is scaled (mirroring multiplies by -1) about the pivot, rotated about
     * it, then shifted by translation plus pivot*scale - pivot. With the pivot at (0,0), scale
     * (2,2) and translation (5,0), point (3,4) becomes (6,8) and then (11,8).
     */
    public final void applyTransform() {
        // Holds the pivot multiplied by scale without rotation; its offset from the pivot joins
        // the translation added to every point below.
        PointF rotated = new PointF((float)(this.currentPoint.getX() * this.scale.getX()), (float)(this.currentPoint.getY() * this.scale.getY()));
        byte tempVar2;
        if (this.mirrorX) {
            tempVar2 = (byte)-1;
        }
        else {
            tempVar2 = (byte)1;
        }
        byte mx = (byte)tempVar2;
        byte tempVar3;
        if (this.mirrorY) {
            tempVar3 = (byte)-1;
        }
        else {
            tempVar3 = (byte)1;
        }
        byte my = (byte)tempVar3;
        // Rotation is in degrees, turned into radians before taking cos and sin once for all
        // points.
        double cos = MathUtils.cos(this.rotation * 3.141592653589793 / 180.0);
        double sin = MathUtils.sin(this.rotation * 3.141592653589793 / 180.0);
        PointF pt = new PointF();
        for (int i = 0; i < this.points.size(); ++i) {
            this.points.get_Item(i).copyTo(pt);
            pt.setX((float)(this.currentPoint.getX() + (pt.getX() - this.currentPoint.getX()) * this.scale.getX() * mx));
            pt.setY((float)(this.currentPoint.getY() + (pt.getY() - this.currentPoint.getY()) * this.scale.getY() * my));
            // Standard 2D rotation of the offset from the pivot; skipped for angles within 1e-6 of
            // zero.
            if (MathUtils.abs(this.rotation) > 1E-6) {
                float dx = pt.getX() - this.currentPoint.getX();
                float dy = pt.getY() - this.currentPoint.getY();
                pt.setX((float)(this.currentPoint.getX() + dx * cos - dy * sin));
                pt.setY((float)(this.currentPoint.getY() + dx * sin + dy * cos));
            }
            pt.setX(pt.getX() + (float)(this.translation.getX() + (rotated.getX() - this.currentPoint.getX())));
            pt.setY(pt.getY() + (float)(this.translation.getY() + (rotated.getY() - this.currentPoint.getY())));
            // pt is reused across iterations, so each entry gets its own copy instead of sharing
            // the one scratch object.
            this.points.set_Item(i, pt.copy());
        }
    }

    /**
     * Walks the lists once: non-Bezier entries are copied with their types, and lastPoint tracks
     * the end of the previous entry, which becomes the start of the next curve. If no Bezier entry
     * is met, the lists are left as they are.
     */
    public final void simplify() {
        int n = this.points.size();
        if (n < 1) {
            return;
        }
        GenericList<PointF> simplifiedPoints = new GenericList<>();
        GenericList<Integer> simplifiedTypes = new GenericList<>();
        PointF lastPoint = new PointF(0.0F, 0.0F);
        int i = 0;
        boolean changed = false;
        while (i < n) {
            // Type bits & 3 below 3 mean Start or Line, whatever the 0x80 flag is; those entries
            // are copied unchanged.
            if ((this.types.get_Item(i) & 3) < 3) {
                simplifiedPoints.addItem(this.points.get_Item(i).copy());
                simplifiedTypes.addItem(this.types.get_Item(i));
                this.points.get_Item(i).copyTo(lastPoint);
                i += 1;
            } else {
                changed = true;
                // A Bezier group needs three points from i; a shorter trailing group is dropped,
                // and i still advances by three, which ends the loop.
                if (i + 2 < n) {
                    CurveFlattener flattener = new CurveFlattener();
                    flattener.setSmooth(this.smooth);
                    // Wrapping the list in a one-element array lets flatten swap in a different
                    // list, which is read back on the next line.
                    final GenericList[] simplifiedPointsArray = { simplifiedPoints };
                    flattener.flatten(lastPoint.copy(), this.points.get_Item(i).copy(), this.points.get_Item(i + 1).copy(), this.points.get_Item(i + 2).copy(), simplifiedPointsArray);
                    simplifiedPoints = simplifiedPointsArray[0];
                    this.points.get_Item(i + 2).copyTo(lastPoint);
                    // Every point the flattener added is typed Line (1), so Start, Bezier, Bezier,
                    // Bezier becomes Start followed by Line types.
                    while (simplifiedTypes.size() < simplifiedPoints.size()) {
                        simplifiedTypes.addItem(1);
                    }
                    // A close flag on the curve's last control point moves onto the last flattened
                    // point as Line plus CloseSubpath (0x81).
                    if ((this.types.get_Item(i + 2) & 0x80) == 0x80) {
                        simplifiedTypes.set_Item(simplifiedTypes.size() - 1, 0x81);
                    }
                }
                i += 3;
            }
        }
        if (changed) {
            this.points.clear();
            this.types.clear();
            this.points = simplifiedPoints;
            this.types = simplifiedTypes;
        }
    }

    /**
     * With append the offset is added to the current translation through Vector2.add; otherwise it
     * replaces it.
     */
    public final void setTranslation(double x, double y, boolean append) {
        if (append) {
            Vector2.add(this.translation, new Vector2(x, y)).assign(this.translation);
        }
        else {
            this.translation = new Vector2(x, y);
        }
    }
    
    /**
     * With append the factors multiply in: scale (2, 3) followed by setScale(0.5, 2, true) gives
     * (1, 6).
     */
    public final void setScale(double x, double y, boolean append) {
        if (append) {
            this.scale = new Vector2(this.scale.getX() * x, this.scale.getY() * y);
        }
        else {
            this.scale = new Vector2(x, y);
        }
    }

    public final void setMirror(boolean x, boolean y) {
        this.mirrorX = x;
        this.mirrorY = y;
    }

    /**
     * Intersects the line through p1 with direction (a, b) and the line through p2 with direction
     * (a2, b2). Branches choose which coordinate to solve first and which line to back-substitute
     * into, dividing by the larger candidate component; when no strict ordering holds, the
     * midpoint of p1 and p2 is returned.
     */
    private PointF computeIntersection(PointF p1, double a, double b, PointF p2, double a2, double b2) {
        double c_x = 0;
        double c_y = 0;
        if (MathUtils.abs(b) <= MathUtils.abs(a) && MathUtils.abs(b) < MathUtils.abs(b2)) {
            // Example: p1 (0,0) with direction (1,0) and p2 (2,5) with direction (0,1) take this
            // branch, giving c_y = 0 / 1 = 0 and then c_x = 2, so (2, 0).
            c_y = (a * b2 * p1.getY() - a2 * b * p2.getY() + b * b2 * (p2.getX() - p1.getX())) / (a * b2 - a2 * b);
            c_x = a2 * (c_y - p2.getY()) / b2 + p2.getX();
        } else if (MathUtils.abs(b2) <= MathUtils.abs(a2) && MathUtils.abs(b2) < MathUtils.abs(b)) {
            c_y = (a * b2 * p1.getY() - a2 * b * p2.getY() + b * b2 * (p2.getX() - p1.getX())) / (a * b2 - a2 * b);
            c_x = a * (c_y - p1.getY()) / b + p1.getX();
        } else if (MathUtils.abs(a) <= MathUtils.abs(b) && MathUtils.abs(a) < MathUtils.abs(a2)) {
            c_x = (a * b2 * p2.getX() - a2 * b * p1.getX() + a2 * a * (p1.getY() - p2.getY())) / (a * b2 - a2 * b);
            c_y = b2 * (c_x - p2.getX()) / a2 + p2.getY();
        } else if (MathUtils.abs(a2) <= MathUtils.abs(b2) && MathUtils.abs(a2) < MathUtils.abs(a)) {
            c_x = (a * b2 * p2.getX() - a2 * b * p1.getX() + a2 * a * (p1.getY() - p2.getY())) / (a * b2 - a2 * b);
            c_y = b * (c_x - p1.getX()) / a + p1.getY();
        } else {
            // Reached whenever the component magnitudes tie, for instance directions (1, 1) and
            // (-1, 1).
            c_x = (p1.getX() + p2.getX()) / 2;
            c_y = (p1.getY() + p2.getY()) / 2;
        }
        return new PointF((float)c_x, (float)c_y);
    }

    // Approximates one piece of an elliptical arc with the four points of a cubic Bezier.
    private PointF[] arcToBezier(double rx, double ry, double ptStand, double ptSweep) {
        // Angles are measured at the ellipse centre, so points 0 and 3 sit where rays at those
        // angles meet the ellipse; points 1 and 2 are the control points.
        final PointF[] pointFArray1 = (PointF[]) SystemArray.wrap(SystemArray.newArray(TypeHelper.typeOf(PointF.class), 4));
        double tR1 = ptStand * 3.141592653589793 / 180.0;
        double tR2 = (ptStand + ptSweep) * 3.141592653589793 / 180.0;
        double rX2 = rx * rx;
        double rY2 = ry * ry;
        // z is the squared eccentricity, and ry^2 / (1 - z*cos^2) is the squared polar radius at
        // that angle: for rx = 2, ry = 1 and angle 0, z = 0.75 and the radius is 2, giving (2, 0).
        double z = 1.0 - rY2 / rX2;
        double c = MathUtils.cos(tR1);
        double er = MathUtils.sqrt(rY2 / (1.0 - z * c * c));
        pointFArray1[0] = new PointF((float)(er * c), (float)(er * MathUtils.sin(tR1)));
        c = MathUtils.cos(tR2);
        er = MathUtils.sqrt(rY2 / (1.0 - z * c * c));
        pointFArray1[3] = new PointF((float)(er * c), (float)(er * MathUtils.sin(tR2)));
        PointF mdp = new PointF((pointFArray1[0].getX() + pointFArray1[3].getX()) / 2, (pointFArray1[0].getY() + pointFArray1[3].getY()) / 2);
        // Squeezing x by ry/rx maps the ellipse onto a circle of radius ry, so er is the chord
        // midpoint's distance there and scaling mdp by ry/er lands on the ellipse along the same
        // ray.
        er = MathUtils.sqrt(MathUtils.pow(ry * mdp.getX() / rx, 2.0) + mdp.getY() * mdp.getY());
        PointF mdp2 = new PointF();
        // A chord midpoint at the centre gives no direction to push along, so the origin is used.
        if (MathUtils.abs(er) < 1E-10) {
            mdp2 = new PointF(0.0F, 0.0F);
        } else {
            // A cubic's point at t = 0.5 is a quarter of the chord midpoint plus three quarters of
            // the control-point midpoint, so pushing 4/3 of the way toward the ellipse gives where
            // that control midpoint must lie.
            mdp2 = new PointF((float)(mdp.getX() + 4.0 * (mdp.getX() * ry / er - mdp.getX()) / 3.0), (float)(mdp.getY() + 4.0 * (mdp.getY() * ry / er - mdp.getY()) / 3.0));
        }
        // (-y*rx/ry, x*ry/rx) is tangent to the ellipse at (x, y); ep1 steps forward along it from
        // point 0 and ep2 steps backward from point 3.
        PointF ep1 = new PointF((float)(pointFArray1[0].getX() - pointFArray1[0].getY() * rx / ry), (float)(pointFArray1[0].getY() + pointFArray1[0].getX() * ry / rx));
        PointF ep2 = new PointF((float)(pointFArray1[3].getX() + pointFArray1[3].getY() * rx / ry), (float)(pointFArray1[3].getY() - pointFArray1[3].getX() * ry / rx));
        // Each control point is where its end's tangent meets the line through mdp2 parallel to
        // the chord, so both lie on that line.
        computeIntersection(pointFArray1[0].copy(), ep1.getX() - pointFArray1[0].getX(), ep1.getY() - pointFArray1[0].getY(), mdp2.copy(), pointFArray1[3].getX() - pointFArray1[0].getX(), pointFArray1[3].getY() - pointFArray1[0].getY()).copyTo(pointFArray1[1]);
        computeIntersection(pointFArray1[3].copy(), ep2.getX() - pointFArray1[3].getX(), ep2.getY() - pointFArray1[3].getY(), mdp2.copy(), pointFArray1[3].getX() - pointFArray1[0].getX(), pointFArray1[3].getY() - pointFArray1[0].getY()).copyTo(pointFArray1[2]);

        return pointFArray1;
    }

    /**
     * Supplies the type of a segment's first point: Start (0) for a figure's first segment, Line
     * (1) afterwards. Callers add that point before calling and the remaining types after.
     */
    private void markSegmentStart() {
        if (figureStarted) {
            types.addItem(1); // PathPointType.Line
        } else {
            figureStarted = true;
            types.addItem(0); // PathPointType.Start
        }
    }

    /**
     * Splits the sweep into equal pieces of at most 90 degrees that share end points, so n pieces
     * give 3n + 1 points, relative to the ellipse centre.
     */
    private PointF[] arcToBeziers(double rx, double ry, double startAngle, double sweepAngle) {
        double sa = startAngle;
        double swa = sweepAngle;
        boolean first = false;

        // Whole turns fold the start angle into -360..360 without moving any point.
        while(sa > 360) {
            sa -= 360;
        }

        while(sa< -360) {
            sa += 360;
        }

        // Local list that shadows the points field; the path itself is not changed here.
        GenericList<PointF> points = new GenericList<>();

        // Rounds the piece count up: a 200 degree sweep gives 200/90 = 2 and 2*90 < 200, so 3
        // pieces of about 66.7 degrees. A zero sweep gives no pieces and an empty array.
        int curveCount = TypeHelper.toIntWithPrecision(MathUtils.abs(swa), 14) / 90;
        if(curveCount * 90 < MathUtils.abs(swa)) {
            ++curveCount;
        }
        double partialSweep = swa / curveCount;

        for(int i = 0; i < curveCount; ++i) {
            PointF[] partialPoints = arcToBezier(rx, ry, sa + i * partialSweep, partialSweep);
            // Only the first piece contributes its start point; later pieces start where the
            // previous one ended.
            if(!first) {
                first = true;
                points.addItem(partialPoints[0].copy());
            }
            for(byte k = 1; (k & 0xFF) < 4; ++k) {
                points.addItem(partialPoints[k & 0xFF].copy());
            }
        }

        return (PointF[])points.toArray(new PointF[0]);
    }

    /**
     * Mode 0 centres the ellipse at (x + width, y + height); mode 1 shifts the arc to end at (x,
     * y) and returns its shifted start; mode 2 shifts it to start at (x, y) and returns its end.
     * Mode 2 at (10, 0), radii 5, start 0, sweep 90: start (5, 0) gives offset (5, 0), so the arc
     * runs from (10, 0) to about (5, 5).
     */
    private PointF addArcSegments(double x, double y, double width, double height, double startAngle, double sweepAngle, byte mode) {
        PointF resultPoint = new PointF((float) x, (float) y);
        // Negative width or height affects only the mode 0 offset, not the radii.
        PointF[] beziers = arcToBeziers(MathUtils.abs(width), MathUtils.abs(height), startAngle, sweepAngle);

        // Fewer than four points means no Bezier piece, as for a zero sweep, so the path is left
        // unchanged.
        if (beziers.length < 4) {
            return resultPoint;
        }

        PointF startPoint = new PointF(beziers[0].getX(), beziers[0].getY());
        PointF endPoint = new PointF(beziers[beziers.length - 1].getX(), beziers[beziers.length - 1].getY());
        double dx = x + width;
        double dy = y + height;

        switch (mode) {
            case 0:
                break;
            case 1:
                dx = x - endPoint.getX();
                dy = y - endPoint.getY();
                resultPoint = new PointF((float)(startPoint.getX() + dx), (float)(startPoint.getY() + dy));
                break;
            case 2:
                dx = x - startPoint.getX();
                dy = y - startPoint.getY();
                resultPoint = new PointF((float)(endPoint.getX() + dx), (float)(endPoint.getY() + dy));
                break;
        }

        points.addItem(new PointF((float)(startPoint.getX() + dx), (float)(startPoint.getY() + dy)));
        markSegmentStart();
        for(int i = 1; (i + 1) < beziers.length; ++i) {
            points.addItem(new PointF((float)(beziers[i].getX() + dx), (float)(beziers[i].getY() + dy)));
            types.addItem(3); // PathPointType.Bezier
        }
        points.addItem(new PointF((float)(endPoint.getX() + dx), (float)(endPoint.getY() + dy)));
        // A full turn or more ends with Bezier plus CloseSubpath (0x83), closing the figure
        // without calling closeFigure, so figureStarted stays true.
        if (MathUtils.abs(sweepAngle) >= 360) {
            types.addItem(0x83); // PathPointType.CloseSubpath | PathPointType.Bezier
        } else {
            types.addItem(3); // PathPointType.Bezier
        }

        return resultPoint;
    }

    public final PointF[] getPoints() {
        return points.toArray(new PointF[0]);
    }

    /**
     * Types in the same order as getPoints, one per point.
     */
    public final int[] getPointTypes() {
        return ArrayHelper.listToIntArray(types);
    }

    public final int getPointCount() {
        return points.size();
    }
}
