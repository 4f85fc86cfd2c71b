/*
 * Builds a perspective transform from four corner correspondences and uses it to resample a
 * one-byte-per-pixel Bitmap. Quad holds four float corners; computeCoefficients solves an 8x8
 * linear system for the transform, and Homography stores the result as a 3x3 matrix whose last
 * entry is fixed at 1. The warp methods walk every output pixel and map it through the homography
 * into the source image. They then copy the nearest pixel or blend four neighbors, leaving a fill
 * value where the mapped point falls outside the source. The ToQuad helpers map the output image's
 * corners onto a quad, so that region of the source is straightened to the requested size.
 */
package com.belvovio.signature.internal.c.a.b.i.imaging;

import com.belvovio.signature.internal.core.engine.detection.processing.bitmaps.Bitmap;
import com.belvovio.signature.internal.core.engine.detection.processing.geometry.Point2;
import com.belvovio.signature.internal.core.engine.detection.processing.geometry.PointF;
import com.belvovio.signature.internal.core.engine.detection.processing.geometry.Rect;
import com.belvovio.signature.internal.core.engine.detection.processing.geometry.Size;
import com.belvovio.signature.internal.arrays.MathHelper;

public class WarpOps
{
    /**
     * Corners go in the order topLeft, topRight, bottomRight, bottomLeft. computeCoefficients
     * pairs the corners of two quads by slot, so both quads must list matching corners in the same
     * slots.
     */
    public static class Quad
    {
        public PointF topLeft = new PointF();
        public PointF topRight = new PointF();
        public PointF bottomRight = new PointF();
        public PointF bottomLeft = new PointF();

        public Quad(PointF tl, PointF tr, PointF br, PointF bl)
        {
            tl.copyTo(topLeft);
            tr.copyTo(topRight);
            br.copyTo(bottomRight);
            bl.copyTo(bottomLeft);
        }

        /**
         * Integer corners are turned into new PointF objects, while the float constructor copies
         * into the objects made by the field initializers.
         */
        public Quad(Point2 tl, Point2 tr, Point2 br, Point2 bl)
        {
            topLeft = new PointF(tl.getX(), tl.getY());
            topRight = new PointF(tr.getX(), tr.getY());
            bottomRight = new PointF(br.getX(), br.getY());
            bottomLeft = new PointF(bl.getX(), bl.getY());
        }

        public Quad()
        {
        }
    }

    /**
     * Raises each coordinate below 1.0e-05 to exactly 1.0e-05, negatives included, and returns a
     * new point without changing p. For example, (0, 3) becomes (1.0e-05, 3) and (-4, -4) becomes
     * (1.0e-05, 1.0e-05).
     */
    protected static PointF clampToMinimum(PointF p)
    {
        float x = p.getX();
        float y = p.getY();
        if (x < 1.0e-05f)
        {
            x = 1.0e-05f;
        }
        if (y < 1.0e-05f)
        {
            y = 1.0e-05f;
        }
        return new PointF(x, y);
    }

    protected static Quad cloneClamped(Quad input)
    {
        Quad output = new Quad();

        // Clamp each coordinate to a minimum of 1.0e-05.
        output.topLeft = WarpOps.clampToMinimum(input.topLeft);
        output.topRight = clampToMinimum(input.topRight);
        output.bottomRight = clampToMinimum(input.bottomRight);
        output.bottomLeft = clampToMinimum(input.bottomLeft);

        return output;
    }

