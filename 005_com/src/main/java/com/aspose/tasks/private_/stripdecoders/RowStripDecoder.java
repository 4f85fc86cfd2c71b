/*
 * Reads TIFF strips whose rows sit at fixed byte positions straight from the stream, one rectangle
 * at a time. read gives TileProcessor a RowStripTask. For each rectangle, the task finds each
 * row's strip, computes the file offset of the bytes the rectangle needs, and streams them through
 * one shared line decoder into an ARGB array, which is then composed into the frame. The last
 * start row and the end of a failed strip are kept between rectangles, so pending pixels and fills
 * carry over. When reading fails, the fill options decide between throwing and painting the rest
 * of that strip.
 */
package com.aspose.tasks.private_.stripdecoders;

import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decoding.LineDecoder;
import com.aspose.tasks.private_.decoding.StripRowIndex;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.errors2.OutOfMemoryException;
import com.aspose.tasks.private_.imaging2.ColorSetting;
import com.aspose.tasks.private_.imaging2.Dimension2;
import com.aspose.tasks.private_.imaging2.ImageData2;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.imaging2.StreamChunkReader;
import com.aspose.tasks.private_.imaging2.TileProcessor;
import com.aspose.tasks.private_.palette.ArrayUtils;
import com.aspose.tasks.private_.codec.FrameComposer;
import com.aspose.tasks.private_.codec.FrameReleaser;
import com.aspose.tasks.private_.streams.SeekableStream;
import com.aspose.tasks.private_.tiff.LookupTables;
import com.aspose.tasks.private_.tiff.StripReader;
import com.aspose.tasks.private_.tiff2.TiffTagSet;

import java.awt.Color;

public class RowStripDecoder extends StripReader {
	private static int maxPixels;
	private final ColorSetting options;

	public RowStripDecoder(TiffTagSet tagSet, int width, int height, ColorSetting options) {
		super(tagSet, width, height);
		this.options = options;
	}

	@Override
	public void read(SeekableStream stream, Rectangle2 rect, FrameComposer composer) {
		RowStripDecoder.RowStripTask rowStripTask = new RowStripDecoder.RowStripTask(this, stream, composer,
				rect.cloneRect());
		TileProcessor.processRectangle(rect.cloneRect(), rowStripTask);
	}

	static class RowStripTask implements FrameReleaser {
		private final SeekableStream stream;
		private final long[] stripOffsets;
		private final FrameComposer output;
		private final StripRowIndex offsetIndex;
		private final int bytesPerRow;
		private final LineDecoder lineDecoder;
		private final ColorSetting fillOptions;
		private final int bitsPerSample;
		private final int regionWidth;
		private final int regionX;
		private final int lastByteIndex;
		/**
		 * White, unless fill options with a non-zero value supply their default colour.
		 */
		private int fillColor;
		/**
		 * Start row of the previous rectangle; a match means the decoder may still hold pixels for
		 * it.
		 */
		private int lastRow;
		/**
		 * Rows below this index lie in a failed strip and receive fillColor.
		 */
		private int fallbackEnd;

		public RowStripTask(RowStripDecoder owner, SeekableStream stream, FrameComposer output,
				Rectangle2 bounds) {
			this.fillColor = Color.WHITE.getRGB();
			this.regionX = bounds.getLeft();
			this.regionWidth = bounds.getRight();
			this.output = output;
			this.stream = stream;
			this.stripOffsets = owner.getTagSet().getStripOffsets();
			this.offsetIndex = new StripRowIndex(owner.getImageHeight(), this.stripOffsets.length,
					owner.getRowsPerStrip());
			int[][] tables = LookupTables.create(owner.getTagSet());
			this.lineDecoder = owner.createLineDecoder(owner.getTagSet(), tables, bounds.cloneRect());
			this.bitsPerSample = owner.getTagSet().getBitsPerPixel();
			this.bytesPerRow = (this.bitsPerSample * owner.getImageWidth() + 7) / 8;
			this.fillOptions = owner.options;
			// Index of the last byte of a row: 24 bits per pixel at width 10 gives (240 - 1) / 8 =
			// 29.
			this.lastByteIndex = (this.bitsPerSample * owner.getImageWidth() - 1) / 8;
			if (this.fillOptions != null && this.fillOptions.getValue() != 0) {
				this.fillColor = this.fillOptions.getDefaultColor();
			}

		}

