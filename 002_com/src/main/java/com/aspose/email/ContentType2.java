package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;

class ContentType2 extends HeaderField2
{

	public static final ContentType2 DEFAULT =
		new ContentType2(new ContentParameters(true), TextDecoder.decode(new byte[] {}));

	/**
	 * The part before the ';'.
	 */
	private String type;

	/**
	 * The part after the ';', or the whole value when there is none.
	 */
	private String value;

	/** 
	 Initializes a new instance of the class.
	*/
	public ContentType2()
	{
		super(typeLabel);
	}

	/** 
	 Initializes a new instance of the ContentType2 class with specified parameters.
	 
	 @param parameters A collection of the header parameters.
	 @param value Value for this type.
	*/
	public ContentType2(ContentParameters parameters, String value)
	{
		super(typeLabel, parameters);
		if (StringHelper.indexOf(value, ';') >= 0)
		{
			type = StringHelper.substring(value, 0, StringHelper.indexOf(value, ';') - 0);
			this.value = StringHelper.substringFrom(value, StringHelper.indexOf(value, ';') + 1);
		}
		else
		{
			this.value = value;
		}
	}

	/** 
	 Gets value of this type.
	*/
	public final String getBareValue()
	{
		return value;
	}

	/** 
	 Gets the type for this header.
	*/
	public final String getType()
	{
		return type;
	}

	/** 
	 Sets an unencoded value.
	*/
	@Override
	protected void setValue(String value)
	{
		ArgumentValidator.requireNonNull(value, TextDecoder.decode(new byte[] {}));

		if (StringHelper.indexOf(value, ';') >= 0)
		{
			type = StringHelper.substring(value, 0, StringHelper.indexOf(value, ';') - 0);
			this.value = StringHelper.substringFrom(value, StringHelper.indexOf(value, ';') + 1);
		}
		else
		{
			this.value = value;
		}
	}

	/** 
	 Gets the unencoded value.
	*/
	@Override
	protected String getValue()
	{
		TextBuilder res = new TextBuilder();
		if (getType() != null)
		{
			res.append(getType());
			if (getBareValue() != null)
			{
				res.append(';');
			}
		}
		if (getBareValue() != null)
		{
			res.append(getBareValue());
		}
		return res.toString();
	}
}
