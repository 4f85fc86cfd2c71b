package com.belvovio.signature.internal.fileformats.wmf.objects;

import com.belvovio.signature.internal.core.imaging.drawing.Point;

/// <summary>
/// Draws a series of line segments by connecting the points in the specified array.
/// </summary>
public class PolylineRecord2 extends WmfRecord {
    /**
     * The count is stored apart from the array. The setters never keep it equal to points.length.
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
        // Returns the stored array itself, not a copy.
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
