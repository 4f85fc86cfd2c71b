/*
 * Turns the segments held in a PathBuilder into a TextLine of closed PathShape contours. The
 * builder is created with a scale of 1024 divided by the em size, and buildPath reads its segments
 * starting from segment 0. In a single pass, segments flagged as move-to or visited become
 * polyline points, and other segments become three-point BezierShape pieces. A midpoint is
 * inserted when two such segments follow each other. Y values are negated on output. buildPath
 * does not read the pixel and cell values.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.curves.BezierShape;
import com.belvovio.signature.internal.c.a.s.i.curves.PathShape;
import com.belvovio.signature.internal.c.a.s.i.curves.PolylineElement;
import com.belvovio.signature.internal.c.a.s.i.curves.TextLine;

public class GlyphPathBuilder {
    private int pixelX;
    private int pixelY;
    private int cellX;
    private int cellY;
    private PathSegment pendingCell;
    private final PathBuilder cellCache;

    public GlyphPathBuilder(int emSize) {
        // For example, an em size of 2048 gives a factor of 0.5, and an em size of 0 gives an
        // infinite float factor.
        this.cellCache = new PathBuilder(1024f / emSize);
    }

    public final int getPixelX() {
        return pixelX;
    }

    public final void setPixelX(int value) {
        pixelX = value;
    }

    public final int getPixelY() {
        return pixelY;
    }

    public final void setPixelY(int value) {
        pixelY = value;
    }

    public final int getCellX() {
        return cellX;
    }

    public final void setCellX(int value) {
        cellX = value;
    }

    public final int getCellY() {
        return cellY;
    }

    public final void setCellY(int value) {
        cellY = value;
    }

    public final PathBuilder getCellCache() {
        return cellCache;
    }

    public final TextLine buildPath() {
        TextLine glyphPath = new TextLine();
        PathShape pathChild = new PathShape();
        // The first segment becomes the pending start point of the contour and is marked visited,
        // so it is later emitted as an on-curve point.
        PathSegment firstPt = cellCache.getSegment(0);
        pendingCell = firstPt;
        pendingCell.setVisited(true);
        PathSegment lastPt = firstPt;
        pathChild.addChild(new PolylineElement(new float[]{pendingCell.getAccumX(), -pendingCell.getAccumY()}));
        // The loop runs one index past the last segment. At that index, and right after a segment
        // that closes a path, the point comes from swapPendingCell, which returns the saved start
        // point.
        for (int i = 1; i <= cellCache.getSegmentCount(); i++) {
            PathSegment currPt;
            if (i < cellCache.getSegmentCount() && !lastPt.isClosesPath()) {
                currPt = cellCache.getSegment(i);
            } else {
                currPt = swapPendingCell(cellCache.getSegment(i));
            }

            PathSegment nextPt;
            // On-curve point, then it's a line
            if (currPt.isMoveTo() || currPt.isVisited()) {
                pathChild.addChild(new PolylineElement(new float[]{currPt.getAccumX(), -currPt.getAccumY()}));
            } else {
                // The lookahead for the curve's end point follows the same rule: past the end, or
                // after a closing point, the saved start point is used.
                if (i + 1 < cellCache.getSegmentCount() && !currPt.isClosesPath()) {
                    nextPt = cellCache.getSegment(i + 1);
                } else {
                    nextPt = swapPendingCell(cellCache.getSegment(i + 1));
                }

                // A move-to that follows ends the curve directly and is consumed, which is why i
                // is advanced.
                if (nextPt.isMoveTo()) {
                    pathChild.addChild(new BezierShape(new PointF(lastPt.getAccumX(), -lastPt.getAccumY()), new PointF(currPt.getAccumX(), -currPt.getAccumY()), new PointF(nextPt.getAccumX(), -nextPt.getAccumY())));
                    lastPt = currPt;
                    currPt = nextPt;
                    i++;
                } else {
                    // For two consecutive off-curve points, the curve ends at the rounded midpoint
                    // between them. For example, a current x of 10 and a next x of 16 give an
                    // offset of 3 and an end x of 13.
                    int ctrlOffsetX = CodecUtils.roundToInt((nextPt.getAccumX() - currPt.getAccumX()) / 2f);
                    int ctrlOffsetY = CodecUtils.roundToInt((nextPt.getAccumY() - currPt.getAccumY()) / 2f);
                    PathSegment nextPtCtrl = new PathSegment(ctrlOffsetX, ctrlOffsetY, currPt.getAccumX() + ctrlOffsetX, currPt.getAccumY() + ctrlOffsetY, true, false);
                    pathChild.addChild(new BezierShape(new PointF(lastPt.getAccumX(), -lastPt.getAccumY()), new PointF(currPt.getAccumX(), -currPt.getAccumY()), new PointF(nextPtCtrl.getAccumX(), -nextPtCtrl.getAccumY())));
                    lastPt = currPt;
                    // The midpoint becomes lastPt at the bottom of the loop, so the next curve
                    // starts from it.
                    currPt = nextPtCtrl;
                }
            }

            // A closing point ends the current contour. A fresh PathShape is started, and currPt
            // is reloaded from index i while i is still in range.
            if (lastPt.isClosesPath()) {
                pathChild = finishContour(pathChild, glyphPath);
                if (i < cellCache.getSegmentCount()) {
                    currPt = cellCache.getSegment(i);
                }
            }
            lastPt = currPt;
        }

        if (pendingCell != null) {
            // The pending start point is appended once more, so the last contour returns to where
            // it began.
            pathChild.addChild(new PolylineElement(new float[]{pendingCell.getAccumX(), -pendingCell.getAccumY()}));
        }
        finishContour(pathChild, glyphPath);

        return glyphPath;
    }

    /**
     * Marks the contour closed, appends it to the glyph and returns a new empty shape. Callers
     * must use the returned shape for the next contour.
     */
    private static PathShape finishContour(PathShape glyphContour, TextLine glyphPath) {
        // Close the segments
        glyphContour.setClosed(true);
        glyphPath.addChild(glyphContour);
        return new PathShape();
    }

    /**
     * Returns the saved contour start and replaces it with nextMoveTo, marked visited. When
     * nextMoveTo is null, the old point stays pending and is returned again next time.
     */
    private PathSegment swapPendingCell(PathSegment nextMoveTo) {
        PathSegment lastPendingCell = pendingCell;
        if (nextMoveTo != null) {
            pendingCell = nextMoveTo;
            pendingCell.setVisited(true);
        }
        return lastPendingCell;
    }
}
