/*
 * Splits one 32-bit blending value into four bytes, lowest first: operation, flags, constant
 * source alpha and alpha format. The constructor routes each byte through its setter, so a nonzero
 * second byte makes construction throw.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

final public class BlendFunction
{
	private byte blendOperation;
	private byte blendFlags;
	private byte srcConstantAlpha;
	private byte alphaFormat;
	
	public BlendFunction(int blendingValue)
	{
		this.setBlendOperation((byte)(blendingValue & 0xFF));
		
		this.setBlendFlags((byte)((blendingValue & 0xFF00) >> 8));

		this.setSrcConstantAlpha((byte)((blendingValue & 0xFF0000) >> 16));
		// Example: 0x01FF0000 gives operation 0, flags 0, source alpha 0xFF and format 1. The byte
		// cast keeps only the low eight bits after each shift.
		this.setAlphaFormat((byte)((blendingValue & 0xFF000000) >> 24));
	}
	
	public final void setBlendOperation(byte value)
	{
		this.blendOperation = value;
	}
			
	// Blend flags must be zero.
	public final void setBlendFlags(byte value)
	{
		if (com.belvovio.signature.internal.core.api.imaging.internal.ops.Operators.castToInt32(Byte.valueOf(value), 6) != 0)
		{
			throw new com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.ArgumentException("value");
		}
		
		this.blendFlags = value;
	}
	
	public final byte getSrcConstantAlpha()
	{
		return this.srcConstantAlpha;
	}
	
	public final void setSrcConstantAlpha(byte value)
	{
		this.srcConstantAlpha = value;
	}

	public final byte getAlphaFormat()
	{
		return this.alphaFormat;
	}
	
	public final void setAlphaFormat(byte value)
	{
		this.alphaFormat = value;
	}
}
