/*
 * Serializes one row of cells into a record of type 90: a 4-byte header with last column, first
 * column and two row bytes, then one entry per column from first to last. Entries take 9 bytes for
 * empty, number, error and boolean cells, or a 4-byte header plus encoded text for strings.
 * computeSize predicts the total. serialize writes either one body of exactly that size or, above
 * 8224 bytes, an 8224-byte body followed by DataBlock continuations gathered in blocks. write
 * emits type, length, body and each continuation, so serialize must run first.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.cells.biff.records.util.lang.ByteConverter;
import com.belvovio.signature.internal.cells.biff.records.util.lang.StringHelper;
import com.belvovio.signature.internal.cells.biff.records.util.lang.collections.ListHelper;

import java.util.ArrayList;

class SharedStringRecord extends BiffRecord {
    /**
     * Continuation blocks, null until the large path of serialize creates them; while null, write
     * emits the body alone.
     */
    private ArrayList blocks;
    /**
     * Bytes still to place: it starts at computeSize's total and loses each closed block's length.
     */
    private int size = 0;

    SharedStringRecord() {
        this.setType((int)90);
    }

    // Closes the current record at the given offset and starts a continuation block.
    private BiffRecord nextBlock(BiffRecord record, int[] offset ) {
        // offset works both ways: it holds the bytes used in the closing record, which become its
        // length, and returns 0 as the write position in the new block. The new buffer is the
        // smaller of the remaining size and 8224; for example 10000 bytes with 8220 used leaves
        // 1780 and a 1780-byte block.
        record.setLength((short)offset[0]);
        this.size -= offset[0];
        offset[0] = 0;
        DataBlock db = new DataBlock();
        byte[] buffer;
        if (this.size < 8224) {
            buffer = new byte[this.size];
        } else {
            buffer = new byte[8224];
        }
        db.setBody(buffer);
        ListHelper.add(this.blocks, db);
        return db;
    }

    /**
     * Expects spList ordered by column, so its first and last entries bound the span. Each column
     * in the span costs 9 bytes, and each string swaps its 9 for 4 plus one byte per char when
     * compressible, or two otherwise; 4 header bytes are added. For example, columns 2 to 5 with
     * one compressible 3-char string give 36 - 9 + 7 + 4 = 38. A row without cells is 0.
     */
    int computeSize(RowInfo cs, ArrayList spList) {
        if (!cs.hasCells()) {
            return 0;
        }
        else {
            int space = ((CellEntry) spList.get(0)).column;
            space = ((CellEntry) spList.get(spList.size() - 1)).column - space + 1;
            space *= 9;

            for (int col = 0; col < spList.size(); ++col) {
                CellEntry sp = (CellEntry) spList.get(col);
                if (sp.getValueType() == 2) {
                    space -= 9;
                    String value = StringHelper.valueOf((Object) sp.value);
                    if (StringCodec.isCompressible(value)) {
                        space += 4 + value.length();
                    } else {
                        space += 4 + value.length() * 2;
                    }
                }
            }

            space += 4;
            return space;
        }
    }

    void serialize(RowInfo cs) {
        ArrayList spList = cs.getCells();
        this.size = this.computeSize(cs, spList);
        BiffRecord target = this;
        byte[] data;
        // buffer is the write position, starting after the 4-byte header, and bound is the last
        // column handled.
        int buffer = 4;
        int bound;
        if (this.size > 8224) {
            this.body = data = new byte[8224];
            this.blocks = new ArrayList();
            this.body[0] = (byte) cs.getLastColumn();
            this.body[1] = (byte) cs.getFirstColumn();
            // Starting one before the first column means a cell in the first column has no gap to
            // skip.
            bound = (this.body[1] & 255) - 1;
            System.arraycopy(ByteConverter.getBytes(cs.getRow()),
                    0, this.body, 2, 2);

            for (int col = 0; col < spList.size(); ++col) {
                CellEntry sp = (CellEntry)spList.get(col);
                int available;
                // Skipped columns stay as nine zero bytes each, as counted in computeSize.
                for (; bound + 1 < sp.column; ++bound) {
                    // A gap column that does not fit starts a new block; its 9 bytes stay zero
                    // because new arrays start zeroed.
                    if (data.length - buffer < 9) {
                        int[] offset = new int[]{buffer};
                        target = this.nextBlock(target, offset);
                        buffer = offset[0];
                        data = target.getBody();
                    }
                    buffer += 9;
                }
                bound = sp.column;
                if (sp.getValueType() == 2) {
                    String s1 = StringHelper.valueOf((Object) sp.value);
                    byte[] encoded = StringCodec.encode(s1);
                    // The 4 header bytes and the whole text must fit, or a new block is started
                    // before the header is written, so the header is never split; text longer than
                    // a block is still split below.
                    if ((buffer + 4) + (encoded == null ? 0 : encoded.length) > data.length) {
                        int[] offset = new int[]{buffer};
                        target = this.nextBlock(target, offset);
                        buffer = offset[0];
                        data = target.getBody();
                    }

                    // Writes marker 2 and the char count in two bytes; buffer then advances by 3,
                    // so the option byte lands on the byte cleared at buffer+3.
                    data[buffer] = 2;
                    System.arraycopy(ByteConverter.getBytes(s1.length()), 0, data, buffer + 1, 2);
                    data[buffer + 3] = 0;
                    if (encoded == null) {
                        buffer += 4;
                        continue;
                    }
                    buffer += 3;
                    int count = 0;
                    available = data.length - buffer;
                    // remaining counts the option byte plus the encoded bytes.
                    int remaining = encoded.length - count + 1;
                    boolean compressed = false;
                    // One byte per char means the compressed form, flagged 0; otherwise the flag
                    // is 1.
                    if (encoded.length == s1.length()) {
                        compressed = true;
                    }

                    if (available >= remaining) {
                        data[buffer] = (byte)(compressed ? 0 : 1);
                        ++buffer;
                        System.arraycopy(encoded, 0, data, buffer, encoded.length);
                        buffer += encoded.length;
                        continue;
                    }

                    // The string does not fit: split it over continuation blocks
                    boolean firstChunk = true;

                    // Each pass fills the current block and opens the next one. Only the first
                    // chunk carries the option byte, and in that chunk an odd free count for
                    // two-byte text is cut by one so no char is split; for example 100 free bytes
                    // become 99 after the flag and then 98.
                    while(available < remaining) {
                        if (firstChunk) {
                            data[buffer] = (byte)(compressed ? 0 : 1);
                            ++buffer;
                            --available;
                            if (!compressed && available % 2 != 0) {
                                --available;
                            }

                            firstChunk = false;
                        }
                        System.arraycopy(encoded, count, data, buffer, available);
                        count += available;
                        int[] offset = new int[]{buffer + available};
                        target = this.nextBlock(target, offset);
                        buffer = offset[0];
                        data = target.getBody();
                        available = data.length - buffer;
                        remaining = encoded.length - count;
                    }

                    // The tail that fits in the last opened block is copied.
                    System.arraycopy(encoded, count, data, buffer, remaining);
                    count += remaining;
                    buffer += remaining;
                } else {
                    // Non-string cells need 9 free bytes in the current block.
                    available = data.length - (int) buffer;
                    if (available < 9) {
                        int[] offset = new int[]{buffer};
                        target = this.nextBlock(target, offset);
                        buffer = offset[0];
                        data = target.getBody();
                    }
                }

                // A null value or type 0 leaves nine zero bytes. Type 2 has no case, so an already
                // written string adds nothing more here.
                if (sp.value == null) {
                    buffer += 9;
                } else {
                    switch (sp.getValueType()) {
                        case 0:
                            buffer += 9;
                            break;
                        case 1:
                            // Number: marker 1, then the 8 bytes from ByteConverter.
                            data[buffer] = 1;
                            System.arraycopy(ByteConverter.getBytes(sp.getNumber()), 0, data, buffer + 1, 8);
                            buffer += 9;
                            break;
                        case 3:
                            data[buffer] = 16;
                            this.writeErrorCode(sp.getError(), data, buffer);
                            buffer += 9;
                            break;
                        case 4:
                            // Boolean: marker 4 and 1 for true; false stays 0 from the zeroed
                            // array.
                            data[buffer] = 4;
                            if (sp.getBoolean()) {
                                data[buffer + 1] = 1;
                            }

                            buffer += 9;
                            break;
                        default:
                            // Other types are written only when the value is a BiffFlags, as an
                            // error entry.
                            if (sp.value instanceof BiffFlags) {
                                data[buffer] = 16;
                                this.writeErrorCode((BiffFlags)sp.value, data, buffer);
                                buffer += 9;
                            }
                    }
                }
            }
        } else {
            // Small path: the body is exactly the computed size, and bytes not written stay zero.
            this.setLength((short) this.size);
            this.body = new byte[this.size];
            this.body[0] = (byte)cs.getLastColumn();
            this.body[1] = (byte)cs.getFirstColumn();
            bound = (this.body[1] & 255) - 1;
            System.arraycopy(ByteConverter.getBytes(cs.getRow()),
                    0, this.body, 2, 2);

            for (int col = 0; col < spList.size(); ++col) {
                CellEntry sp = (CellEntry)spList.get(col);
                // Missing columns are skipped at 9 bytes each; for example bound 3 and column 6
                // skip 18 bytes.
                if (bound + 1 != sp.column) {
                    buffer += (sp.column - bound - 1) * 9;
                }

                bound = sp.column;
                if (sp.value == null) {
                    buffer += 9;
                } else {
                    switch (sp.getValueType()) {
                        case 0:
                            buffer += 9;
                            break;
                        case 1:
                            this.body[buffer] = 1;
                            System.arraycopy(ByteConverter.getBytes(sp.getNumber()), 0, this.body, buffer + 1, 8);
                            buffer += 9;
                            break;
                        case 3:
                            this.body[buffer] = 16;
                            this.writeErrorCode(sp.getError(), this.body, buffer);
                            buffer += 9;
                            break;
                        case 4:
                            this.body[buffer] = 4;
                            if (sp.getBoolean()) {
                                this.body[buffer + 1] = 1;
                            }

                            buffer += 9;
                            break;
                        default:
                            // In this path strings reach the default case, because type 2 has no
                            // case of its own.
                            String value = StringHelper.valueOf((Object) sp.value);
                            boolean[] parsed = {false};
                            // Text of five chars that parses as an error flag other than Recursive
                            // fills the nine bytes computeSize reserved, so it is stored as an
                            // error cell, not as a string.
                            BiffFlags code = BiffConfig.parseError(value, parsed);

                            if (parsed[0] && code != BiffFlags.Recursive && value.length() == 5) {
                                this.body[buffer] = 16;
                                this.writeErrorCode(code, this.body, buffer);
                                buffer += 9;
                            } else {
                                this.body[buffer] = 2;
                                byte[] encoded = StringCodec.encode(value);
                                // With no encoded bytes, only the 4-byte header is used, and its
                                // char count stays zero.
                                if (encoded == null) {
                                    this.body[buffer + 3] = 0;
                                    buffer += 4;
                                } else if (encoded.length == value.length()) {
                                    System.arraycopy(ByteConverter.getBytes(value.length()), 0, this.body, buffer + 1, 2);
                                    this.body[buffer + 3] = 0;
                                    System.arraycopy(encoded, 0, this.body, buffer + 4, encoded.length);
                                    buffer += 4 + encoded.length;
                                } else {
                                    System.arraycopy(ByteConverter.getBytes(value.length()), 0, this.body, buffer + 1, 2);
                                    this.body[buffer + 3] = 1;
                                    System.arraycopy(encoded, 0, this.body, buffer + 4, encoded.length);
                                    buffer += 4 + encoded.length;
                                }
                            }
                    }
                }
            }
        }

    }

    /**
     * Writes the error's code in the byte after the marker; any value not listed leaves that byte
     * zero.
     */
    private void writeErrorCode(BiffFlags fe, byte[] data, int buffer) {
        switch (fe) {
            case Null:
                data[buffer + 1] = 0;
                break;
            case Div:
                data[buffer + 1] = 7;
                break;
            case Value:
                data[buffer + 1] = 15;
                break;
            case Ref:
                data[buffer + 1] = 23;
                break;
            case Name:
                data[buffer + 1] = 29;
                break;
            case Number:
                data[buffer + 1] = 36;
                break;
            case NA:
                data[buffer + 1] = 42;
        }

    }

    /**
     * Writes type, length and that many body bytes, then each continuation block in order. The
     * length comes from setLength, which either the small path of serialize or nextBlock sets when
     * it closes this record.
     */
    @Override
    void write(RecordWriter writer) throws Exception {
        writer.write(this.getType());
        writer.write(this.getLength());
        writer.write(this.body, 0, this.getLength());
        if (this.blocks != null) {
            for (int i = 0; i < this.blocks.size(); ++i) {
                ((DataBlock) this.blocks.get(i)).write(writer);
            }
        }
    }

}
