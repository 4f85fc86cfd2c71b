/*
 * Groups consecutive escape records of function 15 whose data carries the expected signature, then
 * joins each group's payload chunks into one byte array and parses it as an EmfMetafile. A group
 * ends at the first record that is not such an escape; all other records are skipped. The first
 * header in a group declares how many chunks and bytes to expect.
 */
package com.belvovio.signature.internal.c.a.s.i.emfmetafile;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.imaging.drawing.vector.metafiles.escape.EmfEscapeHeader;
import com.belvovio.signature.internal.imaging.drawing.vector.metafiles.escape.EscapeDataRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile2.EmfMetafile;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Provides functionality for assembling sequences of META_ESCAPE_ENHANCED_METAFILE records
 * to reconstruct original metafiles.
 */
public final class MetafileSequenceAssembler {
    /**
     * Assembles the list of original metafiles from the provided sequence of metafile records.
     *
     * @param records metafile records to process
     * @return a list of reassembled metafiles
     */
    public static List<EmfMetafile> assembleSequences(Collection<MetafileRecord> records) {
        List<EmfEscapeHeader> sequence = new ArrayList<EmfEscapeHeader>();
        boolean sequenceStarted = false;
        List<EmfMetafile> result = new ArrayList<EmfMetafile>();
        for (MetafileRecord rec : records) {
            // Non-escape records become null, so one condition below treats them as group
            // breakers.
            EscapeDataRecord escapeRec = rec instanceof EscapeDataRecord ? (EscapeDataRecord) rec : null;
            // escape function 15 is META_ESCAPE_ENHANCED_METAFILE
            if (escapeRec == null || escapeRec.getType() != 15 ||
                    !EmfEscapeHeader.hasSignature(escapeRec.getData())) {
                if (sequenceStarted) {
                    result.add(concatenateRecords(sequence));
                    sequence.clear();
                    sequenceStarted = false;
                }

                continue;
            }

            EmfEscapeHeader header = new EmfEscapeHeader(escapeRec.getData());
            // A header that has the signature but is invalid aborts the whole call rather than
            // being skipped.
            if (!header.isValid())
                throw new MetafileException("META_ESCAPE_ENHANCED_METAFILE record contains invalid data.");
            sequence.add(header);
            sequenceStarted = true;
        }

        return result;
    }

    private static EmfMetafile concatenateRecords(List<EmfEscapeHeader> records) {
        EmfEscapeHeader rec = records.get(0);
        // width in the first header must equal the number of chunks gathered: width 3 with only 2
        // chunks throws.
        if (records.size() != rec.width)
            throw new MetafileException("Unexpected end of META_ESCAPE_ENHANCED_METAFILE records sequence.");

        byte[] data = new byte[(int) rec.count];
        int offset = 0;
        for (EmfEscapeHeader entry : records) {
            // count sizes the buffer. For count 10 and chunks of 4, 4 and 2, the copies land at
            // offsets 0, 4 and 8; chunks of 4, 4 and 4 throw on the third, since 8 + 4 > 10.
            if (entry.dataSize + offset > data.length)
                throw new MetafileException("Invalid size of a META_ESCAPE_ENHANCED_METAFILE record in the sequence.");
            System.arraycopy(entry.payload, 0, data, offset, (int) entry.dataSize);
            offset = (int) (offset + entry.dataSize);
        }

        return new EmfMetafile(new ByteArrayInputStream(data));
    }
}
