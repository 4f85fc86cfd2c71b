/*
 * Walks a render context in horizontal scan lines. The constructor builds one RunLengthScanner per
 * row, starting at row 1, stepping by the tile size, and spanning the full width. hasNext advances
 * the index and next returns the scanner at it, so each next must follow a hasNext.
 */
package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.core.recognition.barcode.engine.binding.TileBinding;
import com.belvovio.signature.internal.barcode.collections.ObjectList;
import com.belvovio.signature.internal.barcode.settings.ScanMode;

class TileIterator extends TileIteratorBase implements ChannelSet
{
    private final int tileSize;
    private final ObjectList<RunLengthScanner> tiles;
    private int index = -1;

    public TileIterator(RenderContext renderContext, int tileSize)
	{
		super(renderContext);
        // A tile size outside MIN_STEP to MAX_STEP falls back to DEFAULT_STEP.
        this.tileSize = tileSize >= ScanMode.MIN_STEP && tileSize <= ScanMode.MAX_STEP ? tileSize : ScanMode.DEFAULT_STEP;
        tiles = new ObjectList<RunLengthScanner>();
        // Example: height 10 and step 4 give rows 1, 5 and 9, so three scanners.
        for (int i = 1; i < renderContext.getBounds().getHeight(); i += this.tileSize) {
            tiles.add(new RunLengthScanner(0, i, renderContext.getBounds().getWidth(), i,
                    renderContext, new TileBinding(this.getHandlers()), this));
        }
        index = -1;
    }

    @Override
    public ChannelProvider getCurrent() {
        // Any RuntimeException from tiles.get is turned into null.
        try {
            return tiles.get(index);
        }
        catch (RuntimeException ex) {
            return null;
        }
    }

    @Override
    public void remove() {
        throw new com.belvovio.signature.internal.barcode.Numbers.NotSupportedException();
    }

    @Override
    public boolean hasNext() {
        // Advances before testing; the constructor and reset leave the index at -1, so the first
        // call moves it to 0.
        return ++index < tiles.size();
    }

    @Override
    public void reset() {
        index = -1;
    }

    @Override
    public void release() {
    }

    /**
     * Does not advance; two calls without a hasNext between them return the same scanner.
     */
    @Override
    public Object next() {
        return getCurrent();
    }
}
