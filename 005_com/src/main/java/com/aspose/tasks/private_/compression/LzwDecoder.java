/*
 * Decodes an LZW code stream into bytes, producing at most count bytes per decode call and
 * resuming where it stopped on the next call. Codes come from the subclass through readCode. The
 * first call reads through readCodeCopy and needs a clear code before anything else. Each table
 * entry stores only its last byte, its first byte, its length minus one and the distance back to
 * its prefix entry, so strings are written backwards by walking that chain. A string that does not
 * fit is finished at the start of the next call from pendingCode and pendingLength.
 */
package com.aspose.tasks.private_.compression;

import com.aspose.tasks.private_.imaging2.Settings;

public abstract class LzwDecoder extends LzwCodec {
    private int pendingLength;
    private int pendingCode;
    private int tableCount;
    /**
     * Previous code as used for table building: a literal byte keeps its own value, while a table
     * string is stored as nextCode plus its table index. A value of -1 means there is no previous
     * code after a clear.
     */
    private int prevCode;
    private DecodeState[] entries;
    private int nextCode;
    private boolean atStart = true;

    protected LzwDecoder(int tableBitsSize, int options) {
        super(tableBitsSize, options);
    }

    public void reset() {
    }

    private static DecodeState[] createEntries(int size) {
        DecodeState[] states = new DecodeState[size];
        for (int index = 0; index < size; index++) {
            states[index] = new DecodeState();
        }
        return states;
    }

    public Settings decode(byte[] output, int count) {
        String error = null;
        boolean success = true;
        int pos = 0;
        if (this.atStart) {
            Settings first = readCodeCopy().copy();
            if (!first.flag) {
                success = false;
                error = first.label;
            } else if (first.count == getClearCode()) {
                resetCodeSize();
                // The table holds 4096 - firstCode entries, so codes never exceed 12 bits. It is
                // allocated once and reused after later clear codes.
                this.entries = createEntries(4096 - getFirstCode());
                this.tableCount = 0;
                this.prevCode = -1;
                this.nextCode = 1 << getTableBits();
            } else if (first.count == getEndCode()) {
                // An end code as the first code means empty data: count becomes 0 and nothing is
                // decoded.
                count = 0;
            } else {
                success = false;
                error = "Failed to decode. The first compression code should be <CC>. Table is not ready.";
            }
            this.atStart = false;
        } else {
            int[] posRef = {pos};
            flushPending(output, posRef, count);
            pos = posRef[0];
        }
        if (success) {
            while (pos < count) {
                // The width grows before the next read, as soon as the table fills the current
                // width's code space.
                if (this.tableCount >= getMaxCode()) {
                    increaseCodeSize();
                }
                Settings next = readCode().copy();
                if (!next.flag) {
                    success = false;
                    error = next.label;
                    break;
                }
                int code = next.count;
                if (code == getClearCode()) {
                    resetCodeSize();
                    this.prevCode = -1;
                    this.tableCount = 0;
                } else if (code == getEndCode()) {
                    break;
                } else if (code < getClearCode()) {
                    output[pos] = (byte) code;
                    pos++;
                    int[] tableRef = {this.tableCount};
                    addEntry((byte) code, this.entries, tableRef, this.prevCode, this.nextCode);
                    this.tableCount = tableRef[0];
                    this.prevCode = code;
                } else {
                    int index = code - getFirstCode();
                    // For a known string, the string is written out, and its first byte appended
                    // to the previous string becomes the next table entry.
                    if (index < this.tableCount) {
                        int[] posRef = {pos};
                        byte firstByte = emitString(index, output, posRef, count);
                        pos = posRef[0];
                        int[] tableRef = {this.tableCount};
                        addEntry(firstByte, this.entries, tableRef, this.prevCode, this.nextCode);
                        this.tableCount = tableRef[0];
                    } else {
                        // Code not in the table yet: build it from the previous string
                        index = this.tableCount;
                        // The new entry is the previous string followed by that string's own first
                        // byte. For a table string this is its stored first byte, and for a
                        // literal it is the literal itself.
                        if (this.prevCode >= this.nextCode) {
                            DecodeState previous = this.entries[this.prevCode - this.nextCode].copy();
                            int[] tableRef = {this.tableCount};
                            addEntry(previous.kind, this.entries, tableRef, this.prevCode, this.nextCode);
                            this.tableCount = tableRef[0];
                        } else if (this.prevCode < 0) {
                            success = false;
                            error = "The first compressed code is incorrect. String table is not created yet.";
                            break;
                        } else {
                            int[] tableRef = {this.tableCount};
                            addEntry((byte) this.prevCode, this.entries, tableRef, this.prevCode, this.nextCode);
                            this.tableCount = tableRef[0];
                        }
                        int[] posRef = {pos};
                        emitString(this.tableCount - 1, output, posRef, count);
                        pos = posRef[0];
                    }
                    // Stores the string's code in the same shifted form that addEntry expects.
                    this.prevCode = this.nextCode + index;
                }
            }
        }
        Settings result = new Settings();
        result.flag = success;
        // count in the result is the number of bytes written in this call, and label stays null on
        // success.
        result.count = pos;
        result.label = error;
        return result;
    }

