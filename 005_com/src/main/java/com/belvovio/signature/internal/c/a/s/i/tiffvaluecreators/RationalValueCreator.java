/*
 * Builds an empty RationalArrayValue for a tag id; TagValueFactory registers this creator under
 * field type code 5 and calls it on lookup.
 */
package com.belvovio.signature.internal.c.a.s.i.tiffvaluecreators;

import com.belvovio.signature.internal.c.a.s.i.tifftagfactory.ValueCreator;
import com.belvovio.signature.internal.c.a.s.i.tiffvalue.RationalArrayValue;
import com.belvovio.signature.internal.tiff.image.TiffTag;

public class RationalValueCreator implements ValueCreator
{
	@Override
	public TiffTag create(final int tagId)
	{
		return new RationalArrayValue(tagId);
	}
}
