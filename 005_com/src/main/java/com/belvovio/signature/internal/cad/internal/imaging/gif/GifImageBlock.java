package com.belvovio.signature.internal.cad.internal.imaging.gif;

import com.belvovio.signature.internal.common.engine.cad.internal.imaging.core.gifbase.Assignment;
import com.belvovio.signature.internal.common.engine.cad.internal.imaging.core.gifbase.GifBlock;
import com.belvovio.signature.internal.common.engine.cad.internal.imaging.core.gifbase.GifStreamUtils;
import com.belvovio.signature.internal.common.engine.cad.internal.imaging.core.gifbase.ImageData;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.imagingexceptions.ImagingException;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.codecexceptions.DecodingException;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.common.engine.cad.internal.imaging.core.pixels.NodeContainer;
import com.belvovio.signature.internal.common.engine.cad.internal.imaging.core.pixels.BigDecimal2;
import com.belvovio.signature.internal.common.engine.cad.internal.imaging.core.pixels.PixelSink;
import com.belvovio.signature.internal.common.engine.cad.internal.imaging.core.pixels.ChunkSink;
import com.belvovio.signature.internal.common.engine.cad.internal.imaging.core.pixels.FrameSink;
import com.belvovio.signature.internal.common.engine.cad.internal.imaging.core.raster.BaseGraphics;
import com.belvovio.signature.internal.common.engine.cad.internal.imaging.core.raster.Border;
import com.belvovio.signature.internal.common.engine.cad.internal.imaging.core.raster.BorderSource2;
import com.belvovio.signature.internal.common.engine.cad.internal.imaging.core.raster.BreakType;
import com.belvovio.signature.internal.common.engine.cad.internal.imaging.core.raster.ByteArrays;
import com.belvovio.signature.internal.common.engine.cad.internal.imaging.core.raster.Cell2;
import com.belvovio.signature.internal.common.engine.cad.internal.imaging.core.raster.FrameRect;
import com.belvovio.signature.internal.common.engine.cad.internal.imaging.core.raster.IFormattable;
import com.belvovio.signature.internal.common.engine.cad.internal.imaging.core.raster.PaletteLookup;
import com.belvovio.signature.internal.common.engine.cad.internal.imaging.core.lzw.LzwEncoder;
import com.belvovio.signature.internal.common.engine.cad.internal.imaging.core.conversion.MathUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ByteConverter;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.common.engine.cad.internal.imaging.runtime.io.Stream;

/**
 * Represents Image Block including header and data.
 */
public final class GifImageBlock extends BorderSource2 implements GifBlock
{
	/**
	 * The LZW Minimum Code Size.
	 */
	private byte lzwMinCodeSize;
	/**
	 * The image left position in canvas pixels.
	 */
	private int left;
	/**
	 * The image top position in canvas pixels.
	 */
	private int top;
	/**
	 * The image width in pixels.
	 */
	private int width;
	/**
	 * The image height in pixels.
	 */
	private int height;
	/**
	 * The GIF packed fields.
	 */
	private byte packedFields;

	/**
	 * Initializes a new instance of the {@link GifImageBlock} class.
	 *
	 * @param left              The image left position in canvas pixels.
	 * @param top               The image top position in canvas pixels.
	 * @param width             The image width in pixels.
	 * @param height            The image height in pixels.
	 * @param colorPalette      The color palette.
	 * @param isSorted          If set to <c>true</c>, the color table was sorted.
	 * @param isInterlaced      if set to <c>true</c>, the image frame is interlaced.
	 * @param lzwMinCodeSize    The LZW Minimum Code Size.
	 */
	public GifImageBlock(int left, int top, int width, int height, NodeContainer colorPalette, boolean isSorted, boolean isInterlaced, byte lzwMinCodeSize)
	{
		this(null, left, top, width, height, colorPalette, isSorted, isInterlaced, lzwMinCodeSize);
	}