    /**
     * Solves for c0..c7 in x' = (c0 x + c1 y + c2) / (c6 x + c7 y + 1) and y' = (c3 x + c4 y + c5)
     * / (c6 x + c7 y + 1). Here (x, y) is a source corner and (x', y') the matching target corner.
     * Both quads are clamped first, so the solution fits the clamped corners; for example, a
     * corner at (0, 0) is solved as (1.0e-05, 1.0e-05).
     */
    protected static double[] computeCoefficients(Quad sourceSpace, Quad targetSpace)
    {
        Quad source = cloneClamped(sourceSpace);
        Quad target = cloneClamped(targetSpace);

        // Multiplying each equation by its denominator gives linear rows. The first four rows read
        // c0 x + c1 y + c2 - c6 x x' - c7 y x' = x', one per corner. The last four are the same
        // with y' and c3..c5, giving eight equations for eight unknowns.
        double[][] M = new double[][]
                {
                        {source.topLeft.getX(), source.topLeft.getY(), 1, 0, 0, 0, -source.topLeft.getX() * target.topLeft.getX(), -source.topLeft.getY() * target.topLeft.getX()},
                        {source.topRight.getX(), source.topRight.getY(), 1, 0, 0, 0, -source.topRight.getX() * target.topRight.getX(), -source.topRight.getY() * target.topRight.getX()},
                        {source.bottomRight.getX(), source.bottomRight.getY(), 1, 0, 0, 0, -source.bottomRight.getX() * target.bottomRight.getX(), -source.bottomRight.getY() * target.bottomRight.getX()},
                        {source.bottomLeft.getX(), source.bottomLeft.getY(), 1, 0, 0, 0, -source.bottomLeft.getX() * target.bottomLeft.getX(), -source.bottomLeft.getY() * target.bottomLeft.getX()},
                        {0, 0, 0, source.topLeft.getX(), source.topLeft.getY(), 1, -source.topLeft.getX() * target.topLeft.getY(), -source.topLeft.getY() * target.topLeft.getY()},
                        {0, 0, 0, source.topRight.getX(), source.topRight.getY(), 1, -source.topRight.getX() * target.topRight.getY(), -source.topRight.getY() * target.topRight.getY()},
                        {0, 0, 0, source.bottomRight.getX(), source.bottomRight.getY(), 1, -source.bottomRight.getX() * target.bottomRight.getY(), -source.bottomRight.getY() * target.bottomRight.getY()},
                        {0, 0, 0, source.bottomLeft.getX(), source.bottomLeft.getY(), 1, -source.bottomLeft.getX() * target.bottomLeft.getY(), -source.bottomLeft.getY() * target.bottomLeft.getY()},
                };

        // The right-hand side follows the same row order: the four target x values, then the four
        // target y values.
        double[][] v = new double[][]{
                {target.topLeft.getX()},
                {target.topRight.getX()},
                {target.bottomRight.getX()},
                {target.bottomLeft.getX()},
                {target.topLeft.getY()},
                {target.topRight.getY()},
                {target.bottomRight.getY()},
                {target.bottomLeft.getY()}
        };

        // The product from MatrixOps2 is read as an 8x1 column, and coefficients[i] is taken from
        // row i.
        double[][] solution = MatrixOps2.sandwichProduct(
                M,
                v);

        double[] coefficients = new double[8];
        for (int i = 0; i < coefficients.length; i++)
        {
            coefficients[i] = solution[i][0];
        }
        return coefficients;
    }

    /**
     * A row-major 3x3 matrix: (x, y) maps to ((m00 x + m01 y + m02) / d, (m10 x + m11 y + m12) /
     * d), where d = m20 x + m21 y + m22. The warp methods repeat this formula on the public fields
     * instead of calling mapPoints.
     */
    public static class Homography
    {
        public float m00;
        public float m01;
        public float m02;
        public float m10;
        public float m11;
        public float m12;
        public float m20;
        public float m21;
        public float m22;

        /**
         * The eight solved coefficients fill the matrix row by row, narrowed from double to float.
         * m22 is 1 because the solved system uses 1 as the denominator's constant term.
         */
        protected void loadCoefficients(double[] coef)
        {
            m00 = (float) coef[0];
            m01 = (float) coef[1];
            m02 = (float) coef[2];
            m10 = (float) coef[3];
            m11 = (float) coef[4];
            m12 = (float) coef[5];
            m20 = (float) coef[6];
            m21 = (float) coef[7];
            m22 = 1;
        }

        public Homography(Quad source, Quad destination)
        {
            loadCoefficients(WarpOps.computeCoefficients(source, destination));
        }

