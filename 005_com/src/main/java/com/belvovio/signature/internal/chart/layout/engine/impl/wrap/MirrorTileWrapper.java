/*
 * Tiles like TileWrapper but mirrors odd-numbered tiles along the chosen axes, so neighbouring
 * tiles meet as reflections.
 */
package com.belvovio.signature.internal.chart.layout.engine.impl.wrap;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;

public class MirrorTileWrapper extends TileWrapper {
    private boolean mirrorX;
    private boolean mirrorY;

    public MirrorTileWrapper(FloatRectangle rect, boolean mirrorX, boolean mirrorY) {
        super(rect);
        this.mirrorX = mirrorX;
        this.mirrorY = mirrorY;
    }

    @Override
    protected void wrapAxes(PointF src, PointF dst) {
        wrapX(src, dst);
        wrapY(src, dst);

        if (mirrorX)
            flipOddX(src, dst);

        if (mirrorY)
            flipOddY(src, dst);
    }

    /**
     * Reflects within [rect.x, maxX]. With x 10 and width 100 (maxX 109), src.x 150 has tile index
     * 1, which is odd; wrapX gives 50, which flips to 10 + 109 - 50 = 69.
     */
    private void flipOddX(PointF src, PointF dst) {
        boolean isOddX = tileIndexX(src) % 2 != 0;
        if (isOddX) {
            dst.setX(rect.getX() + maxX - dst.getX());
        }
    }

    private void flipOddY(PointF src, PointF dst) {
        boolean isOddY = tileIndexY(src) % 2 != 0;
        if (isOddY) {
            dst.setY(rect.getY() + maxY - dst.getY());
        }
    }
}
