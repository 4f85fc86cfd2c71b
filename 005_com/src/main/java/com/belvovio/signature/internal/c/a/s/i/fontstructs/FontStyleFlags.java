/*
 * Holds two shorts, four ints and twenty bytes that can be set but have no getters, and compares
 * and hashes instances by every one of them. Only setShortB checks its argument, and it accepts
 * exactly 1.
 */
package com.belvovio.signature.internal.c.a.s.i.fontstructs;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.core.ported.shared.ms.System.ByteHelper;
import com.belvovio.signature.internal.core.ported.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.ported.shared.ms.System.ShortHexFormatter;

public class FontStyleFlags extends MetaObject
{
    /**
     * Both shorts are stored as signed 16-bit values; shortA takes any value, while shortB is 1
     * once set, or the default 0 if never set.
     */
    private short shortA;
    private short shortB;
	/**
	 * intA, intB, intC and intD are stored unchecked and mixed into the hash at their full 32
	 * bits, unlike the bytes and shorts, which go through helper hash functions.
	 */
	private int intA;
	/**
	 * The twenty byte fields are independent: each setter writes one field with no check, and
	 * their order here matches the order in which matchesFields and hashCode visit them.
	 */
	private byte byteA;
	private byte byteB;
	private byte byteC;
	private byte byteD;
	private byte byteE;
	private byte byteF;
	private byte byteG;
	private byte byteH;
	private byte byteI;
	private byte byteJ;
	private byte byteK;
	private byte byteL;
	private byte byteM;
	private byte byteN;
	private byte byteO;
	private byte byteP;
	private byte byteQ;
	private byte byteR;
	private byte byteS;
	private byte byteT;
	private int intB;
	private int intC;
	private int intD;

	public final void setShortA(short value)
    {
        this.shortA = value;
    }

    /**
     * Throws for any value other than 1, so 0 or 2 are rejected and the previous field value stays
     * unchanged.
     */
    public final void setShortB(short value)
    {
        if (value != 1)
        {
            throw new ArgumentOutOfRangeException2("value");
        }

        this.shortB = value;
    }

	public final void setIntA(int value)
	{
		intA = value;
	}

	public final void setByteA(byte b)
	{
		byteA = b;
	}

	public final void setByteB(byte b)
	{
		byteB = b;
	}

	public final void setByteC(byte b)
	{
		this.byteC = b;
	}

	public final void setByteD(byte b)
	{
		this.byteD = b;
	}

	public final void setByteE(byte b)
	{
		this.byteE = b;
	}

	public final void setByteF(byte b)
	{
		this.byteF = b;
	}

	public final void setByteG(byte b)
	{
		this.byteG = b;
	}

	public final void setByteH(byte b)
	{
		this.byteH = b;
	}

	public final void setByteI(byte b)
	{
		this.byteI = b;
	}

	public final void setByteJ(byte b)
	{
		this.byteJ = b;
	}

	public final void setByteK(byte b)
	{
		this.byteK = b;
	}

	public final void setByteL(byte b)
	{
		this.byteL = b;
	}

	public final void setByteM(byte b)
	{
		this.byteM = b;
	}

	public final void setByteN(byte b)
	{
		this.byteN = b;
	}

	public final void setByteO(byte b)
	{
		this.byteO = b;
	}

	public final void setByteP(byte b)
	{
		this.byteP = b;
	}

	public final void setByteQ(byte b)
	{
		this.byteQ = b;
	}

	public final void setByteR(byte b)
	{
		this.byteR = b;
	}

	public final void setByteS(byte b)
	{
		this.byteS = b;
	}

	public final void setByteT(byte b)
	{
		this.byteT = b;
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

    /**
     * Chains all twenty-six comparisons with &&, so it returns false at the first differing field;
     * the order does not change the outcome, only how soon a mismatch is found.
     */
    protected final boolean matchesFields(FontStyleFlags other)
        {
		return (this.shortA == other.shortA &&
			this.shortB == other.shortB &&
			this.intA == other.intA &&
			this.byteA == other.byteA &&
			this.byteB == other.byteB &&
			this.byteC == other.byteC &&
			this.byteD == other.byteD &&
			this.byteE == other.byteE &&
			this.byteF == other.byteF &&
			this.byteG == other.byteG &&
			this.byteH == other.byteH &&
			this.byteI == other.byteI &&
			this.byteJ == other.byteJ &&
			this.byteK == other.byteK &&
			this.byteL == other.byteL &&
			this.byteM == other.byteM &&
			this.byteN == other.byteN &&
			this.byteO == other.byteO &&
			this.byteP == other.byteP &&
			this.byteQ == other.byteQ &&
			this.byteR == other.byteR &&
			this.byteS == other.byteS &&
			this.byteT == other.byteT &&
			this.intB == other.intB &&
			this.intC == other.intC &&
				this.intD == other.intD);
        }

    @Override
    public boolean equals(Object obj)
        {
            if (ObjectHelper.referenceEquals(null, obj)) return false;
            if (ObjectHelper.referenceEquals(this, obj)) return true;
            // An exact runtime class match is required, so a subclass instance with the same field
            // values is not equal, and the cast below cannot fail.
            if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
            return matchesFields((FontStyleFlags) obj);
        }

    @Override
    public int hashCode()
        {
		// Starts from shortA's hash from ShortHexFormatter, then, for each later field in
		// declaration order, multiplies by 397 and xors in that field's hash, wrapping on int
		// overflow; reordering these lines changes every hash value but not equality.
		int result = ShortHexFormatter.getHashCode(this.shortA);
		result = (result * 397) ^ ShortHexFormatter.getHashCode(this.shortB);
		// Ints are xored in as they are, with no helper call.
		result = (result * 397) ^ this.intA;
		result = (result * 397) ^ ByteHelper.getHashCode(this.byteA);
		result = (result * 397) ^ ByteHelper.getHashCode(this.byteB);
		result = (result * 397) ^ ByteHelper.getHashCode(this.byteC);
		result = (result * 397) ^ ByteHelper.getHashCode(this.byteD);
		result = (result * 397) ^ ByteHelper.getHashCode(this.byteE);
		result = (result * 397) ^ ByteHelper.getHashCode(this.byteF);
		result = (result * 397) ^ ByteHelper.getHashCode(this.byteG);
		result = (result * 397) ^ ByteHelper.getHashCode(this.byteH);
		result = (result * 397) ^ ByteHelper.getHashCode(this.byteI);
		result = (result * 397) ^ ByteHelper.getHashCode(this.byteJ);
		result = (result * 397) ^ ByteHelper.getHashCode(this.byteK);
		result = (result * 397) ^ ByteHelper.getHashCode(this.byteL);
		result = (result * 397) ^ ByteHelper.getHashCode(this.byteM);
		result = (result * 397) ^ ByteHelper.getHashCode(this.byteN);
		result = (result * 397) ^ ByteHelper.getHashCode(this.byteO);
		result = (result * 397) ^ ByteHelper.getHashCode(this.byteP);
		result = (result * 397) ^ ByteHelper.getHashCode(this.byteQ);
		result = (result * 397) ^ ByteHelper.getHashCode(this.byteR);
		result = (result * 397) ^ ByteHelper.getHashCode(this.byteS);
		result = (result * 397) ^ ByteHelper.getHashCode(this.byteT);
		// The last three ints close the chain; any field added to matchesFields needs a matching
		// step here so that equal objects keep equal hashes.
		result = (result * 397) ^ this.intB;
		result = (result * 397) ^ this.intC;
		result = (result * 397) ^ this.intD;
		return result;
        }
}
