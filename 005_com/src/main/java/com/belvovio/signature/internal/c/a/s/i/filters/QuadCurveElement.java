/*
 * Parses a page-transform record into a PageTransformRecord, reading the page scale as a float
 * when the record has a body.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile.PageTransformRecord;

public class QuadCurveElement extends OperatorHandler {
    /**
     * Processes specified metafile record by data contained in stream.
     *
     * @param record         Record to process; its first element is replaced by the parsed record.
     * @param recordStream   Record data stream.
     */
    @Override
    public boolean process(MetafileRecord[] record, RandomAccessStream recordStream) {
        PageTransformRecord r = new PageTransformRecord(record[0]);
        BinaryReader reader = new BinaryReader(recordStream);
        // The scale is read only when the record declares a positive data size. With a size of 0,
        // nothing is read and the page scale keeps the value the new record starts with.
        if(r.getDataSize() > 0) r.setPageScale(reader.readSingle());
        record[0] = r;
        return true;
    }
}
