/*
 * Parses a maximum-profile table from a BinaryReader: a version and glyph count first, then
 * thirteen limit fields for one accepted version only. The version test uses the low 32 bits of
 * the value from readInt64: 0x00005000 returns early with every limit left at 0, 0x00010000 reads
 * all limits, and any other value throws NotSupportedException.
 */
package com.belvovio.signature.internal.font.cff;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.support.BinaryReader;

public class MaxProfileTable extends FontTable {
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

    public MaxProfileTable(BinaryReader reader) {
        this.version = reader.readInt64();
        this.numGlyphs = reader.readUInt32();

        // The mask keeps only the low 32 bits, so a value whose high half is nonzero still matches
        // when its low half does.
        if ((this.version & 0xFFFFFFFFL) == 0x00005000L) {
            return;
        }

        if ((this.version & 0xFFFFFFFFL) != 0x00010000L) {
            throw new NotSupportedException("Unsupported maximum profile version.");
        }

        // The limits are read in this fixed order, so reordering these calls would put every later
        // value into the wrong field.
        this.maxPoints = reader.readUInt32();
        this.maxContours = reader.readUInt32();
        this.maxCompositePoints = reader.readUInt32();
        this.maxCompositeContours = reader.readUInt32();
        this.maxZones = reader.readUInt32();
        this.maxTwilightPoints = reader.readUInt32();
        this.maxStorage = reader.readUInt32();
        this.maxFunctionDefs = reader.readUInt32();
        this.maxInstructionDefs = reader.readUInt32();
        this.maxStackElements = reader.readUInt32();
        this.maxSizeOfInstructions = reader.readUInt32();
        this.maxComponentElements = reader.readUInt32();
        this.maxComponentDepth = reader.readUInt32();
    }
}
