/*
 * Packs each 4-byte pixel into a 16-bit value made of three 5-bit fields and writes it low byte
 * first. The first source byte fills bits 0-4, the second bits 5-9 and the third bits 10-14, while
 * the fourth byte is not read and bit 15 stays 0.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;

public class Rgba32ToRgb555 extends BitDepthConverter {
    public Rgba32ToRgb555(int width, int height, int sourceStride, PixelFormat sourceFormat, Rectangle2 bounds, PixelFormat destinationFormat, int destinationStride) { super(width, height, sourceStride, sourceFormat, bounds.copy(), destinationFormat, destinationStride); }

    @Override
    protected void convertLine(byte[] source, int sourceOffset, int sourceBitOffset, int pixelCount, int lineCount, byte[] destination, int destinationOffset, int destinationLineSize) {
        for (int i = 0; i < lineCount; i++) {
            int rowStart = sourceOffset + this.sourceLineSize * i;
            int destIndex = i * destinationLineSize + destinationOffset;
            for (int x = 0; x < pixelCount; x++) {
                int position = x * 4 + rowStart;
                // Dividing by 8.225806451612904 and adding 0.5 rounds 0..255 onto 0..31: 255 gives
                // 31.5, stored as 31, and 128 gives 16.06, stored as 16.
                int blue = 31 & (int)((source[position++] & 0xFF) / 8.225806451612904D + 0.5D);
                int green = (31 & (int)((source[position++] & 0xFF) / 8.225806451612904D + 0.5D)) << 5;
                int red = (31 & (int)((source[position] & 0xFF) / 8.225806451612904D + 0.5D)) << 10;
                int packed = blue | green | red;
                destination[destIndex++] = (byte)(packed & 0xFF);
                // Example: a third byte of 255 with the other two at 0 gives 31 << 10 = 0x7C00,
                // written as 0x00 and then 0x7C.
                destination[destIndex++] = (byte)((packed & 0xFF00) >> 8);
            }
        }
    }
}
