/*
 * Builds an empty SRationalArrayValue for a tag id; TagValueFactory registers this creator under
 * field type code 10 and calls it on lookup.
 */
package com.belvovio.signature.internal.c.a.s.i.tiffvaluecreators;

import com.belvovio.signature.internal.c.a.s.i.tifftagfactory.ValueCreator;
import com.belvovio.signature.internal.c.a.s.i.tiffvalue.SRationalArrayValue;
import com.belvovio.signature.internal.tiff.image.TiffTag;

public class SRationalValueCreator implements ValueCreator
{
	@Override
	public TiffTag create(final int tagId)
	{
		return new SRationalArrayValue(tagId);
	}
}
