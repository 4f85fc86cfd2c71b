/*
 * Handler for records that carry no parameters; reading and writing neither consume nor emit any
 * bytes.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class EmptyRecordHandler extends NodeContainer {
    /**
     * Leaves the record's fields and the reader's position unchanged, whatever the header says.
     */
    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header)
    {

    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer)
    {

    }

}
