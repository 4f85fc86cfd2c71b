/*
 * Creates a SrationalTag, taken from the vendor imaging tags package, for the given tag id. The
 * registry stores this factory under type 10.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.impl;

import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.TagFactory;
import com.belvovio.signature.internal.vendor.imaging.ms.core.graphics.codecs.tiff.common.metadata.fields.tags.SrationalTag;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.TiffTag;

public class SrationalFactory implements TagFactory
{
	@Override
	public TiffTag create(int tagId)
	{
		return new SrationalTag(tagId);
	}
}