    protected Settings readCodeCopy() {
        return readCode().copy();
    }

    protected abstract Settings readCode();

    /**
     * Does nothing once the table is full or when there is no previous code. A literal-prefixed
     * entry gets a distance one past its own index plus the literal, so walking back from it
     * always ends below zero.
     */
    private static void addEntry(byte value, DecodeState[] states, int[] countRef, int prevCode, int nextCode) {
        if (countRef[0] < states.length) {
            if (prevCode >= nextCode) {
                int prevIndex = prevCode - nextCode;
                DecodeState previous = states[prevIndex].copy();
                DecodeState entry = new DecodeState();
                entry.flag = value;
                entry.value = previous.value + 1;
                entry.code = countRef[0] - prevIndex;
                entry.kind = previous.kind;
                entry.copyTo(states[countRef[0]]);
                countRef[0] = countRef[0] + 1;
            } else if (prevCode >= 0) {
                DecodeState entry = new DecodeState();
                entry.flag = value;
                entry.code = countRef[0] + prevCode + 1;
                entry.value = 1;
                entry.kind = (byte) prevCode;
                entry.copyTo(states[countRef[0]]);
                countRef[0] = countRef[0] + 1;
            }
        }
    }

    /**
     * Writes the held-back tail of a string to the start of output. If even that does not fit, it
     * first walks past the bytes that still will not fit and keeps their count as the new
     * pendingLength.
     */
    private void flushPending(byte[] output, int[] posRef, int count) {
        if (this.pendingLength > 0) {
            DecodeState entry = this.entries[this.pendingCode].copy();
            int skipped = 0;
            int index = this.pendingCode;
            while (this.pendingLength > count) {
                this.pendingLength--;
                index -= entry.code;
                skipped++;
                if (index < 0) {
                    break;
                }
                this.entries[index].copyTo(entry);
            }
            posRef[0] = this.pendingLength - 1;
            while (posRef[0] >= 0) {
                output[posRef[0]--] = entry.flag;
                index -= entry.code;
                if (index < 0) {
                    break;
                }
                this.entries[index].copyTo(entry);
            }
            posRef[0] = this.pendingLength;
            this.pendingLength = skipped;
        }
    }

    /**
     * Writes the string of entry index at posRef, last byte first, and returns its first byte.
     * Example: a 3-byte string ABC at position 5 with count 7 writes A and B, moves posRef to 7
     * and leaves pendingLength 1, so the next call starts its output with C.
     */
    private byte emitString(int index, byte[] output, int[] posRef, int count) {
        DecodeState entry = this.entries[index].copy();
        int end = posRef[0] + entry.value;
        int advance = entry.value + 1;
        if (end >= count) {
            // The string does not fit: remember the rest for the next call
            this.pendingLength = (end - count) + 1;
            advance -= this.pendingLength;
            this.pendingCode = index;
            while (end >= count) {
                end--;
                index -= entry.code;
                if (index < 0) {
                    break;
                }
                this.entries[index].copyTo(entry);
            }
        } else {
            this.pendingLength = 0;
            output[end--] = entry.flag;
            index -= entry.code;
        }
        while (index >= 0) {
            this.entries[index].copyTo(entry);
            output[end--] = entry.flag;
            index -= entry.code;
        }
        // The chain ends at the entry whose first byte starts the string, so that byte goes at the
        // start position.
        output[posRef[0]] = entry.kind;
        posRef[0] = posRef[0] + advance;
        return entry.kind;
    }
}
