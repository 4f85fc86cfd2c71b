/*
 * Reads and writes the OpenType maximum-profile table: a 32-bit version and a glyph count,
 * followed by thirteen 16-bit limits, but only when the version is 0x10000. writeTo emits the
 * fields in the same order the constructor reads them, so a table that is read and written back
 * keeps its layout.
 */
package com.belvovio.signature.internal.pdf;

final class MaxProfileTable extends ByteSerializable
{

    MaxProfileTable(DataReader reader) throws Exception
    {
        this.version = reader.readUInt();
        this.numGlyphs = reader.readUShort();
        // Version 0x5000 (0.5 in 16.16 fixed point) ends after numGlyphs; the limit fields then
        // stay 0, and writeTo skips them as well.
        if (this.version == 0x5000)
        {
            return;
        }

        // Any other version throws, after version and numGlyphs have already been consumed from
        // the reader.
        if (this.version != 0x10000)
        {
            throw new UnsupportedOperationException("Unsupported maximum profile version.");
        }

        this.maxPoints = reader.readUShort();
        this.maxContours = reader.readUShort();
        this.maxCompositePoints = reader.readUShort();
        this.maxCompositeContours = reader.readUShort();
        this.maxZones = reader.readUShort();
        this.maxTwilightPoints = reader.readUShort();
        this.maxStorage = reader.readUShort();
        this.maxFunctionDefs = reader.readUShort();
        this.maxInstructionDefs = reader.readUShort();
        this.maxStackElements = reader.readUShort();
        this.maxSizeOfInstructions = reader.readUShort();
        this.maxComponentElements = reader.readUShort();
        this.maxComponentDepth = reader.readUShort();
    }

    @Override
    final void writeTo(DataWriter writer) throws Exception
    {
        writer.writeUInt(this.version);
        // Masking with 0xffFF after promotion to int turns a negative short back into its unsigned
        // value (for example, -1 becomes 65535) before it is written.
        writer.writeShort(this.numGlyphs & 0xffFF);
        if (this.version == 0x5000)
        {
            return;
        }

        writer.writeShort(this.maxPoints & 0xffFF);
        writer.writeShort(this.maxContours & 0xffFF);
        writer.writeShort(this.maxCompositePoints & 0xffFF);
        writer.writeShort(this.maxCompositeContours & 0xffFF);
        writer.writeShort(this.maxZones & 0xffFF);
        writer.writeShort(this.maxTwilightPoints & 0xffFF);
        writer.writeShort(this.maxStorage & 0xffFF);
        writer.writeShort(this.maxFunctionDefs & 0xffFF);
        writer.writeShort(this.maxInstructionDefs & 0xffFF);
        writer.writeShort(this.maxStackElements & 0xffFF);
        writer.writeShort(this.maxSizeOfInstructions & 0xffFF);
        writer.writeShort(this.maxComponentElements & 0xffFF);
        writer.writeShort(this.maxComponentDepth & 0xffFF);
    }


    private int version;

    private short maxPoints;

    private short maxContours;

    private short maxCompositePoints;

    private short maxCompositeContours;

    private short maxZones;

    private short maxTwilightPoints;

    private short maxStorage;

    private short maxFunctionDefs;

    private short maxInstructionDefs;

    private short maxStackElements;

    private short maxSizeOfInstructions;

    private short maxComponentElements;

    private short maxComponentDepth;

    /**
     * Package-visible, unlike the limits. It is held as a signed short, so counts above 32767 read
     * as negative until masked with 0xFFFF.
     */
    short numGlyphs;
}
