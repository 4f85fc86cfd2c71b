/*
 * Creates an AsciiTag for the given tag id. The registry stores this factory under type 2, which
 * AsciiTag also reports.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.impl;

import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.TagFactory;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.tags.AsciiTag;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.TiffTag;

public class AsciiFactory implements TagFactory
{
	@Override
	public TiffTag create(int tagId)
	{
		return new AsciiTag(tagId);
	}
}
