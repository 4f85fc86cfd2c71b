/*
 * Stores an int and splits it into nibbles; for example 0xA7 gives high 10 and low 7.
 */
package com.aspose.tasks.private_.objects;

public final class PackedByte extends ItemBase
{
	private int packed;
	private int high;
	private int low;

	public final int getPacked()
	{
		return this.packed;
	}

	public final void setPacked(int value)
	{
		this.packed = (int)value;
		this.high = ((value >> 4) & 0xF);
		this.low = (value & 0xF);        
	}
}
