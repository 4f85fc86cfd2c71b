/*
 * Holds one path segment as a type code and a flat float array of coordinates. Move and line have
 * two values, quadratic four (control then end), cubic six (two controls then end), and close
 * none. Instances come only from the static factories, which fix the array length to match the
 * type. Setters later edit that array in place, and sendTo replays the item to a PathSink.
 */
package com.belvovio.signature.internal.imaging.drawing.vector.shapes.path;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.stroke.PathSink;

public class PathItem {
    // type of item: 2 move, 4 line, 6 quadratic curve, 8 cubic curve, 10 close
    private int type;

    // item values
    private float[] values;

    public static PathItem moveTo(float x, float y) {
        float[] values = new float[2];
        values[0] = x;
        values[1] = y;
        return new PathItem(2, values);
    }

    public static PathItem lineTo(float x, float y) {
        float[] values = new float[2];
        values[0] = x;
        values[1] = y;
        return new PathItem(4, values);
    }

    public static PathItem quadTo(float x1, float y1, float x2, float y2) {
        float[] values = new float[4];
        values[0] = x1;
        values[1] = y1;
        values[2] = x2;
        values[3] = y2;
        return new PathItem(6, values);
    }

    public static PathItem cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        float[] values = new float[6];
        values[0] = x1;
        values[1] = y1;
        values[2] = x2;
        values[3] = y2;
        values[4] = x3;
        values[5] = y3;
        return new PathItem(8, values);
    }

    public static PathItem closePath() {
        return new PathItem(10, new float[0]);
    }

    /**
     * Rejects any type other than 2, 4, 6, 8 or 10. Since type is set only here, the later
     * switches never reach their throwing default branch.
     */
    private PathItem(int type, float[] values) {
        switch (type) {
            case 2:
            case 4:
            case 6:
            case 8:
            case 10:
                break;
            default:
                throw new IllegalArgumentException("Illegal type " + type + " for PathItem");
        }
        this.type = type;
        this.values = values;
    }

    // type of item
    public int getType() {
        return this.type;
    }

    // item values
    public float[] getValues() {
        // Returns the live array, so writes by the caller change this item.
        return this.values;
    }

    /// Sets the first coordinate pair of the values.
    public void setFirstPoint(PointF point) {
        // For a close item the array is empty and this throws ArrayIndexOutOfBoundsException. For
        // curves it moves the first control point, not the end.
        this.values[0] = point.getX();
        this.values[1] = point.getY();
    }

    /// Sets end point.
    /// Does not set any control point.
    public void setEndPoint(PointF point) {
        // The end point sits in the last pair of the array: index 0 for move and line, 2 for
        // quadratic, 4 for cubic.
        switch (this.type) {
            case 2:
                this.values[0] = point.getX();
                this.values[1] = point.getY();
                break;
            case 4:
                this.values[0] = point.getX();
                this.values[1] = point.getY();
                break;
            case 6:
                this.values[2] = point.getX();
                this.values[3] = point.getY();
                break;
            case 8:
                this.values[4] = point.getX();
                this.values[5] = point.getY();
                break;
            // A close item has no coordinates, so the call is ignored.
            case 10:
                break;
            default:
                throw new IllegalArgumentException("Illegal type " + type + " for PathItem ");
        }
    }

    /// Gets end point.
    /// Does not return any control point.
    public PointF getEndPoint() {
        // A new PointF is built on each call, so changing it does not touch the item; a close item
        // returns null.
        PointF point;
        switch (this.type) {
            case 2:
                point = new PointF(this.values[0], this.values[1]);
                break;
            case 4:
                point = new PointF(this.values[0], this.values[1]);
                break;
            case 6:
                point = new PointF(this.values[2], this.values[3]);
                break;
            case 8:
                point = new PointF(this.values[4], this.values[5]);
                break;
            case 10:
                point = null;
                break;
            default:
                throw new IllegalArgumentException("Illegal type " + type + " for PathItem ");
        }
        return point;
    }

    /**
     * Calls the matching sink method with the values in stored order; a close item calls
     * closePath2.
     */
    public void sendTo(PathSink sink) {
        switch (this.type) {
            case 2:
                sink.moveTo(this.values[0], this.values[1]);
                break;
            case 4:
                sink.lineTo2(this.values[0], this.values[1]);
                break;
            case 6:
                sink.quadTo2(this.values[0], this.values[1], this.values[2], this.values[3]);
                break;
            case 8:
                sink.curveTo2(this.values[0], this.values[1], this.values[2], this.values[3], this.values[4], this.values[5]);
                break;
            case 10:
                sink.closePath2();
                break;
        }
    }

}
