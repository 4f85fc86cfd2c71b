/*
 * Value-style record of six fields. copyTo is the one copying step, which copy, clone, Clone and
 * CloneTo all reach, and equals and hashCode use the same six fields.
 */
package com.aspose.email;

class ValueRecord extends com.aspose.email.system.Struct
{
	
	public ValueRecord()
	{
	}

	ValueRecord(short silsOpColor, short silsOpName, char start, short number, boolean value, String text)
	{
		this.silsOpColor = silsOpColor;
		this.silsOpName = silsOpName;
		this.start = start;
		this.number = number;
		this.value = value;
		this.text = text;
	}
	short silsOpColor;

	short silsOpName;

	char start;
	
	short number;

	boolean value;

	String text;

	/**
	 * Overwrites every field of an existing target; text is copied as a reference to the same
	 * String.
	 */
	public void copyTo(ValueRecord target)
	{
		target.silsOpColor = this.silsOpColor;
		target.silsOpName = this.silsOpName;
		target.start = this.start;
		target.number = this.number;
		target.value = this.value;
		target.text = this.text;
	}

	public ValueRecord copy()
	{
		ValueRecord target = new ValueRecord();
		this.copyTo(target);
		return target;
	}

	@Override
	public Object clone()
	{
		return this.copy();
	}

	private boolean fieldsEqual(ValueRecord other)
	{
		// text is compared through ObjectHelper.stringEquals, the other fields with ==.
		return other.silsOpColor == silsOpColor && other.silsOpName == silsOpName && other.start == start && other.number == number && other.value == value && com.aspose.email.internal.b.ObjectHelper.stringEquals(other.text, text);
	}

	/**
	 @return A 32-bit signed hash code.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// The hash uses a multiplier of 31. For value false, all numeric fields zero and text
		// null, the result is 1942025100, after the last multiplication overflows int and wraps.
		result = (prime * result) + ((this.value) ? 1231 : 1237);
		result = (prime * result) + this.start;
		result = (prime * result) + this.number;
		result = (prime * result) + this.silsOpColor;
		result = (prime * result) + this.silsOpName;
		result = (prime * result) + ((this.text == null) ? 0 : this.text.hashCode());
		return result;
	}

	/**
	 @param obj The object to test.
	 @return true if obj is equivalent to this instance.
	 */
	@Override
	public boolean equals(Object obj)
	{
		// With assertions enabled, a null argument stops here with AssertionError; with them
		// disabled it reaches the null check below and returns false.
		assert obj != null;
		if(com.aspose.email.internal.b.ObjectHelper.referenceEquals(null, obj))
		{
			return false;
		}
		if(com.aspose.email.internal.b.ObjectHelper.referenceEquals(this, obj))
		{
			return true;
		}
		// instanceof also accepts subclasses, which are then compared on the six fields alone.
		if(!(obj instanceof ValueRecord))
		{
			return false;
		}
		return fieldsEqual((ValueRecord)obj);
	}

	@Override
	public Object Clone() 
	{
		return copy();
	}

	@Override
	public  void CloneTo(Object o1) 
	{
		// Throws ClassCastException when o1 is not a ValueRecord.
		copyTo((ValueRecord)o1);
	}

}
