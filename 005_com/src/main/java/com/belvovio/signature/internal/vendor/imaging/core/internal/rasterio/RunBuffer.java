package com.belvovio.signature.internal.vendor.imaging.core.internal.rasterio;

/// <summary>
/// Interface for Run bufers
/// </summary>
public interface RunBuffer
{
	/// <summary>
	/// Gets the size.
	/// </summary>
	int getSize();

	/// <summary>
	/// Gets a value indicating whether this instance is complete.
	/// </summary>
	/// <value>
	///     <c>true</c> if this instance is complete; otherwise, <c>false</c>.
	/// </value>
	boolean isComplete();

	/// <summary>
	/// Reserves the buffer to the specified size.
	/// </summary>
	/// <param name="length">The length.</param>
	void reserve(int length);

	/// <summary>
	/// Sets a range.
	/// </summary>
	/// <param name="start">The start index.</param>
	/// <param name="length">The length.</param>
	void setRange(int start, int length);

	/// <summary>
	/// Decodes the bytes into the buffer.
	/// </summary>
	/// <param name="bytes">The bytes.</param>
	/// <param name="offset">The offset.</param>
	/// <param name="endOffset">The end offset.</param>
	/// <param name="runLength">Length of the run.</param>
	void decode(byte[] bytes, int offset, int[] endOffset, int[] runLength);

	/// <summary>
	/// Encodes the buffer into the specified.
	/// </summary>
	/// <param name="dst">The destination buffer.</param>
	/// <param name="limit">The limit size as one offset value.</param>
	void encode(int[] dst, int[] limit);
}
