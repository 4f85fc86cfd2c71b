/*
 * Rebuilds an 'hdmx' table from a compact encoding. The header and each record's ppem and maxWidth
 * bytes are read as they are. Each glyph width is predicted from the 'hmtx' advance width and
 * corrected by a signed delta from a bit stream that follows the records. The output keeps the
 * 8-byte header, then one device record per input record, each padded to a multiple of four bytes.
 * Length checks before and after the build throw InvalidOperationException when the data does not
 * fit.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.api.shared.ex.InvalidOperationException;
import com.belvovio.signature.internal.core.api.shared.impl.helpers.ArrayEnumeratorBase;
import com.belvovio.signature.internal.core.api.shared.impl.helpers.InstanceFactory;
import com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.ObjectHelper;

class HdmxTable {

    static {
        // Registers a factory so TypeHelper can create HdmxRecord instances on request.
        TypeHelper.registerFactory(HdmxRecord.class, new InstanceFactory() {
            public HdmxRecord copy() {
                return new HdmxRecord();
            }

            @Override
            public Object createInstance() {
                return copy();
            }
        });
    }

    public static byte[] decodeHdmx(HmtxTable hmtx, byte[] oldTableData, int nrOfGlyphs, int unitsPerEM) {
        BigEndianReader sfntReader = new BigEndianReader(oldTableData);

        // The version field is skipped, and so is the 32-bit field after the record count, because
        // the record size is recomputed from the glyph count.
        sfntReader.readUInt16();
        int nrOfRecords = sfntReader.readUInt16();
        sfntReader.readInt64();
        // Each record needs two bytes, so 3 records need at least 6 bytes after the 8-byte header.
        if ((long) nrOfRecords * 2L > (long) (sfntReader.getLength() - sfntReader.getPosition())) {
            throw new InvalidOperationException("Incorrect length of input data in 'hdmx' decoder");
        }

        HdmxRecord[] oldRecords = new HdmxRecord[nrOfRecords];
        for (int k = 0; k < nrOfRecords; k++) {
            oldRecords[k] = new HdmxRecord();
            oldRecords[k].ppem = sfntReader.readByte();
            oldRecords[k].maxWidth = sfntReader.readByte();
        }

        // Glyph deltas are read bit by bit, starting right after the record pairs.
        PropertyHost pswReader = new PropertyHost(oldTableData, true);
        pswReader.setPosition(sfntReader.getPosition());


        // calc new table size
        long sizeDeviceRecordLong = (((long) TypeHelper.castToInt32(nrOfGlyphs, 8) + 2L + 4L - 1L) & (~3L));
        long newTableLength = 8L + (long) oldRecords.length * sizeDeviceRecordLong;
        // The record size is two bytes for ppem and maxWidth plus one per glyph, rounded up to a
        // multiple of four; 5 glyphs give 5 + 2 = 7, rounded to 8. A negative glyph count yields a
        // size below 2 and is rejected, as is a total length above Integer.MAX_VALUE.
        if (sizeDeviceRecordLong < 2L || newTableLength > Integer.MAX_VALUE) {
            throw new InvalidOperationException("Incorrect length of output data in 'hdmx' decoder");
        }
        int sizeDeviceRecordOut = (int) sizeDeviceRecordLong;
        byte[] newTableData = new byte[(int) newTableLength];
        int newPos = 0;
        // The header is copied unchanged from the input.
        for (int i = 0; i < 8; i++) {
            newTableData[newPos + i] = oldTableData[i];
        }
        newPos += 8;
        for (HdmxRecord oldRecord : oldRecords) {
            newTableData[newPos] = oldRecord.ppem;
            newTableData[newPos + 1] = oldRecord.maxWidth;
            newPos += 2;
            for (int k = 0; k < TypeHelper.castToUInt16(nrOfGlyphs, 8); k++) {

                // Width is ((64 * ppem * advance + unitsPerEM / 2) / unitsPerEM + 32) / 64,
                // converted to int, with the delta then added. For ppem 12, advance 1000 and
                // unitsPerEM 2048 this is (769024 / 2048 + 32) / 64, about 6.37 before conversion.
                // Each glyph consumes its own delta from the bit stream, in glyph order.
                newTableData[newPos + k] = (byte) (TypeHelper.castToInt32((
                        ((64.0 * TypeHelper.castToDouble(oldRecord.ppem, 6) * TypeHelper.castToDouble(hmtx.getAdvanceWidth(k), 8)) + (TypeHelper.castToDouble(unitsPerEM, 8) / 2.0)) / TypeHelper.castToDouble(unitsPerEM, 8) +
                                32.0) / 64.0, 14) + readDelta(pswReader));
            }
            // Moves to the start of the next record; the padding bytes keep the zero the new array
            // was filled with.
            newPos += (sizeDeviceRecordOut - 2);
        }
        // Confirms that every record filled exactly its computed size.
        if (newPos != newTableData.length) {
            throw new InvalidOperationException("Incorrect length of output data in 'hdmx' decoder");
        }
        return newTableData;
    }

    /**
     * The delta magnitude is the number of 1 bits before the first 0. A nonzero magnitude is
     * followed by a sign bit, where 0 means negative. Bits 1 1 0 0 give -2, bits 1 0 1 give +1,
     * and a lone 0 gives 0 with no sign bit read.
     */
    private static byte readDelta(PropertyHost pswReader) {
        byte delta = 0;
        while (pswReader.readBit()) {
            delta++;
        }

        if (delta != 0) {
            if (!pswReader.readBit())
                delta *= -1;
        }
        return delta;
    }

    /**
     * Holds one record's ppem and maxWidth bytes; copy, clone and Clone each return a new record
     * with the same two values, and equals compares both.
     */
    private static class HdmxRecord extends ArrayEnumeratorBase {
        public byte ppem;

        public byte maxWidth;

        public HdmxRecord() {
        }

        public void copyInto(HdmxRecord target) {
            target.ppem = this.ppem;
            target.maxWidth = this.maxWidth;
        }

        public HdmxRecord copy() {
            HdmxRecord target;

            target = new HdmxRecord();
            copyInto(target);
            return target;
        }

        @Override
        public Object clone() {
            return copy();
        }

        private boolean equalsRecord(HdmxRecord other) {
            return other.ppem == this.ppem && other.maxWidth == this.maxWidth;
        }

        @Override
        public boolean equals(Object obj) {
            if (ObjectHelper.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectHelper.referenceEquals(this, obj)) {
                return true;
            }
            if (!(obj instanceof HdmxRecord)) {
                return false;
            }
            return equalsRecord((HdmxRecord) obj);
        }

        @Override
        public Object Clone() {
            return copy();
        }
    }
}
