/*
 * Lays out the same index, kind, flag and packed-value fields as CellRecord, but each starts four
 * bytes later, so bytes 0-3 stay zero and the base size is 12. There is no zero option: the index
 * always comes from the cell.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.common.binary.ByteConverter;

class CellValueRecord extends RecordBase {
    CellValueRecord(CellSource cell) {
        recordType = 1161;
        int size = 12;
        if (cell.hasExtension())
            size += 16;
        data = new byte[size];
        // An index low byte of 255 writes -1 and 254 writes -2 over bytes 4-7; any other index
        // fills byte 4 only.
        if ((cell.index & 0xff) == 255)
            System.arraycopy(ByteConverter.getBytes(-1), 0, data, 4, 4);
        else if ((cell.index & 0xff) == 254)
            System.arraycopy(ByteConverter.getBytes(-2), 0, data, 4, 4);
        else
            System.arraycopy(ByteConverter.getBytes((short) cell.index), 0, data, 4, 1);
        data[8] = cell.getKind();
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
        // Bit 0x40 mirrors hasExtension, so the flag byte shows whether bytes 12-27 are present.
        if (cell.hasExtension())
            flag = (byte) (flag | 0x40);
        if (cell.hasFlag80())
            flag = (byte) (flag | 0x80);
        data[9] = flag;
        // low nibble from the low bits, high bits shifted above it
        System.arraycopy(ByteConverter.getBytes(((cell.getLowBits() & 0xff) & 0xf) + ((cell.highBits & 0xff) << 4)), 0, data, 10, 2);
        // With an extension the array is 28 bytes, so the last extension byte at 24 fits.
        if (cell.hasExtension()) {
            data[12] = cell.extensionFirst;
            data[16] = cell.extensionSecond;
            data[20] = cell.extensionThird;
            data[24] = cell.extensionFourth;
        }
    }
}