	/**
	 * Initializes a new instance of the {@link GifImageBlock} class.
	 *
	 * @param imageData         Image data that should be written to the frame.
	 * @param left              The image left position in canvas pixels.
	 * @param top               The image top position in canvas pixels.
	 * @param width             The image width in pixels.
	 * @param height            The image height in pixels.
	 * @param colorPalette      The color palette.
	 * @param isSorted          If set to <c>true</c>, the color table was sorted.
	 * @param isInterlaced      if set to <c>true</c>, the image frame is interlaced.
	 * @param lzwMinCodeSize    The LZW Minimum Code Size.
	 */
	public GifImageBlock(ImageData imageData, int left, int top, int width, int height, NodeContainer colorPalette, boolean isSorted, boolean isInterlaced, byte lzwMinCodeSize)
	{
		super(colorPalette);
		// Runs after super(colorPalette). The packed fields are derived from the same palette that
		// serves as the local color table.
		this.initialize(colorPalette, left, top, MathUtil.castToInt32(Integer.valueOf(width), 8), MathUtil.castToInt32(Integer.valueOf(height), 8), isSorted, isInterlaced, lzwMinCodeSize);

		// Image data is optional. When given, it becomes the data source and this block is
		// attached to it.
		if (imageData != null)
		{
			this.setDataSource(imageData);
			imageData.attach(this);
		}
	}

	/**
	 * Gets the width.
	 */
	@Override
	public int getWidth()
	{
		return this.width;
	}

	/**
	 * Gets the height.
	 */
	@Override
	public int getHeight()
	{
		return this.height;
	}

	/**
	 * Gets a value indicating whether the image frame is interlaced.
	 */
	public boolean isInterlaced()
	{
		this.verifyNotDisposed();
		// Bit 0x40 of the packed fields is the interlace flag, as set by computePackedFields.
		return (MathUtil.castToInt32(Byte.valueOf(this.packedFields), 6) & 0x40) != 0;
	}

	/**
	 * Gets the image left position in the canvas.
	 */
	public int getLeft()
	{
		this.verifyNotDisposed();
		return this.left;
	}

	/**
	 * Gets the image top position in the canvas.
	 */
	public int getTop()
	{
		this.verifyNotDisposed();
		return this.top;
	}

	/**
	 * Gets the graphics control block which affects this instance.
	 */
	public GraphicsControlBlock getGraphicControl()
	{
		GraphicsControlBlock gcb = null;

		// Only the block directly before this one counts. Returns null when this block is first or
		// its container is not an Assignment.
		if (MathUtil.is(this.getContainer(), Assignment.class))
		{
			// find previous graphic control extension block.
			GifBlock[] blocks = MathUtil.<Assignment>as(this.getContainer(), Assignment.class).getBlocks();
			for (int i = 0; i < blocks.length; i++)
			{
				if (blocks[i] == this)
				{
					if (i > 0)
					{
						GifBlock prevBlock = blocks[i - 1];
						if (MathUtil.is(prevBlock, GraphicsControlBlock.class))
						{
							gcb = (GraphicsControlBlock)prevBlock;
							break;
						}
					}
					// Stops after finding this block whether or not a control block preceded it.
					break;
				}
			}
		}

		return gcb;
	}

	/**
	 * Gets a value indicating whether this instance has transparent color.
	 *
	 */
	@Override
	public boolean isTransparent()
	{
		GraphicsControlBlock gcb = this.getGraphicControl();
		if (gcb == null)
		{
			return false;
		}

		return gcb.hasTransparentColor();
	}

	/**
	 * Sets a value indicating whether this instance has transparent color.
	 *
	 */
	@Override
	public void setTransparent(boolean value)
	{
		// With no control block yet, a new one is inserted at this block's index, which places it
		// directly before this block where getGraphicControl looks.
		if (this.getGraphicControl() != null)
		{
			this.getGraphicControl().setTransparentColor(value);
		}
		else if (MathUtil.is(this.getContainer(), Assignment.class))
		{
			// find previous graphic control extension block.
			GifBlock[] blocks = MathUtil.<Assignment>as(this.getContainer(), Assignment.class).getBlocks();
			for (int i = 0; i < blocks.length; i++)
			{
				if (blocks[i] == this)
				{
					// insert appropriate graphic control extension block.
					Assignment container = MathUtil.<Assignment>as(this.getContainer(), Assignment.class);
					GraphicsControlBlock gcb = new GraphicsControlBlock();
					gcb.setTransparentColor(value);
					container.insertBlock(i, gcb);
				}
			}
		}
		else
		{
			// A block outside an Assignment container has nowhere to put a control block.
			throw new ImagingException(
				"The block does not belong to any image and transparent color could not be set.");
		}
	}

