/*
 * Matches a layer-information block by its 8-byte big-endian signature and key, and leaves all
 * parsing to LayerInfoReader. It differs from Reader32 only in the key constant and the value 16
 * passed to the base constructor.
 */
package com.belvovio.signature.internal.psd.layerio;

import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.fileformats.psd.layers.LayerSource;
import com.belvovio.signature.internal.fileformats.psd.layers.TaggedBlock;

public class Reader16 extends LayerInfoReader implements LayerSource {

    public Reader16() {
        super(16);
    }

    @Override
    public boolean canRead(OffsetStream reader, int length) {
        boolean result = false;

        byte[] resource = new byte[8];
        // A read returning fewer than eight bytes counts as no match.
        if (reader.read(resource) == 8) {
            int signature = BigEndianConverter.readInt(resource, 0);
            int key = BigEndianConverter.readInt(resource, 4);
            result = (943868237 == signature) && (1282552118 == key);
        }

        return result;
    }

    @Override
    public TaggedBlock readResource(OffsetStream reader, int size) {
        // Delegates unchanged, so the base reader must handle the stream position itself.
        return super.readResource(reader, size);
    }

}
