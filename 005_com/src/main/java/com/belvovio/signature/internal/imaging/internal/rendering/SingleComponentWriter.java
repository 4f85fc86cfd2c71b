/*
 * Encodes a single component as its own scan. It builds a scan encoder from the shared
 * ComponentInfo and a line buffer over that component's data and row stride, then writes the
 * component by index.
 */
package com.belvovio.signature.internal.imaging.internal.rendering;

public class SingleComponentWriter extends JpegCodecBase
{
	private final byte[] data;
	private final int rowStride;
	private final ComponentInfo params;
	private final int componentIndex;

	public SingleComponentWriter(int componentIndex, byte[] data, int rowStride, ComponentInfo params)
	{
		this.componentIndex = componentIndex;
		this.data = data;
		this.rowStride = rowStride;
		this.params = params;
	}

	@Override
	public void writeSegment(JpegOutputStream writer)
	{
		Graphics encoder = createScanEncoder(writer, params, params.getColorModel());

		BufferCopier bufferCopier =
				createLineBuffer(componentIndex, data, rowStride, params, params.getHorizontalScales()[componentIndex]);

		encoder.writeComponent(componentIndex, bufferCopier);
	}
}
