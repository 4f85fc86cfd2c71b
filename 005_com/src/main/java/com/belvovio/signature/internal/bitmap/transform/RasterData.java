/*
 * Snapshots a locked bitmap's pixel bytes, along with its width, height and stride, into a private
 * array.
 */
package com.belvovio.signature.internal.bitmap.transform;

import com.belvovio.signature.internal.imaging.codec.BitmapData;
import com.belvovio.signature.internal.c.a.s.i.interop.BufferCopy;

public class RasterData
{
	private final byte[] data;

	private final int width;

	private final int height;

	private final int stride;

	public RasterData(BitmapData bitmapData)
	{
		width = bitmapData.getWidth();
		height = bitmapData.getHeight();
		stride = bitmapData.getStride();

		// The copy spans stride times height bytes, so row r starts at offset r times stride,
		// padding included.
		int bufferSize = bitmapData.getStride() * bitmapData.getHeight();
		data = new byte[bufferSize];
		BufferCopy.copyBytesFromBuffer(bitmapData.getLockedData(), data, 0, bufferSize);
	}

	public final byte[] getData()
	{
		return data;
	}

	public final int getWidth()
	{
		return width;
	}

	public final int getHeight()
	{
		return height;
	}

	public final int getStride()
	{
		return stride;
	}
}
