/*
 * Holds four long values and a Rectangle2 record, two of whose setters accept only one value each,
 * and compares and hashes instances by all five fields.
 */
package com.belvovio.signature.internal.c.a.s.i.fontstructs;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.core.ported.shared.ms.System.ObjectHelper;

public class FontCharacteristics extends MetaObject
{
	private long longA;
	private long longB;

	private long longC;

	private long longD;

	private Rectangle2 record;

	/**
	 * Only the low 32 bits are checked and must equal 32, yet the whole long is stored, so
	 * 0x100000020 passes and keeps its upper bits, which then take part in equals.
	 */
	public final void setLongA(long value)
	{
		if ((value & 0xFFFFFFFFL) != 32L)
		{
			throw new ArgumentOutOfRangeException2("value");
		}

		this.longA = value;
	}

	public final void setLongB(long value)
	{
		// Same check with a required low word of 1; any other value throws before the field
		// changes.
		if ((value & 0xFFFFFFFFL) != 1L)
		{
			throw new ArgumentOutOfRangeException2("value");
		}

		this.longB = value;
	}

	public final long getLongC()
    {
        return this.longC;
    }

    public final void setLongC(long v)
    {
        this.longC = v;
    }

	public final void setLongD(long value)
	{
		this.longD = value;
	}

	public final void setRecord(Rectangle2 value)
	{
		this.record = value;
	}

    protected final boolean matchesFields(FontCharacteristics other)
        {
		return
			this.longA == other.longA &&
			this.longB == other.longB &&
			this.longC == other.longC &&
			this.longD == other.longD &&
                ObjectHelper.objectEquals(this.record, other.record);
        }

    @Override
    public boolean equals(Object obj)
        {
            if (ObjectHelper.referenceEquals(null, obj)) return false;
            if (ObjectHelper.referenceEquals(this, obj)) return true;
            if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
            return matchesFields((FontCharacteristics) obj);
        }

    @Override
    public int hashCode()
        {
		// Each long is narrowed to its low 32 bits before mixing, so values differing only in
		// their upper bits hash alike, while equals still tells them apart.
		int result = (int) this.longA;
		result = (result * 397) ^ (int) this.longB;
		result = (result * 397) ^ (int) this.longC;
		result = (result * 397) ^ (int) this.longD;
		result = (result * 397) ^ (this.record != null ? this.record.hashCode() : 0);
		return result;
        }
}
