/*
 * A raster image made of several pages: the size, bit-depth and caching queries are answered by
 * the first page alone, while resize and rotate/flip are applied to every page. Subclasses supply
 * the page array and the page count. The base methods call getPages() again on each use rather
 * than keeping it. writeContent writes the pages to one stream in array order.
 */
package com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument;

import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.system.io.ByteStream;

public abstract class MultiPageImage extends RasterImage
{
	public abstract int getPageCount();

	public abstract RasterImage[] getPages();

	@Override
	public boolean isCached()
	{
		// A null or empty page array reports false; otherwise only page 0's caching state counts,
		// even if later pages differ.
		return getPages() != null && getPages().length > 0 && getPages()[0].isCached();
	}

	@Override
	public int getBitsPerPixel()
	{
		return getPages() != null && getPages().length > 0 ? getPages()[0].getBitsPerPixel() : 0;
	}

	@Override
	public int getHeight()
	{
		return getPages() != null && getPages().length > 0 ? getPages()[0].getHeight() : 0;
	}

	@Override
	public int getWidth()
	{
		return getPages() != null && getPages().length > 0 ? getPages()[0].getWidth() : 0;
	}

	@Override
	public void cacheData()
	{
		if ((getPages() != null) && (getPages().length > 0))
			getPages()[0].cacheData();
	}

	@Override
	public void resize(int newWidth, int newHeight, int resizeType)
	{
		// The loop runs to getPageCount() but indexes getPages(), so the count must not exceed the
		// array length.
		for (int i = 0; i < this.getPageCount(); i++)
		{
			this.getPages()[i].resize(newWidth, newHeight, resizeType);
		}
	}

	@Override
	public void rotateFlip(int rotateFlipType)
	{
		for (int i = 0; i < this.getPageCount(); i++)
		{
			this.getPages()[i].rotateFlip(rotateFlipType);
		}
	}

	@Override
	protected void writeContent(ByteStream stream)
	{
		RasterImage[] pages = getPages();

		// Unlike the getters above, there is no null check here, so getPages() must return an
		// array.
		for (int i = 0; i < pages.length; i++)
		{
			pages[i].write(stream);
		}
	}
}
