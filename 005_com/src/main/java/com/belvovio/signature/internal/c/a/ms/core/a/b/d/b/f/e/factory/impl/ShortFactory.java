/*
 * Creates a UInt16ArrayTag for the given tag id. The registry stores this factory under type 3 and
 * returns whatever it creates.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.impl;

import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.TagFactory;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.tags.UInt16ArrayTag;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.TiffTag;

public class ShortFactory implements TagFactory {
    @Override
    public TiffTag create(int tagId) {
        return new UInt16ArrayTag(tagId);
    }
}
