/*
 * Encodes a raster to an output stream in one initialize call. For types 2 to 4 the raster is
 * first converted to a monochrome copy unless it already has the expected pixel format. The
 * default codec is looked up, and a filter list is built whose primary entry is the type mapped
 * through valueMap. When flip is set, a secondary entry comes before it. The writer records
 * whether it made its own copy, so dispose releases that copy and never the caller's raster.
 */
package com.belvovio.signature.internal.drawing.support;

import com.belvovio.signature.internal.vendor.imaging.lib.internal.collections.StringMap;
import com.belvovio.signature.internal.vendor.imaging.lib.internal.image.ImageSource;
import com.belvovio.signature.internal.vendor.imaging.lib.internal.image.RasterBitmap;
import com.belvovio.signature.internal.vendor.imaging.lib.internal.codecs.Codec;
import com.belvovio.signature.internal.vendor.imaging.lib.internal.codecs.CodecOptions;
import com.belvovio.signature.internal.vendor.imaging.lib.internal.codecs.FilterEntries;
import com.belvovio.signature.internal.vendor.imaging.lib.internal.codecs.FilterEntry;
import com.belvovio.signature.internal.vendor.imaging.lib.internal.codecs.FilterType;
import com.belvovio.signature.internal.vendor.imaging.lib.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.environment.MemoryInfo;
import com.belvovio.signature.internal.imagesize.CodecLookup;
import com.belvovio.signature.internal.imagesize.MonochromeConverter;
import com.belvovio.signature.internal.system.io.ByteStream;

public class ImageWriter2 implements Disposable 
{
	private boolean disposed = false;

	@Override
	public void dispose()
	{
		release(true);
		MemoryInfo.suppressFinalize(this);
	}

	protected void release(boolean disposing)
	{
		// A second dispose returns here, so the copy is disposed at most once.
		if (disposed)
		{
			return;
		}
		// wrapsSource is true only when prepareSource returned a converted bitmap.
		if (wrapsSource && wrappedImage != null)
		{
			wrappedImage.dispose();
			wrappedImage = null;
		}
		disposed = true;
	}

	/**
	 * Maps type 1 to 6, 2 to 5 and 5 to 2. Types 3 and 4 map to themselves; only types 1 to 5 have
	 * entries.
	 */
	private static final StringMap valueMap = new StringMap();

	static
	{
		valueMap.put(TypeHelper.toKey(1), TypeHelper.toKey(6));
		valueMap.put(TypeHelper.toKey(2), TypeHelper.toKey(5));
		valueMap.put(TypeHelper.toKey(5), TypeHelper.toKey(2));
		valueMap.put(TypeHelper.toKey(3), TypeHelper.toKey(3));
		valueMap.put(TypeHelper.toKey(4), TypeHelper.toKey(4));
	}
	
	private ImageSource wrappedImage;
	private boolean wrapsSource;
	private FilterEntries filterParams;
	private int imageType;

	public ImageWriter2(){}

	public void initialize(RasterBitmap raster, ByteStream outputStream,
	        int pixelFormat, boolean flip)
	{
		imageType = pixelFormat;
		wrappedImage = prepareSource(raster, pixelFormat);
		Codec codec = CodecLookup.findCodec(CodecOptions.defaultOptions());

		filterParams = buildFilters(pixelFormat, flip);
		// Writing happens here, inside initialize; there is no separate write call.
		wrappedImage.writeTo(outputStream, codec, filterParams);
		// A reference comparison: it differs only when prepareSource built a new bitmap.
		wrapsSource = wrappedImage != raster;
	}

	private static RasterBitmap prepareSource(RasterBitmap rasterBitmap, int imageType)
	{
		switch (imageType)
		{
			case 2:
			case 3:
			case 4:
			{
				// A raster already in format 196865 is used as is, and no copy is made.
				if (rasterBitmap.getPixelFormat() != 196865)
				{
					rasterBitmap = new MonochromeConverter().convert(rasterBitmap);
				}
				break;
			}
		}
		return rasterBitmap;
	}

	private static FilterEntries buildFilters(int imageType, boolean flip)
	{
		FilterEntry primaryFilter = new FilterEntry(FilterType.Primary, lookupMappedValue(imageType));
		// For example, type 2 with flip gives [Secondary 18, Primary 5], and without flip gives
		// [Primary 5].
		if (flip)
		{
			FilterEntries entries = new FilterEntries(2);
			entries.getEntries()[0] = new FilterEntry(FilterType.Secondary, 18);
			entries.getEntries()[1] = primaryFilter;
			return entries;
		}
		else
		{
			// Relies on the no-argument FilterEntries having a slot at index 0.
			FilterEntries entries = new FilterEntries();
			entries.getEntries()[0] = primaryFilter;
			return entries;
		}
	}

	private static int lookupMappedValue(int imageType)
	{
		return (Integer) valueMap.get(TypeHelper.toKey(imageType));
	}
}
