package com.belvovio.signature.internal.geometry.presets;

/**
 * A LengthValue that holds no data and serves as ShapeProperties' default preset. copy and cloneT
 * each return a new instance.
 */
public final class SimpleGeometry extends LengthValue
{
    @Override
    public LengthValue copy()
    {
        return new SimpleGeometry();
    }
    @Override
    public Object cloneT()
    {
        return this.copy();
    }
}
