/*
 * Final argument exception that may also keep a byte array and an offset next to its message.
 */
package com.belvovio.signature.internal.animation.exceptions;

public final class ValueOutOfRangeException extends ArgumentException2
{

	/**
	 * The array.
	 */
	private byte[] array;
	
	/**
	 * The offset.
	 */
	private int offset = -1;

	public ValueOutOfRangeException()
	{
		this("Value does not fall within the expected range.");
	}

	/**
	 * Leaves array null and offset at its initial -1.
	 */
	public ValueOutOfRangeException(String message)
	{
		super(message);
	}

	/**
	 * Stores the caller's array reference itself, not a copy.
	 */
	public ValueOutOfRangeException(String message, byte[] value, int offset)
	{
		super(message);
		this.array = value;
		this.offset = offset;
	}

}
