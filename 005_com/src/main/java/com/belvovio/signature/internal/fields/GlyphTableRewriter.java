/*
 * Finds where 32-bit offsets are stored inside a binary table, then rewrites those offsets against
 * a new base. Both entry points first call collectOffsets. It walks the table with the shared
 * reader field and records the positions of the offsets in the offsets field. fixOffsets then uses
 * that list, so it must run after collectOffsets on the same data. extractTable cuts the table out
 * of a larger stream and makes its offsets relative to the table start. adjustTable copies a
 * standalone table and adds a base to each offset.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.common.BinaryWriter;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.FontRunList;
import com.belvovio.signature.internal.common.TextEncoding;

final class GlyphTableRewriter {
    /**
     * Each entry point replaces this field, and collectOffsets reads through it.
     */
    private BinaryReader reader;
    // positions of the 32-bit offsets that have to be rebased
    private FontRunList offsets = new FontRunList();

    /**
     * Records the start position o, then walks the table so the reader ends at the table's end. It
     * seeks back and reads exactly that many bytes. Recorded positions and stored values are both
     * absolute, so o is subtracted from each. Example: a table at position 1000 with an offset at
     * position 1040 that holds 1200 becomes a slice where position 40 holds 200. The stream is
     * left just past the table.
     */
    final byte[] extractTable(BinaryReader binaryReader) throws Exception {
        reader = binaryReader;
        // The casts assume stream positions fit in an int.
        final int o = (int) reader.getBaseStream().getPosition();
        collectOffsets();
        // The table length is whatever collectOffsets consumed.
        final int len = (int) reader.getBaseStream().getPosition() - o;
        reader.getBaseStream().seek(o);
        byte[] bytes;
        bytes = reader.readBytes(len);
        fixOffsets(bytes, o, 0);
        return bytes;
    }

    /**
     * Returns null for a null or empty array. Positions are indices into val because the reader
     * starts at 0, so fixOffsets subtracts nothing and adds ofs to each stored value. Example:
     * with ofs 500, a stored 200 becomes 700. The returned array is a separate copy.
     */
    final byte[] adjustTable(byte[] val, int ofs) throws Exception {
        if (val == null || val.length == 0) {
            return null;
        }

        // A fresh reader over val makes every recorded position an index into val.
        reader = new BinaryReader(new ByteSource(val));
        // collect the offsets to rebase
        collectOffsets();

        // copy the table
        byte[] val2 = new byte[val.length];
        for (int i = 0; i < val.length; i++) {
            val2[i] = val[i];
        }

        // rebase the offsets
        fixOffsets(val2, 0, ofs);
        return val2;
    }

    /**
     * ofs is subtracted from both the recorded position and the stored value, and ofs2 is added to
     * the value. The reader and writer share one ByteSource over val, and callers return val
     * afterwards, so the rewrite relies on writes landing in that array.
     */
    private void fixOffsets(byte[] val, int ofs, int ofs2) throws Exception {
        // With no recorded offsets the buffer is returned unchanged.
        if (offsets.getCount() == 0) {
            return;
        }

        ByteSource bs = new ByteSource(val);
        BinaryReader rd = new BinaryReader(bs);
        BinaryWriter wr = new BinaryWriter(bs);

        // each stored offset: subtract the old base, add the new one, write it back in place
        for (int i = 0; i < offsets.getCount(); i++) {
            int ofsval = offsets.get(i) - ofs;
            // Each position needs four whole bytes inside the buffer. For a 100-byte buffer, valid
            // positions run from 0 to 96.
            if (ofsval < 0 || ofsval > val.length - 4) {
                throw new IllegalStateException("Invalid table data.");
            }
            rd.getBaseStream().seek(ofsval);

            // The stored value is not range-checked, and int arithmetic wraps on overflow.
            int k = (rd.readInt32() - ofs) + ofs2;

            // readInt32 moved the position forward by 4, so seek back before writing over the same
            // bytes.
            rd.getBaseStream().seek(ofsval);
            wr.writeInt32(k);
        }
    }

    /**
     * Resets the list, reads the header, skips a length-prefixed block, then reads num entries.
     * Entries with eid 0 are parsed only to move past them. Other entries hold glyphCount
     * fixed-size items, and items may add a position. Every field must be read in exact order,
     * because extractTable takes the reader's final position as the table's end.
     */
    private void collectOffsets() throws Exception {
        int a32;
        short a16;

        // A new list keeps positions from an earlier call out of this one.
        offsets = new FontRunList();

        // These header fields are read only to advance the position.
        reader.readByte();
        reader.readInt16();

        reader.readByte();
        reader.readInt16();
        reader.readInt16();
        reader.readInt16();
        // num is a short, so a negative count makes the loop below run zero times.
        short num = reader.readInt16();
        int glyphTableLen = reader.readInt32();

        // checkLength rejects a negative length before any bytes are read.
        reader.readBytes(checkLength(glyphTableLen));

        for (int i = 0; i < num; i++) {
            int eid = reader.readInt32();
            reader.readInt16();
            short glyphCount = reader.readInt16();

            if (eid == 0)
            {
                ShapeUtils.readEntry(reader, true, false);

                a32 = reader.readInt32();
                // The length includes its own four bytes, so a32 - 4 bytes follow. For example, 20
                // skips 16.
                reader.readBytes(checkLength(a32 - 4));

                int ncmap = reader.readInt32();
                for (int cmi = 0; cmi < ncmap; cmi++) {
                    RecordHeader2 header = new RecordHeader2(reader);

                    // An extra 32-bit field is present unless count is 1 or 4177; it is read and
                    // discarded.
                    if (header.count != (short) 1 && header.count != (short) 4177) {
                        reader.readInt32();
                    }

                    // Revision 22 records carry nothing after the header here.
                    if (header.revision != (short) 22) {
                        // The flag byte is read unsigned. Bits 1, 2 and 4 select string groups,
                        // which follow in that order.
                        int flags = reader.readByte() & 0xFF;

                        if ((flags & 1) != 0) {
                            readString();
                        }

                        if ((flags & 2) != 0) {
                            readString();
                            readString();
                        }

                        if ((flags & 4) != 0) {
                            readString();
                            reader.readInt32();
                            readString();
                            readString();
                            readString();
                            reader.readByte();
                            reader.readByte();
                        }

                        // Revisions not listed here read nothing further. Revisions 2, 3, 4, 6, 9
                        // and 20 read the same string list and four shorts, and only when count is
                        // 1.
                        switch (header.revision) {
                            case (short) 1:
                            case (short) 16: {
                                // A second flag byte reuses the variable; its bit 4 has a
                                // different meaning from the first byte's bit 4.
                                flags = reader.readByte() & 0xFF;

                                if ((flags & 8) != 0) {
                                    skipRecord();
                                    skipRecord();
                                }

                                if ((flags & 16) != 0) {
                                    reader.readUInt16();
                                }

                                if ((flags & 4) != 0) {
                                    readString();
                                }

                                break;
                            }

                            case (short) 2:
                            {
                                if (header.count == (short) 1) {
                                    a16 = reader.readInt16();
                                    for (short si = 0; si < a16; si++) {
                                        readString();
                                    }

                                    reader.readInt16();
                                    reader.readInt16();
                                    reader.readInt16();
                                    reader.readInt16();
                                    readString();
                                }

                                break;
                            }

                            case (short) 6:
                            case (short) 20: {
                                if (header.count == (short) 1) {
                                    a16 = reader.readInt16();
                                    for (short si = 0; si < a16; si++) {
                                        readString();
                                    }

                                    reader.readInt16();
                                    reader.readInt16();
                                    reader.readInt16();
                                    reader.readInt16();
                                    readString();
                                }

                                break;
                            }

                            case (short) 3:
                            case (short) 4: {
                                if (header.count == (short) 1) {
                                    a16 = reader.readInt16();
                                    for (short si = 0; si < a16; si++) {
                                        readString();
                                    }

                                    reader.readInt16();
                                    reader.readInt16();
                                    reader.readInt16();
                                    reader.readInt16();
                                    readString();
                                }

                                break;
                            }

                            case (short) 9: {
                                if (header.count == (short) 1) {
                                    a16 = reader.readInt16();
                                    for (short si = 0; si < a16; si++) {
                                        readString();
                                    }

                                    reader.readInt16();
                                    reader.readInt16();
                                    reader.readInt16();
                                    reader.readInt16();
                                    readString();
                                }

                                break;
                            }

                            case (short) 10:
                            case (short) 12:
                            case (short) 13:
                            case (short) 14:
                            {
                                // The string follows only when this value is exactly 1.
                                a32 = reader.readInt32();
                                if (a32 == 1) {
                                    readString();
                                }

                                break;
                            }
                        }
                    }
                }
            } else {
                // Each item is 18 bytes: two bytes, two ints, one int, then two unsigned shorts.
                for (int ti = 0; ti < glyphCount; ti++) {
                    byte eid2 = reader.readByte();
                    byte flags = reader.readByte();

                    int dataRva = reader.readInt32();
                    int dataLen = reader.readInt32();

                    // Captured before reading, so the recorded position points at the 32-bit value
                    // that fixOffsets rewrites.
                    int glyphOffset = (int) reader.getBaseStream().getPosition();

                    int tlen = reader.readInt32();
                    // The flag word tested below; the later read into tlen only advances the
                    // reader.
                    a16 = reader.readUInt16();

                    tlen = reader.readUInt16();

                    // bit 0 marks an offset that must be rebased
                    boolean hasDataRef = ((a16 & 1) != 0);
                    if (hasDataRef) {
                        offsets.add(glyphOffset);
                    }
                }
            }
        }
    }

    /**
     * The length prefix s is followed by s - 10 bytes, and a prefix below 10 fails checkLength.
     */
    private void skipRecord() throws Exception {
        int s = reader.readInt32();
        reader.readBytes(checkLength(s - 10));
    }

    /**
     * Zero is allowed; only negative lengths throw.
     */
    private static int checkLength(int len) {
        if (len < 0) {
            throw new IllegalStateException("Invalid table data.");
        }
        return len;
    }

    // the length prefix counts two-byte characters
    private String readString() throws Exception {
        // The unsigned length byte allows up to 255 characters, which is 510 bytes. The decoded
        // string is only used to advance the reader.
        int len = reader.readByte() & 0xFF;
        byte[] mbs = reader.readBytes(len << 1);

        TextEncoding ue = TextEncoding.getUnicode();
        return ue.getString(mbs);
    }

}
