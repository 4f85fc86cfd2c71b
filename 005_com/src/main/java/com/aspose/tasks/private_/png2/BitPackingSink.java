/*
 * Converts one-byte-per-sample pixel data into rows of packed samples and hands the packed bytes
 * to a PredictorEncoder. Each sample is as many bits wide as getDisposalMethod gives, bits are
 * written most significant first, and every row is padded to a whole byte. Non-palette samples are
 * first rescaled from 0–255 to the packed range. encodeFrame resets the output stream and bit
 * state for every frame, and it converts the rectangle width to bytes with getPixelBytes before
 * passing it on.
 */
package com.aspose.tasks.private_.png2;

import com.aspose.tasks.private_.png.ImageFrameState;
import com.aspose.tasks.private_.predictor.PredictorEncoder;
import com.aspose.tasks.private_.codec.FrameEncoder;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.errors2.ManagedException;
import com.aspose.tasks.private_.errors2.NotImplementedException;
import com.aspose.tasks.private_.imaging2.ColorSetting;
import com.aspose.tasks.private_.imaging2.Dimension2;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.io.MemoryStream;

// Scales to full depth and packs image.
class BitPackingSink implements FrameEncoder
{
	private final int paletteMax;
	private final double sampleMax;
	private final PredictorEncoder rowSink;
	private final ImageFrameState imageHeader;
	private int bitBuffer;
	private int bitCount;
	private MemoryStream output;

	public BitPackingSink(ImageFrameState imageHeader, PredictorEncoder rowSink)
	{
		this.imageHeader = imageHeader;
		this.rowSink = rowSink;
		this.bitCount = 0;
		this.bitBuffer = 0;
		// Largest packed sample value: with 4 bits, (1 << 4) - 1 = 15.
		this.sampleMax = (1 << (imageHeader.getDisposalMethod() & 0xff)) - 1;

		if (this.imageHeader.getColorType() == 3)
		{
			// For palette images this is palette size minus one, but scaleSample returns palette
			// indices unchanged, so the value is never used for them.
			this.paletteMax = this.imageHeader.getPalette().getSize() - 1;
		}
		else
		{
			this.paletteMax = 255;
		}
	}

	public void writeByte(byte b)
	{
		this.output.writeByte(b);
	}

	@Override
	public void encodeFrame(Rectangle2 rect, byte[] data, Dimension2 offset, Dimension2 size)
	{
		// output exists only after this line, so packImage and writeBits may only run inside
		// encodeFrame.
		this.output = new MemoryStream();
		this.bitCount = 0;
		this.bitBuffer = 0;

		this.rowSink.encodeFrame(new Rectangle2(rect.getX(), rect.getY(), this.imageHeader.getPixelBytes(rect.getWidth()), rect.getHeight()),
			this.packImage(rect.getRectangle(), data), offset.copy(), size.copy());
	}

	@Override
	public void encodeFrameWithOptions(Rectangle2 rect, byte[] data, Dimension2 offset, Dimension2 size, ColorSetting options)
	{
		throw new NotImplementedException();
	}

	private int scaleSample(int v)
	{
		// Palette indices are kept as they are.
		if (this.imageHeader.getColorType() == 3)
		{
			return v;
		}
		// Rounds to nearest: with 4 bits, 200 * 15 / 255 + 0.5 = 12.26, giving 12.
		return (int)MathHelper.floor(v * this.sampleMax / this.paletteMax + 0.5);
	}

	private void writeBits(int value, int bits)
	{
		if (bits == 0)
		{
			throw new ManagedException("Attempt to write 0 bits");
		}

		int _bitBuffer = this.bitBuffer;
		int _bitCount = this.bitCount;

		value = value & ((1 << bits) - 1);
		_bitCount += bits;
		// Bits stack left-aligned below bit 24, so bits 23..16 always hold the next output byte;
		// writing value 3 in 2 bits into an empty buffer sets bits 23 and 22, and the left shift
		// after each emitted byte moves leftovers up into that slot.
		_bitBuffer |= value << 24 - _bitCount;

		while (_bitCount >= 8)
		{
			byte variable = (byte)(_bitBuffer >> 16 & 0xFF);
			this.writeByte(variable);
			_bitBuffer <<= 8;
			_bitCount -= 8;
		}

		this.bitBuffer = _bitBuffer;
		this.bitCount = _bitCount;
	}

	private void padToByte()
	{
		// Seven zero bits push 1 to 7 pending bits up to at least 8, so the partial byte is
		// flushed. When the row already ended on a byte boundary, nothing is emitted. The reset
		// then discards the leftover zero bits.
		this.writeBits(0, 8 - 1);
		this.bitBuffer = 0;
		this.bitCount = 0;
	}

	private byte[] packImage(Rectangle2 rect, byte[] data)
	{
		for (int y = 0; y < rect.getHeight(); y++)
		{
			int lineStart = y * rect.getWidth();

			for (int x = 0; x < rect.getWidth(); ++x)
			{
				this.writeBits(this.scaleSample(data[lineStart + x] & 0xff), this.imageHeader.getDisposalMethod() & 0xff);
			}

			this.padToByte();
		}

		return this.output.toByteArray();
	}
}
