/*
 * Doubles a channel in both directions with a 3:1 weighted filter. Each output pixel mixes the
 * current source row with the one above, and each column with its left or right neighbour. Output
 * rows come two at a time per source row, and the finished plane replaces samples[0][channel].
 */
package com.belvovio.signature.internal.lib.dotnet.ms.core.io.buffer.image.formats.codec.jpeg.sampling;

import com.belvovio.signature.internal.lib.dotnet.ms.core.io.buffer.image.formats.codec.jpeg.JpegComponent;
import com.belvovio.signature.internal.lib.dotnet.ms.core.io.buffer.image.formats.codec.jpeg.common.JpegBlockConstants;

class TriangleUpsampler implements Upsampler {
    /**
     * Source component
     */
    private final JpegComponent component;

    /**
     * Channel ID
     */
    private final int channel;

    /**
     * Initializes a new instance of the TriangleUpsampler class with the {@see JpegComponent} as sampling source.
     *
     * @param component The scanline component that will be sampled.
     */
    public TriangleUpsampler(JpegComponent component, int channel) {
        this.component = component;
        this.channel = channel;
    }


    @Override
    public void upsample(byte[][][] samples) {
        int rowInc = component.WidthInBlocks * JpegBlockConstants.BlockSize * 2;
        int h = component.getHeightInBlocks() * JpegBlockConstants.BlockSize * 2;
        byte[] plane = new byte[rowInc * h];

        int row = 0;
        int buf = 0;

        // This one-element holder lets upsampleRowPair write into the plane, and plane is read
        // back from it after every call to stay in step.
        byte[][] planeMem = new byte[][]{plane};

        // upsample first row
        upsampleRowPair(samples[0], row, row, rowInc, planeMem, buf);

        plane = planeMem[0];

        row++;
        buf += 2;

        // buf counts output rows, two per source row, so the loop stops once h output rows exist.
        while (buf < h) {
            planeMem[0] = plane;

            upsampleRowPair(samples[0], row, row - 1, rowInc, planeMem, buf);

            plane = planeMem[0];

            buf += 2;
            row++;
        }

        samples[0][channel] = plane;
    }

    private void upsampleRowPair(byte[][] samples, int row, int rowUp, int rowInc, byte[][] plane, int index) {
        // Both passes use the same current and previous rows, so the two output rows get identical
        // values.
        for (int y = 0; y < 2; y++) {
            int span = 0;
            int buf0 = index * rowInc;
            int next = row * rowInc;
            int current = next;
            int prev = (rowUp) * rowInc;

            // The vertical sum weights the current row by 3 and the row above by 1; e.g. current
            // 100 and above 60 give 360.
            int thiscolsum = 3 * (samples[channel][current + span] & 0xff) + (samples[channel][prev + span] & 0xff);
            span++;
            int nextcolsum = 3 * (samples[channel][current + span] & 0xff) + (samples[channel][prev + span] & 0xff);
            span++;
            int lastcolsum = 0;

            // The left edge has no left neighbour, so the column weighs itself by 4: (360*4+8)>>4
            // = 90.
            plane[0][buf0++] = (byte)((thiscolsum * 4 + 8) >> 4);
            // +8 rounds halves up and +7 rounds them down; alternating the two keeps the error
            // balanced.
            plane[0][buf0++] = (byte)((thiscolsum * 3 + nextcolsum + 7) >> 4);

            lastcolsum = thiscolsum; thiscolsum = nextcolsum;
            for (int x = 1; x < component.WidthInBlocks * JpegBlockConstants.BlockSize - 1; x++) {
                nextcolsum = 3 * (samples[channel][current + span] & 0xff) + (samples[channel][prev + span] & 0xff);
                span++;

                plane[0][buf0++] = (byte)((thiscolsum * 3 + lastcolsum + 8) >> 4);
                plane[0][buf0++] = (byte)((thiscolsum * 3 + nextcolsum + 7) >> 4);
                lastcolsum = thiscolsum; thiscolsum = nextcolsum;
            }

            plane[0][buf0++] = (byte)((thiscolsum * 3 + lastcolsum + 8) >> 4);
            plane[0][buf0++] = (byte)((thiscolsum * 4 + 7) >> 4);
            index++;
        }
    }
}
