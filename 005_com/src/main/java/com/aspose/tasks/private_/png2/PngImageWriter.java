/*
 * Decodes the image data of a single PNG frame into a FrameEncoder. The constructor keeps only the
 * image-data chunks. decodeInto concatenates their bytes, inflates them to the size
 * computeDataSize predicts, and runs PredictorDecoder over the rows. It then unpacks samples to
 * one byte each, crops to the requested rectangle and forwards the result, converting the pixel
 * format first when the source model differs. loadFrame picks a PixelWriter by PNG colour type and
 * runs decodeInto with the header's own model. The header supplies width through getPosition,
 * height through getFrameDelay, sample bits through getDisposalMethod and the interlace method
 * through getPackedFlags.
 */
package com.aspose.tasks.private_.png2;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.pixelwriters.GrayAlphaWriter;
import com.aspose.tasks.private_.pixelwriters.GrayscaleWriter;
import com.aspose.tasks.private_.pixelwriters.IndexedWriter;
import com.aspose.tasks.private_.pixelwriters.PixelWriter;
import com.aspose.tasks.private_.pixelwriters.Rgb24Writer;
import com.aspose.tasks.private_.pixelwriters.RgbaWriter;
import com.aspose.tasks.private_.png.ImageFrameState;
import com.aspose.tasks.private_.codec.FrameComposer;
import com.aspose.tasks.private_.codec.FrameEncoder;
import com.aspose.tasks.private_.codec.FrameLoader;
import com.aspose.tasks.private_.predictor.PredictorDecoder;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.compression.DeflateDecoder;
import com.aspose.tasks.private_.colorconvert.BitDepthConverter;
import com.aspose.tasks.private_.colorconvert.ConverterFactory;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.NotSupportedException;
import com.aspose.tasks.private_.imaging2.ColorModel2;
import com.aspose.tasks.private_.imaging2.ColorSetting;
import com.aspose.tasks.private_.imaging2.Dimension2;
import com.aspose.tasks.private_.imaging2.MemoryUtil;
import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.imaging2.Settings;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.pngmodel.ImageDataChunk;
import com.aspose.tasks.private_.pngmodel.PngChunk;
import com.aspose.tasks.private_.errors.FormatError;
import com.aspose.tasks.private_.streamerrors.WriteError;

public class PngImageWriter implements FrameLoader
{
	private final ImageFrameState imageHeader;
	private final ColorSetting options;
	private final ObjectList<ImageDataChunk> chunks;
	private boolean moreData;

	public PngImageWriter(ImageFrameState imageHeader, PngChunk[] chunks, ColorSetting options)
	{
		this.imageHeader = imageHeader;
		this.options = options;

		// Gets array of data chunks.
		this.chunks = new ObjectList<ImageDataChunk>();

		// Chunk order is kept, since the deflate stream is split across the image-data chunks in
		// sequence.
		for (PngChunk ch : chunks)
		{
			if (ArrayConverter.isInstanceOf(ch, ImageDataChunk.class))
			{
				this.chunks.append(ArrayConverter.castTo(ch, ImageDataChunk.class));
			}
		}
	}

	@Override
	public boolean hasNext()
	{
		// Always false: this loader yields one frame only.
		return false;
	}

	public ImageFrameState getHeader()
	{
		return this.imageHeader;
	}

