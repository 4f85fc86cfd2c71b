/*
 * Creates a LongTagEntry for the given tag id. The registry stores this factory under type 4 and
 * returns whatever it creates.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.impl;

import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.TagFactory;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.tags.LongTagEntry;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.TiffTag;

public class LongFactory implements TagFactory
{
	@Override
	public TiffTag create(int tagId)
	{
		return new LongTagEntry(tagId);
	}
}
