/*
 * Builds a StretchBltModeSettings around records[0] and fills its pattern with a PatternBrush read
 * by WmfPatternBrushReader, the same reader SetBkModeRecord uses. The wrapper then takes the place
 * of the original record.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.imaging.metafile.emf.base.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.core.imaging.metafile.emf.records.StretchBltModeSettings;
import com.belvovio.signature.internal.core.imaging.metafile.emf.structures.PatternBrush;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfPatternBrushReader;

public class SetStretchBltModeRecord extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream stream) {
        StretchBltModeSettings stretchBltModeSettings = new StretchBltModeSettings(records[0]);
        BinaryReader reader = new BinaryReader(stream);

        // The brush is the only content read here, so the stream is left wherever
        // WmfPatternBrushReader stops.
        stretchBltModeSettings.setPattern((PatternBrush) new WmfPatternBrushReader().read(reader));

        records[0] = stretchBltModeSettings;
        return true;
    }
}
