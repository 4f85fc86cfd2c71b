/*
 * Maps any point into one rectangular tile as if the plane were covered by repeated copies of it.
 * transform copies points that are already inside, sends the others through wrapPoint, and then
 * clamps the result between the tile start and a point one unit short of its far edge. Subclasses
 * override wrapPoint and reuse the wrapX, wrapY and tileIndex helpers.
 */
package com.aspose.tasks.private_.wrap;

import com.aspose.tasks.private_.drawing2.FloatPoint;
import com.aspose.tasks.private_.drawing2.RectangleF;

public class TileMapper implements PointMapper {
    protected RectangleF tile;
    protected float maxX;
    protected float maxY;

    public TileMapper(RectangleF rect) {
        this.tile = new RectangleF(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
        // maxX and maxY sit one unit short of the far edges: a tile at x 0 with width 10 gives
        // maxX 9, so clamping turns 9.5 into 9.
        this.maxX = (this.tile.getX() + this.tile.getWidth()) - 1.0f;
        this.maxY = (this.tile.getY() + this.tile.getHeight()) - 1.0f;
    }

    @Override // com.aspose.tasks.private_.wrap.PointMapper
    public void transform(FloatPoint source, FloatPoint result) {
        if (this.tile.contains(source.getX(), source.getY())) {
            result.setX(source.getX());
            result.setY(source.getY());
        } else {
            wrapPoint(source, result);
        }
        clamp(result);
    }

    protected void wrapPoint(FloatPoint source, FloatPoint result) {
        wrapX(source, result);
        wrapY(source, result);
    }

    protected void wrapX(FloatPoint source, FloatPoint result) {
        if (source.getX() < this.tile.getX()) {
            // Points before the tile get whole widths added: with tile x 0 and width 10, source -3
            // gives i = 1 and result 7, and source -10 gives i = 1 and result 0.
            int i = tileIndexX(source);
            result.setX(source.getX() + (i * this.tile.getWidth()));
            return;
        }
        // Points at or after the tile start keep their offset modulo the width, so source 23 gives
        // 3; a remainder within 1e-5 of the width is snapped to 0 so the result lands at the tile
        // start instead of its far edge.
        float x = (source.getX() - this.tile.getX()) % this.tile.getWidth();
        if (Math.abs(x - this.tile.getWidth()) < 1.0E-5d) {
            x = 0.0f;
        }
        result.setX(this.tile.getX() + x);
    }

    protected void wrapY(FloatPoint source, FloatPoint result) {
        if (source.getY() < this.tile.getY()) {
            int i = tileIndexY(source);
            result.setY(source.getY() + (i * this.tile.getHeight()));
            return;
        }
        // These are the same steps as wrapX, applied to the y axis with the tile height.
        float y = (source.getY() - this.tile.getY()) % this.tile.getHeight();
        if (Math.abs(y - this.tile.getHeight()) < 1.0E-5d) {
            y = 0.0f;
        }
        result.setY(this.tile.getY() + y);
    }

    protected void clamp(FloatPoint result) {
        clampX(result);
        clampY(result);
    }

    protected void clampX(FloatPoint result) {
        if (result.getX() < this.tile.getX()) {
            result.setX(this.tile.getX());
        }
        if (result.getX() > this.maxX) {
            result.setX(this.maxX);
        }
    }

    protected void clampY(FloatPoint result) {
        if (result.getY() < this.tile.getY()) {
            result.setY(this.tile.getY());
        }
        if (result.getY() > this.maxY) {
            result.setY(this.maxY);
        }
    }

    protected int tileIndexX(FloatPoint source) {
        // Counts tiles away from the start, using ceil for points before it (so -3 and -10 both
        // give 1) and truncation for points at or after it (so 23 gives 2); MirrorTileMapper
        // relies on the parity of this count.
        if (source.getX() < this.tile.getX()) {
            return (int) Math.ceil((this.tile.getX() - source.getX()) / this.tile.getWidth());
        }
        return (int) ((source.getX() - this.tile.getX()) / this.tile.getWidth());
    }

    protected int tileIndexY(FloatPoint source) {
        if (source.getY() < this.tile.getY()) {
            return (int) Math.ceil((this.tile.getY() - source.getY()) / this.tile.getHeight());
        }
        return (int) ((source.getY() - this.tile.getY()) / this.tile.getHeight());
    }
}
