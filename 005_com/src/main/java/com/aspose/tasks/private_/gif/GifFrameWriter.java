/*
 * Decodes one frame's LZW-compressed palette indices and delivers them as ARGB pixels to a
 * FrameComposer. loadFrame wraps the composer in an IndexedPixelConsumer, then writeFrameData
 * drives an LzwRowEncoder over the frame through TileProcessor. Each tile the encoder releases is
 * decoded, clipped to the requested bounds and passed to the consumer. The consumer maps indices
 * through the palette, clearing the transparent entry's alpha when the control block asks, and a
 * ColorMappedRowWriter hands the rows to the composer. The control block must be set before
 * loadFrame for transparency to apply.
 */
package com.aspose.tasks.private_.gif;

import com.aspose.tasks.private_.numeric.ArrayConverter;
import com.aspose.tasks.private_.streamerrors.ClosedError;
import com.aspose.tasks.private_.blocks.FrameControl;
import com.aspose.tasks.private_.blocks.FrameControlData;
import com.aspose.tasks.private_.codec.ColorTable;
import com.aspose.tasks.private_.codec.FrameComposer;
import com.aspose.tasks.private_.codec.FrameEncoder;
import com.aspose.tasks.private_.codec.FrameLoader;
import com.aspose.tasks.private_.codec.FrameReleaser;
import com.aspose.tasks.private_.compression.LzwStreamDecoder;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.NotImplementedException;
import com.aspose.tasks.private_.errors2.OutOfMemoryException;
import com.aspose.tasks.private_.imaging2.ColorModel2;
import com.aspose.tasks.private_.imaging2.ColorSetting;
import com.aspose.tasks.private_.imaging2.Dimension2;
import com.aspose.tasks.private_.imaging2.IndexedPalette;
import com.aspose.tasks.private_.imaging2.MemoryUtil;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.imaging2.Settings;
import com.aspose.tasks.private_.imaging2.SubStream;
import com.aspose.tasks.private_.imaging2.TileProcessor;

public class GifFrameWriter implements FrameLoader 
{

	private final SubStream dataStream;
	private final ColorTable palette;
	private final int width;
	private final int height;
	private final int lzwMinimumCodeSize;
	private final boolean interlaced;
	/**
	 * Start of the LZW data; writeFrameData seeks back here on every call, so decoding restarts
	 * from the first code.
	 */
	private final long dataStreamOffset;
	/**
	 * Optional; while null, encodeFrame leaves the palette's alpha untouched.
	 */
	private FrameControl controlBlock;

	public GifFrameWriter(
			SubStream loadPixelsDataStream,
			long loadPixelsDataStreamOffset,
			boolean interlaced,
			ColorTable pixelsPalette,
			int loadPixelsWidth, int loadPixelsHeight, int loadPixelsLzwMinimumCodeSize)
	{
		if (loadPixelsDataStream == null) throw new ArgumentNullException2("loadPixelsDataStream");
		if (pixelsPalette == null) throw new ArgumentNullException2("pixelsPalette");
		dataStreamOffset = loadPixelsDataStreamOffset;
		dataStream = loadPixelsDataStream;
		palette = pixelsPalette;
		width = loadPixelsWidth;
		height = loadPixelsHeight;
		lzwMinimumCodeSize = loadPixelsLzwMinimumCodeSize;
		this.interlaced = interlaced;
	}

	@Override
	public boolean hasNext()
	{
		return false;
	}

	@Override
	public ColorModel2 getInfo()
	{
		throw new NotImplementedException();
	}

	@Override
	public void decodeInto(Rectangle2 rectangle, ColorModel2 settings, FrameEncoder consumer)
	{
		throw new NotImplementedException();
	}

	public void setControlBlock(FrameControl value)
	{
		controlBlock = value;
	}

	@Override
	public void loadFrame(Rectangle2 bounds, FrameComposer rowSink)
	{
		// Separate copies are passed because writeFrameData widens its rectangle argument, while
		// the consumer must keep the caller's bounds.
		IndexedPixelConsumer colorMappedSink = new IndexedPixelConsumer(bounds.copy(), this, rowSink);
		writeFrameData(bounds.copy(), colorMappedSink);
	}

