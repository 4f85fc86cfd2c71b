package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentException;

/** 
 Represents save options for eml files
*/
public class EmlSaveOptions extends SaveOptions
{	
	public EmlSaveOptions(MailMessageSaveType format) 
	{
		if(format != (MailMessageSaveType.getEmlFormat()) && format != (MailMessageSaveType.getEmlxFormat()))
			throw new ArgumentException(StringDecoder.decode(new byte[]{}));
		
		setMailMessageSaveType(format);
    }
	
	/** 
	 Gets or sets the format of output file.
	 Defines ability to select exact format of eml file.
	*/
	private int fileCompatibilityMode = 0;
	
	public final int getFileCompatibilityMode() 
	{
		return fileCompatibilityMode; 
	}
	public final void setFileCompatibilityMode(int value) 
	{ 
		fileCompatibilityMode = value; 
	}
	
	/** 
	 Gets or sets content of signed parts (multipart/signed, PKCS7 mime, SMime) without modification. 
	 If true, signed parts will be preserved without modification.
	*/
	private boolean preserveSignedContent;
	
	public final boolean getPreserveSignedContent()
	{
		return preserveSignedContent; 
	}
	
	public final void setPreserveSignedContent(boolean value)
	{ 
		preserveSignedContent = value; 
	}
	
	/** 
	 Gets or sets whether the content of the message should be checked to find out the charset in case when the body text
	 has no charset specified. If true the real body charset will be detected if possible based on body 
	 content as there is no charset specified; else the default charset will be used.
	*/
	private boolean checkBodyContentEncoding;

	public final boolean getCheckBodyContentEncoding()
	{
		return checkBodyContentEncoding; 
	}
	
	public final void setCheckBodyContentEncoding(boolean value)
	{ 
		checkBodyContentEncoding = value; 
	}
	
	/** 
	 Gets or sets whether message data and additional properties of embedded messages, attached to MailMessage should be written into Eml document. If true,
	 embedded message will be converted to MSG and placed as child to attached Eml document.
	 
	 Default value is false.
	*/
	private boolean preserveEmbeddedMessageFormat;
	
	public final boolean getPreserveEmbeddedMessageFormat()
	{
		return preserveEmbeddedMessageFormat; 
	}
	
	public final void setPreserveEmbeddedMessageFormat(boolean value)
	{ 
		preserveEmbeddedMessageFormat = value;
	}
	
	private String boundariesTemplate;

	/**
	 * Gets or sets text template which will be used to generate boundaries used in MIME messages.
	 */
	public final String getBoundariesTemplate() {
		return boundariesTemplate;
	}

	/**
	 * Gets or sets text template which will be used to generate boundaries used in MIME messages.
	 */
	public final void setBoundariesTemplate(String value) {
		boundariesTemplate = value;
	}

}
