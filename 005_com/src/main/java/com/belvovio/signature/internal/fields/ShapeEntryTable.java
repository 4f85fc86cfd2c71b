/*
 * Reads shape entries from the header's shapeTable range and loads each entry's payload from a
 * second stream at the offset stored in the entry. Entries with equal start and end positions are
 * then dropped. writeEntries writes the payloads back and stores their new offsets in the entries.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;

final class ShapeEntryTable extends PlcfBase
{
    private BinaryReader stream;
    private static boolean initialized = false;

    ShapeEntryTable() {
        super(12);
    }

    ShapeEntryTable(final BinaryDocument binaryDocument, final BinaryReader stream, final BinaryReader plcfReader) throws Exception {
        this();
        // stream must be set before writeEntry, because readItem seeks in it for every entry read.
        this.stream = stream;
        this.writeEntry(plcfReader, binaryDocument.header.shapeTable);
        // Drops entries whose start and end positions coincide.
        for (int i = 0; i < this.getPositionCount() - 1; ++i) {
            if (this.getPosition(i) != this.getPosition(i + 1)) continue;
            this.removeAt(i);
            // Stepping i back tests the same index again after a removal. With positions 0, 5, 5,
            // 9, index 1 is removed and index 1 is then tested again.
            --i;
        }
    }

    final SpacingRecord getEntryAt(final int index) {
        return (SpacingRecord)this.getItem(index);
    }

    @Override
    protected final Object readItem(final BinaryReader binaryReader) throws Exception {
        final SpacingRecord spacingRecord = new SpacingRecord(binaryReader);
        // firstInt is compared as an unsigned value. All ones leaves the payload unread; any other
        // value is used as the payload's offset in stream.
        if ((spacingRecord.firstInt & 0xffffffffL) != 4294967295L) {
            final long position = this.stream.getBaseStream().getPosition();
            this.stream.getBaseStream().seek(spacingRecord.firstInt & 0xffffffffL, 0);
            spacingRecord.payload = new BinaryPart(this.stream);
            // The position is put back so that later reads of stream continue from where they
            // were.
            this.stream.getBaseStream().setPosition(position);
        }
        return spacingRecord;
    }

    final void writeEntries(final BinaryWriter binaryWriter) throws Exception {
        for (int i = 0; i < this.getItemCount(); ++i) {
            final SpacingRecord entryAt;
            (entryAt = this.getEntryAt(i)).secondInt = -1;
            if (entryAt.payload.getData().length > 0) {
                // A non-empty payload is written at the writer's current position as a 16-bit
                // length followed by the bytes, and firstInt records that position. An empty
                // payload stores -1, the all-ones value that readItem skips.
                entryAt.firstInt = (int)binaryWriter.getBaseStream().getPosition();
                final BinaryPart binaryPart = entryAt.payload;
                binaryWriter.writeUInt16((short)binaryPart.getData().length);
                binaryWriter.writeBytes(binaryPart.getData());
            }
            else {
                entryAt.firstInt = -1;
            }
        }
    }
}
