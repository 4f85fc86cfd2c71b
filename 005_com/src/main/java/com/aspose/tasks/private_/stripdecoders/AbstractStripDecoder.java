/*
 * Decodes compressed TIFF strips into ARGB pixel arrays for a requested rectangle and leaves the
 * byte decompression to subclasses through initDecoder and unpackStrip. read gives TileProcessor a
 * StripDecodeTask, and its release receives the rectangles to fill. It walks each rectangle row by
 * row. When the current strip's bytes are used up, it calls initDecoder and builds a fresh line
 * decoder. It then pulls decompressed bytes through unpackStrip and decodes them into pixels.
 * Decoder, strip length and restart row live in the task, so a strip begun for one rectangle
 * carries on into the next.
 */
package com.aspose.tasks.private_.stripdecoders;

import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decoding.LineDecoder;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.errors2.OutOfMemoryException;
import com.aspose.tasks.private_.imaging2.ColorSetting;
import com.aspose.tasks.private_.imaging2.Dimension2;
import com.aspose.tasks.private_.imaging2.MemoryUtil;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.imaging2.Settings;
import com.aspose.tasks.private_.imaging2.TileProcessor;
import com.aspose.tasks.private_.palette.ArrayUtils;
import com.aspose.tasks.private_.codec.FrameComposer;
import com.aspose.tasks.private_.codec.FrameReleaser;
import com.aspose.tasks.private_.streams.SeekableStream;
import com.aspose.tasks.private_.strips.StripDataReader;
import com.aspose.tasks.private_.tiff.LookupTables;
import com.aspose.tasks.private_.tiff.StripReader;
import com.aspose.tasks.private_.tiff2.TiffTagSet;

abstract class AbstractStripDecoder extends StripReader {
	/**
	 * Pixel limit for one released rectangle; the check applies only while it is positive.
	 */
	private static int maxPixels;
	private final ColorSetting options;
	private int bitsPerSample;
	private int samplesPerPixel;
	private int planarConfig;
	private int predictor;

	public AbstractStripDecoder(TiffTagSet tagSet, int width, int height, ColorSetting options) {
		super(tagSet, width, height);
		this.options = options;
	}

	public void setBitsPerSample(int bitsPerSample) {
		this.bitsPerSample = bitsPerSample;
	}

	public void setSamplesPerPixel(int samplesPerPixel) {
		this.samplesPerPixel = samplesPerPixel;
	}

	public void setPlanarConfig(int planarConfig) {
		this.planarConfig = planarConfig;
	}

	public void setPredictor(int predictor) {
		this.predictor = predictor;
	}

	/**
	 * One task is built per read call, so the strip state it keeps spans only the rectangles of
	 * this call.
	 */
	@Override
	public void read(SeekableStream stream, Rectangle2 rect, FrameComposer composer) {
		AbstractStripDecoder.StripDecodeTask stripDecodeTask = new AbstractStripDecoder.StripDecodeTask(this, stream,
				composer, rect.cloneRect());
		TileProcessor.processRectangle(rect.cloneRect(), stripDecodeTask);
	}

	/**
	 * Called before each new line decoder is created, so the subclass can bind its unpacker to the
	 * strip reader for the strip about to be decoded.
	 */
	protected abstract void initDecoder(StripDataReader stripReader);

	/**
	 * Fills buffer with decompressed bytes. The returned Settings gives the byte count in count; a
	 * false flag marks a corrupt strip, with the error text in label.
	 */
	protected abstract Settings unpackStrip(byte[] buffer, int maxBytes);

	/**
	 * Holds the decoding position between release calls: the current line decoder, its strip's
	 * byte length, and where filled rows end.
	 */
	private static class StripDecodeTask implements FrameReleaser {
		private final AbstractStripDecoder owner;
		private final FrameComposer output;
		private final StripDataReader stripReader;
		/**
		 * Holds rows per strip; it sizes the unpack buffer and caps each strip's byte length.
		 */
		private final int pixelStride;
		private final Rectangle2 tileBounds = new Rectangle2();
		private final int bytesPerRow;
		private final int[][] lookupTables;
		private final ColorSetting fillOptions;
		/**
		 * Rows below this index are filled, not decoded, because their strip failed; it is 0 until
		 * a failure occurs.
		 */
		private int restartRow;
		private LineDecoder currentDecoder;
		/**
		 * Byte length of the current strip, compared with the decoder's byte position to detect
		 * the strip's end.
		 */
		private int currentEnd;
		/**
		 * Set after a failure or fill so the next decoded row starts a new strip decoder.
		 */
		private boolean needsReset;

		public StripDecodeTask(AbstractStripDecoder owner, SeekableStream stream,
				FrameComposer output, Rectangle2 bounds) {
			bounds.copyTo(this.tileBounds);
			this.output = output;
			this.owner = owner;
			long[] stripOffsets = this.owner.getTagSet().getStripOffsets();
			this.pixelStride = this.owner.getRowsPerStrip();
			int bitsPerPixel = this.owner.getTagSet().getBitsPerPixel();
			// Rounds row bits up to whole bytes: 3 bits per pixel at width 10 is 30 bits, so (30 +
			// 7) / 8 = 4 bytes.
			this.bytesPerRow = (bitsPerPixel * this.owner.getImageWidth() + 7) / 8;
			this.stripReader = new StripDataReader(stream.getBaseStream(), this.owner.getTagSet(),
					this.owner.getImageHeight(), stripOffsets.length, this.pixelStride);
			this.lookupTables = LookupTables.create(this.owner.getTagSet());
			this.fillOptions = this.owner.options;
		}

