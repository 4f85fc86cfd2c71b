/*
 * Decodes a region of the source in bands of block rows and hands each band, with its component
 * planes interleaved and optionally color-converted, to a frame encoder. release clips the region,
 * allocates one byte plane per component and drives decodeRegion. The decoder reports rows through
 * two listeners: onBatchReady copies each block row into the planes and grows the dirty rectangle,
 * and onFrameDone flushes a full band through processPlanes and convertAndEmit. The planes, band
 * size and row counters are shared by release and these callbacks, so they only hold meaning while
 * release runs. Running out of memory shrinks the step or the band and retries.
 */
package com.aspose.tasks.private_.jpeg;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.imaging2.ColorModel2;
import com.aspose.tasks.private_.imaging2.Dimension2;
import com.aspose.tasks.private_.imaging2.IccProfiles;
import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.imaging2.SubStream;
import com.aspose.tasks.private_.colorconvert.ColorConverter;
import com.aspose.tasks.private_.colorconvert.RgbConverter;
import com.aspose.tasks.private_.colorconvert.BitDepthConverter;
import com.aspose.tasks.private_.colorconvert.ConverterFactory;
import com.aspose.tasks.private_.jpegutil.BlockSize;
import com.aspose.tasks.private_.jpegutil.MathUtil;
import com.aspose.tasks.private_.errors.FormatError;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.codec.FrameEncoder;
import com.aspose.tasks.private_.codec.FrameReleaser;
import com.aspose.tasks.private_.decimal.Callback;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.jpeg2.ProgressiveDecoder;

/**
 * Pushes frames produced by a ProgressiveDecoder into a FrameEncoder.
 */
class FrameWriter implements FrameReleaser
{
	private final ProgressiveDecoder source;
	private final FrameEncoder sink;
	private final JpegImage options;
	private final ColorModel2 colorModel;
	/**
	 * True only when a model was passed in and its pixel format code differs from the decoder's
	 * pixel sink; convertAndEmit then converts before encoding.
	 */
	private final boolean needsConversion;
	/**
	 * 1-based position of the latest block row within the region, recomputed by both callbacks
	 * from the decoder's row number.
	 */
	private int frameIndex = 0;
	/**
	 * One buffer per component, each batchRows block rows deep; release reallocates them and the
	 * resampler may replace the array in onFrameDone.
	 */
	private byte[][] planes = new byte[BlockSize.MAX_COMPONENTS][];

	/**
	 * Block rows held per band; starts at the region's whole row count and is halved after each
	 * allocation failure.
	 */
	private int batchRows = 1;
	private int lastBatch = 0;
	/**
	 * Decoder row number of the region's first block row; the callbacks subtract it to get
	 * frameIndex.
	 */
	private int firstIndex = 0;
	/**
	 * Number of block rows the clipped region spans; the last band is flushed when frameIndex
	 * reaches it even if the band is not full.
	 */
	private int rowCount = 0;
	/**
	 * Pixel rectangle covered by the current band, rebuilt at the first row of each band and
	 * extended by later rows.
	 */
	private Rectangle2 dirtyRegion = new Rectangle2();

