/*
 * Counts the TIFF tags in an array that are usable: present, not of the unknown tag type, and
 * reporting themselves valid.
 */
package com.belvovio.signature.internal.components.graphics.imaging.imageoptions;

import com.belvovio.signature.internal.fileformats.tiff.TiffDataType;
import com.belvovio.signature.internal.components.graphics.imaging.fileformats.tiff.tifftagtypes.TiffUnknownType;
import com.belvovio.signature.internal.components.graphics.imaging.internal.types.TypeHelper;

public class TiffPageCounter extends Object
{
	public static int countValidTags(TiffDataType[] tags)
	{
		int result = 0;
		// A null array counts as 0 instead of throwing.
		if ((tags != null))
		{
			for (TiffDataType tag : tags)
			{
				// The null test runs first so isValid is never called on a null entry; [valid,
				// null, unknown] gives 1.
				if (tag != null && !(TypeHelper.isInstanceOf(tag, TiffUnknownType.class)) && tag.isValid())
				{
					result++;
				}
			}
		}

		return result;
	}
}
