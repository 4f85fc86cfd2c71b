/*
 * Reads two single-precision floats from the stream, dx first and then dy, into a TranslateRecord
 * made from the first record. That record then replaces slot 0 of the caller's array.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile.TranslateRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/**
 * ClipPathOperator updates the translation values (dx, dy) of a metafile record
 * based on the provided stream data.
 */
public class ClipPathOperator extends OperatorHandler {

    /**
     * Reads the translation values from the stream and updates the first metafile record.
     * 
     * @param records the metafile records to be updated
     * @param stream the stream containing the translation data
     * @return always true
     */
    @Override
    public boolean apply(MetafileRecord[] records, RandomAccessStream stream) {
        TranslateRecord op = new TranslateRecord(records[0]);
        BinaryReader reader = new BinaryReader(stream);

        // Each read advances the stream, so the first float is always dx and the second dy;
        // swapping these two calls would transpose the translation.
        op.setDx(reader.readSingle());
        op.setDy(reader.readSingle());

        // Writing back into slot 0 is the only way the result leaves this method, since the return
        // value is always true.
        records[0] = op;
        return true;
    }
}
