/*
 * Shares the binary layout of string tables across subclasses. Each entry starts with a counted
 * string, and the subclass's handleEntry reads whatever fixed fields follow; writeBody, entryCount
 * and entryHeaderSize drive writing. Reading comes in three framings: bounded by a length read
 * from the stream, by a count plus a caller-given length, or by count alone from the current
 * position.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;

abstract class StringTableCodec {

    protected abstract void handleEntry(String str, BinaryReader binaryReader) throws Exception;

    protected abstract void writeBody(BinaryWriter binaryWriter) throws Exception;

    protected abstract int entryCount();

    protected abstract int entryHeaderSize();

    /**
     * Seeks to startToken and reads a 16-bit length measured from startToken, so the length covers
     * its own field. Entries are then read until the stream reaches that end, and a
     * groupLengthToken of 0 reads nothing.
     */
    final void readSizedRecords(BinaryReader reader, int startToken, int groupLengthToken) throws Exception {
        if (groupLengthToken == 0) {
            return;
        }
        reader.getBaseStream().seek(startToken);
        int endToken = startToken + reader.readInt16();
        while (reader.getBaseStream().getPosition() < endToken) {
            readEntry(reader, false);
        }
    }

    final void readCountedRecords(BinaryReader reader, int startToken, int groupLengthToken) throws Exception {
        if (groupLengthToken == 0) {
            return;
        }
        reader.getBaseStream().seek(startToken);
        int entryCount = reader.readUInt16() & 65535;
        // 0xFFFF marks the extended form with wider counts and lengths
        boolean isExtended = entryCount == 65535;
        if (isExtended) {
            entryCount = (int) reader.readInt16();
        }
        short headerValue = reader.readInt16();
        if (entryCount == 0 && headerValue > 0) {
            entryCount = 1;
        }
        // Reading stops at entryCount or once the position reaches startToken + groupLengthToken,
        // whichever comes first, so no new entry starts at or past the group end.
        int endToken = startToken + groupLengthToken;
        for (int i = 0; i < entryCount && reader.getBaseStream().getPosition() < endToken; i++) {
            readEntry(reader, isExtended);
        }
    }

    final void readRecords(BinaryReader reader) throws Exception {
        int entryCount = reader.readUInt16() & 65535;
        boolean isExtended = entryCount == 65535;
        if (isExtended) {
            entryCount = reader.readInt32();
        }
        reader.readInt16();
        for (int i = 0; i < entryCount; i++) {
            readEntry(reader, isExtended);
        }
    }

    /**
     * Extended tables use a 16-bit character count and others one byte, at most 255. handleEntry
     * must then read the entry's remaining fields so that the next entry starts in the right
     * place.
     */
    private void readEntry(BinaryReader reader, boolean isExtended) throws Exception {
        int charCount = isExtended
                ? reader.readUInt16() & 65535
                : reader.readByte() & 255;
        String value = new String(ShapeUtils.readChars(reader, isExtended, charCount));
        handleEntry(value, reader);
    }

    final int writeRecords(BinaryWriter writer) throws Exception {
        return writeRecord(writer, false);
    }

    /**
     * An empty non-extended table writes nothing and returns 0. Otherwise it writes the -1 marker,
     * the count (four bytes if extended, else two), the entry header size and the body, then
     * returns the bytes written.
     */
    final int writeRecord(BinaryWriter writer, boolean isExtended) throws Exception {
        int count = entryCount();
        if (count == 0 && !isExtended) {
            return 0;
        }
        long startPos = writer.getBaseStream().getPosition();
        writer.writeInt16((short) -1);
        if (isExtended) {
            writer.writeInt32(count);
        } else {
            writer.writeUInt16((short) count);
        }
        writer.writeUInt16((short) entryHeaderSize());
        writeBody(writer);
        return (int) (writer.getBaseStream().getPosition() - startPos);
    }

    protected static void writeString(String value, BinaryWriter writer) throws Exception {
        ShapeUtils.writeText(value, Integer.MAX_VALUE, writer, true, false);
    }

}
