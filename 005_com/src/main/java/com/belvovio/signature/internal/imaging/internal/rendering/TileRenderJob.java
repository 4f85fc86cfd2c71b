/*
 * Paints one region of a progressive image. draw checks the region's size against the allocator
 * limit, rewinds the shared reader and decodes the region into colour planes. renderTile then
 * converts those planes and writes them to the output PixelWriter. The constructor fixes the
 * target layout and whether the formats differ. createConverter uses that to pick a profile-based
 * converter for format codes 4 or 5, a registry converter, or the Bgr24ToRgb24 converter.
 * renderOptions, taken from the RenderState tag, reaches every converter unchanged.
 */
package com.belvovio.signature.internal.imaging.internal.rendering;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.PixelFormat;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.imaging.internal.Exceptions.MemoryLimitException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayAllocator;
import com.belvovio.signature.internal.c.a.i.internal.bytes.IccProfiles;
import com.belvovio.signature.internal.c.a.i.internal.bytes.Painter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SourcePair;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SyncStreamRegistry;
import com.belvovio.signature.internal.jpeg.encoding.ProgressiveScanConverter;
import com.belvovio.signature.internal.c.a.i.internal.pixelconversion.Bgr24ToRgb24Converter;
import com.belvovio.signature.internal.imaging.internal.pixelconversion.CmykPixelConverter;
import com.belvovio.signature.internal.c.a.i.internal.pixelconversion.PixelConverterRegistry;
import com.belvovio.signature.internal.imaging.internal.pixelconversion.PixelFormat5Converter;
import com.belvovio.signature.internal.c.a.i.internal.pixelconversion.PixelRowConverter;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * Job of painting a particular region of a progressive image.
 */
public class TileRenderJob implements Painter
{
	private final ProgressiveScanConverter sourceDecoder;
	private final PixelWriter output;
	private final SourcePair convertOptions;
	private final RawDataSettings targetBuffer;
	/**
	 * True only when a target buffer was given and its pixel format code differs from the
	 * decoder's; with a null target the decoder's own settings are reused and nothing is
	 * converted.
	 */
	private final boolean needsConversion;
	private Object renderOptions;

	public TileRenderJob(ProgressiveScanConverter sourceDecoder, PixelWriter output, RawDataSettings targetBuffer,
			SourcePair convertOptions, RenderState options)
	{
		this.sourceDecoder = sourceDecoder;
		this.output = output;
		this.convertOptions = convertOptions;

		if (targetBuffer == null)
		{
			this.targetBuffer = this.sourceDecoder.getRawDataSettings();
			needsConversion = false;
		}
		else
		{
			this.targetBuffer = targetBuffer;
			needsConversion = this.sourceDecoder.getRawDataSettings().getPixelFormat().getPixelFormat() != targetBuffer
					.getPixelFormat().getPixelFormat();
		}

		if (options != null)
		{
			readRenderOptions(options);
		}
	}

	/**
	 * Decodes the given area and writes it to the output.
	 * 
	 */
	@Override
	public void draw(Rectangle2 area)
	{
		// A non-positive limit disables the check; otherwise four bytes per pixel are budgeted, so
		// a 1000 x 1000 area needs 4,000,000 and throws if the limit is lower.
		if (ArrayAllocator.getMaxArrayLength() > 0
				&& area.getWidth() * area.getHeight() * 4 > ArrayAllocator.getMaxArrayLength())
		{
			throw new MemoryLimitException();
		}

		// The reader lives in the decoder's shared state, so rewinding first makes each decode
		// start from the same position, whatever an earlier draw consumed.
		sourceDecoder.getState().getReader().rewind();
		sourceDecoder.decode(sourceDecoder.getState().getReader(), area.copy());

		// The area is passed as both destination and source, so the masked area inside renderTile
		// starts at (0, 0).
		renderTile(sourceDecoder.getPlanes(), area.copy(), area.copy());
	}

	private void readRenderOptions(RenderState options)
	{
		renderOptions = options.getTag();
	}

	/**
	 * Converts and draws a tile to the given output.
	 */
	private void renderTile(byte[][] picture, Rectangle2 area, Rectangle2 source)
	{
		Rectangle2 maskedArea = area.copy();
		// Turns the area into coordinates relative to the decoded planes; an area at (40, 20)
		// sized 16 x 8 with an equal source becomes (0, 0, 16, 8).
		maskedArea.offset(-source.getX(), -source.getY());

		byte[] imageData = createConverter(area.copy(), source.copy()).convert(picture, maskedArea.copy());
		// The start point passed is the area's top-left corner and the end point its bottom-right
		// corner.
		output.write(area.copy(), imageData, area.getLocation().copy(), new Point2(area.getRight(), area.getBottom()));
	}

