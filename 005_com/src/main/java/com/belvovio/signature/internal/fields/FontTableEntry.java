/*
 * Reads and writes one fixed-layout font record: a 20-unit fixed string for the name, a 16-bit
 * family, two 16-bit fields, and a 32-bit code page. The two 16-bit fields are skipped on read and
 * written as zero.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.FontFamilyKind;

final class FontTableEntry implements NodeVisitor2
{
    String fontName;
    int fontFamily;
    int codePage;
    FontFamilyKind pitchAndFamily;
    int weight;
    int flags;
    
    FontTableEntry() {
        // pitchAndFamily, weight and flags are never read or written by this record layout; only
        // the default set here applies.
        this.pitchAndFamily = FontFamilyKind.DEFAULT;
    }
    
    FontTableEntry(final BinaryReader binaryReader) throws Exception
    {
        this();
        this.fontName = ShapeUtils.readFixedString(binaryReader, 20);
        this.fontFamily = binaryReader.readInt16();
        binaryReader.readInt16();
        binaryReader.readInt16();
        this.codePage = binaryReader.readInt32();
    }

    @Override
    public final void visit(final BinaryWriter binaryWriter) throws Exception {
        ShapeUtils.writeFixedString(this.fontName, binaryWriter, 20);
        // The cast keeps only the low 16 bits, so a family value outside the short range is
        // written altered.
        binaryWriter.writeInt16((short)this.fontFamily);
        binaryWriter.writeInt16((short)0);
        binaryWriter.writeInt16((short)0);
        binaryWriter.writeInt32(this.codePage);
    }
}
