/*
 * Exposes the four integer edges, left, top, right and bottom, of a rectangle.
 */
package com.belvovio.signature.internal.binary.records;

public interface Bounds
{
    int getLeft();
    int getTop();
    int getRight();
    int getBottom();
}
