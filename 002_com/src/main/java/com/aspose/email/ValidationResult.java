package com.aspose.email;

import com.aspose.email.internal.util.StringHelper;

/**
 The class containing brief information about the validation result.
  
 
*/
public class ValidationResult
{
	/**
	 Initializes a new instance of the ValidationResult class.
	  
	 
	*/
	public ValidationResult()
		   {
		this(0);
	}

	/**
	 Initializes a new instance of the ValidationResult class.
	  
	 @param responseCode the response code of the validation.
	 
	*/
	public ValidationResult(int responseCode)
		   {
		this.setReturnCode(responseCode);
	}

	/**
	 Initializes a new instance of the ValidationResult class.
	  
	 @param responseCode Return value.
	 @param lastException Thrown exception.
	 
	*/
	public ValidationResult(int responseCode, RuntimeException lastException)
	{
		this.setLastException(lastException);
		this.setReturnCode(responseCode);
	}

	private int returnCode;

	/**
	 Specifies the return code of the validation.
	  
	 
	*/
	public final int getReturnCode()
	{
		return this.returnCode;
	}

	public final void setReturnCode(int value)
	{
		this.returnCode = value;
	}

	private final String successMessage = StringDecoder.decode(new byte[]{});

	private final String syntaxFailedMessage = StringDecoder.decode(new byte[]{});

	private final String domainFailedMessage = StringDecoder.decode(new byte[]{});

	private final String mailServerFailedMessage = StringDecoder.decode(new byte[]{});

	/**
	 Specifies message with the return code.
	  
	 
	*/
	public final String getMessage()
	{
		String message = "";
		switch (this.returnCode)
		{
			case ValidationResponseCode.ValidationSuccess: message = this.successMessage; break;
			case ValidationResponseCode.SyntaxValidationFailed: message = this.syntaxFailedMessage; break;
			case ValidationResponseCode.DomainValidationFailed: message = this.domainFailedMessage; break;
			case ValidationResponseCode.MailServerValidationError: message = this.mailServerFailedMessage; break;
			default: break;
		}
		if ((0 != this.returnCode) && (null != this.getLastException()))
		{
			message = StringHelper.concat(message,
				StringHelper.concat(new String[]{}));
		}
		return message;
	}

	private RuntimeException lastException;

	/**
	 Specifies the thrown exception.
	  
	 
	*/
	public final RuntimeException getLastException()
	{
		return this.lastException;
	}

	public final void setLastException(RuntimeException value)
	{
		this.lastException = value;
	}
}
