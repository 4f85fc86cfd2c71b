/*
 * The base for shape effects. cloneT returns whatever the subclass's copy returns.
 */
package com.belvovio.signature.internal.geometry.presets;

public abstract class ShapeEffect implements com.belvovio.signature.internal.chart.layout.Copyable
{
    public abstract ShapeEffect copy();
    @Override
    public Object cloneT()
    {
        return this.copy();
    }
}
