/*
 * Immutable soft-edge effect holding one radius, which createEffect turns into a fresh
 * ObservableRadius bound to the given chart element.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;

class SoftEdgeEffect extends FillBase implements RadiusReader {
    private final double radius;

    SoftEdgeEffect(double radius) {
        this.radius = radius;
    }

    @Override
    public final double getRadius() {
        return this.radius;
    }

    @Override
    PixelGrid applyFilter(PixelGrid image) {
        // Direct pixel filtering always throws InvalidOperationException2; only createEffect
        // yields a usable object.
        throw new InvalidOperationException2();
    }

    @Override
    Provider createEffect(IChartElement canvas) {
        ObservableRadius result = new ObservableRadius(canvas);
        result.setRadius(getRadius());
        return result;
    }
}
