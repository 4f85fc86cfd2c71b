package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 *    This record defines a function that passes arbitrary input data to a
    printer driver using the Escape function.
 */
public class SetParametersRecord extends WmfRecord
{

	public void setParameters(short[] value)
	{
		// Keeps the caller's array itself, not a copy, so later changes to it show through.
		this.parameters = value;
	}
	private short[] parameters;
}
