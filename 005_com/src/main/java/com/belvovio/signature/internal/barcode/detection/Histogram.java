package com.belvovio.signature.internal.barcode.detection;

/**
 * Counts how often each index from 0 to 255 is reported through onIndex. It also carries a map
 * from barcode type to TextRunList, created empty and exposed through getHandlers.
 */
public class Histogram implements com.belvovio.signature.internal.core.recognition.barcode.engine.binding.TileIndexListener
{
    private final RenderContext source;
    private final int[] counts;
    private com.belvovio.signature.internal.barcode.generic.Dictionary2<com.belvovio.signature.internal.barcode2.BarCodeTypeBase, TextRunList> handlers;

    public Histogram(RenderContext source)
    {
        this.handlers = new com.belvovio.signature.internal.barcode.generic.Dictionary2<com.belvovio.signature.internal.barcode2.BarCodeTypeBase, TextRunList>();
        this.source = source;
        this.counts = new int[256];
    }

    public void increment(int colorIndex)
    {
        // An index outside 0..255 throws ArrayIndexOutOfBoundsException.
        this.counts[colorIndex]++;
    }

    @Override
    public void onIndex(int tileSize)
    {
        // The value that arrives as tileSize is counted as a bin index.
        this.increment(tileSize);
    }

    public com.belvovio.signature.internal.barcode.generic.Dictionary2<com.belvovio.signature.internal.barcode2.BarCodeTypeBase, TextRunList> getHandlers()
    {
        return this.handlers;
    }
}
