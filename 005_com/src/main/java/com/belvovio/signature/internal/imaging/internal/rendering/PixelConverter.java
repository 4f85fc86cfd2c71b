/*
 * Decodes a rectangle from an ImageDataDecoder and converts its pixels to a target raw format
 * before handing the result to a PixelWriter. draw checks a size limit, clears the decoder buffer,
 * decodes the rectangle and passes the decoded planes to blendRegion. blendRegion asks
 * createTransform for a converter and writes the converted bytes as one tile. createTransform
 * picks the converter. When the format differs and the pixel format code is 4 or 5, it uses an
 * ICC-profile based converter fed by two profile streams, taken from the options or from built-in
 * SWOP and sRGB profiles. Any other changed code goes through PixelConverterRegistry. An unchanged
 * format uses Bgr24ToRgb24Converter.
 */
package com.belvovio.signature.internal.imaging.internal.rendering;

import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayAllocator;
import com.belvovio.signature.internal.c.a.i.internal.bytes.IccProfiles;
import com.belvovio.signature.internal.c.a.i.internal.bytes.Painter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SourcePair;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SyncStreamRegistry;
import com.belvovio.signature.internal.c.a.i.internal.pixelconversion.Bgr24ToRgb24Converter;
import com.belvovio.signature.internal.core.api.imaging.internal.pixelconversion.BufferedConverter;
import com.belvovio.signature.internal.c.a.i.internal.pixelconversion.PixelConverterRegistry;
import com.belvovio.signature.internal.c.a.i.internal.pixelconversion.PixelRowConverter;
import com.belvovio.signature.internal.core.api.imaging.internal.pixelconversion.StreamConverter;
import com.belvovio.signature.internal.drawing.PixelFormat;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.jpeg.encoding.ImageDataDecoder;
import com.belvovio.signature.internal.system.io.ByteStream;

public class PixelConverter implements Painter
{
	private final ImageDataDecoder source;
	private final PixelWriter destination;
	private final SourcePair options;
	private final RawDataSettings targetFormat;
	/**
	 * True only when a target format was given and its pixel format code differs from the
	 * source's. createTransform branches on it.
	 */
	private final boolean formatChanged;
	/**
	 * Taken from the RenderState tag and passed as the last argument to every converter's
	 * initialize call. It stays null when no RenderState is given.
	 */
	private Object palette;

	public PixelConverter(ImageDataDecoder source, PixelWriter destination, RawDataSettings targetFormat,
			SourcePair options, RenderState renderState)
	{
		this.source = source;
		this.destination = destination;
		this.options = options;

		// A null target means "keep the source format": the source settings are reused and no
		// format change is flagged.
		if (targetFormat == null)
		{
			this.targetFormat = this.source.getSettings();
			this.formatChanged = false;
		}
		else
		{
			this.targetFormat = targetFormat;
			this.formatChanged = this.source.getSettings().getPixelFormat().getPixelFormat() != targetFormat
					.getPixelFormat().getPixelFormat();
		}

		if (renderState != null)
		{
			setPalette(renderState);
		}
	}

	@Override
	public void draw(Rectangle2 rect)
	{
		// A limit of 0 or less disables the check. Otherwise the rectangle is rejected when width
		// * height * 4 bytes would exceed it. Example: with a limit of 1,000,000, a 600x500
		// rectangle needs 1,200,000 bytes and throws SizeLimitException before any decoding.
		if (ArrayAllocator.getMaxArrayLength() > 0
				&& rect.getWidth() * rect.getHeight() * 4 > ArrayAllocator.getMaxArrayLength())
		{
			throw new com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.SizeLimitException();
		}

		// The shared decoder buffer is emptied first, so data from an earlier rectangle cannot mix
		// into this one.
		source.getState().getBuffer().clear();

		source.decodeData(source.getState().getBuffer(), rect.copy());

		// The same rectangle is passed as both source and target, so the offset rectangle inside
		// blendRegion always starts at (0,0) with the rectangle's size.
		blendRegion(source.getData(), rect, rect);
	}

	private void blendRegion(byte[][] planes, Rectangle2 sourceRect, Rectangle2 targetRect)
	{
		Rectangle2 offsetRect = sourceRect.copy();
		// The offset moves the source rectangle into the target's coordinates, and the converter
		// reads through that region.
		offsetRect.offset(-targetRect.getX(), -targetRect.getY());

		byte[] converted = createTransform(sourceRect.copy(), targetRect.copy()).convert(planes, offsetRect.copy());

		// The converted bytes go to the destination at the rectangle's own location, bounded by
		// its right and bottom edges.
		destination.writeTile(sourceRect.copy(), converted, sourceRect.getLocation(),
				new Point2(sourceRect.getRight(), sourceRect.getBottom()));
	}

