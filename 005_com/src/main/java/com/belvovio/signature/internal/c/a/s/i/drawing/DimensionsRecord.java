/*
 * Stores width, height and depth integers on a Primitive; each setter overwrites its field with no
 * range check, and no getters are declared.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class DimensionsRecord extends Primitive
{

    private int width;

    public final void setWidth(int value)
    {
        width = value;
    }

    private int height;

    public final void setHeight(int value)
    {
        height = value;
    }

    private int depth;

    public final void setDepth(int value)
    {
        depth = value;
    }
}
