/*
 * Reads a PNG stream chunk by chunk, keeping every recognised chunk in order. Header, palette,
 * transparency, background and density details are copied into a PngImageState as they appear.
 * Reading stops at the end chunk, where the state and the collected chunks go to a PngImageWriter
 * wrapped in a PngImage; a stream that ends first yields null. The signature check must come first
 * because it moves the stream past the first eight bytes.
 */
package com.aspose.tasks.private_.tiff3;

import com.aspose.tasks.private_.imaging2.ImageLayer;
import com.aspose.tasks.private_.imaging2.ColorSetting;
import com.aspose.tasks.private_.imaging2.SubStream;
import com.aspose.tasks.private_.imaging2.ColorUtils;
import com.aspose.tasks.private_.png.PngStream;
import com.aspose.tasks.private_.png.PngImageState;
import com.aspose.tasks.private_.png.PngImage;
import com.aspose.tasks.private_.pngmodel.HeaderChunk;
import com.aspose.tasks.private_.pngmodel.PngChunk;
import com.aspose.tasks.private_.pngmodel.TransparencyChunk;
import com.aspose.tasks.private_.pngmodel.PaletteChunk;
import com.aspose.tasks.private_.pngmodel.BackgroundRgbChunk;
import com.aspose.tasks.private_.pngmodel.PhysicalDimensionsChunk;
import com.aspose.tasks.private_.pngmodel.ImageDataChunk;
import com.aspose.tasks.private_.pngmodel.ImageEndChunk;
import com.aspose.tasks.private_.pngreader.ChunkReader;
import com.aspose.tasks.private_.pngreader.ChunkReaderFactory;
import com.aspose.tasks.private_.png2.PngImageWriter;
import com.aspose.tasks.private_.errors.FormatError;
import com.aspose.tasks.private_.errors.RangeError;
import com.aspose.tasks.private_.streamerrors.WriteError;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.codec.ImageDecoder;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.MathHelper;

public class PngDecoder implements ImageDecoder
{
	private final static byte[] signature = new byte[] { (byte) -119, 80, 78, 71, 13, 10, 26, 10 };

	public static byte[] getSignature()
	{
		return signature;
	}

	/**
	 * Reads eight bytes and compares every one with the signature, returning false if any differs.
	 */
	public static boolean isPngSignature(SubStream source)
	{
		boolean result = true;
		byte[] data = new byte[8];
		source.read(data, 0, data.length);

		for (int i = 0; i < 8; i++)
		{
			if (ArrayConverter.toUnsigned(data[i], 6) != ArrayConverter.toUnsigned(PngDecoder.getSignature()[i], 6))
			{
				result = false;
			}
		}

		return result;
	}

