package com.belvovio.signature.internal.c.a.s.i.interp;

import com.belvovio.signature.internal.c.a.s.i.jpeg.ComponentInfo;
import com.belvovio.signature.internal.core.api.system.imaging.sampling.Upsampler;

/**
 * Resizes a block of values to match the dimensions of the maximum frequency component.
 */
public class BlockInterpolator implements Upsampler {

    /**
     * The component information.
     */
    private final ComponentInfo component;

    /**
     * The component index within the MCU.
     */
    private final int componentIndex;

    /**
     * Constructs a new instance.
     */
    public BlockInterpolator(ComponentInfo component, int componentIndex) {
        this.component = component;
        this.componentIndex = componentIndex;
    }

    /**
     * Samples the block of data.
     *
     * @param mcus The MCUs for this component.
     */
    @Override
    public void upsample(byte[][][] mcus) {
        // stride is the output row width, twice 8*horizontalSampling. The source is read with this
        // same stride, using the first half of each row and only the first rows/2 rows.
        int stride = component.horizontalSampling * 8 * 2;
        int rows = mcus[0][componentIndex].length / stride;
        // A separate buffer is required: output rows 2k and 2k+1 share the stride with the source,
        // so writing in place would overwrite rows still to be read.
        byte[] destination = new byte[stride * rows];

        int source1 = 0;
        int destinationRow = 0;

        while (destinationRow < rows) {
            for (int i = 0; i < 2; i++) {
                int sourceColumn = 0;
                int neighbourColumn = 0;
                int destinationOffset = 0;
                int sourceRow = source1;
                int source2;
                if (i == 0) {
                    // First row: blend with the row above
                    if (source1 == 0) {
                        // The top source row has no row above, so it blends with itself; the
                        // bottom row does the same below.
                        source2 = source1;
                    } else {
                        source2 = source1 - 1;
                    }
                } else {
                    // Second row: blend with the row below
                    if (source1 == rows / 2 - 1) {
                        source2 = source1;
                    } else {
                        source2 = source1 + 1;
                    }
                }

                // Each column value is 3 x the near row plus the far row, a vertical 3:1 weighting
                // with total 4.
                int col1 = (sample(mcus, stride, sourceRow, sourceColumn++) * 3) + sample(mcus, stride, source2, neighbourColumn++);
                int col2 = (sample(mcus, stride, sourceRow, sourceColumn++) * 3) + sample(mcus, stride, source2, neighbourColumn++);

                // The horizontal 3:1 blend brings the total weight to 16, removed by >> 4. Edge
                // columns use the nearest column alone (x4). Alternating +8 and +7 rounds ties up
                // on one output and down on the next. Example: near 100 and far 60 give 360, and
                // (1440+8)>>4 = 90.
                destination[(destinationRow * stride) + destinationOffset++] = (byte)((col1 * 4 + 8) >> 4);
                destination[(destinationRow * stride) + destinationOffset++] = (byte)((col1 * 3 + col2 + 7) >> 4);

                int col3 = col1;
                col1 = col2;

                for (int x = (component.horizontalSampling * 8) - 2; x > 0; x--) {
                    col2 = (sample(mcus, stride, sourceRow, sourceColumn++) * 3) + sample(mcus, stride, source2, neighbourColumn++);

                    destination[(destinationRow * stride) + destinationOffset++] = (byte)((col1 * 3 + col3 + 8) >> 4);
                    destination[(destinationRow * stride) + destinationOffset++] = (byte)((col1 * 3 + col2 + 7) >> 4);

                    col3 = col1;
                    col1 = col2;
                }

                destination[(destinationRow * stride) + destinationOffset++] = (byte)((col1 * 3 + col3 + 8) >> 4);
                destination[(destinationRow * stride) + destinationOffset++] = (byte)((col1 * 4 + 7) >> 4);

                destinationRow++;
            }

            source1++;
        }

        // Only this component's buffer in mcus[0] is replaced.
        mcus[0][componentIndex] = destination;
    }

    /**
     * Returns the sample value at a given point in an MCU.
     *
     * @param mcus   The MCUs.
     * @param stride The stride for each row.
     * @param y      The row index.
     * @param x      The column index.
     * @return The sample value.
     */
    private int sample(byte[][][] mcus, int stride, int y, int x) {
        return mcus[0][componentIndex][(stride * y) + x] & 0xff;
    }

}
