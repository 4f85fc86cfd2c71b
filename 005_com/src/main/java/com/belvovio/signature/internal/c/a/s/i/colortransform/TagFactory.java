/*
 * Maps a tag type signature to a new, unparsed tag object; the caller then calls parse on it, as
 * LutBtoATag's readCurves does.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

class TagFactory
{

	public static TagBase createTag(int signature)
	{
		TagBase tagBase = null;
		switch (signature)
		{
			case 1832993312: // 'mAB '
				tagBase = new LutAtoBTag();
				break;
			case 1833058592: // 'mBA '
				tagBase = new LutBtoATag();
				break;
			case 1482250784: // 'XYZ '
				tagBase = new XyzTag();
				break;
			case 1668641398: // 'curv'
				tagBase = new CurveTag();
				break;
			case 1885434465: // 'para'
				tagBase = new ParametricCurveTag();
				break;
			case 1835430961: // 'mft1'
				tagBase = new Lut8Tag();
				break;
			case 1835430962: // 'mft2'
				tagBase = new LutTypeReader();
				break;
			default:
				// For a signature that is also missing from ColorUtils.tagTypeName, that lookup
				// throws first, so the message is "Invalid TagTypeSignature" instead of this one.
				throw new NotSupportedException(StringUtils.format("Tag type {0} is not supported", ColorUtils.tagTypeName(signature)));
		}

		return tagBase;
	}
}
