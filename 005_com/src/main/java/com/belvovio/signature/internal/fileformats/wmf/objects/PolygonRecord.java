package com.belvovio.signature.internal.fileformats.wmf.objects;

import com.belvovio.signature.internal.core.imaging.drawing.Point;

public class PolygonRecord extends WmfRecord {
    /**
     * The count is stored apart from the array and is never checked against points.length. The
     * array is shared by reference.
     */
    private short numberOfPoint;
    private Point points[];

    /// <summary>
    /// Gets the number of points
    /// </summary>
    public short getNumberOfPoint() {
        return this.numberOfPoint;
    }

    /// <summary>
    /// Sets the number of points
    /// </summary>
    /// <param name="value">The number of points.</param>
    public void setNumberOfPoint(short value) {
        this.numberOfPoint = value;
    }

    /// <summary>
    /// Gets an array of {@link Point} instances.
    /// </summary>
    public Point[] getPoints() {
        return this.points;
    }

    /// <summary>
    /// Sets an array of {@link Point} instances.
    /// </summary>
    /// <param name="value">An array of {@link Point} instances.</param>
    public void setPoints(Point[] value) {
        this.points = value;
    }

}
