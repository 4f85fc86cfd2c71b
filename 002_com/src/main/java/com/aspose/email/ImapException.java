package com.aspose.email;

/** 
 Represents errors that occur on transactions with an IMAP server.
*/
public class ImapException extends com.aspose.email.AsposeException
{
	/** 
	 Serial version identifier.
	*/
	private final static long serialVersionUID = 1L;

	/** 
	 The IMAP status code.
	*/
	private int privateStatusCode = 4;

	final int getStatusCode()
	{
		return privateStatusCode;
	}

	/** 
	 Creates a new instance of the ImapException class with an
	 IMAP status code.
	 
	 @param statusCode An IMAP status code.
	*/
	ImapException(int statusCode)
	{
		super(getStatusMessage(statusCode));

		this.privateStatusCode = statusCode;
	}

	/** 
	 Creates a new instance of the ImapException class with an
	 IMAP status code and message.
	 
	 @param statusCode An IMAP status code.
	 @param message The error message.
	*/
	ImapException(int statusCode, String message)
	{
		super(message);

		this.privateStatusCode = statusCode;
	}

	/** 
	 Creates a new instance of the ImapException class.
	*/
	public ImapException()
	{
		this(4);
	}

	/** 
	 Creates a new instance of the ImapException class with 
	 error message.
	 
	 @param message The error message.
	*/
	public ImapException(String message)
	{
		super(message);
	}

	/** 
	 Creates a new instance of the ImapException class with
	 error message.
	 
	 @param format The error message format.
	 @param args The array of arguments for format.
	*/
	public ImapException(String format, Object... args)
	{
		this(com.aspose.email.internal.b.StringHelper.format(format, args));
	}

	/** 
	 Creates a new instance of the ImapException class with 
	 error message.
	 
	 @param message The error message.
	 @param inner The inner exception.
	*/
	public ImapException(String message, RuntimeException inner)
	{
		super(message, inner);
	}

	/** 
	 Creates a new instance of the ImapException class with 
	 error message and IMAP server response.
	 
	 @param message The error message.
	 @param serverResponse The IMAP server's response.
	*/
	ImapException(String message, String serverResponse)
	{
		super(com.aspose.email.internal.b.StringHelper.concat(new String[]{message, " ", com.aspose.email.internal.b.StringHelper.format("The server response: {0}", new Object[]{serverResponse})}));
	}

	/** 
	 Gets a status message from an IMAP status code.
	 
	 @param statusCode An IMAP status code.
	 @return The status message.
	*/
	static String getStatusMessage(int statusCode)
	{
		switch (statusCode)
		{
			case 2:
				return com.aspose.email.StringDecoder.decode(new byte[]{});
			case 4:
				return com.aspose.email.StringDecoder.decode(new byte[]{});
			default:
				return com.aspose.email.StringDecoder.decode(new byte[]{});
		}
	}
}
