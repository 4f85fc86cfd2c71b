/*
 * Font data error that may carry a message, subclassing FontException2.
 */
package com.belvovio.signature.internal.font2;

public class FontDataException
	extends FontException2
{
	public FontDataException()
	{
	}

	public FontDataException(String message)
	{
		super(message);
	}
}
