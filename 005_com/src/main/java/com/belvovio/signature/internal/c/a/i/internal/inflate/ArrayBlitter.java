package com.belvovio.signature.internal.c.a.i.internal.inflate;

import com.belvovio.signature.internal.core.engine.imaging.internal.bits.BitMath;

/**
 * Static utility class for common byte array operations.
 */
public class ArrayBlitter
{
    /**
     * Copies a block from the source into the destination, repeating the edge rows and
     * columns of the source where the block lies outside of it.
     *
     * @param destination Destination array
     * @param sourceOffset Offset in source array
     * @param source Source array
     * @param destinationStride Row stride of the destination array
     * @param sourceStride Row stride of the source array
     * @param width Width of the block
     * @param height Height of the block
     * @param x X position of the block in the source
     * @param y Y position of the block in the source
     * @param sourceWidth Width of the source
     * @param sourceHeight Height of the source
     */
    static void blitClipped(byte[] destination, int sourceOffset, byte[] source, int destinationStride, int sourceStride,
                            int width, int height, int x, int y, int sourceWidth, int sourceHeight)
    {
        // The block is always written from destination index 0, one row per destinationStride.
        int destOffset = 0;

        // Adjust offsets based on clipping
        if (y >= sourceHeight)
        {
            // A block lying wholly below the source is pulled up so that its top row is the last
            // source row. For example, sourceHeight 10 and y 12 move the offset back 3 rows and
            // set y to 9.
            sourceOffset += (sourceHeight - 1 - y) * sourceStride;
            y = sourceHeight - 1;
        }
        else if (y <= -height)
        {
            // A block lying wholly above the source is pulled down so that its last row is source
            // row 0. For example, height 4 and y -6 move the offset down 3 rows and set y to -3.
            sourceOffset += (1 - height - y) * sourceStride;
            y = 1 - height;
        }

        if (x >= sourceWidth)
        {
            // Same clamp on columns: the block keeps at least one column on the source.
            sourceOffset += sourceWidth - 1 - x;
            x = sourceWidth - 1;
        }
        else if (x <= -width)
        {
            sourceOffset += 1 - width - x;
            x = 1 - width;
        }

        // Calculate the part of the block that lies inside the source
        int srcStartY = BitMath.max(0, -y);
        int srcStartX = BitMath.max(0, -x);
        int srcEndY = BitMath.min(height, sourceHeight - y);
        int srcEndX = BitMath.min(width, sourceWidth - x);
        // After clamping, each axis overlaps the source when the sizes are positive. For example,
        // sourceWidth 10, x -3 and width 8 give columns 3 to 8, so copyWidth is 5.
        int copyWidth = srcEndX - srcStartX;

        // Adjust source offset to start at top-left of valid region
        int srcOffset = sourceOffset + (srcStartY * sourceStride + srcStartX);
        destOffset += srcStartX;

        int destRow;

        // Copy rows before valid region (these repeat the first valid row)
        for (destRow = 0; destRow < srcStartY; destRow++)
        {
            // Rows above the source all copy the first valid row, because srcOffset does not
            // advance here.
            System.arraycopy(source, srcOffset, destination, destOffset, copyWidth);
            destOffset += destinationStride;
        }

        // Copy valid rows
        for (; destRow < srcEndY; destRow++)
        {
            System.arraycopy(source, srcOffset, destination, destOffset, copyWidth);
            srcOffset += sourceStride;
            destOffset += destinationStride;
        }

        // srcOffset ends one stride past the last copied row, so this steps back to that row.
        int lastValidSourceRow = srcOffset - sourceStride;

        // Copy rows after valid region (these will be repeated from last valid row)
        for (; destRow < height; destRow++)
        {
            System.arraycopy(source, lastValidSourceRow, destination, destOffset, copyWidth);
            destOffset += destinationStride;
        }

        // Reset to the start of the first destination row for edge repetition
        int rowOffset = destOffset - (height * destinationStride + srcStartX);

        // Perform edge repetition for clipped edges
        while (height-- != 0)
        {
            byte[] row = destination;

            // Repeat left edge pixel to the left
            for (int column = 0; column < srcStartX; column++)
            {
                // Column srcStartX was filled by the copies above, so every left pad byte repeats
                // it.
                row[rowOffset + column] = row[rowOffset + srcStartX];
            }

            // Repeat right edge pixel to the right
            for (int column = srcEndX; column < width; column++)
            {
                // srcEndX - 1 is the last column copied from the source in this row.
                row[rowOffset + column] = row[rowOffset + srcEndX - 1];
            }

            // Move to next row for edge repetition
            rowOffset += destinationStride;
        }
    }

    static void prepareRow(byte[] buffer, int src, int dest, int lineCount)
    {

    }
}
