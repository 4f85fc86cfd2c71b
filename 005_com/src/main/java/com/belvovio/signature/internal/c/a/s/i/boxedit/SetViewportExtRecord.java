/*
 * Reads a FontAttribute through WmfPenReader, sets it as the color of a ColorSettings built from
 * records[0], and returns the wrapper in the same slot.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.imaging.metafile.emf.base.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.ColorSettings;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.imaging.structures.FontAttribute;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfPenReader;

public class SetViewportExtRecord extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream stream) {
        ColorSettings colorSettings = new ColorSettings(records[0]);
        BinaryReader reader = new BinaryReader(stream);

        // If WmfPenReader throws, the exception escapes and records[0] keeps the original record,
        // because the replacement happens only afterwards.
        colorSettings.setColor((FontAttribute) new WmfPenReader().read(reader));

        records[0] = colorSettings;
        return true;
    }
}
