/*
 * Reads four bytes per pixel and writes two: a gray byte built from the first three source bytes,
 * each scaled by the fourth, then a constant 0xFF. Each byte is inverted into a 0..1 ink amount,
 * recombined per channel as 255 * (1 - ink) * (1 - black), and the three channels are mixed with
 * luminance weights that add up to 1.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.decimal.MathHelper;

public class CmykToGrayAlpha extends BitDepthConverter {
    public CmykToGrayAlpha(int width, int height, int sourceStride, PixelFormat sourceFormat, Rectangle2 bounds, PixelFormat destinationFormat, int destinationStride) { super(width, height, sourceStride, sourceFormat, bounds.copy(), destinationFormat, destinationStride); }

    @Override
    protected void convertLine(byte[] source, int sourceOffset, int sourceBitOffset, int pixelCount, int lineCount, byte[] destination, int destinationOffset, int destinationLineSize) {
        for (int i = 0; i < lineCount; i++) {
            int rowStart = sourceOffset + this.sourceLineSize * i;
            int destIndex = i * destinationLineSize + destinationOffset;
            int position = rowStart;
            for (int x = 0; x < pixelCount; x++) {
                // Because each value is inverted twice, red works out to s0 * s3 / 255; for
                // example s0 = 255 and s3 = 128 give red = 128.
                double cyan = 1.0D - ((source[position++] & 0xFF) / 255.0D);
                double magenta = 1.0D - ((source[position++] & 0xFF) / 255.0D);
                double yellow = 1.0D - ((source[position++] & 0xFF) / 255.0D);
                double black = 1.0D - ((source[position++] & 0xFF) / 255.0D);
                double red = MathHelper.maxDouble(0.0D, MathHelper.minDouble(255.0D, 255.0D * (1.0D - cyan) * (1.0D - black)));
                double green = MathHelper.maxDouble(0.0D, MathHelper.minDouble(255.0D, 255.0D * (1.0D - magenta) * (1.0D - black)));
                double blue = MathHelper.maxDouble(0.0D, MathHelper.minDouble(255.0D, 255.0D * (1.0D - yellow) * (1.0D - black)));
                // Example: channels 255, 128 and 0 give 54.2 + 91.5 + 0 = 145.7, which the byte
                // cast truncates to 145.
                double gray = 0.2126D * red + 0.7152D * green + 0.0722D * blue;
                destination[destIndex++] = (byte)gray;
                // The second output byte is always 0xFF, so destinationLineSize must allow
                // pixelCount * 2 bytes per row.
                destination[destIndex++] = -1;
            }
        }
    }
}
