/*
 * Keeps an editable preset outer shadow for a chart element: a preset number, a direction, a
 * distance and an owned solid color format. Setters only bump a private counter, and
 * getChangeStamp adds that counter to the color format's version, so a change to either moves the
 * stamp. Listeners on changeNotifier hear only about color-format changes, which arrive through
 * effectChangedHandler and are passed on to every handler. getProvider builds a fresh
 * OuterShadowEffect4 from the current values on each call.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.i.runtime.EventDelegate;
import com.belvovio.signature.internal.chart.layout.i.runtime.Operators;
import com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper;
import java.util.Objects;

public class PresetShadow implements IChartElement, Provider, ShadowEffect4, Cloneable
{
    private int preset = 0;
    private float direction;
    private double distance;
    /**
     * Its initializer stores the pass-on listener in changeListener; that field has no initializer
     * of its own, so the value set here survives, and giving it one would overwrite this after it
     * runs.
     */
    final EventDelegate<ShadeBase> changeNotifier = new EventDelegate<ShadeBase>()
    {
        {
            changeListener = new ShadeBase()
            {
                @Override
                public void describe()
                {
                    for (ShadeBase shade : handlers)
                    {
                        shade.describe();
                    }
                }
            };
        }

    };
    private ShadeBase changeListener;
    private SolidColorFormat shadowFormat;
    private IChartElement parent;

    PresetShadow(IChartElement parent)
    {
        this.parent = parent;
        shadowFormat = new SolidColorFormat(this, 7);
        // Field initializers, effectChangedHandler among them, have run before this body, so the
        // handler added here is not null.
        shadowFormat.changeNotifier.add(effectChangedHandler);
    }

    @Override
    public final float getDirection()
    {
        return direction;
    }



    @Override
    public final void setDirection( float value)
    {
        direction = value;
        markChanged();
    }

    @Override
    public final double getDistance()
    {
        return distance;
    }



    @Override
    public final void setDistance( double value)
    {
        distance = value;
        markChanged();
    }

    @Override
    public final ColorFormat getShadowColor()
    {
        return shadowFormat;
    }

    @Override
    public final int getPreset()
    {
        return preset;
    }



    @Override
    public final void setPreset( int value)
    {
        preset = value;
        markChanged();
    }

    @Override
    public final FillBase getProvider()
    {
        return new OuterShadowEffect4(direction, distance, preset, shadowFormat);
    }

    @Override
    public final IChartElement getParent()
    {
        return parent;
    }

    private long changeCount;

    final long getChangeStamp()
    {
        // Adds both counts as unsigned 32-bit values and keeps the low 32 bits: a count of 3 and a
        // version of 5 give 8, while 4294967295 and 1 wrap to 0.
        final long __changeStamp0 = (changeCount & 4294967295L) + ((long) shadowFormat.getVersion() & 4294967295L) & 4294967295L;
        long changeStamp = __changeStamp0;
        return changeStamp;
    }

    /**
     * Does not call notifyChanged, so setting direction, distance or preset moves the stamp but
     * wakes no listener.
     */
    private void markChanged()
    {
        changeCount++;
    }

    private void notifyChanged()
    {
        ShadeBase listener = changeListener;
        if (listener != null)
        {
            listener.describe();
        }
    }

    private final EffectChangedDelegate effectChangedHandler = new EffectChangedDelegate()
    {
        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.Effects.PresetShadow.OnEffectChanged()";
        }


        @Override
        public void perform()
        {
            notifyChanged();
        }
    };

    @Override
    public boolean equals(Object obj)
    {
        // Any ShadowEffect4 can compare equal because values are read through getters; other
        // objects fall back to Object identity.
        ShadowEffect4 actual = Operators.as(obj, ShadowEffect4.class);
        if (actual == null)
        {
            return super.equals(obj);
        }
        boolean objectEquals;
        {
            objectEquals = ((ObjectHelper.areEqual(this.getDirection(), actual.getDirection()) && ObjectHelper.areEqual(this.getDistance(), actual.getDistance())) && ObjectHelper.areEqual(this.getPreset(), actual.getPreset())) && this.getShadowColor().equals(actual.getShadowColor());
            return objectEquals;
        }
    }

    @Override
    public int hashCode()
    {
        // The shadow color is left out of the hash, which stays consistent because equals checks
        // these three fields and the color as well.
        int hashCode = Objects.hash(preset, direction, distance);
        return hashCode;
    }
}
