/*
 * Expands one component's samples in place: each sample is repeated along a line, each expanded
 * line is copied down to the following lines, and the new array replaces
 * buffers[0][componentIndex]. Both repeat counts come from dividing the image width and height by
 * the component's getHighNibble and getApproximation values.
 */
package com.belvovio.signature.internal.core.api.system.imaging.sampling;

import com.belvovio.signature.internal.c.a.s.i.jpeg.ByteArrayCopier;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ComponentInfo;

public class BlockUpsampler implements Upsampler {
    private final ComponentInfo component;
    private final int componentIndex;
    private final int width;
    private final int height;

    public BlockUpsampler(ComponentInfo component, int componentIndex, int width, int height) {
        this.component = component;
        this.componentIndex = componentIndex;
        this.width = width;
        this.height = height;
    }

    @Override
    public void upsample(byte[][][] buffers) {
        // Horizontal repeat count, e.g. a width of 16 and a getHighNibble value of 8 gives 2; a
        // value of 0 throws ArithmeticException.
        int blockHorizontalCount = width / (component.getHighNibble() & 0xFF);
        int blockVerticalCount = height / (component.getApproximation() & 0xFF);
        // Source and destination lines have the same width, so a line index addresses both arrays
        // the same way.
        int sourceLineWidth = component.horizontalSampling * blockHorizontalCount * 8;
        int destinationLineWidth = component.horizontalSampling * blockHorizontalCount * 8;
        // Integer division drops any trailing partial line of the source.
        int lineCount = buffers[0][componentIndex].length / destinationLineWidth;

        int destPos,
                linesRead,
                scanLine,
                sourceIndex,
                destIndex,
                sum,
                sampling;

        byte[] dest = new byte[destinationLineWidth * lineCount];
        int sourceLine = 0;
        for (linesRead = 0; linesRead < lineCount; linesRead++) {
            destIndex = 0;
            // Only the first horizontalSampling * 8 samples of a source line are read, and each is
            // written blockHorizontalCount times in a row, e.g. a horizontalSampling of 1 and a
            // count of 2 turn 8 samples into 16 bytes.
            for (scanLine = 0; scanLine < component.horizontalSampling * 8; scanLine++) {
                sourceIndex = sourceLine * sourceLineWidth + scanLine;
                // The byte is sign-extended to int and cast back to byte below, so the stored
                // value is unchanged.
                sum = buffers[0][componentIndex][sourceIndex];

                destPos = destIndex;
                for (sampling = blockHorizontalCount; sampling > 0; sampling--)
                    dest[linesRead * sourceLineWidth + destPos++] = (byte) sum;
                destIndex = destPos;
            }

            // repeat the expanded line for the following lines
            if (blockVerticalCount > 1) {
                for (sampling = 1; sampling < blockVerticalCount; sampling++) {
                    ByteArrayCopier.copyBytes(dest, linesRead * sourceLineWidth, dest, (linesRead + 1) * sourceLineWidth, destinationLineWidth);
                    linesRead++;
                }
            }
            sourceLine++;
        }
        // The slot gets a new array, so any earlier reference to the old array keeps the
        // unexpanded data.
        buffers[0][componentIndex] = dest;
    }
}
