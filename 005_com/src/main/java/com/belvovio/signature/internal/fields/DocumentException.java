/*
 * Checked exception carrying a message; only same-package code constructs it.
 */
package com.belvovio.signature.internal.fields;

@SuppressWarnings("serial")
public class DocumentException extends Exception
{

	DocumentException(String message)
	{
		super(message);
	}
}