	/**
	 * Gets the transparent color.
	 *
	 */
	@Override
	public int getTransparentColor()
	{
		GraphicsControlBlock gcb = this.getGraphicControl();
		if (gcb == null)
		{
			// Without a control block, 0 is returned rather than a palette color.
			return 0;
		}

		int color = 0;
		NodeContainer colorPalette = this.getEffectivePalette();
		if (colorPalette != null)
		{
			// A transparent index beyond the palette's entries leaves the result 0.
			if (MathUtil.castToInt32(Byte.valueOf(gcb.getTransparentIndex()), 6) < colorPalette.getEntriesCount())
			{
				color = colorPalette.getColor(MathUtil.castToInt32(Byte.valueOf(gcb.getTransparentIndex()), 6));
			}
		}

		return color;
	}

	/**
	 * Sets the transparent color.
	 *
	 */
	@Override
	public void setTransparentColor(int value)
	{
		GraphicsControlBlock gcb = this.getGraphicControl();
		// getEffectivePalette throws DecodingException when neither a local nor a container
		// palette exists. This happens before any control block is inserted.
		NodeContainer colorPalette = this.getEffectivePalette();
		int transparentColor = value;
		if (gcb == null)
		{
			if (MathUtil.is(this.getContainer(), Assignment.class))
			{
				// find previous graphic control extension block.
				GifBlock[] blocks = MathUtil.<Assignment>as(this.getContainer(), Assignment.class).getBlocks();
				for (int i = 0; i < blocks.length; i++)
				{
					if (blocks[i] == this)
					{
						// insert appropriate graphic control extension block.
						Assignment container = MathUtil.<Assignment>as(this.getContainer(), Assignment.class);
						GraphicsControlBlock newGcb = new GraphicsControlBlock();
						// The color is mapped to a palette index. The new block is also flagged
						// transparent.
						newGcb.setTransparentIndex(MathUtil.castToByte(Integer.valueOf(colorPalette.getColorIndex(transparentColor)), 9));
						newGcb.setTransparentColor(true);
						container.insertBlock(i, newGcb);
						// Returns here so the code below, which uses the existing gcb, is never
						// reached on this path.
						return;
					}
				}
			}
			else
			{
				throw new ImagingException(
					"The block does not belong to any image and transparent color could not be set.");
			}
		}

		if (colorPalette != null)
		{
			// For an existing control block, only the index changes. Its transparency flag is left
			// as it is.
			gcb.setTransparentIndex(MathUtil.castToByte(Integer.valueOf(colorPalette.getColorIndex(value)), 9));
		}
	}

	/**
	 * Selects the appropriate color palette.
	 *
	 * @param localPalette  The local palette.
	 * @param globalPalette The global palette.
	 *
	 * @return The appropriate color palette. Throws if both local palette and global palette are null.
	 */
	public static NodeContainer selectPalette(NodeContainer localPalette, NodeContainer globalPalette)
	{
		// A local palette always wins over the global one.
		NodeContainer colorPalette = null;

		if (localPalette != null)
		{
			colorPalette = localPalette;
		}
		else if (globalPalette != null)
		{
			colorPalette = globalPalette;
		}

		if (colorPalette == null)
		{
			throw new DecodingException(
				"Cannot work with GIF frame pixels since palette is not present neither in GIF image nor in GIF frame. " +
				"Tip: setup color palette first.");
		}


		return colorPalette;
	}

	/**
	 * Computes the packed fields of GIF image descriptor.
	 *
	 * @param colorPalette  The color palette.
	 * @param isSorted      If set to <c>true</c>, the color table was sorted.
	 * @param isInterlaced  if set to <c>true</c>, the image frame is interlaced.
	 *
	 * @return Packed fields value.
	 */
	public static byte computePackedFields(NodeContainer colorPalette, boolean isSorted, boolean isInterlaced)
	{
		byte pf = 0;
		// fill packed fields
		if (colorPalette != null)
		{
			// The extent is log2(count) - 1. For example, 256 halves seven times down to 2, giving
			// 7. A count of 2 gives 0. A count of 6 halves once to 3, which is odd, so it throws.
			if (colorPalette.getEntriesCount() == 1)
			{
				throw new ArgumentOutOfRangeException2(
					"colorPalette",
					"The color palette must contain entries count equal to the power of 2. "
					+ "Minimal entries count are 2 and maximal 256.");
			}

			// count number of color palette extent
			byte numExtent = 0;
			int entryCount = colorPalette.getEntriesCount();
			while (entryCount > 2)
			{
				if ((entryCount & 0x1) == 1)
				{
					throw new ArgumentOutOfRangeException2(
						"colorPalette",
						"The color palette must contain entries count equal to the power of 2. "
						+ "Minimal entries count are 2 and maximal 256.");
				}

				entryCount >>= 1;
				numExtent++;
			}

			// set color table extent
			pf = (byte)MathUtil.castToInt32(Byte.valueOf((byte)(MathUtil.castToInt32(Byte.valueOf(pf), 6) | MathUtil.castToInt32(Byte.valueOf(numExtent), 6))), 6);

			// set color table flag
			pf |= 0x80;
		}

		// set color table sorted flag
		if (isSorted)
		{
			pf = (byte)MathUtil.castToInt32(Byte.valueOf(pf), 6);
			// 0x20 is the sorted flag. 0x40 below is the interlace flag.
			pf |= 0x20;
		}

		// set interlaced flag
		if (isInterlaced)
		{
			pf = (byte)MathUtil.castToInt32(Byte.valueOf(pf), 6);
			pf |= 0x40;
		}

		return pf;
	}

