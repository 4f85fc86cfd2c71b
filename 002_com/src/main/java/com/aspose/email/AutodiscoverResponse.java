package com.aspose.email;

import com.aspose.email.internal.common.ContentDisposition;
import com.aspose.email.internal.runtime.LookupTable;

public abstract class AutodiscoverResponse
{
	private static final LookupTable elementNames = new LookupTable(
		TextDecoder.decode(new byte[]{}), TextDecoder.decode(new byte[]{}));
	
	private int errorCode;
	
	private String errorMessage;
	
	private ContentDisposition endpoint;
	
	/** 
	 Initializes a new instance of the AutodiscoverResponse class.
	*/
	protected AutodiscoverResponse()
	{
		this.errorCode = 0;
		this.errorMessage = "No error.";
	}
		
	/** 
	 Reads the response from XML.
	 
	 @param reader the reader.
	 @param endElementName the end element name.
	*/
	void readResponse(XmlElementReader reader, String endElementName)
	{
		switch (elementNames.lookup(reader.getLocalName())) {
			case 0:
				{
					String value = reader.readElement(String.class);
					this.setErrorCode((int)com.aspose.email.system.Enum.parse(AutodiscoverErrorCode.class, value));
				}
				break;
				
			case 1:
				this.setErrorMessage(reader.readQualifiedContent());
				break;
			
			default:
				break;
		}
	}
	
	/** 
	 Gets the error code.
	*/
	public final int getErrorCode()
	{
		return this.errorCode;
	}	
	final void setErrorCode(int value)
	{
		this.errorCode = value;
	}
	
	/** 
	 Gets the error message.
	*/
	public final String getErrorMessage()
	{
		return this.errorMessage;
	}	
	final void setErrorMessage(String value)
	{
		this.errorMessage = value;
	}
	
	/** 
	 Gets the endpoint.
	*/
	final ContentDisposition getEndpoint()
	{
		return this.endpoint;
	}	
	final void setEndpoint(ContentDisposition value)
	{
		this.endpoint = value;
	}
}