        /**
         * Returns a new array of new points in input order. A zero d gives infinity or NaN from
         * float division rather than an exception.
         */
        public PointF[] mapPoints(PointF[] p)
        {
            PointF[] output = new PointF[p.length];
            for (int i = 0; i < p.length; i++)
            {
                float x = p[i].getX();
                float y = p[i].getY();

                float d = m20 * x + m21 * y + m22;
                float fx = ((m00 * x + m01 * y + m02) / d);
                float fy = ((m10 * x + m11 * y + m12) / d);

                output[i] = new PointF(fx, fy);
            }

            return output;
        }

        /**
         * Uses the same mapping as mapPoints, then rounds each coordinate by adding 0.5 and
         * casting. The cast truncates toward zero, so 2.6 becomes 3 but -1.7 becomes -1.
         */
        public Point2 mapPoint(Point2 p)
        {
            float x = p.getX();
            float y = p.getY();

            float d = m20 * x + m21 * y + m22;
            float fx = ((m00 * x + m01 * y + m02) / d);
            float fy = ((m10 * x + m11 * y + m12) / d);

            int resultX = (int) (fx + 0.5f);
            int resultY = (int) (fy + 0.5f);

            return new Point2(resultX, resultY);
        }
    }

    /**
     * The homography maps output pixel coordinates to input coordinates, so each output pixel is
     * computed once and the output has no holes. The output dimensions come from size, not from
     * source.
     */
    public static Bitmap warpBilinear(Bitmap source, Size size, Homography homography, byte fill)
    {

        Bitmap target = new Bitmap(size.getWidth(), size.getHeight());
        byte[] output = target.data;
        byte[] input = source.data;
        int inputWidth = source.width;
        int targetWidth = target.width;

        // Loop through all target pixels and
        // sample the corresponding input pixels.
        for (int y = 0; y < target.height; y++)
        {
            for (int x = 0; x < targetWidth; x++)
            {
                // Fill is written first so the pixel keeps it when the mapped point lands outside
                // the source.
                output[y * targetWidth + x] = fill;

                float d = homography.m20 * x + homography.m21 * y + homography.m22;
                float fx = ((homography.m00 * x + homography.m01 * y + homography.m02) / d);
                float fy = ((homography.m10 * x + homography.m11 * y + homography.m12) / d);

                // Above, we find the desired float coordinates in the input image.
                // Now we convert to integer pixel coordinates.
                int integerX = com.belvovio.signature.internal.core.engine.detection.processing.conversion.IntBits.toInt(fx, 13);
                int integerY = com.belvovio.signature.internal.core.engine.detection.processing.conversion.IntBits.toInt(fy, 13);

                if ((integerY < 0) || (source.height <= integerY) || (integerX < 0) || (source.width <= integerX))
                {
                    continue;
                }

                // The last row and column have no pixel at +1 to blend with, so the nearest pixel
                // is copied. For example, in a 100-wide source, integerX 99 copies directly while
                // 98 blends columns 98 and 99.
                if ((source.height - 1 <= integerY) || (source.width - 1 <= integerX))
                {
                    // Handle edge pixels:
                    // Don't do linear interpolation.
                    // Just do the nearest pixel.
                    output[y * targetWidth + x] = input[integerY * inputWidth + integerX];
                }
                else
                {
                    // Basic bilinear interpolation.
                    int pixelOffset = integerY * inputWidth + integerX;

                    // Edges are handled, so no worries about this pixel overflowing.
                    float x00 = com.belvovio.signature.internal.core.engine.detection.processing.conversion.IntBits.toFloat(input[pixelOffset], 6);
                    float x10 = com.belvovio.signature.internal.core.engine.detection.processing.conversion.IntBits.toFloat(input[pixelOffset + 1], 6);
                    float x01 = com.belvovio.signature.internal.core.engine.detection.processing.conversion.IntBits.toFloat(input[pixelOffset + inputWidth], 6);
                    float x11 = com.belvovio.signature.internal.core.engine.detection.processing.conversion.IntBits.toFloat(input[pixelOffset + inputWidth + 1], 6);
                    // xm and ym are the offsets of the exact position from the integer pixel and
                    // serve as blend weights. For example, fx 10.25 with integerX 10 gives weight
                    // 0.75 to column 10 and 0.25 to column 11.
                    float xm = fx - integerX;
                    float ym = fy - integerY;
                    float sum = (x00 * (1 - xm) * (1 - ym))
                            + (x10 * xm * (1 - ym))
                            + (x01 * ym * (1 - xm))
                            + (x11 * xm * ym);
                    // 0.5 is added before the clamp and the conversion, and the clamp keeps the
                    // value in 0..255 before IntBits.toByte.
                    sum += 0.5f;

                    if (sum < 0f)
                    {
                        sum = 0f;
                    }
                    if (255f < sum)
                    {
                        sum = 255f;
                    }

                    output[y * targetWidth + x] =
                            com.belvovio.signature.internal.core.engine.detection.processing.conversion.IntBits.toByte(sum, 13);
                }
            }
        }

        return target;
    }

