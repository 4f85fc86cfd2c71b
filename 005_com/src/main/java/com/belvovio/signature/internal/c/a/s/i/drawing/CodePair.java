/*
 * Splits one 32-bit integer into a 20-bit upper part, kept as magic, and a 12-bit lower part, kept
 * as low, after assignValue converts its input through TypeHelper.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.s.i.conversion.TypeHelper;

/**
 * Code pair.
 */
public final class CodePair  extends PropertyValue
{
    private int magic;

    public final int getMagic()
    {
        //get(int32 & 0xFFFFF000) >> 12
        return this.magic;
    }

    private void setMagic(int value)
    {
        if (value != 900097)
        {
            throw new ArgumentOutOfRangeException2("value");
        }
        this.magic = value;
    }

    private int low;

    public final int getLow()
    {
        //get(int32 & 0x00000FFF)
        return this.low;
    }

    private void setLow(int value)
    {
        this.low = value;
    }

    public CodePair()
    {
        // These defaults match the only magic that setMagic accepts, with low set to 2.
        this.magic = 900097;
        this.low = 2;
    }

    @Override
    public void assignValue(Object value)
    {
        int intVal = TypeHelper.convertTo(value, int.class);

        // The mask is a long, so a negative int still yields 0 to 1048575 here. Magic is set
        // before low, so a rejected input leaves both fields unchanged.
        setMagic((int)((intVal & 0xFFFFF000L) >> 12));
        setLow(intVal & 0xFFF);
    }
}
