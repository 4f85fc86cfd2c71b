/*
 * The base for paragraph geometry values. cloneT returns the result of the subclass's copy.
 */
package com.belvovio.signature.internal.geometry.presets;

public abstract class ShapeFill implements com.belvovio.signature.internal.chart.layout.Copyable
{
    public abstract ShapeFill copy();
    @Override
    public Object cloneT()
    {
        return this.copy();
    }
}
