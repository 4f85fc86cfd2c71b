package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.barcode.engine.common.imaging.drawing.Point2;
import com.belvovio.signature.internal.barcode.engine.common.imaging.exceptions.NotSupportedException;

/**
 * Simple pixels iterator class
 */
public class ScanIterator implements ScalarSource {
    /**
     * Creates new instance of ScanIterator
     */
    public ScanIterator(ChannelSource cursor, RenderContext source) {
        this.source = source;
        this.cursor = cursor;
    }

    /**
     * Current pixel location point
     */
    @Override
    public Point2 getChannel() {
        return this.cursor.getChannel();
    }

    /**
     * Removal is not supported.
     *
     * @throws NotSupportedException always
     */
    @Override
    public void remove() {
        throw new NotSupportedException();
    }

    @Override
    public boolean hasNext() {
        return this.cursor.hasNext();
    }

    /**
     * Sets the enumerator to its initial position, which is before the first element in the collection.
     */
    @Override
    public void reset() {
        this.cursor.reset();
    }

    @Override
    public Object next() {
        // Returns the current point without moving the cursor itself.
        return getChannel();
    }

    private final ChannelSource cursor;
    private final RenderContext source;
}