	/**
	 * Writes GIF image descriptor to the specified stream.
	 *
	 * @param stream        The stream.
	 * @param frameRect     Rectangle that contains frame size and position.
	 * @param packedFields  GIF packed fields.
	 */
	static void writeImageDescriptor(Cell2 stream, FrameRect frameRect, byte packedFields)
	{
		// write image separator
		stream.writeByte((byte)0x2c);

		// write image left position and image top position
		stream.writeBytes(ByteConverter.shortToBytes(MathUtil.castToInt16(Integer.valueOf(frameRect.getLeft()), 9)));
		// Each position and size is written as a 16-bit value. Together with the 0x2c separator
		// and the packed byte, the descriptor totals 1 + 4×2 + 1 = 10 bytes.
		stream.writeBytes(ByteConverter.shortToBytes(MathUtil.castToInt16(Integer.valueOf(frameRect.getTop()), 9)));

		// write image width and image height
		stream.writeBytes(ByteConverter.shortToBytes(MathUtil.castToInt16(Integer.valueOf(frameRect.getWidth()), 9)));
		stream.writeBytes(ByteConverter.shortToBytes(MathUtil.castToInt16(Integer.valueOf(frameRect.getHeight()), 9)));

		// write packed fields
		stream.writeByte(packedFields);
	}

	/**
	 * Writes GIF image body to the specified stream.
	 *
	 * @param frame             The frame.
	 * @param stream            The stream.
	 * @param colorPalette      The color palette.
	 * @param lzwMinCodeSize    Minimum code size of LZW encoder.
	 * @param isInterlaced      if set to <c>true</c>, the image frame is interlaced.
	 */
	static void writeImageBody(IFormattable frame, Cell2 stream, NodeContainer colorPalette, byte lzwMinCodeSize, boolean isInterlaced)
	{
		// The palette is required because pixel colors are mapped to its indices while writing.
		if (colorPalette == null)
		{
			throw new ArgumentNullException2("palette");
		}

		// write LZW min code size
		stream.writeByte(lzwMinCodeSize);

		// write image data
		writeLzwData(frame, stream, colorPalette, lzwMinCodeSize, isInterlaced);
	}

	/**
	 * Writes content of the block to the specified stream.
	 *
	 * @param stream  The stream object where to write the content.
	 */
	@Override
	protected void writeContent(Stream stream)
	{
		// The order is fixed: descriptor, then the local table if any, then the code size and LZW
		// data.
		this.verifyNotDisposed();

		// create object to define output LZW encoded data
		Cell2 lzwStream = new Cell2(stream);
			try
			{
				// write image descriptor to the stream
				writeImageDescriptor(
					lzwStream,
					new FrameRect(
						MathUtil.castToInt32(Integer.valueOf(this.left), 8), MathUtil.castToInt32(Integer.valueOf(this.top), 8), this.width, this.height),
					
					this.packedFields);

				NodeContainer localPalette = this.getPalette();
				if (localPalette != null)
				{
					// Written only for a local palette, which agrees with the 0x80 flag computed
					// from it. Index lookup below uses the effective palette, which may be the
					// container's.
					GifStreamUtils.writePalette(lzwStream, localPalette);
				}

				// write image body to the stream
				writeImageBody(
					this,
					lzwStream,
					this.getEffectivePalette(),
					this.lzwMinCodeSize,
					this.isInterlaced());
			}
			finally

			{
				// Disposes the writer even when writing throws.
				if (lzwStream != null)  
					lzwStream.dispose();
			}
	}

