package com.aspose.email;

import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;

/** 
 Appointment formatting options.
*/
public class AppointmentFormattingOptions
{
	private static final String htmlDescriptionDefault = StringDecoder.decode(new byte[]{});
	private static final String htmlOrganizerDefault = StringDecoder.decode(new byte[]{});
	private static final String htmlTimezoneDefault = StringDecoder.decode(new byte[]{});
	private static final String htmlTitleDefault = StringDecoder.decode(new byte[]{});
	private static final String htmlLocationDefault = StringDecoder.decode(new byte[]{});
	private static final String htmlEndDateDefault = StringDecoder.decode(new byte[]{});
	private static final String htmlStartDateDefault = StringDecoder.decode(new byte[]{});
	private static final String textDescriptionDefault = StringDecoder.decode(new byte[]{});
	private static final String textOrganizerDefault = StringDecoder.decode(new byte[]{});
	private static final String textTimezoneDefault = StringDecoder.decode(new byte[]{});
	private static final String textTitleDefault = StringDecoder.decode(new byte[]{});
	private static final String textLocationDefault = StringDecoder.decode(new byte[]{});
	private static final String textEndDateDefault = StringDecoder.decode(new byte[]{});
	private static final String textStartDateDefault = StringDecoder.decode(new byte[]{});

	private final boolean textFormat;

	private final Dictionary<String, String> formats;
	private String cssStyles;

	/** 
	 Initializes a new instance of the AppointmentFormattingOptions class.
	*/
	public AppointmentFormattingOptions()
	{
		this(true);
	}

	AppointmentFormattingOptions(boolean txtFormat)
	{
		this.textFormat = txtFormat;

		formats = new Dictionary<String, String>(com.aspose.email.internal.core.StringComparer.instance());
		if (!txtFormat)
		{
			formats.addItem(StringDecoder.decode(new byte[]{}), htmlDescriptionDefault);
			formats.addItem(StringDecoder.decode(new byte[]{}), htmlOrganizerDefault);
			formats.addItem(StringDecoder.decode(new byte[]{}), htmlTimezoneDefault);
			formats.addItem(StringDecoder.decode(new byte[]{}), htmlTitleDefault);
			formats.addItem(StringDecoder.decode(new byte[]{}), htmlLocationDefault);
			formats.addItem(StringDecoder.decode(new byte[]{}), htmlEndDateDefault);
			formats.addItem(StringDecoder.decode(new byte[]{}), htmlStartDateDefault);
		}
		else
		{
			formats.addItem(StringDecoder.decode(new byte[]{}), textDescriptionDefault);
			formats.addItem(StringDecoder.decode(new byte[]{}), textOrganizerDefault);
			formats.addItem(StringDecoder.decode(new byte[]{}), textTimezoneDefault);
			formats.addItem(StringDecoder.decode(new byte[]{}), textTitleDefault);
			formats.addItem(StringDecoder.decode(new byte[]{}), textLocationDefault);
			formats.addItem(StringDecoder.decode(new byte[]{}), textEndDateDefault);
			formats.addItem(StringDecoder.decode(new byte[]{}), textStartDateDefault);
		}
	}

	/** 
	 Gets the description format.
	*/
	public final String getDescriptionFormat()
	{
		return this.formats.get_Item(StringDecoder.decode(new byte[]{}));
	}

	/** 
	 Sets the description format.
	*/
	public final void setDescriptionFormat(String value)
	{
		setFormatValue(StringDecoder.decode(new byte[]{}), value, getDescriptionFormat());
	}

	/** 
	 Gets the organizer format.
	*/
	public final String getOrganizerFormat()
	{
		return this.formats.get_Item(StringDecoder.decode(new byte[]{}));
	}

	/** 
	 Sets the organizer format.
	*/
	public final void setOrganizerFormat(String value)
	{
		setFormatValue(StringDecoder.decode(new byte[]{}), value, getOrganizerFormat());
	}

	/** 
	 Gets the timezone format.
	*/
	public final String getTimezoneFormat()
	{
		return this.formats.get_Item(StringDecoder.decode(new byte[]{}));
	}

	/** 
	 Sets the timezone format.
	*/
	public final void setTimezoneFormat(String value)
	{
		setFormatValue(StringDecoder.decode(new byte[]{}), value, getTimezoneFormat());
	}

	/** 
	 Gets the title format.
	*/
	public final String getTitleFormat()
	{
		return this.formats.get_Item(StringDecoder.decode(new byte[]{}));
	}

	/** 
	 Sets the title format.
	*/
	public final void setTitleFormat(String value)
	{
		setFormatValue(StringDecoder.decode(new byte[]{}), value, getTitleFormat());
	}

	/** 
	 Gets the location format.
	*/
	public final String getLocationFormat()
	{
		return this.formats.get_Item(StringDecoder.decode(new byte[]{}));
	}

	/** 
	 Sets the location format.
	*/
	public final void setLocationFormat(String value)
	{
		setFormatValue(StringDecoder.decode(new byte[]{}), value, getLocationFormat());
	}

	/** 
	 Gets the end date format.
	*/
	public final String getEndDateFormat()
	{
		return this.formats.get_Item(StringDecoder.decode(new byte[]{}));
	}

	/** 
	 Sets the end date format.
	*/
	public final void setEndDateFormat(String value)
	{
		setFormatValue(StringDecoder.decode(new byte[]{}), value, getEndDateFormat());
	}

	/** 
	 Gets the start date format.
	*/
	public final String getStartDateFormat()
	{
		return this.formats.get_Item(StringDecoder.decode(new byte[]{}));
	}

	/** 
	 Sets the start date format.
	*/
	public final void setStartDateFormat(String value)
	{
		setFormatValue(StringDecoder.decode(new byte[]{}), value, getStartDateFormat());
	}

	/** 
	 Gets the custom CSS styles that will be applied to a HTML document representing a message displayed.
	*/
	public final String getCssStyles()
	{
		return cssStyles;
	}

	/** 
	 Sets the custom CSS styles that will be applied to a HTML document representing a message displayed.
	*/
	public final void setCssStyles(String value)
	{
		cssStyles = value;
	}

	public final boolean isTextFormat()
	{
		return textFormat;
	}

	public static AppointmentFormattingOptions createAsHtml()
	{
		return new AppointmentFormattingOptions(false);
	}

	// Stores the value, or keeps the current format when the value is null or empty
	private void setFormatValue(String key, String value, String defaultValue)
	{
		this.formats.set_Item(key, !StringHelper.isNullOrEmpty(value) ? value : defaultValue);
	}
}
