/*
 * Decodes a strip-organized TIFF raster area by area. decode wraps the requested bounds in a
 * StripDecoder and lets RegionIterator feed it sub-areas. Each readRegion call finds its rows'
 * bytes inside the strips, turns them into colors through a PixelConverter and hands the color
 * array to the RowConsumer. State carries over between calls: the previous area's top, used to
 * pick up converter leftovers, and a row limit below which a failed strip is painted in the
 * background color.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.a.tiff;

import com.belvovio.signature.internal.c.a.ms.convert.IntFormatter;
import com.belvovio.signature.internal.c.a.ms.convert.InsufficientMemoryException;
import com.belvovio.signature.internal.vendor.platform.ms.convert.InvalidOperationException;
import com.belvovio.signature.internal.c.a.ms.convert.MathHelper;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.BaseDecoder;
import com.belvovio.signature.internal.vendor.platform.ms.core.imaging.engine.raster.image.formats.tiff.TiffDecoder;
import com.belvovio.signature.internal.vendor.platform.ms.core.imaging.engine.raster.image.formats.tiff.decoding.StripLayout;
import com.belvovio.signature.internal.vendor.platform.ms.core.imaging.engine.raster.image.formats.tiff.decoding.PixelConverter;
import com.belvovio.signature.internal.vendor.platform.ms.core.imaging.engine.raster.image.formats.tiff.stream.StreamSource;
import com.belvovio.signature.internal.vendor.platform.ms.core.imaging.engine.raster.image.ArrayHelper;
import com.belvovio.signature.internal.ms.core.io.buffer.ArrayUtils;
import com.belvovio.signature.internal.ms.core.io.buffer.BufferResult;
import com.belvovio.signature.internal.ms.core.io.buffer.ImageLoadOptions;
import com.belvovio.signature.internal.vendor.platform.ms.core.imaging.engine.raster.image.Point;
import com.belvovio.signature.internal.vendor.platform.ms.core.imaging.engine.raster.image.RegionIterator;
import com.belvovio.signature.internal.vendor.platform.ms.core.imaging.engine.raster.image.StreamRegion;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.options.TiffOptions;
import com.belvovio.signature.internal.vendor.platform.ms.core.imaging.engine.raster.image.processing.RegionReader;
import com.belvovio.signature.internal.vendor.platform.ms.core.imaging.engine.raster.image.processing.RowConsumer;

import java.awt.Color;

public class TiffStripImage extends TiffDecoder
{
	/**
	 * The region size check in readRegion applies only while this is positive.
	 */
	private static int maxPixels = 0;

	private final ImageLoadOptions recoveryOptions;

	public TiffStripImage(TiffOptions options, int width, int height, ImageLoadOptions recoveryOptions)
	{
		super(options, width, height);
		this.recoveryOptions = recoveryOptions;
	}

	@Override
	public void decode(StreamSource stream, ArrayHelper area, RowConsumer rowConsumer)
	{
		StripDecoder decoder = new StripDecoder(this, stream, rowConsumer, area.getBounds());
		RegionIterator.iterate(area.getBounds(), decoder);
	}

	static class StripDecoder implements RegionReader
	{

		private final StreamSource stream;

		private final long[] stripOffsets;

		private final RowConsumer rowConsumer;

		private final StripLayout stripRowIndex;

		private final int bytesPerRow;

		private final PixelConverter converter;

		private final ImageLoadOptions recoveryOptions;

		// Use white color by default
		private int backgroundColor = Color.WHITE.getRGB();

		private final int bits;

		private final int rightBound;

		private final int leftBound;

		private final int lastByteIndex;

		/**
		 * Top row of the area read last; it starts at 0, so a first area at top 0 also counts as a
		 * continuation.
		 */
		private int lastTop;

		/**
		 * Rows before this index belong to a strip that failed to read and are filled with
		 * backgroundColor instead of decoded.
		 */
		private int skipUntilRow;

		public StripDecoder(TiffStripImage image, StreamSource stream, RowConsumer rowConsumer, ArrayHelper area)
		{
			this.leftBound = area.getLeft();
			this.rightBound = area.getRight();
			this.rowConsumer = rowConsumer;
			this.stream = stream;
			this.stripOffsets = image.getDirectory().getStripOffsets();
			this.stripRowIndex = new StripLayout(image.getHeight(), this.stripOffsets.length,
					image.getRowsPerStrip());
			int[][] palette = BaseDecoder.buildPalette(image.getDirectory());
			this.converter = image.createConverter(image.getDirectory(), palette, area.getBounds());
			this.bits = image.getDirectory().getBitsPerPixel();
			// Bytes per packed row, rounded up: 1 bit per pixel at width 10 gives (10+7)/8 = 2.
			this.bytesPerRow = ((bits * image.getWidth()) + 7) / 8;
			this.recoveryOptions = image.recoveryOptions;

			// Index of the last byte holding row data: the same row gives (10-1)/8 = 1; readRegion
			// compares byteEnd against it to detect full-width reads.
			this.lastByteIndex = ((bits * image.getWidth()) - 1) / 8;

			// White is replaced only when recovery options exist and the recovery mode is
			// non-zero.
			if (this.recoveryOptions != null 
					&& this.recoveryOptions.getDataRecoveryMode() != 0)
			{
				// User specified background color for corrupted regions
				this.backgroundColor = this.recoveryOptions.getDataBackgroundColor();
			}
		}

		@Override
		public void readRegion(ArrayHelper area)
		{
			int width = area.getWidth();
			int left = area.getLeft();
			int height = area.getHeight();
			int right = area.getRight();
			int top = area.getTop();
			int bottom = area.getBottom();
			int pixelCount = width * height;

			if (maxPixels > 0 && pixelCount > maxPixels)
			{
				throw new InsufficientMemoryException();
			}

			int index = 0;
			int[] colors = ArrayUtils.getColors(pixelCount);

			// if it is continuation of previous area
			if (lastTop == top)
			{
				int[] tempIndex = new int[] { index };
				converter.fillLeftValues(colors, tempIndex);
				index = tempIndex[0];
			}

			// if the current area does not require more colors
			if (index >= pixelCount)
			{
				// DO NOTHING
			}
			else
			{
				// otherwise calculate bytes to read
				int byteStart = ((bits * (left + index)) / 8);
				int byteEnd = ((bits * right) - 1) / 8;
				int byteCount = byteEnd - byteStart + 1;

				// if it is the first line
				int chunk = 0;
				if (top > 0)
				{
					// get the required chunk index
					chunk = stripRowIndex.getChunkIndex(top);
				}

				// read strip rows
				for (int row = top; index < pixelCount && row < bottom;)
				{
					// if it is the last chunk row
					if (row == stripRowIndex.get_Item(chunk + 1))
					{
						// move to the next chunk
						chunk++;
					}

					// Rows of an already failed strip are painted with background up to
					// skipUntilRow, then row is recomputed from how many pixels are now filled.
					if (row < skipUntilRow)
					{
						int[] tempIndex = new int[] { index };
						fillBackground(colors, top, width, tempIndex);
						index = tempIndex[0];

						row = (index / width) + top;
						continue;
					}

					if (left == leftBound)
					{
						// Areas starting at the left edge reset the converter to the exact start
						// of this row.
						converter.setInitialXYPositionExact(left, row);
					}

					// The strip offset is read as unsigned 32-bit, then whole rows into the strip
					// and byteStart are added: a strip at 1000 starting at row 16, row 18, 2 bytes
					// per row and byteStart 0 give 1004.
					long offset = (stripOffsets[chunk] & 0xffffffffL) + ((row - stripRowIndex.get_Item(chunk)) 
							* bytesPerRow) + byteStart;

					// check if whole rows are read
					// if we can read 1 row per attempt
					int rowCount = 1;

					// if whole line is being read
					if (byteStart == 0 && byteEnd == lastByteIndex)
					{
						// set number of rows to be read to equal to the number of rows in current chunk
						rowCount = MathHelper.min(stripRowIndex.get_Item(chunk + 1) - row, bottom - row);
					}

					// Pixel index just past the rows read here, counted from top; the copy loop
					// repeats until the converter has produced that many.
					long endPixel = (row + rowCount - top) * width;
					StreamRegion range = new StreamRegion(stream.getStream(), offset, rowCount * byteCount);
					BufferResult result;

					// read the row(s)
					do
					{
						result = range.getReader().copy();
						// if there was an error reading data
						if (result.Result != 0)
						{
							// Without recovery mode, a read failure aborts decoding. With it, the
							// rest of the failing strip is marked for skipping and painted with
							// background.
							if (this.recoveryOptions == null 
									|| this.recoveryOptions.getDataRecoveryMode() == 0)
							{
								throw new InvalidOperationException(
										Strings.concat(new String[] { "TiffImageException: Failed to decode the image strip ",
												IntFormatter.toString(chunk),
												". Details: ",
												result.ErrorMessage }));

							}

							this.skipUntilRow = stripRowIndex.get_Item(chunk + 1);
							int[] tempIndex = new int[] { index };
							fillBackground(colors, top, width, tempIndex);
							index = tempIndex[0];
							break;
						}

						int[] tempIndex = new int[] { index };
						converter.convert(result.Buffer, result.BufferLength, colors, tempIndex);
						index = tempIndex[0];
					} while (index < endPixel);

					row += rowCount;
				}
			}

			this.lastTop = top;
			rowConsumer.consume(area.getBounds(), colors, area.getSize().getStride(),
					new Point(area.getRight(), area.getBottom()));
		}

		/**
		 * Fills from index up to row skipUntilRow, counted from top, without passing the array
		 * end: width 10, top 5 and skipUntilRow 8 fill up to pixel 30. index advances in place
		 * through the one-element array.
		 */
		private void fillBackground(int[] values, int top, int width, int[] index)
		{
			int pixelsToFill = width * (this.skipUntilRow - top);
			int count = MathHelper.min(values.length - index[0], pixelsToFill - index[0]);

			for (int k = 0; k < count; k++)
			{
				values[index[0]++] = this.backgroundColor;
			}
		}
	}
}
