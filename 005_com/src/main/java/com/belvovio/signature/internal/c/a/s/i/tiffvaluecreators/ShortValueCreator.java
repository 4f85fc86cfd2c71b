/*
 * Builds an empty TiffUShortArrayValue for a tag id; TagValueFactory registers this creator under
 * field type code 3 and calls it on lookup.
 */
package com.belvovio.signature.internal.c.a.s.i.tiffvaluecreators;

import com.belvovio.signature.internal.c.a.s.i.tifftagfactory.ValueCreator;
import com.belvovio.signature.internal.c.a.s.i.tiffvalue.TiffUShortArrayValue;
import com.belvovio.signature.internal.tiff.image.TiffTag;

public class ShortValueCreator implements ValueCreator
{
	@Override
	public TiffTag create(final int tagId)
	{
		return new TiffUShortArrayValue(tagId);
	}
}
