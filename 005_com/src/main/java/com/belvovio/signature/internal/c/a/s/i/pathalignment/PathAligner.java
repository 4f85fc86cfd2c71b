/*
 * Chooses and builds the Offset used to outline a stroke, based on the pen settings, the pen
 * transform and the shape of the drawing path. Each builder reads the half width through
 * halfWidth, then sorts the transform into identity, pure scale (no shear terms) or general, and
 * picks a matching Offset class. The general case goes through an Ellipse built from the matrix.
 * Compound pens get a CompoundAlignment with one child per pair in the compound array, and other
 * pens get a single curved or basic alignment depending on requiresCurve. Cap alignments check the
 * cap flag first.
 */
package com.belvovio.signature.internal.c.a.s.i.pathalignment;

import com.belvovio.signature.internal.core.graphics.system.exceptions.ArgumentException;
import com.belvovio.signature.internal.arcgeometry.Ellipse;
import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.stroke.SizedPath;

import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.List;

public class PathAligner {
    /**
     * With final2 set, the half width comes from the sized path's safe length; otherwise it comes
     * from the pen width, so a width of 4 gives 2.
     */
    private static float halfWidth(SizedPath sizedPath, boolean final2) {
        return final2 ? sizedPath.getSafeLength() / 2 : sizedPath.getPath().getWidth() / 2;
    }

    public static Offset createAlignment(SizedPath sizedPath, DrawingPath drawingPath) {
        return chooseAlignment(sizedPath, drawingPath, false);
    }

    /**
     * A pen with a non-trivial compound array gets segment children; every other pen goes to the
     * curved-or-basic choice.
     */
    private static Offset chooseAlignment(SizedPath pen, DrawingPath path, boolean final2) {
        boolean isNonTrivial = isNonTrivialPath(pen.getPath());
        return isNonTrivial ? buildSegmentAlignment(pen, final2) : createCurvedAlignment(pen, path, final2);
    }

    /**
     * The half width and transform class are fixed once, so all children are of the same kind. The
     * base comes from createBasicAlignment, which passes final2 = false and so uses the pen width.
     */
    private static Offset buildSegmentAlignment(SizedPath pen, boolean final2) {
        float strokeHalfWidth = halfWidth(pen, final2);
        AffineTransform methodAffineTransform = pen.getPath().getTransform().getAffineTransform();
        float curveScaleX = (float) methodAffineTransform.getScaleX();
        float curveScaleY = (float) methodAffineTransform.getScaleY();
        float curveShearX = (float) methodAffineTransform.getShearX();
        float curveShearY = (float) methodAffineTransform.getShearY();

        Ellipse ellipse = null;
        boolean isBase = false, isScaling = false;

        // These are exact float comparisons. Any scale other than exactly 1, including -1, leaves
        // the identity branch, and any non-zero shear term goes to the Ellipse branch.
        if (curveScaleX == 1 && curveScaleY == 1 && curveShearX == 0 && curveShearY == 0) {
            isBase = true;
        } else if (curveShearX == 0 && curveShearY == 0) {
            isScaling = true;
        } else {
            ellipse = Ellipse.fromMatrix(strokeHalfWidth, curveScaleX, curveShearX, curveShearY, curveScaleY);
        }

        List<Offset> alignments = new ArrayList<>();

        float[] compoundArray = pen.getPath().getCompoundArray();
        // Stopping at length - 1 keeps index i + 1 in range. For [0, 0.3, 0.7, 1], the even
        // indices 0 and 2 give children for (0, 0.3) and (0.7, 1).
        for (int i = 0; i < compoundArray.length - 1; i++) {
            // The compound array holds start/end pairs; each pair begins at an even index
            if (i % 2 == 0) {
                float startX = compoundArray[i], startY = compoundArray[i + 1];
                Offset alignment = null;
                if (isBase)
                    alignment = new InterpolatedOffset(strokeHalfWidth, startX, startY);
                else if (isScaling)
                    alignment = new ScaledPointAlignment(strokeHalfWidth, startX, startY, curveScaleX, curveScaleY);
                else
                    alignment = new CurveInterpolatedOffset(startX, startY, ellipse);
                alignments.add(alignment);
            }
        }

        Offset base = createBasicAlignment(pen);
        return new CompoundAlignment(base, alignments);
    }

    /**
     * Start and end caps use the pen's start and end cap flags. isStart selects which custom cap
     * createFlaggedAlignment inspects.
     */
    public static Offset createStartAlignment(SizedPath pen, DrawingPath path) {
        return createFlaggedAlignment(pen, pen.getPath().getStartCap(), true, path);
    }

    public static Offset createEndAlignment(SizedPath pen, DrawingPath path) {
        return createFlaggedAlignment(pen, pen.getPath().getEndCap(), false, path);
    }

