/*
 * Maps a point into the repeating pattern of a brush laid over a path's bounds. transform takes a
 * point through transformMatrix, wraps it with the PointTransform chosen from the brush's wrap
 * mode, and then maps the result through graphics. transformMatrix comes from graphics via copy()
 * and invert(), so graphics maps the wrapped point back out.
 */
package com.belvovio.signature.internal.chart.layout.engine.impl.wrap;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.gradient.GradientBrush;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;

import java.awt.geom.Rectangle2D;

public class TextureBrush2 {
    private PointTransform wrapper;
    private Matrix transformMatrix;
    private Matrix graphics;
    private FloatRectangle bounds;

    public TextureBrush2(GradientBrush brush, DrawingPath path, Matrix graphics) {
        Rectangle2D bounds2D = path.getBounds2D();
        // The path bounds, narrowed to float, form the tile rectangle for every wrapper except the
        // pass-through.
        this.bounds = new FloatRectangle((float) bounds2D.getX(), (float) bounds2D.getY(), (float) bounds2D.getWidth(), (float) bounds2D.getHeight());

        this.graphics = graphics;
        transformMatrix = graphics.copy();
        transformMatrix.invert();
        wrapper = createWrapper(brush);
    }

    public PointF transform(PointF point) {
        point = GeometryUtil.transformPoint(point, transformMatrix);
        PointF p = new PointF();
        wrapper.transform(point, p);
        return GeometryUtil.transformPoint(p, graphics);
    }

    private PointTransform createWrapper(GradientBrush brush) {
        // Wrap modes 0 to 4 are accepted; any other value makes the constructor throw
        // ArgumentOutOfRangeException2.
        switch (brush.getWrapMode()) {
            case 0: // tile
                return new TileWrapper(bounds);
            case 1: // tile, flip X
                return new MirrorTileWrapper(bounds, true, false);
            case 2: // tile, flip Y
                return new MirrorTileWrapper(bounds, false, true);
            case 3: // tile, flip X and Y
                return new MirrorTileWrapper(bounds, true, true);
            // Leaves points neither wrapped nor clamped.
            case 4:
                return new PassThroughWrap();
            default:
                throw new ArgumentOutOfRangeException2("brush.WrapMode");
        }
    }
}
