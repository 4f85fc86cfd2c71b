/*
 * Encodes all components of an image as one scan. It builds a scan encoder from the shared
 * ComponentInfo, wraps each component's block array in a line buffer, and then writes the
 * components interleaved or one after another, as the scan type selects.
 */
package com.belvovio.signature.internal.imaging.internal.rendering;

public class ComponentWriter extends JpegCodecBase
{
	/**
	 * blocks[i] and offsets[i] belong to component i. Both need at least getComponentCount()
	 * entries.
	 */
	private final byte[][] blocks;
	private final int[] offsets;
	private final ComponentInfo params;

	public ComponentWriter(byte[][] blocks, int[] offsets, ComponentInfo params)
	{
		this.blocks = blocks;
		this.offsets = offsets;
		this.params = params;
	}

	@Override
	public void writeSegment(JpegOutputStream writer)
	{
		Graphics encoder = createScanEncoder(writer, params, params.getColorModel());

		BufferCopier[] bufferCopier = new BufferCopier[params.getComponentCount()];
		for (int i = 0; i < params.getComponentCount(); i++)
		{
			// Each buffer is sized by the component's horizontal scale, so computeScales must have
			// run on params before this.
			bufferCopier[i] = createLineBuffer(i, blocks[i], offsets[i], params, params.getHorizontalScales()[i]);
		}

		// Scan type 1 writes interleaved, 2 writes non-interleaved, and any other value throws
		// ArgumentException2 after the line buffers are built.
		switch (params.getScanType())
		{
			case 1:
				encoder.writeInterleaved(bufferCopier);
				break;

			case 2:
				encoder.writeNonInterleaved(bufferCopier);
				break;
			default:
				throw new com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.ArgumentException2();
		}
	}
}
