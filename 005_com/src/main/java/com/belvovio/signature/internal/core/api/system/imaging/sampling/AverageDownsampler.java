/*
 * Halves a square grid of samples in both directions by replacing each 2x2 group with the
 * truncated mean of its four values, giving input.length / 2 rows and columns.
 */
package com.belvovio.signature.internal.core.api.system.imaging.sampling;

class AverageDownsampler implements Downsampler {
    @Override
    public short[][] downsample(short[][] input) {
        int destX,destY;
        int sourceX, sourceY;
        short[][] destination = new short[input.length / 2][];
        sourceX = 0;
        for (destX = 0; destX < input.length / 2; destX++) {
            // Row length also comes from input.length, so each input row must hold at least 2 *
            // (input.length / 2) samples; with an odd size the last row and column are dropped,
            // e.g. 5 gives 2.
            destination[destX] = new short[input.length / 2];
            sourceY = 0;
            for (destY = 0; destY < input.length / 2; destY++) {
                // The shift binds looser than the additions, so the whole sum is divided by 4
                // before the cast, e.g. 10 + 11 + 12 + 13 = 46 gives 11.
                destination[destX][destY] =
                        (short) (input[sourceX][sourceY] + input[sourceX][sourceY + 1]
                                + input[sourceX + 1][sourceY] + input[sourceX + 1][sourceY + 1] >> 2);
                sourceY += 2;
            }
            sourceX += 2;
        }
        return destination;
    }
}
