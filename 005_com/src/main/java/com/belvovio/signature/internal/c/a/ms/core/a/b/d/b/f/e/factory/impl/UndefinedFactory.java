/*
 * Creates a ByteArrayTag for the given tag id. The registry's type 7 entry therefore yields a
 * ByteArrayTag, not the ByteTag that type 1 yields.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.impl;

import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.TagFactory;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.tags.ByteArrayTag;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.TiffTag;

public class UndefinedFactory implements TagFactory {
    @Override
    public TiffTag create(int tagId) {
        return new ByteArrayTag(tagId);
    }
}
