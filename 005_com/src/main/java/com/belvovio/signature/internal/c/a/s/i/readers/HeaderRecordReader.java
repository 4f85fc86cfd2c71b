/*
 * Reads a HeaderRecord whose leading int32 bounds the size of the path record after it.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.HeaderRecord;
import com.belvovio.signature.internal.c.a.s.i.exceptions2.ValidationException;
import com.belvovio.signature.internal.io.file.BinaryReader;

class HeaderRecordReader {
    public static HeaderRecord read(BinaryReader reader) {
        HeaderRecord header = new HeaderRecord();

        header.setKind(reader.readInt32());
        long position = reader.getBaseStream().getPosition();

        header.setHeader(EmfPlusPathReader.readPathRecord(reader));

        // Only overruns throw. If the path took fewer bytes than kind allows, the remaining bytes
        // are left unread in the stream.
        if ((int) (reader.getBaseStream().getPosition() - position) > header.getKind())
            throw new ValidationException("Stream position is out of object bounds.");

        return header;
    }
}