	private Log createConverter(Rectangle2 area, Rectangle2 source)
	{
		Rectangle2 clipRegion = area.copy();
		clipRegion.offset(-source.getX(), -source.getY());

		PixelFormat sourceFormat = sourceDecoder.getRawDataSettings().getPixelFormat();
		PixelFormat targetFormat = targetBuffer.getPixelFormat();

		// The working format keeps the source's channel count, format code and caption but forces
		// 8 bits on every channel.
		int[] bitsPerPixel = new int[sourceFormat.getChannelsCount()];
		for (int k = 0; k < bitsPerPixel.length; k++)
		{
			bitsPerPixel[k] = 8;
		}
		PixelFormat tempFormat = PixelFormat.create(bitsPerPixel, sourceFormat.getPixelFormat(),
				sourceFormat.getCaption());

		if (needsConversion)
		{
			// Codes 4 and 5 are both tested on the source's format, since tempFormat copies its
			// code; each branch returns, so at most one of them runs.
			if (tempFormat.getPixelFormat() == 4)
			{
				OffsetStream inputStream, outputStream;

				// A custom profile is used only when its source exists and hasData() is false;
				// otherwise, and without convertOptions, the SWOP and sRGB defaults apply.
				ByteStream outputData = this.convertOptions != null && this.convertOptions.getSecondSource() != null
						&& this.convertOptions.hasData() == false ? this.convertOptions.getSecondSource().getStream()
						: IccProfiles.getSwopProfile().getStream();
				ByteStream inputData = this.convertOptions != null && this.convertOptions.getFirstSource() != null
						&& this.convertOptions.hasData() == false ? this.convertOptions.getFirstSource().getStream()
						: IccProfiles.getSrgbProfile().getStream();

				inputStream = new OffsetStream(outputData);
				outputStream = new OffsetStream(inputData);
				try
				{
					CmykPixelConverter cmykConverter = new CmykPixelConverter();
					// Source stride is source width times source channels and target stride is
					// clip width times target channels: 100 pixels wide with four source and three
					// target channels gives 400 and 300.
					cmykConverter.initialize(source.getWidth(), source.getHeight(), source.getWidth()
							* tempFormat.getChannelsCount(), null, tempFormat, clipRegion.copy(), null, targetFormat,
							clipRegion.getWidth() * targetFormat.getChannelsCount(), 0, null, null, 0, renderOptions);

					cmykConverter.loadProfiles(inputStream, outputStream, true, true);

					return new Log(cmykConverter, targetFormat.getChannelsCount(), source.getWidth());
				}
				finally
				{
					// Both wrappers go back to the registry whether loading succeeds or throws;
					// the return value is built before this block runs.
					SyncStreamRegistry manager = (SyncStreamRegistry) SyncStreamRegistry.getInstance();
					manager.releaseStream(inputStream);
					manager.releaseStream(outputStream);
				}
			}

			if (sourceDecoder.getRawDataSettings().getPixelFormat().getPixelFormat() == 5)
			{
				OffsetStream inputStream, outputStream;

				// Profiles are chosen by the same rule as in the code 4 branch.
				ByteStream outputData = this.convertOptions != null && this.convertOptions.getSecondSource() != null
						&& this.convertOptions.hasData() == false ? this.convertOptions.getSecondSource().getStream()
						: IccProfiles.getSwopProfile().getStream();
				ByteStream inputData = this.convertOptions != null && this.convertOptions.getFirstSource() != null
						&& this.convertOptions.hasData() == false ? this.convertOptions.getFirstSource().getStream()
						: IccProfiles.getSrgbProfile().getStream();

				inputStream = new OffsetStream(outputData);
				outputStream = new OffsetStream(inputData);
				try
				{
					PixelFormat5Converter ycckConverter = new PixelFormat5Converter();
					ycckConverter.initialize(source.getWidth(), source.getHeight(), source.getWidth()
							* tempFormat.getChannelsCount(), null, tempFormat, clipRegion.copy(), null, targetFormat,
							clipRegion.getWidth() * targetFormat.getChannelsCount(), 0, null, null, 0, renderOptions);

					ycckConverter.loadProfiles(inputStream, outputStream, true, true);

					return new Log(ycckConverter, targetFormat.getChannelsCount(), source.getWidth());
				}
				finally
				{
					SyncStreamRegistry manager = (SyncStreamRegistry) SyncStreamRegistry.getInstance();
					manager.releaseStream(inputStream);
					manager.releaseStream(outputStream);
				}
			}

			// Any other format difference is left to the registry, which also receives the target
			// buffer's colour space.
			PixelRowConverter converter = PixelConverterRegistry.convert(source.getWidth(), source.getHeight(),
					tempFormat.getChannelsCount() * source.getWidth(), null, tempFormat, clipRegion.copy(),
					targetBuffer.getColorSpace(), targetFormat, clipRegion.getWidth()
							* targetFormat.getChannelsCount(), 0, null, null, 0, renderOptions);
			return new Log(converter, targetFormat.getChannelsCount(), source.getWidth());
		}

		// Reached when needsConversion is false, including when no target buffer was supplied.
		PixelRowConverter converter = new Bgr24ToRgb24Converter();
		converter.initialize(source.getWidth(), source.getHeight(), source.getWidth() * tempFormat.getChannelsCount(),
				null, tempFormat, clipRegion.copy(), null, targetFormat, clipRegion.getWidth()
						* targetFormat.getChannelsCount(), 0, null, null, 0, renderOptions);

		return new Log(converter, targetFormat.getChannelsCount(), source.getWidth());
	}
}
