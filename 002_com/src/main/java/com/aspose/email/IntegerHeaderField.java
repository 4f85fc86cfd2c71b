package com.aspose.email;

import com.aspose.email.internal.lang.BinaryEncoder;
import com.aspose.email.internal.lang.IntFormatter;

/*
  Header field that holds an integer value.
  
*/
class IntegerHeaderField extends HeaderField2
{
	private int value;
	public int getIntValue() { return value; }

	/*
		Initializes a new instance of the IntegerHeaderField class.
	*/
	public IntegerHeaderField()
	{
		super(tokenR);
	}

	/*
		Initializes a new instance of the IntegerHeaderField class.
		options
		name
	*/
	public IntegerHeaderField(ContentParameters options, String name)
	{
		super(tokenR, options);
		setValue(name);
	}

	/*
		Initializes a new instance of the IntegerHeaderField class.
		value
	*/
	public IntegerHeaderField(int value)
	{
		super(tokenR);
		this.value = value;
	}

	/*
		Parses the integer value from text.
	*/
	@Override
	protected void setValue(String value)
	{
		this.value = IntFormatter.parse(value);
	}

	/*
	* To string
	* Returns String
	*/
	@Override
	protected String getValue()
	{
		return BinaryEncoder.convertToString(getIntValue());
	}
}
