package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.util.ChangeEvent;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper;

import java.util.Iterator;

/**
 * Shadow settings that raise changed whenever a numeric property or the color format changes.
 */
public class InnerShadowEffect implements IChartElement, Provider, ShadowEffect2, Cloneable {


    InnerShadowEffect(IChartElement owner) {
        this.owner = owner;
        // This effect creates and owns the color format, and relays the format's changes through
        // changeListener.
        this.shadowData = new SolidColorFormat(this, 7);
        shadowData.changeNotifier.add(changeListener);
    }

    /**
     * Each setter below stores the value, increments version and raises changed, even when the new
     * value equals the old one.
     */
    private double blurRadius;
    /// <summary>
    /// Gets or sets the size of the blur.
    /// </summary>
    @Override
    public final double getBlurRadius() { return this.blurRadius; }

    /// <summary>
    /// Gets or sets the size of the blur.
    /// </summary>
    @Override
    public final void setBlurRadius(double value) { this.blurRadius = value; markChanged(); }

    private float direction;
    /// <summary>
    /// Gets or sets the direction in which to project the shadow.
    /// </summary>
    @Override
    public final float getDirection() { return this.direction; }

    /// <summary>
    /// Gets or sets the direction in which to project the shadow.
    /// </summary>
    @Override
    public final void setDirection(float value) { this.direction = value; markChanged(); }

    private double distance;
    /// <summary>
    /// Gets or sets the distance of the shadow.
    /// </summary>
    @Override
    public final double getDistance() { return this.distance; }

    /// <summary>
    /// Gets or sets the distance of the shadow.
    /// </summary>
    @Override
    public final void setDistance(double value) { this.distance = value; markChanged(); }


    private SolidColorFormat shadowData;
    /// <summary>
    /// Gets the color format of shadow.
    /// </summary>
    /// <value>The color format of shadow.</value>
    @Override
    public final ColorFormat getColorFormat() { return shadowData; }

    @Override
    public final FillBase getProvider() {
        // Every call builds a new ShadowEffect from the current values and passes shadowData
        // itself.
        ShadowEffect effdata = new ShadowEffect(
                getBlurRadius(),
                getDirection(),
                getDistance(),
                shadowData);
        return effdata;
    }

    private IChartElement owner;
    @Override
    public final IChartElement getOwner() { return owner; }

    private long version;
    final long getVersionSum() {
        // Adds the two counters in unsigned 32-bit arithmetic, so the sum wraps. For example,
        // 0xFFFFFFFF + 2 gives 1. Only the low 32 bits of version count.
        long v = ((version & 0xFFFFFFFFL) + (shadowData.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        return (long) v;
    }

    /**
     * version is incremented before the handlers run, so they already see the new getVersionSum.
     */
    private void markChanged() { version++; notifyChanged(); }

    private ShadeBase changedHandler;
    /**
     * The instance initializer installs the handler that passes describe() to every registered
     * handler.
     */
    final ChangeEvent<ShadeBase> changed = new ChangeEvent<ShadeBase>() {
        {
            InnerShadowEffect.this.changedHandler = new ShadeBase() {
                @Override
                public void describe() {
                    for (Iterator iterator = handlers.iterator(); iterator.hasNext();) {
                        ShadeBase x = (ShadeBase)iterator.next();
                        x.describe();
                    }
                }
            };
        }
    };

    private void notifyChanged() {
        ShadeBase handler = this.changedHandler;
        if (handler != null)
            handler.describe();
    }

    private final AbstractAction changeListener = new AbstractAction() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.Effects.InnerShadow.OnEffectChanged()";
        }

        @Override
        public void perform() {
            InnerShadowEffect.this.notifyChanged();
        }
    };

    @Override
    public boolean equals(Object obj) {
        // An argument that is not a ShadowEffect2, including null, falls back to the base
        // equality.
        ShadowEffect2 fe = TypeHelper.tryCast(obj, ShadowEffect2.class);
        if (fe == null)
            return super.equals(obj);

        // The color formats are compared with their own equals after the three numeric values.
        return (ObjectHelper.objectEquals(this.getBlurRadius(), fe.getBlurRadius()))
                && (ObjectHelper.objectEquals(this.getDirection(), fe.getDirection()))
                && (ObjectHelper.objectEquals(this.getDistance(), fe.getDistance()))
                && (this.getColorFormat().equals(fe.getColorFormat()));
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
