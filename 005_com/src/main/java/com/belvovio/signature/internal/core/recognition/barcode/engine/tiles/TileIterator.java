package com.belvovio.signature.internal.core.recognition.barcode.engine.tiles;

import com.belvovio.signature.internal.core.recognition.barcode.engine.binding.TileBinding;
import com.belvovio.signature.internal.core.recognition.barcode.engine.collections.ObjectList;
import com.belvovio.signature.internal.barcode.detection.ChannelProvider;
import com.belvovio.signature.internal.barcode.detection.ChannelSet;
import com.belvovio.signature.internal.barcode.detection.RunLengthScanner;
import com.belvovio.signature.internal.barcode.detection.TileIteratorBase;
import com.belvovio.signature.internal.core.recognition.barcode.engine.exceptions.NotSupportedException;
import com.belvovio.signature.internal.core.recognition.barcode.engine.frames.ImageFrame;
import com.belvovio.signature.internal.core.recognition.barcode.engine.scanning.ScanMode;

/**
 * Iterates over the tiles in a bitmap.
 */
public class TileIterator extends TileIteratorBase implements ChannelSet {
    /**
     * Size of the tiles.
     */
    private final int tileSize;

    /**
     * List of the tile scanners.
     */
    private final ObjectList<RunLengthScanner> tiles;

    /**
     * Index of the current tile.
     */
    private int index = -1;

    /**
     * Create a new tile iterator.
     *
     * @param source Image to iterate over.
     * @param tileSize Size of the tiles; out-of-range values fall back to the default.
     */
    public TileIterator(ImageFrame source, int tileSize) {
        super(null);
        // Both bounds are inclusive, so minimumStep and maximumStep themselves are kept; anything
        // outside becomes defaultStep.
        this.tileSize = ((tileSize < ScanMode.minimumStep) || tileSize > ScanMode.maximumStep) ? ScanMode.defaultStep : tileSize;
        tiles = new ObjectList<RunLengthScanner>();

        // One scan row per tile, starting at row 1 and stepping by the tile size. For example,
        // height 10 with step 4 gives rows 1, 5 and 9. A height of 1 or less gives no scanners.
        for (int y = 1; y < source.height; y += this.tileSize) {
            // Each scanner spans the full width on a single row, and its TileBinding holds the
            // cache from getCache().
            tiles.add(new RunLengthScanner(0, y, source.width, y, null, new TileBinding(getCache()), this));
        }

        index = -1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ChannelProvider getCurrent() {
        // Any runtime exception from the lookup yields null instead, for example once the index
        // has run past the last tile.
        try {
            return tiles.getItem(index);
        } catch (RuntimeException ignored) {

        }

        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasNext() {
        // Increments on every call, even one that returns false. The constructor and reset leave
        // the index at -1, so the first call moves it to 0.
        return ((++index) < tiles.size());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void reset() {
        index = -1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object next() {
        // Does not advance; only hasNext moves the index.
        return getCurrent();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void remove() {
        throw new NotSupportedException();
    }

    @Override
    public void release() {
    }
}
