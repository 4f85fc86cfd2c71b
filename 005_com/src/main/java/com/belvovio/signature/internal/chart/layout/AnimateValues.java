/*
 * Holds the settings of one value animation: text from, to and by values, two integer modes that
 * start at -1 until a setter stores another value, and a timing collection. Every accessor reads
 * or writes its field directly, with no checks and no change tracking.
 */
package com.belvovio.signature.internal.chart.layout;

public class AnimateValues extends ChartOptionsBase implements AnimationValue2
{
    String by;
    int calcMode = -1;

    @Override
    public final String getBy()
    {
        return by;
    }

    @Override
    public final void setBy( String value)
    {
        by = value;
    }

    String from;

    @Override
    public final String getFrom()
    {
        return from;
    }

    @Override
    public final void setFrom( String value)
    {
        from = value;
    }

    @Override
    public final int getCalcMode()
    {
        return calcMode;
    }

    @Override
    public final void setCalcMode( int value)
    {
        calcMode = value;
    }

    int valueType = -1;

    @Override
    public final int getValueType()
    {
        return valueType;
    }

    @Override
    public final void setValueType( int value)
    {
        valueType = value;
    }

    String to;

    @Override
    public final String getTo()
    {
        return to;
    }

    @Override
    public final void setTo( String value)
    {
        to = value;
    }

    /**
     * Created with the object and never replaced, so every caller of getCalcModeValues gets and
     * edits this one instance.
     */
    TimedValueCollection timing = new TimedValueCollection();

    @Override
    public final ITimedValueCollection getCalcModeValues()
    {
        return timing;
    }
}
