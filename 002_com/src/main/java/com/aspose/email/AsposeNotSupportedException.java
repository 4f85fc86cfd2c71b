package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;

/**
 * The exception that is thrown when an operation is not supported.
 */
public class AsposeNotSupportedException extends AsposeException
{
	private final String innerEnd2 = StringDecoder.decode(new byte[]{});
	private String message3 = StringHelper.EMPTY;

	/**
	 * Initializes a new instance of the {@link AsposeNotSupportedException} class.
	 */
	public AsposeNotSupportedException()
	{
		message3 = "Operation is not supported";
	}

	/**
	 * Initializes a new instance of the {@link AsposeNotSupportedException} class, with exception message.
	 * 
	 * @param message Exception message.
	*/
	public AsposeNotSupportedException(final java.lang.String message)
	{
		super(message);
		message3 = message;
	}

	/**
	 * Initializes a new instance of the {@link AsposeNotSupportedException} class, with formatted
	 * string specifying the exception message.
	 * 
	 * @param format A composite format string.
	 * @param args An object array that contains zero or more objects to format.
	*/
	public AsposeNotSupportedException(final java.lang.String format, final Object... args)
	{
		super(StringHelper.format(format, args));
		message3 = super.getMessage();
	}
	
	public AsposeNotSupportedException(final java.lang.String format, final java.lang.String formatString2)
	{
		super(StringHelper.format(format, new Object[]{formatString2}));
		message3 = super.getMessage();
	}

		
	/** 
	 Initializes a new instance of the {@link AsposeNotSupportedException} class, with exception message
	 and reference to the inner exception that is the cause of this exception.
	
	 @param message Exception message.
	 @param innerException Reference to the inner exception that is the cause of this exception.
	*/
	public AsposeNotSupportedException(final java.lang.String message, final com.aspose.email.system.exceptions.Exception innerException)
	{
		super(message, innerException);
		message3 = message;
	}

	public AsposeNotSupportedException(final com.aspose.email.system.exceptions.Exception innerException)
	{
		super(innerException == null ? null : innerException.getMessage(), innerException);
		message3 = innerException == null ? null : innerException.getMessage();
	}

	@Override
	public java.lang.String getMessage()
	{
		return message3;
	}

	@Override
	void setMessage(final java.lang.String value)
	{
	    this.message3 = value;
	}
	
	@Override
	public java.lang.String toString()
	{
		java.lang.String exceptionMessage = getMessage();
		java.lang.String nameString = getType().getName();

		TextBuilder exceptionString = new TextBuilder(StringHelper.isNullOrEmpty(exceptionMessage) ? nameString : StringHelper.concat(new String[]{nameString, ": ", exceptionMessage}));

		if (getInnerException() != null)
		{
			exceptionString.newLine().append(StringDecoder.decode(new byte[]{})).append(getInnerException().toString()).newLine().append(innerEnd2);
		}

		if (getStackTrace() != null)
		{
			exceptionString.newLine().append(getStackTrace());
		}

		return exceptionString.toString();
	}
}
