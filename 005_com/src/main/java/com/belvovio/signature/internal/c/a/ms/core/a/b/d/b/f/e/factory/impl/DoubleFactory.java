/*
 * Creates a DoubleTag for the given tag id. The registry stores this factory under type 12, which
 * DoubleTag.getTagType also returns.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.impl;

import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.TagFactory;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.tags.DoubleTag;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.TiffTag;

public class DoubleFactory implements TagFactory
{
	@Override
	public TiffTag create(int tagId)
	{
		return new DoubleTag(tagId);
	}
}
