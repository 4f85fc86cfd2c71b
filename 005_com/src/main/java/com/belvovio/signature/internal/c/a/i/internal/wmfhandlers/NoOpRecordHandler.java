/*
 * Handles records that carry no parameters of their own: reading and writing both do nothing, so
 * the stream position stays where the caller left it.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class NoOpRecordHandler extends WmfRecordHandler {

    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader recordHeader) {
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer) {
    }
}
