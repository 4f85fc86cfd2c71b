/*
 * Decodes a CFF DICT byte sequence into a table keyed by operator. Operand tokens pile up in a
 * list until an operator byte arrives; the operator then becomes the key, the collected list its
 * value, and a fresh list starts. getDictionary drives the parse to the end of the data, so the
 * first call consumes every token and later calls return the same table. Escaped two-byte
 * operators are keyed as 1200 plus their second byte.
 */
package com.belvovio.signature.internal.font.cff;

import com.belvovio.signature.internal.core.lib.runtime.ex.ArgumentException;
import com.belvovio.signature.internal.core.lib.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.HashTable;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.support.NumberConverter;

public class CffDictParser {
    private final byte[] data;
    private int position;
    private final HashTable dictionary;
    /**
     * Operands read since the last operator; the list is replaced rather than cleared after each
     * operator because the old list object is the value stored in the dictionary.
     */
    private GenericList<Double> operands;

    public CffDictParser(byte[] data) {
        this.operands = new GenericList<>();
        this.data = data;
        this.dictionary = new HashTable();
    }

    public final HashTable getDictionary() {
        // Bounds are checked only at the start of a token, so a token cut off by the end of the
        // data makes readByte throw ArrayIndexOutOfBoundsException.
        while (this.position < this.data.length) {
            this.readToken();
        }
        return this.dictionary;
    }

    private void readToken() {
        byte b0;
        byte[] tokenBuffer = new byte[5];

        tokenBuffer[0] = this.readByte();
        b0 = tokenBuffer[0];
        // Bytes 0-21 are operators and take the operands read so far; 12 escapes to a two-byte operator
        if ((b0 & 0xFF) >= 0 && (b0 & 0xFF) <= 21) {
            b0 = tokenBuffer[0];
            if ((b0 & 0xFF) == 12) {
                // For example, bytes 12 then 7 are stored under key 1207.
                this.dictionary.addItem(1200 + (this.readByte() & 0xFF), this.operands);
            } else {
                this.dictionary.addItem(tokenBuffer[0] & 0xFF, this.operands);
            }

            this.operands = new GenericList<>();
            return;
        }

        b0 = tokenBuffer[0];
        if ((b0 & 0xFF) == 30) {
            this.operands.addItem(this.readRealNumber());
            return;
        }

        b0 = tokenBuffer[0];
        if ((b0 & 0xFF) >= 32 && (b0 & 0xFF) <= 246) {
            // One-byte integer from -107 to 107: byte 139 gives 0, byte 32 gives -107 and byte 246
            // gives 107.
            this.operands.addItem((double) ((tokenBuffer[0] & 0xFF) - 139));
            return;
        }

        tokenBuffer[1] = this.readByte();
        b0 = tokenBuffer[0];
        if ((b0 & 0xFF) >= 247 && (b0 & 0xFF) <= 250) {
            // Two-byte positive integer from 108 to 1131: bytes 247 0 give 108, and bytes 250 255
            // give 3*256 + 255 + 108 = 1131.
            this.operands.addItem(
                (double) (((tokenBuffer[0] & 0xFF) - 247) * 256 +
                    (tokenBuffer[1] & 0xFF) + 108)
            );

            return;
        }

        b0 = tokenBuffer[0];
        if ((b0 & 0xFF) >= 251 && (b0 & 0xFF) <= 254) {
            // Two-byte negative integer: bytes 251 0 give -108, and bytes 254 255 give -768 - 255
            // - 108 = -1131.
            this.operands.addItem(
                (double) (-1 * ((tokenBuffer[0] & 0xFF) - 251) * 256 -
                    (tokenBuffer[1] & 0xFF) - 108)
            );

            return;
        }

        tokenBuffer[2] = this.readByte();
        b0 = tokenBuffer[0];
        if ((b0 & 0xFF) == 28) {
            // The next two bytes are read big-endian, and the short cast makes the value signed,
            // so 0xFF 0xFF gives -1 rather than 65535.
            this.operands.addItem((double) (short) ((tokenBuffer[1] & 0xFF) << 8 | tokenBuffer[2] & 0xFF));
            return;
        }

        tokenBuffer[3] = this.readByte();
        tokenBuffer[4] = this.readByte();
        b0 = tokenBuffer[0];
        if ((b0 & 0xFF) == 29) {
            // The next four bytes are read big-endian into a signed int, so a leading 0xFF byte
            // gives a negative number.
            this.operands.addItem(
                (double) ((tokenBuffer[1] & 0xff) << 24 |
                    (tokenBuffer[2] & 0xff) << 16 |
                    (tokenBuffer[3] & 0xff) << 8 |
                    tokenBuffer[4] & 0xff)
            );
            return;
        }
        // Reached for bytes 22 to 27, 31 and 255; by then four extra bytes past the first have
        // already been consumed.
        throw new ArgumentException("DICT operand does not fall in either of acceptable values.");
    }

    // Reads a real number packed as nibbles, two per byte, until the 0xF terminator
    private double readRealNumber() {
        boolean flag = false;

        int[] realBuffer = new int[2];

        ManagedStringBuilder realNumSB = new ManagedStringBuilder();

        // Each byte holds two nibbles, high first; for example 0x1A 0x25 0xFF builds "1.25". The
        // loop stops only after both nibbles of the byte holding the terminator are handled, so a
        // terminator in the high nibble still lets a digit in the low nibble be appended.
        while (!flag) {
            int value = this.readByte() & 0xFF;
            realBuffer[0] = (value & 0xf0) >> 4;
            realBuffer[1] = value & 0xf;

            for (int i = 0; i < realBuffer.length; i++) {
                if (realBuffer[i] >= 0 && realBuffer[i] <= 9) {
                    realNumSB.Append(NumberConverter.intToString(realBuffer[i]));
                } else {
                    switch (realBuffer[i]) {
                        case 10:
                            realNumSB.Append(".");
                            break;
                        case 11:
                            realNumSB.Append("E");
                            break;
                        case 12:
                            realNumSB.Append("E-");
                            break;
                        case 13:
                            throw new ArgumentException("Reserved nibble value.");
                        case 14:
                            realNumSB.Append("-");
                            break;
                        case 15:
                            flag = true;
                            break;
                    }
                }
            }
        }
        return NumberConverter.parseDoubleOrZero(realNumSB.toString());
    }

    private byte readByte() {
        // Single cursor shared by every token reader; each call moves it forward by one byte.
        return (byte) this.data[this.position++];
    }
}
