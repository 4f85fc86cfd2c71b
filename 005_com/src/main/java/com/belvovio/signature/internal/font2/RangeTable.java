/*
 * Builds a static table once, at class load, from the packed byte array rangeData. The first four
 * bytes are read as two 16-bit header words. Each following six-byte group becomes a Triple of
 * three 16-bit values named low, high and flags, stored in order. getRanges hands out that array,
 * and the JVM runs the static initializer before any first use of the class.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.thirdparty.vendor.runtime.ms.System.BitConverter;

public class RangeTable {

    /**
     * Header word decoded from the first two bytes of rangeData; being final, it is assigned only
     * in the static initializer.
     */
    private static final int firstWord;
    public static int[] sizes = {0x8, 0xb, 0x3, 0x2, 0x1, 0x4};
    /**
     * Second header word, decoded in the same way from bytes 2 and 3.
     */
    private static final int secondWord;
    /**
     * Holds one Triple per six-byte entry after the header, in the order the entries appear in
     * rangeData.
     */
    private static final Triple[] triples;
    /**
     * Java bytes are signed, so negative literals stand for byte values 128 to 255, and the
     * readers below treat each pair as an unsigned 16-bit number. The array length minus four must
     * be a multiple of six; otherwise the loop reads past the last entry and throws.
     */
    private static byte[] rangeData = {0, 2, 0, -41, 0, -83, 0, -83, 0, 5, 3, 0, 3, 111, 0, 5, 4, -125, 4, -119, 0, 5, 5,
            -111, 5, -67, 0, 5, 5, -65, 5, -65, 0, 5, 5, -63, 5, -62, 0, 5, 5, -60, 5, -59, 0, 5, 5, -57, 5, -57, 0, 5,
            6, 16, 6, 26, 0, 5, 6, 34, 6, 37, 0, 4, 6, 38, 6, 38, 0, 2, 6, 39, 6, 39, 0, 4, 6, 40, 6, 40, 0, 2, 6, 41,
            6, 41, 0, 4, 6, 42, 6, 46, 0, 2, 6, 47, 6, 50, 0, 4, 6, 51, 6, 63, 0, 2, 6, 64, 6, 64, 0, 1, 6, 65, 6, 71,
            0, 2, 6, 72, 6, 72, 0, 4, 6, 73, 6, 74, 0, 2, 6, 75, 6, 94, 0, 5, 6, 110, 6, 111, 0, 2, 6, 112, 6, 112, 0,
            5, 6, 113, 6, 115, 0, 4, 6, 117, 6, 119, 0, 4, 6, 120, 6, -121, 0, 2, 6, -120, 6, -103, 0, 4, 6, -102, 6,
            -65, 0, 2, 6, -64, 6, -64, 0, 4, 6, -63, 6, -62, 0, 2, 6, -61, 6, -53, 0, 4, 6, -52, 6, -52, 0, 2, 6, -51,
            6, -51, 0, 4, 6, -50, 6, -50, 0, 2, 6, -49, 6, -49, 0, 4, 6, -48, 6, -47, 0, 2, 6, -46, 6, -45, 0, 4, 6,
            -43, 6, -43, 0, 4, 6, -42, 6, -36, 0, 5, 6, -34, 6, -28, 0, 5, 6, -25, 6, -24, 0, 5, 6, -22, 6, -19, 0, 5,
            6, -18, 6, -17, 0, 4, 6, -6, 6, -4, 0, 2, 6, -1, 6, -1, 0, 2, 7, 15, 7, 15, 0, 5, 7, 16, 7, 16, 0, 4, 7, 17,
            7, 17, 0, 5, 7, 18, 7, 20, 0, 2, 7, 21, 7, 25, 0, 4, 7, 26, 7, 29, 0, 2, 7, 30, 7, 30, 0, 4, 7, 31, 7, 39,
            0, 2, 7, 40, 7, 40, 0, 4, 7, 41, 7, 41, 0, 2, 7, 42, 7, 42, 0, 4, 7, 43, 7, 43, 0, 2, 7, 44, 7, 44, 0, 4, 7,
            45, 7, 46, 0, 2, 7, 47, 7, 47, 0, 4, 7, 48, 7, 74, 0, 5, 7, 77, 7, 77, 0, 4, 7, 78, 7, 88, 0, 2, 7, 89, 7,
            91, 0, 4, 7, 92, 7, 106, 0, 2, 7, 107, 7, 108, 0, 4, 7, 109, 7, 112, 0, 2, 7, 113, 7, 113, 0, 4, 7, 114, 7,
            114, 0, 2, 7, 115, 7, 116, 0, 4, 7, 117, 7, 119, 0, 2, 7, 120, 7, 121, 0, 4, 7, 122, 7, 127, 0, 2, 7, -90,
            7, -80, 0, 5, 7, -54, 7, -22, 0, 2, 7, -21, 7, -13, 0, 5, 7, -6, 7, -6, 0, 1, 9, 1, 9, 2, 0, 5, 9, 60, 9,
            60, 0, 5, 9, 65, 9, 72, 0, 5, 9, 77, 9, 77, 0, 5, 9, 81, 9, 84, 0, 5, 9, 98, 9, 99, 0, 5, 9, -127, 9, -127,
            0, 5, 9, -68, 9, -68, 0, 5, 9, -63, 9, -60, 0, 5, 9, -51, 9, -51, 0, 5, 9, -30, 9, -29, 0, 5, 10, 1, 10, 2,
            0, 5, 10, 60, 10, 60, 0, 5, 10, 65, 10, 66, 0, 5, 10, 71, 10, 72, 0, 5, 10, 75, 10, 77, 0, 5, 10, 81, 10,
            81, 0, 5, 10, 112, 10, 113, 0, 5, 10, 117, 10, 117, 0, 5, 10, -127, 10, -126, 0, 5, 10, -68, 10, -68, 0, 5,
            10, -63, 10, -59, 0, 5, 10, -57, 10, -56, 0, 5, 10, -51, 10, -51, 0, 5, 10, -30, 10, -29, 0, 5, 11, 1, 11,
            1, 0, 5, 11, 60, 11, 60, 0, 5, 11, 63, 11, 63, 0, 5, 11, 65, 11, 68, 0, 5, 11, 77, 11, 77, 0, 5, 11, 86, 11,
            86, 0, 5, 11, 98, 11, 99, 0, 5, 11, -126, 11, -126, 0, 5, 11, -64, 11, -64, 0, 5, 11, -51, 11, -51, 0, 5,
            12, 62, 12, 64, 0, 5, 12, 70, 12, 72, 0, 5, 12, 74, 12, 77, 0, 5, 12, 85, 12, 86, 0, 5, 12, 98, 12, 99, 0,
            5, 12, -68, 12, -68, 0, 5, 12, -65, 12, -65, 0, 5, 12, -58, 12, -58, 0, 5, 12, -52, 12, -51, 0, 5, 12, -30,
            12, -29, 0, 5, 13, 65, 13, 68, 0, 5, 13, 77, 13, 77, 0, 5, 13, 98, 13, 99, 0, 5, 13, -54, 13, -54, 0, 5, 13,
            -46, 13, -44, 0, 5, 13, -42, 13, -42, 0, 5, 14, 49, 14, 49, 0, 5, 14, 52, 14, 58, 0, 5, 14, 71, 14, 78, 0,
            5, 14, -79, 14, -79, 0, 5, 14, -76, 14, -71, 0, 5, 14, -69, 14, -68, 0, 5, 14, -56, 14, -51, 0, 5, 15, 24,
            15, 25, 0, 5, 15, 53, 15, 53, 0, 5, 15, 55, 15, 55, 0, 5, 15, 57, 15, 57, 0, 5, 15, 113, 15, 126, 0, 5, 15,
            -128, 15, -124, 0, 5, 15, -122, 15, -121, 0, 5, 15, -112, 15, -105, 0, 5, 15, -103, 15, -68, 0, 5, 15, -58,
            15, -58, 0, 5, 16, 45, 16, 48, 0, 5, 16, 50, 16, 55, 0, 5, 16, 57, 16, 58, 0, 5, 16, 61, 16, 62, 0, 5, 16,
            88, 16, 89, 0, 5, 16, 94, 16, 96, 0, 5, 16, 113, 16, 116, 0, 5, 16, -126, 16, -126, 0, 5, 16, -123, 16,
            -122, 0, 5, 16, -115, 16, -115, 0, 5, 19, 95, 19, 95, 0, 5, 23, 18, 23, 20, 0, 5, 23, 50, 23, 52, 0, 5, 23,
            82, 23, 83, 0, 5, 23, 114, 23, 115, 0, 5, 23, -76, 23, -75, 0, 5, 23, -73, 23, -67, 0, 5, 23, -58, 23, -58,
            0, 5, 23, -55, 23, -45, 0, 5, 23, -35, 23, -35, 0, 5, 24, 11, 24, 13, 0, 5, 24, -87, 24, -87, 0, 5, 25, 32,
            25, 34, 0, 5, 25, 39, 25, 40, 0, 5, 25, 50, 25, 50, 0, 5, 25, 57, 25, 59, 0, 5, 26, 23, 26, 24, 0, 5, 27, 0,
            27, 3, 0, 5, 27, 52, 27, 52, 0, 5, 27, 54, 27, 58, 0, 5, 27, 60, 27, 60, 0, 5, 27, 66, 27, 66, 0, 5, 27,
            107, 27, 115, 0, 5, 27, -128, 27, -127, 0, 5, 27, -94, 27, -91, 0, 5, 27, -88, 27, -87, 0, 5, 28, 44, 28,
            51, 0, 5, 28, 54, 28, 55, 0, 5, 29, -64, 29, -26, 0, 5, 29, -2, 29, -1, 0, 5, 32, 11, 32, 11, 0, 5, 32, 13,
            32, 13, 0, 1, 32, 14, 32, 15, 0, 5, 32, 42, 32, 46, 0, 5, 32, 96, 32, 100, 0, 5, 32, 106, 32, 111, 0, 5, 32,
            -48, 32, -16, 0, 5, 45, -32, 45, -1, 0, 5, 48, 42, 48, 47, 0, 5, 48, -103, 48, -102, 0, 5, -90, 111, -90,
            114, 0, 5, -90, 124, -90, 125, 0, 5, -88, 2, -88, 2, 0, 5, -88, 6, -88, 6, 0, 5, -88, 11, -88, 11, 0, 5,
            -88, 37, -88, 38, 0, 5, -88, -60, -88, -60, 0, 5, -87, 38, -87, 45, 0, 5, -87, 71, -87, 81, 0, 5, -86, 41,
            -86, 46, 0, 5, -86, 49, -86, 50, 0, 5, -86, 53, -86, 54, 0, 5, -86, 67, -86, 67, 0, 5, -86, 76, -86, 76, 0,
            5, -5, 30, -5, 30, 0, 5, -2, 0, -2, 15, 0, 5, -2, 32, -2, 38, 0, 5, -2, -1, -2, -1, 0, 5, -1, -7, -1, -5, 0,
            5};

    static {
        firstWord = BitConverter.toUInt16(new byte[]{rangeData[0x0], rangeData[0x1]}, 0);
        secondWord = BitConverter.toUInt16(new byte[]{rangeData[0x2], rangeData[0x3]}, 0);
        // temp_2 is the byte count after the four-byte header, and dividing it by six gives the
        // entry count. For example, a 16-byte array gives temp_2 = 12 and two Triples, read at i =
        // 4 and i = 10, with i = 16 ending the loop.
        int temp_2 = rangeData.length - 4;
        triples = new Triple[temp_2 / 6];
        // Each entry is six bytes: three 16-bit values.
        for (int i = 4; temp_2 > i; i += 6) {
            // Copies the current six-byte entry so that a separate stream reads only that entry.
            byte[] bytes = new byte[]{rangeData[i], rangeData[i + 1], rangeData[i + 2], rangeData[i + 3],
                    rangeData[i + 4], rangeData[i + 5]};
            MemoryStream stream
                    = new MemoryStream(bytes);
            try {
                BinaryReader br = new BinaryReader(stream);
                try {
                    // The reads consume the entry in order: low from bytes 0–1, high from bytes
                    // 2–3 and flags from bytes 4–5.
                    int low = br.readUInt16();
                    int high = br.readUInt16();
                    int flags = br.readUInt16();
                    // Maps the byte offset to an entry index. i runs 4, 10, 16, and so on, and i /
                    // 6 gives 0, 1, 2 because integer division drops the four-byte header offset.
                    // For example, i = 16 gives 16 / 6 = 2.
                    triples[i / 6] = new Triple(low, high, flags);
                } finally {
                    // The nested finally blocks dispose the reader and then the stream, even when
                    // a read throws.
                    if (br != null) {
                        br.dispose();
                    }
                }
            } finally {
                if (stream != null)
                    stream.dispose();
            }
        }
    }

    /**
     * Returns the shared static array itself rather than a copy, so changes made through it are
     * seen by every later caller.
     */
    public static Triple[] getRanges() {
        return triples;
    }
}