	/**
	 * Sets the image width and height.
	 *
	 * @param width The image width.
	 * @param height The image height.
	 */
	@Override
	protected void setDimensions(int width, int height)
	{
		// Packed fields and position are left untouched.
		this.width = width;
		this.height = height;
	}

	/**
	 * Updates the color table.
	 *
	 * @param newPalette          The new color table.
	 * @param hasNewFormatIndex   The palette the packed fields are computed from.
	 */
	@Override
	protected void updatePalette(NodeContainer newPalette, NodeContainer hasNewFormatIndex)
	{
		// update packed fields
		this.packedFields = GifImageBlock.computePackedFields(hasNewFormatIndex,
			(MathUtil.castToInt32(Byte.valueOf(this.packedFields), 6) & 0x20) > 0,
			(MathUtil.castToInt32(Byte.valueOf(this.packedFields), 6) & 0x40) > 0);

		// call base class member function
		super.updatePalette(newPalette, hasNewFormatIndex);
	}

	/**
	 * Write image's data into LZW stream
	 * @param frame
	 * @param lzwStream
	 * @param colorPalette
	 * @param lzwMinCodeSize
	 * @param isInterlaced
	 */
	private static void writeLzwData(
		IFormattable frame,
		Cell2 lzwStream,
		NodeContainer colorPalette,
		byte lzwMinCodeSize,
		boolean isInterlaced)
	{
		// The data writer is disposed in the finally block below even if rendering throws.
		GifImageDataWriter dataWriter = new GifImageDataWriter(
			frame,
			lzwStream,
			colorPalette,
			MathUtil.castToInt32(Byte.valueOf(lzwMinCodeSize), 6),
			frame.getWidth(),
			frame.getHeight());

try {
			// Interlaced frames are rendered in interlaced row order.
			if (isInterlaced)
			{
				BaseGraphics.renderInterlaced(frame.getSource().getData(), frame.getWidth(), frame.getHeight(), dataWriter);
			}
			else
			{
				BaseGraphics.render(frame.getSource().getData(), dataWriter);
			}
		}
		finally

		{
			if (dataWriter != null)  
				dataWriter.dispose();
		}

	}

	/**
	 * Gets the effective color palette.
	 *
	 * @return The appropriate color palette.
	 */
	private NodeContainer getEffectivePalette()
	{
		NodeContainer colorPalette = null;
		if (this.getContainer() != null)
		{
			colorPalette = this.getContainer().getPalette();
		}
		// The container's palette is the global fallback. selectPalette throws if both are null.
		colorPalette = GifImageBlock.selectPalette(this.getPalette(), colorPalette);
		return colorPalette;
	}

	/**
	 * Common code of constructors.
	 *
	 * @param colorPalette      The color palette that represents local color table.
	 * @param left              The image left position in canvas pixels.
	 * @param top               The image top position in canvas pixels.
	 * @param width             The image width in pixels.
	 * @param height            The image height in pixels.
	 * @param isSorted          If set to <c>true</c>, the color table was sorted.
	 * @param isInterlaced      If set to <c>true</c>, the image frame is interlaced.
	 * @param lzwMinCodeSize    The LZW minimum code size.
	 */
	private void initialize(NodeContainer colorPalette, int left, int top, int width, int height, boolean isSorted, boolean isInterlaced, byte lzwMinCodeSize)
	{
		// compute packed fields
		this.packedFields = GifImageBlock.computePackedFields(colorPalette, isSorted, isInterlaced);

		this.left = left;
		this.top = top;

		// clamp lzwMinCodeSize to the range 2..8
		if (MathUtil.castToInt32(Byte.valueOf(lzwMinCodeSize), 6) > 8)
		{
			// Clamps to 2..8. For example, 1 becomes 2 and 12 becomes 8.
			this.lzwMinCodeSize = 8;
		}
		else if (MathUtil.castToInt32(Byte.valueOf(lzwMinCodeSize), 6) < 2)
		{
			this.lzwMinCodeSize = 2;
		}
		else
		{
			this.lzwMinCodeSize = lzwMinCodeSize;
		}

		// take image width and height
		this.width = width;
		this.height = height;
	}

