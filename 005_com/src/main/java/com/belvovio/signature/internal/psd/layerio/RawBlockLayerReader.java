/*
 * Recognises a tagged layer block by an 8-byte big-endian signature and key, and reads its
 * length-prefixed payload into a LayerNameResource as raw bytes. It follows the same two-step
 * protocol as the other readers here: canRead consumes the header, and readResource moves to
 * offset 8 (origin mode 0) before reading the 4-byte length.
 */
package com.belvovio.signature.internal.psd.layerio;

import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerNameResource;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.fileformats.psd.layers.LayerSource;
import com.belvovio.signature.internal.fileformats.psd.layers.TaggedBlock;

public class RawBlockLayerReader implements LayerSource
{
    @Override
    public boolean canRead(OffsetStream reader, int length)
    {
        boolean result = false;

        byte[] resource = new byte[8];
        // Fewer than eight bytes read means no match; otherwise the signature and this reader's
        // own key constant must both be equal.
        if (reader.read(resource) == 8)
        {
            int signature = BigEndianConverter.readInt(resource, 0);
            int key = BigEndianConverter.readInt(resource, 4);
            result = (943868237 == signature) && (1819635305 == key);
        }

        return result;
    }

    @Override
    public TaggedBlock readResource(OffsetStream reader, int size)
    {
        reader.seek(8, 0);
        int pascalStringLength;
        pascalStringLength = BigEndianConverter.readInt(StreamUtils.readBytes(reader, 4), 0);
        // A length from 0 up to and including size is accepted; anything else throws before the
        // payload is read.
        if (pascalStringLength < 0 || pascalStringLength > size)
        {
            throw new IllegalArgumentException("Layer resource length is out of range.");
        }
        byte[] resourceData = StreamUtils.readBytes(reader, pascalStringLength);
        LayerNameResource resource = new LayerNameResource();
        resource.setData(resourceData);
        return resource;
    }
}
