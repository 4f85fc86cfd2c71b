/*
 * Provides two stateless bit-level helpers: packing a list of 0/1 values into bytes, most
 * significant bit first, and computing a 16-bit CRC over a byte array.
 */
package com.belvovio.signature.internal.components.barcode.core.impl.gs1;

import com.belvovio.signature.internal.components.barcode.core.impl.collections.ObjectList;
import com.belvovio.signature.internal.components.barcode.core.impl.runtime.IntBits;


public class BitCodec {

    // Packs bits (most significant first) into bytes.
    public static ObjectList<Byte> bitsToBytes(ObjectList<Byte> bits) {
        // Any bit value other than 1 counts as a zero.
        ObjectList<Byte> encodedBytes = new ObjectList<Byte>();

        int bytePosition = 0;
        byte dataByte = 0;
        for (byte bit : bits) {
            // Position 0 carries weight 128 and position 7 carries weight 1. Bits 1,0,1 followed
            // by five zeros give 128 + 32 = 160, which is held in a Java byte as -96.
            if (bit == 1) {
                if (bytePosition == 7) {
                    dataByte += 1;
                }
                if (bytePosition == 6) {
                    dataByte += 2;
                }
                if (bytePosition == 5) {
                    dataByte += 4;
                }
                if (bytePosition == 4) {
                    dataByte += 8;
                }
                if (bytePosition == 3) {
                    dataByte += 16;
                }
                if (bytePosition == 2) {
                    dataByte += 32;
                }
                if (bytePosition == 1) {
                    dataByte += 64;
                }
                if (bytePosition == 0) {
                    dataByte += 128;
                }
            }
            bytePosition++;
            if (bytePosition == 8) {
                encodedBytes.add(dataByte);
                dataByte = 0;
                bytePosition = 0;
            }
        }

        // A trailing partial byte is kept with its unused low bits zero, e.g. three 1 bits give
        // 224, held as byte -32.
        if (bytePosition > 0) {
            encodedBytes.addItem(dataByte);
        }

        return encodedBytes;
    }

    // CRC-16 with polynomial 0x1021 over the first count entries.
    public static int computeCrc16(Byte[] data, int count) {

        // Uses initial value 0 and no final XOR. Each outer pass computes, in register, the
        // bit-by-bit remainder for index (crc >> 8) ^ byte, then XORs it into crc shifted left by
        // eight.
        int poly = 4129;
        int initialValue = 0;
        int byteIndex = 0;
        int crc = initialValue;
        for (int processed = 0; IntBits.convertValue(Integer.valueOf(processed), 8) < count; processed++) {
            // Masking with 0xff makes negative Java bytes count as 128..255 rather than as
            // negative values.
            int curByte = IntBits.convertValue(Integer.valueOf(0xff
                    & IntBits.castValue(Integer.valueOf(IntBits.convertValue(data[IntBits.castValue(Integer.valueOf(byteIndex),
                    8)], 6)), 8)), 9);
            int register = IntBits.convertValue(Integer.valueOf(IntBits.convertValue(Integer.valueOf(IntBits.convertValue(Integer.valueOf(IntBits.convertValue(Integer.valueOf(crc),
                    8) >> 8 ^ IntBits.castValue(Integer.valueOf(curByte), 8)), 9)), 8) << 8), 9);
            for (int bit = 0; IntBits.convertValue(Integer.valueOf(bit), 8) < 8; bit++) {
                // The polynomial is XORed in whenever bit 15 was set before the left shift, one
                // data bit per inner step.
                if ((IntBits.castValue(Integer.valueOf(register), 8) & 0x8000) != 0) {
                    register = IntBits.convertValue(Integer.valueOf(IntBits.convertValue(Integer.valueOf(register),
                            8) << 1 ^ IntBits.castValue(Integer.valueOf(poly), 8)), 9);
                } else {
                    register = IntBits.convertValue(Integer.valueOf(IntBits.convertValue(Integer.valueOf(register),
                            8) << 1), 9);
                }
            }
            crc = IntBits.convertValue(Integer.valueOf(IntBits.convertValue(Integer.valueOf(crc),
                    8) << 8 ^ IntBits.castValue(Integer.valueOf(register), 8)), 9);
            byteIndex++;
        }
        return crc;


    }
}
