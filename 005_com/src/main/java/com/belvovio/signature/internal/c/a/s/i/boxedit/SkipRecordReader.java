/*
 * Consumes a record without decoding it by moving the stream past its body. It leaves slot 0
 * unchanged and always returns true.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class SkipRecordReader extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] objects, RandomAccessStream stream) {
        boolean returnValue = true;
        // skip the record body; its size includes the 8-byte header already read
        int skipSize = objects[0].getSize() - 8;
        stream.setPosition(stream.getPosition() + skipSize);
        return returnValue;
    }
}
