/*
 * Reads one unsigned 32-bit value into the layout mode of a LayoutModeAttribute built from
 * records[0], and returns that wrapper in the same slot.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.imaging.metafile.emf.base.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.LayoutModeAttribute;
import com.belvovio.signature.internal.metafile.records.MetaRecord;

public class SetPixelVRecord extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream stream) {
        LayoutModeAttribute layoutModeAttribute = new LayoutModeAttribute(records[0]);
        // The 0xFFFFFFFFL mask keeps the stored long within 0 to 4294967295, whatever sign the raw
        // read carries.
        layoutModeAttribute.setLayoutMode(new BinaryReader(stream).readUInt32() & 0xFFFFFFFFL);
        records[0] = layoutModeAttribute;
        return true;
    }
}
