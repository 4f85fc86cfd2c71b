/*
 * ShapeFill with no state of its own; copy and cloneT each return a new DefaultPathShape.
 */
package com.belvovio.signature.internal.geometry.presets;

public final class DefaultPathShape extends ShapeFill {

    @Override
    public ShapeFill copy()
    {
        return new DefaultPathShape();
    }


    @Override
    public Object cloneT() {
        return copy();
    }	
}
