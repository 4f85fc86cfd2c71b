/*
 * Stores one unsigned 32-bit value from the stream as the mode of an IcmModeSettings that wraps
 * records[0], then replaces records[0] with that wrapper.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.imaging.metafile.emf.base.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.IcmModeSettings;
import com.belvovio.signature.internal.metafile.records.MetaRecord;

public class SetPolyFillModeRecord extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream stream) {
        IcmModeSettings icmModeSettings = new IcmModeSettings(records[0]);
        // Masking with 0xFFFFFFFFL limits the mode to the range 0 to 4294967295. Exactly four
        // bytes are consumed.
        icmModeSettings.setMode(new BinaryReader(stream).readUInt32() & 0xFFFFFFFFL);
        records[0] = icmModeSettings;
        return true;
    }
}
