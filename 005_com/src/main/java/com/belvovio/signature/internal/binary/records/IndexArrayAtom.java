/*
 * Atom of type 0x412 holding a list of index values, sized at four bytes each against the header
 * length.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.chart.layout.DocumentException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

class IndexArrayAtom extends RecordBase {
    /**
     * Stays null until readBody fills it or package code assigns it; getBodySize and writeBody
     * read its length.
     */
    long[] indices;

    IndexArrayAtom() {
        getHeader().setType(0x412);
        getHeader().setInstance((short) 0);
    }

    @Override
    public int getBodySize() {
        return indices.length * 4;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        int length = getHeader().getLength();
        if (length < 0) {
            throw new DocumentException("Invalid record length: " + length + ".");
        }

        // Only whole four-byte units count: a length of 10 gives 2 values.
        int count = length / 4;
        // Initial capacity is capped at 1024 so a large header length does not preallocate a large
        // list; the list still grows as values are read.
        java.util.ArrayList<Long> values = new java.util.ArrayList<Long>(Math.min(count, 1024));
        for (int i = 0; i < count; i++) {
            values.add(reader.readLong());
        }

        indices = new long[values.size()];
        for (int i = 0; i < indices.length; i++) {
            indices[i] = values.get(i);
        }
    }

    /// Writes body of the record.
    /// <param name="writer">Writer to use for writing.</param>
    @Override
    public void writeBody(BinaryWriter writer) {
        for (int i = 0; i < indices.length; i++) {
            // The mask passes only the low 32 bits of each value, as an unsigned number.
            writer.writeLong(indices[i] & 0xFFFFFFFFL);
        }
    }
}
