/*
 * Creates a ByteTag for the given tag id. The registry stores this factory under type 1, which
 * ByteTag.getTagType also returns.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.impl;

import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.TagFactory;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.tags.ByteTag;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.TiffTag;

public class ByteFactory implements TagFactory
{
	@Override
	public TiffTag create(int tagId)
	{
		return new ByteTag(tagId);
	}
}
