/*
 * Creates an SshortTag, taken from the vendor imaging tags package, for the given tag id. The
 * registry stores this factory under type 8.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.impl;

import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.factory.TagFactory;
import com.belvovio.signature.internal.vendor.imaging.ms.core.graphics.codecs.tiff.common.metadata.fields.tags.SshortTag;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.TiffTag;

public class SshortFactory implements TagFactory {
    @Override
    public TiffTag create(int tagId) {
        return new SshortTag(tagId);
    }
}
