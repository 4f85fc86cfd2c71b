package com.belvovio.signature.internal.cad.internal.imaging;

/**
 * transform returns nothing, so any result must be written back into the given buffer.
 */
public interface BufferTransform
{
	/// <summary>
	/// The delegate for transform interactions implementing.</summary>
	/// <param name="buffer">The buffer to transform.</param>
	/// <param name="sourceFormat">The source format.</param>
	/// <param name="desiredFormat">The desired format.</param>
	void transform(byte[] buffer, PixelFormat sourceFormat, PixelFormat desiredFormat);
}
