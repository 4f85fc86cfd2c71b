/*
 * Wraps a four-point DrawingPath built from given points, optionally closed, and outlines it onto
 * a series point. The public constructor attaches per-point flag bytes and dispose releases the
 * path. render passes the path to the point twice, first scaled by 0.5 and then at full size.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.chart.layout.impl.drawing.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.chart.layout.impl.runtime.Operators;
import com.belvovio.signature.internal.chart.layout.ms.System.Discard;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.SystemArray;

class RadarPlot implements Disposable {

    private DrawingPath plot = new DrawingPath();

    private boolean disposed = false;

    private static byte[] flagBytes = new byte[] { (byte) 0x00, (byte) 0x01, (byte) 0x01, (byte) 0x01 };
    /**
     * The shared instance comes from the protected constructor, so its path is an empty
     * DrawingPath and render skips it.
     */
    public static final RadarPlot INSTANCE = new RadarPlot();

    protected RadarPlot() {
    }

    public RadarPlot(PointF navelPoint1, PointF edgePoint2, PointF navelPoint3, PointF edgePoint4, boolean closePath) {
        // The static flag table is deep-cloned, so setting the close bit on the copy leaves the
        // table unchanged for later instances.
        byte[] flags = Operators.cast(SystemArray.wrap(flagBytes).deepClone(), byte[].class);
        if (closePath) {
            flags[3] = (byte) (flags[3] | 0x80);
        }

        plot = new DrawingPath(new PointF[] { navelPoint1, edgePoint2, navelPoint3, edgePoint4 }, flags);
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeCore(false);
        } finally {
            super.finalize();
        }
    }

    @Override
    final public void dispose() {
        disposeCore(true);
        Discard.discard(this);
    }

    /**
     * Runs once. Only an explicit dispose releases the path; the finalizer merely sets the flag.
     */
    protected void disposeCore(boolean disposing) {
        if (!disposed) {
            if (disposing) {
                plot.dispose();
            }

            disposed = true;
        }
    }

    public void render(Pen pen, TransformedPaint brush, SeriesPoint point) {
        if (point != null && plot.getPointCount() > 0) {
            point.outlineAreaScaled(plot, 0.5f);
        }
        if (point != null && plot.getPointCount() > 0) {
            point.outlineArea(plot);
        }
    }
}
