/*
 * Wraps records[0] in a RatioSettings, reads one unsigned 32-bit value from the stream as its
 * ratio, and stores the wrapper back into the same slot.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.imaging.metafile.emf.base.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.RatioSettings;

public class SetBkColorRecord extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream randomAccessStream) {
        RatioSettings ratioSettings = new RatioSettings(records[0]);
        // Exactly four bytes are consumed, and the method always reports success.
        ratioSettings.setRatio(new BinaryReader(randomAccessStream).readUInt32());
        records[0] = ratioSettings;
        return true;
    }
}
