/*
 * Holds a binary table of twenty-eight DataRange parts, read in field order from a BinaryReader
 * and written to a BinaryWriter. Writing is not a plain copy: part1 to part9 go out as read,
 * part10 is zeroed, and part11 to part28 are all given one caller-supplied offset before being
 * written. hasData looks only at the length of part28. The changes writeTo makes stay on the
 * object after the call.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.core.BinaryWriter;

final class GlyphTableB
{
    private DataRange part1;
    private DataRange part2;
    private DataRange part3;
    private DataRange part4;
    /**
     * part5 to part9 have package access so other classes in this package can use those ranges
     * directly; the rest are reached only through this class.
     */
    DataRange part5;
    DataRange part6;
    DataRange part7;
    DataRange part8;
    DataRange part9;
    private DataRange part10;
    private DataRange part11;
    private DataRange part12;
    private DataRange part13;
    private DataRange part14;
    private DataRange part15;
    private DataRange part16;
    private DataRange part17;
    private DataRange part18;
    private DataRange part19;
    private DataRange part20;
    private DataRange part21;
    private DataRange part22;
    private DataRange part23;
    private DataRange part24;
    private DataRange part25;
    private DataRange part26;
    private DataRange part27;
    private DataRange part28;
    
    /**
     * All parts exist from construction on, so every method can use them without null checks.
     */
    GlyphTableB() {
        this.part1 = new DataRange();
        this.part2 = new DataRange();
        this.part3 = new DataRange();
        this.part4 = new DataRange();
        this.part5 = new DataRange();
        this.part6 = new DataRange();
        this.part7 = new DataRange();
        this.part8 = new DataRange();
        this.part9 = new DataRange();
        this.part10 = new DataRange();
        this.part11 = new DataRange();
        this.part12 = new DataRange();
        this.part13 = new DataRange();
        this.part14 = new DataRange();
        this.part15 = new DataRange();
        this.part16 = new DataRange();
        this.part17 = new DataRange();
        this.part18 = new DataRange();
        this.part19 = new DataRange();
        this.part20 = new DataRange();
        this.part21 = new DataRange();
        this.part22 = new DataRange();
        this.part23 = new DataRange();
        this.part24 = new DataRange();
        this.part25 = new DataRange();
        this.part26 = new DataRange();
        this.part27 = new DataRange();
        this.part28 = new DataRange();
    }
    
    /**
     * True only when part28 has a positive length; writeTo changes offsets but not this length, so
     * the answer is the same before and after writing.
     */
    final boolean hasData() {
        return this.part28.length > 0;
    }
    
    /**
     * Reads part1 to part28 back to back; this order has to match the stream and is the same order
     * writeTo emits.
     */
    final void readFrom(final BinaryReader reader) throws Exception {
        this.part1.read(reader);
        this.part2.read(reader);
        this.part3.read(reader);
        this.part4.read(reader);
        this.part5.read(reader);
        this.part6.read(reader);
        this.part7.read(reader);
        this.part8.read(reader);
        this.part9.read(reader);
        this.part10.read(reader);
        this.part11.read(reader);
        this.part12.read(reader);
        this.part13.read(reader);
        this.part14.read(reader);
        this.part15.read(reader);
        this.part16.read(reader);
        this.part17.read(reader);
        this.part18.read(reader);
        this.part19.read(reader);
        this.part20.read(reader);
        this.part21.read(reader);
        this.part22.read(reader);
        this.part23.read(reader);
        this.part24.read(reader);
        this.part25.read(reader);
        this.part26.read(reader);
        this.part27.read(reader);
        this.part28.read(reader);
    }
    
    /**
     * offset is stored into part11 to part28 before they are written, replacing whatever offsets
     * were read.
     */
    final void writeTo(final BinaryWriter writer, final int offset) throws Exception {
        this.part1.write(writer);
        this.part2.write(writer);
        this.part3.write(writer);
        this.part4.write(writer);
        this.part5.write(writer);
        this.part6.write(writer);
        this.part7.write(writer);
        this.part8.write(writer);
        this.part9.write(writer);
        // These fields are set before any of part10 to part28 is written; part10 is reset to
        // offset 0 and length 0.
        this.part10.offset = 0;
        this.part10.length = 0;
        // Example: with offset 4096, part11 to part28 all get offset 4096 and keep the lengths
        // read earlier.
        this.part11.offset = offset;
        this.part12.offset = offset;
        this.part13.offset = offset;
        this.part14.offset = offset;
        this.part15.offset = offset;
        this.part16.offset = offset;
        this.part17.offset = offset;
        this.part18.offset = offset;
        this.part19.offset = offset;
        this.part20.offset = offset;
        this.part21.offset = offset;
        this.part22.offset = offset;
        this.part23.offset = offset;
        this.part24.offset = offset;
        this.part25.offset = offset;
        this.part26.offset = offset;
        this.part27.offset = offset;
        this.part28.offset = offset;
        // part10 to part28 follow part1 to part9 in field order, giving the same overall sequence
        // as readFrom.
        this.part10.write(writer);
        this.part11.write(writer);
        this.part12.write(writer);
        this.part13.write(writer);
        this.part14.write(writer);
        this.part15.write(writer);
        this.part16.write(writer);
        this.part17.write(writer);
        this.part18.write(writer);
        this.part19.write(writer);
        this.part20.write(writer);
        this.part21.write(writer);
        this.part22.write(writer);
        this.part23.write(writer);
        this.part24.write(writer);
        this.part25.write(writer);
        this.part26.write(writer);
        this.part27.write(writer);
        this.part28.write(writer);
    }
}
