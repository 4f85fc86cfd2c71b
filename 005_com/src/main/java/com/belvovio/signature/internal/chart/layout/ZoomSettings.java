/*
 * Adds one settable byte zoom content value to ChartDataBase.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ZoomSettings extends ChartDataBase
{
    public abstract byte getZoomContent();
    
    public abstract void setZoomContent(final byte p0);
}
