/*
 * Holds the from, to and by values of a float animation behind AnimationValue; the setters store
 * any value without checks.
 */
package com.belvovio.signature.internal.chart.layout;

public class FloatAnimationValues extends ChartOptionsBase implements AnimationValue
{
    /**
     * All three start as Float.NaN; test them with Float.isNaN, since NaN never equals itself.
     */
    float from = Float.NaN;
    float to = Float.NaN;
    float by = Float.NaN;
    
    @Override
    public final float getFrom( )
    {
        return from;
    }
    
    @Override
    public final void setFrom( float value )
    {
        from = value;
    }
    
    @Override
    public final float getTo( )
    {
        return to;
    }
    
    @Override
    public final void setTo( float value )
    {
        to = value;
    }
    
    @Override
    public final float getBy( )
    {
        return by;
    }
    
    @Override
    public final void setBy( float value )
    {
        by = value;
    }
    
}
