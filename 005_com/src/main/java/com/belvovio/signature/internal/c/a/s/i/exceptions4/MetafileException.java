package com.belvovio.signature.internal.c.a.s.i.exceptions4;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

/// <summary>
/// Represents metafile exception.
/// </summary>
public class MetafileException extends BaseException
{
	/// <summary>
	/// Initializes a new instance of the <see cref="MetafileException"/> class.
	/// </summary>
		public MetafileException(){
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="MetafileException"/> class.
	/// </summary>
	/// <param name="message">Message.</param>
	public MetafileException(String message)
	{
		super(message);
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="MetafileException"/> class.
	/// </summary>
	/// <param name="message">Message.</param>
	/// <param name="innerException">Inner exception.</param>
	public MetafileException(String message, Throwable innerException)
	{
		// Message and cause both go to BaseException unchanged.
		super(message, innerException);
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="MetafileException"/> class.
	/// </summary>
	/// <param name="innerException">Inner exception.</param>
	public MetafileException(Throwable innerException)
	{
		// Only the cause is passed on; no message is set here.
		super(innerException);
	}
}