		@Override
		public void release(Rectangle2 rect) {
			int rowWidth = rect.getWidth();
			int startX = rect.getLeft();
			int height = rect.getHeight();
			int rectWidth = rect.getRight();
			int startRow = rect.getTop();
			int endY = rect.getBottom();
			int total = rowWidth * height;
			if (RowStripDecoder.maxPixels > 0 && total > RowStripDecoder.maxPixels) {
				throw new OutOfMemoryException();
			} else {
				int pos = 0;
				int[] pixels = ArrayUtils.createIntArray(total);
				// Pixels left over from the previous rectangle on the same rows are written first.
				if (this.lastRow == startRow) {
					int[] posRef = new int[]{pos};
					this.lineDecoder.flushPixels(pixels, posRef);
					pos = posRef[0];
				}

				if (pos < total) {
					// Byte span needed per row: 24 bits per pixel, startX 4, pos 0 and right edge
					// 10 give bytes 12 to 29, 18 per line.
					int firstByte = this.bitsPerSample * (startX + pos) / 8;
					int lastByte = (this.bitsPerSample * rectWidth - 1) / 8;
					int bytesPerLine = lastByte - firstByte + 1;
					int strip = 0;
					// Row 0 is always in strip 0, so the lookup runs only for later rows.
					if (startRow > 0) {
						strip = this.offsetIndex.stripForRow(startRow);
					}

					for (int row = startRow; pos < total && row < endY;) {
						// The strip advances at a strip boundary.
						if (row == this.offsetIndex.firstRowOfStrip(strip + 1)) {
							++strip;
						}

						// After the fill, row is taken again from pos, since the fill may cover
						// several rows.
						if (row < this.fallbackEnd) {
							int[] posRef = new int[]{pos};
							this.fillRun(pixels, startRow, rowWidth, posRef);
							pos = posRef[0];
							row = pos / rowWidth + startRow;
						} else {
							// The decoder is moved only for rectangles that start at the region's
							// left edge.
							if (startX == this.regionX) {
								this.lineDecoder.moveTo(startX, row);
							}

							// Strip offsets are read as unsigned 32-bit values, then the row's
							// place in the strip and the first needed byte are added.
							long offset = (this.stripOffsets[strip] & 0xFFFFFFFFL)
									+ (row - this.offsetIndex.firstRowOfStrip(strip)) * this.bytesPerRow
									+ firstByte;
							// whole rows can be read for the rest of the strip at once
							int rowCount = 1;
							// Only when each row is read whole do bytes of consecutive rows sit
							// together, so the rest of the strip can be read in one pass.
							if (firstByte == 0 && lastByte == this.lastByteIndex) {
								rowCount = MathHelper.minInt(this.offsetIndex.firstRowOfStrip(strip + 1) - row, endY - row);
							}

							// Pixel index the decoder must reach once these rows are fully
							// decoded.
							long targetPos = (row + rowCount - startRow) * rowWidth;
							StreamChunkReader streamChunkReader = new StreamChunkReader(this.stream.getBaseStream(),
									offset, rowCount * bytesPerLine);

							while (true) {
								ImageData2 nextChunk = streamChunkReader.readNext().getResult();
								// A non-zero chunk length marks a read failure, and the chunk's
								// name carries the details.
								if (nextChunk.length != 0) {
									if (this.fillOptions == null || this.fillOptions.getValue() == 0) {
										throw new InvalidOperationException2(StringHelper.concatStrings(
												new String[]{
														"TiffImageException: Failed to decode the image strip ",
														IntParser.format(strip),
														". Details: ", nextChunk.name}));
									}

									// the rest of the failed strip gets the fill colour
									this.fallbackEnd = this.offsetIndex.firstRowOfStrip(strip + 1);
									int[] posRef = new int[]{pos};
									this.fillRun(pixels, startRow, rowWidth, posRef);
									pos = posRef[0];
								} else {
									int[] posRef = new int[]{pos};
									this.lineDecoder.decodeBytes(nextChunk.data, nextChunk.offset, pixels, posRef);
									pos = posRef[0];
									// Chunks keep coming until the target index is reached.
									if (pos < targetPos) {
										continue;
									}
								}

								// Reached after a fill or after the rows are fully decoded; the
								// outer loop then moves past them.
								row += rowCount;
								break;
							}
						}
					}
				}

				// Recorded so the next rectangle knows whether to flush pending pixels first.
				this.lastRow = startRow;
				this.output.compose(rect.cloneRect(), pixels, rect.getLocation().toDimension(),
						new Dimension2(rect.getRight(), rect.getBottom()));
			}
		}

		/**
		 * Fills from the current position up to the failed strip's end, capped by the array:
		 * fallbackEnd 16, startRow 10, rowWidth 50 give 300; at pos 120 with 500 pixels, 180 are
		 * filled.
		 */
		private void fillRun(int[] pixels, int startRow, int rowWidth, int[] posRef) {
			int count = rowWidth * (this.fallbackEnd - startRow);
			int fillCount = MathHelper.minInt(pixels.length - posRef[0], count - posRef[0]);

			for (int j = 0; j < fillCount; j++) {
				pixels[posRef[0]++] = this.fillColor;
			}
		}
	}
}
