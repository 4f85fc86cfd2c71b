package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryWriter;

/**
 * List of OfficeArt records for the drawing.
 */
final class OfficeArtDrawingList  implements OfficeArtRecordIndex {
    /**
     * List of OfficeArt records.
     */
    private ArrayList records;

    /**
     * Creates a new list of records.
     */
    OfficeArtDrawingList() {
        records = new ArrayList();
    }

    /**
     * Gets an entry of the drawing group by the record index.
     *
     * @param index One-based index of the entry; larger values give the last entry.
     * @return Entry found by the index, or null if the list is empty.
     */
    @Override
    public final BlipStoreEntry getEntry(int index) {
        // An empty list yields null for any index.
        if (records.size() == 0)
            return null;
        // The index is one-based and clamped from above. With 3 entries, index 5 gives entry 3 and
        // index 1 gives entry 1. Index 0 or below gives -1 and throws.
        int realIndex = (index > records.size() ? records.size() : index) - 1;
        return (BlipStoreEntry)records.get(realIndex);
    }

    /**
     * Adds an entry to the drawing group.
     *
     * @param entry An entry to add.
     * @return One-based index of the added entry.
     */
    @Override
    public final int addEntry(BlipStoreEntry entry) {
        Adapters.add(records, entry);
        // The new size equals the one-based index that getEntry accepts.
        return records.size();
    }

    /**
     * Writes all records to the stream.
     *
     * @param writer The writer to write to.
     */
    final void writeRecords(BinaryWriter writer, int fdRef) throws Exception {
        for (Object item : records) {
            BlipStoreEntry entry = ((BlipStoreEntry) (item));
            // Every entry gets the same fdRef before it is written, overwriting its previous
            // offset.
            entry.fileOffset = fdRef;
            entry.write(writer);
        }
    }

}
