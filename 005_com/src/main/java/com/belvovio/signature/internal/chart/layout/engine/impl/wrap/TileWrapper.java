/*
 * Folds a point into a rectangle by treating the plane as repeated copies of it. transform keeps
 * points inside rect; otherwise it wraps each axis by the tile width or height. It then clamps the
 * result to [rect.x, maxX] by [rect.y, maxY]. Subclasses override wrapAxes and reuse tileIndexX
 * and tileIndexY.
 */
package com.belvovio.signature.internal.chart.layout.engine.impl.wrap;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;

public class TileWrapper implements PointTransform {
    protected FloatRectangle rect;
    protected float maxX;
    protected float maxY;

    /**
     * maxX and maxY mark the last whole unit inside the rectangle; for example, x 10 and width 100
     * give maxX 109.
     */
    public TileWrapper(FloatRectangle rect) {
        this.rect = new FloatRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
        this.maxX = rect.getX() + rect.getWidth() - 1;
        this.maxY = rect.getY() + rect.getHeight() - 1;
    }

    @Override
    public void transform(PointF src, PointF dst) {
        if (rect.contains(src.getX(), src.getY())) {
            dst.setX(src.getX());
            dst.setY(src.getY());
        } else {
            wrapAxes(src, dst);
        }
        clampAll(dst);
    }

    protected void wrapAxes(PointF src, PointF dst) {
        wrapX(src, dst);
        wrapY(src, dst);
    }

    protected void wrapX(PointF src, PointF dst) {
        // Left of rect, whole widths are added: with x 10 and width 100, src.x -30 gives index
        // ceil(40/100) = 1 and dst.x 70.
        if (src.getX() < rect.getX())
            dst.setX(src.getX() + tileIndexX(src) * rect.getWidth());
        else {
            // At or right of rect.x the remainder is used: src.x 250 gives 240 % 100 = 40, so
            // dst.x is 50.
            float x = (src.getX() - rect.getX()) % rect.getWidth();
            
            if( Math.abs(x-rect.getWidth()) < 0.00001) //check to avoid float precision errors
                x = 0;
            
            dst.setX(x + rect.getX());
        }
    }

    protected void wrapY(PointF src, PointF dst) {
        if (src.getY() < rect.getY())
            dst.setY(src.getY() + tileIndexY(src) * rect.getHeight());
        else {
            float y = (src.getY() - rect.getY()) % rect.getHeight();
            
            if( Math.abs(y - rect.getHeight()) < 0.00001) //check to avoid float precision errors
                y = 0;
            
            dst.setY(y + rect.getY());
        }
    }

    /**
     * Pulls results lying in the last partial unit back inside; for example, 109.5 becomes maxX
     * 109.
     */
    protected void clampAll(PointF dst) {
        clampX(dst);
        clampY(dst);
    }

    protected void clampX(PointF dst) {
        if (dst.getX() < rect.getX())
            dst.setX(rect.getX());
        if (dst.getX() > maxX)
            dst.setX(maxX);
    }

    protected void clampY(PointF dst) {
        if (dst.getY() < rect.getY())
            dst.setY(rect.getY());
        if (dst.getY() > maxY)
            dst.setY(maxY);
    }

    /**
     * Counts whole tiles from rect.x. Points left of rect get 1, 2 and so on going outward. Points
     * at or right of it get the distance divided by the width, truncated, so rect itself is tile
     * 0.
     */
    protected int tileIndexX(PointF src) {
        if (src.getX() < rect.getX())
            return (int) Math.ceil((rect.getX() - src.getX()) / rect.getWidth());

        return (int) ((src.getX() - rect.getX()) / rect.getWidth());
    }

    protected int tileIndexY(PointF src) {
        if (src.getY() < rect.getY())
            return (int) Math.ceil((rect.getY() - src.getY()) / rect.getHeight());

        return (int) ((src.getY() - rect.getY()) / rect.getHeight());
    }
}
