package com.belvovio.signature.internal.animation.exceptions;

import com.belvovio.signature.internal.core.common.runtime.dotnet.System.Environment;
import com.belvovio.signature.internal.core.common.runtime.dotnet.System.StringUtils;
import com.belvovio.signature.internal.core.common.runtime.lib.culture.CultureInfo;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

/**
 * The exception that is thrown when an attempt to access a file that does not exist on disk fails.<br>
 * Available constructors:<br>
 * {@link #FileNotFoundException2()}<br>
 * {@link #FileNotFoundException2(String)}<br>
 * {@link #FileNotFoundException2(String, Throwable)}<br>
 * {@link #FileNotFoundException2(String, String)}<br>
 * {@link #FileNotFoundException2(String, String, Throwable)}<br>
 */
public class FileNotFoundException2 extends IOException2
{
	
	/**
	 * Set only by the two file-name constructors. It drives the fallback message in getMessage and
	 * the extra line in toString.
	 */
	private String fileName;

	/**
	 * Initializes a new instance of the <code>FileNotFoundException</code> class with a generic default message.<br>
	 */
	public FileNotFoundException2()
	{
		super("Unable to find the specified file.");
	}

	/**
	 * Initializes a new instance of the <code>FileNotFoundException</code> class with a specified message.<br>
	 * 
	 * @param message The message that describes the exception.
	 */
	public FileNotFoundException2(String message)
	{
		super(message);
	}

	/**
	 * Initializes and returns a new instance of the <code>FileNotFoundException</code> class with a specified error message and a reference to the inner exception that is the cause of this exception.<br>
	 * 
	 * @param message The message that describes the exception.
	 * @param cause The inner exception, or null if no inner exception is specified.
	 */
	public FileNotFoundException2(String message, Throwable cause)
	{
		super(message, cause);
	}

	/**
	 * Initializes a new instance of the <code>FileNotFoundException</code> class with a specified message and the name of the file that was not found.<br>
	 * 
	 * @param message The message that describes the exception.
	 * @param fileName The name of the file that was not found.
	 */
	public FileNotFoundException2(String message, String fileName)
	{
		// This constructor takes no cause; use the three-argument form to keep one.
		super(message);
		this.fileName = fileName;
	}

	/**
	 * Initializes and returns a new instance of the <code>FileNotFoundException</code> class with a specified error message, a reference to the inner exception that is the cause of this exception, and the name of the file that causes this exception.<br>
	 * 
	 * @param message The message that describes the exception.
	 * @param fileName The name, or an empty string (""), of the file that was not found.
	 * @param cause The inner exception, or null if no inner exception is specified.
	 */
	public FileNotFoundException2(String message, String fileName, Throwable cause)
	{
		super(message, cause);
		this.fileName = fileName;
	}

	/**
	 * Gets the error message and the name of the file that caused this exception.<br>
	 * 
	 * @return A string that contains the error message and the name of the file that caused this exception.
	 */
	@Override
	public String getMessage()
	{
		// The fallback applies only when the stored message is null, because the no-argument
		// constructor already supplies text. For example, a null message with "a.txt" gives "Could
		// not load file or assembly 'a.txt' or one of its dependencies. The system cannot find the
		// file specified."
		if (super.getMessage() == null && fileName != null)
		{
			return StringUtils.formatWithProvider(CultureInfo.getFormatProvider(),
									StringUtils.concatAll("Could not load file or assembly '{0}' or one of",
															" its dependencies. The system cannot find the",
															" file specified."),
									fileName);
		}
		else
		{
			return super.getMessage();
		}
	}

	/**
	 * Creates and returns a string representation of the current exception.<br>
	 * 
	 * @return A string representation of the current exception.
	 */
	@Override
	public String toString()
	{
		// The prefix is a fixed literal, not getClass(), so subclasses print the same name.
		ManagedStringBuilder sb = new ManagedStringBuilder("com.belvovio.signature.internal.c.a.s.ex.FileNotFoundException");
		sb.appendFormat(": {0}", this.getMessage());
		// A null or empty file name adds no "File name" line.
		if (fileName != null && fileName.length() > 0)
		{
			sb.appendString(Environment.newLine);
			sb.appendFormat("File name: '{0}'", fileName);
		}

		if (this.getCause() != null)
		{
			// Only the cause's message is appended, not its type or stack trace.
			sb.appendFormat(" ---> {0}", this.getCause().getMessage());
		}
		if (this.getStackTrace() != null)
		{
			// Each frame goes on its own line, after the file name and cause.
			for (StackTraceElement ste : this.getStackTrace())
			{
				sb.appendString(Environment.newLine);
				sb.appendString(ste.toString());
			}
		}
		return sb.toString();
	}
}
