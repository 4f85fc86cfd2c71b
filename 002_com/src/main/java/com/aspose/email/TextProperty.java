package com.aspose.email;

class TextProperty extends HeaderField2 implements ImapFlagHolder
{
	// * Holds property value.
	private String text;

	// * Indicates whether the flag is set.
	private boolean enabled;

	public TextProperty ()
	{
		super(literalVUpper);
	}

	public TextProperty (String value)
	{
		super(literalVUpper);
		setValue(value);
	}

	public TextProperty (ContentParameters parameters, String value)
	{
		super(literalVUpper, parameters);
		setValue(value);
	}

	/*
	* Sets the property value.
	*/
	@Override protected void setValue (String value)
	{
		text = value;
	}

	@Override protected String getValue ()
	{
		return text;
	}

	/** Gets a value indicating whether IMAP flag is set. */
	@Override
	public boolean isFlagged()
	{
		return enabled;
	}

	/** Sets a value indicating whether IMAP flag is set. Value <c>true</c> indicates
		that IMAP flag is set, otherwise <c>false</c>. */
	@Override
	public void setFlagged(boolean value)
	{
		enabled = value;
	}
}
