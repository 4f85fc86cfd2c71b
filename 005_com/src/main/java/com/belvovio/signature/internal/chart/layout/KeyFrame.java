/*
 * Read-only key frame: a float time, an Object value and a formula string.
 */
package com.belvovio.signature.internal.chart.layout;

public interface KeyFrame
{
    public abstract float getTime();
    
    public abstract Object getValue();
    
    public abstract String getFormula();
}
