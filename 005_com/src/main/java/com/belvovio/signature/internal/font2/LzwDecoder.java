/*
 * Decompresses a byte stream of opcodes into a buffer of known length, with an optional run-length
 * stage after it. decode builds three BitStateDecoder readers and a CodeTable over one
 * PropertyHost. decompress then turns each opcode into literals, short repeats or back-references
 * inside a work buffer that begins with a 7168-byte prefilled dictionary. When the leading flag is
 * set, every produced byte passes through emitByte, whose DecoderState persists across calls
 * within one decode.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.core.lib.shared.impl.types.ArrayEnumeratorBase;
import com.belvovio.signature.internal.core.lib.shared.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;

class LzwDecoder {
    private DecoderState state = new DecoderState();
    private BitStateDecoder extraBitsReader;
    private BitStateDecoder prefixReader;
    private int outputLength;
    private CodeTable codeTable;
    private BitStateDecoder codeReader;

    public final byte[] decode(byte[] data) {
        PropertyHost buffer = new PropertyHost(data);
        boolean compressed = buffer.readFlag();

        this.state = new DecoderState();
        // A fresh DecoderState has mode 0, which is MODE_LITERAL. Setting MODE_INITIAL makes
        // emitByte capture the first byte as the marker instead of comparing it against a lastByte
        // of 0.
        this.state.mode = DecoderState.MODE_INITIAL;

        this.extraBitsReader = new BitStateDecoder(buffer, 8);
        this.prefixReader = new BitStateDecoder(buffer, 8);

        // The 24-bit length must be read before the code reader is built, because CodeTable
        // derives firstFreeCode from it.
        this.outputLength = buffer.readBits(24);
        this.codeTable = new CodeTable(this.outputLength);
        this.codeReader = new BitStateDecoder(buffer, this.codeTable.firstFreeCode);

        return this.decompress(compressed);
    }

    private byte[] decompress(boolean compressed) {
        final int WINDOW_SIZE = this.outputLength;
        final int DICT_SIZE = 1024 * 7;

        // The prefilled dictionary precedes the decoded output in the work buffer.
        byte[] workBuffer = createDictionary(DICT_SIZE + WINDOW_SIZE);
        MemoryStream output = new MemoryStream(WINDOW_SIZE);
        try {
            // cursor starts just past the dictionary, and the loop stops at the end of workBuffer,
            // so exactly outputLength bytes are produced. A length of 0 reads no opcodes.
            int cursor = DICT_SIZE;
            while (cursor < workBuffer.length) {
                short opcode = this.codeReader.decodeSymbol();
                // Opcodes below 256 are literal bytes. The three distance codes repeat the byte 2,
                // 4 or 6 positions back; for the first output bytes that position lies in the
                // dictionary.
                if (opcode < 256) {
                    byte literal = (byte) opcode;
                    workBuffer[cursor++] = literal;
                    if (compressed) {
                        final DecoderState[] stateRef = new DecoderState[]{this.state};
                        emitByte(stateRef, literal, output);
                        stateRef[0].copyTo(this.state);
                    } else {
                        output.writeByte(literal);
                    }
                } else if (opcode == this.codeTable.distance2Code) {
                    byte repeat = workBuffer[cursor - 2];
                    workBuffer[cursor++] = repeat;
                    if (compressed) {
                        final DecoderState[] stateRef = new DecoderState[]{this.state};
                        emitByte(stateRef, repeat, output);
                        stateRef[0].copyTo(this.state);
                    } else {
                        output.writeByte(repeat);
                    }
                } else if (opcode == this.codeTable.distance4Code) {
                    byte repeat = workBuffer[cursor - 4];
                    workBuffer[cursor++] = repeat;
                    if (compressed) {
                        final DecoderState[] stateRef = new DecoderState[]{this.state};
                        emitByte(stateRef, repeat, output);
                        stateRef[0].copyTo(this.state);
                    } else {
                        output.writeByte(repeat);
                    }
                } else if (opcode == this.codeTable.distance6Code) {
                    byte repeat = workBuffer[cursor - 6];
                    workBuffer[cursor++] = repeat;
                    if (compressed) {
                        final DecoderState[] stateRef = new DecoderState[]{this.state};
                        emitByte(stateRef, repeat, output);
                        stateRef[0].copyTo(this.state);
                    } else {
                        output.writeByte(repeat);
                    }
                } else {
                    // Any other opcode is a back-reference. readDistance yields dist and the
                    // number of 3-bit groups for readLength, and a len of 512 or more adds one to
                    // dist.
                    final int[] extra = new int[1];
                    int dist = this.readDistance(opcode, extra);
                    int len = this.readLength(extra[0]);
                    if (len >= 512) {
                        dist++;
                    }

                    // The source lies len + dist - 1 bytes behind cursor and may reach into the
                    // dictionary. Example: cursor 7200, dist 5 and len 3 give src 7193, so bytes
                    // 7193 to 7197 are copied into 7200 to 7204.
                    int src = cursor - len - dist + 1;
                    if (len <= 0 || dist < 0 || src < 0 || src >= cursor || dist > workBuffer.length - cursor) {
                        throw new InvalidOperationException2("Invalid back-reference in compressed font data");
                    }

                    // Each copied byte is routed like a literal, so the run-length stage also sees
                    // back-referenced bytes.
                    for (int c = 0; c < dist; ++c) {
                        byte value = workBuffer[src + c];
                        workBuffer[cursor++] = value;
                        if (compressed) {
                            final DecoderState[] stateRef = new DecoderState[]{this.state};
                            emitByte(stateRef, value, output);
                            stateRef[0].copyTo(this.state);
                        } else {
                            output.writeByte(value);
                        }
                    }
                }
            }

            output.close();
            return output.toArray();
        } finally {
            if (output != null) {
                output.dispose();
            }
        }
    }

    // The first byte is an escape marker; marker, count, value expands to a run of value.
    private static void emitByte(final DecoderState[] stateRef, byte literal, MemoryStream output) {
        // Example with marker 0x90: the bytes 0x90, A, 0x90, 3, B, 0x90, 0 produce A, then B three
        // times, then a single 0x90. A count of zero after the marker writes the marker itself.
        if (TypeHelper.toInt32(Byte.valueOf(stateRef[0].mode), 6) == TypeHelper.toInt32(Byte.valueOf(DecoderState.MODE_LITERAL), 6)) {
            if (TypeHelper.toInt32(Byte.valueOf(literal), 6) == TypeHelper.toInt32(Byte.valueOf(stateRef[0].lastByte), 6)) {
                stateRef[0].mode = DecoderState.MODE_SINGLE;
            } else {
                output.writeByte(literal);
            }
        } else if (TypeHelper.toInt32(Byte.valueOf(stateRef[0].mode), 6) == TypeHelper.toInt32(Byte.valueOf(DecoderState.MODE_SINGLE), 6)) {
            stateRef[0].pendingByte = literal;
            if (TypeHelper.toInt32(Byte.valueOf(literal), 6) != 0) {
                stateRef[0].mode = DecoderState.MODE_RUN;
            } else {
                output.writeByte(stateRef[0].lastByte);
                stateRef[0].mode = DecoderState.MODE_LITERAL;
            }
        } else if (TypeHelper.toInt32(Byte.valueOf(stateRef[0].mode), 6) == TypeHelper.toInt32(Byte.valueOf(DecoderState.MODE_RUN), 6)) {
            for (int c = TypeHelper.toInt32(stateRef[0].pendingByte, 6); c > 0; --c) {
                output.writeByte(literal);
            }

            stateRef[0].mode = DecoderState.MODE_LITERAL;
        } else {
            // Only MODE_INITIAL reaches this branch, since the other three modes are handled
            // above. The first byte becomes the marker and is never written.
            stateRef[0].lastByte = literal;
            stateRef[0].mode = DecoderState.MODE_LITERAL;
        }
    }

    /**
     * The first 6144 bytes hold every pair (i, j) with i below 0x20 and j below 0x60. The next
     * 1024 bytes hold each byte value from 0 to 255 four times, ending exactly at 7168. Any bytes
     * after that stay zero until decoded output overwrites them.
     */
    private static byte[] createDictionary(int size) {
        byte[] dict = new byte[size];

        int idx = 0;
        for (int i = 0; i < 0x20; i++) {
            for (int j = 0; j < 0x60; j++) {
                dict[idx++] = (byte) i;
                dict[idx++] = (byte) j;
            }
        }

        final int singleEnd = 1024 * 7;
        for (int i = 0; idx < (singleEnd) && i < 0x100; i++) {
            dict[idx++] = (byte) i;
            dict[idx++] = (byte) i;
            dict[idx++] = (byte) i;
            dict[idx++] = (byte) i;
        }

        return dict;
    }

    /**
     * Each symbol shifts the total three bits left and is ORed in, and the result is one more than
     * the value. Example: nbitlen 2 with symbols 5 then 2 gives (5 << 3 | 2) + 1 = 43, and nbitlen
     * 0 gives 1.
     */
    private int readLength(int nbitlen) {
        int verylen = 0;
        for (int loop = nbitlen; loop > 0; --loop) {
            verylen = verylen << 3 | this.extraBitsReader.decodeSymbol();
        }

        verylen++;

        return verylen;
    }

    /**
     * The opcode supplies the first nibble as (hcode - 256) % 8 and the group count as (hcode -
     * 256) / 8 + 1; later nibbles come from prefixReader. Bit 4 of a nibble means another nibble
     * follows, the other bits are shifted in two at a time, and the total plus 2 is returned.
     * Example: hcode 269 gives nibble 5 and nbitlen 2, so 1 is kept; a next nibble of 2 stops with
     * 1 << 2 | 2 = 6, which returns 8.
     */
    private int readDistance(short hcode, final int[] nbitlen_referenced) {
        nbitlen_referenced[0] = 0;

        boolean firstHuffCode = hcode >= 0;
        int verylen = 0;
        int lvllen = 4;
        int cyclen = 8;
        while (true) {
            int nibble;
            if (firstHuffCode) {
                int distgroup = hcode - 256;
                nibble = distgroup % cyclen;

                firstHuffCode = false;
                nbitlen_referenced[0] = distgroup / cyclen + 1;
            } else {
                nibble = this.prefixReader.decodeSymbol();
            }

            boolean ct1 = (nibble & lvllen) == 0;
            verylen = verylen << 2 | (nibble & ~lvllen);
            if (ct1) {
                break;
            }
        }

        verylen += 2;
        return verylen;
    }

    /**
     * lastByte holds the marker, pendingByte the run count, and mode one of the four MODE
     * constants. MODE_INITIAL is 100, so it never equals the other three.
     */
    private static class DecoderState extends ArrayEnumeratorBase {
        public DecoderState() {
        }

        public byte lastByte;
        public byte pendingByte;
        public byte mode;
        public static byte MODE_INITIAL = 100;
        public static byte MODE_LITERAL = 0;
        public static byte MODE_SINGLE = 1;
        public static byte MODE_RUN = 2;

        public void copyTo(DecoderState into) {
            into.lastByte = this.lastByte;
            into.pendingByte = this.pendingByte;
            into.mode = this.mode;
        }

        public DecoderState copy() {
            final DecoderState rs1 = new DecoderState();
            this.copyTo(rs1);
            return rs1;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        private boolean sameAs(DecoderState x) {
            return x.lastByte == this.lastByte && x.pendingByte == this.pendingByte && x.mode == this.mode;
        }

        @Override
        public boolean equals(Object obj) {
            if (ObjectHelper.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectHelper.referenceEquals(this, obj)) {
                return true;
            }
            if (!(obj instanceof DecoderState)) {
                return false;
            }

            return this.sameAs((DecoderState) obj);
        }

        @Override
        public Object Clone() {
            return this.copy();
        }
    }
}
