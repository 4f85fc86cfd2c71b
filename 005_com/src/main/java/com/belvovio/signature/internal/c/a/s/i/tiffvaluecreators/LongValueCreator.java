/*
 * Builds an empty TiffULongArrayValue for a tag id; TagValueFactory registers this creator under
 * field type code 4 and calls it on lookup.
 */
package com.belvovio.signature.internal.c.a.s.i.tiffvaluecreators;

import com.belvovio.signature.internal.c.a.s.i.tifftagfactory.ValueCreator;
import com.belvovio.signature.internal.c.a.s.i.tiffvalue.TiffULongArrayValue;
import com.belvovio.signature.internal.tiff.image.TiffTag;

public class LongValueCreator implements ValueCreator
{
	@Override
	public TiffTag create(final int tagId)
	{
		return new TiffULongArrayValue(tagId);
	}
}
