/*
 * Turns a hatch style and two colours into the encoded bytes of an 8x8 image, and caches the
 * result by style and colours. The mask table is read from a bundled resource at class load.
 * getPattern checks the shared cache under one lock and calls buildPattern only on a miss. Entries
 * are never removed.
 */
package com.belvovio.signature.internal.bitmap.transform;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.c.a.s.i.gradient.HatchStyle;
import com.belvovio.signature.internal.c.a.s.i.fontrender.ResourceLoader;
import com.belvovio.signature.internal.c.a.s.i.fontrender.TextureBrush2;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.matrix.Connector;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class HatchPattern
{
	private static final byte[] maskData;

	private static final Dictionary2<String, byte[]> patternCache = new Dictionary2<String, byte[]>();

	private static final Object cacheLock = new Object();

	static
	{
		RandomAccessStream stream = ResourceLoader.getResource("/Aspose/Foundation/Resources/HatchMasks.dat");

		try
		{
			maskData = new byte[(int)stream.getLength()];
			stream.read(maskData, 0, maskData.length);
		}
		finally
		{
			if (stream != null)
			{
				stream.dispose();
			}
		}
	}

	public static byte[] getPattern(Connector hatchColors)
	{
		String key = cacheKey(hatchColors);

		byte[] value = null;
		synchronized (cacheLock) {
			byte[][] valueRef = { value };
			patternCache.tryGetValue(key, valueRef);
			value = valueRef[0];
		}

		// Another thread may store the key between the two locked blocks, so the second block
		// checks again before building.
		if (value == null) {
			synchronized (cacheLock) {
				byte[][] valueRef = { value };
				if (!patternCache.tryGetValue(key, valueRef)) {
					value = buildPattern(hatchColors);

					patternCache.set_Item(key, value);
				}
				else {
					value = valueRef[0];
				}
			}
		}

		return value;
	}

	private static byte[] buildPattern(Connector hatchColors)
	{
		byte[] pattern = new byte[8];
		// each hatch style owns an 8-byte mask, one bit per pixel
		SystemArray.copy(SystemArray.wrap(maskData), hatchColors.getIndex() * 8, SystemArray.wrap(pattern), 0, 8);

		TextureBrush2 bmp = new TextureBrush2(8, 8);

		try
		{
			for (int row = 0; row < 8; row++)
			{
				for (int column = 0; column < 8; column++)
				{
					// Bits are read most significant first, and mask row 0 lands at y 7, which
					// flips the pattern vertically: a row byte of 0x81 paints columns 0 and 7 in
					// the start colour.
					bmp.setPixel(column, 7 - row, (pattern[row] & 0xFF & (0x80 >> column)) > 0 ? hatchColors.getStart() : hatchColors.getEnd());
				}
			}

			MemoryStream pngStream = new MemoryStream();
			bmp.save(pngStream, 5);
			return CodecUtils.readAllBytes(pngStream);
		}
		finally
		{
			if (bmp != null)
			{
				bmp.dispose();
			}
		}
	}

	private static String cacheKey(Connector hatchColors)
	{
		// The key joins the style name with the end and start colours in hex ARGB, so the same
		// style in other colours gets its own entry.
		return StringUtils.format("{0}{1:X}{2:X}", EnumUtils.formatEnum(HatchStyle.class, hatchColors.getIndex()), hatchColors.getEnd().toArgb(), hatchColors.getStart().toArgb());
	}
}
