package com.aspose.email;

import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.NotSupportedException;

/**
 * Root class for other save options.
 */
public abstract class SaveOptions
{
	/**
	 * The message save type parameter.
	 */
	private MailMessageSaveType saveType = MailMessageSaveType.getEmlFormat();
        
        /**
         * Custom handler for conversion progress events.
         */
        private ConversionProgressEventHandler customProgressHandler;
        public final ConversionProgressEventHandler getCustomProgressHandler()
        {
            return customProgressHandler;
        }
        
        public final void setCustomProgressHandler(ConversionProgressEventHandler value)
        {
            customProgressHandler = value;
        }
        
	/**
	 * Protected ctor.
	 */
	protected SaveOptions()
	{
	}

	/**
	 * Gets the message save type.
	 * 
	 */
	public final MailMessageSaveType getMailMessageSaveType()
	{
		return saveType;
	}
	
	/**
	 * Sets the message save type; it must fit the concrete options class.
	 * 
	 * @param value The save type.
	 */
	public final void setMailMessageSaveType(MailMessageSaveType value) 
	{
		if ((ObjectConverter.is(this, MsgSaveOptions.class)
				&& value != MailMessageSaveType.getOutlookMessageFormat()
				&& value != MailMessageSaveType.getOutlookMessageFormatUnicode()
				&& value != MailMessageSaveType.getOutlookTemplateFormat())
				||
				(ObjectConverter.is(this, EmlSaveOptions.class)
						&& value != MailMessageSaveType.getEmlFormat() 
						&& value != MailMessageSaveType.getEmlxFormat()))
			throw new ArgumentException(StringDecoder.decode(new byte[] {}));
		this.saveType = value;
	}
	
	/**
	 * Creates <see cref="EmlSaveOptions"/> with default parameters.
	 * 
	 * @return Returns <see cref="EmlSaveOptions"/> instance with default parameters.
	 */
	public static EmlSaveOptions getDefaultEml()
	{
		return new EmlSaveOptions(MailMessageSaveType.getEmlFormat());
	}
	
	/**
	 * Creates <see cref="EmlSaveOptions"/> for EMLX.
	 * 
	 * @return Returns <see cref="EmlSaveOptions"/> for EMLX format.
	 */
	public static EmlSaveOptions getDefaultEmlx()
	{
		return new EmlSaveOptions(MailMessageSaveType.getEmlxFormat());
	}

	/**
	 * Creates <see cref="MsgSaveOptions" /> for MSG.
	 * 
	 * @return Returns <see cref="MsgSaveOptions" /> instance with default parameters for MSG format.
	 */
	public static MsgSaveOptions getDefaultMsg()
	{
		return new MsgSaveOptions(MailMessageSaveType.getOutlookMessageFormat());
	}
	
	/**
	 * Creates <see cref="MsgSaveOptions" /> for MSG.
	 * 
	 * @return Returns <see cref="MsgSaveOptions" /> instance with default parameters for Unicode MSG format.
	 */
	public static MsgSaveOptions getDefaultMsgUnicode()
	{
		return new MsgSaveOptions(MailMessageSaveType.getOutlookMessageFormatUnicode());
	}

	/**
	 * Creates <see cref="MsgSaveOptions" /> for OFT.
	 * 
	 * @return Returns <see cref="MsgSaveOptions" /> instance with default parameters for OFT format.
	 */
	public static MsgSaveOptions getDefaultOft()
	{
		return new MsgSaveOptions(MailMessageSaveType.getOutlookTemplateFormat());
	}
	
	/**
	 * Creates <see cref="MhtSaveOptions" /> for MHTML saving.
	 * 
	 * @return Returns <see cref="MhtSaveOptions"/> instance with default parameters for MHTML saving.
	 */
	public static MhtSaveOptions getDefaultMhtml()
	{
		return new MhtSaveOptions();
	}

	/**
	 * Creates <see cref="HtmlSaveOptions" /> for HTML saving.
	 * 
	 * @return Returns <see cref="HtmlSaveOptions"/> instance with default parameters for HTML saving.
	 */
	public static HtmlSaveOptions getDefaultHtml()
	{
		return new HtmlSaveOptions();
	}
	
	/**
	 * Creates save options for the given save type.
	 * 
	 * @param saveType Type of the save.
	 * @return SaveOptions
	 */
	public static SaveOptions createSaveOptions(MailMessageSaveType saveType)
	{
		switch (saveTypeNames.indexOf(saveType.toString()))
		{
		case 0:
		case 1:
			return new EmlSaveOptions(saveType);
		case 2:
		case 3:
			return new MsgSaveOptions(saveType);
		case 4:
			return new MhtSaveOptions();
		case 5:
			return new HtmlSaveOptions();
		default:
			throw new NotSupportedException(StringDecoder.decode(new byte[] {}));
		}
	}
	
	private static final LookupTable saveTypeNames = new LookupTable(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
}
