/*
 * Doubles a channel's width by repeating each sample, then swaps the enlarged plane into
 * samples[0][channel]. Any earlier reference to the old array does not see the result.
 */
package com.belvovio.signature.internal.lib.dotnet.ms.core.io.buffer.image.formats.codec.jpeg.sampling;

import com.belvovio.signature.internal.lib.dotnet.ms.core.io.buffer.image.formats.codec.jpeg.JpegComponent;
import com.belvovio.signature.internal.lib.dotnet.ms.core.io.buffer.image.formats.codec.jpeg.common.JpegBlockConstants;

class HorizontalUpsampler implements Upsampler {
    private final JpegComponent component;
    private final int channel;

    public HorizontalUpsampler(JpegComponent component, int channel) {
        this.component = component;
        this.channel = channel;
    }

    @Override
    public void upsample(byte[][][] samples) {
        byte[] plane;
        // This is the output row stride, twice the component width in samples, and the source rows
        // are read with the same stride.
        int rowInc = component.WidthInBlocks * JpegBlockConstants.BlockSize * 2;
        int h = component.getHeightInBlocks() * JpegBlockConstants.BlockSize;
        plane = new byte[rowInc * h];
        int row = 0;
        for (int y = 0; y < h; y++) {
            int buf0 = y * rowInc;
            int index = 0;
            for (int x = 0; x < component.WidthInBlocks * JpegBlockConstants.BlockSize; x++) {
                byte b = samples[0][channel][row * rowInc + x];
                // Each source byte is written twice, so source x maps to output 2x and 2x+1.
                plane[buf0 + index] = b;
                plane[buf0 + index + 1] = b;
                index += 2;
            }

            row++;
        }

        samples[0][channel] = plane;
    }

}
