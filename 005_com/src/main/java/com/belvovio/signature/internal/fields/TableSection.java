/*
 * Loads three record lists from the reader. One is filled through writeEntry, and the other two
 * through readCountedRecords at the header's offset and length. All three lists are created before
 * any check, so a document without tables, or a header range of zero length, leaves that list
 * empty rather than null.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

final class TableSection
{
    PlcfBase stringRecords;
    FixedStringList listRecords;
    PrefixedStringList overrideRecords;
    
    TableSection(final BinaryDocument binaryDocument, final BinaryReader binaryReader) throws Exception {
        this.stringRecords = new PlcfBase(0);
        this.listRecords = new FixedStringList();
        this.overrideRecords = new PrefixedStringList();
        // Without hasTables, none of the header ranges is read.
        if (!binaryDocument.hasTables) {
            return;
        }
        if (binaryDocument.header.stringTable.length > 0) {
            this.stringRecords.writeEntry(binaryReader, binaryDocument.header.stringTable);
        }
        if (binaryDocument.header.listTable.length > 0) {
            this.listRecords.readCountedRecords(binaryReader, binaryDocument.header.listTable.offset, binaryDocument.header.listTable.length);
        }
        if (binaryDocument.header.overrideTable.length > 0) {
            this.overrideRecords.readCountedRecords(binaryReader, binaryDocument.header.overrideTable.offset, binaryDocument.header.overrideTable.length);
        }
    }
}