    /**
     * Maps every (x, y) of a width by height grid through the homography, which costs width *
     * height mappings. It returns the grid point whose mapped integer position is closest to
     * targetPoint in Manhattan distance. Because the comparison is strict, the first closest point
     * in row-major order wins ties.
     */
    public static Point2 findNearestInverse(int width, int height, Homography homography, Point2 targetPoint)
    {
        // If no mapped point comes closer than width + 2 * height, the result stays (0, 0); for
        // example, width 100 and height 50 give a bound of 200.
        int bestManhattanDistance = width + height * 2;
        Point2 bestPoint = new Point2(0, 0);
        int ix;
        int iy;

        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                float d = homography.m20 * x + homography.m21 * y + homography.m22;
                float fx = ((homography.m00 * x + homography.m01 * y + homography.m02) / d);
                float fy = ((homography.m10 * x + homography.m11 * y + homography.m12) / d);

                ix = com.belvovio.signature.internal.core.engine.detection.processing.conversion.IntBits.toInt(fx, 13);
                iy = com.belvovio.signature.internal.core.engine.detection.processing.conversion.IntBits.toInt(fy, 13);

                if (MathHelper.abs(ix - targetPoint.getX()) + MathHelper.abs(iy - targetPoint.getY()) < bestManhattanDistance)
                {

                    bestManhattanDistance = MathHelper.abs(ix - targetPoint.getX()) + MathHelper.abs(iy - targetPoint.getY());
                    bestPoint = new Point2(x, y);
                }
            }
        }

        return bestPoint;
    }

    /**
     * Warp the given image to the coordinates specified by a warping transformation.
     */
    public static Bitmap warpNearest(Bitmap source, Size size, Homography homography, byte fill)
    {
        // The fill value goes to the Bitmap constructor. Pixels whose mapped position falls off
        // the source are skipped without any write, unlike warpBilinear, which writes fill itself.
        Bitmap target = new Bitmap(size.getWidth(), size.getHeight(), fill);
        byte[] output = target.getData();
        byte[] input = source.getData();
        int inputWidth = source.getWidth();
        int targetWidth = target.getWidth();

        for (int y = 0; y < target.getHeight(); y++)
        {
            for (int x = 0; x < targetWidth; x++)
            {

                float d = homography.m20 * x + homography.m21 * y + homography.m22;
                float fx = ((homography.m00 * x + homography.m01 * y + homography.m02) / d);
                float fy = ((homography.m10 * x + homography.m11 * y + homography.m12) / d);

                // Convert to integer pixel coordinates.
                int integerX = com.belvovio.signature.internal.core.engine.detection.processing.conversion.IntBits.toInt(fx, 13);
                int integerY = com.belvovio.signature.internal.core.engine.detection.processing.conversion.IntBits.toInt(fy, 13);

                if ((integerY < 0) || (source.getHeight() <= integerY) || (integerX < 0) || (source.getWidth() <= integerX))
                {
                    continue;
                }

                // A single input pixel is copied at the position from IntBits.toInt, with no
                // blending.
                output[y * targetWidth + x] =
                        input[integerY * inputWidth + integerX];
            }
        }

        return target;
    }

    /**
     * Output pixel (0, 0) is taken from near quad.topLeft and (width - 1, height - 1) from near
     * quad.bottomRight. For example, with size 200 by 100 the reference corners are (0, 0), (199,
     * 0), (199, 99) and (0, 99).
     */
    public static Bitmap warpNearestToQuad(Bitmap source, Size size, Quad quad, byte fill)
    {
        // If the corners of the quad were already at the corners of
        // the image, the source image would remain intact,
        // with no distortion.
        Quad noDistortion = new Quad(
                new PointF(0, 0),
                new PointF(size.getWidth() - 1, 0),
                new PointF(size.getWidth() - 1, size.getHeight() - 1),
                new PointF(0, size.getHeight() - 1));

        // Build a homography for the desired distortion.
        Homography homography = new Homography(noDistortion, quad);

        return warpNearest(source, size.copy(), homography, fill);
    }

    /**
     * Converts the integer corners to float points through Geometry.toFloatPoint and passes them
     * to warpBilinearToCorners, which wraps them in a Quad for warpBilinearToQuad.
     */
    public static Bitmap warpBilinearToPoints(Bitmap source,
                                              Size size,
                                              Point2 topLeft,
                                              Point2 topRight,
                                              Point2 bottomRight,
                                              Point2 bottomLeft, byte fill)
    {
        return warpBilinearToCorners(source, size.copy(), Geometry.toFloatPoint(topLeft.copy()).copy(),
                Geometry.toFloatPoint(topRight.copy()).copy(),
                Geometry.toFloatPoint(bottomRight.copy()).copy(),
                Geometry.toFloatPoint(bottomLeft.copy()).copy(), fill);
    }


    /**
     * Apply a perspective warp to the image, mapping each
     * of the image's corners to the provided coordinates.
     */
    public static Bitmap warpBilinearToCorners(Bitmap source, Size size, PointF topLeft, PointF topRight,
                                               PointF bottomRight, PointF bottomLeft, byte fill)
    {
        // Copies of the corner points are wrapped in a Quad, which copies them again into its own
        // PointF objects.
        Quad quad = new Quad(topLeft.copy(), topRight.copy(), bottomRight.copy(), bottomLeft.copy());
        return warpBilinearToQuad(source, size.copy(), quad, fill);
    }

    /**
     * Uses the same corner mapping as warpNearestToQuad, but each output pixel away from the
     * source's last row and column blends four source pixels.
     */
    public static Bitmap warpBilinearToQuad(Bitmap source, Size size, Quad quad, byte fill)
    {
        // If the corners of the quad were already at the corners of
        // the image, the source image would remain intact,
        // with no distortion.
        Quad noDistortion = new Quad(
                new PointF(0, 0),
                new PointF(size.getWidth() - 1, 0),
                new PointF(size.getWidth() - 1, size.getHeight() - 1),
                new PointF(0, size.getHeight() - 1));

        // Build a homography for the desired distortion.
        Homography homography = new Homography(noDistortion, quad);

        return warpBilinear(source, size.copy(), homography, fill);
    }


    /**
     * Fix distortion to transform one quad to another.
     */
    public static Bitmap warpBilinearBetween(Bitmap source, Size size, Quad sourceQuad, Quad destinationQuad, byte fill)
    {

        // Build a homography for the desired distortion.
        Homography homography = new Homography(sourceQuad, destinationQuad);
        return warpBilinear(source, size.copy(), homography, fill);
    }


    /**
     * Straighten the given image, according to a rectangle containing
     * a distorted image. Produces a final image of the given size.
     */
    public static Bitmap warpBilinearIntoRect(Bitmap source, Rect rect, Size size)
    {

        // The right and bottom corners sit at x + width and y + height. For example, a rect at
        // (10, 20) of size 30 by 40 gives corners (10, 20), (40, 20), (40, 60) and (10, 60).
        Point2 topRight = new Point2(rect.getX() + rect.getWidth(), rect.getY());

        Point2 bottomLeft = new Point2(rect.getX(), rect.getY() + rect.getHeight());

        Point2 bottomRight = new Point2(rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight());

        Quad quad = new Quad(
                rect.getLocation().copy(),
                topRight.copy(),
                bottomRight.copy(),
                bottomLeft.copy());

        // Output pixels that map outside the source get 255.
        return warpBilinearToQuad(source, size.copy(), quad, (byte) 255);
    }

}
