/*
 * Thrown by triangulate when a coordinate exceeds even the high-precision bound.
 */
package com.belvovio.signature.internal.pdf;

/// Exception thrown when coordinate values exceed the range bounds.
public final class CoordinateRangeException extends IllegalStateException
{
	public CoordinateRangeException(String message)
	{
		super(message);
	}
}
