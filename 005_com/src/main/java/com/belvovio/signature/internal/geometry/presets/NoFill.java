package com.belvovio.signature.internal.geometry.presets;

// Represents the no fill
public final class NoFill extends FillKind
{
    /**
     * Copy of the no-fill form
     * @return Copy of the no-fill form
     */
    @Override
    public FillKind copy()
    {
        // Stateless, so the copy is a fresh instance with nothing to carry over.
        return new NoFill();
    }

    /**
     * Creates clone of this instance
     */
    @Override
    public Object cloneT()
    {
        return copy();
    }
}
