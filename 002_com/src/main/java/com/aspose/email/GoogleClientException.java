package com.aspose.email;

import com.aspose.email.internal.common.ApiVisibility;
import com.aspose.email.internal.common.StringHelper;

@ApiVisibility
/** Represents an exception thrown by a Google client.*/
public class GoogleClientException extends AsposeException
{
	private int errorCode;

	public GoogleClientException(String message)
	{
		this(0, message);
	}

	GoogleClientException(int errorCode, String message)
	{
		super();
		this.errorCode = errorCode;

		setMessage(getErrorCode() > 0 ? StringHelper
			.format(TextDecoder.decode(new byte[] {
			}), new Object[] {
				getErrorCode(), (Object) message
		}) : StringHelper.format(TextDecoder.decode(new byte[] {
		}), new Object[] {
			(Object) message
		}));
	}

	public GoogleClientException()
	{
	}

	public GoogleClientException(String message, Throwable innerException)
	{
		super(message, innerException);
	}

	public GoogleClientException(Throwable innerException)
	{
		super(innerException);
	}

	/** Gets the error code of this exception. If no error code is associated with this exception, it returns zero (0).
	 * 
	 * @return The error code of this exception. If no error code is associated with this exception, returns zero (0).*/
	public final int getErrorCode()
	{
		return errorCode;
	}
}
