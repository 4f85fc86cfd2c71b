package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;

/**
 * List of OfficeArt records.
 */
final class OfficeArtRecordList extends ArrayList {
    /**
     * Gets a record.
     */
    public final OfficeArtRecord getRecord(int index) {
        return (OfficeArtRecord) super.get(index);
    }

    /**
     * Reads all records from a given stream.
     *
     * @param reader        The reader to read from.
     * @param length        Length to read.
     * @param logHandler    Context.
     */
    final void readRecords(BinaryReader reader, int length, ErrorHandler logHandler) throws Exception {
        // The end is clamped to the stream length. Position 100, length 50, stream length 120
        // stops at 120. A negative length gives an end before the position, and nothing is read.
        long endPosition = reader.getStream().getPosition() + length;
        endPosition = Math.min(endPosition, reader.getStream().getLength());
        while (reader.getStream().getPosition() < endPosition) {
            // Each call must move the stream forward, or this loop does not end. Null results are
            // skipped and not added.
            OfficeArtRecord rc = ShapeUtils.readRecord(reader, logHandler);
            if (rc != null) {
                Adapters.add(this, rc);
            }
        }
    }

    /**
     * Gets the element at the specified index.
     */
    @Override
    public final Object get(int index) {
        // Routes every read through the cast, so an element that is not a record throws
        // ClassCastException.
        return getRecord(index);
    }
}
