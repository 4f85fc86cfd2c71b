/*
 * Wraps one gradient stop's position and color, keeping the data in a GradientStopImpl that a
 * RefreshableOwner helper creates lazily. The parent-only constructor leaves the state uncreated.
 * The other constructors build a SolidColorFormat from an ArgbColor or an int rgb value and
 * install a GradientStopImpl as the helper's value straight away. getPosition falls back to
 * GradientStopImpl.EMPTY until state exists.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;

public final class GradientStop2 extends RefreshableOwner implements ColorTransformSource<GradientStop>, GradientStop3 {
    GradientStop2(IChartElement parent) {
        super(parent);
    }

    GradientStop2(IChartElement parent, float position, ArgbColor color) {
        super(parent);
        this.getHelper().ensureInitialized();

        this.stopColor = new SolidColorFormat(this, color.copyOf());
        // The format handed to GradientStopImpl is the same object getColorFormat returns, so
        // color edits through either reach this stop.
        this.getHelper().setValue(new GradientStopImpl(parent, position, this.stopColor));
    }

    GradientStop2(IChartElement parent, float position, int rgb) {
        super(parent);
        this.getHelper().ensureInitialized();

        this.stopColor = new SolidColorFormat(this, rgb);
        this.getHelper().setValue(new GradientStopImpl(parent, position, this.stopColor));
    }

    GradientStop2(IChartElement parent, float position, int rgb, boolean fromheader) {
        super(parent);
        this.getHelper().ensureInitialized();

        // fromheader goes straight to SolidColorFormat. GradientStopCollection2.appendStop uses
        // this constructor with true.
        this.stopColor = new SolidColorFormat(this, rgb, fromheader);
        this.getHelper().setValue(new GradientStopImpl(parent, position, this.stopColor));
    }

    @Override
    void attach() {
        // Gives a lazily created stop its own color format, with this stop as parent.
        this.stopColor = new SolidColorFormat(this);
    }

    @Override
    Object getTarget() {
        return new GradientStopImpl(this.getOwner(), this.stopColor);
    }

    final GradientStopImpl getState() {
        return (GradientStopImpl)getHelper().getValue();
    }

    @Override
    public final float getPosition() {
        if (getHelper().isCreated()) {
            return this.getState().getPosition();
        } else {
            return GradientStopImpl.EMPTY.getPosition();
        }
    }

    @Override
    public final void setPosition(float value) {
        // As in the other wrappers, the write reaches the state only if the helper is created once
        // prepareSet has run.
        getHelper().prepareSet(GradientStopImpl.EMPTY.getPosition(), value);
        if (getHelper().isCreated()) {
            this.getState().setPosition(value);
        }
    }

    @Override
    public final ColorFormat getColorFormat() {
        getHelper().ensureInitialized();
        return this.stopColor;
    }

    final void applyState(GradientStopInfo stop) {
        getHelper().ensureCreated();
        this.getState().copyFromStop(stop);
    }

    final void copyFrom(GradientStop3 value) {
        // Nothing happens when neither stop has state. Otherwise this stop's state is created and
        // then copied from the other stop's state, or set to null if the other stop has none.
        if (!getHelper().isCreated() && !((RefreshableOwner) value).getHelper().isCreated()) return;
        getHelper().ensureCreated();
        GradientStop2 other = TypeHelper.as(value, GradientStop2.class);
        if (other != null) {
            if (other.getHelper().isCreated()) {
                this.getState().copyFrom(other.getState());
            } else {
                this.getHelper().setValue(null);
            }
        } else if (TypeHelper.is(value, GradientStopImpl.class)) {
            this.getState().copyFrom(value);
        }
    }

    private SolidColorFormat stopColor;
}
