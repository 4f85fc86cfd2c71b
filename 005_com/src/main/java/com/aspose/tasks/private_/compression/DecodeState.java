/*
 * Holds four plain value fields and gives them value semantics. copy and both clone methods build
 * a fresh instance through copyTo, while equals and hashCode compare and mix exactly those four
 * fields.
 */
package com.aspose.tasks.private_.compression;

import com.aspose.tasks.private_.decimal.ObjectHelper;

public class DecodeState extends com.aspose.tasks.private_.NumericConverter.ComponentBase
{
	public byte kind;
	public byte flag;
	public int code;
	public int value;

	/**
	 * Overwrites every field of the target with this instance's values, so the target must not be
	 * null.
	 */
	public void copyTo(DecodeState value)
	{
		value.kind = this.kind;
		value.flag = this.flag;
		value.code = this.code;
		value.value = this.value;
	}

	public DecodeState copy()
	{
		DecodeState _local = new DecodeState();
		copyTo(_local);
		return _local;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private boolean sameAs(DecodeState value)
	{
		if (value.kind != this.kind)
		{
			return false;
		}
		if (value.flag != this.flag)
		{
			return false;
		}
		if (value.code != this.code)
		{
			return false;
		}
		if (value.value != this.value)
		{
			return false;
		}
		return true;
	}

	@Override
	public boolean equals(Object obj)
	{
		assert obj != null;

		if (ObjectHelper.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectHelper.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof DecodeState))
		{
			return false;
		}
		return sameAs((DecodeState) obj);
	}

	@Override
	public int hashCode()
	{
		// Combines the four fields in declaration order with multiplier 31, so equal instances
		// hash alike; e.g. kind 1, flag 0, code 2, value 3 gives ((1*31+0)*31+2)*31+3 = 29856.
		int hashCode = this.kind;
		hashCode = hashCode * 31 + this.flag;
		hashCode = hashCode * 31 + this.code;
		hashCode = hashCode * 31 + this.value;
		return hashCode;
	}

	@Override
	public Object Clone()
	{
		return copy();
	}
}
