/*
 * Stores width * height 32-bit pixels in one of three backings: an int array, a byte array holding
 * each pixel as four big-endian bytes, or a spooled buffer reached through getTarget with seek,
 * read and write. allocateBuffer picks the backing for a new raster, while the second constructor
 * wraps a given int array. savePixels writes a clipped rectangle into whichever backing exists,
 * and the nested RasterLoader reads one back the same way, optionally maps it through the color
 * table, and passes it to a FrameComposer. Both use one contiguous copy when the rectangle spans
 * full rows and a per-row copy otherwise.
 */
package com.aspose.tasks.private_.pixels;

import com.aspose.tasks.private_.imaging2.ColorModel2;
import com.aspose.tasks.private_.imaging2.CachingLookup;
import com.aspose.tasks.private_.imaging2.Dimension2;
import com.aspose.tasks.private_.imaging2.ImageData;
import com.aspose.tasks.private_.imaging2.ImageLayer;
import com.aspose.tasks.private_.imaging2.MemoryUtil;
import com.aspose.tasks.private_.imaging2.BigEndianConverter;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.imaging2.SpoolManager;
import com.aspose.tasks.private_.imaging2.ColorUtils;
import com.aspose.tasks.private_.errors2.NotImplementedException;
import com.aspose.tasks.private_.errors2.OutOfMemoryException;
import com.aspose.tasks.private_.errors.StateError;
import com.aspose.tasks.private_.codec.FrameComposer;
import com.aspose.tasks.private_.codec.FrameEncoder;
import com.aspose.tasks.private_.codec.FrameLoader;
import com.aspose.tasks.private_.codec.ColorTable;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.io.Stream;

/**
 * Raster of 32-bit pixels kept in an int array, a byte array or a spooled buffer.
 */
public final class IntRaster extends ImageData
{
	/**
	 * Static, so one setting governs allocation for every instance.
	 */
	private static int allocMode;

	private final int width;
	private final int height;
	/**
	 * At most one of byteData and intData is set; when both are null the pixels live in the
	 * spooled target.
	 */
	private byte[] byteData;
	private int[] intData;

	/**
	 * Initializes a new instance of this class with a newly allocated buffer.
	 * 
	 * @param width The width.
	 * @param height The height.
	 */
	public IntRaster(int width, int height)
	{
		this.width = width;
		this.height = height;

		allocateBuffer();

		setLoader(new RasterLoader(this));
	}

	/**
	 * Initializes a new instance of this class over the given pixels.
	 * 
	 * @param width The width.
	 * @param height The height.
	 * @param pixels The pixels.
	 */
	public IntRaster(int width, int height, int[] pixels)
	{
		this.width = width;
		this.height = height;
		this.intData = pixels;

		this.setLoader(new RasterLoader(this));
	}

	@Override
	public int getWidth()
	{
		return width;
	}

	@Override
	public int getHeight()
	{
		return height;
	}

	@Override
	public boolean isReadOnly()
	{
		throw new NotImplementedException();
	}

	@Override
	public void flush()
	{
		throw new NotImplementedException();
	}

	@Override
	protected void attachStream(Stream source)
	{
		throw new NotImplementedException();
	}

