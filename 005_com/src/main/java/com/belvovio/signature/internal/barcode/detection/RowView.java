/*
 * Presents one row of an ImageFrame as a PixelLookup. The row is passed as the first getPixel
 * argument and the index as the second, the opposite of ColumnView.
 */
package com.belvovio.signature.internal.barcode.detection;

class RowView implements PixelLookup
{
    private final com.belvovio.signature.internal.barcode.bitmaps.ImageFrame source;
    private final int length;

    private final int row;

    public RowView(com.belvovio.signature.internal.barcode.bitmaps.ImageFrame source, int row,
                   int numColumns)
    {
        this.source = source;
        this.length = numColumns;
        this.row = row;
    }

    @Override
    public byte sampleAt(int index)
    {
        return this.source.getPixel(this.row, index);
    }

    @Override
    public int getCount()
    {
        // Returns the numColumns given at construction, not a size read from the frame.
        return length;
    }
}
