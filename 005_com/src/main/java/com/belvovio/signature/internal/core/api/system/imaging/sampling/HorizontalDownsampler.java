/*
 * Halves the length of every row by averaging adjacent pairs of samples, keeping the number of
 * rows.
 */
package com.belvovio.signature.internal.core.api.system.imaging.sampling;

class HorizontalDownsampler implements Downsampler {
    @Override
    public short[][] downsample(short[][] input) {
        int source, target, dest, filter;

        short[][] destination = new short[input.length][];
        for (dest = 0; dest < input.length; dest++) {
            // An odd row length drops the last sample of that row.
            destination[dest] = new short[input[dest].length / 2];
            // The rounding bias alternates 0 and 1 for each output value and restarts at 0 on
            // every row, e.g. pairs (3, 4) and (3, 4) give 3 and then 4.
            filter = 0;

            source = 0;
            for (target = 0; target < destination[dest].length; target++) {
                destination[dest][target] =
                        (short) (input[dest][source] + input[dest][source + 1] + filter >> 1);
                filter ^= 1;
                source += 2;
            }
        }
        return destination;
    }
}
