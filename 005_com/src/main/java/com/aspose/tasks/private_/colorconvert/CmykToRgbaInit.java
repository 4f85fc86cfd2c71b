/*
 * Converts 4-byte pixels, read as red, green, blue and a skipped fourth byte, into cyan, magenta,
 * yellow and black bytes. Black is the smallest inverted channel, and each colour ink is what is
 * left of its inverted channel after black, rescaled by 1 - black. All four results are clamped to
 * 0..255 before being stored.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.decimal.MathHelper;

public class CmykToRgbaInit extends BitDepthConverter {
    public CmykToRgbaInit(int width, int height, int sourceStride, PixelFormat sourceFormat, Rectangle2 bounds, PixelFormat destinationFormat, int destinationStride) { super(width, height, sourceStride, sourceFormat, bounds.copy(), destinationFormat, destinationStride); }

    @Override
    protected void convertLine(byte[] source, int sourceOffset, int sourceBitOffset, int pixelCount, int lineCount, byte[] destination, int destinationOffset, int destinationLineSize) {
        this.sourceFormat.getChannelCount();
        for (int k = 0; k < lineCount; k++) {
            int rowStart = sourceOffset + this.sourceLineSize * k;
            int destIndex = k * destinationLineSize + destinationOffset;
            int position = rowStart;
            for (int x = 0; x < pixelCount; x++) {
                // Here the first source byte is taken as red and so drives cyan, whereas
                // CmykToRgba in this package reads its first byte as blue.
                byte red = source[position++];
                byte green = source[position++];
                byte blue = source[position++];
                position++;
                double inverseRed = 1.0D - (red & 0xFF) / 255.0D;
                double inverseGreen = 1.0D - (green & 0xFF) / 255.0D;
                double inverseBlue = 1.0D - (blue & 0xFF) / 255.0D;
                // Example: a mid-gray pixel has three equal inverses, so black takes that value
                // and every colour ink comes out 0; only the black byte is non-zero.
                double black = MathHelper.minDouble(MathHelper.minDouble(MathHelper.minDouble(1.0D, inverseRed), inverseGreen), inverseBlue);
                double cyan;
                double magenta;
                double yellow;
                // A near-1 black would make 1 - black almost zero in the divisions below, so an
                // all-black pixel gets zero colour inks and a black byte of 255.
                if (MathHelper.abs(black - 1.0D) < 0.001D) {
                    cyan = 0.0D;
                    magenta = 0.0D;
                    yellow = 0.0D;
                } else {
                    // Example: red 255, green 0, blue 255 gives inverses 0, 1, 0 and black 0, so
                    // the output is 0, 255, 0, 0.
                    cyan = (inverseRed - black) / (1.0D - black);
                    magenta = (inverseGreen - black) / (1.0D - black);
                    yellow = (inverseBlue - black) / (1.0D - black);
                }
                // The clamp keeps each scaled ink within 0..255 before the narrowing cast to byte.
                destination[destIndex++] = (byte)MathHelper.maxDouble(0.0D, MathHelper.minDouble(255.0D, 255.0D * cyan));
                destination[destIndex++] = (byte)MathHelper.maxDouble(0.0D, MathHelper.minDouble(255.0D, 255.0D * magenta));
                destination[destIndex++] = (byte)MathHelper.maxDouble(0.0D, MathHelper.minDouble(255.0D, 255.0D * yellow));
                destination[destIndex++] = (byte)MathHelper.maxDouble(0.0D, MathHelper.minDouble(255.0D, 255.0D * black));
            }
        }
    }
}
