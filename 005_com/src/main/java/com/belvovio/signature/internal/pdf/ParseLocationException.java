/*
 * Exception built from a message and an XML stream Location, both handed to GraphicsCanvas.
 */
package com.belvovio.signature.internal.pdf;

import javax.xml.stream.Location;

public final class ParseLocationException extends GraphicsCanvas
{
	public ParseLocationException(String message, Location location, char ch)
	{
		super(message, location);
	}
}
