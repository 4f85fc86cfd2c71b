/*
 * Straightens a four-corner region of a bitmap into an upright image. warp first refines the given
 * corners: it scans pixels near each edge for dark points and intersects the edge lines through
 * them. It then relabels the corners for the rotation code. If the relabelled corners form an
 * exactly axis-aligned rectangle, the region is cropped; otherwise each output pixel is sampled
 * from the source through a perspective transform fitted to the corners. The refined corners and
 * the output corner positions go back through single-element arrays the caller supplies.
 */
package com.belvovio.signature.internal.c.a.b.i.imaging;

import com.belvovio.signature.internal.common.engine.base.lib.conversion.NumberConverter;
import com.belvovio.signature.internal.common.engine.base.lib.drawing.Bitmap;
import com.belvovio.signature.internal.common.engine.base.lib.geometry.Point2;
import com.belvovio.signature.internal.common.engine.base.lib.geometry.Rect;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.common.engine.base.lib.shapes.Quad;
import com.belvovio.signature.internal.barcode.detection.ClampingTransform;
import com.belvovio.signature.internal.common.engine.base.lib.transform.PerspectiveMatrix;

// Rotation codes: 1 = none, 4 = half turn, 2 and 8 = quarter turns.
public class QuadWarp {
    /**
     * rotatedQuadOut and resultQuadOut each need at least one slot; resultQuadOut[0] is reset
     * first, so on the crop path it comes back as a fresh default Quad.
     */
    public static Bitmap warp(Bitmap source, Quad sourceQuad, int strictRectThreshold, int rotation, Quad[] rotatedQuadOut, Quad[] resultQuadOut) {
        resultQuadOut[0] = new Quad();
        Quad refinedQuad = findCorners(source, sourceQuad);
        if (rotation != 1) {
            refinedQuad = rotateQuad(refinedQuad, rotation);
        }
        rotatedQuadOut[0] = new Quad(refinedQuad);
        if (isAligned(rotation, refinedQuad)) {
            // The crop rectangle uses the caller's sourceQuad (top-left, bottom width, left
            // height), not the refined corners, and the rotation code is passed on.
            return ImageCropper.crop(source, new Rect(sourceQuad.topLeft.x(), sourceQuad.topLeft.y(), sourceQuad.bottomWidth(), sourceQuad.leftHeight()), rotation);
        }
        // Output height is the left height and output width the top width of sourceQuad, but the
        // reported quad is a square of side targetSize offset by strictRectThreshold; e.g. left
        // height 200 and threshold 5 give (5,5), (205,5), (5,205) and (205,205).
        int targetSize = sourceQuad.leftHeight();
        Bitmap result = transformRegion(source, strictRectThreshold, sourceQuad.topWidth(), targetSize, refinedQuad);
        resultQuadOut[0].topLeft = new Point2(strictRectThreshold, strictRectThreshold);
        resultQuadOut[0].topRight = new Point2(targetSize + strictRectThreshold, strictRectThreshold);
        resultQuadOut[0].bottomLeft = new Point2(strictRectThreshold, targetSize + strictRectThreshold);
        resultQuadOut[0].bottomRight = new Point2(targetSize + strictRectThreshold, targetSize + strictRectThreshold);
        return result;
    }

    /**
     * For codes 1 and 4, the top and bottom edges must be exactly horizontal and the sides exactly
     * vertical. For 2 and 8 the corners were permuted by a quarter turn, so the test is
     * transposed. Any other code gives false and forces the perspective path.
     */
    static private boolean isAligned(int rotation, Quad quad) {
        boolean result = false;
        if (rotation == 1 || rotation == 4) {
            result = (quad.topLeft.y() == quad.topRight.y()) && (quad.bottomLeft.y() == quad.bottomRight.y()) && (quad.topLeft.x() == quad.bottomLeft.x()) && (quad.topRight.x() == quad.bottomRight.x());
        } else if (rotation == 2 || rotation == 8) {
            result = (quad.topLeft.x() == quad.topRight.x()) && (quad.bottomLeft.x() == quad.bottomRight.x()) && (quad.topLeft.y() == quad.bottomLeft.y()) && (quad.topRight.y() == quad.bottomRight.y());

        }
        return result;
    }

