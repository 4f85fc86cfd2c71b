package com.aspose.email;

import com.aspose.email.internal.b.ApiVisibility;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.exceptions.IOException;

/** 
 The exception that is raised on a file access violation.
*/
@ApiVisibility
public class FileAccessViolationException extends IOException
{
	/**
	 Initializes a new instance of the FileAccessViolationException class.
	*/
	public FileAccessViolationException()
	{
		super(StringDecoder.decode(new byte[]{}));
	}

	/**
	 Initializes a new instance of the FileAccessViolationException class with
	 a message built from the specified value.
	 
	 @param message The value inserted into the message.
	*/
	public FileAccessViolationException(String message)
	{
		super(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{message}));
	}

	/**
	 Initializes a new instance of the FileAccessViolationException class with
	 the specified message and inner exception.
	 
	 @param message The message.
	 @param innerException The inner exception.
	*/
	public FileAccessViolationException(String message, Throwable innerException)
	{
		super(message, innerException);
	}


}
