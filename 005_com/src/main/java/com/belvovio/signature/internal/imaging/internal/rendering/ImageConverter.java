/*
 * Adapts decoded pixels to a downstream PixelWriter. compose turns int samples into bytes through
 * the subclass's convert and then forwards them with the rectangle and points to writer, while
 * write forwards bytes unchanged. The static create picks a subclass from the JPEG options' color
 * type. For types 2 and 3 it first fills in missing ICC profiles, so the CMYK or RGB converter
 * receives profile data for both ends.
 */
package com.belvovio.signature.internal.imaging.internal.rendering;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.PixelFormat;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.JpegOptions;
import com.belvovio.signature.internal.imaging.internal.Exceptions.InvalidArgumentException;
import com.belvovio.signature.internal.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.IccProfiles;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ProfileHelper;
import com.belvovio.signature.internal.imaging.internal.colorconverters.BilevelConverter;
import com.belvovio.signature.internal.imaging.internal.colorconverters.CmykConverter;
import com.belvovio.signature.internal.imaging.internal.colorconverters.GrayscaleConverter;
import com.belvovio.signature.internal.imaging.internal.colorconverters.RgbConverter;
import com.belvovio.signature.internal.imaging.internal.colorconverters.YcckConverter;
import com.belvovio.signature.internal.imaging.internal.sinks.PixelSink;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * Abstract image converter
 * 
 */
public abstract class ImageConverter implements Composer, PixelWriter, PixelSink
{
	/**
	 * Target of both compose and write; it must be non-null before either is called.
	 */
	protected PixelWriter writer;
	protected PixelFormat pixelFormat;

	@Override
	public void compose(Rectangle2 rectangle, int[] image, Point2 source, Point2 destination)
	{
		// The subclass's conversion runs first, so the writer receives only its byte output and
		// never the raw int samples.
		byte[] imageDataInBgr = convert(image);
		writer.write(rectangle.copy(), imageDataInBgr, source.copy(), destination.copy());
	}

	@Override
	public void write(Rectangle2 rectangle, byte[] imageData, Point2 source, Point2 destination)
	{
		writer.write(rectangle.copy(), imageData, source.copy(), destination.copy());
	}

	/**
	 * Not supported by this converter.
	 * 
	 */
	@Override
	public void writeWithOptions(Rectangle2 rectangle, byte[] imageData, Point2 source, Point2 destination,
			RenderState options)
	{
		throw new NotSupportedException();
	}

	protected abstract byte[] convert(int[] image);

	@Override
	public long estimateBufferSize(long pixelCount)
	{
		// Each pixel is budgeted three colour bytes plus one byte per channel of pixelFormat; for
		// 100 pixels and a four-channel format this gives 100 * (3 + 4) = 700.
		int colorChannelsNumber = 3;

		return pixelCount * (colorChannelsNumber + pixelFormat.getChannelsCount());
	}

	/**
	 * Creates a jpeg converter with choice of a color conversion model. Also initializes default
	 * channel profiles for cases of conversion between color models.
	 * 
	 * @return ImageConverter subclass converter for the given color type
	 */
	public static ImageConverter create(PixelWriter baseConverter, JpegOptions options)
	{
		ImageConverter resultConverter = null;

		// Codes 0 to 4 select grayscale, bilevel, CMYK, RGB and YCCK converters; any other code
		// throws InvalidArgumentException.
		switch (options.getColorType())
		{
			case 0:
				resultConverter = new GrayscaleConverter(baseConverter);
				break;
			case 1:
				resultConverter = new BilevelConverter(baseConverter);
				break;
			case 2:
			{
				// Fills missing profiles in options itself, so the caller's options object keeps
				// the sRGB or SWOP defaults after create returns.
				ImageConverter.ensureSources(options);

				ByteStream inputData = null, outputData = null;

				if (options.getInputSource() != null)
				{
					inputData = ProfileHelper.copyToMemoryStream(options.getInputSource().getStream(), true);
				}

				if (options.getOutputSource() != null)
				{
					outputData = ProfileHelper.copyToMemoryStream(options.getOutputSource().getStream(), true);
				}

				resultConverter = new CmykConverter(baseConverter, inputData, outputData);

				break;
			}
			case 3:
			{
				// Same profile defaulting as the CMYK case, after which the two profile streams go
				// to RgbConverter.
				ImageConverter.ensureSources(options);

				ByteStream inputData = null, outputData = null;

				if (options.getInputSource() != null)
				{
					inputData = ProfileHelper.copyToMemoryStream(options.getInputSource().getStream(), true);
				}

				if (options.getOutputSource() != null)
				{
					outputData = ProfileHelper.copyToMemoryStream(options.getOutputSource().getStream(), true);
				}

				resultConverter = new RgbConverter(baseConverter, inputData, outputData);

				break;
			}
			case 4:
				resultConverter = new YcckConverter(baseConverter);
				break;
			default:
				throw new InvalidArgumentException();
		}

		return resultConverter;
	}

	/**
	 * Only null sources are replaced: sRGB becomes the input profile and SWOP the output profile,
	 * and any profile the caller set stays as it is.
	 */
	private static void ensureSources(JpegOptions options)
	{
		if (options.getInputSource() == null)
		{
			options.setInputSource(IccProfiles.getSrgbProfile());
		}

		if (options.getOutputSource() == null)
		{
			options.setOutputSource(IccProfiles.getSwopProfile());
		}
	}
}
