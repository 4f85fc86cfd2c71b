package com.aspose.email;

import com.aspose.email.internal.b.ObjectHelper;
import com.aspose.email.system.Struct;

class TwoBitFlags extends Struct
{
	long bits;

	/**
	Gets a <see cref="TwoBitFlags"/> object that has no valid flags.
	*/
	static TwoBitFlags Empty = new TwoBitFlags();

	/**
	Gets a <see cref="TwoBitFlags"/> object with every value bit set and no item flagged.
	*/
	static TwoBitFlags Ones = new TwoBitFlags();

	static
	{
		Empty = new TwoBitFlags(0);
		Ones = new TwoBitFlags(0xAAAAAAAAL >> 1 & 0xFFFFFFFFL);
	}

	public TwoBitFlags()
	{

	}

	TwoBitFlags(long bits)
	{
		this.bits = bits;
	}

	/**
	Gets or sets a value of the <see cref="TwoBitFlags"/> object as an integer bits.
	*/
	final int getValue()
	{
		return (int)(this.bits & 0xFFFFFFFFL);
	}

	final void setValue(int value)
	{
		this.bits = value;
	}

	static boolean isValidIndex(int index)
	{
		return ((index & 0xFFFF) >= 1 && (index & 0xFFFF) <= 16);
	}

	/**
	Registers the specified item in the <see cref="TwoBitFlags"/> object and sets the initial value.
	*/
	final void setFlag(int index, boolean value)
	{
		int zeroIdx = ((index & 0xFFFF) - 1) * 2;
		if (value)
			this.bits |= 3L << (zeroIdx & 0x1F) & 0xFFFFFFFFL;
		else
		{
			this.bits &= ~(int)(1 << zeroIdx);
			this.bits |= 2L << (zeroIdx & 0x1F) & 0xFFFFFFFFL;
		}
	}

	/**
	Removes all items from the <see cref="TwoBitFlags"/> object.
	*/
	final void clear()
	{
		this.bits = 0;
	}

	/**
	Determines whether the <see cref="TwoBitFlags"/> object contains a specific item.
	*/
	final boolean isFlagged(int index)
	{
		int checkBit = 2 << ((index & 0xFFFF) - 1) * 2;

		return 0 != ((this.bits & 0xFFFFFFFFL) & checkBit);
	}

	final boolean isSet(int index)
	{
		int checkBit = 1 << ((index & 0xFFFF) - 1) * 2;

		return 0 != ((this.bits & 0xFFFFFFFFL) & checkBit);
	}

	/**
	Tries to get a specific item from the <see cref="TwoBitFlags"/> object.
	*/
	final TypedValue2 getFlag(int index)
	{
		int zeroIdx = ((index & 0xFFFF) - 1) * 2;
		// check that this item is flagged.
		if (((this.bits & 0xFFFFFFFFL) & (2 << zeroIdx)) != 0)
		{
			// return the flag value.
			return new TypedValue2(0 != ((this.bits & 0xFFFFFFFFL) & (1 << zeroIdx)));
		}
		else
			// return an empty value.
			return TypedValue2.EMPTY;
	}

	final void setFlagValue(int index, TypedValue2 value)
	{
		if (value.isBoolean())
		{
			setFlag(index, value.hasBits());
		}
	}

	final void merge(TwoBitFlags b)
	{
		this.bits = ((this.bits & 0xFFFFFFFFL) & ~((b.bits & 0xFFFFFFFFL & ~0x55555555L) >> 1)) | (b.bits & 0xFFFFFFFFL);
	}

	public void copyTo(TwoBitFlags b)
	{
		b.bits = this.bits;
	}
	
	public TwoBitFlags duplicate()
	{
		TwoBitFlags twoFlags = new TwoBitFlags();
		this.copyTo(twoFlags);
		return twoFlags;
	}

	@Override
	public Object clone() {
		return duplicate();
	}

	private boolean matches(TwoBitFlags b)
	{
		return b.bits == this.bits;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + (int)(bits ^ (bits >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		assert (obj != null);
		if (ObjectHelper.referenceEquals(null, obj))
			return false;
		if (ObjectHelper.referenceEquals(this, obj))
			return true;
		if (!(obj instanceof TwoBitFlags))
			return false;
		return this.matches((TwoBitFlags)obj);
	}

	@Override
	public Object Clone()
	{
		return duplicate();
	}

	@Override
	public void CloneTo(Object b)
	{
		copyTo((TwoBitFlags)b);
	}
}
