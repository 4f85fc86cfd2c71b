/*
 * Plain node with an index, a Point2L value and left and right links.
 */
package com.belvovio.signature.internal.pdf;

final class PolygonRing {
    public int idx;
    public Point2L value;
    public PolygonRing left;
    public PolygonRing right;
}
