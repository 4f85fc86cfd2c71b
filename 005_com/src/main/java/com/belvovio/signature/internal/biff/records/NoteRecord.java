/*
 * Serializes note data into one record body in two passes: the first sums the byte length of every
 * field, and the second writes the fields in the same order into a buffer of exactly that size.
 * The body holds a 9-byte header with row, column and sheet index, then the text, the shape bytes,
 * the comment and, when present and not omitted, four extra texts. Strings go through
 * RecordHelper.writeString, and a null string becomes four 0xff bytes.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.cells.biff.records.common.util.ByteConverter;

class NoteRecord extends RecordBase {
    NoteRecord() {
        type = 0x27;
    }

    // Fill the record with note data
    void serialize(NoteData noteData) throws Exception {
        // Every non-null string costs a 4-byte count plus 2 bytes per char, and a null one costs
        // 4; e.g. text "Hi" with no shape, no comment and no extra texts gives 9 + 8 + 8 + 4 = 29
        // bytes.
        int length = 4 + 5;
        String text = noteData.getText();
        if (text != null) {
            length = length + (text.length() * 2) + 4;
        } else {
            length = length + 4;
        }

        byte[] shapeData = noteData.getShapeData();
        byte[] shapeCopy = null;
        // Without shape data an 8-byte gap is reserved, which stays zero when written.
        if (shapeData != null) {
            shapeCopy = new byte[shapeData.length];
            if (shapeCopy != null) {
                System.arraycopy(shapeData, 0, shapeCopy, 0, shapeData.length);
                length += shapeCopy.length;
            }
        } else {
            length += 8;
        }

        if (noteData.getComment() != null) {
            length = length + (noteData.getComment().length() * 2) + 4;
        } else {
            length = length + 4;
        }

        // This condition must match the one in the write pass, or the buffer size and the bytes
        // written drift apart.
        if (noteData.hasExtraTexts() && !noteData.isExtraTextsOmitted()) {
            if (noteData.getFirstExtraText() != null) {
                length = length + (noteData.getFirstExtraText().length() * 2) + 4;
            } else {
                length = length + 4;
            }

            if (noteData.getSecondExtraText() != null) {
                length = length + (noteData.getSecondExtraText().length() * 2) + 4;
            } else {
                length = length + 4;
            }

            if (noteData.getThirdExtraText() != null) {
                length = length + (noteData.getThirdExtraText().length() * 2) + 4;
            } else {
                length = length + 4;
            }

            if (noteData.getFourthExtraText() != null) {
                length = length + (noteData.getFourthExtraText().length() * 2) + 4;
            } else {
                length = length + 4;
            }
        }

        data = new byte[length];
        // Only the low 16 bits of the row survive, though four bytes are written.
        System.arraycopy(ByteConverter.getBytes(noteData.getRow() & 0xffff), 0, data, 0, 4);
        data[4] = noteData.getColumn();
        // The sheet index is stored one lower than the value returned.
        System.arraycopy(ByteConverter.getBytes(noteData.getSheetIndex() - 1), 0, data, 5, 4);
        int pos = 9;

        // Length marker of a missing string
        byte[] undefStr = {(byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff};
        // A null text gets the same marker writeString itself would write, so a reader returns
        // null for it.
        if (text != null) {
            pos = RecordHelper.writeString(data, pos, text);
        } else {
            System.arraycopy(undefStr, 0, data, pos, 4);
            pos += 4;
        }

        if (shapeCopy != null) {
            System.arraycopy(shapeCopy, 0, data, pos, shapeCopy.length);
            pos += shapeCopy.length;
        } else {
            pos += 8;
        }
        if (noteData.getComment() != null) {
            pos = RecordHelper.writeString(data, pos, noteData.getComment());
        } else {
            System.arraycopy(undefStr, 0, data, pos, 4);
            pos += 4;
        }
        // Mirrors the length pass above.
        if (noteData.hasExtraTexts() && !noteData.isExtraTextsOmitted()) {
            if (noteData.getFirstExtraText() != null) {
                pos = RecordHelper.writeString(data, pos, noteData.getFirstExtraText());
            } else {
                System.arraycopy(undefStr, 0, data, pos, 4);
                pos += 4;
            }
            if (noteData.getSecondExtraText() != null) {
                pos = RecordHelper.writeString(data, pos, noteData.getSecondExtraText());
            } else {
                System.arraycopy(undefStr, 0, data, pos, 4);
                pos += 4;
            }
            if (noteData.getThirdExtraText() != null) {
                pos = RecordHelper.writeString(data, pos, noteData.getThirdExtraText());
            } else {
                System.arraycopy(undefStr, 0, data, pos, 4);
                pos += 4;
            }
            if (noteData.getFourthExtraText() != null) {
                pos = RecordHelper.writeString(data, pos, noteData.getFourthExtraText());
            } else {
                System.arraycopy(undefStr, 0, data, pos, 4);
                pos += 4;
            }
        }
    }
}