	private Log createTransform(Rectangle2 sourceRect, Rectangle2 targetRect)
	{
		Rectangle2 offsetRect = sourceRect.copy();
		offsetRect.offset(-targetRect.getX(), -targetRect.getY());
		PixelFormat sourceFormat = source.getSettings().getPixelFormat();
		PixelFormat targetFormat = this.targetFormat.getPixelFormat();
		// Every channel is forced to 8 bits. The intermediate format keeps the source's pixel
		// format code and caption but describes decoded samples as whole bytes.
		int[] channelBits = new int[sourceFormat.getChannelsCount()];
		for (int i = 0; i < channelBits.length; i++)
		{
			channelBits[i] = 8;
		}

		PixelFormat intermediateFormat = PixelFormat.create(channelBits, sourceFormat.getPixelFormat(), sourceFormat.getCaption());

		sourceRect.getWidth();
		byte[] buffer =
				new byte[sourceRect.getWidth() * sourceRect.getHeight() * targetFormat.getChannelsCount()];

		if (formatChanged)
		{
			if (intermediateFormat.getPixelFormat() == 4)
			{
				// The options' second source is used only when it exists and options.hasData() is
				// false. Otherwise the built-in SWOP profile stream is used. The first stream
				// falls back to the sRGB profile under the same rule.
				ByteStream secondStream = options != null && options.getSecondSource() != null
						&& !options.hasData() ? options.getSecondSource().getStream() : IccProfiles.getSwopProfile()
						.getStream();
				ByteStream firstStream = options != null && options.getFirstSource() != null
						&& !options.hasData() ? options.getFirstSource().getStream() : IccProfiles.getSrgbProfile()
						.getStream();
				OffsetStream secondOffsetStream = new OffsetStream(secondStream);
				OffsetStream firstOffsetStream = new OffsetStream(firstStream);

				try
				{
					BufferedConverter converter = new BufferedConverter();
					// The input stride is the target width times the intermediate channel count.
					// The output stride is the offset rectangle's width times the target channel
					// count.
					converter.initialize(targetRect.getWidth(), targetRect.getHeight(),
							targetRect.getWidth() * intermediateFormat.getChannelsCount(), null,
							intermediateFormat, offsetRect.copy(), null, targetFormat,
							offsetRect.getWidth() * targetFormat.getChannelsCount(), 0, null, null, 0, this.palette);
					converter.process(secondOffsetStream, firstOffsetStream, false, false);

					return new Log(converter, targetFormat.getChannelsCount(), targetRect.getWidth());
				}
				finally
				{
					// The finally block releases both profile streams through the
					// SyncStreamRegistry, both after the converter returns and when initialize or
					// process throws.
					SyncStreamRegistry registry = (SyncStreamRegistry)SyncStreamRegistry.getInstance();
					registry.releaseStream(secondOffsetStream);
					registry.releaseStream(firstOffsetStream);
				}
			}
			else if (intermediateFormat.getPixelFormat() == 5)
			{
				ByteStream secondStream = options != null && options.getSecondSource() != null
						&& !options.hasData() ? options.getSecondSource().getStream() : IccProfiles.getSwopProfile()
						.getStream();
				ByteStream firstStream = options != null && options.getFirstSource() != null
						&& !options.hasData() ? options.getFirstSource().getStream() : IccProfiles.getSrgbProfile()
						.getStream();
				OffsetStream secondOffsetStream = new OffsetStream(secondStream);
				OffsetStream firstOffsetStream = new OffsetStream(firstStream);

				try
				{
					StreamConverter streamConverter = new StreamConverter();
					streamConverter.initialize(targetRect.getWidth(), targetRect.getHeight(),
							targetRect.getWidth() * intermediateFormat.getChannelsCount(), null,
							intermediateFormat, offsetRect.copy(), null, targetFormat,
							offsetRect.getWidth() * targetFormat.getChannelsCount(), 0, null, null, 0, this.palette);
					streamConverter.process(secondOffsetStream, firstOffsetStream, false, false);

					return new Log(streamConverter, targetFormat.getChannelsCount(), targetRect.getWidth());
				}
				finally
				{
					SyncStreamRegistry registry = (SyncStreamRegistry)SyncStreamRegistry.getInstance();
					registry.releaseStream(secondOffsetStream);
					registry.releaseStream(firstOffsetStream);
				}
			}
			else
			{
				// Other changed formats get their converter from PixelConverterRegistry, which
				// also receives the target color space. The two ICC-profile branches pass null
				// there.
				PixelRowConverter rowConverter = PixelConverterRegistry.convert(targetRect.getWidth(),
						targetRect.getHeight(), intermediateFormat.getChannelsCount() * targetRect.getWidth(), null,
						intermediateFormat, offsetRect.copy(), this.targetFormat.getColorSpace(), targetFormat,
						offsetRect.getWidth() * targetFormat.getChannelsCount(), 0, null, null, 0, this.palette);

				return new Log(rowConverter, targetFormat.getChannelsCount(), targetRect.getWidth());
			}
		}
		else
		{
			// With the format unchanged, rows still pass through a Bgr24ToRgb24Converter set up
			// with the same strides as the other branches.
			PixelRowConverter rowConverter = new Bgr24ToRgb24Converter();
			rowConverter.initialize(targetRect.getWidth(), targetRect.getHeight(),
					targetRect.getWidth() * intermediateFormat.getChannelsCount(), null, intermediateFormat,
					offsetRect.copy(), null, targetFormat,
					offsetRect.getWidth() * targetFormat.getChannelsCount(), 0, null, null, 0, this.palette);

			return new Log(rowConverter, targetFormat.getChannelsCount(), targetRect.getWidth());
		}
	}

	private void setPalette(RenderState renderState)
	{
		this.palette = renderState.getTag();
	}
}
