/*
 * Copies rows between a caller's array and a backing buffer through one moving offset. Each read
 * or write moves rowCount * rowBytes bytes and then advances the offset by a single rowStride,
 * whatever rowCount is.
 */
package com.belvovio.signature.internal.imaging.internal.rendering;

public class StridedBufferCopier implements BufferCopier
{
	private final byte[] buffer;
	private final int rowBytes;
	private final int rowStride;
	/**
	 * Shared cursor for reads and writes. Mixing the two calls advances the same position.
	 */
	private int offset;

	
	public StridedBufferCopier(byte[] buffer, int offset, int rowBytes, int rowStride)
	{
		this.buffer = buffer;
		this.offset = offset;
		this.rowBytes = rowBytes;
		this.rowStride = rowStride;
	}

	
	@Override
	public void readRows(byte[] data, int bufferIndex, int rowCount, int rowIndex)
	{
		System.arraycopy(buffer, offset, data, bufferIndex, rowCount * rowBytes);
		offset += rowStride;
	}

	@Override
	public void writeRows(byte[] data, int bufferIndex, int rowCount, int rowIndex)
	{
		System.arraycopy(data, bufferIndex, buffer, offset, rowCount * rowBytes);
		offset += rowStride;
	}
}