	/**
	 * Converts frame pixels to palette indices, LZW-encodes them and writes the result to the stream.
	 */
	private static class GifImageDataWriter extends BreakType implements PixelSink, ChunkSink, BigDecimal2, FrameSink
	{
		/**
		 * Its own writer over the base stream. It receives encoder output through writeChunk and
		 * is disposed in releaseManagedResources.
		 */
		private final Cell2 lzwWriter;
		private final NodeContainer palette;
		private final PaletteLookup paletteLookup;
		private final LzwEncoder encoder;
		private byte[] buffer = null;
		private final int codeSize;
		private final IFormattable owner;
		private int bufferPos;
		private int remaining;

		public GifImageDataWriter(IFormattable owner, Cell2 stream, NodeContainer colorPalette,
			int lzwMinCodeSize, int imageWidth, int imageHeight)
		{
			this.owner = owner;
			this.palette = colorPalette;
			this.paletteLookup = new PaletteLookup(this.palette);

			// create LZW Encoder
			this.lzwWriter = new Cell2(stream.getBaseStream());
			// Opened before the encoder starts, so chunks can arrive at once.
			this.lzwWriter.open();
			
			
			this.encoder = new LzwEncoder(this, lzwMinCodeSize);
			this.encoder.start();
			// codeSize holds the image height. It is what encoder.finish receives.
			this.codeSize = imageHeight;
			// Counts pixels still expected. For example, 100×50 gives 5000. The encoder finishes
			// when this reaches exactly 0.
			this.remaining = imageWidth * imageHeight;

			// The index buffer, one byte per pixel, is allocated only when the owner is not a
			// GifImageBlock backed by ImageData. writePixels fills it; writeBytes never uses it.
			if (!hasImageOwner())
			{
				this.buffer = ByteArrays.create(this.remaining);
			}
		}


		@Override
		public void writePixels(FrameRect rectangle, int[] data, Border xmpData, Border filterData)
		{
			// Colors are converted to palette indices into the buffer. The buffer is handed to the
			// encoder whenever it fills.
			int count = MathUtils.min(this.buffer.length - this.bufferPos, data.length);
			int index = 0;

			do
			{
				// pack color palette indices (performing conversion)
				for (int i = 0; i < count; i++)
				{
					this.buffer[this.bufferPos++] = MathUtil.castToByte(Integer.valueOf(this.paletteLookup.lookup(data[index++])), 9);
				}

				if (this.buffer.length - this.bufferPos == 0)
				{
					this.encoder.encode(this.buffer, this.bufferPos);
					this.bufferPos = 0;
				}

				// Recomputed from what is left of data, so a chunk larger than the free space
				// wraps around after a flush.
				count = MathUtils.min(this.buffer.length - this.bufferPos, data.length - index);
			}
			while (count > 0);

			this.remaining -= data.length;

			// On the last pixel, the partial buffer is flushed before finish. For example, 5000
			// pixels in chunks of 1000 finish on the fifth call.
			if (this.remaining == 0)
			{
				this.encoder.encode(this.buffer, this.bufferPos);
				this.encoder.finish(this.codeSize);
			}
		}

		@Override
		public void writeBytes(FrameRect rectangle, byte[] bytes, Border xmpData, Border filterData)
		{
			// These bytes go to the encoder as they are, with no palette lookup.
			this.encoder.encode(bytes, bytes.length);

			this.remaining -= bytes.length;

			if (this.remaining == 0)
			{
				this.encoder.finish(this.codeSize);
			}
		}

		@Override
		public void writeChunk(byte[] bytes, int length)
		{
			this.lzwWriter.write(bytes, 0, length);
		}

		@Override
		public void reset()
		{
		}

		@Override
		public void onCodeSize(int codeSize)
		{
		}

		@Override
		public void writeFrame(FrameRect rectangle)
		{
			// An ImageData source loads pixels through its own FrameSink path. Otherwise the owner
			// loads them into this writer.
			if (hasImageOwner())
			{
				((ImageData)((GifImageBlock)this.owner).getDataSource())
					.loadPixels(rectangle.getData(), (FrameSink)this);
			}
			else
			{
				this.owner.loadPixels(rectangle.getData(), this);
			}
		}

		@Override
		protected void releaseManagedResources()
		{
			// Releases the writer before the base class cleanup.
			this.lzwWriter.dispose();

			super.releaseManagedResources();
		}

		private boolean hasImageOwner()
		{
			// Both checks are needed: the cast into GifImageBlock and the ImageData cast in
			// writeFrame rely on them.
			return MathUtil.is(this.owner, GifImageBlock.class) && MathUtil.is(MathUtil.as(this.owner, GifImageBlock.class).getDataSource(), ImageData.class);
		}
	}
}