	@Override
	protected void savePixels(Rectangle2 region, int[] pixels)
	{
		// The region is clipped against the raster first, so the offsets below stay inside it.
		ImageLayer.clipRegionForPixels(region.getBuffer(), pixels, this.width, this.height).copyTo(region);

		int left = region.getLeft();
		int right = region.getRight();
		int top = region.getTop();
		int frameWidth = region.getWidth();
		int frameHeight = region.getHeight();

		// A full-width rectangle is contiguous in every backing, starting at pixel top * width.
		if (left == 0 && right == width)
		{
			if (intData != null)
			{
				System.arraycopy(pixels, 0, intData, top * right, right * frameHeight);
			}
			else if (byteData != null)
			{
				// Four bytes per pixel: pixel n of the raster sits at byte n * 4.
				for (int i = 0, byteIndex = top * right * 4, count = right * frameHeight; i < count; i++, byteIndex += 4)
				{
					BigEndianConverter.writeInt(pixels[i], byteData, byteIndex);
				}
			}
			else
			{
				int count = right * frameHeight * 4;
				// The returned buffer may be smaller than requested; blockSize rounds it down to
				// whole pixels, e.g. a 10-byte buffer gives chunks of 8 bytes, 2 pixels.
				byte[] buffer = MemoryUtil.allocateBytes(count);
				int blockSize = (buffer.length / 4) * 4;

				// Without room for even one pixel the chunk loop could never advance.
				if (blockSize == 0)
				{
					throw new OutOfMemoryException("The buffer allocated is too small to continue partial saving.");
				}

				for (int pixelIndex = 0, currentPixel = 0, cnt = count, byteIndex = top * right * 4; cnt > 0; cnt -= currentPixel)
				{
					currentPixel = MathHelper.minInt(blockSize, cnt);

					for (int bi = 0; bi < currentPixel; bi += 4)
					{
						BigEndianConverter.writeInt(pixels[pixelIndex++], buffer, bi);
					}

					// Each chunk is written at its absolute byte offset, so the target's position
					// from earlier writes does not matter.
					this.getTarget().seek(byteIndex, 0);
					this.getTarget().write(buffer, 0, currentPixel);

					byteIndex += currentPixel;
				}
			}
		}
		else
		{
			if (intData != null)
			{
				// Row h of the rectangle starts at (top + h) * width + left in the raster and at h
				// * frameWidth in pixels.
				for (int pixelIndex = 0, from = top * width + left, h = 0; h < frameHeight; h++, pixelIndex += frameWidth, from += width)
				{
					System.arraycopy(pixels, pixelIndex, intData, from, frameWidth);
				}
			}
			else if (byteData != null)
			{
				for (int pixelIndex = 0, h = 0; h < frameHeight; h++)
				{
					for (int i = 0, byteIndex = (((top + h) * width) + left) * 4; i < frameWidth; i++, byteIndex += 4)
					{
						BigEndianConverter.writeInt(pixels[pixelIndex++], byteData, byteIndex);
					}
				}
			}
			else
			{
				// Only one row's worth of bytes is requested, since each row of a partial
				// rectangle is written separately.
				int count = frameWidth * 4;
				byte[] buffer = MemoryUtil.allocateBytes(count);
				int blockSize = (buffer.length / 4) * 4;

				if (blockSize == 0)
				{
					throw new OutOfMemoryException("The buffer allocated is too small to continue partial saving.");
				}

				// byteIndex and cnt are reset at the start of every row while pixelIndex keeps
				// running through the source array.
				for (int pixelIndex = 0, currentPixel = 0, h = 0, cnt = count, byteIndex = ((top + h) * width + left) * 4; h < frameHeight; h++, byteIndex = ((top + h) * width + left) * 4, cnt = count)
				{
					for (; cnt > 0; byteIndex += currentPixel, cnt -= currentPixel)
					{
						currentPixel = MathHelper.minInt(cnt, blockSize);

						for (int bi = 0; bi < currentPixel; bi += 4, pixelIndex++)
						{
							BigEndianConverter.writeInt(pixels[pixelIndex], buffer, bi);
						}

						this.getTarget().seek(byteIndex, 0);
						this.getTarget().write(buffer, 0, currentPixel);
					}
				}
			}
		}
	}

	private void allocateBuffer()
	{
		int length = this.width * this.height;

		// Spool mode 1 puts the pixels in a spooled buffer of four bytes per pixel without trying
		// the arrays.
		if (SpoolManager.getMode() == 1)
		{
			this.setBuffer(SpoolManager.allocate(length * 4));
		}
		else
		{
			// allocMode 0 permits the int array, 1 the byte array; anything else falls through to the spooled buffer
			try
			{
				if (allocMode != 0)
				{
					throw new OutOfMemoryException();
				}

				intData = new int[length];
			}
			catch (OutOfMemoryError ex)
			{
			}

			// A failed or skipped int allocation falls back to a byte array four times as long.
			if (intData == null)
			{
				length *= 4;

				try
				{
					if (allocMode != 1)
					{
						throw new OutOfMemoryException();
					}

					byteData = new byte[length];
				}
				catch (OutOfMemoryError ex)
				{
				}

				// If neither array could be made, the pixels go to a spooled buffer of the same
				// byte length.
				if (byteData == null)
				{
					this.setBuffer(SpoolManager.allocate(length));
				}
			}
		}
	}

	/**
	 * Reads rectangles back out of the owning raster's backing; it reports no further frames and
	 * supports only loadFrame.
	 */
	private static class RasterLoader implements FrameLoader
	{
		private final IntRaster owner;

