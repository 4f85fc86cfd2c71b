/*
 * Builds an empty TiffDoubleArrayValue for a tag id; TagValueFactory registers this creator under
 * field type code 12 and calls it on lookup.
 */
package com.belvovio.signature.internal.c.a.s.i.tiffvaluecreators;

import com.belvovio.signature.internal.c.a.s.i.tifftagfactory.ValueCreator;
import com.belvovio.signature.internal.c.a.s.i.tiffvalue.TiffDoubleArrayValue;
import com.belvovio.signature.internal.tiff.image.TiffTag;

public class DoubleValueCreator implements ValueCreator
{
	@Override
	public TiffTag create(final int tagId)
	{
		return new TiffDoubleArrayValue(tagId);
	}
}
