/*
 * Primitive holding a float opacity and a boolean enabled flag, both write-only through their
 * setters.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class Flag extends Primitive
{
    private float opacity;

    public final void setOpacity(float value)
    {
        this.opacity = value;
    }

    private boolean enabled;

    public final void setEnabled(boolean value)
    {
        this.enabled = value;
    }
}