	@Override
	public ColorModel2 getInfo()
	{
		ColorModel2 colorModel2 = new ColorModel2();

		colorModel2.setPalette(this.getHeader().getPalette());
		colorModel2.setTransform(null);
		colorModel2.setMode(0);
		colorModel2.setProcessor(null);
		colorModel2.setRowBytes(this.getHeader().getPixelBytes(ArrayConverter.toInt(Long.valueOf(this.imageHeader.getPosition()), 10)));

		// PNG colour types: 6 is RGBA, 3 palette, 0 grayscale, 2 RGB and 4 grayscale with alpha;
		// any other value fails with WriteError.
		switch (this.getHeader().getColorType())
		{
			case 6:
				colorModel2.setPixelFormat(PixelFormat.createRgba32Bpp());
				break;
			case 3:
				colorModel2.setPixelFormat(PixelFormat.createRgbIndexed8Bpp());
				break;
			case 0:
				colorModel2.setPixelFormat(PixelFormat.createGrayscale());
				break;
			case 2:
				colorModel2.setPixelFormat(PixelFormat.createRgb24Bpp());
				break;
			case 4:
				colorModel2.setPixelFormat(PixelFormat.createGrayscaleAlpha16Bpp());
				break;
			default:
				throw new WriteError("Unsupported color mode.", new ArgumentOutOfRangeException2("Unsupported color mode."));
		}

		return colorModel2;
	}

	@Override
	public void loadFrame(Rectangle2 rect, FrameComposer stream)
	{
		PixelWriter writer;

		// Uses the same colour-type mapping as getInfo, so both fail on the same unsupported
		// values.
		switch (this.getHeader().getColorType())
		{
			case 6:
				writer = new RgbaWriter(stream, this.imageHeader);
				break;
			case 3:
				writer = new IndexedWriter(stream, this.getHeader().getPalette(), this.imageHeader);
				break;
			case 0:
				writer = new GrayscaleWriter(stream, this.imageHeader);
				break;
			case 2:
				writer = new Rgb24Writer(stream, this.imageHeader);
				break;
			case 4:
				writer = new GrayAlphaWriter(stream, this.imageHeader);
				break;
			default:
				throw new WriteError("Unsupported color mode.", new ArgumentOutOfRangeException2("Unsupported color mode."));
		}

		// The source model is this loader's own getInfo, so the check in decodeInto compares the
		// header's model with a freshly built copy of itself.
		decodeInto(rect.getRectangle(), this.getInfo(), writer);
	}

