/*
 * Project state exception for validation errors, created only by package code, with or without a
 * message.
 */
package com.aspose.tasks;

public class ValidationException extends ProjectStateException
{
	ValidationException()
	{
		super();
	}

	ValidationException(String message)
	{
		super(message);
	}
}
