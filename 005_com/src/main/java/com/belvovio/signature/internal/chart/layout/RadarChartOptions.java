/*
 * Keeps a spoke count alongside the value inherited from ValueKey, and compares instances by both.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.util.TypeHelper;

public class RadarChartOptions extends ValueKey implements WheelShape
{
    
    private long spokes;
    
    RadarChartOptions(int dwFlags)
    {
        super(dwFlags);
    }
    
    @Override
    public final long getSpokes()
    {
        return spokes;
    }
    
    @Override
    public final void setSpokes(long value)
    {
        spokes = value;
    }
    
    @Override
    boolean isEqualTo(Unit unit)
    {
        // Any unit that isn't a RadarChartOptions is unequal, which guards the cast in the
        // overload below.
        if (TypeHelper.isInstance(unit, RadarChartOptions.class))
            return isEqualTo((WheelShape) unit);
        
        return false;
    }
    
    /**
     * Returns true only when the inherited value and the spokes both match. A null argument gives
     * false, and a WheelShape that isn't a RadarChartOptions throws ClassCastException at the
     * cast.
     */
    final boolean isEqualTo(WheelShape options)
    {
        if (options == null)
        {
            return false;
        }
        RadarChartOptions other = (RadarChartOptions) options;
        return value == other.value && this.spokes == other.spokes;
    }
}