	@Override
	public void decodeInto(Rectangle2 rect, ColorModel2 sourceColorModel, FrameEncoder target)
	{
		FrameEncoder converterPipe;
		ColorModel2 colorModel = this.getInfo();

		// A converter is inserted only if the pixel format code, bits per pixel or channel count
		// differ between the header's model and the source model.
		if (colorModel.getPixelFormat().getCode() != sourceColorModel.getPixelFormat().getCode()
			|| colorModel.getPixelFormat().getBitsPerPixel() != sourceColorModel.getPixelFormat().getBitsPerPixel()
			|| colorModel.getPixelFormat().getChannelCount() != sourceColorModel.getPixelFormat().getChannelCount())
		{
			// Creates converter.
			BitDepthConverter converter = ConverterFactory.createConverter(ArrayConverter.toInt(Long.valueOf(this.getHeader().getPosition()), 10), ArrayConverter.toInt(Long.valueOf(this.getHeader().getFrameDelay()), 10), this.imageHeader.getPixelBytes(ArrayConverter.toInt(Long.valueOf(this.imageHeader.getPosition()), 10)), this.getHeader().getPalette(), colorModel.getPixelFormat(), rect.getRectangle(), sourceColorModel.getPalette(), sourceColorModel.getPixelFormat(), rect.getWidth() * sourceColorModel.getPixelFormat().getBitsPerPixel() / 8, sourceColorModel.getLength(), sourceColorModel.getTransparency(), sourceColorModel.getDefaultPixel(), sourceColorModel.getSampleBits());

			// Converted output then flows into target; the source stride passed to the factory is
			// rect width times source bits per pixel divided by 8.
			converterPipe = new ConvertingSink(converter, target);
		}
		else
		{
			converterPipe = target;
		}

		// compressChunks returns the inflated bytes, still carrying their per-row filter bytes.
		byte[] data = this.compressChunks();

		MemoryStream destination = new MemoryStream(data);
		byte[] buf;

		// Interlace method 0 is handled inline, 1 goes to InterlacedPassEncoder, and any other
		// value fails.
		switch (this.getHeader().getPackedFlags())
		{
			case 0:
				// Decodes the rows with PredictorDecoder, given the row byte count, the sample bit
				// width and getBitsPerPixel.
				buf = (new PredictorDecoder(this.imageHeader.getPixelBytes(ArrayConverter.toInt(Long.valueOf(this.getHeader().getPosition()), 10)), ArrayConverter.toInt(Byte.valueOf(this.getHeader().getDisposalMethod()), 6), this.imageHeader.getBitsPerPixel())).decode(destination.toByteArray());

				// Depths 1, 2, 4 and 16 get an unpacker; for any other depth it is null and buf
				// stays as decoded. Palette images set rawSamples, so their indices are not
				// rescaled.
				PixelUnpacker pixelUnpacker = UnpackerFactory.create(ArrayConverter.toInt(Byte.valueOf(this.imageHeader.getDisposalMethod()), 6), ArrayConverter.toInt(Long.valueOf(this.imageHeader.getPosition()), 10), ArrayConverter.toInt(Long.valueOf(this.imageHeader.getFrameDelay()), 10), this.imageHeader.getColorType() == 3);

				if (pixelUnpacker != null)
				{
					buf = pixelUnpacker.unpack(buf);
				}

				// A request covering the whole image from the origin sends the entire buffer, with
				// the colour options and no cropping.
				if (rect.getHeight() == com.aspose.tasks.private_.NumericConverter.ArrayConverter.toLongRange(Long.valueOf(this.imageHeader.getFrameDelay()), 10) &&
					rect.getWidth() == com.aspose.tasks.private_.NumericConverter.ArrayConverter.toLongRange(Long.valueOf(this.imageHeader.getPosition()), 10) &&
					rect.getX() == 0 &&
					rect.getY() == 0)
				{
					converterPipe.encodeFrameWithOptions(rect.getRectangle(), buf, new Dimension2(rect.getX(),rect.getY()), new Dimension2(rect.getOutWidth(), rect.getOutHeight()), options);
					break;
				}

				// The cropped size uses getBitsPerPixel as bytes per pixel after unpacking.
				int raw = rect.getHeight() * rect.getWidth() * this.imageHeader.getBitsPerPixel();
				byte[] vec = MemoryUtil.allocateBytes(raw);

				// Cuts out right rectangle part.
				int bufOffset = ArrayConverter.toInt(Long.valueOf(this.imageHeader.getBitsPerPixel() * rect.getX() + rect.getY() * com.aspose.tasks.private_.NumericConverter.ArrayConverter.toLong(Long.valueOf(this.imageHeader.getPosition()), 10) * this.imageHeader.getBitsPerPixel()), 11);
				int vecOffset = 0;

				// Copies rect width pixels per row and advances the source by a full image row.
				// For a width-10 image at 3 bytes per pixel with rect at (2, 1) and width 4, it
				// starts at 3 * 2 + 1 * 10 * 3 = 36, copies 12 bytes, then steps 30.
				for (int i = 0; i < rect.getHeight(); i++)
				{
					System.arraycopy(buf, bufOffset, vec, vecOffset, this.imageHeader.getBitsPerPixel() * rect.getWidth());
					bufOffset += ArrayConverter.toInt(Long.valueOf(this.imageHeader.getPosition()), 10) * this.imageHeader.getBitsPerPixel();
					vecOffset += this.imageHeader.getBitsPerPixel() * rect.getWidth();
				}

				// Cropped frames use encodeFrame, so the colour options are not passed on.
				converterPipe.encodeFrame(rect.getRectangle(), vec, new Dimension2(rect.getX(), rect.getY()), new Dimension2(rect.getOutWidth(), rect.getOutHeight()));
				break;
			case 1:
				// If interlacing.
				InterlacedPassEncoder interlacedPassEncoder = new InterlacedPassEncoder(converterPipe, this.getHeader());
				// Interlaced data goes on still filtered and packed; PredictorDecoder and the
				// unpackers are not applied on this path.
				interlacedPassEncoder.encodeFrame(rect.getRectangle(), destination.toByteArray(), rect.getOrigin().copy(), new Dimension2(rect.getOutWidth(), rect.getOutHeight()));
				break;
			default:
				throw new FormatError(StringHelper.format("This interlace {0} method is not supported yet.", new Object[]{ArrayConverter.toObject(Byte.valueOf(this.imageHeader.getPackedFlags()))}), new NotSupportedException());
		}
	}