    /**
     * Flags with no bit of 0xF0 set use the pen width: exactly 1 takes the same route as a stroke
     * body, and any other such value goes to the curved-or-basic choice. Flags with a bit of 0xF0
     * set use the half width chosen below and only pick between SymmetricScaledOffset and
     * ScaledNormalOffset, without reading the transform.
     */
    private static Offset createFlaggedAlignment(SizedPath pen, int flag, boolean isStart, DrawingPath path) {
        Offset alignment = null;
        if ((flag & 0xF0) == 0) {
            boolean final2 = false;
            int mask = 1;
            alignment = flag == mask ? chooseAlignment(pen, path, final2)
                    : createCurvedAlignment(pen, path, final2);
        } else {
            boolean important = true;
            int mask = 255;
            // Custom cap: the safe length is used unless the cap is empty
            if (flag == mask) {
                // If the custom cap lookup throws ArgumentException, important stays true and the
                // safe length is used.
                try {
                    important = !(isStart ? pen.getPath().getCustomStartCap()
                            : pen.getPath().getCustomEndCap()).isEmpty();
                } catch (ArgumentException e) {
                }
            }
            float strokeHalfWidth = halfWidth(pen, important);
            if (requiresCurve(pen.getPath(), path)) {
                boolean mirror = areSegmentsParallel(path);
                alignment = new SymmetricScaledOffset(strokeHalfWidth, mirror);
            } else {
                alignment = new ScaledNormalOffset(strokeHalfWidth);
            }
        }
        return alignment;
    }

    public static Offset createDefaultAlignment(SizedPath pen, DrawingPath path) {
        return createCurvedAlignment(pen, path, false);
    }

    /**
     * Curved alignments are used only when requiresCurve holds, and their mirror flag comes from
     * areSegmentsParallel on the drawing path.
     */
    private static Offset createCurvedAlignment(SizedPath pen, DrawingPath path, boolean final2) {
        boolean needsCurve = requiresCurve(pen.getPath(), path);
        return needsCurve ? buildTransformedAlignment(pen, areSegmentsParallel(path), final2)
                : buildBasicAlignment(pen, final2);
    }

    /**
     * Identity gives SymmetricScaledOffset, scale without shear gives ShearedAlignment, and any
     * shear gives CurveSymmetricOffset over the matrix Ellipse. All three receive the mirror flag.
     */
    private static Offset buildTransformedAlignment(SizedPath pen, boolean mirror, boolean final2) {
        float strokeHalfWidth = halfWidth(pen, final2);

        AffineTransform methodAffineTransform = pen.getPath().getTransform().getAffineTransform();
        float curveScaleX = (float) methodAffineTransform.getScaleX();
        float curveScaleY = (float) methodAffineTransform.getScaleY();
        float curveShearX = (float) methodAffineTransform.getShearX();
        float curveShearY = (float) methodAffineTransform.getShearY();

        Offset alignment = null;
        if (curveScaleX == 1 && curveScaleY == 1 && curveShearX == 0 && curveShearY == 0) {
            alignment = new SymmetricScaledOffset(strokeHalfWidth, mirror);
        } else if (curveShearX == 0 && curveShearY == 0) {
            alignment = new ShearedAlignment(strokeHalfWidth, mirror, curveScaleX, curveScaleY);
        } else {
            Ellipse ellipse = Ellipse.fromMatrix(strokeHalfWidth, curveScaleX, curveShearX, curveShearY, curveScaleY);
            alignment = new CurveSymmetricOffset(mirror, ellipse);
        }

        return alignment;
    }

    public static Offset createBasicAlignment(SizedPath pen) {
        return buildBasicAlignment(pen, false);
    }

    /**
     * Identity gives ScaledNormalOffset, scale without shear gives ScaledAlignment, and any shear
     * gives CurveNormalOffset over the matrix Ellipse. For example, a transform with scale 2 on
     * both axes and no shear yields ScaledAlignment(halfWidth, 2, 2).
     */
    private static Offset buildBasicAlignment(SizedPath pen, boolean final2) {
        float strokeHalfWidth = halfWidth(pen, final2);
        AffineTransform methodAffineTransform = pen.getPath().getTransform().getAffineTransform();
        float curveScaleX = (float) methodAffineTransform.getScaleX();
        float curveScaleY = (float) methodAffineTransform.getScaleY();
        float curveShearX = (float) methodAffineTransform.getShearX();
        float curveShearY = (float) methodAffineTransform.getShearY();

        Offset alignment = null;
        if (!(curveScaleX == 1 && curveScaleY == 1 && curveShearX == 0 && curveShearY == 0)) {
            if (curveShearX == 0 && curveShearY == 0) {
                alignment = new ScaledAlignment(strokeHalfWidth, curveScaleX, curveScaleY);
            } else {
                Ellipse ellipse = Ellipse.fromMatrix(strokeHalfWidth, curveScaleX, curveShearX, curveShearY, curveScaleY);
                alignment = new CurveNormalOffset(ellipse);
            }
        } else {
            alignment = new ScaledNormalOffset(strokeHalfWidth);
        }

        return alignment;
    }

