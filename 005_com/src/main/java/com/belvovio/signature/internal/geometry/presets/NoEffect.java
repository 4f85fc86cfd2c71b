/*
 * An effect that holds no data, so copy and cloneT each return a new NoEffect. ShapeProperties
 * installs it by default.
 */
package com.belvovio.signature.internal.geometry.presets;

public final class NoEffect extends ShapeEffect
{
    @Override
    public ShapeEffect copy()
    {
        return new com.belvovio.signature.internal.geometry.presets.NoEffect();
    }
    @Override
    public Object cloneT()
    {
        return this.copy();
    }
}
