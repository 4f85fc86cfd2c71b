/*
 * Reads an extended download header escape into an ExtendedDownloadHeaderRecord: two color
 * attributes followed by two 16-bit words, read the same way whatever ByteCount says, and always
 * returns true.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes.ExtendedDownloadHeaderRecord;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfSetPolyFillModeReader;
import com.belvovio.signature.internal.vendor.ported.shared.imaging.logging.Log;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class ExtendedDownloadHeaderEscape extends EscapeRecordHandler {

    @Override
    protected boolean parseRecord(IntPairCopyRecord[] prmRec, BinaryReader reader) {
        ExtendedDownloadHeaderRecord record = new ExtendedDownloadHeaderRecord(prmRec[0]);

        // This value MUST be 0x0014
        if ((record.getOffset() & 0xFFFF) != 20) {
            // A ByteCount other than 20 is only logged; there is no seek, so the stream position
            // comes solely from the fields read below.
            Log.debug("Warning: Invalid ByteCount for WmfDownloadHeaderEscape record. MUST be 0x0014.");
        }

        // Each reader result is cast to ColorAttribute, which throws ClassCastException if another
        // type comes back.
        record.setFirstColor((ColorAttribute) (new WmfSetPolyFillModeReader().read(reader)));
        record.setSecondColor((ColorAttribute) (new WmfSetPolyFillModeReader().read(reader)));
        record.setFlags(reader.readUInt16());
        record.setReserved(reader.readUInt16());
        prmRec[0] = record;

        return true;
    }
}
