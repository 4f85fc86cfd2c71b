/*
 * Holds a binary table as nineteen DataRange parts and copies it between a BinaryReader and a
 * BinaryWriter. readFrom and writeTo visit the parts in the same fixed order, part1 through
 * part19, so the parts are written back in the order they were read. Each part does its own
 * reading and writing; this class only fixes the sequence.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.core.BinaryWriter;

final class GlyphTableA
{
    /**
     * Each part is filled from the stream in field order; renumbering or reordering them changes
     * which bytes land in which part.
     */
    private DataRange part1;
    private DataRange part2;
    private DataRange part3;
    private DataRange part4;
    private DataRange part5;
    private DataRange part6;
    private DataRange part7;
    private DataRange part8;
    private DataRange part9;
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
    
    /**
     * Every part is created up front so readFrom and writeTo can call it without null checks.
     */
    GlyphTableA() {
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
    }
    
    /**
     * Reads part1 to part19 back to back from the current reader position; an exception from any
     * part propagates and leaves the later parts unread.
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
    }
    
    /**
     * Writes the parts in exactly the order readFrom reads them; any change to one method's
     * sequence has to be mirrored in the other.
     */
    final void writeTo(final BinaryWriter writer) throws Exception {
        this.part1.write(writer);
        this.part2.write(writer);
        this.part3.write(writer);
        this.part4.write(writer);
        this.part5.write(writer);
        this.part6.write(writer);
        this.part7.write(writer);
        this.part8.write(writer);
        this.part9.write(writer);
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
    }
}
