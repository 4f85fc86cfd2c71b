package com.belvovio.signature.internal.animation.exceptions;

import com.belvovio.signature.internal.core.common.runtime.dotnet.System.Environment;

/**
 * Represents errors that occur during application execution.<br>
 * Available constructors:<br>
 * {@link #BaseException()}<br>
 * {@link #BaseException(String)}<br>
 * {@link #BaseException(String, Throwable)}<br>
 * {@link #BaseException(Throwable)}<br>
 */
public class BaseException extends RuntimeException
{

	public BaseException()
	{
		super("Exception of type System.Exception was thrown.");
	}

	public BaseException(String message)
	{
		super(message);
	}

	public BaseException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public BaseException(Throwable cause)
	{
		super(cause);
	}

	/**
	 * Package-private and written only through setHResult or setErrorCode; no getter is shown.
	 */
	int hResult;
	
	public Throwable getInnerException()
	{
		return this.getCause();
	}

	/**
	 * Alias for setHResult; both store the same field.
	 */
	protected void setErrorCode(int hr)
	{
		setHResult(hr);
	}

	protected void setHResult(int hr)
	{
		hResult = hr;
	}
	
	@Override
	public String toString()
	{
		// first part of the output contains error message if set
		String message = this.getMessage();
		// An empty message counts as absent. getClass().toString() prefixes "class ", so the
		// output starts like "class ...BaseException: msg".
		String result = message != null && message.length() > 0 ? this.getClass().toString() + ": " + message : this.getClass().toString();
		        
		// include inner exceptions
		if (this.getCause() != null)
		{
			// The cause's own toString goes inline, followed by a closing marker line.
			result = result + " ---> " + this.getCause().toString() + Environment.newLine + "   --- End of inner exception stack trace ---";
		}
		
		// include stack trace
		if (this.getStackTrace() != null && this.getStackTrace().length > 0)
		{
			// Each stack frame goes on its own line after the message and cause.
			for(final StackTraceElement element : this.getStackTrace()) 
			{
				result = result + Environment.newLine + element.toString();
			}
		}
		
		return result;
	}
}
