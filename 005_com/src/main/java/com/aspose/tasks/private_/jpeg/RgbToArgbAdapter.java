/*
 * Converts a frame passed with three bytes per pixel into packed opaque int pixels and hands them,
 * with the region and sizes, to a FrameComposer.
 */
package com.aspose.tasks.private_.jpeg;

import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.NotImplementedException;
import com.aspose.tasks.private_.imaging2.ColorSetting;
import com.aspose.tasks.private_.imaging2.Dimension2;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.codec.FrameComposer;
import com.aspose.tasks.private_.codec.FrameEncoder;

class RgbToArgbAdapter implements FrameEncoder {
    private final FrameComposer target;

    public RgbToArgbAdapter(FrameComposer target) {
        this.target = target;
    }

    @Override
    public void encodeFrame(Rectangle2 region, byte[] data, Dimension2 size, Dimension2 viewSize) {
        // A data length not divisible by 3 is rejected before any conversion.
        if (data.length % 3 != 0) {
            throw new ArgumentException2("Data must contain 3 bytes for each pixel.");
        }
        int[] pixels = new int[data.length / 3];
        int index = 0;
        for (int i = 0; i < data.length; i += 3) {
            // The third byte of each triple goes to bits 16–23, the second to 8–15 and the first
            // to 0–7, with alpha 0xFF; bytes 0x10, 0x20, 0x30 become 0xFF302010.
            pixels[index++] = 0xFF000000 | (data[i + 2] & 0xFF) << 16 | (data[i + 1] & 0xFF) << 8
                    | (data[i] & 0xFF);
        }
        target.compose(region.getRegion(), pixels, size.getValue(), viewSize.getValue());
    }

    /**
     * Always throws NotImplementedException.
     */
    @Override
    public void encodeFrameWithOptions(Rectangle2 region, byte[] data, Dimension2 size, Dimension2 viewSize,
                                                   ColorSetting colorSetting)
{ throw new NotImplementedException(); }
}
