/*
 * Holds one fitted region: its source outline, four corner points left at the origin until
 * CurveFitter fills them in, and the accepted size with its index. The nested Counts groups two
 * indices and a total, all -1 by default.
 */
package com.belvovio.signature.internal.c.a.b.i.layout;

import com.belvovio.signature.internal.core.engine.barcode.recognition.drawing.PointF;
import com.belvovio.signature.internal.tracing.Outline;

class Curve {
    public Outline source = null;
    public PointF startPoint = new PointF(0.0f, 0.0f);
    public PointF midPoint = new PointF(0.0f, 0.0f);
    public PointF endPoint = new PointF(0.0f, 0.0f);
    public PointF controlPoint = new PointF(0.0f, 0.0f);
    /**
     * Stays -1 unless fitCurve accepts a fit.
     */
    public int segments = -1;
    public int quality = -1; //index of the candidate size nearest to segments

    public Curve(Outline core) {
        this.source = core;
    }

    static class Counts {
        public int minIndex = -1;
        public int maxIndex = -1;
        public int total = -1;

        public Counts() {
        }

        public Counts(int minIndex, int maxIndex, int total) {
            this.minIndex = minIndex;
            this.maxIndex = maxIndex;
            this.total = total;
        }
    }
}
