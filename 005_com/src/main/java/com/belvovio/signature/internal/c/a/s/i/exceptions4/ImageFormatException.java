package com.belvovio.signature.internal.c.a.s.i.exceptions4;

/// <summary>
/// Represents image exception.
/// </summary>
public final class ImageFormatException extends java.lang.Exception
{
	/// <summary>
	/// Initializes a new instance of the <see cref="ImageFormatException"/> class.
	/// </summary>
	public ImageFormatException(){
	}
}
