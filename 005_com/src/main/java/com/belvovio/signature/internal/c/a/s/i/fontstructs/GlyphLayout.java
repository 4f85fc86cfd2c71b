/*
 * Holds eight ints and four shorts, all set without checks and with no getters, and compares and
 * hashes instances by all twelve. Equality compares the raw stored values, while the hash passes
 * most of them through helper functions first.
 */
package com.belvovio.signature.internal.c.a.s.i.fontstructs;

import com.belvovio.signature.internal.core.ported.shared.ms.System.IntegerUtil;
import com.belvovio.signature.internal.core.ported.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.ported.shared.ms.System.ShortHexFormatter;

public class GlyphLayout extends MetaObject
{
	/**
	 * The declaration order of these eight ints is the order in which matchesFields checks them
	 * and hashCode mixes them.
	 */
	private int intA;
	private int intB;
	private int intC;
	private int intD;
	private int intE;
	private int intF;
	private int intG;
	private int intH;
	/**
	 * The shorts accept any value, negatives included.
	 */
	private short shortA;
    private short shortB;
    private short shortC;
    private short shortD;

	public final void setIntA(int value)
	{
		intA = value;
	}

	public final void setIntB(int value)
	{
		intB = value;
	}

	public final void setIntC(int value)
	{
		intC = value;
	}

	public final void setIntD(int value)
	{
		intD = value;
	}

	public final void setIntE(int value)
	{
		intE = value;
	}

	public final void setIntF(int value)
	{
		intF = value;
	}

	public final void setIntG(int value)
	{
		intG = value;
	}

	public final void setIntH(int value)
	{
		intH = value;
	}

	public final void setShortA(short value)
	{
		this.shortA = value;
	}

	public final void setShortB(short value)
	{
		this.shortB = value;
	}

	public final void setShortC(short value)
	{
		this.shortC = value;
	}

	public final void setShortD(short value)
	{
		this.shortD = value;
	}

    protected final boolean matchesFields(GlyphLayout other)
        {
            // Returns false at the first of the twelve fields that differs, comparing ints and
            // shorts by value.
            return this.intA == other.intA &&
                this.intB == other.intB &&
                this.intC == other.intC &&
                this.intD == other.intD &&
                this.intE == other.intE &&
                this.intF == other.intF &&
                this.intG == other.intG &&
                this.intH == other.intH &&
                this.shortA == other.shortA &&
                this.shortB == other.shortB &&
                this.shortC == other.shortC &&
                this.shortD == other.shortD;
        }

    @Override
    public boolean equals(Object obj)
        {
            if (ObjectHelper.referenceEquals(null, obj)) return false;
            if (ObjectHelper.referenceEquals(this, obj)) return true;
            if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
            return matchesFields((GlyphLayout) obj);
        }

    @Override
    public int hashCode()
        {
		// intA and intD through intH pass through IntegerUtil.validateChar before mixing, whereas
		// intB and intC are xored in unchanged; each step multiplies the running value by 397 with
		// int wrap-around.
		int result = IntegerUtil.validateChar(this.intA);
		result = (result * 397) ^ this.intB;
		result = (result * 397) ^ this.intC;
		result = (result * 397) ^ IntegerUtil.validateChar(this.intD);
		result = (result * 397) ^ IntegerUtil.validateChar(this.intE);
		result = (result * 397) ^ IntegerUtil.validateChar(this.intF);
		result = (result * 397) ^ IntegerUtil.validateChar(this.intG);
		result = (result * 397) ^ IntegerUtil.validateChar(this.intH);
		// The four shorts are mixed in last, each through ShortHexFormatter.getHashCode.
		result = (result * 397) ^ ShortHexFormatter.getHashCode(this.shortA);
		result = (result * 397) ^ ShortHexFormatter.getHashCode(this.shortB);
		result = (result * 397) ^ ShortHexFormatter.getHashCode(this.shortC);
		result = (result * 397) ^ ShortHexFormatter.getHashCode(this.shortD);
		return result;
        }
}
