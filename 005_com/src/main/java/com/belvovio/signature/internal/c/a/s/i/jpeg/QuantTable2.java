/*
 * Holds, creates, reads and writes JPEG quantization tables, the segment behind marker 0xFF 0xDB.
 * Each table has a header byte with precision in the high nibble and id in the low nibble. Its
 * values are kept in natural order; read and write convert to and from the stream's zigzag order
 * through ZigZagOrder.order. scaled builds a table from base values and a quality percentage.
 */
package com.belvovio.signature.internal.c.a.s.i.jpeg;

import com.belvovio.signature.internal.core.lib.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.JpegLimits;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.ZigZagOrder;

public class QuantTable2 {

    public byte header;
    public int[] values;

    public QuantTable2() {
        values = new int[JpegLimits.blockSize];
    }

    public byte getPrecision() {
        return (byte) ((this.header & 0xFF) >> 4);
    }

    public void setPrecision(byte value) {
        // ORs without clearing the old high nibble, so it relies on those bits being zero, as on a
        // new table.
        this.header = (byte) ((this.header & 0xFF) | (value & 0xFF) << 4);
    }

    public byte getId() {
        return (byte) ((this.header & 0xFF) & 0x0F);
    }

    public void setId(byte value) {
        this.header = (byte) (((this.header & 0xFF) & 0xF0) | (value & 0xFF));
    }

    public static QuantTable2 scaled(byte id, byte[] baseValues, int quality, boolean baseline) {
        QuantTable2 quantTableScaled = new QuantTable2();
        quantTableScaled.setId(id);
        quantTableScaled.setPrecision((byte) 0);

        for (int dct_i = 0; dct_i < JpegLimits.blockSize; dct_i++) {
            int j2 = (baseValues[dct_i] & 0xFF);
            // Scales by quality percent with rounding to nearest: base 16 at quality 50 gives (800
            // + 50) / 100 = 8.
            j2 = ((j2 * quality) + 50) / 100;

            // Values are clamped to at least 1 and at most 0x7FFF.
            if (j2 <= 0)
                j2 = (int) 1;

            if (j2 > 0x7FFF)
                j2 = (int) 0x7FFF;

            // A baseline table is capped at 0xFF so each value fits the one byte written for
            // precision 0.
            if (baseline && j2 > 0xFF)
                j2 = (int) 0xFF;

            quantTableScaled.values[dct_i] = (int) (j2 & 0xFFFF);
        }

        return quantTableScaled;
    }

    public static QuantTable2[] read(JpegScanReader reader) {

        GenericList<QuantTable2> tables = new GenericList<QuantTable2>();
        int length;
        int tempPrecision;
        int[] precision = new int[1];
        QuantTable2 tempElement;
        int value;
        int[] refValueIValue = new int[1];

        int totalBytesRead = 0;

        precision[0] = 0;
        reader.readUInt16(precision);
        length = precision[0];

        // Starts at 2 because the segment length includes its own two bytes.
        totalBytesRead = 2;

        while (totalBytesRead < length) {
            tempElement = new QuantTable2();
            refValueIValue[0] = 0;
            reader.readUInt8(refValueIValue);
            tempElement.header = (byte) refValueIValue[0];

            totalBytesRead++;

            tempPrecision = (tempElement.getPrecision() & 0xFF);

            for (int i2 = 0; i2 < JpegLimits.blockSize; i2++) {
                value = 0;

                // Precision 0 means one byte per value and any other precision means two, which
                // decides how many bytes each table consumes.
                if (tempPrecision == 0) {
                    refValueIValue[0] = value;
                    reader.readUInt8(refValueIValue);
                    value = (int) refValueIValue[0];

                    totalBytesRead++;
                } else {
                    refValueIValue[0] = value;
                    reader.readUInt16(refValueIValue);
                    value = (int) refValueIValue[0];

                    totalBytesRead += 2;
                }

                // The i2-th value in the stream goes to its natural-order position
                // ZigZagOrder.order[i2].
                tempElement.values[ZigZagOrder.order[i2]] = (int) (value & 0xFFFF);
            }

            tables.addItem(tempElement);
        }

        return tables.toArray(new QuantTable2[0]);
    }

    static void write(JpegStream ms, QuantTable2[] tables) {

        ms.writeByte((byte) 0xFF);
        ms.writeByte((byte) 0xDB);

        // Each table adds 65 plus blockSize bytes per precision unit; a single precision-0 table
        // gives a length of 2 + 65 = 67.
        int bytesWrote = 2;
        for (QuantTable2 table : tables)
            bytesWrote += 65 + (JpegLimits.blockSize * (table.getPrecision() & 0xFF));

        ms.writeShort((int) (bytesWrote & 0xFFFF));

        for (QuantTable2 table : tables) {
            ms.writeByte(table.header);

            for (int i1 = 0; i1 < JpegLimits.blockSize; i1++) {
                // Precision 0 writes only the low byte of each value; otherwise writeShort writes
                // two bytes, high byte first.
                if ((table.getPrecision() & 0xFF) == 0)
                    ms.writeByte((byte) (table.values[ZigZagOrder.order[i1]] & 0xFF));
                else
                    ms.writeShort(table.values[ZigZagOrder.order[i1]]);
            }
        }
    }
}
