/*
 * Turns raw pixel bytes held by a NodeContainer into ARGB pixels of a PNG-backed raster that the
 * constructor creates at the given rectangle's size. draw is the Painter callback: it decodes one
 * area of the source and writes it to the same area of that raster. The source's pixel format code
 * picks 3 bytes per pixel or 4, and rows are taken as exactly the bounds width times that many
 * bytes apart. If any pixel would fall outside the data, or the format is unknown, the area is
 * dropped whole. dispose releases the raster, and draw must not run after it, since the image
 * field is then null.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfrender;

import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.lib.graphics.imaging.fileformats.emf.emfplus.objects.Assignment;
import com.belvovio.signature.internal.lib.graphics.imaging.fileformats.emf.emfplus.objects.NodeContainer;
import com.belvovio.signature.internal.lib.graphics.imaging.fileformats.png.PngImage;
import com.belvovio.signature.internal.c.a.i.internal.bytes.Painter;
import com.belvovio.signature.internal.lib.graphics.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.lib.graphics.imaging.internal.geometry.ImageRect;

public class PixelDataDecoder implements Disposable, Painter
{
	/**
	 * Created in the constructor and set to null by dispose, which is why getImage can later
	 * return null.
	 */
	private RasterImage3 image;

	private final NodeContainer source;
	/**
	 * Holds a copy of the constructor's rect; its width, cast to int, is the row length used for
	 * all source offsets.
	 */
	private final ImageRect bounds = new ImageRect();

	public PixelDataDecoder(NodeContainer image, ImageRect rect)
	{

		this.image = new PngImage(
				TypeHelper.castToInt(Float.valueOf(rect.getWidth()), 13),
				TypeHelper.castToInt(Float.valueOf(rect.getHeight()), 13),
				6);

		rect.copyTo(this.bounds);
		this.source = image;
	}

	public RasterImage3 getImage()
	{
		return this.image;
	}

	@Override
	public void draw(Rectangle2 area)
	{
        final int[] target = new int[area.getWidth() * area.getHeight()];
        int targetOffset = 0;
        // Only format 137224 is 3 bytes per pixel; unknown formats also get 4 here but leave at
        // the default case.
        final int bytesPerPixel = this.source.getPixelFormat() == 137224 ? 3 : 4;
        int sourceOffset = area.getY() * TypeHelper.castToInt(Float.valueOf(this.bounds.getWidth()), 13) * bytesPerPixel;
        final int left = area.getX() * bytesPerPixel;

        // Skips the rest of one row and the left margin of the next, so each row starts a full row
        // below the last. Example: width 10, 4 bytes, area x 2, y 1, width 3 gives a start of 40,
        // left 8 and padding 20. The first row reads bytes 48 to 59, and the next row starts at 60
        // + 20 = 80, which is 2 × 10 × 4.
        final int rowPadding = (TypeHelper.castToInt(Float.valueOf(this.bounds.getWidth()), 13) - area.getWidth()) * bytesPerPixel - left;

		// The source data must be an Assignment, or the cast throws ClassCastException.
		final byte[] pixelData = ((Assignment) this.source.getData()).getPixelData();

		switch (this.source.getPixelFormat())
		{
			// 24 bpp RGB
			case 137224:
			{
				for (int y = 0; y < area.getHeight(); ++y)
				{
					int offset = sourceOffset + left;
					for (int x = 0; x < area.getWidth(); ++x)
					{
						if (!hasBytes(pixelData, offset, 3))
						{
							// Returns before writeArgbPixels, so rows already decoded are thrown
							// away too and the area stays blank.
							return;
						}
                        // The three bytes fill the red, green and blue positions in the order
                        // read, with alpha forced to opaque.
                        int r = (0xff000000 | TypeHelper.castToInt(Byte.valueOf(pixelData[offset++]), 6) << 16 | TypeHelper.castToInt(Byte.valueOf(pixelData[offset++]), 6) << 8 | TypeHelper.castToInt(Byte.valueOf(pixelData[offset++]), 6));
						target[targetOffset++] = r;
					}
					sourceOffset = offset + rowPadding;
				}
				break;
			}
			// 32 bpp RGB, the fourth byte is skipped
			case 139273:
			{
				for (int y = 0; y < area.getHeight(); ++y)
				{
					int offset = sourceOffset + left;
					for (int x = 0; x < area.getWidth(); ++x)
					{
						if (!hasBytes(pixelData, offset, 4))
						{
							return;
						}
						int b = TypeHelper.castToInt(Byte.valueOf(pixelData[offset++]), 6);
						int g = TypeHelper.castToInt(Byte.valueOf(pixelData[offset++]), 6);
						int r = TypeHelper.castToInt(Byte.valueOf(pixelData[offset++]), 6);
	                    ++offset;
						target[targetOffset++] = 0xff000000 | r << 16 | g << 8 | b;
					}
					sourceOffset = offset + rowPadding;
				}
				break;
			}

			// 32 bpp ARGB
			case 2498570:
			{
				for (int y = 0; y < area.getHeight(); ++y)
				{
					int offset = sourceOffset + left;
					for (int x = 0; x < area.getWidth(); ++x)
					{
						if (!hasBytes(pixelData, offset, 4))
						{
							return;
						}
						int b = TypeHelper.castToInt(Byte.valueOf(pixelData[offset++]), 6);
						int g = TypeHelper.castToInt(Byte.valueOf(pixelData[offset++]), 6);
						int r = TypeHelper.castToInt(Byte.valueOf(pixelData[offset++]), 6);
						// The fourth byte becomes alpha and the other three land in blue, green
						// and red order, as in the case above.
						int i = TypeHelper.castToInt(Byte.valueOf(pixelData[offset++]), 6) << 24 | r << 16 | g << 8 | b;
						target[targetOffset++] = i;
					}
					sourceOffset = offset + rowPadding;
				}
				break;
			}
			default:
			{
				// An unknown pixel format writes nothing for this area.
				return;
			}
		}
		// Receives a copy of area, and the target array is packed in that area's row order.
		this.image.writeArgbPixels(area.copy(), target);
	}

	private static boolean hasBytes(byte[] data, int offset, int count)
	{
		// True only when count bytes starting at offset lie inside data; null data yields false,
		// so draw returns without writing.
		return data != null && offset >= 0 && offset <= data.length - count;
	}

	@Override
	public void dispose()
	{
		// The null check makes a second dispose, including the one finalize may run, do nothing.
		if (this.image != null)
		{
			this.image.dispose();
			this.image = null;
		}
	}

	@Override
	protected void finalize()
	{
		dispose();
	}
}