    static private Bitmap transformRegion(Bitmap source, int strictRectThreshold, int outWidth, int outHeight, Quad quad) {
        // The matrix pairs the output rectangle corners (0,0), (w,0), (w,h), (0,h) with the quad's
        // top-left, top-right, bottom-right and bottom-left, carrying each output coordinate into
        // source space.
        ClampingTransform clampingScaleTransform = new ClampingTransform(PerspectiveMatrix.computeMatrix(0, 0, outWidth, 0, outWidth, outHeight, 0, outHeight, quad.topLeft.x(), quad.topLeft.y(), quad.topRight.x(), quad.topRight.y(), quad.bottomRight.x(), quad.bottomRight.y(), quad.bottomLeft.x(), quad.bottomLeft.y()));
        clampingScaleTransform.setSize(source.Width, source.Height);
        Bitmap scaledImage = new Bitmap(outWidth, outHeight);

        // Each output pixel takes one source pixel at the transformed position, with 0.5 added
        // before integer conversion; no interpolation is done.
        for (int i = 0; i < outWidth; i++) {
            for (int j = 0; j < outHeight; j++) {
                scaledImage.setPixel(i, j, source.getPixel(NumberConverter.toInt32(clampingScaleTransform.transformPoint(i, j).x() + 0.5f, 13), NumberConverter.toInt32(clampingScaleTransform.transformPoint(i, j).y() + 0.5f, 13)));
            }
        }
        // A nonzero strictRectThreshold is also passed to ImageCropper.rotate on the sampled
        // image.
        if (strictRectThreshold != 0) {
            scaledImage = ImageCropper.rotate(scaledImage, strictRectThreshold);
        }
        return scaledImage;
    }

    /**
     * Runs eight scans, two per side, each starting at a corner of the located quad. Each pair
     * yields two points on one edge, and the edge lines are intersected to give the new corners: A
     * from top and left, B from top and right, C from bottom and left, D from bottom and right.
     */
    static private Quad findCorners(Bitmap source, Quad locatedCorners) {
        // Quads with left height under 500 get divisor 10, taller ones 50, which sets the
        // cross-edge reach of each scan: a left height of 400 gives 40 pixels, a left height of
        // 1000 gives 20.
        boolean smallTriangle = locatedCorners.leftHeight() < 500;
        int divisor = 50;
        if (smallTriangle) {
            divisor = 10;
        }
        Point2 AtoB1 = findCorner(source, locatedCorners.topLeft.copy(), locatedCorners.topWidth() / 2, locatedCorners.leftHeight() / divisor, +1, +1, true).copy();
        Point2 AtoB2 = findCorner(source, locatedCorners.topRight.copy(), locatedCorners.topWidth() / 2, locatedCorners.leftHeight() / divisor, -1, +1, true).copy();
        Point2 AtoC1 = findCorner(source, locatedCorners.topLeft.copy(), locatedCorners.topWidth() / divisor, locatedCorners.leftHeight() / 2, +1, +1, false).copy();
        Point2 AtoC2 = findCorner(source, locatedCorners.bottomLeft.copy(), locatedCorners.bottomWidth() / divisor, locatedCorners.leftHeight() / 2, +1, -1, false).copy();

        Point2 BtoC1 = findCorner(source, locatedCorners.bottomLeft.copy(), locatedCorners.bottomWidth() / 2, locatedCorners.leftHeight() / divisor, +1, -1, true).copy();
        Point2 BtoC2 = findCorner(source, locatedCorners.bottomRight.copy(), locatedCorners.bottomWidth() / 2, locatedCorners.leftHeight() / divisor, -1, -1, true).copy();
        Point2 BtoD1 = findCorner(source, locatedCorners.topRight.copy(), locatedCorners.topWidth() / divisor, locatedCorners.rightHeight() / 2, -1, +1, false).copy();
        Point2 BtoD2 = findCorner(source, locatedCorners.bottomRight.copy(), locatedCorners.bottomWidth() / divisor, locatedCorners.rightHeight() / 2, -1, -1, false).copy();
        Point2 A = LineGeometry.intersectSegmentsOrDefault(AtoB1, AtoB2, AtoC1, AtoC2, Point2.DEFAULT_POINT);
        Point2 B = LineGeometry.intersectSegmentsOrDefault(AtoB1, AtoB2, BtoD1, BtoD2, Point2.DEFAULT_POINT);
        Point2 C = LineGeometry.intersectSegmentsOrDefault(BtoC1, BtoC2, AtoC1, AtoC2, Point2.DEFAULT_POINT);
        Point2 D = LineGeometry.intersectSegmentsOrDefault(BtoC1, BtoC2, BtoD1, BtoD2, Point2.DEFAULT_POINT);

        // Each corner moves one pixel outward: A up-left, B up-right, C down-left, D down-right.
        int shift = 1;
        A.translate(-shift, -shift);
        B.translate(+shift, -shift);
        C.translate(-shift, +shift);
        D.translate(+shift, +shift);
        return new Quad(A.copy(), B.copy(), C.copy(), D.copy());
    }

    /**
     * Relabels corners without moving them; for code 2 the old top-right becomes top-left,
     * bottom-right becomes top-right, top-left becomes bottom-left and bottom-left becomes
     * bottom-right. Other codes return the same instance.
     */
    private static Quad rotateQuad(Quad quad, int rotation) {
        Quad newQuad = quad;
        if (rotation == 2) {
            newQuad = new Quad(quad.topRight.copy(), quad.bottomRight.copy(), quad.topLeft.copy(), quad.bottomLeft.copy());
        } else if (rotation == 4) {
            newQuad = new Quad(quad.bottomRight.copy(), quad.bottomLeft.copy(), quad.topRight.copy(), quad.topLeft.copy());
        } else if (rotation == 8) {
            newQuad = new Quad(quad.bottomLeft.copy(), quad.topLeft.copy(), quad.bottomRight.copy(), quad.topRight.copy());
        }
        return newQuad;
    }

