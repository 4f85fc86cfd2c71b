/*
 * Computes an MSB-first CRC-16 with a zero start value, over whole arrays or ranges, and reads and
 * writes big-endian integers. crc16 appends two zero bytes after the data, and crc16Padded adds
 * those two bytes to a running value, so crc16Padded(crc16Update(p, 0, len, 0)) equals crc16(p,
 * len). Each CRC result stays within 0 to 0xFFFF whenever the incoming value does. Each write
 * helper returns the number of bytes written, so callers can advance their offset by the return
 * value.
 */
package com.aspose.email;

import java.util.Objects;

// CRC-16 with polynomial 0x1021, plus big-endian integer read/write helpers.
class Crc16 {
    static int crc16Padded(int crc) {
        byte[] padding = new byte[2];
        return crc16Update(padding, 0, padding.length, crc);
    }

    /**
     * Feeds the same byte into the register count times, so a count of 0 returns crc unchanged.
     */
    static int crc16Byte(byte value, int count, int crc) {
        int crc2 = crc;
        while (0 < count--) {
            byte data = value;
            for (int i = 0; i < 8; i++) {
                // The high bit is tested before the shift, because it decides whether the
                // polynomial is applied after the next data bit is shifted in.
                boolean zero = ((crc2 & 0xffff) & (0x8000)) == 0;
                crc2 = (((crc2 & 0xffff) << 1) | (((data & 0xff) >> 7) & (0x1)));
                if (!zero) {
                    crc2 = ((crc2 & 0xffff) ^ (0x1021));
                }
                data = (byte) ((data & 0xff) << 1);
            }
        }
        return crc2;
    }

    /**
     * Continues from the given register value over p[s] through p[s + len - 1], so a long input
     * can be processed in pieces.
     */
    static int crc16Update(byte[] p, int s, int len, int crc) {
        Objects.requireNonNull(p, StringDecoder.decode(new byte[]{}));
        int crc2 = crc;
        for (int i = s; i < s + len; ++i) {
            byte data = p[i];
            for (int j = 0; j < 8; ++j) {
                boolean z = ((crc2 & 0xffff) & (0x8000)) == 0;
                crc2 = (((crc2 & 0xffff) << 1) | (((data & 0xff) >> 7) & (0x1)));
                if (!z)
                    crc2 = ((crc2 & 0xffff) ^ (0x1021));
                data = (byte) ((data & 0xff) << 1);
            }
        }
        return crc2;
    }

    /**
     * Starts from 0 and covers the first len bytes of p.
     */
    static int crc16(byte[] p, int len) {
        int crc = 0;
        for (int i = 0; i < len; ++i) {
            byte data = p[i];
            for (int j = 0; j < 8; ++j) {
                boolean z = ((crc & 0xffff) & (0x8000)) == 0;
                crc = (((crc & 0xffff) << 1) | (((data & 0xff) >> 7) & (0x1)));
                if (!z)
                    crc = ((crc & 0xffff) ^ (0x1021));
                data = (byte) ((data & 0xff) << 1);
            }
        }
        // feed two zero bytes to flush the register
        for (int k = 0; k < 2; ++k) {
            for (int l = 0; l < 8; ++l) {
                boolean z = ((crc & 0xffff) & (0x8000)) == 0;
                crc = ((crc & 0xffff) << 1);
                if (!z)
                    crc = ((crc & 0xffff) ^ (0x1021));
            }
        }
        return crc;
    }

    /**
     * Only the low 32 bits of value are stored, most significant byte first.
     */
    static int writeInt32(byte[] data, int startIndex, long value) {
        data[startIndex] = (byte) ((((value) & (0xff000000)) >> 24));
        data[1 + startIndex] = (byte) ((((value) & (0xff0000)) >> 16));
        data[2 + startIndex] = (byte) ((((value) & (0xff00)) >> 8));
        data[3 + startIndex] = (byte) (((value) & (0xff)));
        return 4;
    }

    static int writeInt16(byte[] data, int startIndex, int value) {
        data[startIndex] = (byte) ((((value) & (0xffff)) & (0xff00)) >> 8);
        data[startIndex + 1] = (byte) (((value) & (0xffff)) & (0xff));
        return 2;
    }

    /**
     * Values with the top bit set come back negative. For example, the bytes FF FF FF FE give -2.
     */
    static int readInt32(byte[] data, int startIndex) {
        long p = (255L & data[startIndex]) & (0xffffffffL);
        p = (((p << 8) | (255L & data[1 + startIndex])) & (0xffffffffL));
        p = (((p << 8) | (255L & data[2 + startIndex])) & (0xffffffffL));
        return (int) (((p << 8) | (255L & data[3 + startIndex])) & (0xffffffffL));
    }

    /**
     * The result is always within 0 to 65535, so no sign masking is needed by callers.
     */
    static int readInt16(byte[] data, int startIndex) {
        return (int) (((((255L & data[startIndex]) & (0xffffffffL)) << 8) | (255L & data[1 + startIndex]))
                & (0xffffffffL));
    }
}
