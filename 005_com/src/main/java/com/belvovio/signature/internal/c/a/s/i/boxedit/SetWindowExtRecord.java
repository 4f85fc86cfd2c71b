/*
 * Reads one unsigned 32-bit value as the weight of a WeightSettings that wraps records[0], and
 * replaces records[0] with it.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.imaging.metafile.emf.base.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.WeightSettings;

public class SetWindowExtRecord extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream randomAccessStream) {
        WeightSettings weightSettings = new WeightSettings(records[0]);
        // The mask keeps the weight within 0 to 4294967295. Four bytes are consumed, and success
        // is always reported.
        weightSettings.setWeight(new BinaryReader(randomAccessStream).readUInt32() & 0xFFFFFFFFL);
        records[0] = weightSettings;
        return true;
    }
}
