/*
 * Turns a path into a ShapeGroup of point chains that trace its outline. A stroked path is first
 * replaced by an offset copy with a 1-wide default pen, and is made into a ring when it has no
 * fill. The result is then visited: each subpath starts a fresh PointChain, points are appended,
 * and simplify prunes the chain before merging it into the output. Afterwards a source path's
 * first chain is subtracted, the path transform is applied, and the group is closed.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.Candidate;
import com.belvovio.signature.internal.pdf.EmfPlusCurve;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.common.FillStyle;
import com.belvovio.signature.internal.pdf.FontRunList;
import com.belvovio.signature.internal.pdf.NodeVisitor;
import com.belvovio.signature.internal.pdf.PathCurve;
import com.belvovio.signature.internal.common.PointArray;
import com.belvovio.signature.internal.common.PointList;
import com.belvovio.signature.internal.common.Segment;

final class PathOutliner extends NodeVisitor {
    private PathCloner copier;
    private ShapeGroup output;
    private PointChain points;
    /**
     * Positions in points of entries added for curve points, which simplify tests as possible
     * corners.
     */
    private FontRunList cornerIndexes;

    static ShapeGroup buildOutline(final EmfPlusPathData path) throws Exception {
        final PathOutliner outliner;
        (outliner = new PathOutliner()).output = new ShapeGroup();
        EmfPlusPathData shape;
        // A path without a pen is outlined as is. Otherwise a copy without pen or brush is used
        // for the offsets below.
        if (path.getPen() == null) {
            shape = path;
        } else {
            (shape = outliner.copier.copyPath(path, false, false)).setPen(new EmfPlusImageInfo(Brush2.DEFAULT));
            shape.getPen().setWidth(1.0f);
            final boolean hasFill = (path.getBrush() != null) || path.isFilled();
            // A zero pen width is treated as 0.75 here, so a hairline stroke still gets an outer
            // offset.
            final float strokeWidth = (path.getPen().getWidth() == 0.0f) ? 0.75f : path.getPen().getWidth();
            // A filled path with a zero-width pen keeps the plain copy. Otherwise the copy is
            // offset by minus half the stroke width, so a pen of width 4 gives an offset of -2.
            if (!hasFill || path.getPen().getWidth() != 0.0f) {
                EmfPlusPathData outerOutline = PathStroker2.offsetPath(shape, 0.5f * -strokeWidth);
                // Without a fill, the stroke becomes a ring: the path is also offset by plus half
                // the raw pen width, reversed, and its figures are joined to the outer outline.
                if (!hasFill) {
                    final float width = path.getPen().getWidth();
                    final EmfPlusPathData innerOffset = PathStroker2.offsetPath(shape, 0.5f * width);
                    final PathReverser reverser;
                    final EmfPlusPathData innerOutline = (reverser = new PathReverser()).reverse2(innerOffset);
                    for (int j = 0; j < innerOutline.getCount(); ++j) {
                        if (j == innerOutline.getCount() - 1) {
                            // The last reversed figure is merged into the start of the first outer figure.
                            final EmfPlusFigure lastFigure = (EmfPlusFigure) innerOutline.getItem(j);
                            final EmfPlusFigure firstFigure = (EmfPlusFigure) outerOutline.getItem(0);
                            // Inserting at index k keeps the moved items in their own order, ahead
                            // of the first outer figure's items.
                            for (int k = 0; k < lastFigure.getCount(); ++k) {
                                firstFigure.insert(k, lastFigure.getItem(k));
                            }
                        } else {
                            outerOutline.add(innerOutline.getItem(j));
                        }
                    }
                }
                shape = outerOutline;
            }
        }
        final EmfPlusPathData pathData;
        final EmfPlusPathData outline = (pathData = shape);
        // Outlining happens only when the pen's brush or the path's brush is visible. Otherwise
        // the result is a group holding one empty chain.
        if ((shape.getPen() != null && hasVisibleStroke(outline.getPen().getBrush()))
                || hasVisibleStroke(outline.getBrush())) {
            pathData.accept(outliner);
            if (path.getSourcePath() != null) {
                // The source path is outlined by a recursive call, and only its first chain, if
                // there is one, is subtracted.
                final ShapeGroup sourceShape = buildOutline(path.getSourcePath());
                final PointChain sourceChain = (sourceShape.size() > 0) ? sourceShape.get(0) : null;
                if (sourceChain != null) {
                    outliner.output.subtract(sourceChain);
                }
            }
            if (path.getTransform() != null) {
                outliner.output.transform(path.getTransform());
            }
            outliner.output.setClosed(true);
            return outliner.output;
        }
        return new ShapeGroup(new PointChain());
    }

    /**
     * A brush is visible when it has no FillStyle part or that style has non-zero flags. A null
     * brush is never visible.
     */
    private static boolean hasVisibleStroke(final Candidate brush) {
        if (brush == null) {
            return false;
        }
        final FillStyle fill;
        return (fill = Adapters.findOfType(brush, FillStyle.class)) == null
                || fill.getStyle().getFlags() != 0;
    }

    PathOutliner() {
        this.copier = new PathCloner();
    }

    @Override
    public final void visitSubpath(final EmfPlusFigure path) {
        // Each subpath gets fresh lists, so corner indexes never point into a previous figure's
        // points.
        this.points = new PointChain();
        this.cornerIndexes = new FontRunList();
    }

    /**
     * Tests each recorded corner against its neighbours a and c. It is outer when it does not lie
     * on segment a–c, the x values of a and c give a direction, and the chain's winding decides
     * which combinations are removed.
     */
    @Override
    public final void simplify(final EmfPlusFigure path) {
        final FontRunList pointsToRemove = new FontRunList();
        for (int k = 0; k < this.cornerIndexes.getCount(); ++k) {
            final int cornerPointIndex = this.cornerIndexes.get(k);
            final long a = this.points.getPoint(cornerPointIndex - 1).packedValue();
            final long b = this.points.getPoint(cornerPointIndex).packedValue();
            final long c;
            final boolean outer = !new Segment(a, c = this.points.getPoint(cornerPointIndex + 1).packedValue())
                    .contains(b);
            final boolean clockwise = Float.intBitsToFloat((int) a) - Float.intBitsToFloat((int) c) > 0.0f;
            if ((this.points.isClockwise() ? (outer ^ clockwise)
                    : ((outer && clockwise) || (!outer && !clockwise)))) {
                pointsToRemove.add(cornerPointIndex);
            }
        }
        for (int i = 0; i < pointsToRemove.getCount(); ++i) {
            // Indexes were collected in ascending order, so subtracting i allows for earlier
            // removals. Corners 3 and 5 remove index 3, then index 4.
            this.points.removeAt(pointsToRemove.get(i) - i);
        }
        if (this.points.size() >= 2) {
            final FontRunList toRemove = new FontRunList();
            // Drops a point equal to its predecessor, except the last point. Then, if more than
            // two remain, a final point equal to the first is removed.
            for (int l = this.points.size(), m = 1; m < l - 1; ++m) {
                if (Adapters.isSame(this.points.getPoint(m - 1).packedValue(),
                        this.points.getPoint(m).packedValue())) {
                    toRemove.add(m);
                }
            }
            for (int i = 0; i < toRemove.getCount(); ++i) {
                this.points.removeAt(toRemove.get(i) - i);
            }
            if (this.points.size() > 2 && Adapters.isSame(this.points.getPoint(0).packedValue(),
                    this.points.getPoint(this.points.size() - 1).packedValue())) {
                this.points.removeAt(this.points.size() - 1);
            }
        }
        this.output.mergeShape(this.points);
    }

    @Override
    public final void visitSegments(final PathCurve curve) {
        final PointChain pointChain = this.points;
        final PointList points = curve.getPoints();
        final PointChain chain = pointChain;
        for (int i = 0; i < points.getCount(); ++i) {
            chain.addLong(points.get(i));
        }
    }

    @Override
    public final void visitCurve(final EmfPlusCurve curve) {
        // For each curve point, the getX and getY results are appended as two entries and the
        // second one's index is recorded as a corner. The final point is then appended once more.
        final PointArray bezpts = curve.getPointArray();
        for (int i = 0; i < bezpts.getCount(); ++i) {
            this.points.addLong(bezpts.getX(i));
            this.points.addLong(bezpts.getY(i));
            this.cornerIndexes.add(this.points.size() - 1);
        }
        this.points.addLong(bezpts.getPointAt(bezpts.getCount() - 1));
    }
}