    /**
     * Retries once, with the cross-axis reach doubled, when the first scan fails or lands too far
     * away; the retry's result is returned even if it is also off target. Example: dx 100 along x
     * gives maxLength 100, so a hit 60 pixels (Manhattan) from start triggers a rescan with dy
     * doubled.
     */
    static private Point2 findCorner(Bitmap source, Point2 start, int dx, int dy, int stepX, int stepY, boolean firstCountX) {
        Point2 result = scanEdge(source, start.copy(), dx, dy, stepX, stepY, firstCountX).copy();
        int maxLength = (firstCountX) ? MathHelper.abs(dx) : MathHelper.abs(dy);
        if (isOffTarget(result, start, maxLength)) {
            result = scanEdge(source, start, dx * (firstCountX ? 1 : 2), dy * (firstCountX ? 2 : 1), stepX, stepY, firstCountX);
        }
        return result;
    }

    /**
     * Off target means the (-1, -1) marker or a Manhattan distance from start above half of
     * maxLength.
     */
    static private boolean isOffTarget(Point2 corner, Point2 start, int maxLength) {
        boolean outOfScope = corner.x() == -1 || corner.y() == -1;
        boolean wrongDirection = MathHelper.abs(start.x() - corner.x()) + MathHelper.abs(start.y() - corner.y()) > maxLength * 0.5;
        return outOfScope || wrongDirection;
    }

    /**
     * Sweeps a triangle: along the main axis it walks dx steps, and each column is scanned from
     * one step behind start out to a depth of offset*dy/dx (integer division). With dx 100 and dy
     * 40, the column 50 along covers 21 pixels. The first dark pixel ends a column; the second
     * column with a dark pixel ends the scan and returns the hit with the smaller in-column
     * offset. A zero dx skips the sweep.
     */
    static private Point2 scanEdge(Bitmap source, Point2 start, int dx, int dy, int stepX, int stepY, boolean firstCountX) {
        int hits = 0;
        Point2 result = new Point2();
        int bestMatchDiff = 0;
        if (firstCountX) {
            for (int x = start.x(); x != start.x() + stepX * dx; x += stepX) {
                int targetY = start.y() + stepY * ((dy * MathHelper.abs(x - start.x())) / dx);
                int diff = 0;
                for (int y = start.y() - stepY; y != targetY; y += stepY) {
                    diff++;
                    // One-element arrays carry hits, result and bestMatchDiff in and out of
                    // checkPixel and are copied back after each call.
                    int[] hits1 = new int[]{hits};
                    Point2[] result1 = new Point2[]{result};
                    int[] bestMatchDiff1 = new int[]{bestMatchDiff};
                    boolean breakLoop = checkPixel(source, x, y, diff, hits1, result1, bestMatchDiff1);
                    hits = hits1[0];
                    result = result1[0];
                    bestMatchDiff = bestMatchDiff1[0];
                    if (breakLoop) {
                        if (hits >= 2) {
                            return result;
                        } else break;
                    }
                }
            }
        } else {
            // Same sweep with the axes exchanged: rows advance by stepY, each row is scanned along
            // x, and the depth is offset*dx/dy.
            for (int y = start.y(); y != start.y() + stepY * dy; y += stepY) {
                int targetX = start.x() + stepX * ((dx * MathHelper.abs(y - start.y())) / dy);
                int diff = 0;
                for (int x = start.x() - stepX; x != targetX; x += stepX) {
                    diff++;
                    int[] hits1 = new int[]{hits};
                    Point2[] result1 = new Point2[]{result};
                    int[] bestMatchDiff1 = new int[]{bestMatchDiff};
                    boolean breakLoop = checkPixel(source, x, y, diff, hits1, result1, bestMatchDiff1);
                    hits = hits1[0];
                    result = result1[0];
                    bestMatchDiff = bestMatchDiff1[0];
                    if (breakLoop) {
                        if (hits >= 2) {
                            return result;
                        } else break;
                    }
                }
            }
        }
        // (-1, -1) marks a scan that found no corner
        return new Point2(-1, -1);
    }

    /**
     * A pixel counts as dark when its lowest 8 bits are below 140. The first dark hit sets both
     * result and the reference offset; a later hit replaces result only when its offset is
     * smaller, leaving bestMatchDiff as it was. It returns true on any dark pixel so the caller
     * ends that column.
     */
    private static boolean checkPixel(Bitmap source, int x, int y, int diff, int[] hits, Point2[] result, int[] bestMatchDiff) {
        if ((source.getPixel(x, y) & 0xFF) < 140) {
            if (hits[0] == 0) {
                result[0] = new Point2(x, y);
                bestMatchDiff[0] = diff;
            } else if (diff < bestMatchDiff[0]) {
                result[0] = new Point2(x, y);
            }
            hits[0]++;

            return true;
        }
        return false;
    }

}
