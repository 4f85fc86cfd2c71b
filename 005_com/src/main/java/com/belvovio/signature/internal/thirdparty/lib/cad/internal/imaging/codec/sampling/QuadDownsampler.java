/*
 * Halves both dimensions, replacing each 2x2 block with its floored average.
 */
package com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.codec.sampling;

/// <summary>
/// QuadDownsampler averages quad of pixels to one pixel
/// </summary>
class QuadDownsampler implements Downsampler {

    @Override
    public short[][] downsample(short[][] component) {
        short[][] result = new short[component.length / 2][];

        for (int y = 0, fullY = 0; y <  component.length / 2; y++, fullY += 2) {
            // Width is read from the upper row of the pair.
            result[y] = new short[component[fullY].length / 2];
            for (int x = 0, fullX = 0; x <  component[fullY].length / 2; x++, fullX += 2) {
                // Samples 10, 11, 12 and 13 sum to 46, and shifting right by 2 gives 11; an odd
                // last row or column is skipped.
                result[y][x] = (short)(component[fullY][fullX] + component[fullY][fullX + 1] +
                        component[fullY + 1][fullX] + component[fullY + 1][fullX + 1] >> 2);

            }
        }
        return result;
    }
}
