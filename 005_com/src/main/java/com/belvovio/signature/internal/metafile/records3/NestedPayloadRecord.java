/*
 * Record with type code 23 whose body is a header handled entirely by HeaderCodec. readBody
 * creates a fresh codec and lets it parse the fields, and both body size and writing are delegated
 * to that codec.
 */
package com.belvovio.signature.internal.metafile.records3;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.fo.HeaderCodec;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;

import java.io.IOException;

public final class NestedPayloadRecord extends Record {

    /**
     * Null until readBody runs, so getBodySize and writeBody work only on a record that has been
     * read first.
     */
    HeaderCodec header;

    @Override
    public void readBody(byte[] source, int startIndex, int size) throws MetafileException, IOException {
        // A new codec per read means a second readBody replaces the earlier header rather than
        // merging into it.
        this.header = new HeaderCodec();
        int readIndex = startIndex;
        int headerSize = this.header.readFields(source, readIndex);
        readIndex += headerSize;
    }

    @Override
    public int getRecordType() {
        return 23;
    }

    @Override
    public int getBodySize() {
        return this.header.getHeaderSize();
    }

    @Override
    public int writeBody(byte[] content, int contentIndex) {
        return this.header.writeFields(content, contentIndex);
    }
}
