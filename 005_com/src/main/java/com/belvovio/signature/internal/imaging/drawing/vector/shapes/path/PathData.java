/*
 * Ordered list of PathItem segments that can be grown at either end and iterated both ways.
 * copyNormalized copies it in the reverse direction.
 */
package com.belvovio.signature.internal.imaging.drawing.vector.shapes.path;

import java.util.LinkedList;

public class PathData {

    // current items in path
    private LinkedList<PathItem> items = new LinkedList<PathItem>();

    public int size() {
        return items.size();
    }

    public void clear() {
        items.clear();
    }

    public void addFirst(PathItem item) {
        items.addFirst(item);
    }

    public void addLast(PathItem item) {
        items.addLast(item);
    }

    public java.util.Iterator<PathItem> iterator() {
        return items.iterator();
    }

    public java.util.Iterator<PathItem> descendingIterator() {
        return items.descendingIterator();
    }

    public PathData copyNormalized() {
        // builds a copy of the path traversed in reverse direction; close items are skipped
        PathData normalizedPath = new PathData();
        // Tracks the end point of the previous segment, which becomes the end of each reversed
        // segment.
        float currentPointX = 0f;
        float currentPointY = 0f;

        // Example: move(0,0), line(1,0), then a quad with control (2,1) to (3,0) becomes
        // moveTo(3,0), quadTo(2,1, 1,0), lineTo(0,0).
        for (PathItem pathItem : items) {
            float[] itemValues = pathItem.getValues();
            switch (pathItem.getType()) {
                case 2: // move
                    currentPointX = itemValues[0];
                    currentPointY = itemValues[1];
                    break;
                case 4: // line
                    normalizedPath.addFirst(PathItem.lineTo(currentPointX, currentPointY));
                    currentPointX = itemValues[0];
                    currentPointY = itemValues[1];
                    break;
                case 6: // quadratic curve
                    normalizedPath.addFirst(PathItem.quadTo(itemValues[0], itemValues[1], currentPointX, currentPointY));
                    currentPointX = itemValues[2];
                    currentPointY = itemValues[3];
                    break;
                case 8: // cubic curve
                    // Cubic control points swap places so the curve keeps its shape when traversed
                    // backwards.
                    normalizedPath.addFirst(PathItem.cubicTo(itemValues[2], itemValues[3], itemValues[0], itemValues[1], currentPointX, currentPointY));
                    currentPointX = itemValues[4];
                    currentPointY = itemValues[5];
                    break;
            }
        }
        // Only this one move is emitted; later moves just reset the tracked point. An empty path
        // yields only moveTo(0,0).
        normalizedPath.addFirst(PathItem.moveTo(currentPointX, currentPointY));
        return normalizedPath;
    }

}