    /**
     * True only when the pen's alignment value is 1, its compound array is trivial and the drawing
     * path has a single subpath; every other case returns false.
     */
    private static boolean requiresCurve(Pen pen, DrawingPath path) {
        boolean center = pen.getAlignment() == 1;
        if (center)
            if (isNonTrivialPath(pen))
                return false;
            else
                return !path.hasMultipleSubpaths();
        return false;
    }

    /**
     * Non-trivial means an array of even length, at least two entries long, that is not exactly
     * [0, 1]. So null, [0, 1] and the odd-length [0, 0.2, 0.8] are trivial, while [0, 0.5] and [0,
     * 0.3, 0.7, 1] are not.
     */
    public static boolean isNonTrivialPath(Pen pen) {
        float[] parts = pen.getCompoundArray();
        return parts != null
                && parts.length > 1 && parts.length % 2 != 1
                && !(parts.length == 2 && parts[0] == 0.f && parts[1] == 1.f);
    }

    /**
     * Finds the path's start direction v1 and an end direction v2 and hands both to
     * GeometryUtil.compareSlopes. The scan stops once both are set, so a first curve supplies both
     * by itself, while lines need two segments. For example, move (0, 0), line (10, 0), line (10,
     * 10) gives v1 = (10, 0) and v2 = (0, 10). The path needs at least one line or curve, because
     * v1 is read without a null check.
     */
    private static boolean areSegmentsParallel(DrawingPath path) {
        PathIterator joinIterator = path.getPathIterator(null);
        float[] coords = new float[6];
        // The current point starts at the origin until a SEG_MOVETO sets it.
        float curX = 0, curY = 0;
        PointF v1 = null;
        PointF v2 = null;

        while (!joinIterator.isDone()) {
            startloop:
            {
                switch (joinIterator.currentSegment(coords)) {
                    case PathIterator.SEG_CUBICTO: {
                        float c1x = coords[0], c1y = coords[1], c2x = coords[2], c2y = coords[3], c3x = coords[4], c3y = coords[5];
                        float dx1 = c1x - curX, dy1 = c1y - curY;
                        // A zero-length handle falls back to the next distinct control point. From
                        // (0, 0) with controls (0, 0) and (5, 5) and end (10, 0), the start
                        // direction is (5, 5) and the end direction is (5, -5).
                        if (dx1 == 0 && dy1 == 0) {
                            dx1 = c2x - curX;
                            dy1 = c2y - curY;
                            if (dx1 == 0 && dy1 == 0) {
                                dx1 = c3x - curX;
                                dy1 = c3y - curY;
                            }
                        }
                        float dx2 = c3x - c2x, dy2 = c3y - c2y;
                        if (dx2 == 0 && dy2 == 0) {
                            dx2 = c3x - c1x;
                            dy2 = c3y - c1y;
                            if (dx2 == 0 && dy2 == 0) {
                                dx2 = c3x - curX;
                                dy2 = c3y - curY;
                            }
                        }
                        // The first drawing segment sets v1; later segments only replace v2.
                        if (v1 == null) {
                            v1 = new PointF(dx1, dy1);
                            v2 = new PointF(dx2, dy2);
                        } else {
                            v2 = new PointF(dx2, dy2);
                        }
                        curX = c3x;
                        curY = c3y;
                        break;
                    }
                    case PathIterator.SEG_QUADTO: {
                        float c1x = coords[0], c1y = coords[1], c2x = coords[2], c2y = coords[3];
                        float dx1 = c1x - curX, dy1 = c1y - curY;
                        if (dx1 == 0 && dy1 == 0) {
                            dx1 = c2x - curX;
                            dy1 = c2y - curY;
                        }
                        float dx2 = c2x - c1x, dy2 = c2y - c1y;
                        if (dx2 == 0 && dy2 == 0) {
                            dx2 = c2x - curX;
                            dy2 = c2y - curY;
                        }
                        if (v1 == null) {
                            v1 = new PointF(dx1, dy1);
                            v2 = new PointF(dx2, dy2);
                        } else {
                            v2 = new PointF(dx2, dy2);
                        }
                        curX = c2x;
                        curY = c2y;
                        break;
                    }
                    case PathIterator.SEG_LINETO: {
                        float dx = coords[0] - curX, dy = coords[1] - curY;
                        if (v1 == null)
                            v1 = new PointF(dx, dy);
                        else
                            v2 = new PointF(dx, dy);
                        curX = coords[0];
                        curY = coords[1];
                        break;
                    }
                    case PathIterator.SEG_MOVETO: {
                        curX = coords[0];
                        curY = coords[1];
                        break;
                    }
                    // Leaving the labelled block skips the both-found check and moves on to the
                    // next segment.
                    case PathIterator.SEG_CLOSE:
                        break startloop;
                    default:
                        break;
                }
                // This unlabelled break ends the while loop, because the switch has already
                // closed.
                if (v1 != null && v2 != null)
                    break;
            } // startloop
            joinIterator.next();
        }

        // A single line gives only the start direction, and its end direction is the same.
        if (v2 == null)
            v2 = v1;
        return GeometryUtil.compareSlopes(v1.getX(), v1.getY(), v2.getX(), v2.getY());
    }
}
