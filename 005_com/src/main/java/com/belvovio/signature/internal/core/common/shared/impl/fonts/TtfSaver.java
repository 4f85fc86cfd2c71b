/*
 * Writes the font as one TrueType file. It builds a record of data, length and checksum for a
 * fixed set of tables and orders the records by the font's own table list. It writes the header,
 * the table directory and the table data to a memory stream, then patches the head table's
 * checksum field with a whole-file checksum. The bytes go to saveOptions. The directory offsets
 * and the data loop both follow the same record order, which keeps offsets and data in step.
 */
package com.belvovio.signature.internal.core.common.shared.impl.fonts;

import com.belvovio.signature.internal.core.common.shared.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.core.common.shared.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.core.common.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.common.shared.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.core.common.shared.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.core.common.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.common.shared.ms.System.StringComparerBase;
import com.belvovio.signature.internal.core.common.shared.ms.System.StringUtils;
import java.util.Iterator;

public class TtfSaver extends FontSaver {

    /**
     * Floor of log2 for counts 0 to 20, used for the directory search fields; index 14 gives 3,
     * and a count above 20 falls outside the array.
     */
    public static final int[] LOG2_TABLE = new int[]{0, 0, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 4, 4,
        4, 4, 4};

    @Override
    public void save() {
        TtfFont font = (TtfFont) fontFile;

        final MemoryStream fontStream = new MemoryStream();
        final BinaryStreamWriter b = new BinaryStreamWriter(fontStream, false);
        try {
            // Table tag mapped to its record.
            Dictionary2 tableChecksum = new Dictionary2();

            // Records to write, in the font's table order.
            GenericList<TableRecord> tags = new GenericList<TableRecord>();

            // cvt, fpgm and prep get a record only when the table exists and its data array is
            // non-empty.
            if (font.getFontData().getCvt() != null && font.getFontData().getCvt().data != null &&
                font.getFontData().getCvt().data.length > 0) {
                tableChecksum.addItem("cvt", createRecord("cvt", font.getFontData().getCvt()));
            }
            if (font.getFontData().getFpgm() != null && font.getFontData().getFpgm().data != null &&
                font.getFontData().getFpgm().data.length > 0) {
                tableChecksum.addItem("fpgm", createRecord("fpgm", font.getFontData().getFpgm()));
            }

            // The remaining tables always get a record; a null table gives one marked not found,
            // which is dropped before writing.
            TableRecord glyf = createRecord("glyf", font.getFontData().getGlyf());
            tableChecksum.addItem("glyf", glyf);

            TableRecord head = createRecord("head", font.getFontData().getHead());
            tableChecksum.addItem("head", head);

            TableRecord hhea = createRecord("hhea", font.getFontData().getHhea());
            tableChecksum.addItem("hhea", hhea);

            TableRecord hmtx = createRecord("hmtx", font.getFontData().getHmtx());
            tableChecksum.addItem("hmtx", hmtx);

            TableRecord loca = createRecord("loca", font.getFontData().getLoca());
            tableChecksum.addItem("loca", loca);

            TableRecord maxp = createRecord("maxp", font.getFontData().getMaxp());
            tableChecksum.addItem("maxp", maxp);
            if (font.getFontData().getPrep() != null && font.getFontData().getPrep().data != null &&
                font.getFontData().getPrep().data.length > 0) {
                tableChecksum.addItem("prep", createRecord("prep", font.getFontData().getPrep()));
            }
            TableRecord name = createRecord("name", font.getFontData().getName());
            tableChecksum.addItem("name", name);

            TableRecord cmap = createRecord("cmap", font.getFontData().getCmap());
            tableChecksum.addItem("cmap", cmap);

            TableRecord post = createRecord("post", font.getFontData().getPost());
            tableChecksum.addItem("post", post);

            TableRecord OS2 = createRecord("OS/2", font.getFontData().getOs2());
            tableChecksum.addItem("OS/2", OS2);

            // Ordinal comparison keeps tags case-sensitive.
            OrderedDictionary orderedTags = new OrderedDictionary(StringComparerBase.getOrdinal());
            // Walks the font's table list and keeps each recorded tag it names. The output order
            // follows that list, and a recorded tag absent from it is never written.
            Iterator tagsIterator = font.getFontData().innerList.getEnumerator();
            try {
                while (tagsIterator.hasNext()) {
                    String tag = (String) tagsIterator.next();
                    Iterator ttagsIterator = tableChecksum.keys().iterator();
                    try {
                        while (ttagsIterator.hasNext()) {
                            String ttag = (String) ttagsIterator.next();
                            if (StringUtils.equalsNullSafe(ttag, tag)) {
                                orderedTags.addItem(ttag, ttag);
                            }
                        }
                    } finally {
                        // An iterator is disposed only when it implements Disposable.
                        if (TypeHelper.isInstanceOf(ttagsIterator, Disposable.class)) {
                            ((Disposable) ttagsIterator).dispose();
                        }
                    }
                }
            } finally {
                if (TypeHelper.isInstanceOf(tagsIterator, Disposable.class)) {
                    ((Disposable) tagsIterator).dispose();
                }
            }
            Iterator orderedTagsIterator = orderedTags.iterator();
            try {
                while (orderedTagsIterator.hasNext()) {
                    TableRecord var = (TableRecord) tableChecksum.get_Item((((DictionaryEntry) orderedTagsIterator.next()).getKey()));
                    // Records marked not found are left out of both the directory and the data.
                    if (var.found) {
                        tags.addItem(var);
                    }
                }
            } finally {
                if (TypeHelper.isInstanceOf(orderedTagsIterator, Disposable.class)) {
                    ((Disposable) orderedTagsIterator).dispose();
                }
            }

            // Table data starts after the 12-byte header and the 16-byte directory entries.
            long tableOffset = ((12 + 16 * tags.size()) & 0xFFFFFFFFL);

            // Save header
            b.writeLongAsInt32(0x00010000L);
            // numTables, then searchRange, entrySelector and rangeShift, all from the log2 value.
            // With 14 tables: log2 is 3, searchRange is 8 * 16 = 128, entrySelector is 3 and
            // rangeShift is (14 - 8) * 16 = 96.
            b.writeUInt16(tags.size() & 0xFFFF);
            int log2 = LOG2_TABLE[tags.size()];
            b.writeUInt16(((1 << (log2 & 0xFFFF)) * 16) & 0xFFFF);
            b.writeUInt16(log2);
            b.writeUInt16((tags.size() - (1 << (log2 & 0xFFFF))) * 16 & 0xFFFF);

            // Save tags
            Iterator tagsForSaveIterator = tags.iterator();
            try {
                while (tagsForSaveIterator.hasNext()) {
                    TableRecord tv = (TableRecord) tagsForSaveIterator.next();
                    String tag = tv.tag;
                    // Fix tag name
                    if ("os/2".equals(tag)) {
                        // A lower-case os/2 tag is written as OS/2.
                        tag = "OS/2";
                    }

                    // Three-letter tags such as cvt get one trailing space to fill four bytes.
                    b.writeString(tag.length() == 4 ? tag : StringUtils.concatAll(tag, " "));
                    // Each 16-byte entry holds tag, checksum, offset and length.
                    b.writeLongAsInt32(tv.checksum);
                    b.writeLongAsInt32(tableOffset);
                    b.writeLongAsInt32(tv.length);

                    // Offsets grow by each table's byte count, so tables sit back to back in
                    // record order. With 10 tables, the first starts at 12 + 160 = 172.
                    tableOffset += tv.data.length & 0xFFFFFFFFL;
                    tableOffset &= 0xFFFFFFFFL;
                }
            } finally {
                if (TypeHelper.isInstanceOf(tagsForSaveIterator, Disposable.class)) {
                    ((Disposable) tagsForSaveIterator).dispose();
                }
            }

            // Stays 0 when no head table is written; a real position is never 0, because table
            // data follows the header.
            long headChecksumOffset = 0;

            // Save data
            Iterator tagsForSaveIterator1 = tags.iterator();
            try {
                while (tagsForSaveIterator1.hasNext()) {
                    TableRecord tableTag = (TableRecord) tagsForSaveIterator1.next();
                    if ("head".equals(tableTag.tag)) {
                        // The file position where the head data starts, plus the head table's
                        // tableOffset, locates the four bytes patched below.
                        headChecksumOffset = b.getPosition() + font.getFontData().getHead().tableOffset;
                    }
                    b.writeBytes(tableTag.data);
                }
            } finally {
                if (TypeHelper.isInstanceOf(tagsForSaveIterator1, Disposable.class)) {
                    ((Disposable) tagsForSaveIterator1).dispose();
                }
            }

            fontStream.close();

            byte[] data = fontStream.toArray();

            // update checksum
            long magic = 0xB1B0AFBAL;
            if (headChecksumOffset != 0) {
                // Zero out the checksum before calculating it
                for (int i = 0; i < 4; i++) {
                    data[(int) (headChecksumOffset + i)] = 0;
                }

                // The stored value is 0xB1B0AFBA minus the 32-bit checksum of the whole file,
                // masked to 32 bits.
                long checksum = magic - (FontTable2.calcChecksum(data) & 0xFFFFFFFFL) & 0xFFFFFFFFL;

                MemoryStream headTableStream = new MemoryStream(data);

                try {
                    // Writes the computed value over the zeroed field.
                    headTableStream.setPosition(headChecksumOffset);
                    BinaryStreamWriter writeChecksum = new BinaryStreamWriter(headTableStream, false);

                    try {
                        writeChecksum.writeInt32FromLong(checksum);
                    } finally {
                        if (writeChecksum != null) {
                            writeChecksum.dispose();
                        }
                    }
                    headTableStream.close();
                } finally {
                    if (headTableStream != null) {
                        headTableStream.dispose();
                    }
                }
            }

            // The whole file is written in one call.
            saveOptions.write(data, 0, data.length);
        } finally {
            if (b != null) {
                b.dispose();
            }
        }
    }

    /**
     * A null table gives a record marked not found, with null data. Otherwise getTableData fills
     * data, length and checksum through one-element arrays.
     */
    private static TableRecord createRecord(String tag, FontTable2 table) {
        TableRecord record = new TableRecord();
        record.tag = tag;
        if (table != null) {
            record.found = true;
            byte[][] data = new byte[][]{record.data};
            long[] length = new long[]{record.length};
            long[] checksum = new long[]{record.checksum};
            table.getTableData(data, length, checksum);
            record.data = data[0];
            record.length = length[0];
            record.checksum = checksum[0];
        }
        return record;
    }

    private static class TableRecord {

        public String tag;

        /**
         * Only records marked found are written.
         */
        public boolean found = false;
        public byte[] data;
        public long checksum = 0;
        public long length = 0;

        public TableRecord() {
            data = null;
            tag = null;
        }
    }
}
