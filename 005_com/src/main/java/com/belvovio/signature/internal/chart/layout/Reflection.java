/*
 * Keeps the fourteen editable settings of a reflection effect on a chart element and reports every
 * edit. Each setter stores its value and calls markChanged, which bumps the counter read by
 * getChangeStamp and then calls the listener that changeNotifier installs, so every registered
 * handler runs synchronously inside the setter. getProvider copies the current values into a new
 * ShadowEffect6 on each call, and equals and hashCode cover all fourteen settings.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.i.runtime.EventDelegate;
import com.belvovio.signature.internal.chart.layout.i.runtime.Operators;
import com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper;
import java.util.Objects;

public class Reflection implements IChartElement, Provider, ReflectionEffect, Cloneable
{
    /**
     * Starts at -1 until setRectangleAlign stores another value; the other starting values below
     * are 0 for start alpha and end opacity, 100 for end alpha, start opacity and both scales, and
     * 90 for fade direction.
     */
    private byte rectangleAlign = -1;
    private double blurRadius;
    private float direction;
    private double distance;
    private float startPosAlpha = 0.0F;
    private float endPosAlpha = 100.0F;
    private float fadeDirection = 90.0F;
    private float startReflectionOpacity = 100.0F;
    private float endReflectionOpacity = 0.0F;
    private double skewHorizontal;
    private double skewVertical;
    private boolean rotateShadowWithShape = true;
    private double scaleHorizontal = 100.0;
    private double scaleVertical = 100.0;
    /**
     * Its initializer stores the pass-on listener in changeListener; that field has no initializer
     * of its own, so the value survives, and adding one would overwrite it after this runs.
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
    private IChartElement parent;

    Reflection(IChartElement parent)
    {
        this.parent = parent;
    }

    @Override
    public final float getStartPosAlpha()
    {
        return startPosAlpha;
    }



    /**
     * Every setter, this one included, counts and notifies even when the new value equals the old
     * one: setting the same value twice raises the stamp by 2 and runs the handlers twice.
     */
    @Override
    public final void setStartPosAlpha( float value)
    {
        startPosAlpha = value;
        markChanged();
    }

    @Override
    public final float getEndPosAlpha()
    {
        return endPosAlpha;
    }



    @Override
    public final void setEndPosAlpha( float value)
    {
        endPosAlpha = value;
        markChanged();
    }

    @Override
    public final float getFadeDirection()
    {
        return fadeDirection;
    }



    @Override
    public final void setFadeDirection( float value)
    {
        fadeDirection = value;
        markChanged();
    }

    @Override
    public final float getStartReflectionOpacity()
    {
        return startReflectionOpacity;
    }



    @Override
    public final void setStartReflectionOpacity( float value)
    {
        startReflectionOpacity = value;
        markChanged();
    }

    @Override
    public final float getEndReflectionOpacity()
    {
        return endReflectionOpacity;
    }



    @Override
    public final void setEndReflectionOpacity( float value)
    {
        endReflectionOpacity = value;
        markChanged();
    }

    @Override
    public final double getBlurRadius()
    {
        return blurRadius;
    }



    @Override
    public final void setBlurRadius( double value)
    {
        blurRadius = value;
        markChanged();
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
    public final byte getRectangleAlign()
    {
        return rectangleAlign;
    }



    @Override
    public final void setRectangleAlign( byte value)
    {
        rectangleAlign = value;
        markChanged();
    }

    @Override
    public final double getSkewHorizontal()
    {
        return skewHorizontal;
    }



    @Override
    public final void setSkewHorizontal( double value)
    {
        skewHorizontal = value;
        markChanged();
    }

    @Override
    public final double getSkewVertical()
    {
        return skewVertical;
    }



    @Override
    public final void setSkewVertical( double value)
    {
        skewVertical = value;
        markChanged();
    }

    @Override
    public final boolean getRotateShadowWithShape()
    {
        return rotateShadowWithShape;
    }



    @Override
    public final void setRotateShadowWithShape( boolean value)
    {
        rotateShadowWithShape = value;
        markChanged();
    }

    @Override
    public final double getScaleHorizontal()
    {
        return scaleHorizontal;
    }



    @Override
    public final void setScaleHorizontal( double value)
    {
        scaleHorizontal = value;
        markChanged();
    }

    @Override
    public final double getScaleVertical()
    {
        return scaleVertical;
    }



    @Override
    public final void setScaleVertical( double value)
    {
        scaleVertical = value;
        markChanged();
    }

    /**
     * Arguments follow field-declaration order; five floats from startPosAlpha to
     * endReflectionOpacity sit side by side and several doubles share a type, so swapping two of
     * them would still compile and would move values silently.
     */
    @Override
    public final FillBase getProvider()
    {
        return new ShadowEffect6(rectangleAlign, blurRadius, direction, distance, startPosAlpha, endPosAlpha, fadeDirection, startReflectionOpacity, endReflectionOpacity, skewHorizontal, skewVertical, rotateShadowWithShape, scaleHorizontal, scaleVertical);
    }

    @Override
    public final IChartElement getParent()
    {
        return parent;
    }

    private long changeCount;

    /**
     * Starts at 0 and grows by one with each setter call, so comparing it with an earlier reading
     * tells whether any setter ran since then.
     */
    final long getChangeStamp()
    {
        return changeCount;
    }

    /**
     * The counter is raised before listeners run, so a handler that reads getChangeStamp already
     * sees the new count.
     */
    private void markChanged()
    {
        changeCount++;
        notifyChanged();
    }

    private void notifyChanged()
    {
        // Copies the field to a local once and skips the call when no listener has been set.
        ShadeBase listener = changeListener;
        if (listener != null)
        {
            listener.describe();
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        // Any ReflectionEffect, not only this class, can compare equal because values are read
        // through getters; other objects fall back to Object identity, since the superclass is
        // Object.
        ReflectionEffect actual = Operators.as(obj, ReflectionEffect.class);
        if (actual == null)
        {
            return super.equals(obj);
        }
        boolean objectEquals;
        {
            // All fourteen settings must match, and the chain stops at the first one that differs.
            objectEquals = ObjectHelper.areEqual(this.getRectangleAlign(), actual.getRectangleAlign())
                    && ObjectHelper.areEqual(this.getBlurRadius(), actual.getBlurRadius())
                    && ObjectHelper.areEqual(this.getDirection(), actual.getDirection())
                    && ObjectHelper.areEqual(this.getDistance(), actual.getDistance())
                    && ObjectHelper.areEqual(this.getStartReflectionOpacity(), actual.getStartReflectionOpacity())
                    && ObjectHelper.areEqual(this.getEndReflectionOpacity(), actual.getEndReflectionOpacity())
                    && ObjectHelper.areEqual(this.getStartPosAlpha(), actual.getStartPosAlpha())
                    && ObjectHelper.areEqual(this.getEndPosAlpha(), actual.getEndPosAlpha())
                    && ObjectHelper.areEqual(this.getFadeDirection(), actual.getFadeDirection())
                    && ObjectHelper.areEqual(this.getSkewHorizontal(), actual.getSkewHorizontal())
                    && ObjectHelper.areEqual(this.getSkewVertical(), actual.getSkewVertical())
                    && ObjectHelper.areEqual(this.getScaleHorizontal(), actual.getScaleHorizontal())
                    && ObjectHelper.areEqual(this.getScaleVertical(), actual.getScaleVertical())
                    && ObjectHelper.areEqual(this.getRotateShadowWithShape(), actual.getRotateShadowWithShape());
            return objectEquals;
        }
    }

    @Override
    public int hashCode()
    {
        // Hashes the same fourteen fields that equals checks, so equal reflections of this class
        // hash alike; Objects.hash boxes them into a new array on each call.
        int hashCode = Objects.hash(rectangleAlign, blurRadius, direction, distance, startPosAlpha, endPosAlpha,
                fadeDirection, startReflectionOpacity, endReflectionOpacity, skewHorizontal, skewVertical,
                rotateShadowWithShape, scaleHorizontal, scaleVertical);
        return hashCode;
    }
}
