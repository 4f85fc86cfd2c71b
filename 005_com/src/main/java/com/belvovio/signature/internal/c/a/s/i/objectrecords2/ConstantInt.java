package com.belvovio.signature.internal.c.a.s.i.objectrecords2;

import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.binaryio.LittleEndianUtil;

import java.io.IOException;

/* 
RecordID 0x28 
*/
public class ConstantInt extends com.belvovio.signature.internal.c.a.s.i.fq.Record {

    /**
     * Index of the renderer object this record removes. The body is exactly these 4 little-endian
     * bytes.
     */
    int value;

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
        // Only the first four bytes are read. size is not checked, so extra body bytes are ignored
        // and write emits just 4.
        value = LittleEndianUtil.readInt(data, start);
    }

    @Override
    public int getRecordNumber() {
        return 40;
    }

    @Override
    public int getBodySize() {
        return 4;
    }

    @Override
    public int write(byte[] data, int start) {
        LittleEndianUtil.writeInt(data, start, value);
        start += 4;

        return start;
    }

    @Override
    public void processRecord(EmfRenderer renderer, com.belvovio.signature.internal.c.a.s.i.emfplus.EmfPlusHeader container, int recordIndex) throws com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException {
        // Removes the object stored under this index from the renderer's table.
        renderer.removeObject(value);
    }
}
