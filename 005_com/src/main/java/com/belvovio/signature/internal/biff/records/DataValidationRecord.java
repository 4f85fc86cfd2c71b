/*
 * Encodes a validation rule, passed as a TabStops, into the body of record type 0x40.
 * serializeValidation first computes the exact buffer size from the ranges, the four optional
 * strings and the two formula blobs. It then writes the packed option flags, the ranges, the
 * strings and the formulas, in that order. The AngleUnits.rawBlobs switch decides whether each
 * formula is copied as is or framed with a four-byte length prefix and four trailing zero bytes.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.shaded.office.cells.runtime.system.ByteConverter;

class DataValidationRecord extends RecordBase
{
    DataValidationRecord()
    {
        recordType = 0x40;
    }

    void serializeValidation(TabStops validation) throws Exception {
        // The base size is 4 flag bytes, 16 per range, 4 more bytes and another 16; string text
        // adds 2 per character. One range with no strings and no formulas gives 4 + 16 + 4 + 16 +
        // 8 + 8 = 56 bytes.
        int capacity = 4 + validation.getAreaList().size() * 16 + 4 + 16;
        if (validation.getErrorTitle() != null)
            capacity += 2 * validation.getErrorTitle().length();
        if (validation.getErrorMessage() != null)
            capacity += 2 * validation.getErrorMessage().length();
        if (validation.getInputTitle() != null)
            capacity += 2 * validation.getInputTitle().length();
        if (validation.getInputMessage() != null)
            capacity += 2 * validation.getInputMessage().length();
        byte[] formula1 = validation.formula1;
        if (formula1 != null) {
            capacity += formula1.length;
            // Without raw blobs a formula needs its own length plus 8 bytes; an absent formula
            // reserves 8 zero bytes.
            if (!AngleUnits.rawBlobs) capacity += 8;
        }
        else
            capacity += 8;
        byte[] formula2 = validation.formula2;
        if (formula2 != null) {
            capacity += formula2.length;
            if (!AngleUnits.rawBlobs) capacity += 8;
        }
        else
            capacity += 8;
        data = new byte[capacity];

        // option flags: validation type, alert style, IME mode and operator
        long flags = 0;
        // Types 0 to 7 go unchanged into the low bits; any other value leaves those bits zero.
        switch (validation.getType()) {
            case 0:
                flags |= 0;
                break;
            case 1:
                flags |= 1;
                break;
            case 2:
                flags |= 2;
                break;
            case 3:
                flags |= 3;
                break;
            case 4:
                flags |= 4;
                break;
            case 5:
                flags |= 5;
                break;
            case 6:
                flags |= 6;
                break;
            case 7:
                flags |= 7;
                break;
        }
        // Alert style 0 sets 0x20, style 2 sets 0x10 and style 1 adds nothing.
        switch (validation.getAlertStyle()) {
            case 0:
                flags |= 0x20;
                break;
            case 1:
                break;
            case 2:
                flags |= 0x10;
                break;
        }
        if (validation.getIgnoreBlank())
            flags |= 0x100;
        // This bit is set when the in-cell drop-down is turned off.
        if (!validation.getInCellDropDown())
            flags |= 0x200;
        long imeCode;
        switch (validation.getImeMode()) {
            case 0:
            default:
                imeCode = 0; break;
            case 1:
                imeCode = 1; break;
            case 2:
                imeCode = 2; break;
        }
        // IME mode occupies the bits from bit 10 up; values other than 1 and 2 encode as 0.
        flags |= (imeCode << 10) & 0xFFFFFFFFL;
        if (validation.getShowInput())
            flags |= 0x40000;
        if (validation.getShowError())
            flags |= 0x80000;
        long function;
        // Operators are remapped, not copied: 7 to 1, 1 to 2, 8 to 3, 2 to 4, 4 to 5, 3 to 6, 5 to
        // 7, and anything else to 0. The result is then shifted to bit 20. For example, type 1,
        // alert style 0, ignore blank, drop-down on, show input and operator 7 give 0x1 | 0x20 |
        // 0x100 | 0x40000 | 0x100000 = 0x140121.
        switch (validation.getOperator()) {
            case 0:
            default:
                function = 0; break;
            case 7:
                function = 1; break;
            case 1:
                function = 2; break;
            case 8:
                function = 3; break;
            case 2:
                function = 4; break;
            case 4:
                function = 5; break;
            case 3:
                function = 6; break;
            case 5:
                function = 7; break;
        }
        flags |= (function << 20) & 0xFFFFFFFFL;
        // Only the first four bytes of the converted long are stored.
        System.arraycopy(ByteConverter.getBytes(flags), 0, data, 0, 4);

        RecordHelper.writeRanges(validation.getAreaList(), data, 4);
        // The strings start after the ranges and four skipped bytes, so with two ranges they begin
        // at offset 40.
        int offset = validation.getAreaList().size() * 16 + 4;
        offset += 4;

        // Each writeString call returns the offset just past what it wrote, so the four strings
        // chain in this fixed order.
        offset = RecordHelper.writeString(data, offset, validation.getErrorTitle());
        offset = RecordHelper.writeString(data, offset, validation.getErrorMessage());
        offset = RecordHelper.writeString(data, offset, validation.getInputTitle());
        offset = RecordHelper.writeString(data, offset, validation.getInputMessage());

        if (formula1 != null) {
            if (AngleUnits.rawBlobs) {
                System.arraycopy(formula1, 0, data, offset, formula1.length);
                offset += formula1.length;
            }
            else {
                System.arraycopy(ByteConverter.getBytes(formula1.length), 0, data, offset, 4);
                offset += 4;
                System.arraycopy(formula1, 0, data, offset, formula1.length);
                // The four bytes after the formula are skipped and stay zero, matching the 8 extra
                // bytes counted in the size.
                offset += formula1.length + 4;
            }
        }
        else
            offset += 8;
        if (formula2 != null) {
            if (AngleUnits.rawBlobs)
                System.arraycopy(formula2, 0, data, offset, formula2.length);
            else {
                System.arraycopy(ByteConverter.getBytes(formula2.length), 0, data, offset, 4);
                offset += 4;
                System.arraycopy(formula2, 0, data, offset, formula2.length);
            }
        }
    }
}
