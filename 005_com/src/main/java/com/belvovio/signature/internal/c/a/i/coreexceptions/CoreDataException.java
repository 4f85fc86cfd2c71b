/*
 * An exception type directly under InvalidFormatException that takes only a message, with no cause
 * constructor.
 */
package com.belvovio.signature.internal.c.a.i.coreexceptions;

import com.belvovio.signature.internal.c.a.i.internal.Exceptions.InvalidFormatException;

public class CoreDataException extends InvalidFormatException
{
	public CoreDataException(String msg)
	{
		super(msg);
	}
}
