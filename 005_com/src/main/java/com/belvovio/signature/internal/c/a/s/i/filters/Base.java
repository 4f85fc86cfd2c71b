/*
 * Wraps a metafile record as a DataRecord and copies its payload verbatim, without interpreting
 * it. Exactly getDataSize() bytes are read from the record stream into the data field.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.metafile.DataRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord;

public class Base extends OperatorHandler {
    /**
     * Processes specified metafile record by data contained in stream.
     *
     * @param record         Record to process; its first element is replaced by the parsed record.
     * @param recordStream   Record data stream.
     */
    @Override
    public boolean process(MetafileRecord[] record, RandomAccessStream recordStream) {
        DataRecord dataRecord = new DataRecord(record[0]);
        // The byte count comes from the record's own declared size, so the stream must already sit
        // at the start of the payload.
        dataRecord.setData((new BinaryReader(recordStream)).readBytes(dataRecord.getDataSize()));
        record[0] = dataRecord;
        return true;
    }
}
