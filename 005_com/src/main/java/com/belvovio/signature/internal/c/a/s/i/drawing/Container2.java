/*
 * Attributes subclass holding flags, a Metrics and an Effect. Flags has a setter but no getter.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;

public class Container2  extends Attributes
{
    private int flags;

    public final void setFlags(int value)
    {
        // Any nonzero value throws ArgumentOutOfRangeException2 before assignment, so flags keeps
        // its previous value, which is 0 after construction.
        if (value != 0)
        {
            throw new ArgumentOutOfRangeException2("value");
        }
        this.flags = value;
    }

    private Metrics metrics;

    public final Metrics getMetrics()
    {
        return this.metrics;
    }

    public final void setMetrics(Metrics value)
    {
        this.metrics = value;
    }

    private Effect effect;

    public final Effect getEffect()
    {
        return this.effect;
    }

    public final void setEffect(Effect value)
    {
        this.effect = value;
    }
}
