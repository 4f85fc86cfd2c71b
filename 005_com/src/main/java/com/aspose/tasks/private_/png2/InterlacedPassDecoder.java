/*
 * Splits a whole image into the seven Adam7 interlace passes and writes each pass through its own
 * PredictorEncoder. A pass goes through BitPackingSink first when the sample bit width from
 * getDisposalMethod is below 8. The rectangle, offset and size arguments are ignored, and data
 * must hold the full image. Width comes from getPosition and height from getFrameDelay, and
 * getBitsPerPixel is used as bytes per pixel. The static helpers give each pass's start, step and
 * size.
 */
package com.aspose.tasks.private_.png2;

import com.aspose.tasks.private_.context.ImageContext;
import com.aspose.tasks.private_.png.ImageFrameState;
import com.aspose.tasks.private_.codec.FrameEncoder;
import com.aspose.tasks.private_.predictor.PredictorEncoder;
import com.aspose.tasks.private_.errors2.NotImplementedException;
import com.aspose.tasks.private_.imaging2.ColorSetting;
import com.aspose.tasks.private_.imaging2.Dimension2;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.imaging2.SizeI;

// Getting next part of multi pass interlacing.
class InterlacedPassDecoder implements FrameEncoder
{
	private final ImageContext context;
	private final ImageFrameState imageHeader;

	public InterlacedPassDecoder(ImageContext context, ImageFrameState imageHeader)
	{
		this.context = context;
		this.imageHeader = imageHeader;
	}

	@Override
	public void encodeFrame(Rectangle2 rect, byte[] data, Dimension2 offset, Dimension2 size)
	{
		for (int pass = 0; pass < 7; pass++)
		{
			int widthPass = passWidth((int) (this.imageHeader.getPosition() & 0xffffffffL), pass);
			int heightPass = passHeight((int) (this.imageHeader.getFrameDelay() & 0xffffffffL), pass);

			int heightCounter = stepHeight(pass);
			int widthCounter = stepWidth(pass);

			// A pass can be empty: width 1 makes pass 1 width (1 + 3) >> 3 = 0, so a zero-length
			// buffer is still sent on.
			byte[] rowBuffer = new byte[heightPass * this.imageHeader.getBitsPerPixel() * widthPass];

			int j = 0;

			for (int i = startRow(pass); i < (this.imageHeader.getFrameDelay() & 0xffffffffL); i += heightCounter)
			{
				for (int k = startColumn(pass); k < (this.imageHeader.getPosition() & 0xffffffffL); k += widthCounter)
				{
					// Source offsets are row-major pixel indexes times bytes per pixel, so row 2,
					// column 4 of a width-10 image starts at pixel 24.
					System.arraycopy(data, (i * (int) (this.imageHeader.getPosition() & 0xffffffffL) + k) * this.imageHeader.getBitsPerPixel(), rowBuffer, j, this.imageHeader.getBitsPerPixel());
					j += this.imageHeader.getBitsPerPixel();
				}
			}

			PredictorEncoder encoder = new PredictorEncoder(this.context, this.imageHeader.getPixelBytes(widthPass), heightPass, this.imageHeader.getStride(), this.imageHeader.getWidth());

			if ((this.imageHeader.getDisposalMethod() & 0xff) < 8)
			{
				new BitPackingSink(this.imageHeader, encoder).encodeFrame(new Rectangle2(new Dimension2(), new SizeI(widthPass, heightPass)), rowBuffer, new Dimension2(), new Dimension2(widthPass, heightPass));
			}
			else
			{
				encoder.encodeFrame(new Rectangle2(new Dimension2(), new SizeI(widthPass, heightPass)), rowBuffer, new Dimension2(), new Dimension2(widthPass, heightPass));
			}
		}
	}

	@Override
	public void encodeFrameWithOptions(Rectangle2 rect, byte[] data, Dimension2 offset, Dimension2 size, ColorSetting options)
	{
		throw new NotImplementedException();
	}

	private static int stepWidth(int pass)
	{
		// Column steps per pass: 8, 8, 4, 4, 2, 2, 1.
		return 1 << (7 - pass >> 1);
	}

	private static int widthShift(int pass)
	{
		return pass > 1 ? (7 - pass >> 1) : 3;
	}

	private static int passWidth(int w, int pass)
	{
		// Counts the columns from the start column, rounding up: width 10 in pass 1 gives (10 + 7
		// - 4) >> 3 = 1, which is just column 4.
		return w + ((1 << widthShift(pass)) - 1 - startColumn(pass)) >> widthShift(pass);
	}

	private static int stepHeight(int pass)
	{
		// Row steps per pass: 8, 8, 8, 4, 4, 2, 2.
		return pass > 2 ? (8 >> (pass - 1 >> 1)) : 8;
	}

	private static int heightShift(int pass)
	{
		return pass > 2 ? (8 - pass >> 1) : 3;
	}

	private static int passHeight(int h, int pass)
	{
		return h + ((1 << heightShift(pass)) - 1 - startRow(pass)) >> heightShift(pass);
	}

	private static int startColumn(int pass)
	{
		// Start columns per pass: 0, 4, 0, 2, 0, 1, 0.
		return ((1 & pass) << 3 - (pass + 1 >> 1) & 7);
	}

	private static int startRow(int pass)
	{
		// Start rows per pass: 0, 0, 4, 0, 2, 0, 1; for pass 0 the shift gives 8, which & 7 clears
		// to 0.
		return ((1 & ~pass) << 3 - (pass >> 1) & 7);
	}
}
