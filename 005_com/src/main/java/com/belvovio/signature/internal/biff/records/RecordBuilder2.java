/*
 * Flattens one record into a fixed set of fields (a type code, two parameters, four flags and an
 * extra value) and writes them as 14 bytes. Each constructor reads a different record class.
 * copyToChart and copyToRange copy the shared fields back into a record.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.office.biff.records.runtime.system.ByteConverter;

class RecordBuilder2 {
    int recordType;
    int firstParam;
    int secondParam;
    boolean flagA;
    boolean flagB;
    boolean flagC;
    boolean flagD;
    int extra;

    /**
     * Leaves every field at zero or false.
     */
    RecordBuilder2() {
    }

    RecordBuilder2(DrawingObject drawing) {
        this.recordType = -1;
        this.secondParam = 32;
        this.extra = -1;
    }

    /**
     * The group id, which defaults to -1 in ReferenceRecord, becomes extra; recordType stays 0.
     */
    RecordBuilder2(ReferenceRecord record) {
        this.extra = record.groupId;
        this.firstParam = record.level;
        this.secondParam = 46;
    }

    RecordBuilder2(FlagRecord record) {
        this.secondParam = 12;
        this.extra = record.level;
    }

    RecordBuilder2(CellStyle2 record) {
        this.recordType = 194;
        this.secondParam = record.isMultiline ? 34 : 10;
        this.firstParam = record.rotation;
        this.flagA = record.isMergedCell;
        this.flagB = record.isStrikethrough;
        this.extra = -1;
    }

    RecordBuilder2(NamedRangeRecord record) {
        this.recordType = 1050;
        this.secondParam = 9;
        this.firstParam = record.sheetIndex;
        this.flagA = record.isHidden;
        this.flagB = record.isLocal;
        this.extra = record.scope;
    }

    RecordBuilder2(RangeRecord4 record) {
        this.recordType = 98;
        this.secondParam = 4;
        this.firstParam = record.firstRow;
        this.flagA = record.isVisible;
        this.flagB = record.isMerged;
        this.extra = record.lastRow;
    }

    RecordBuilder2(HyperlinkRecord record) {
        this.recordType = 540;
        this.firstParam = record.left;
        this.flagA = record.isVisible;
        this.flagB = record.isEnabled;
        this.extra = record.right;
        // Only align 0 and 1 set the second parameter; any other value leaves it at 0.
        switch(record.align) {
            case 0:
                this.secondParam = 5;
                break;
            case 1:
                this.secondParam = 6;
        }

    }

    RecordBuilder2(NoteRecord2 record) {
        this.recordType = 78;
        this.extra = record.lineNo;
        this.secondParam = 13;
    }

    RecordBuilder2(BlobRecord record) {
        this.recordType = 38;
        this.extra = -1;
        // Length 0 gives 43 and length 1 gives 44; other lengths leave the second parameter at 0.
        switch(record.length) {
            case 0:
                this.secondParam = 43;
                break;
            case 1:
                this.secondParam = 44;
        }

    }

    RecordBuilder2(GroupRecord record) {
        this.recordType = 64;
        this.extra = record.end;
        this.firstParam = record.start;
        // Modes 2 to 5 map in reverse to 3 down to 0. Other modes also leave 0, so mode 5 and
        // unknown modes cannot be told apart.
        switch(record.mode) {
            case 2:
                this.secondParam = 3;
                break;
            case 3:
                this.secondParam = 2;
                break;
            case 4:
                this.secondParam = 1;
                break;
            case 5:
                this.secondParam = 0;
        }

    }

    RecordBuilder2(TableRecord record) {
        this.recordType = 44;
        this.extra = record.id;
        this.secondParam = 11;
    }

    /**
     * flagC and flagD stay false, and recordType stays 0.
     */
    RecordBuilder2(ChartRecord record) {
        this.secondParam = 8;
        this.firstParam = record.rowHeight;
        this.flagA = record.isMerged;
        this.flagB = record.isLocked;
        this.flagD = false;
        this.extra = record.tabColor;
    }

    /**
     * Reverses the ChartRecord constructor's field mapping. It also switches this builder's type
     * to 72 when the end cell holds a formula in either form.
     */
    void copyToChart(ChartRecord record) {
        record.rowHeight = this.firstParam;
        record.isMerged = this.flagA;
        record.isLocked = this.flagB;
        record.tabColor = this.extra;
        if (record.endCell != null && record.endCell.hasFormula()) {
            this.recordType = 72;
        }

    }

    void copyToRange(RangeRecord4 record) {
        // The builder's type becomes -1 unconditionally; the other fields flow back as the reverse
        // of the RangeRecord4 constructor.
        this.recordType = -1;
        record.firstRow = this.firstParam;
        record.isVisible = this.flagA;
        record.isMerged = this.flagB;
        record.lastRow = this.extra;
    }

    int serialize(byte[] buffer) {
        // Writes at offset 0, so the result is 14.
        return this.serializeAt(buffer, 0);
    }

    // Writes type (4 bytes), first parameter (4), second parameter (2), flag bits (2) and extra (2); returns the offset after them
    int serializeAt(byte[] buffer, int offset) {
        // The buffer needs at least offset + 14 bytes, or System.arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(ByteConverter.toBytes(this.recordType), 0, buffer, offset, 4);
        offset += 4;
        System.arraycopy(ByteConverter.toBytes(this.firstParam), 0, buffer, offset, 4);
        offset += 4;
        // Only the first two bytes produced by ByteConverter.toBytes are copied here, and likewise
        // for the flags and extra, so larger values lose bytes.
        System.arraycopy(ByteConverter.toBytes(this.secondParam), 0, buffer, offset, 2);
        offset += 2;
        int flagBits = 0;
        if (this.flagA) {
            flagBits |= 1;
        }

        if (this.flagB) {
            flagBits |= 2;
        }

        if (this.flagC) {
            flagBits |= 4;
        }

        if (this.flagD) {
            flagBits |= 8;
        }

        // Example: flagA and flagC set give flag bits 5.
        System.arraycopy(ByteConverter.toBytes(flagBits), 0, buffer, offset, 2);
        offset += 2;
        System.arraycopy(ByteConverter.toBytes(this.extra), 0, buffer, offset, 2);
        offset += 2;
        return offset;
    }
}
