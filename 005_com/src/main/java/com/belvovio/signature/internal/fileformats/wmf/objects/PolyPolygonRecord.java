package com.belvovio.signature.internal.fileformats.wmf.objects;

import com.belvovio.signature.internal.core.imaging.drawing.Point;

/// <summary>
/// Creates number of closed polygons.
/// </summary>
public class PolyPolygonRecord extends WmfRecord {
    /**
     * The polygon count, per-polygon counts and point groups are set independently. Nothing here
     * keeps them consistent with one another.
     */
    private int numberOfPolygons;
    private int[] pointsPerPolygon;
    private Point[][] pointGroups;

    /// <summary>
    /// Gets number of polygons in this record.
    /// </summary>
    public int getNumberOfPolygons() {
        return this.numberOfPolygons;
    }

    /// <summary>
    /// Sets number of polygons in this record.
    /// </summary>
    /// <param name="value">Number of polygons in this record.</param>
    public void setNumberOfPolygons(int value) {
        this.numberOfPolygons = value;
    }

    /// <summary>
    /// Gets an array which contains number of points per each polygon in this record
    /// </summary>
    public int[] getAPointsPerPolygon() {
        return this.pointsPerPolygon;
    }

    /// <summary>
    /// Sets an array which contains number of points per each polygon in this record
    /// </summary>
    /// <param name="aPointsPerPolygon">Value.</param>
    public void setAPointsPerPolygon(int[] aPointsPerPolygon) {
        this.pointsPerPolygon = aPointsPerPolygon;
    }

    /**
     * One inner array per polygon. It is stored and returned by reference, like pointsPerPolygon.
     */
    public Point[][] getPointGroups() {
        return pointGroups;
    }

    public void setPointGroups(Point[][] pointGroups) {
        this.pointGroups = pointGroups;
    }

}