		public RasterLoader(IntRaster owner)
		{
			this.owner = owner;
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
		public void loadFrame(Rectangle2 region, FrameComposer composer)
		{
			int length = region.getWidth() * region.getHeight();

			// A positive cached value caps the pixel count of one load; zero or less sets no cap.
			if ((ColorUtils.getCachedValue() > 0) && (length > ColorUtils.getCachedValue()))
			{
				throw new OutOfMemoryException();
			}

			int left = region.getLeft();
			int right = region.getRight();
			int top = region.getTop();
			int bottom = region.getBottom();
			int frameHeight = region.getHeight();
			int frameWidth = region.getWidth();
			int[] pixels = new int[length];

			// Reading mirrors savePixels: one contiguous copy for full rows, per-row offsets
			// otherwise.
			if (left == 0 && right == owner.width)
			{
				if (owner.intData != null)
				{
					System.arraycopy(owner.intData, top * right, pixels, 0, right * frameHeight);
				}
				else if (owner.byteData != null)
				{
					for (int i = 0, byteIndex = top * right * 4, count = right * frameHeight; i < count; i++, byteIndex += 4)
					{
						pixels[i] = BigEndianConverter.readInt(owner.byteData, byteIndex);
					}
				}
				else
				{
					int count = right * frameHeight * 4;
					byte[] buffer = MemoryUtil.allocateBytes(count);
					int blockSize = (buffer.length / 4) * 4;

					if (blockSize == 0)
					{
						throw new OutOfMemoryException(
								"The buffer allocated is too small to continue partial loading.");
					}

					for (int pixelIndex = 0, currentPixel = 0, cnt = count, byteIndex = top * right * 4; cnt > 0;
							byteIndex += currentPixel, cnt -= currentPixel)
					{
						currentPixel = MathHelper.minInt(cnt, blockSize);
						owner.getTarget().seek(byteIndex, 0);

						// A short read means the spooled data cannot be recovered, so loading
						// stops with a StateError.
						if (owner.getTarget().read(buffer, 0, currentPixel) != currentPixel)
						{
							throw new StateError("Cannot read the cached color data. Cannot continue execution.");
						}

						for (int bi = 0; bi < currentPixel; bi += 4)
						{
							int color = BigEndianConverter.readInt(buffer, bi);
							pixels[pixelIndex++] = color;
						}
					}
				}
			}
			else
			{
				if (owner.intData != null)
				{
					for (int pixelIndex = 0, from = top * owner.width + left, h = 0; h < frameHeight; h++,
							pixelIndex += frameWidth, from += owner.width)
					{
						System.arraycopy(owner.intData, from, pixels, pixelIndex, frameWidth);
					}
				}
				else if (owner.byteData != null)
				{
					for (int pixelIndex = 0, h = 0; h < frameHeight; h++)
					{
						for (int i = 0, byteIndex = (((top + h) * owner.width) + left) * 4; i < frameWidth;
								i++, byteIndex += 4)
						{
							int color = BigEndianConverter.readInt(owner.byteData, byteIndex);
							pixels[pixelIndex++] = color;
						}
					}
				}
				else
				{
					int currentPixel;
					int count = frameWidth * 4;
					byte[] buffer = MemoryUtil.allocateBytes(count);
					int blockSize = (buffer.length / 4) * 4;

					if (blockSize == 0)
					{
						throw new OutOfMemoryException("The buffer allocated is too small to continue partial loading.");
					}

					for (int pixelIndex = 0, h = 0; h < frameHeight; h++)
					{
						currentPixel = blockSize;

						for (int cnt = count, byteIndex = ((top + h) * owner.width + left) * 4; cnt > 0;
								byteIndex += currentPixel, cnt -= currentPixel)
						{
							currentPixel = MathHelper.minInt(cnt, blockSize);
							owner.getTarget().seek(byteIndex, 0);

							if (owner.getTarget().read(buffer, 0, currentPixel) != currentPixel)
							{
								throw new StateError("Cannot read the cached color data. Cannot continue execution.");
							}

							for (int bi = 0; bi < currentPixel; bi += 4, pixelIndex++)
							{
								int color = BigEndianConverter.readInt(buffer, bi);
								pixels[pixelIndex] = color;
							}
						}
					}
				}
			}

			// Pixels are mapped through the color table only when the raster has a color model.
			if (owner.getColorModel() != null)
			{
				applyTransform(pixels);
			}

			composer.compose(region.getBuffer(), pixels, region.getBounds().getSize(),
					new Dimension2(right, bottom));
		}

		@Override
		public void decodeInto(Rectangle2 region, ColorModel2 colorModel, FrameEncoder codec)
		{
			throw new NotImplementedException();
		}

		/**
		 * Each pixel is looked up through a CachingLookup over the table to an index, then
		 * replaced by the table's value for that index.
		 */
		private void applyTransform(int[] pixels)
		{
			final ColorTable table = owner.getColorModel();
			final CachingLookup lookup = new CachingLookup(table);

			for (int i = 0; i < pixels.length; i++)
			{
				int index = lookup.get(pixels[i]);
				pixels[i] = table.lookupIndex(index);
			}
		}
	}
}
