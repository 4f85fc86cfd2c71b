/*
 * Parses a tagged binary block into a Document2. After a 0xFF marker it reads tag bytes until the
 * block's end, collecting string references, shape block references, comment records, a byte
 * string table, a keyed string lookup and a glyph table. After the loop it resolves the collected
 * references against the string table and the lookup to fill the document's strings, group shapes
 * and calendar fields. The lists are created once in the constructor and never cleared, so a
 * second readMacros call adds to what the first one collected.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Iterator;

final class MacroRecordReader
{
    private com.belvovio.signature.internal.pdf.BinaryReader input;
    private Document2 macros;
    private ArrayList cmtRecords;
    private ArrayList fontRefs;
    private ArrayList blockRefs;
    private ByteArrayList stringTable;
    private com.belvovio.signature.internal.pdf.GlyphList stringLookup;
    
    MacroRecordReader() {
        this.cmtRecords = new ArrayList();
        this.fontRefs = new ArrayList();
        this.blockRefs = new ArrayList();
        this.stringTable = new ByteArrayList();
        this.stringLookup = new com.belvovio.signature.internal.pdf.GlyphList();
    }
    
    /**
     * index is the block length in bytes, counted from the current stream position, and zero means
     * there is no block, so macros stays untouched. If the first byte is not 0xFF the method
     * returns after consuming only that byte.
     */
    final void readMacros(final com.belvovio.signature.internal.pdf.BinaryReader input, final int index, final Document2 macros) throws Exception {
        if (index == 0) {
            return;
        }
        this.input = input;
        this.macros = macros;
        // The start offset is taken before the marker byte, so the end bound n2 includes the
        // marker in the length. For example, start 100 and length 40 stop parsing once the
        // position reaches 140.
        final int n = (int)input.getStream().getPosition();
        if ((input.readByte() & 0xFF) != 255) {
            return;
        }
        final int n2 = n + index;
        while (this.input.getStream().getPosition() < n2) {
            // An unknown tag byte is skipped by itself. Only the known cases consume a payload, so
            // each case must read its whole payload to keep the next tag aligned.
            switch (this.input.readByte() & 0xFF) {
                default: {
                    continue;
                }
                case 1: {
                    // Each count is a 32-bit int, followed by that many records parsed by the
                    // record constructors from the same input.
                    for (int n3 = this.input.readInt(), i = 0; i < n3; ++i) {
                        com.belvovio.signature.internal.pdf.Adapters.add(this.fontRefs, (Object)new HeaderRecord(this.input));
                    }
                    continue;
                }
                case 2: {
                    for (int n4 = this.input.readInt(), j = 0; j < n4; ++j) {
                        com.belvovio.signature.internal.pdf.Adapters.add(this.blockRefs, (Object)new ChartXmlHelper(this.input));
                    }
                    continue;
                }
                case 3:
                case 4: {
                    for (int n5 = this.input.readInt(), k = 0; k < n5; ++k) {
                        com.belvovio.signature.internal.pdf.Adapters.add(this.cmtRecords, (Object)new CommentRecord(this.input));
                    }
                    continue;
                }
                case 16: {
                    // The current position and Integer.MAX_VALUE are passed as bounds, so
                    // ByteArrayList.readFrom decides where the table data ends.
                    this.stringTable.readFrom(this.input, (int)this.input.getStream().getPosition(), Integer.MAX_VALUE);
                    continue;
                }
                case 17: {
                    // The count and each key are read as unsigned 16-bit values, and each key is
                    // followed by its string.
                    for (int n6 = this.input.readUInt16() & 0xFFFF, l = 0; l < n6; ++l) {
                        final int key = this.input.readUInt16() & 0xFFFF;
                        final String s = ShapeUtils.readString(this.input, true, true);
                        this.stringLookup.set(key, s);
                    }
                    continue;
                }
                case 18: {
                    // Step back so the table reader sees its own record marker
                    this.input.getStream().seek(this.input.getStream().getPosition() - 1L);
                    this.macros.setTableData(new GlyphTableRewriter().extractTable(this.input));
                    continue;
                }
            }
        }
        // Strings are replaced only when at least one tag 1 reference was read. Each reference's
        // minorVersion is used as an index into the string table, which is the index the writer
        // stores there.
        if (this.fontRefs.size() != 0) {
            this.macros.setStrings(new ArrayList());
            final Iterator iterator = this.fontRefs.iterator();
            while (iterator.hasNext()) {
                com.belvovio.signature.internal.pdf.Adapters.add(this.macros.getStrings(), (Object)this.stringTable.getString(((HeaderRecord)iterator.next()).minorVersion));
            }
        }
        // Shapes and calendar fields are built after the loop, so they can resolve indexes into
        // the string table (tag 16) and the lookup (tag 17) whatever order those tags take in the
        // block.
        this.applyBlocks();
        this.applyRecords();
    }
    
    private void applyBlocks() {
        if (this.blockRefs.size() == 0) {
            return;
        }
        this.macros.setGroupShapes(new ArrayList());
        final Iterator iterator = this.blockRefs.iterator();
        while (iterator.hasNext()) {
            final ChartXmlHelper chartXmlHelper = (ChartXmlHelper)iterator.next();
            GroupShapeWriter groupShapeWriter;
            // An empty reference, or an index beyond the table, yields a default GroupShapeWriter
            // instead of failing. For example, with 3 table entries, stringIndex 3 falls back.
            if (chartXmlHelper.isEmpty || this.stringTable.getCount() <= chartXmlHelper.stringIndex) {
                groupShapeWriter = new GroupShapeWriter();
            }
            else {
                groupShapeWriter = new GroupShapeWriter(chartXmlHelper.kind, this.stringTable.getBytes(chartXmlHelper.stringIndex));
            }
            com.belvovio.signature.internal.pdf.Adapters.add(this.macros.getGroupShapes(), groupShapeWriter);
        }
    }
    
    private void applyRecords() {
        if (this.cmtRecords.size() == 0) {
            return;
        }
        this.macros.setCalendarFields(new ArrayList());
        final Iterator iterator = this.cmtRecords.iterator();
        while (iterator.hasNext()) {
            final CommentRecord commentRecord = (CommentRecord)iterator.next();
            final com.belvovio.signature.internal.pdf.GlyphList list = this.stringLookup;
            final CalendarFields calendarFields;
            (calendarFields = new CalendarFields()).hours = commentRecord.authorIndex;
            calendarFields.days = ((commentRecord.initials == 255) ? 0 : commentRecord.initials);
            // Type 3 maps to Type 1, and type 1 maps to Type 5 with data kept as flags. Type 0 is
            // decoded from data, and any other type throws.
            switch (commentRecord.type) {
                default: {
                    throw new IllegalStateException("Unknown kt value.");
                }
                case 3: {
                    calendarFields.Type = 1;
                    break;
                }
                case 1: {
                    calendarFields.Type = 5;
                    calendarFields.flags = commentRecord.data;
                    break;
                }
                case 0: {
                    // The low three bits select the subtype and the upper 16 bits hold its value.
                    // For example, data 0x00050003 gives Type 2 with months 5. Subtype 1 also
                    // takes bits 3 to 15 as years, and subtypes 0, 4, 5 and 6 throw.
                    switch (commentRecord.data & 0x7) {
                        default: {
                            throw new IllegalStateException("Unknown cmt value.");
                        }
                        case 7: {
                            calendarFields.Type = 0;
                            break;
                        }
                        case 3: {
                            calendarFields.Type = 2;
                            calendarFields.months = commentRecord.data >> 16 & 0xFFFF;
                            break;
                        }
                        case 2: {
                            calendarFields.Type = 4;
                            // Here the upper 16 bits are a key into the tag 17 lookup, not an
                            // index into the byte string table.
                            calendarFields.label = (String)list.get(commentRecord.data >> 16 & 0xFFFF);
                            break;
                        }
                        case 1: {
                            calendarFields.Type = 3;
                            calendarFields.years = (commentRecord.data >> 3 & 0x1FFF);
                            calendarFields.dayOfWeek = (commentRecord.data >> 16 & 0xFFFF);
                            break;
                        }
                    }
                    break;
                }
            }
            com.belvovio.signature.internal.pdf.Adapters.add(this.macros.getCalendarFields(), (Object)calendarFields);
        }
    }
}
