/*
 * One buffered path command: a type code plus a coordinate array sized for that type. Instances
 * are built by the factory methods, copied with a fresh array, and replayed onto a FillFormat by
 * applyTo. Move and line hold one point, quad holds a control and an end point, and cubic holds
 * two controls and an end point. The start point is not stored, so replay depends on the target's
 * current point.
 */
package com.belvovio.signature.internal.core.graphics.drawing.geom.stroke;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.core.graphics.drawing.geom.curves.FillFormat;

import java.util.Arrays;

public class StrokeItem {
    /**
     * Even codes from 2 to 10; QUAD_TYPE and CUBIC_TYPE equal the 6 and 8 that CurveMath
     * dispatches on.
     */
    public static final int MOVE_TYPE = 2;
    public static final int LINE_TYPE = 4;
    public static final int QUAD_TYPE = 6;
    public static final int CUBIC_TYPE = 8;
    public static final int CLOSE_TYPE = 10;

    private int type;
    private float[] coords;

    public static StrokeItem move(float x, float y) {
        return new StrokeItem(MOVE_TYPE, new float[]{x, y});
    }

    public static StrokeItem line(float x, float y) {
        return new StrokeItem(LINE_TYPE, new float[]{x, y});
    }

    public static StrokeItem quad(float x1, float y1, float x2, float y2) {
        return new StrokeItem(QUAD_TYPE, new float[]{x1, y1, x2, y2});
    }

    public static StrokeItem cubic(float x1, float y1, float x2, float y2, float x3, float y3) {
        return new StrokeItem(CUBIC_TYPE, new float[]{x1, y1, x2, y2, x3, y3});
    }

    /**
     * Shares no array with the source, so changes to either item's coordinates stay separate.
     */
    public StrokeItem(StrokeItem copy) {
        this(copy.getType(), Arrays.copyOf(copy.coords, copy.coords.length));
    }

    /**
     * Rejects any other code with IllegalArgumentException; coords is kept as given, and the
     * factories always pass a fresh array.
     */
    private StrokeItem(int type, float[] coords) {
        if (type != MOVE_TYPE &&
                type != LINE_TYPE &&
                type != QUAD_TYPE &&
                type != CUBIC_TYPE &&
                type != CLOSE_TYPE) {
            throw new IllegalArgumentException("Illegal type " + type + " for StrokeItem");
        }

        this.type = type;
        this.coords = coords;
    }

    public int getType() {
        return type;
    }

    /**
     * Unlike the constructor, this does no check. applyTo silently ignores an unknown code, and
     * endPoint throws for one.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns a new PointF for the last stored point, or null for a close.
     */
    public PointF endPoint() {
        switch (type) {
            case MOVE_TYPE:
                return new PointF(coords[0], coords[1]);
            case LINE_TYPE:
                return new PointF(coords[0], coords[1]);
            case QUAD_TYPE:
                return new PointF(coords[2], coords[3]);
            case CUBIC_TYPE:
                return new PointF(coords[4], coords[5]);
            case CLOSE_TYPE:
                return null;
            default:
                throw new IllegalArgumentException("Illegal type " + type + " for StrokeItem ");
        }
    }

    public void applyTo(FillFormat target) {
        switch (type) {
            case MOVE_TYPE:
                target.moveTo(coords[0], coords[1]);
                break;
            case LINE_TYPE:
                target.lineTo(coords[0], coords[1]);
                break;
            case QUAD_TYPE:
                target.quadTo(coords[0], coords[1], coords[2], coords[3]);
                break;
            case CUBIC_TYPE:
                target.curveTo(coords[0], coords[1], coords[2], coords[3], coords[4], coords[5]);
                break;
            case CLOSE_TYPE:
                target.closePath();
                break;
        }
    }
}
