/*
 * Builds a new, empty tag object of one field type for a tag id.
 */
package com.belvovio.signature.internal.c.a.s.i.tifftagfactory;

import com.belvovio.signature.internal.tiff.image.TiffTag;

public interface ValueCreator
{
	TiffTag create(final int tagId);
}
