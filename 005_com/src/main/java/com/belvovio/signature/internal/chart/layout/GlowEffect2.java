/*
 * Holds a mutable radius and grow flag. Each setter increments the element's version, and
 * createValue builds a fresh BlurEffect from the current pair. Equality with any SoftEdgeSettings
 * compares only radius and grow.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.slides.io.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.ObjectHelper;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.StringUtils;

public class GlowEffect2 extends VersionedElement
        implements ColorTransformSource<BlurEffect>, Provider, SoftEdgeSettings {
    private double radius;
    private boolean grow;

    /**
     * With this constructor the radius starts at 0.0 and grow at false, the Java defaults.
     */
    GlowEffect2(IChartElement root) {
        super(root);
    }

    GlowEffect2(double radius, boolean grow, IChartElement root) {
        super(root);
        this.radius = radius;
        this.grow = grow;
    }

    @Override
    public final double getRadius() {
        return radius;
    }

    /**
     * The version is bumped after every call, even when the new radius equals the old one.
     */
    public final void setRadius(double value) {
        radius = value;
        incrementVersion();
    }

    @Override
    public final boolean getGrow() {
        return grow;
    }

    public final void setGrow(boolean value) {
        grow = value;
        incrementVersion();
    }

    public BlurEffect createValue() {
        return new BlurEffect(radius, grow);
    }

    /**
     * Returns the given grid unchanged, without touching its pixels.
     */
    @Override
    PixelGrid transform(PixelGrid grid, ISlide slide, FloatColor fillColor) {
        return grid;
    }

    @Override
    String getDisplayName(ISlide slide, FloatColor fillColor) {
        // Appends the radius, formatted by toStringGeneral, and then the grow flag to the base
        // name, so any change to either value gives a different name.
        return StringUtils.concatObjects(super.getDisplayName(slide, fillColor), DoubleUtil.toStringGeneral(radius),
                grow);
    }

    @Override
    public boolean equals(Object obj) {
        // Objects that are not SoftEdgeSettings fall back to the base equality. Any
        // SoftEdgeSettings, whatever its class, matches when both values are equal.
        SoftEdgeSettings settings = TypeHelper.tryCast(obj, SoftEdgeSettings.class);
        if (settings == null) {
            return super.equals(obj);
        }

        return ObjectHelper.objectEquals(getRadius(), settings.getRadius())
                && ObjectHelper.objectEquals(getGrow(), settings.getGrow());
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public FillBase getProvider() {
        return createValue();
    }
}
