/*
 * Run-length coding for bytes. It writes an escape byte, picked from the input's byte counts, as
 * the first output byte. A run of more than three equal bytes becomes escape, count, value; other
 * bytes are copied as they are, and a literal escape byte is followed by 0. decode reverses this
 * with a small state machine kept in a fresh instance's fields for that one call.
 */
package com.belvovio.signature.internal.pdf;

final class RunLengthCodec {
    private int state = 0;
    private byte runByte;
    private int runLength;

    static byte[] encode(byte[] data) throws Exception {
        int[] counts = new int[256];

        for (int index = 0; index < data.length; ++index) {
            ++counts[data[index] & 255];
        }

        // the least frequent byte value serves as the escape marker
        int escapeValue = 0;
        int minCount = counts[0];

        // The search stops once some value has a count of zero, and ties keep the lower value;
        // empty input keeps 0 as the escape and encodes to that single byte.
        for (int value = 1; value < 256 && minCount != 0; ++value) {
            if (counts[value] < minCount) {
                escapeValue = value;
                minCount = counts[value];
            }
        }

        byte escape = (byte) escapeValue;
        ByteArrayBuffer buffer = new ByteArrayBuffer();

        try {
            buffer.writeByte(escape);
            byte run;
            // run is a byte, so it is read through & 255 and capped at 255; pos moves by the run
            // length, or by 1 for a short run.
            for (int pos = 0; pos < data.length; pos += run & 255) {
                for (run = 1; pos + (run & 255) < data.length && data[pos + (run & 255)] == data[pos] && (run & 255) < 255; ++run) {
                }

                // A run of four or more costs three bytes; e.g. seven 0x41 bytes become escape, 7,
                // 0x41.
                if ((run & 255) > 3) {
                    buffer.writeByte(escape);
                    buffer.writeByte(run);
                    buffer.writeByte(data[pos]);
                } else {
                    // A short run is sent one byte at a time: resetting run makes pos move by one,
                    // and later passes handle the rest of the run.
                    run = 1;
                    buffer.writeByte(data[pos]);
                    // A literal escape is followed by 0 so that decode can tell it apart from a
                    // run header.
                    if (data[pos] == escape) {
                        buffer.writeByte((byte) 0);
                    }
                }
            }

            return buffer.toArray();
        } finally {
            buffer.close();
        }
    }

    static byte[] decode(byte[] data) throws Exception {
        ByteArrayBuffer buffer = new ByteArrayBuffer();

        try {
            RunLengthCodec codec = new RunLengthCodec();

            for (int index = 0; index < data.length; ++index) {
                byte value = data[index];
                byte[] chunk;
                // State 0 expects the escape header, 1 copies literals, 2 follows an escape, and 3
                // expects the value to repeat.
                switch (codec.state) {
                    case 0:
                        codec.runByte = value;
                        codec.state = 1;
                        chunk = ByteArrays.EMPTY_BYTE_ARRAY;
                        break;
                    case 1:
                        if (value == codec.runByte) {
                            codec.state = 2;
                            chunk = ByteArrays.EMPTY_BYTE_ARRAY;
                        } else {
                            chunk = repeatByte(value, 1);
                        }
                        break;
                    case 2:
                        // A 0 after an escape stands for the escape byte itself; any other value
                        // is a run length from 1 to 255.
                        if (value == 0) {
                            codec.state = 1;
                            chunk = repeatByte(codec.runByte, 1);
                        } else {
                            codec.runLength = value & 255;
                            codec.state = 3;
                            chunk = ByteArrays.EMPTY_BYTE_ARRAY;
                        }
                        break;
                    case 3:
                        // E.g. escape, 7, 0x41 yields seven 0x41 bytes, and the machine returns to
                        // copying literals.
                        codec.state = 1;
                        chunk = repeatByte(value, codec.runLength);
                        break;
                    default:
                        chunk = ByteArrays.EMPTY_BYTE_ARRAY;
                }

                if (chunk.length > 0) {
                    buffer.write(chunk, 0, chunk.length);
                }
            }

            // Input that ends in state 2 or 3 adds nothing for the unfinished sequence.
            return buffer.toArray();
        } finally {
            buffer.close();
        }
    }

    /**
     * Returns a new array holding count copies of value.
     */
    private static byte[] repeatByte(byte value, int count) {
        byte[] result = new byte[count];

        for (int index = 0; index < count; ++index) {
            result[index] = value;
        }

        return result;
    }
}
