/*
 * Attributes subclass linking to a target AbstractRecord and carrying an int mode. Both are stored
 * as given, with no null or range check.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public final class Effect  extends Attributes
{
    private AbstractRecord target;

    public final AbstractRecord getTarget()
    {
        return this.target;
    }

    public final void setTarget(AbstractRecord value)
    {
        this.target = value;
    }

    private int mode;

    public final int getMode()
    {
        return this.mode;
    }

    public final void setMode(int value)
    {
        this.mode = value;
    }
}
