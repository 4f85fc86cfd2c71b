/*
 * Builds a dictionary from codec identifier to codec descriptor once, at class load, so finding
 * the codec for a format takes one lookup.
 */
package com.belvovio.signature.internal.bitmap.transform;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.imaging.codec.ImageFormat;
import com.belvovio.signature.internal.imaging.codec.ImageInfo;
import com.belvovio.signature.internal.c.a.s.ms.System.ClassIdentifier;

public class CodecLookup
{
	private static final Dictionary2<ClassIdentifier, ImageInfo> codecMap = new Dictionary2<ClassIdentifier, ImageInfo>();

	static
	{
		for (ImageInfo ici : ImageInfo.getAll())
		{
			codecMap.set_Item(ici.getGuid2().copy(), ici);
		}
	}

	public static ImageInfo findCodec(ImageFormat imageFormat)
	{
		ImageInfo[] value = { null };
		// The array serves as an out parameter, so callers get null rather than an exception when
		// no codec matches.
		codecMap.tryGetValue(imageFormat.getFormatId().copy(), value);

		return value[0];
	}
}
