/*
 * Turns the generic record in records[0] into a BkModeSettings whose pattern is a PatternBrush
 * parsed by WmfPatternBrushReader from the current stream position. The typed wrapper then
 * replaces the original record.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.imaging.metafile.emf.base.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.imaging.metafile.emf.records.BkModeSettings;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.core.imaging.metafile.emf.structures.PatternBrush;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfPatternBrushReader;

public class SetBkModeRecord extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream randomAccessStream) {
        BkModeSettings bkModeSettings = new BkModeSettings(records[0]);
        BinaryReader reader = new BinaryReader(randomAccessStream);

        // WmfPatternBrushReader decides how many bytes this consumes. Nothing else is read
        // afterwards, and the method returns true without checking the result.
        bkModeSettings.setPattern((PatternBrush) new WmfPatternBrushReader().read(reader));

        records[0] = bkModeSettings;
        return true;
    }
}
