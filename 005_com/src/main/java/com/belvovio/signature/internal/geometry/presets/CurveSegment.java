/*
 * Abstract base for path segments that can be measured, sampled by a position parameter, offset
 * and copied; cloneT forwards to copy, so generic copying yields the subclass's own copy.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;

abstract class CurveSegment implements Copyable {
    public abstract CurveSegment copy();

    public abstract CurveSegment shift(final double p0);

    public abstract double getLength();

    public abstract PointD pointAt(final double p0);

    public abstract Vector2 normalAt(final double p0, final double p1, final boolean p2);

    @Override
    public Object cloneT() {
        return this.copy();
    }

}
