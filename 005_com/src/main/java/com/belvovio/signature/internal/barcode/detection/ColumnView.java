/*
 * Presents one column of an ImageFrame as a PixelLookup. The index is passed as the first getPixel
 * argument and the column stays fixed as the second.
 */
package com.belvovio.signature.internal.barcode.detection;

class ColumnView implements PixelLookup
{
    private com.belvovio.signature.internal.barcode.bitmaps.ImageFrame source;
    private int length;

    private int column;

    public ColumnView(com.belvovio.signature.internal.barcode.bitmaps.ImageFrame source, int column, int numRows)
    {
        this.source = source;
        this.length = numRows;
        this.column = column;
    }

    @Override
    public byte sampleAt(int index)
    {
        return this.source.getPixel(index, this.column);
    }

    @Override
    public int getCount()
    {
        // Returns the numRows given at construction, not a size read from the frame.
        return length;
    }
}
