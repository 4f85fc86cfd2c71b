/*
 * Reads one byte per source pixel and writes four bytes per destination pixel using a CMYK-style
 * formula, with that one byte serving as the red, green and blue input alike. Black is the
 * smallest of 1.0 and the three inputs scaled to 0..1. The other three outputs are each input's
 * excess over black divided by 1 - black. All four outputs are scaled to 0..255 and clamped before
 * being stored.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.Rectangle2;

public class RgbToCmyk
extends BitDepthConverter
{
    public RgbToCmyk(int bitDepth, int lineSize, int width, com.aspose.tasks.private_.imaging2.PixelFormat sourceFormat, Rectangle2 bounds, com.aspose.tasks.private_.imaging2.PixelFormat destinationFormat, int destinationDepth)
    {
        super(bitDepth, lineSize, width, sourceFormat, bounds.toRectangle(), destinationFormat, destinationDepth);
    }

    @Override
    protected void convertLine(byte[] source, int sourceOffset, int bitOffset, int width, int rowCount, byte[] destination, int destinationOffset, int destinationStride)
    {
        for (int i = 0; i < rowCount; ++i)
        {
            // Source rows are sourceLineSize bytes apart and destination rows destinationStride
            // bytes apart; each source pixel is one byte.
            int rowStart = sourceOffset + sourceLineSize * i;
            int destinationIndex = i * destinationStride + destinationOffset;
            for (int column = 0; column < width; ++column)
            {
                byte gray = source[column + rowStart];
                double red = (double) (gray & 0xff) / (double) 255;
                double green = (double) (gray & 0xff) / (double) 255;
                double blue = (double) (gray & 0xff) / (double) 255;
                // With three equal inputs, black equals gray/255; gray 128 gives about 0.502.
                double black = com.aspose.tasks.private_.decimal.MathHelper.minDouble(com.aspose.tasks.private_.decimal.MathHelper.minDouble(com.aspose.tasks.private_.decimal.MathHelper.minDouble(1.0, green), blue), red);
                double thirdComponent;
                double secondComponent;
                double firstComponent;
                // Guards the division by 1 - black: when black is within 0.001 of 1, as for gray
                // 255, the three outputs are set to 0.
                if (com.aspose.tasks.private_.decimal.MathHelper.abs(black - 1.0) < 1.0 / 1000.0)
                {
                    thirdComponent = 0.0;
                    secondComponent = 0.0;
                    firstComponent = 0.0;
                }
                else
                {
                    // Because the three inputs are equal, these quotients come out 0 for any gray
                    // below 255.
                    firstComponent = (green - black) / (1.0 - black);
                    secondComponent = (blue - black) / (1.0 - black);
                    thirdComponent = (red - black) / (1.0 - black);
                }
                int afterFirst = destinationIndex + 1;
                // maxDouble and minDouble clamp to 0..255 before the cast, and the cast truncates;
                // 255 * 0.502 = 128.0 stores byte 0x80.
                destination[destinationIndex] = (byte) com.aspose.tasks.private_.decimal.MathHelper.maxDouble(0.0, com.aspose.tasks.private_.decimal.MathHelper.minDouble(255.0, 255.0 * firstComponent));
                int afterSecond = afterFirst + 1;
                destination[afterFirst] = (byte) com.aspose.tasks.private_.decimal.MathHelper.maxDouble(0.0, com.aspose.tasks.private_.decimal.MathHelper.minDouble(255.0, 255.0 * secondComponent));
                int afterThird = afterSecond + 1;
                destination[afterSecond] = (byte) com.aspose.tasks.private_.decimal.MathHelper.maxDouble(0.0, com.aspose.tasks.private_.decimal.MathHelper.minDouble(255.0, 255.0 * thirdComponent));
                destinationIndex = afterThird + 1;
                // The fourth byte carries black, so gray 128 yields 0, 0, 0, 128 and gray 255
                // yields 0, 0, 0, 255.
                destination[afterThird] = (byte) com.aspose.tasks.private_.decimal.MathHelper.maxDouble(0.0, com.aspose.tasks.private_.decimal.MathHelper.minDouble(255.0, 255.0 * black));
            }
        }
    }
}
