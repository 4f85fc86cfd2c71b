/*
 * Unchecked base exception that adds an inner-exception accessor and a stored integer result code.
 * Its toString puts the class, message, cause and stack frames on separate lines.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

import com.belvovio.signature.internal.compat.dotnet.ms.types.TypeConverter;

public class SystemException extends RuntimeException
{
	/**
	 * Starts at 0 and changes only through setErrorCode or setHResult.
	 */
	int _HResult;
	private static final String messageString = "Exception of type System.Exception was thrown.";
	
	public SystemException()
	{
		this(messageString);
	}

	public SystemException(String message)
	{
		super(message);
	}
	
	public SystemException(String message, Throwable cause)
	{
		super(message, cause);
	}
	
	public SystemException(Throwable cause)
	{
		super(cause);
	}

	public Throwable getInnerException()
	{
		return this.getCause();
	}
	
	public Type2 getType()
	{
		return TypeConverter.typeOf(this.getClass());
	}

    protected void setErrorCode(int hr)
    {
        setHResult(hr);
    }
	
	protected int getHResult()
	{
		return _HResult;
	}
	
	protected void setHResult(int hresult)
	{
		_HResult = hresult;
	}

	/**
	 * Builds "class: message" and drops the colon part when the message is null or empty. It then
	 * adds the cause with an end-of-inner-exception marker, and one line per stack frame using
	 * EnvironmentInfo's separator. For example, message "bad" gives "class ...SystemException:
	 * bad".
	 */
	@Override
	public String toString()
	{
		String s;
		String message= this.getMessage();
		if(message != null && message.length()> 0)
			s = this.getClass().toString() + ": "+ message;
		else
			s= this.getClass().toString();
		
		if(this.getCause() != null)	
			s += " ---> " + this.getCause().toString() + EnvironmentInfo.get_NewLine() + "   " + "--- End of inner exception stack trace ---";
		if(this.getStackTrace() != null && this.getStackTrace().length> 0)
		{
			for(StackTraceElement trace : this.getStackTrace())
			{
				s+= EnvironmentInfo.get_NewLine() + trace.toString();
			}
		}		
		return s;
	}
}
