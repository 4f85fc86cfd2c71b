/*
 * Doubles one component horizontally by writing every sample twice into a new array with the same
 * line layout, then puts that array into buffers[0][componentIndex].
 */
package com.belvovio.signature.internal.core.api.system.imaging.sampling;

import com.belvovio.signature.internal.c.a.s.i.jpeg.ComponentInfo;

public class DuplicateUpsampler implements Upsampler {
    private final ComponentInfo component;
    private final int componentIndex;

    public DuplicateUpsampler(ComponentInfo component, int componentIndex) {
        this.component = component;
        this.componentIndex = componentIndex;
    }

    @Override
    public void upsample(byte[][][] buffers) {
        int sourceLine, destIdx, linesRead, scanLine, sourceIndex, destIndex, sum;

        // Each line is horizontalSampling * 16 bytes in source and destination alike; only the
        // first half of each source line is read and it fills the whole output line, e.g. a
        // horizontalSampling of 1 turns 8 samples into 16 bytes.
        int lineWidth = component.horizontalSampling * 8 * 2;
        // Integer division drops any trailing partial line.
        int linesLeft = buffers[0][componentIndex].length / lineWidth;

        byte[] dest = new byte[lineWidth * linesLeft];
        sourceLine = 0;

        for (linesRead = 0; linesRead < linesLeft; linesRead++) {
            destIdx = 0;

            for (scanLine = 0; scanLine < component.horizontalSampling * 8; scanLine++) {
                sourceIndex = lineWidth * sourceLine + scanLine;
                sum = buffers[0][componentIndex][sourceIndex];

                destIndex = lineWidth * linesRead + destIdx;
                dest[destIndex] = (byte) sum;
                dest[destIndex + 1] = (byte) sum;
                destIdx = destIdx + 2;
            }
            // sourceLine and linesRead advance together, so each output line comes from the source
            // line with the same index.
            sourceLine++;
        }

        buffers[0][componentIndex] = dest;
    }
}
