/*
 * Project state exception that also keeps an integer code, which is set only through its
 * package-private constructor.
 */
package com.aspose.tasks;

public class CodedException extends ProjectStateException
{
	private int code;

	CodedException(int code, String message)
	{
		super(message);
		this.code = code;
	}
}
