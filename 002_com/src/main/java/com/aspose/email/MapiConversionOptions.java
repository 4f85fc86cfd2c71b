package com.aspose.email;

/** 
 Specifies common conversion options.
 
*/
public class MapiConversionOptions
{
	private boolean preservePreserveSignature = true;
	private boolean useBodyCompression;
	private boolean preserveOriginalDates = true;
	private boolean preserveEmptyDates = false;
	private boolean preserveOriginalAddresses;
	private boolean preserveEmbeddedMessageFormat;
	private boolean forcedRtfBodyForAppointment;
	private com.aspose.email.ConversionProgressEventHandler customProgressHandler;

	/**
	 Gets or sets a custom progress handler.
	*/
	public final com.aspose.email.ConversionProgressEventHandler getCustomProgressHandler()
	{
		return customProgressHandler;
	}
	public final void setCustomProgressHandler(com.aspose.email.ConversionProgressEventHandler value)
	{
		customProgressHandler = value;
	}

	/** Gets/sets ASCII or Unicode encoding MSG while conversion from Eml. */
	private int format;
	/**  
	 Gets or sets conversion format (ASCII or Unicode).
	*/

	public final int getFormat()
	{
		return format;
	}
	public final void setFormat(int value)
	{
		format = value;
	}

	/** 
	 Adds signature to ASCII format message body. Supposed to be used only with ASCII format.
	 This property is deprecated, use RemoveSignature instead.
	*/
	@Deprecated
	public final boolean getPreserveSignature()
	{
		return preservePreserveSignature;
	}
	@Deprecated
	public final void setPreserveSignature(boolean value)
	{
		preservePreserveSignature = value;
	}

	/// <summary>
	/// Removes signature from ASCII format message or changes quotation.
	/// Default value is false.
	/// </summary>

	private boolean removeSignature;

	public final boolean getRemoveSignature()
	{
		return removeSignature;
	}
	public final void setRemoveSignature(boolean value)
	{
		removeSignature = value;
	}

	/**
	 Gets or sets whether body compression is used.
	 Default value is false.
	*/
	
	public final boolean getUseBodyCompression()
	{
		return useBodyCompression;
	}
	public final void setUseBodyCompression(boolean value)
	{
		useBodyCompression = value;
	}

	/**
	 Preserves original dates.
	 If this property set to True then original message dates will be set.
	 Otherwise current date will be set.
	 Default value is true.
	*/
	
	public final boolean getPreserveOriginalDates()
	{
		return preserveOriginalDates;
	}
	public final void setPreserveOriginalDates(boolean value)
	{
		preserveOriginalDates = value;
	}

	/**
	 Preserves empty dates.
	 If PreserveOriginalDates property set to True and some date is not set in Eml this property specifies if this empty date will be set to null in Msg.
	 Otherwise current date will be set.
	 Default value is false.
	*/
	
	public final boolean getPreserveEmptyDates()
	{
		return preserveEmptyDates;
	}
	public final void setPreserveEmptyDates(boolean value)
	{
		preserveEmptyDates = value;
	}

	/**
	 Preserves original message addresses.
	 If this property is true sender, display and reply address are kept as they were in Eml.
	 Otherwise message addresses would be recreated.
	 Default value is false.
	*/
	
	public final boolean getPreserveOriginalAddresses()
	{
		return preserveOriginalAddresses;
	}
	public final void setPreserveOriginalAddresses(boolean value)
	{
		preserveOriginalAddresses = value;
	}

	/**
	 Determines whether winmail.dat attachments should be expanded to separate attachments and embedded messages - to messages of an arbitrary format.
	 Default value is false.
	*/
	
	public final boolean getPreserveEmbeddedMessageFormat()
	{
		return preserveEmbeddedMessageFormat;
	}
	public final void setPreserveEmbeddedMessageFormat(boolean value)
	{
		preserveEmbeddedMessageFormat = value;
	}

	/** 
	 Represents ASCII format options. 
	*/
	
	public static MapiConversionOptions getASCIIFormat()
	{
		return new MapiConversionOptions(0);
	}

	/** Represents Unicode format options. */
	
	public static MapiConversionOptions getUnicodeFormat()
	{
		return new MapiConversionOptions(1);
	}

	/**
	 Makes appointment items saves RTFBody instead of HTMLBody (if both are exist).
	 Default value is false. It means that appointment items save HTMLBody if it's present.
	*/

	public final boolean getForcedRtfBodyForAppointment()
	{
		return forcedRtfBodyForAppointment;
	}
	public final void setForcedRtfBodyForAppointment(boolean value)
	{
		forcedRtfBodyForAppointment = value;
	}
	
	/** 
	 Creates a new MapiConversionOptions instance.
	*/
	public MapiConversionOptions()
	{
		format = 0;
	}

	/** 
	 Creates a new MapiConversionOptions instance.
	 
	 @param format 
	 
	*/
	public MapiConversionOptions(int format)
	{
		this.format = format;
	}

	/** Copies the format and the main options into a new instance. */
	final MapiConversionOptions copy()
	{
		MapiConversionOptions m = new MapiConversionOptions();
		m.setFormat( getFormat());
		m.setPreserveSignature( getPreserveSignature());
		m.setUseBodyCompression( getUseBodyCompression());
		m.setPreserveOriginalDates( getPreserveOriginalDates());
		m.setPreserveOriginalAddresses( getPreserveOriginalAddresses());
		m.setPreserveEmbeddedMessageFormat( getPreserveEmbeddedMessageFormat());
		return m;
	}

	/** @hidden
	 Progress event information
	*/

	private ProgressEventHandlerInfo progressHandlerInfo;

	/** @hidden
	 Gets the progress event information.
	*/
	final ProgressEventHandlerInfo getProgressHandlerInfo()
	{
		return progressHandlerInfo;
	}
	final void setProgressHandlerInfo(ProgressEventHandlerInfo value)
	{
		progressHandlerInfo = value;
	}
}
