/*
 * One step of a ShapePath. applyTo draws onto the path starting from the given point and returns
 * the point that render passes to the next command.
 */
package com.belvovio.signature.internal.geometry.presets;

abstract class PathCommand implements com.belvovio.signature.internal.chart.layout.Copyable
{
    public abstract PathCommand copy();
    abstract PointD applyTo(GraphicsPath path, PointD winding);
    @Override
    public Object cloneT()
    {
        return this.copy();
    }
}
