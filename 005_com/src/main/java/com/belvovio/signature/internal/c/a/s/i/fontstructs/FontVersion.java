/*
 * Holds two longs, set without checks, and compares and hashes instances by both.
 */
package com.belvovio.signature.internal.c.a.s.i.fontstructs;

import com.belvovio.signature.internal.core.ported.shared.ms.System.ObjectHelper;

public class FontVersion extends MetaObject
{
	private long longA;
	private long longB;

	public final void setLongA(long value)
	{
		this.longA = value;
	}

	public final void setLongB(long value)
	{
		this.longB = value;
	}

    protected final boolean matchesFields(FontVersion other)
        {
		return
			this.longA == other.longA &&
			this.longB == other.longB;
        }

    @Override
    public boolean equals(Object obj)
        {
            if (ObjectHelper.referenceEquals(null, obj)) return false;
            if (ObjectHelper.referenceEquals(this, obj)) return true;
            if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
            return matchesFields((FontVersion) obj);
        }

    @Override
    public int hashCode()
        {
        // The cast binds before the multiplication, so the low 32 bits of longA are multiplied by
        // 397 in int arithmetic; for longA 1 and longB 2 the hash is 397 ^ 2 = 399.
        return ((int) this.longA * 397) ^ (int) this.longB;
        }
}