	@Override
	public ImageLayer decode(SubStream source, ColorSetting settings)
	{
		// Rewinds so the signature is read from the start of the substream.
		source.reset();

		if (!isPngSignature(source))
		{
			throw new RangeError("Not a valid png image.");
		}

		PngStream src = new PngStream(source.getBaseStream());
		ObjectList<PngChunk> buffer = new ObjectList<PngChunk>();
		ObjectList<ImageDataChunk> layers = new ObjectList<ImageDataChunk>();
		PngImageState imageState = new PngImageState();

		while (source.getPosition() < source.getLength())
		{
			// A null reader means the chunk type is not recognised, and the chunk is skipped in
			// the else branch.
			ChunkReader reader = ChunkReaderFactory.read(src);

			if (reader != null)
			{
				PngChunk cur = reader.read(src);
				buffer.append(cur);

				if (ArrayConverter.isInstance(cur, HeaderChunk.class))
				{
					HeaderChunk temp = (HeaderChunk) cur;
					imageState.setColorType(temp.getColorType());
					imageState.setBitDepth(temp.getBitDepth());
					imageState.setHeight(temp.getHeight());
					imageState.setWidth(temp.getWidth());
					imageState.setInterlaceMethod(temp.getInterlaceMethod());
				}

				if (ArrayConverter.isInstance(cur, PaletteChunk.class))
				{
					imageState.setPalette(((PaletteChunk) cur).getPalette());
				}

				// Transparency becomes a single colour only for greyscale (0) and truecolor (2),
				// which relies on the header chunk having been read earlier. For other colour
				// types the chunk is only kept in the list.
				if (ArrayConverter.isInstance(cur, TransparencyChunk.class) && (imageState.getColorType() == 0 || imageState.getColorType() == 2))
				{
					TransparencyChunk temp = (TransparencyChunk) cur;
					imageState.setTransparent(true);

					switch (imageState.getColorType())
					{
						case 0: // greyscale
							{
								byte[] part = temp.getTransparency();

								if (part.length != 2)
								{
									throw new FormatError(StringHelper.empty, new WriteError("Corrupt transparency chunk."));
								}

								// The two bytes form one big-endian 16-bit sample that is used for
								// all three channels; for example, bytes 0x01 and 0x02 give
								// 0x0102, or 258.
								short transparentColor = ArrayConverter.toShort((ArrayConverter.toUnsigned(part[0], 6) << (int) 0x08) | ArrayConverter.toUnsigned(part[1], 6), 9);
								imageState.setTransparentColor(ColorUtils.packRgb(transparentColor, transparentColor, transparentColor));
								break;
							}
						case 2: // truecolor
							{
								byte[] part2 = temp.getTransparency();

								if (part2.length != 6)
								{
									throw new FormatError(StringHelper.empty, new WriteError("Corrupt transparency chunk."));
								}

								// Each pair of bytes forms a big-endian 16-bit value, giving red,
								// green and blue in turn.
								imageState.setTransparentColor(ColorUtils.packRgb(
										ArrayConverter.toShort((ArrayConverter.toUnsigned(part2[0], 6) << (int) 0x08) | ArrayConverter.toUnsigned(part2[1], 6), 9),
										ArrayConverter.toShort((ArrayConverter.toUnsigned(part2[2], 6) << (int) 0x08) | ArrayConverter.toUnsigned(part2[3], 6), 9),
										ArrayConverter.toShort((ArrayConverter.toUnsigned(part2[4], 6) << (int) 0x08) | ArrayConverter.toUnsigned(part2[5], 6), 9)));
								break;
							}
						default:
							{
								throw new ArgumentOutOfRangeException2();
							}
					}
				}

				if (ArrayConverter.isInstance(cur, BackgroundRgbChunk.class))
				{
					BackgroundRgbChunk temp = (BackgroundRgbChunk) cur;
					imageState.setHasBackground(true);
					imageState.setBackgroundColor(temp.getRgb());
				}

				if (ArrayConverter.isInstance(cur, PhysicalDimensionsChunk.class))
				{
					final double INCHES_PER_METER = 39.3701;
					PhysicalDimensionsChunk temp = ArrayConverter.cast(cur, PhysicalDimensionsChunk.class);
					imageState.setHasDensity(true);
					// Converts pixels per metre to pixels per inch and rounds up, so 2835 /
					// 39.3701, about 72.009, becomes 73.
					imageState.setXDensity(MathHelper.ceiling(temp.getPixelsPerUnitX() / INCHES_PER_METER));
					imageState.setYDensity(MathHelper.ceiling(temp.getPixelsPerUnitY() / INCHES_PER_METER));
				}

				if (ArrayConverter.isInstance(cur, ImageDataChunk.class))
				{
					layers.append((ImageDataChunk) cur);
				}

				if (ArrayConverter.isInstance(cur, ImageEndChunk.class))
				{
					// Every chunk read so far, including this end chunk, goes to the writer, and
					// nothing after the end chunk is read.
					PngImageWriter temp = new PngImageWriter(imageState, buffer.toArray(new PngChunk[0]), settings);
					PngImage temp2 = new PngImage(imageState, temp);
					temp2.setFrameState(imageState);
					return temp2;
				}
			}
			else
			{
				// Skip an unknown chunk: its data plus type and CRC.
				src.seek(src.readInt() + 8, 1);
			}
		}

		return null;
	}
}
