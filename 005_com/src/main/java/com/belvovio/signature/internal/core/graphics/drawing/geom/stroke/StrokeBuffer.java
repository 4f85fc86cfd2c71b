/*
 * Holds one segment of a stroke as two item lists: a primary list that the builders replay front
 * to back and a secondary list they replay back to front.
 */
package com.belvovio.signature.internal.core.graphics.drawing.geom.stroke;

public class StrokeBuffer {
    private StrokeList primaryStrokes;
    private StrokeList secondaryStrokes;

    public StrokeBuffer() {
        primaryStrokes = new LinkedStrokeList();
        secondaryStrokes = new LinkedStrokeList();
    }

    /**
     * Copies through StrokeList.copy, so the copy's lists and items are independent of this
     * buffer.
     */
    public StrokeBuffer copy() {
        StrokeBuffer copy = new StrokeBuffer();

        copy.primaryStrokes = primaryStrokes.copy();
        copy.secondaryStrokes = secondaryStrokes.copy();

        return copy;
    }

    /**
     * Returns the live list; draining it through its iterator empties this buffer.
     */
    public StrokeList getPrimary() {
        return primaryStrokes;
    }

    public StrokeList getSecondary() {
        return secondaryStrokes;
    }

    public void addPrimaryFirst(StrokeItem item) {
        primaryStrokes.addFirst(item);
    }

    public void addPrimaryLast(StrokeItem item) {
        primaryStrokes.addLast(item);
    }

    public void addSecondaryFirst(StrokeItem item) {
        secondaryStrokes.addFirst(item);
    }

    public void addSecondaryLast(StrokeItem item) {
        secondaryStrokes.addLast(item);
    }
}
