package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;

/** 
 Represents a range of sequence sets.
*/
public class RangeSeqSet extends SequenceSetBaseValue
{
	/** 
	 Initializes a new instance of the RangeSeqSet class.
	*/
	public RangeSeqSet()
	{
	}

	/** 
	 Initializes a new instance of the RangeSeqSet class.
	 @param startRange Start sequence set.
	*/
	public RangeSeqSet(SimpleSeqSet startRange)
	{
		setStartRange(startRange);
	}

	/** 
	 Initializes a new instance of the RangeSeqSet class.
	 @param startRange Start sequence set.
	 @param endRange End sequence set.
	*/
	public RangeSeqSet(SimpleSeqSet startRange, SimpleSeqSet endRange)
	{
		setStartRange(startRange);
		setEndRange(endRange);
	}

	/** 
	 Initializes a new instance of the RangeSeqSet class.
	 @param startRange Start sequence set string value.
	*/
	public RangeSeqSet(String startRange)
	{
		setStartRange(SimpleSeqSet.to_SimpleSeqSet(startRange));
	}

	/** 
	 Initializes a new instance of the RangeSeqSet class.
	 @param startRange Start sequence set string value.
	 @param endRange End sequence set string value.
	*/
	public RangeSeqSet(String startRange, String endRange)
	{
		setStartRange(SimpleSeqSet.to_SimpleSeqSet(startRange));
		setEndRange(SimpleSeqSet.to_SimpleSeqSet(endRange));
	}

	public static String to_String(RangeSeqSet range)
	{
		return range == null ? null : range.toString();
	}

	/** 
	 Start sequence set range.
	*/
	private SimpleSeqSet startRange;
	public final SimpleSeqSet getStartRange()
	{
		return startRange;
	}
	public final void setStartRange(SimpleSeqSet value)
	{
		startRange = value;
	}

	/** 
	 End sequence set range.
	*/
	private SimpleSeqSet endRange;
	public final SimpleSeqSet getEndRange()
	{
		return endRange;
	}
	public final void setEndRange(SimpleSeqSet value)
	{
		endRange = value;
	}

	/** 
	 Returns the string representation of range sequence set.
	 @return The string representation of range sequence set.
	*/
	@Override
	public String toString()
	{
		return ((getStartRange() != null && getStartRange().getValue() != null) || (getEndRange() != null && getEndRange().getValue() != null)) ? StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { getStartRange() != null && getStartRange().getValue() != null ? getStartRange().getValue() : "*", getEndRange() != null && getEndRange().getValue() != null ? getEndRange().getValue() : "*" }) : "";
	}
}