	public void writeFrameData(Rectangle2 rectangle, FrameEncoder frameDataSink)
	{
		dataStream.seek(dataStreamOffset, 0);
		LzwStreamDecoder lzw = new LzwStreamDecoder(dataStream, lzwMinimumCodeSize);

		lzw.initialize();
		// The encoder is given a copy taken before the next line widens the rectangle, so it keeps
		// the caller's bounds to clip against.
		LzwRowEncoder rowDataEncoder = new LzwRowEncoder(lzw, frameDataSink, rectangle.copy());
		// LZW codes decode only in sequence, so the area is widened to whole rows from row 0 to
		// the requested bottom; bounds (10,20)-(50,60) with width 100 become (0,0)-(100,60).
		// Masking with 0xffff reads width as an unsigned 16-bit value.
		Rectangle2.fromLTRB(0, 0, width & 0xffff, rectangle.getBottom()).copyTo(rectangle);
		// Interlaced GIF rows are stored out of order, so processRegion also receives the full
		// frame width and height.
		if (interlaced)
		{
			TileProcessor.processRegion(rectangle.copy(), width & 0xffff,
					height & 0xffff, rowDataEncoder);
		}
		else
		{
			TileProcessor.processRectangle(rectangle.copy(), rowDataEncoder);
		}
	}

	/**
	 * Releases each tile by pulling exactly its area of indices from the decoder, then forwards
	 * the part overlapping the caller's bounds.
	 */
	private static class LzwRowEncoder implements FrameReleaser 
	{

		private final LzwStreamDecoder pixelDecoder;

		private final FrameEncoder frameDataSink;

		private final ColorTable palette;

		private final IndexedPalette indexedPalette;

		private final int[] colors;

		private final byte flags;

		private final int offset;

		private final int count;

		private final boolean completed;

		private final Rectangle2 sourceArea;

		public LzwRowEncoder(
				LzwStreamDecoder pixelDecoder,
				FrameEncoder frameDataSink,
				Rectangle2 sourceRectangle)
		{
			flags = 0;
			offset = 0;
			count = 0;
			completed = false;
			sourceArea = new Rectangle2();
			sourceRectangle.copyTo(sourceArea);
			palette = null;
			indexedPalette = null;
			colors = null;
			this.pixelDecoder = pixelDecoder;
			this.frameDataSink = frameDataSink;
		}

		@Override
		public void release(Rectangle2 rectangle)
		{
			int rectangleWidth = rectangle.getWidth();
			int rectangleHeight = rectangle.getHeight();
			int rectangleSquare = rectangleWidth * rectangleHeight;

			// A positive allocation limit caps the tile area in bytes; zero or less turns the
			// check off.
			if (MemoryUtil.getAllocationLimit() > 0 && rectangleSquare > MemoryUtil.getAllocationLimit())
			{
				throw new OutOfMemoryException();
			}

			Rectangle2 intersectedArea = Rectangle2.intersect(rectangle.copy(), sourceArea.copy()).copy();
			byte[] buffer = new byte[rectangleSquare];
			byte[] colorMapped = null;
			if (intersectedArea.getWidth() > 0 && intersectedArea.getHeight() > 0 && !intersectedArea.equals(ArrayConverter.box(rectangle)))
			{
				colorMapped = new byte[intersectedArea.getWidth() * intersectedArea.getHeight()];
			}
			// The whole tile is decoded even outside the caller's bounds, because the decoder must
			// pass those indices to reach later ones.
			Settings outcome = this.pixelDecoder.decode(buffer, buffer.length).copy();
			int indexesRead = outcome.count;

			// A count below the tile area, or a false flag, is reported as inconsistent pixel
			// data.
			if (buffer.length != indexesRead || !outcome.flag)
			{
				throw new ClosedError(
						"Found inconsistency in image data. The image data contained has incorrect pixels count.");
			}

			if (intersectedArea.getWidth() > 0 && intersectedArea.getHeight() > 0)
			{
				// The overlap is made tile-relative for copyRect, then shifted back: for tile
				// (0,5)-(100,10) and bounds (10,2)-(50,60), overlap (10,5)-(50,10) becomes (10,0)
				// sized 40x5, then returns to (10,5).
				Rectangle2 intersectedMoved = new Rectangle2(intersectedArea.getLeft() - rectangle.getLeft(),
						intersectedArea.getTop() - rectangle.getTop(),
						intersectedArea.getWidth(), intersectedArea.getHeight());

				byte[] dataCopy = MemoryUtil.copyRect(buffer, rectangleWidth,
						rectangleHeight, colorMapped, intersectedMoved.copy(), false);

				intersectedMoved.offset(rectangle.getLocation().copy());

				this.frameDataSink.encodeFrame(intersectedMoved.copy(), dataCopy, intersectedMoved.getLocation().copy(),
						new Dimension2(intersectedMoved.getRight(), intersectedMoved.getBottom()));
			}
		}
	}

