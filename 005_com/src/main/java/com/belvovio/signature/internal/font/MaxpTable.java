/*
 * Reads and writes the OpenType maxp table. The constructor parses fields from a BinaryReader in
 * table order, and write emits the same fields in the same order, so a parsed table writes back
 * with the same field values. TableWritable.toTable turns write into a MemoryStream. Version 0.5
 * (0x00005000) stops after numGlyphs. Version 1.0 (0x00010000) carries thirteen more 16-bit
 * limits. Any other version throws NotSupportedException.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.s.i.common.BinaryReader;
import com.belvovio.signature.internal.c.a.s.i.common.BinaryWriter;

public class MaxpTable extends TableWritable
{
    public long version;
    public int numGlyphs;
    public int maxPoints;
    public int maxContours;
    public int maxCompositePoints;
    public int maxCompositeContours;
    public int maxZones;
    public int maxTwilightPoints;
    public int maxStorage;
    public int maxFunctionDefs;
    public int maxInstructionDefs;
    public int maxStackElements;
    public int maxSizeOfInstructions;
    public int maxComponentElements;
    public int maxComponentDepth;
    
    public MaxpTable(BinaryReader reader) {
        this.version = reader.readInt64();
        this.numGlyphs = reader.readUInt16();
        // Only the low 32 bits of the value from readInt64 take part in the version check.
        if ((this.version & 0xffffffffL) == 20480L) {
            return;
        }
        if ((this.version & 0xffffffffL) != 65536L) {
            throw new NotSupportedException("Unsupported maximum profile version.");
        }
        // These reads must stay in the same order as the writes in write, or round-tripping
        // mismatches the fields.
        this.maxPoints = reader.readUInt16();
        this.maxContours = reader.readUInt16();
        this.maxCompositePoints = reader.readUInt16();
        this.maxCompositeContours = reader.readUInt16();
        this.maxZones = reader.readUInt16();
        this.maxTwilightPoints = reader.readUInt16();
        this.maxStorage = reader.readUInt16();
        this.maxFunctionDefs = reader.readUInt16();
        this.maxInstructionDefs = reader.readUInt16();
        this.maxStackElements = reader.readUInt16();
        this.maxSizeOfInstructions = reader.readUInt16();
        this.maxComponentElements = reader.readUInt16();
        this.maxComponentDepth = reader.readUInt16();
    }
    
    @Override
    public void write(BinaryWriter writer) {
        writer.writeInt64(this.version);
        // Masking keeps the low 16 bits. A count of 70000 would be written as 4464.
        writer.writeInt16(this.numGlyphs & 0xffff);
        // Version 0.5 ends here, which mirrors the constructor, so the limit fields, left at zero,
        // are not written.
        if ((this.version & 0xffffffffL) == 20480L) {
            return;
        }
        writer.writeInt16(this.maxPoints & 0xffff);
        writer.writeInt16(this.maxContours & 0xffff);
        writer.writeInt16(this.maxCompositePoints & 0xffff);
        writer.writeInt16(this.maxCompositeContours & 0xffff);
        writer.writeInt16(this.maxZones & 0xffff);
        writer.writeInt16(this.maxTwilightPoints & 0xffff);
        writer.writeInt16(this.maxStorage & 0xffff);
        writer.writeInt16(this.maxFunctionDefs & 0xffff);
        writer.writeInt16(this.maxInstructionDefs & 0xffff);
        writer.writeInt16(this.maxStackElements & 0xffff);
        writer.writeInt16(this.maxSizeOfInstructions & 0xffff);
        writer.writeInt16(this.maxComponentElements & 0xffff);
        writer.writeInt16(this.maxComponentDepth & 0xffff);
    }
}
