/*
 * Parses a ColorAttribute with WmfSetPolyFillModeReader and stores it as the origin of an
 * OriginSettings built from records[0], which then replaces the original entry.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.imaging.metafile.emf.base.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.OriginSettings;
import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfSetPolyFillModeReader;

public class SetTextColorRecord extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream stream) {
        OriginSettings originSettings = new OriginSettings(records[0]);
        BinaryReader reader = new BinaryReader(stream);

        // The cast expects read to return a ColorAttribute; a different type would raise a
        // ClassCastException before records[0] is changed.
        originSettings.setOrigin((ColorAttribute) new WmfSetPolyFillModeReader().read(reader));

        records[0] = originSettings;
        return true;
    }
}
