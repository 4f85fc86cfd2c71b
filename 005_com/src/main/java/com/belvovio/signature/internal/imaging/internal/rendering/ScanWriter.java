/*
 * A PixelWriter that encodes each tile it receives as a scan. writeTile splits the tile into
 * sampled component planes with Resampler.extractComponents, and writeScan encodes those planes
 * with a ScanEncoder on a canvas built from the shared ComponentInfo. Palette-based tiles are
 * rejected.
 */
package com.belvovio.signature.internal.imaging.internal.rendering;

import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;

public class ScanWriter implements PixelWriter
{
	private final JpegOutputStream writer;
	private final ComponentInfo info;

	public ScanWriter(JpegOutputStream writer, ComponentInfo info)
	{
		this.writer = writer;
		this.info = info;
	}

	public static void writeScan(byte[][] planes, int[] offsets, JpegOutputStream writer, ComponentInfo info)
	{
		ScanEncoder encoder = new ScanEncoder(writer);
		int componentCount = info.getComponentCount();
		encoder.setCanvas(GraphicsCanvas.TextLine(info.getWidth(), info.getHeight(), info.getDepth(), componentCount,
				info.getHorizontalSamples(), info.getVerticalSamples()));

		// Scan type 0 writes each component separately in index order. Any other value writes all
		// planes interleaved in one call.
		if (info.getScanType() == 0)
		{
			for (int i = 0; i < componentCount; i++)
			{
				encoder.writeComponent(i, planes[i], offsets[i], info);
			}
		}
		else
		{
			encoder.writeInterleaved(planes, offsets, info);
		}

		// finish runs once, after all component data has been written.
		encoder.finish();
	}

	@Override
	public void writeTileWithPalette(Rectangle2 rect, byte[] data, Point2 offset, Point2 bounds, RenderState palette)
	{
		throw new com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.NotSupportedException();
	}

	@Override
	public void writeTile(Rectangle2 rect, byte[] data, Point2 offset, Point2 bounds)
	{
		// The tile bytes are read from index 0, so every plane offset passed on is zero.
		writeScan(Resampler.extractComponents(data, 0, info, rect.copy()), new int[info.getComponentCount()], writer, info);
	}
}
