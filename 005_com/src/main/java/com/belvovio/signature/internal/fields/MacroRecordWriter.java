/*
 * Serializes a Document2's calendar fields, group shapes, strings and glyph table into the tagged
 * block that MacroRecordReader parses, framed by a 0xFF start byte and a 0x40 end byte. It returns
 * the block's length. The string table and the upper-cased string list fill up while the records
 * are written, so the tag 16 and tag 17 sections are written after all records that point into
 * them.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

final class MacroRecordWriter
{
    private Document2 macros;
    private com.belvovio.signature.internal.pdf.BinaryWriter output;
    private ByteArrayList stringTable;
    private ArrayList upperStrings;
    
    MacroRecordWriter() {
        this.stringTable = new ByteArrayList();
        this.upperStrings = new ArrayList();
    }
    
    /**
     * Returns 0 and writes nothing when the document has neither macros nor content. Otherwise the
     * returned length includes both framing bytes, which matches the end bound the reader computes
     * from its start position.
     */
    final int writeMacros(final Document2 macros, final com.belvovio.signature.internal.pdf.BinaryWriter output) throws Exception {
        if (!macros.hasMacros() && !macros.hasContent()) {
            return 0;
        }
        this.macros = macros;
        this.output = output;
        final int n = (int)output.getStream().getPosition();
        output.writeByte((byte)(-1));
        // Calendar fields are written under tag 4, which the reader handles the same way as tag 3.
        if (this.macros.hasEmbeddedObjects()) {
            this.output.writeByte((byte)4);
            this.output.writeInt(this.macros.getCalendarFields().size());
            for (final CalendarFields calendarFields : (ArrayList<CalendarFields>)this.macros.getCalendarFields()) {
                // The CommentRecord constructor receives upperStrings, which is one reason the
                // lookup section is written only after every record.
                final CommentRecord commentRecord = new CommentRecord(calendarFields, this.upperStrings);
                this.output.writeShort((short)0);
                this.output.writeShort((short)0);
                this.output.writeShort((short)commentRecord.authorIndex);
                this.output.writeShort((short)commentRecord.initials);
                this.output.writeShort((short)commentRecord.type);
                this.output.writeInt(commentRecord.data);
            }
        }
        if (this.macros.hasSubDocuments()) {
            this.output.writeByte((byte)2);
            this.output.writeInt(this.macros.getGroupShapes().size());
            for (final GroupShapeWriter groupShape : (ArrayList<GroupShapeWriter>)this.macros.getGroupShapes()) {
                final ChartXmlHelper chartXmlHelper = new ChartXmlHelper();
                // A shape with index 0 is written as empty and adds nothing to the string table.
                // Otherwise its bytes are appended and their table index is recorded first.
                chartXmlHelper.isEmpty = groupShape.index == 0;
                if (!chartXmlHelper.isEmpty) {
                    chartXmlHelper.kind = groupShape.index;
                    chartXmlHelper.stringIndex = this.stringTable.getCount();
                    this.stringTable.addBytes(groupShape.data);
                }
                final com.belvovio.signature.internal.pdf.BinaryWriter binaryWriter = this.output;
                binaryWriter.writeWord((short)chartXmlHelper.stringIndex);
                // The low bits carry the kind and 0x2000 is always set. 0x4000 marks an empty
                // shape and 0x8000 a non-empty one; for example, kind 5 with data gives 0xA005.
                binaryWriter.writeWord((short)(0x0 | chartXmlHelper.kind | 0x2000 | (chartXmlHelper.isEmpty ? 16384 : 0) | (!chartXmlHelper.isEmpty ? 32768 : 0)));
            }
        }
        if (this.macros.getStrings() != null && this.macros.getStrings().size() != 0) {
            this.output.writeByte((byte)1);
            this.output.writeInt(this.macros.getStrings().size());
            for (final String s : (ArrayList<String>)this.macros.getStrings()) {
                final HeaderRecord headerRecord = new HeaderRecord();
                // majorVersion is the string's index in upperStrings and minorVersion its index in
                // the string table, which the reader turns back into the string through getString.
                headerRecord.majorVersion = this.upperStrings.size();
                com.belvovio.signature.internal.pdf.Adapters.add(this.upperStrings, (Object)s.toUpperCase());
                headerRecord.minorVersion = this.stringTable.getCount();
                this.stringTable.addString(s);
                final com.belvovio.signature.internal.pdf.BinaryWriter binaryWriter = this.output;
                binaryWriter.writeByte((byte)86);
                binaryWriter.writeByte((byte)0);
                binaryWriter.writeWord((short)headerRecord.majorVersion);
                binaryWriter.writeWord((short)headerRecord.minorVersion);
                binaryWriter.writeWord((short)(-1));
                binaryWriter.writeInt(0);
                binaryWriter.writeInt(0);
                binaryWriter.writeInt(0);
                binaryWriter.writeInt(0);
            }
        }
        if (this.stringTable.getCount() != 0) {
            this.output.writeByte((byte)16);
            this.stringTable.writeTo(this.output);
        }
        final int count;
        // Each upper-cased string gets a sequential 16-bit key starting at 0, matching the key and
        // string pairs the reader loads into its lookup.
        if ((count = this.upperStrings.size()) != 0) {
            this.output.writeByte((byte)17);
            this.output.writeWord((short)count);
            int n2 = 0;
            for (final String s : (ArrayList<String>)this.upperStrings) {
                this.output.writeWord((short)n2++);
                ShapeUtils.writeString(s, 255, this.output, true, true);
            }
        }
        final byte[] table;
        // The table is adjusted for the current output offset, and a null result writes nothing
        // before the end byte.
        if ((table = new GlyphTableRewriter().adjustTable(this.macros.getTableData(), (int)this.output.getStream().getPosition())) != null) {
            this.output.writeBytes(table);
        }
        output.writeByte((byte)64);
        return (int)output.getStream().getPosition() - n;
    }
}
