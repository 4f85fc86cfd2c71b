/*
 * Wraps records[0] in a BackgroundModeSettings, sets its mode from one unsigned 32-bit stream
 * value, and stores the wrapper back into records[0].
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.imaging.metafile.emf.base.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.BackgroundModeSettings;
import com.belvovio.signature.internal.metafile.records.MetaRecord;

public class SetWindowOrgRecord extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream randomAccessStream) {
        BackgroundModeSettings backgroundModeSettings = new BackgroundModeSettings(records[0]);
        // The value is masked with 0xFFFFFFFFL, so the stored long always lies within 0 to
        // 4294967295. Exactly four bytes are read.
        backgroundModeSettings.setMode(new BinaryReader(randomAccessStream).readUInt32() & 0xFFFFFFFFL);
        records[0] = backgroundModeSettings;
        return true;
    }
}
