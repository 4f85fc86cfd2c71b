package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;

class HostPortPair extends ComponentBase
{
	/** 
	 Initializes a new instance of the HostPortPair class.
	*/
	public HostPortPair()
	{
		super(noteLabel);
	}

	/** 
	 Initializes a new instance of the HostPortPair class.
	 
	 @param collection  The component's list.
	*/
	public HostPortPair(HeaderCollection2 collection)
	{
		super(noteLabel, collection);
	}

	/** 
	 Converts the value of this instance to its equivalent string representation.
	 
	 @return The string representation of the value of this instance.
	*/
	@Override
	public String toString()
	{
		TextBuilder builder = new TextBuilder();
		builder.append(beginLabel);
		builder.append(':');
		builder.append(getName());
		builder.append(CsvUtils.EMPTY);
		builder.append(getParams());
		builder.append(endLabel);
		builder.append(':');
		builder.append(getName());
		builder.append(CsvUtils.EMPTY);
		return builder.toString();
	}
}
