/*
 * Enlarges a channel by integer factors, repeating each sample scaleX times across and each output
 * row scaleY times down. It then replaces samples[0][channel] with the new plane.
 */
package com.belvovio.signature.internal.lib.dotnet.ms.core.io.buffer.image.formats.codec.jpeg.sampling;

import com.belvovio.signature.internal.lib.dotnet.ms.core.io.buffer.image.formats.codec.jpeg.ArrayCopy;
import com.belvovio.signature.internal.lib.dotnet.ms.core.io.buffer.image.formats.codec.jpeg.JpegComponent;
import com.belvovio.signature.internal.lib.dotnet.ms.core.io.buffer.image.formats.codec.jpeg.common.JpegBlockConstants;

class ScaleUpsampler implements Upsampler {
    /**
     * Source component
     */
    private final JpegComponent component;

    /**
     * Channel ID
     */
    private final int channel;

    /**
     * Target width
     */
    private final int targetWidth;

    /**
     * Target height
     */
    private final int targetHeight;

    /**
     * Initializes a new instance of the {@see ScaleUpsampler} class.
     *
     * @param component    The jpeg component to upsample.
     * @param targetWidth  Target width
     * @param targetHeight Target height
     */
    public ScaleUpsampler(JpegComponent component, int channel, int targetWidth, int targetHeight) {
        this.component = component;
        this.channel = channel;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override
    public void upsample(byte[][][] samples) {
        byte[] plane;
        // SamplerFactory passes the frame factors here, not pixel sizes, so a factor of 4 over H=1
        // gives scaleX 4.
        int scaleX = targetWidth / (component.getH() & 0xff);
        int scaleY = targetHeight / (component.getV() & 0xff);

        // This is the output row stride, and the source is read with the same stride at row *
        // rowInc.
        int rowInc = (component.WidthInBlocks) * scaleX * JpegBlockConstants.BlockSize;
        int h = this.component.getHeightInBlocks();
        plane = new byte[component.WidthInBlocks * h * scaleX * scaleY * JpegBlockConstants.BlockSize2];

        int row = 0;
        for (int y = 0; y < h * scaleY * JpegBlockConstants.BlockSize; y++) {
            int buf = 0;

            for (int x = 0; x < component.WidthInBlocks * JpegBlockConstants.BlockSize; x++) {
                byte b = samples[0][channel][(row * rowInc) + x];

                for (int i = scaleX; i > 0; i--) {
                    plane[y * rowInc + buf++] = b;
                }
            }

            if (scaleY > 1) {
                // Copies the row just built into the next scaleY-1 rows, advancing y each time so
                // the outer y++ lands on the first unfilled row. With scaleY 2, row y is copied to
                // y+1, and the next source row starts at y+2.
                for (int i = 1; i < scaleY; i++) {
                    ArrayCopy.copy(plane, y * rowInc, plane, (y + 1) * rowInc, rowInc);
                    y++;
                }
            }

            // row counts source rows, one per scaleY output rows.
            row++;
        }

        samples[0][this.channel] = plane;
    }

}