	/**
	 * Initializes a new instance of this class.
	 * 
	 * @param source A frame source.
	 * @param sink A frame sink.
	 * @param model A color model.
	 * @param options A codec context.
	 */
	public FrameWriter(ProgressiveDecoder source, FrameEncoder sink, ColorModel2 model, JpegImage options)
	{
		this.source = source;
		this.sink = sink;
		this.options = options;
		// A null model makes the decoder's own pixel sink the target model, so needsConversion
		// stays false.
		ColorModel2 resolved = model;

		if (resolved == null)
		{
			resolved = this.source.getPixelSink();
		}

		this.colorModel = resolved;
		this.needsConversion = model != null
				&& this.source.getPixelSink().getPixelFormat().getCode() != model.getPixelFormat().getCode();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release(final Rectangle2 region)
	{
		this.source.getState().getScanState().reset();

		try
		{
			Rectangle2 copy = new Rectangle2(region.getX(), region.getY(), region.getWidth(), region.getHeight());
			this.source.decodeScans(this.source.getState().getScanState(), copy.getBuffer(), -1, -1, -1, false);
			this.source.resetScanLayout();
			// The region is clipped in place to the scaled image bounds, so the row counts below
			// never run past the image.
			Rectangle2.clip(
					new Rectangle2(0, 0,
							ArrayConverter.scale(this.source.getState().getFrameInfo().getWidth(), 8),
							ArrayConverter.scale(this.source.getState().getFrameInfo().getHeight(), 8)),
					region.getBuffer()).copyTo(region);
			// Block rows are 8 * bytesPerSample pixels tall; with bytesPerSample 1 and a bounds
			// length of 20, firstRow is 20 / 8 = 2.
			int firstRow = region.getBounds().getLength()
					/ (this.source.getState().getFrameInfo().getBytesPerSample() * 8);
			// Number of block rows in the whole image, rounded up: a scaled height of 100 with
			// block height 8 gives 13, and lastBatch - 1 is passed on as the last row index.
			this.lastBatch = MathUtil.ceilDiv(
					ArrayConverter.scale(this.source.getState().getFrameInfo().getHeight(), 8),
					this.source.getState().getFrameInfo().getBytesPerSample() * 8);
			// Rows the region spans from firstRow; a bottom of 20 with block height 8 gives
			// ceilDiv 3, minus firstRow 2 leaves 1.
			rowCount = MathUtil.ceilDiv(region.getBottom(),
					this.source.getState().getFrameInfo().getBytesPerSample() * 8) - firstRow;
			int allocated = 0;
			// The first attempt buffers the entire region as one band.
			this.batchRows = rowCount;
			// Plane width is padded up to a whole number of 8 * maxSamplingFactor columns,
			// matching the stride used in convertAndEmit.
			int frameWidth = MathUtil.roundUp(
					ArrayConverter.scale(this.source.getState().getFrameInfo().getWidth(), 8),
					8 * this.source.getState().getFrameInfo().getMaxSamplingFactor());
			int blockSize = 8 * this.source.getState().getFrameInfo().getBytesPerSample();

			// Outer retry loop: each pass allocates planes for the current batchRows and decodes
			// the full region; it ends only when a pass completes.
			while (allocated == 0)
			{
				this.frameIndex = 0;

				try
				{
					for (int i = 0; i < this.source.getState().getFrameInfo().getComponents().length; i++)
					{
						// Each plane holds batchRows block rows of frameWidth * blockSize bytes.
						this.planes[i] = new byte[this.batchRows * frameWidth * blockSize];
					}

					int rowsLeft = rowCount;
					int step;

					// largest step not above the row count that divides the batch size evenly
					for (step = rowsLeft; this.batchRows % step != 0; step--)
					{
					}

					this.firstIndex = firstRow;
					int startRow = firstRow;
					// endRow is inclusive: with startRow 2, step 3 and rowsLeft 5 the first call
					// decodes rows 2 to 4.
					int endRow = rowsLeft > step ? startRow + step - 1 : startRow + rowsLeft - 1;
					boolean finished = false;
					// The callbacks are kept in variables so the same instances can be removed in
					// the finally block.
					Callback<ProgressiveDecoder.DataEvent> dataReady = new Callback<ProgressiveDecoder.DataEvent>()
					{
						@Override
						public void invoke(Object sender, ProgressiveDecoder.DataEvent e)
						{
							onBatchReady(sender, e);
						}
					};
					Callback<ProgressiveDecoder.RangeEvent> frameDone = new Callback<ProgressiveDecoder.RangeEvent>()
					{
						@Override
						public void invoke(Object sender, ProgressiveDecoder.RangeEvent e)
						{
							onFrameDone(sender, e);
						}
					};

					while (!finished)
					{
						try
						{
							// Listeners are added per attempt and removed in finally, so a retry
							// never registers a second copy and none stay attached when release
							// returns or throws.
							this.source.dataListeners.addListener(dataReady);
							this.source.rangeListeners.addListener(frameDone);

							do
							{
								this.source.decodeRegion(startRow, endRow, this.lastBatch - 1, region.getBuffer());
								// Continuing the example, rowsLeft drops from 5 to 2, the next
								// range is rows 5 to 6, and the loop stops once rowsLeft is 0.
								rowsLeft -= rowsLeft > step ? step : rowsLeft;
								startRow = endRow + 1;
								endRow = rowsLeft > step ? startRow + step - 1 : startRow + rowsLeft - 1;
							}
							while (rowsLeft != 0);

							finished = true;
						}
						catch (java.lang.OutOfMemoryError er)
						{
							// With step already 1 the error goes to the outer catch, which halves
							// batchRows instead.
							if (step == 1)
							{
								throw er;
							}

							// retry the whole range with a smaller step
							rowsLeft = rowCount;
							// Decrementing first makes the next divisor strictly smaller; rows
							// decoded before the failure are decoded again from firstRow.
							step--;

							for (step = MathHelper.maxInt(1, step); this.batchRows % step != 0; step--)
							{
							}

							startRow = firstRow;
							endRow = rowsLeft > step ? startRow + step - 1 : startRow + rowsLeft - 1;
						}
						finally
						{
							this.source.dataListeners.removeListener(dataReady);
							this.source.rangeListeners.removeListener(frameDone);
						}
					}

					allocated = 1;
				}
				catch (java.lang.OutOfMemoryError ex)
				{
					// A one-row band that still cannot be allocated ends the retries; the error is
					// wrapped in FormatError below.
					if (this.batchRows == 1)
					{
						throw ex;
					}

					// Halving, e.g. 10 rows to 5, lets the step search pick a step of 5 on the
					// next pass.
					this.batchRows >>= 1;

					// Dropping the old planes lets them be collected before the smaller ones are
					// allocated.
					for (int i = 0; i < this.source.getState().getFrameInfo().getComponents().length; i++)
					{
						this.planes[i] = null;
					}
				}
			}
		}
		catch (java.lang.OutOfMemoryError ex)
		{
			throw new FormatError("Cannot allocate image in memory. Image size exceeds memory size", ex);
		}
	}

	/**
	 * Called for each decoded block row: copies each component's data into its slot in the band
	 * planes and tracks the pixel area covered.
	 */
	private void onBatchReady(Object sender, ProgressiveDecoder.DataEvent e)
	{
		// E.g. firstIndex 3 and row 5 give frameIndex 3.
		this.frameIndex = e.getRowIndex() - this.firstIndex + 1;

		if (e.getBlocks() == null)
		{
			throw new ArgumentNullException2("e.ImageData");
		}

		if (e.getBlocks().length == 0)
		{
			return;
		}

		int numComponents = 0;

		// Only non-null entries are counted, and the loop below copies the first numComponents
		// entries.
		for (byte[] bcomp : e.getBlocks())
		{
			if (bcomp != null)
			{
				numComponents++;
			}
		}

		int widthInBlocks = e.getBlocks()[0].length;
		int mod = (this.frameIndex % this.batchRows);

		for (int k = 0; k < numComponents; k++)
		{
			ComponentInfo comp = this.source.getState().getFrameInfo().getComponents()[k];
			// Slot within the band is (frameIndex - 1) % batchRows: with batchRows 4, frameIndex 6
			// lands in slot 1; the masked AC table id is used as an unsigned byte multiplier of
			// the row length.
			int offset = (this.batchRows == 1 ? 0 : (this.frameIndex - 1) % this.batchRows) * widthInBlocks
					* (comp.getAcTableId() & 0xFF) / this.source.getState().getFrameInfo().getBytesPerSample();
			int rowLength = widthInBlocks * (comp.getAcTableId() & 0xFF)
					/ this.source.getState().getFrameInfo().getBytesPerSample();
			BufferCopier.copy(e.getBlocks()[k], 0, this.planes[k], offset, rowLength);
		}

		// mod is 1 on the first row of each band (frameIndex 1, 5, 9 for batchRows 4); those rows
		// and every row of one-row bands start a new dirty rectangle, others only extend its
		// height.
		if (mod != 1 && this.batchRows != 1)
		{
			if (this.dirtyRegion.getBottom() < e.getFrame().getBottom())
			{
				this.dirtyRegion.setHeight(this.dirtyRegion.getHeight() + e.getFrame().getHeight());
			}
		}
		else
		{
			this.dirtyRegion = new Rectangle2(e.getFrame().getX(), e.getFrame().getY(), e.getFrame().getWidth(),
					e.getFrame().getHeight());
		}
	}

	/**
	 * Called when a range finishes; flushes the band once it is full or the region's last row has
	 * arrived.
	 */
	private void onFrameDone(Object sender, ProgressiveDecoder.RangeEvent e)
	{
		this.frameIndex = e.getEnd() - this.firstIndex + 1;

		// With rowCount 10 and batchRows 4, bands are flushed at frameIndex 4, 8 and 10.
		if (this.frameIndex % this.batchRows == 0 || this.frameIndex == this.rowCount)
		{
			// The one-element wrapper lets the resampler and converter replace the plane array;
			// the field is read back after each call.
			byte[][][] resultPlanes = {this.planes};
			this.processPlanes(resultPlanes);
			this.planes = resultPlanes[0];
			resultPlanes[0] = this.planes;
			this.convertAndEmit(resultPlanes, this.dirtyRegion.getBuffer());
			this.planes = resultPlanes[0];
		}
	}

	/**
	 * Lets each component's resampler process the wrapped planes before they are interleaved.
	 */
	private void processPlanes(final byte[][][] planes)
	{
		for (ComponentInfo componentInfo : this.source.getState().getFrameInfo().getComponents())
		{
			this.source.getResampler().forComponent(componentInfo).process(planes);
		}
	}

	/**
	 * Interleaves the band planes into ncomps bytes per pixel for the dirty rectangle, converts
	 * the pixel format when needed, and passes the result to the encoder.
	 */
	private void convertAndEmit(final byte[][][] planes, final Rectangle2 region)
	{
		int imageWidth = ArrayConverter.scale(this.source.getState().getFrameInfo().getWidth(), 8);
		int frameWidth = MathUtil.roundUp(ArrayConverter.scale(this.source.getState().getFrameInfo().getWidth(), 8),
				8 * this.source.getState().getFrameInfo().getMaxSamplingFactor());
		int ncomps = this.source.getState().getFrameInfo().getComponents().length;
		// One byte per component per pixel of the region.
		byte[] data = new byte[region.getWidth() * region.getHeight() * ncomps];

		// interleave the component planes; rows are counted from the start of the batch
		for (int j = 0, bj = 0, h = region.getBottom() - region.getTop(); j < h; j++)
		{
			for (int i = region.getLeft(), w = region.getRight(); i < w; i++)
			{
				// Each output pixel takes the same index from every plane, so planes must share
				// the frameWidth stride.
				for (int k = 0, index = j * frameWidth + i; k < ncomps; k++)
				{
					data[bj++] = planes[0][k][index];
				}
			}
		}

		if (this.needsConversion)
		{
			PixelFormat sourceFormat = this.source.getPixelSink().getPixelFormat();

			// For source format code 5 the data goes through two steps: RgbConverter into a CMYK
			// buffer, then ColorConverter from CMYK to 24-bit BGR using two profile streams.
			if (this.source.getPixelSink().getPixelFormat().getCode() == 5)
			{
				for (int i = 0; i < data.length; i++)
				{
					// Every byte is inverted as 255 - value before conversion.
					data[i] = (byte) (255 - (data[i] & 255));
				}

				byte[] dest = new byte[data.length];
				RgbConverter converter = new RgbConverter(region.getWidth(), region.getHeight(),
						region.getWidth() * PixelFormat.createYcck().getChannelCount(),
						this.source.getPixelSink().getPixelFormat(), region.getBuffer(),
						PixelFormat.createCmyk(), region.getWidth() * PixelFormat.createCmyk().getChannelCount());
				converter.convert(region.getBuffer(), data, 0, dest, 0);

				// Output keeps 3 of every 4 bytes, e.g. 400 input bytes give 300.
				byte[] final_ = new byte[(data.length / 4) * 3];

				// The options' preview and thumbnail streams serve as profiles only while the
				// options are not complete; otherwise the built-in SWOP and default profiles are
				// used.
				Stream ps = this.options.getPreview() != null && !this.options.isComplete()
						? this.options.getPreview().openStream() : IccProfiles.createSwopProfile().openStream();
				Stream ts = this.options.getThumbnail() != null && !this.options.isComplete()
						? this.options.getThumbnail().openStream() : IccProfiles.createDefaultProfile().openStream();

				ColorConverter ccv = new ColorConverter(region.getWidth(), region.getHeight(),
						region.getWidth() * PixelFormat.createCmyk().getChannelCount(),
						PixelFormat.createCmyk(), region.getBuffer(),
						PixelFormat.createRgb24BppBgr(),
						region.getWidth() * PixelFormat.createRgb24BppBgr().getChannelCount(), new SubStream(ps),
						new SubStream(ts));
				ccv.convert(region.getBuffer(), dest, 0, final_, 0);
				sourceFormat = PixelFormat.createRgb24Bpp();
				data = final_;
			}
			else if (this.source.getPixelSink().getPixelFormat().getCode() == 4)
			{
				for (int i = 0; i < data.length; i++)
				{
					data[i] = (byte) (255 - (data[i] & 255));
				}

				Stream thumbnailStream;
				Stream previewStream;

				if (this.options.getPreview() != null && !this.options.isComplete())
				{
					previewStream = this.options.getPreview().openStream();
				}
				else
				{
					previewStream = IccProfiles.createSwopProfile().openStream();
				}

				if (this.options.getThumbnail() != null && !this.options.isComplete())
				{
					thumbnailStream = this.options.getThumbnail().openStream();
				}
				else
				{
					thumbnailStream = IccProfiles.createDefaultProfile().openStream();
				}

				byte[] dest2;
				dest2 = new byte[(data.length / 4) * 3];
				ColorConverter ccv = new ColorConverter(region.getWidth(), region.getHeight(),
						region.getWidth() * PixelFormat.createCmyk().getChannelCount(),
						this.source.getPixelSink().getPixelFormat(), region.getBuffer(),
						PixelFormat.createRgb24BppBgr(),
						region.getWidth() * PixelFormat.createRgb24BppBgr().getChannelCount(), new SubStream(previewStream),
						new SubStream(thumbnailStream));
				ccv.convert(region.getBuffer(), data, 0, dest2, 0);
				sourceFormat = PixelFormat.createRgb24Bpp();
				data = dest2;
			}

			// After either branch, a bit-depth converter maps sourceFormat to the target model's
			// format, using the model's palette; the source stride comes from the scaled transform
			// value divided by 8.
			BitDepthConverter converter = ConverterFactory.createConverter(region.getWidth(), region.getHeight(),
					ArrayConverter.scale(this.source.getState().getFrameInfo().getTransform(), 6) / 8
							* sourceFormat.getChannelCount() * region.getWidth(),
					null, sourceFormat, region.getBuffer(), this.colorModel.getPalette(),
					this.colorModel.getPixelFormat(),
					this.colorModel.getPixelFormat().getChannelCount() * region.getWidth(), 0, null, null, 0);
			// Output size scales with the channel ratio: 300 bytes of 3-channel data become 400
			// bytes for a 4-channel target.
			byte[] final_ = new byte[this.colorModel.getPixelFormat().getChannelCount() * data.length
					/ sourceFormat.getChannelCount()];
			converter.convert(region.getBuffer(), data, 0, final_, 0);
			// The encoder gets the region, its size and the right/bottom corner as a Dimension2.
			this.sink.encodeFrame(region.getBuffer(), final_, region.getBounds().getSize(),
					new Dimension2(region.getRight(), region.getBottom()));
		}
		else
		{
			this.sink.encodeFrame(region.getBuffer(), data, region.getBounds().getSize(),
					new Dimension2(region.getRight(), region.getBottom()));
		}
	}
}
