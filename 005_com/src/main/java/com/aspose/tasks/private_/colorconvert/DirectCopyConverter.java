/*
 * Copies pixel rows unchanged between buffers that hold the same PixelFormat, either as one block
 * or row by row.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;

public final class DirectCopyConverter extends BitDepthConverter
{
    /**
     * Field initializers run after the superclass constructor, so both line sizes are already set
     * when this comparison is made.
     */
    private final boolean paletteIdentical = destinationLineSize == sourceLineSize;

    public DirectCopyConverter(int lineWidthPixels, int rowCount, int sourceLineStride, Rectangle2 sourceRectangle, int destinationBitOffset, PixelFormat format) {
        super(lineWidthPixels, rowCount, sourceLineStride, format, sourceRectangle.copy(), format, destinationBitOffset);
    }

    @Override
    protected void convertLine(byte[] source, int sourceLineOffset, int bitOffset, int lineWidthPixels, int rowCount, byte[] destination, int destinationBufferOffset, int destinationTargetLineSize) {
        int startSourceByte;
        // Index of the last byte the row touches, counted from the row start. Example: bitOffset 0
        // with 3 pixels at 24 bits gives (0 + 72 - 1) / 8 = 8.
        int lastByteIndex = (bitOffset + lineWidthPixels * sourceBitsPerPixel - 1) / 8;
        // When rows are laid out identically in both buffers, copy them in one block.
        boolean copyEntireArray = paletteIdentical && rowCount > 1 && (startSourceByte = bitOffset / 8) == 0 && lastByteIndex == destinationRowLastByte;
        if (copyEntireArray) {
            System.arraycopy(source, sourceLineOffset, destination, destinationBufferOffset, destinationTargetLineSize * rowCount);
        } else {
            startSourceByte = bitOffset / 8;
            // With the example above this is 8 - 0 + 1 = 9 bytes. A partial leading byte is copied
            // whole, and rows advance by sourceLineSize in the source and by
            // destinationTargetLineSize in the destination.
            int bytesInARow = lastByteIndex - startSourceByte + 1;
            int srcIndex = sourceLineOffset;
            for (int i = 0; i < rowCount; ++i) {
                System.arraycopy(source, srcIndex, destination, i * destinationTargetLineSize + destinationBufferOffset, bytesInARow);
                srcIndex += sourceLineSize;
            }
        }
    }
}
