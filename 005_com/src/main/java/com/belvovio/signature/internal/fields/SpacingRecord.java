/*
 * Reads and writes a fixed record of a short, an int, a short and an int, in the same order both
 * ways, so a record that is read writes back unchanged. The payload is neither read nor written,
 * and the no-argument constructor leaves every field zero.
 */
package com.belvovio.signature.internal.fields;

final class SpacingRecord implements NodeVisitor2 {
    private short leadingShort;
    int firstInt;
    short trailingShort;
    int secondInt;
    BinaryPart payload;


    SpacingRecord() {
    }

    SpacingRecord(com.belvovio.signature.internal.pdf.BinaryReader reader) throws Exception {
        leadingShort = reader.readShort();
        firstInt = reader.readInt();
        trailingShort = reader.readShort();
        secondInt = reader.readInt();

    }

    @Override
    public final void visit(com.belvovio.signature.internal.pdf.BinaryWriter output) throws Exception {
        output.writeShort(leadingShort);
        output.writeInt(firstInt);
        output.writeShort(trailingShort);
        output.writeInt(secondInt);

    }
}
