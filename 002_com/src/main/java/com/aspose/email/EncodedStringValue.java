package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

class EncodedStringValue extends FlaggedText
{
	/** 
	 Initializes a new instance of the EncodedStringValue class.
	 */
	public EncodedStringValue()
	{
		super(encodedLabel);
	}

	/** 
	 Initializes a new instance of the EncodedStringValue class from a list of ContentParameters and a
	 value.
	 
	 @param parameters The collection of the parameters.
	 @param value The value of the header.
	*/
	public EncodedStringValue(ContentParameters parameters, String value)
	{
		super(encodedLabel, parameters, value);
	}

	/** 
	 Gets a decoded header value.
	*/
	@Override
	protected String getValue()
	{
		return text == null ? "" : StringHelper.replace(
			text,
			TextDecoder.decode(new byte[] { -70, -8 }),
			StringHelper.Empty);
	}
}
