/*
 * Turns an image into outline polygons. traceBitmap calls extractContours, which decodes the
 * image, traces it and records the decoded pixel size in imageWidth and imageHeight, then fits the
 * traced points into the target bounds. Without a mask the outline is the full image rectangle.
 * With a mask, each row's leftmost and rightmost set pixel become boundary points, and rows are
 * grouped into runs separated by empty rows. appendPoint collapses straight runs while points are
 * added.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.ImageDecoder;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.ImageMask;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;

final class BitmapPathTracer {
    /**
     * Pixel size of the image last decoded by extractContours, read by traceBitmap to compute
     * scale factors; it stays zero until an extraction completes.
     */
    private float imageWidth;
    private float imageHeight;

    /**
     * Empty image data yields one chain built from the bounds, and an image with no traced chains
     * yields an empty group. Points are transformed only when the bounds size differs from the
     * decoded size, neither decoded side is zero and the bounds are not EMPTY; otherwise they stay
     * in pixel units. Example: a 200 by 100 image with 50 by 25 bounds at (10, 20) gets scale
     * factors 0.25 and 0.25 and translation (10, 20).
     */
    static ShapeGroup traceBitmap(byte[] imageBytes, EmfPlusPoint bounds) throws Exception {
        if (ImageHeaders.isEmpty(imageBytes)) {
            return new ShapeGroup(new PointChain(bounds));
        } else {
            BitmapPathTracer tracer;
            ShapeGroup contours;
            if ((contours = (tracer = new BitmapPathTracer()).extractContours(imageBytes)).size() == 0) {
                return new ShapeGroup();
            } else {
                float boundsWidth = bounds.getWidth();
                float boundsHeight = bounds.getHeight();
                float tracedWidth = tracer.imageWidth;
                float tracedHeight = tracer.imageHeight;
                if ((boundsWidth != tracedWidth || boundsHeight != tracedHeight) && tracedWidth != 0.0F && tracedHeight != 0.0F) {
                    if (!EmfPlusPoint.areEqual(bounds, EmfPlusPoint.EMPTY)) {
                        Matrix matrix;
                        (matrix = new Matrix()).setScale(bounds.getWidth() / tracedWidth, bounds.getHeight() / tracedHeight);
                        matrix.setTranslation(bounds.getX(), bounds.getY());

                        for (int index = 0; index < contours.size(); ++index) {
                            PointChain chain;
                            (chain = contours.get(index)).transform(matrix);
                        }
                    }

                    return contours;
                } else {
                    return contours;
                }
            }
        }
    }

    /**
     * The decoder is disposed whether tracing succeeds or throws, and the size fields are updated
     * only after the contours exist.
     */
    private ShapeGroup extractContours(byte[] imageBytes) throws Exception {
        ShapeGroup contours;
        ImageDecoder decoder = new ImageDecoder(imageBytes);

        try {
            ImageMask mask = decoder.getMask();
            int width = decoder.getWidth();
            int height = decoder.getHeight();
            ShapeGroup result;
            if (!mask.hasMask()) {
                // Without a mask the outline is the whole image rectangle.
                result = new ShapeGroup(new PointChain(new long[]{Metrics.packPoint(0.0F, 0.0F), Metrics.packPoint(width, 0.0F), Metrics.packPoint(width, height), Metrics.packPoint(0.0F, height)}));
            } else {
                // Leftmost and rightmost set mask column of each row, -1 for empty rows.
                int[] leftEdges = new int[height];
                int[] rightEdges = new int[height];

                for (int row = 0; row < height; ++row) {
                    int left = -1;
                    for (int column = 0; column < width; ++column) {
                        if (mask.getMaskData()[row * width + column] != 0) {
                            left = column;
                            break;
                        }
                    }

                    leftEdges[row] = left;
                    if (leftEdges[row] != -1) {
                        int right = -1;
                        for (int column = width - 1; column >= 0; --column) {
                            if (mask.getMaskData()[row * width + column] != 0) {
                                right = column;
                                break;
                            }
                        }

                        rightEdges[row] = right;
                    } else {
                        rightEdges[row] = -1;
                    }
                }

                // Walks the rows bottom-up along the right edges and closes each run of rows with its left edges.
                PointChain chain = new PointChain();
                ShapeGroup group = new ShapeGroup();
                // inRun starts true and runEnd at height, so a run touching the bottom row ends at
                // the last row. Example: with height 4 and only row 1 empty, rows 3 and 2 add
                // right edges, row 1 closes that chain with the left edges of rows 2 and 3, and
                // row 0 opens a run with runEnd 1.
                boolean inRun = true;
                int runEnd = height;

                for (int row = height - 1; row >= 0; --row) {
                    if (rightEdges[row] != -1) {
                        appendPoint(chain, Metrics.packPoint(rightEdges[row], row));
                        // runEnd is exclusive, so it points at the empty row just passed.
                        if (!inRun) {
                            runEnd = row + 1;
                        }

                        inRun = true;
                        // Row 0 has no row above to close its run, so its left edges are added
                        // here.
                        if (row == 0) {
                            addRunPoints(chain, leftEdges, row, runEnd);
                        }
                    } else if (inRun) {
                        inRun = false;
                        // Left edges are added in increasing row order, so the chain goes up the
                        // right side and back down the left.
                        addRunPoints(chain, leftEdges, row, runEnd);
                        group.add(chain);
                        chain = new PointChain();
                    }
                }

                if (chain.size() > 0) {
                    group.add(chain);
                }

                result = group;
            }

            contours = result;
            this.imageWidth = decoder.getWidth();
            this.imageHeight = decoder.getHeight();
        } finally {
            decoder.dispose();
        }

        return contours;
    }

    private static void addRunPoints(PointChain chain, int[] edges, int fromRow, int toRow) {
        for (int row = fromRow; row < toRow; ++row) {
            if (edges[row] != -1) {
                appendPoint(chain, Metrics.packPoint(edges[row], row));
            }
        }

    }

    /**
     * The first two points are always added. After that, a point whose low coordinate equals that
     * of the last two replaces the last point, so A, B, C sharing it become A, C and a straight
     * run keeps only its ends.
     */
    private static void appendPoint(PointChain chain, long point) {
        int count = chain.size();
        if (count < 2) {
            chain.addLong(point);
        } else {
            long beforeLast = chain.get(count - 2).getValue();
            long last = chain.get(count - 1).getValue();
            // When the coordinate in the low 32 bits matches for all three points, the last point is replaced.
            if (Float.intBitsToFloat((int) beforeLast) == Float.intBitsToFloat((int) last) && Float.intBitsToFloat((int) last) == Float.intBitsToFloat((int) point)) {
                chain.set(count - 1, new IndexedValue(point));
            } else {
                chain.addLong(point);
            }
        }
    }
}
