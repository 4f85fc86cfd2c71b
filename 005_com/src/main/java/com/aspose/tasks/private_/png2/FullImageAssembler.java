/*
 * Collects sub-rectangles of one frame into a full-size buffer and forwards that buffer to the
 * wrapped FrameEncoder. The forward happens once the running byte count equals the buffer length.
 * A rectangle that is already full size goes straight through. The buffer and the count persist
 * across calls, and once the count passes the buffer length nothing more is forwarded.
 */
package com.aspose.tasks.private_.png2;

import com.aspose.tasks.private_.png.ImageFrameState;
import com.aspose.tasks.private_.codec.FrameEncoder;
import com.aspose.tasks.private_.errors2.NotImplementedException;
import com.aspose.tasks.private_.errors.FormatError;
import com.aspose.tasks.private_.imaging2.ColorSetting;
import com.aspose.tasks.private_.imaging2.Dimension2;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.imaging2.SizeI;

// Makes image full by collecting partial frames into one buffer.
public class FullImageAssembler implements FrameEncoder
{
	private final ImageFrameState imageHeader;
	private final FrameEncoder sink;
	private Rectangle2 fullRect = new Rectangle2();
	private byte[] buffer;
	private int bytesWritten;

	public FullImageAssembler(ImageFrameState imageHeader, FrameEncoder sink)
	{
		this.imageHeader = imageHeader;
		this.sink = sink;

		// The full frame starts at the origin, with width from getPosition and height from
		// getFrameDelay.
		this.fullRect = new Rectangle2(new Dimension2(), new SizeI(com.aspose.tasks.private_.NumericConverter.ArrayConverter.toInt(Long.valueOf(imageHeader.getPosition()), 10), com.aspose.tasks.private_.NumericConverter.ArrayConverter.toInt(Long.valueOf(imageHeader.getFrameDelay()), 10)));
	}

	@Override
	public void encodeFrame(Rectangle2 rect, byte[] data, Dimension2 offset, Dimension2 size)
	{
		// Only the size is compared, so a full-size rectangle is forwarded whatever its position.
		if (rect.getWidth() == this.fullRect.getWidth() && rect.getHeight() == this.fullRect.getHeight())
		{
			this.sink.encodeFrame(rect.getRectangle(), data, offset.copy(), size.copy());
			return;
		}

		if (this.buffer == null)
		{
			try
			{
				// Allocated on the first partial rectangle; an allocation failure is reported as a
				// FormatError.
				this.buffer = new byte[this.fullRect.getHeight() * this.imageHeader.getStride() * this.fullRect.getWidth()];
			}
			catch (OutOfMemoryError error)
			{
				throw new FormatError("Not enough memory to process image.", error);
			}
		}

		for (int y = 0; y < rect.getHeight(); y++)
		{
			// Each row lands (row + y) full-width rows down, plus the column's byte offset, with
			// both measured by getPixelBytes.
			System.arraycopy(data, y * this.imageHeader.getPixelBytes(rect.getWidth()), this.buffer, (rect.getRow() + y) * this.imageHeader.getPixelBytes(this.fullRect.getWidth()) + this.imageHeader.getPixelBytes(rect.getColumn()), this.imageHeader.getPixelBytes(rect.getWidth()));
		}

		// Counts incoming bytes, not distinct pixels, so overlapping or repeated rectangles count
		// twice, and a total that skips past the buffer length never triggers the forward.
		this.bytesWritten += data.length;

		if (this.bytesWritten == this.buffer.length)
		{
			this.sink.encodeFrame(this.fullRect.getRectangle(), this.buffer, new Dimension2(), new Dimension2(com.aspose.tasks.private_.NumericConverter.ArrayConverter.toInt(Long.valueOf(this.imageHeader.getPosition()), 10), com.aspose.tasks.private_.NumericConverter.ArrayConverter.toInt(Long.valueOf(this.imageHeader.getFrameDelay()), 10)));
		}
	}

	@Override
	public void encodeFrameWithOptions(Rectangle2 rect, byte[] data, Dimension2 offset, Dimension2 size, ColorSetting options)
	{
		throw new NotImplementedException();
	}
}
