/*
 * Decodes an eight-byte pixel, little-endian 16-bit blue, green, red and alpha words, into packed
 * 8-bit ARGB for ScanlineBase's conversion path; WriterFactory picks it for format code 3424269.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.pixels.PixelByteStream;
import com.aspose.tasks.private_.scaling.ImageCropper;
import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.imaging.PixelBuffer;
import com.aspose.tasks.private_.locking.LockRegion;

public class Rgba64Reader extends Rgba64RasterBase {
    public Rgba64Reader(Bitmap image, LockRegion region, PixelBuffer bdata) {
        super(image, region, bdata);
    }

    @Override
    protected int readPixel(PixelByteStream source) {
        int b = source.readByte() & 0xFF;
        int b2 = source.readByte() & 0xFF;
        int g = source.readByte() & 0xFF;
        int g2 = source.readByte() & 0xFF;
        int r = source.readByte() & 0xFF;
        int r2 = source.readByte() & 0xFF;
        int a = source.readByte() & 0xFF;
        int a2 = source.readByte() & 0xFF;

        // Each color word goes through ImageCropper.scale and keeps only its low byte; alpha
        // instead comes from scaleChannel, which shifts small sums right by five.
        int blue = ImageCropper.scale((b2 << 8) | b) & 0xFF;
        int green = ImageCropper.scale((g2 << 8) | g) & 0xFF;
        int red = ImageCropper.scale((r2 << 8) | r) & 0xFF;
        int alpha = scaleChannel(a, a2);

        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }
}
