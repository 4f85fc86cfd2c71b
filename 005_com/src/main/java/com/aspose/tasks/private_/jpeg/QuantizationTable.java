/*
 * Holds a JPEG quantization table with precision and id packed into one byte, builds scaled tables
 * from a prototype, and reads and writes DQT segment bodies. readAll and writeAll map entries
 * through ZigZag.order, while create copies the prototype index for index.
 */
package com.aspose.tasks.private_.jpeg;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.jpegcore.BlockSize;
import com.aspose.tasks.private_.jpegcore.ZigZag;

public class QuantizationTable {
    /**
     * The high nibble is the precision (0 means one byte per value, otherwise two) and the low
     * nibble the id.
     */
    public byte precisionAndId;
    public int[] values = new int[BlockSize.size];

    public byte getPrecision() {
        return (byte) (((precisionAndId & 0xFF)) >> 4);
    }

    public void setPrecision(byte precision) {
        precisionAndId = (byte) (precisionAndId & 0xFF | (precision & 0xFF) << 4);
    }

    public byte getId() {
        return (byte) ((precisionAndId & 0xFF) & 0xF);
    }

    public void setId(byte id) {
        precisionAndId = (byte) ((precisionAndId & 0xFF) & 0xF0 | (id & 0xFF));
    }

    /**
     * Scales each prototype entry by quality percent with rounding, then clamps it to 1..32767, or
     * 1..255 when is8Bit. Example: 16 at quality 50 gives (800 + 50) / 100 = 8, and 200 at quality
     * 200 gives 400, cut to 255 for 8-bit. Precision is always 0 here.
     */
    public static QuantizationTable create(byte id, byte[] prototype, int quality, boolean is8Bit) {
        QuantizationTable table = new QuantizationTable();
        table.setId(id);
        table.setPrecision((byte) 0);
        for (int i = 0; i < BlockSize.size; i++) {
            int value = ((prototype[i] & 0xFF) * quality + 50) / 100;
            if (value <= 0) {
                value = 1;
            }
            if (value > 32767) {
                value = 32767;
            }
            if (is8Bit && value > 255) {
                value = 255;
            }
            table.values[i] = value & 0xFFFF;
        }
        return table;
    }

    public static QuantizationTable[] readAll(JpegMarkerReader reader) {
        ObjectList<QuantizationTable> qt = new ObjectList<QuantizationTable>();

        // loop counts bytes consumed, starting at 2 for the length field, so one segment may hold
        // several tables.
        int length, loop = 2;
        int[] refParam = new int[]{0};
        reader.readUInt16(refParam);
        length = refParam[0];

        while (loop < length) {
            QuantizationTable table = new QuantizationTable();
            int[] refParam2 = new int[]{0};
            reader.readUByte(refParam2);
            table.precisionAndId = (byte) refParam2[0];

            loop++;

            for (int i = 0; i < BlockSize.size; i++) {
                int value = 0;
                // Precision 0 reads one byte per value; any other precision reads a 16-bit value.
                if ((table.getPrecision() & 0xFF) == 0) {
                    int[] refParam3 = new int[]{0};
                    reader.readUByte(refParam3);
                    value = refParam3[0];

                    loop++;
                } else {
                    int[] refParam4 = new int[]{0};
                    reader.readUInt16(refParam4);
                    value = refParam4[0];

                    loop += 2;
                }
                // The i-th value read is stored at position ZigZag.order[i] of values.
                table.values[ZigZag.order[i]] = value & 0xFFFF;
            }
            qt.append(table);
        }

        return qt.toArray(new QuantizationTable[0]);
    }

    static void writeAll(JpegWriter writer, QuantizationTable[] tables) {
        writer.writeByte((byte) 0xFF);
        writer.writeByte((byte) 0xDB);

        int length = 2;
        for (QuantizationTable table : tables) {
            // Each table adds 65 bytes plus BlockSize.size times its precision; two precision-0
            // tables give 2 + 65 + 65 = 132.
            length = (65 + BlockSize.size * (table.getPrecision() & 0xFF) + length & 0xFFFF) & 0xFFFF;
        }

        writer.writeShort(length);

        for (QuantizationTable table : tables) {
            writer.writeByte(table.precisionAndId);
            for (int j = 0; j < BlockSize.size; j++) {
                if ((table.getPrecision() & 0xFF) == 0) {
                    // Precision 0 writes only the low byte of each value.
                    writer.writeByte((byte) (table.values[ZigZag.order[j]] & 0xFF));
                } else {
                    writer.writeShort(table.values[ZigZag.order[j]]);
                }
            }
        }
    }
}
