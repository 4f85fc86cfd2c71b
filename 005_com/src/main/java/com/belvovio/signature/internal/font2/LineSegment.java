/*
 * Holds start and end coordinates; the constructor sets both ends to the given point, so a new
 * segment has zero length.
 */
package com.belvovio.signature.internal.font2;

class LineSegment implements Navigable
{
    private double startX;
    private double startY;
    private double endX;
    private double endY;

    public LineSegment ( double x, double y )
    {
        startX = x;
        startY = y;
        endX = x;
        endY = y;
    }
}
