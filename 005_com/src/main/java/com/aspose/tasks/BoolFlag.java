/*
 * Pairs a boolean value with an assigned marker, so a flag that was never set can be told apart
 * from one explicitly set to false. Equality, hashing and text output all take both parts into
 * account.
 */
package com.aspose.tasks;

public class BoolFlag
{
	private boolean value;
	private boolean assigned;

	/**
	 * Leaves value false and assigned false, which is the unset state.
	 */
	public BoolFlag()
	{
	}

	public BoolFlag(boolean value)
	{
		this(value, true);
	}

	public BoolFlag(boolean value, boolean assigned)
	{
		this.value = value;
		this.assigned = assigned;
	}

	public boolean getValue()
	{
		return value;
	}

	/**
	 * Any write marks the flag assigned, even a write of false.
	 */
	public void setValue(boolean value)
	{
		this.assigned = true;
		this.value = value;
	}

	public boolean isAssigned()
	{
		return this.assigned;
	}

	/**
	 * Throws NullPointerException when flag is null.
	 */
	public static boolean extractValue(BoolFlag flag)
	{
		return flag.getValue();
	}

	@Override
	public Object clone()
	{
		return this.copy();
	}


	@Override
	public boolean equals(Object other)
	{
		// Requires other to be a BoolFlag and then matches both fields, so new BoolFlag(false)
		// differs from new BoolFlag(), because only the first is assigned.
		return com.aspose.tasks.private_.NumericConverter.ArrayConverter.isInstance(
				other, BoolFlag.class)
				&& this.equalsValue(
				com.aspose.tasks.private_.NumericConverter.ArrayConverter
						.cast(other, BoolFlag.class).copy());
	}

	public boolean equalsValue(BoolFlag other)
	{
		return this.getValue() == other.getValue()
				&& this.isAssigned() == other.isAssigned();
	}


	@Override
	public int hashCode()
	{
		final int seedHashCode = 17;
		final int hashCodeMultiplier = 31;
		int hash = seedHashCode;
		// With v and a as the two converted booleans, the result is (17 * 31 + v) * 31 + a, that
		// is (527 + v) * 31 + a.
		hash = hash * hashCodeMultiplier + com.aspose.tasks.private_.decimal.BooleanConverter.boolToInt(this.getValue());
		hash = hash * hashCodeMultiplier + com.aspose.tasks.private_.decimal.BooleanConverter.boolToInt(this.isAssigned());
		return hash;
	}

	@Override
	public String toString()
	{
		// An unassigned flag prints a fixed decoded string instead of its boolean text.
		return this.isAssigned() ? com.aspose.tasks.private_.decimal.BooleanConverter.toBooleanString(this.getValue()) : StringDecoder.decode(new byte[]{});
	}


	BoolFlag copy()
	{
		BoolFlag boolFlag = new BoolFlag();
		this.copyTo(boolFlag);
		return boolFlag;
	}

	/**
	 * Overwrites both fields of dest, so dest must not be null.
	 */
	void copyTo(BoolFlag dest)
	{
		dest.value = this.value;
		dest.assigned = this.assigned;
	}


}
