/*
 * Spreads a pixel's quantization error onto neighbors that have not been processed yet, as in
 * error-diffusion dithering. The first kernel row weights pixels to the right, and each later row
 * weights pixels one row further down, centered on the current column. Each share is
 * error*weight/kernelSum in integer division, clamped to 0..255. With kernel {{7},{3,5,1}} (sum
 * 16) and error 32, the right neighbor gains 14, and below-left, below and below-right gain 6, 10
 * and 2.
 */
package com.belvovio.signature.internal.pdf;

class KernelFilter extends ImageFilterBase
{

    private int kernel[][];

    private int kernelSum;

    /**
     * @param kernel convolution matrix.
     */
    public KernelFilter(final int kernel[][])
    {
        this.kernel = kernel;

        this.kernelSum = 0;
        // A kernel that sums to zero makes filterRow divide by zero and throw ArithmeticException.
        for (int i = 0, n = this.kernel.length; i < n; i++)
        {
            for (int j = 0, m = this.kernel[i].length; j < m; j++)
            {
                this.kernelSum += this.kernel[i][j];
            }
        }
    }

    /**
     * Distributes the error onto the pixels right of and below the current one,
     * weighted by the kernel.
     */
    @Override
    protected final void filterRow(int error, byte row[], int offset)
    {
        int val;

        int[] kRow = this.kernel[0];
        for (int jj = 0, k = kRow.length, j = 1; jj < k && (this.X + j) < this.imageWidth; j++, jj++)
        {
            val = (row[offset + j] & 0xff) + error * kRow[jj] / this.kernelSum;
            row[offset + j] = (byte)((val < 0 ? 0 : val > 255 ? 255 : val));
        }

        for (int ii = 1, i = this.kernel.length; ii < i && (this.currentRow + ii) < this.imageHeight; ii++)
        {
            offset += this.rowStride;
            kRow = this.kernel[ii];
            // Starting j at -(k>>1) centers a row of odd length k on the current column; a
            // three-wide row covers -1, 0 and +1.
            for (int jj = 0, k = kRow.length, j = -(k >> 1); jj < k && (this.X + j) < this.imageWidth; j++, jj++)
            {
                if (this.X + j < 0)
                {
                    continue;
                }
                val = (row[offset + j] & 0xff) + error * kRow[jj] / this.kernelSum;
                row[offset + j] = (byte)((val < 0 ? 0 : val > 255 ? 255 : val));
            }
        }
    }
}
