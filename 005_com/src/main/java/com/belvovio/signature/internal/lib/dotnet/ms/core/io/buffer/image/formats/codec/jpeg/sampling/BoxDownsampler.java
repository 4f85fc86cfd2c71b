/*
 * Shrinks a plane by two in both directions, replacing each 2x2 block with the truncated mean of
 * its four samples.
 */
package com.belvovio.signature.internal.lib.dotnet.ms.core.io.buffer.image.formats.codec.jpeg.sampling;

class BoxDownsampler implements Downsampler {

    @Override
    public short[][] downsample(short[][] samples) {
        short[][] result = new short[samples.length / 2][];

        int i = 0;
        for (int row = 0; row < samples.length / 2; row++) {
            // The width also comes from the row count, so the output is always square.
            result[row] = new short[samples.length / 2];

            int j = 0;
            for (int col = 0; col < samples.length / 2; col++) {
                result[row][col] = (short)(samples[i][j] + samples[i][j + 1] + samples[i + 1][j] + samples[i + 1][j + 1] >> 2);
                j += 2;
            }

            i += 2;
        }

        return result;
    }

}
