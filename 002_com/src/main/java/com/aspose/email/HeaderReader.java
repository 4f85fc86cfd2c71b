package com.aspose.email;

import com.aspose.email.system.BitConverter;

/// <summary>
/// Reading header file.
/// </summary>
class HeaderReader
{
	private byte[] data;

	public HeaderReader(byte[] data)
	{
		this.data = data;
	}
	/// <summary>
	/// Header file size.
	/// </summary>
	public final int getHeaderSize()
	{
		return (int)BitConverter.toUInt32(data, 0);
	}
	/// <summary>
	/// Content length.
	/// </summary>
	public final long getContentLength()
	{
		return BitConverter.toUInt32(data, 82);
	}
}
