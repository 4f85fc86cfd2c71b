package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;

/**
  Represents a field that appears on the html form.

*/
public class FormField
{
	private String label;
	private String inputType;
	private String name;
	private String id;
	private String placeholder;
	private String value;
	private boolean required;
	/**
	 Initializes a new instance of the FormField class.
	 
	*/
	public FormField()
	{
	}

	/**
	 Initializes a new instance of the FormField class.
	 
	 @param label The field label.
	*/
	public FormField(String label)
	{
		setLabel(label);
	}

	/**
	 Initializes a new instance of the FormField class.
	 
	 @param label The field label.
	 @param inputType The type of <c>input</c> element.
	*/
	public FormField(String label, String inputType)
	{
		setLabel(label);
		setInputType(inputType);
	}

	/**
	 Gets label of the field.
	*/
	public final String getLabel()
	{
		return label;
	}

	/**
	 Sets label of the field.
	*/
	public final void setLabel(String value)
	{
		label = value;
	}

	/**
	 Gets the type of <c>input</c> element.
	*/
	public final String getInputType()
	{
		return inputType;
	}

	/**
	 Sets the type of <c>input</c> element.
	*/
	public final void setInputType(String value)
	{
		inputType = value;
	}

	/**
	 Gets the corresponding name of input element.
	*/
	public final String getName()
	{
		return name;
	}

	/**
	 Sets the corresponding name of input element.
	*/
	public final void setName(String value)
	{
		name = value;
	}

	/**
	 Gets the corresponding ID of input element.
	*/
	public final String getId()
	{
		return id;
	}

	/**
	 Sets the corresponding ID of input element.
	*/
	public final void setId(String value)
	{
		id = value;
	}

	/**
	 Gets the placeholder attribute of the input element.
	*/
	public final String getPlaceholder()
	{
		return placeholder;
	}

	/**
	 Sets the placeholder attribute of the input element.
	*/
	public final void setPlaceholder(String value)
	{
		placeholder = value;
	}

	/**
	 Gets the value attribute of the input element.
	*/
	public final String getValue()
	{
		return value;
	}

	/**
	 Sets the value attribute of the input element.
	*/
	public final void setValue(String value)
	{
		this.value = value;
	}

	/**
	 Gets the boolean value that indicates if the input element is required.
	*/
	public final boolean isRequired()
	{
		return required;
	}

	/**
	 Sets the boolean value that indicates if the input element is required.
	*/
	public final void setRequired(boolean value)
	{
		required = value;
	}

	/**
	 Returns AMP-HTML as the string value of this object.
	 
	 Returns AMP-HTML as the string value of this object.
	*/
	public String toAmpHtml()
	{
		TextBuilder ampBuilder = new TextBuilder();

		if (!StringHelper.isNullOrEmpty(getLabel()))
		{
			ampBuilder.append(StringDecoder.decode(new byte[]{}));
			ampBuilder.append(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{getLabel()}));

			appendInputAttributes(ampBuilder);
			ampBuilder.append(StringDecoder.decode(new byte[]{}));
		}
		else
		{
			appendInputAttributes(ampBuilder);
		}

		return ampBuilder.toString();
	}

	/**
	 Returns HTML as the string value of this object. Returns AMP-HTML as the string value of this object. 
	*/
	
	public String toHtml()
	{
		return toAmpHtml();
	}

	private void appendInputAttributes(TextBuilder builder)
	{
		if (!StringHelper.isNullOrEmpty(getInputType()))
		{
			builder.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{getInputType()});

			// name
			if (!StringHelper.isNullOrEmpty(getName()))
			{
				builder.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{getName()});
			}

			// id
			if (!StringHelper.isNullOrEmpty(getId()))
			{
				builder.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{getId()});
			}

			// placeholder
			if (!StringHelper.isNullOrEmpty(getPlaceholder()))
			{
				builder.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{getPlaceholder()});
			}

			// value
			if (!StringHelper.isNullOrEmpty(getValue()))
			{
				builder.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{getValue()});
			}

			if (isRequired())
			{
				builder.appendAttribute(StringDecoder.decode(new byte[]{}));
			}

			builder.append(">");
		}
	}
};
