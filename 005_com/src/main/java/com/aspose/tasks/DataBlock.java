/*
 * Holds a byte array given at construction and returns that same array reference from getData.
 */
package com.aspose.tasks;

class DataBlock
{
	
	
	public DataBlock(byte[] data)
	{
		this.data = data;
	}
	
	
	private final byte[] data;
	
	
	public byte[] getData()
	{
		return this.data;
	}
	
	
}
