/*
 * One outline command, held as a type code and a flat coordinate array: 2 is move, 4 line, 6 quad,
 * 8 cubic and 10 close, as drawTo maps them to PathSink calls. getPoint gives the command's end
 * point, which the intersection search uses. The copy constructor gives the new item its own
 * array.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke;

import com.belvovio.signature.internal.c.a.ms.a.drawing.FloatPoint;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.PathSink;

import java.util.Arrays;

public class StrokeItem {
    private int type;
    private float[] coords;
    /**
     * The factories hand the arrays they build straight to the constructor. None of them creates
     * type 10.
     */
    public static StrokeItem ofMoveTo(final float x, final float y) {
        return new StrokeItem(2, new float[] { x, y });
    }
    public static StrokeItem ofLineTo(final float x, final float y) {
        return new StrokeItem(4, new float[] { x, y });
    }
    public static StrokeItem ofQuadTo(final float x1, final float y1, final float x2, final float y2) {
        return new StrokeItem(6, new float[] { x1, y1, x2, y2 });
    }
    public static StrokeItem ofCubicTo(final float x1, final float y1, final float x2, final float y2, final float x3, final float y3) {
        return new StrokeItem(8, new float[] { x1, y1, x2, y2, x3, y3 });
    }
    public StrokeItem(final StrokeItem that) {
        // Arrays.copyOf means the two items share no coordinate array.
        this(that.getType(), Arrays.copyOf(that.coords, that.coords.length));
    }
    /**
     * Rejects any other type with IllegalArgumentException; coords is not checked against the
     * type.
     */
    private StrokeItem(final int type, final float[] coords) {
        switch (type) {
            case 2:
            case 4:
            case 6:
            case 8:
            case 10: {
                this.type = type;
                this.coords = coords;
                break;
            }
            default: {
                throw new IllegalArgumentException("Illegal type " + type + " for StrokeItem");
            }
        }
    }
    public int getType() {
        return this.type;
    }
    /**
     * The new type is not validated. An unknown type makes getPoint throw and drawTo draw nothing.
     * A type needing more coordinates than the item holds makes both methods index past the array.
     */
    public void setType(final int type) {
        this.type = type;
    }
    public FloatPoint getPoint() {
        // For items built by the factories, the end point is the last coordinate pair. A close
        // item has no end point and gives null.
        switch (this.type) {
            case 4: {
                return new FloatPoint(this.coords[0], this.coords[1]);
            }
            case 6: {
                return new FloatPoint(this.coords[2], this.coords[3]);
            }
            case 2: {
                return new FloatPoint(this.coords[0], this.coords[1]);
            }
            case 8: {
                return new FloatPoint(this.coords[4], this.coords[5]);
            }
            case 10: {
                return null;
            }
            default: {
                throw new IllegalArgumentException("Illegal type " + this.type + " for StrokeItem ");
            }
        }
    }
    public void drawTo(final PathSink path) {
        switch (this.type) {
            case 2: {
                path.moveTo(this.coords[0], this.coords[1]);
                break;
            }
            case 4: {
                path.lineTo(this.coords[0], this.coords[1]);
                break;
            }
            case 6: {
                path.quadTo(this.coords[0], this.coords[1], this.coords[2], this.coords[3]);
                break;
            }
            case 8: {
                path.curveTo(this.coords[0], this.coords[1], this.coords[2], this.coords[3], this.coords[4], this.coords[5]);
                break;
            }
            case 10: {
                path.close();
                break;
            }
        }
    }
}
