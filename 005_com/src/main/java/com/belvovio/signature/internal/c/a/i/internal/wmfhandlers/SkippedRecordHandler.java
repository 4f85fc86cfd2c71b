/*
 * Handler whose read and write steps do no work, for records whose content is neither parsed into
 * the record nor emitted on write; the record object stays exactly as it was given.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class SkippedRecordHandler extends NodeContainer {

    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header) {
        // do nothing
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer) {
        // do nothing
    }

}
