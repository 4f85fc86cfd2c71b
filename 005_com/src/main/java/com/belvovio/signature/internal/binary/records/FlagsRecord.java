package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.core.formats.office.binary.common.ArrayEnumeratorBase;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.LittleEndianConverter;
import com.belvovio.signature.internal.core.formats.office.ms.System.ObjectHelper;

/**
 * Represents a flag record.
 */
public class FlagsRecord extends ArrayEnumeratorBase
{
	/**
	 * The flag bits.
	 */
	public long flags; 

	/**
	 * Sets flag four.
	 */
	public void setFlagFour(boolean value)
	{
		// The mask keeps flags within 32 bits. Clearing ANDs with the complement of the bit; for
		// example, 0x0C with flag four cleared becomes 0x08.
		flags = value ? (flags & 0xffffffffL) | 0x04L : (flags & 0xffffffffL) & (0xFFFFFFFFL ^ 0x04L);
	}
	
	/**
	 * Gets flag eight.
	 */
	public boolean isFlagEight()
	{
		return 0L != (flags & 0xffffffffL & 0x08L);
	}

	/**
	 * Sets flag eight.
	 */
	public void setFlagEight(boolean value)
	{
		flags = value ? (flags & 0xffffffffL) | 0x08L : (flags & 0xffffffffL) & (0xFFFFFFFFL ^ 0x08L);
	}
	
	/**
	 * Gets flag sixteen.
	 */	
	public boolean isFlagSixteen()
	{
		return 0L != (flags & 0xffffffffL & 0x10L);
	}
	
	/**
	 * Reads from the given stream.
	 *
	 * @param stream The stream which will be read.
	 * @return The read instance.
	 */
	static FlagsRecord read(RandomAccessStream stream)
	{
		FlagsRecord result = new FlagsRecord();
		// Bit tests and setters mask flags to 32 bits, so any bits above 31 from this assignment
		// never change their results.
		result.flags = LittleEndianConverter.readInt(stream);
		return result;
	}

	/**
	 * Copies all field content to the passed instance object.
	 *
	 * @param copy The target instance.
	 */
	public void copyTo(FlagsRecord copy)
	{
		// Only flags is copied; it is the only field this class declares.
		copy.flags = this.flags;
	}

	/**
	 * Deep copy
	 *
	 * @return Returns the copy of current instance object.
	 */
	public FlagsRecord deepCopy()
	{
		FlagsRecord copy = new FlagsRecord();
		copyTo(copy);
		return copy;
	}

	@Override
	public Object clone()
	{
		return deepCopy();
	}

	private boolean isEqualTo(FlagsRecord insobj)
	{
		// Compares the raw long values, so records are equal only when flags match exactly,
		// including any bits above 31.
		return insobj.flags == this.flags;
	}

	/**
	 * Overridden Equals
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (ObjectHelper.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectHelper.referenceEquals(this, obj))
		{
			return true;
		}

		if (!(obj instanceof FlagsRecord))
		{
			return false;
		}

		return isEqualTo((FlagsRecord) obj);
	}

	/**
	 * Returns a deep copy of this instance.
	 */
	@Override
	public Object Clone()
	{
		// Clone and clone both return deepCopy, so the two names behave the same.
		return deepCopy();
	}
}
