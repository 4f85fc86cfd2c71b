/*
 * Holds an untyped to value that is read and replaced as a plain Object.
 */
package com.belvovio.signature.internal.chart.layout;

public interface EffectTarget extends ChartDataBase
{
    public abstract Object getTo();
    
    public abstract void setTo(final Object p0);
}
