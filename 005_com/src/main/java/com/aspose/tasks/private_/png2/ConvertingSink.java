/*
 * Converts each incoming frame to another pixel format with a BitDepthConverter, then passes the
 * converted buffer, with the same rectangle, to the wrapped FrameEncoder.
 */
package com.aspose.tasks.private_.png2;

import com.aspose.tasks.private_.codec.FrameEncoder;
import com.aspose.tasks.private_.colorconvert.BitDepthConverter;
import com.aspose.tasks.private_.errors2.NotImplementedException;
import com.aspose.tasks.private_.imaging2.ColorSetting;
import com.aspose.tasks.private_.imaging2.Dimension2;
import com.aspose.tasks.private_.imaging2.Rectangle2;

class ConvertingSink implements FrameEncoder
{
	private final BitDepthConverter converter;
	private final FrameEncoder sink;

	public ConvertingSink(BitDepthConverter converter, FrameEncoder sink)
	{
		this.converter = converter;
		this.sink = sink;
	}

	@Override
	public void encodeFrame(Rectangle2 rect, byte[] data, Dimension2 offset, Dimension2 size)
	{
		// The size is whole bytes per pixel times the pixel count, with the division done first;
		// for example, 24 bits per pixel at 4 x 2 pixels gives 3 * 8 = 24 bytes.
		byte[] vector = new byte[this.converter.destinationFormat.getBitsPerPixel() / 8 * rect.getWidth() * rect.getHeight()];

		this.converter.convert(rect.getRectangle(), data, 0, vector, 0);
		this.sink.encodeFrame(rect.getRectangle(), vector, offset.copy(), size.copy());
	}

	@Override
	public void encodeFrameWithOptions(Rectangle2 rect, byte[] data, Dimension2 offset, Dimension2 size, ColorSetting options)
	{
		throw new NotImplementedException();
	}
}