	/**
	 * Predicts the inflated byte count from the header. Without interlacing, each row is its row
	 * bytes plus one filter-type byte, so 5 rows of 30 bytes need 5 * 31 = 155.
	 */
	private int computeDataSize()
	{
		if (ArrayConverter.toInt(Byte.valueOf(this.getHeader().getPackedFlags()), 6) == 0)
		{
			// Without interlacing.
			return ArrayConverter.toInt(Long.valueOf(com.aspose.tasks.private_.NumericConverter.ArrayConverter.toLongRange(Long.valueOf(com.aspose.tasks.private_.NumericConverter.ArrayConverter.toLong(Long.valueOf(this.getHeader().getFrameDelay()), 10) * (this.imageHeader.getPixelBytes(ArrayConverter.toInt(Long.valueOf(this.imageHeader.getPosition()), 10)) + 1)), 11)), 11);
		}

		if (ArrayConverter.toInt(Byte.valueOf(this.getHeader().getPackedFlags()), 6) == 1)
		{
			int dataSize = 0;

			// If interlacing.
			for (int pass = 0; pass < 7; pass++)
			{
				// Each pass is its own sub-image whose rows have the pass width plus one
				// filter-type byte each.
				int widthPass = InterlacedPassEncoder.passWidth(ArrayConverter.toInt(Long.valueOf(this.getHeader().getPosition()), 10), pass);

				dataSize += InterlacedPassEncoder.passHeight(ArrayConverter.toInt(Long.valueOf(this.getHeader().getFrameDelay()), 10), pass) * (this.imageHeader.getPixelBytes(widthPass) + 1);
			}

			return dataSize;
		}

		throw new FormatError("Interlace not supported.", new WriteError(StringHelper.format("Interlace {0} method is not supported.", new Object[]{ArrayConverter.toObject(Byte.valueOf(this.getHeader().getPackedFlags()))})));
	}

	private byte[] compressChunks()
	{
		MemoryStream ms1 = new MemoryStream();

		// Each chunk's bytes are read from its stream at its offset, and only the count actually
		// read is written, so a short read shortens the data rather than padding it.
		for (int i = 0; i < this.chunks.size(); i++)
		{
			ImageDataChunk chunk = this.chunks.getAt(i);
			Stream stream = chunk.getStream();
			stream.seek(chunk.getOffset(), 0);

			byte[] buffer = new byte[chunk.getLength()];

			ms1.write(buffer, 0, stream.read(buffer, 0, chunk.getLength()));
		}

		ms1.seek(0L, 0);

		MemoryStream ms = new MemoryStream();

		DeflateDecoder inflater = new DeflateDecoder(new ByteArrayDataSource(ms1.toByteArray()), true);
		int dataSize = this.computeDataSize();
		byte[] vector = new byte[dataSize];
		Settings settings = inflater.decode(vector, 0, vector.length).copy();
		this.moreData = !(settings.flag);
		// When settings.flag is set, only settings.count bytes are kept; otherwise the whole
		// predicted-size buffer is returned, and moreData holds the inverse of the flag.
		ms.write(vector, 0, ((settings.flag ? settings.count : dataSize)));

		return ms.toByteArray();
	}
}