		@Override
		public void release(Rectangle2 rect) {
			int total = rect.getWidth() * rect.getHeight();
			// Throws before allocation when a positive limit is exceeded.
			if (AbstractStripDecoder.maxPixels > 0 && total > AbstractStripDecoder.maxPixels) {
				throw new OutOfMemoryException();
			} else {
				int[] pixels = ArrayUtils.createIntArray(total);
				int pos = 0;
				// The buffer holds one full strip of rows, so a single unpack never needs more
				// than this.
				byte[] buffer = MemoryUtil.allocateBytes(this.bytesPerRow * this.pixelStride);

				try {
					while (pos < total) {
						int decodedBytes = 0;
						// Maps the flat index to an image row: width 100, top 20, pos 250 gives
						// row 22.
						int row = pos / rect.getWidth() + rect.getTop();
						if (row < this.restartRow) {
							// rows of a strip that failed to decode get the fill colour
							if (this.currentDecoder != null) {
								int[] posRef = new int[]{pos};
								// Pixels already decoded but not yet written are flushed before
								// filling, so the rectangle keeps them.
								this.currentDecoder.flushPixels(pixels, posRef);
								pos = posRef[0];
								if (pos == total) {
									continue;
								}
							}

							int fillColor = this.fillOptions.getDefaultColor();
							// Fills up to the failed strip's end row, but not past the rectangle:
							// strip end 16, top 10, width 100, pos 250 gives 350 pixels, unless
							// fewer remain in total.
							int fillCount = MathHelper.minInt(
									(this.stripReader.getStripEndRow(row) - rect.getTop()) * rect.getWidth() - pos,
									total - pos);

							for (int index = 0; index < fillCount; ++index) {
								pixels[pos++] = fillColor;
							}

							this.needsReset = true;
						} else {
							boolean pending = false;
							if (this.currentDecoder != null) {
								decodedBytes = this.currentDecoder.getBytePosition();
								pending = this.currentDecoder.hasPendingPixels();
							}

							// A new decoder starts when a reset was asked for, or when the strip's
							// bytes are all consumed and nothing is pending.
							if (this.needsReset || decodedBytes == this.currentEnd && !pending) {
								int startRow = this.stripReader.getStripStartRow(row);
								this.owner.initDecoder(this.stripReader);
								this.currentDecoder = this.owner.createLineDecoder(this.owner.getTagSet(),
										this.lookupTables, this.tileBounds.cloneRect());
								// The last strip may be short: image height 100, start row 96 and
								// 8 rows per strip give 4 rows times bytesPerRow.
								this.currentEnd = MathHelper
										.minInt(this.owner.getImageHeight() - startRow, this.pixelStride)
										* this.bytesPerRow;
								this.currentDecoder.setStartRow(startRow);
								this.needsReset = false;
							}

							int[] posRef = new int[]{pos};
							this.currentDecoder.flushPixels(pixels, posRef);
							pos = posRef[0];
							if (pos < total) {
								// Reads at most a buffer's worth and never past the strip end:
								// position 1000, buffer 512, end 1200 gives 200 bytes.
								int bytesToRead = MathHelper.minInt(
										this.currentDecoder.getBytePosition() + buffer.length, this.currentEnd)
										- this.currentDecoder.getBytePosition();
								// Bytes unpacked before a failure are still decoded below, so
								// pixels that decoded stay in the array.
								Settings result = this.owner.unpackStrip(buffer, bytesToRead).copy();
								int unpacked = result.count;
								posRef[0] = pos;
								this.currentDecoder.decodeBytes(buffer, unpacked, pixels, posRef);
								pos = posRef[0];
								if (!result.flag) {
									// Without fill options, or with a zero value, a corrupt strip
									// stops the whole read.
									if (this.fillOptions == null || this.fillOptions.getValue() == 0) {
										throw new InvalidOperationException2(StringHelper.concatStrings(
												new String[]{"TiffImageException: The strip ",
														IntParser.format(
																this.stripReader.getCurrentStrip()),
														" has corrupt data and cannot be decoded. Error: ",
														result.label}));
									}

									// Otherwise the rest of the strip is skipped to its end row
									// and filled on later loop turns.
									this.restartRow = this.stripReader.getStripEndRow(row);
									this.needsReset = true;
								}
							}
						}
					}

					// The rectangle's pixels go to the composer only after every position is
					// decoded or filled.
					this.output.compose(rect.cloneRect(), pixels, rect.getLocation().toDimension(),
							new Dimension2(rect.getRight(), rect.getBottom()));
				} catch (OutOfMemoryError error) {
					throw new OutOfMemoryException("FrameworkException: Fatal error", error);
				}
			}
		}
	}
}
