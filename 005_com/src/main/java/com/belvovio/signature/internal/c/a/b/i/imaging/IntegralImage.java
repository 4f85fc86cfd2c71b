/*
 * Builds a summed-area table one row and one column larger than the source, from byte pixels read
 * unsigned or from float values, and answers box means over it. Each constructor fills the
 * integral field once, and boxSum and the size getters only read it. Entry (r, c) holds the sum of
 * all source values in rows above r and columns left of c. Row 0 and column 0 are never written.
 */
package com.belvovio.signature.internal.c.a.b.i.imaging;

import com.belvovio.signature.internal.shared.engine.core.impl.raster.Bitmap;
import com.belvovio.signature.internal.shared.engine.core.impl.raster.BitmapWrapper;

public class IntegralImage {
    /**
     * Padded table whose width and height are each one more than the image's; getWidth and
     * getHeight subtract that padding back.
     */
    protected BitmapWrapper integral;

    protected BitmapWrapper buildIntegral(Bitmap bitmap) {
        BitmapWrapper result = new BitmapWrapper(bitmap.getWidth() + 1, bitmap.getHeight() + 1, 0.0F);
        byte[] pixels = bitmap.getData();
        float[] sums = result.data;
        int stride = result.width;
        int rows = result.height;

        // rowSum carries the running row total plus the cell above, minus the cell above-left; the
        // column-0 terms cancel, leaving each cell equal to its row prefix plus the cell above.
        // For the image rows 1 2 and 3 4, table rows 1 and 2 become 0 1 3 and 0 4 10.
        for (int row = 1; row < rows; ++row) {
            double rowSum = 0.0D;
            int sourceIndex = (row - 1) * bitmap.getWidth();
            int targetIndex = row * stride + 1;
            int rowEnd = row * stride + stride;
            int aboveIndex = (row - 1) * stride + 1;

            for (int aboveLeftIndex = aboveIndex - 1; targetIndex < rowEnd; ++aboveLeftIndex) {
                rowSum = rowSum + (double) (pixels[sourceIndex] & 255) + (double) sums[aboveIndex] - (double) sums[aboveLeftIndex];
                sums[targetIndex] = (float) rowSum;
                ++sourceIndex;
                ++aboveIndex;
                ++targetIndex;
            }
        }

        return result;
    }

    protected BitmapWrapper integrateFloats(BitmapWrapper source) {
        BitmapWrapper result = new BitmapWrapper(source.width + 1, source.height + 1, 0.0F);
        float[] values = source.data;
        float[] sums = result.data;
        int stride = result.width;
        int rows = result.height;

        // Uses the same recurrence as buildIntegral, accumulated in float instead of double.
        for (int row = 1; row < rows; ++row) {
            float rowSum = 0.0F;
            int sourceIndex = (row - 1) * source.width;
            int targetIndex = row * stride + 1;
            int rowEnd = row * stride + stride;
            int aboveIndex = (row - 1) * stride + 1;

            for (int aboveLeftIndex = aboveIndex - 1; targetIndex < rowEnd; ++aboveLeftIndex) {
                rowSum = rowSum + values[sourceIndex] + sums[aboveIndex] - sums[aboveLeftIndex];
                sums[targetIndex] = rowSum;
                ++sourceIndex;
                ++aboveIndex;
                ++targetIndex;
            }
        }

        return result;
    }

    public IntegralImage(BitmapWrapper source) {
        this.integral = this.integrateFloats(source);
    }

    public IntegralImage(Bitmap bitmap) {
        this.integral = this.buildIntegral(bitmap);
    }

    /**
     * Returns the mean, not the sum, over the square of side 2 * radius + 1 centred on (x, y),
     * clipped to the image. For the 1 2 / 3 4 image, (0, 0) with radius 1 clips to the whole image
     * and gives (10 + 0 - 0 - 0) / (2 * 2) = 2.5.
     */
    public float boxSum(int x, int y, int radius) {
        int top = y - radius;
        int left = x - radius;
        int bottom = y + radius + 1;
        int right = x + radius + 1;
        if (top < 0) {
            top = 0;
        }

        if (left < 0) {
            left = 0;
        }

        if (this.integral.height - 1 < bottom) {
            bottom = this.integral.height - 1;
        }

        if (this.integral.width - 1 < right) {
            right = this.integral.width - 1;
        }

        int boxWidth = right - left;
        int boxHeight = bottom - top;
        float[] sums = this.integral.data;
        int stride = this.integral.width;
        int bottomOffset = bottom * stride;
        int topOffset = top * stride;
        // Sum over the box divided by its area
        double value = (double) sums[right + bottomOffset] + (double) sums[left + topOffset] - (double) sums[right + topOffset] - (double) sums[left + bottomOffset];
        value /= (double) (boxWidth * boxHeight);
        return (float) value;
    }

    public int getWidth() {
        return this.integral.width - 1;
    }

    public int getHeight() {
        return this.integral.height - 1;
    }
}
