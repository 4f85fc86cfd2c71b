package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

/**
 * Represents a blur effect.
 */
class BlurEffect extends FillBase implements SoftEdgeData {
    private double radius;
    private boolean grow;

    /**
     * Initializes a new instance of the BlurEffect class.
     *
     * @param radius The radius.
     * @param grow   if set to {@code true} effect shape grows outwards on creating blur effect.
     */
    BlurEffect(double radius, boolean grow) {
        this.radius = radius;
        this.grow = grow;
    }

    /**
     * Gets the radius of the blur.
     *
     * @return The radius.
     */
    @Override
    public final double getRadius() {
        return this.radius;
    }

    /**
     * Gets a value indicating whether effect shape grows outwards on creating blur effect.
     *
     * @return {@code true} if effect shape is growing;
     */
    @Override
    public final boolean getGrow() {
        return this.grow;
    }

    /**
     * @param pixelGrid The pixel buffer.
     * @return The same pixel buffer, unchanged.
     */
    @Override
    PixelGrid applyFilter(PixelGrid pixelGrid) {
        // The pixels are left untouched. The blur is produced only through createEffect.
        return pixelGrid;
    }

    /**
     * Radius and grow are passed through unchanged to the effect object.
     */
    @Override
    Provider createEffect(IChartElement element) {
        return new GlowEffect2(this.radius, this.grow, element);
    }

    @Override
    String describe() {
        // Appends the radius and the grow flag to the base description, so two blurs that differ
        // in either field describe differently.
        return StringUtils.concatObjects(super.describe(), DoubleUtil.toStringGeneral(this.radius), this.grow);
    }
}
