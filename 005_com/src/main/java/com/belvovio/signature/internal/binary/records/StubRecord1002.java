/*
 * A record whose header type is set to 1002 at construction and whose body is empty: readBody and
 * writeBody do nothing and getBodySize returns 0.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class StubRecord1002 extends RecordBase {
    public StubRecord1002() {
        getHeader().setRecordType(1002);
    }

    @Override
    protected void readBody(BinaryReader reader) {
    }

    @Override
    public void writeBody(BinaryWriter writer) {
    }

    @Override
    public int getBodySize() {
        return 0;
    }
}
