/*
 * Holds one int and three longs, of which only longB can be read back, and compares and hashes
 * instances by all four.
 */
package com.belvovio.signature.internal.c.a.s.i.fontstructs;

import com.belvovio.signature.internal.core.ported.shared.ms.System.ObjectHelper;

public class FontTimestamps extends MetaObject
{
	private int intA;
	private long longA;
	private long longB;

	private long longC;

	public final void setIntA(int value)
	{
		this.intA = value;
	}

	public final void setLongA(long value)
	{
		this.longA = value;
	}

	public final long getLongB()
    {
        return this.longB;
    }

    public final void setLongB(long v)
    {
        this.longB = v;
    }

	public final void setLongC(long value)
	{
		this.longC = value;
	}

    protected final boolean matchesFields(FontTimestamps other)
        {
            // All four fields must match exactly, with the longs compared as full 64-bit values.
            return this.intA == other.intA &&
                this.longA == other.longA &&
                this.longB == other.longB &&
                this.longC == other.longC;
        }

    @Override
    public boolean equals(Object obj)
        {
            if (ObjectHelper.referenceEquals(null, obj)) return false;
            if (ObjectHelper.referenceEquals(this, obj)) return true;
            if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
            return matchesFields((FontTimestamps) obj);
        }

    @Override
    public int hashCode()
        {
		// Each long is cast to int, keeping only its low 32 bits, so a longA of 0x100000000 hashes
		// like 0; equal objects still hash alike.
		int result = this.intA;
		result = (result * 397) ^ (int) this.longA;
		result = (result * 397) ^ (int) this.longB;
		result = (result * 397) ^ (int) this.longC;
		return result;
        }
}