	private static class IndexedPixelConsumer implements FrameEncoder 
	{

		private final FrameComposer rowDataSink;

		private final GifFrameWriter loader;
		private final Rectangle2 sourceArea = new Rectangle2();


		public IndexedPixelConsumer(
				Rectangle2 sourceRectangle, GifFrameWriter loader,
				FrameComposer rowDataSink)
		{
			sourceRectangle.copyTo(sourceArea);
			this.loader = loader;
			this.rowDataSink = rowDataSink;
		}

		@Override
		public void encodeFrame(Rectangle2 area, byte[] indexedData, Dimension2 dstStride,
				Dimension2 srcStride)
		{
			ColorMappedRowWriter colorMappedWriter;
			int[] paletteArray = loader.palette.table();

			// With a transparent color set, that entry's top byte, the alpha, is cleared; the
			// index is read unsigned, and one past the palette, such as 200 with 16 entries, is
			// skipped.
			if (loader.controlBlock != null)
			{
				FrameControlData frameCtrl = loader.controlBlock.getControlData();
				if (frameCtrl != null && frameCtrl.hasTransparentColor())
				{
					int transpIndex = frameCtrl.getTransparentColorIndex() & 0xFF;
					if (transpIndex >= 0 && transpIndex < paletteArray.length)
					{
						paletteArray[transpIndex] &= 0x00FFFFFF;
					}
				}

			}
			colorMappedWriter = new ColorMappedRowWriter(indexedData, area
					.copy(), paletteArray, rowDataSink);
			// Tiles cover the bounds given to loadFrame, and ColorMappedRowWriter clips each to
			// the area the indices cover.
			TileProcessor.processRectangle(sourceArea.copy(),
					colorMappedWriter);
		}

		@Override
		public void encodeFrameWithOptions(Rectangle2 area, byte[] data, Dimension2 srcStride,
				Dimension2 dstStride, ColorSetting options)
		{
			throw new NotImplementedException();
		}
	}

	/**
	 * Turns indices laid out row by row at its source area's width into ARGB rows for the
	 * composer.
	 */
	private static class ColorMappedRowWriter implements FrameReleaser 
	{

		private final byte[] indexedData;

		private final FrameComposer rowDataSink;

		private final int[] paletteArray;

		private Rectangle2 sourceArea = new Rectangle2();

		public ColorMappedRowWriter(byte[] indexedRgb, Rectangle2 sourceRectangle, int[] paletteArray, FrameComposer rowDataSink)
		{
			super();
			this.paletteArray = paletteArray;
			indexedData = indexedRgb;
			sourceRectangle.copyTo(sourceArea);
			this.rowDataSink = rowDataSink;
		}

		@Override
		public void release(Rectangle2 rectangle)
		{
			// Only the part of the tile inside the index block is written; an empty overlap writes
			// nothing.
			Rectangle2 intersectedArea = Rectangle2.intersect(sourceArea.copy(), rectangle.copy()).copy();
			if (!intersectedArea.isEmpty())
			{
				int[] dataCopy = new int[intersectedArea.getWidth() * intersectedArea.getHeight()];
				for (int y = intersectedArea.getTop(); y < intersectedArea.getBottom(); y++)
				{
					// Row start inside indexedData uses the source area's width, while
					// startingYDst indexes output packed at the overlap's width.
					int startingYSrc = (y - sourceArea.getTop()) * sourceArea.getWidth();
					int startingYDst = (y - intersectedArea.getTop()) * intersectedArea.getWidth();
					for (int x = 0; x < intersectedArea.getWidth(); x++)
					{
						// Masking with 0xFF makes the signed byte a palette index from 0 to 255.
						dataCopy[x + startingYDst] = paletteArray[(indexedData[x + startingYSrc] & 0xFF)];
					}
				}
				this.rowDataSink.compose(intersectedArea.copy(), dataCopy, intersectedArea.getLocation()
						.copy(), new Dimension2(intersectedArea.getRight(), intersectedArea.getBottom()));
			}
		}
	}
}
