/*
 * Unchecked exception for document-state errors, so callers need not declare it.
 */
package com.belvovio.signature.internal.biff.records;

public class InvalidDocumentStateException extends IllegalStateException
{
	public InvalidDocumentStateException(String message)
	{
		super(message);
	}
}
