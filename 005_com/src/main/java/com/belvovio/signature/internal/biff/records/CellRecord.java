/*
 * Builds a fixed-layout byte record from a CellSource: an index field, a kind byte, a flag byte, a
 * packed two-byte value and, when the cell has an extension, four extension bytes. Both
 * constructors delegate to populate, which sets the record type and allocates data before filling
 * it.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.common.binary.ByteConverter;

class CellRecord extends RecordBase {
    CellRecord(CellSource cell) {
        populate(cell, false);
    }

    CellRecord(CellSource cell, boolean zero) {
        populate(cell, zero);
    }

    void populate(CellSource cell, boolean zero) {
        recordType = 247;
        int size = 8;
        if (cell.hasExtension())
            size += 16;
        data = new byte[size];
        // A true zero argument or an index low byte of 255 writes -1 across bytes 0-3, and 254
        // writes -2. Any other index copies only the first converted byte, so bytes 1-3 stay zero.
        if (zero)
            System.arraycopy(ByteConverter.getBytes(-1), 0, data, 0, 4);
        else if ((cell.index & 0xff) == 255)
            System.arraycopy(ByteConverter.getBytes(-1), 0, data, 0, 4);
        else if ((cell.index & 0xff) == 254)
            System.arraycopy(ByteConverter.getBytes(-2), 0, data, 0, 4);
        else
            System.arraycopy(ByteConverter.getBytes((short) cell.index), 0, data, 0, 1);
        data[4] = cell.getKind();
        byte flag = 0;
        if (cell.hasFlag1())
            flag = (byte) (flag | 0x1);
        if (cell.hasFlag2())
            flag = (byte) (flag | 0x2);
        if (cell.hasFlag4())
            flag = (byte) (flag | 0x4);
        if (cell.hasFlag8())
            flag = (byte) (flag | 0x8);
        if (cell.hasFlag10())
            flag = (byte) (flag | 0x10);
        if (cell.hasFlag20())
            flag = (byte) (flag | 0x20);
        if (cell.hasExtension())
            flag = (byte) (flag | 0x40);
        if (cell.hasFlag80())
            flag = (byte) (flag | 0x80);
        data[5] = flag;
        // Keeps the low four bits of getLowBits and shifts highBits above them: lowBits 0x1F and
        // highBits 3 give 0xF + 0x30 = 0x3F. Only the first two converted bytes are copied.
        System.arraycopy(ByteConverter.getBytes(((cell.getLowBits() & 0xff) & 0xf) + ((cell.highBits & 0xff) << 4)), 0, data, 6, 2);
        // The extension bytes sit four apart at 8, 12, 16 and 20, inside the 24 bytes allocated
        // above.
        if (cell.hasExtension()) {
            data[8] = cell.extensionFirst;
            data[12] = cell.extensionSecond;
            data[16] = cell.extensionThird;
            data[20] = cell.extensionFourth;
        }
    }
}
