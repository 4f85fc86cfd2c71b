/*
 * Holds one reference table and one position table for footnotes (type 0) or endnotes (type 1).
 * Both are read from, and written back to, the matching pair of header ranges. getRange uses a
 * reference's index to pick the positions at that index and the next one. It therefore relies on
 * the two tables keeping entries at matching indices.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;

final class FootnoteTable
{
    private int footnoteType;
    private AjqRecordList referenceTable;
    private EmptyRecordList positionTable;
    
    FootnoteTable(final int footnoteType) {
        this.footnoteType = footnoteType;
        this.referenceTable = new AjqRecordList();
        this.positionTable = new EmptyRecordList();
    }
    
    FootnoteTable(final int n, final BinaryDocument binaryDocument, final BinaryReader binaryReader) throws Exception {
        this(n);
        // Any type other than 0 reads the endnote ranges, while writeTable handles only types 0
        // and 1.
        final boolean b = n == 0;
        this.referenceTable.writeEntry(binaryReader, b ? binaryDocument.header.footnoteRefTable : binaryDocument.header.endnoteRefTable);
        this.positionTable.writeEntry(binaryReader, b ? binaryDocument.header.footnoteTextTable : binaryDocument.header.endnoteTextTable);
    }
    
    final void writeTable(final BinaryDocument binaryDocument, final BinaryWriter binaryWriter) throws Exception {
        // Each header range is the stream offset before writing plus the value that writePlcf
        // returns. For example, a table started at 512 that returns 40 gives DataRange(512, 40).
        final int n = (int)binaryWriter.getBaseStream().getPosition();
        final int n2 = this.referenceTable.writePlcf(binaryWriter);
        final DataRange dataRange = new DataRange(n, n2);
        final int n3 = (int)binaryWriter.getBaseStream().getPosition();
        final int writePlcf = this.positionTable.writePlcf(binaryWriter);
        final DataRange dataRange2 = new DataRange(n3, writePlcf);
        switch (this.footnoteType) {
            case 0: {
                binaryDocument.header.footnoteRefTable = dataRange;
                binaryDocument.header.footnoteTextTable = dataRange2;
                return;
            }
            case 1: {
                binaryDocument.header.endnoteRefTable = dataRange;
                binaryDocument.header.endnoteTextTable = dataRange2;
                return;
            }
            default: {
                throw new IllegalStateException("Unknown footnote type.");
            }
        }
    }
    
    final FootnoteRange getRange(final int n) {
        final int index;
        // A position with no reference entry yields null. For a reference at index 2, the range
        // runs from position 2 to position 3 and carries that entry's automatic flag.
        if ((index = this.referenceTable.indexOf(n)) < 0) {
            return null;
        }
        return new FootnoteRange(this.positionTable.getPosition(index), this.positionTable.getPosition(index + 1), this.referenceTable.getEntryAt(index).automatic);
    }
    
    final void addReference(final int n, final boolean automatic) {
        final FootnoteRecord footnoteRecord;
        (footnoteRecord = new FootnoteRecord()).automatic = automatic;
        this.referenceTable.addEntry(n, footnoteRecord);
    }
    
    final void clearPosition(final int n) {
        // Adds position n to the position table with no item attached.
        this.positionTable.addEntry(n, null);
    }
    
    /**
     * Type 0 maps to 1, and every other type maps to 4.
     */
    static int getTypeSize(final int n) {
        if (n == 0) {
            return 1;
        }
        return 4;
    }
    
    final AjqRecordList getReferenceTable() {
        return this.referenceTable;
    }
    
    final EmptyRecordList getPositionTable() {
        return this.positionTable;
    }
}
