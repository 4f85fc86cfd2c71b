/*
 * Halves each row's width by averaging adjacent sample pairs, keeping every row.
 */
package com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.codec.sampling;

/// <summary>
/// HorizontalDownsampler implements horizontal downsampling filters
/// </summary>
class HorizontalDownsampler implements Downsampler {

    @Override
    public short[][] downsample(short[][] component) {
        short[][] result = new short[component.length][];
        for (int y = 0; y < component.length; y++) {
            result[y] = new short[component[y].length / 2];
            for (int x = 0, offset = 0; x < result[y].length; x++) {
                // The offset restarts at 0 for each row and alternates, so the pairs 3,4 and then
                // 3,4 give 3 and then 4; an odd final sample is dropped.
                result[y][x] = (short) (component[y][2 * x] + component[y][2 * x + 1] + offset >> 1);
                offset ^= 1;
            }
        }

        return result;
    }
}
