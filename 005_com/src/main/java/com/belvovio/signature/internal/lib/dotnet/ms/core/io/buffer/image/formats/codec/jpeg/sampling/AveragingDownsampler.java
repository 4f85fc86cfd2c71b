/*
 * Halves each row's width by averaging adjacent sample pairs, leaving the row count unchanged.
 */
package com.belvovio.signature.internal.lib.dotnet.ms.core.io.buffer.image.formats.codec.jpeg.sampling;

class AveragingDownsampler implements Downsampler {

    @Override
    public short[][] downsample(short[][] samples) {
        short[][] result = new short[samples.length][];

        for (int row = 0; row < samples.length; row++) {
            result[row] = new short[(samples[row].length / 2)];

            int oddRow = 0;
            for (int col = 0; col < result[row].length; col++) {
                result[row][col] = (short)((samples[row][col * 2] + samples[row][col * 2 + 1] + oddRow) >> 1);
                // The rounding bias alternates 0 and 1 from column to column, so two equal pairs
                // 3,4 give (7+0)>>1=3 and then (7+1)>>1=4, and rounding does not lean one way.
                oddRow ^= 1;
            }
        }

        return result;
    }

}
