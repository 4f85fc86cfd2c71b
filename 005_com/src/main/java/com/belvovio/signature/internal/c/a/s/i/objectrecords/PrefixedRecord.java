package com.belvovio.signature.internal.c.a.s.i.objectrecords;

import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.binaryio.LittleEndianUtil;

import java.io.IOException;

/**
 * Record number 82: an int index, a font header, then the remaining bytes kept as an opaque
 * payload so write can reproduce them.
 */
public final class PrefixedRecord extends com.belvovio.signature.internal.c.a.s.i.fq.Record {
    int value;
    com.belvovio.signature.internal.c.a.s.i.metafileregion.FontHeader header;
    byte[] payload;

    /**
     * @param data
     *            The byte array containing the raw data of this record.
     * @param start
     *            The position where the body of the record starts.
     * @param size
     *            the size of the body
     * @throws MetafileException
     * @throws IOException
     */
    @Override
    public void readBody(byte[] data, int start, int size) throws com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException, IOException {
        int end = start + size;
        // The first four bytes are the index under which processRecord stores the font.
        value = LittleEndianUtil.readInt(data, start);
        start += 4;

        header = new com.belvovio.signature.internal.c.a.s.i.metafileregion.FontHeader();
        // header.read returns the number of bytes it consumed, so start moves past the header.
        start += header.read(data, start);

        payload = new byte[end - start];
        System.arraycopy(data, start, payload, 0, end - start);
    }

    @Override
    public int getRecordNumber() {
        return 82;
    }

    @Override
    public int getBodySize() {
        // Must match what write emits: 4 index bytes, then the header, then the payload.
        return 4 + header.getSize() + payload.length;
    }

    @Override
    public void processRecord(EmfRenderer renderer, com.belvovio.signature.internal.c.a.s.i.emfplus.EmfPlusHeader container, int recordIndex) throws com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException {
        com.belvovio.signature.internal.c.a.s.i.metafileregion.FontSpec font = new com.belvovio.signature.internal.c.a.s.i.metafileregion.FontSpec(renderer, header);

        // Registers the font in the renderer's object table under the index read from the body.
        renderer.setObject(value, font);
    }

    @Override
    public int write(byte[] data, int start) {
        LittleEndianUtil.writeInt(data, start, value); 
        start += 4;

        // the header returns the position after its own data
        start = header.write(data, start);

        // The payload bytes go back unchanged after the header.
        System.arraycopy(payload, 0, data, start, payload.length);
        start += payload.length;

        return start;
    }
}
