/*
 * Parses a big-endian 'maxp' table in one of two forms. Version 0x5000 carries only numGlyphs, and
 * version 0x10000 adds thirteen more unsigned 16-bit limits. The table must end exactly where
 * reading stopped: 6 bytes for the short form and 32 for the full one. Two setters write a new
 * value at the field's byte offset through TableWriter and then update the cached field. Other
 * public fields change only the object.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.core.lib.shared.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

class MaxpTable extends TableWriter {
    public int version;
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
    private int maxSizeOfInstructions;

    public final void setMaxSizeOfInstructions(int value) {
        // The offsets come from the v1.0 layout: version at 0 to 3, numGlyphs at 4, then one
        // 16-bit field every 2 bytes from maxPoints at 6. That puts maxSizeOfInstructions at 26
        // and maxComponentElements at 28.
        this.writeIntField(TypeHelper.toInt32(26, 8), value);
        this.maxSizeOfInstructions = value;
    }

    private int maxComponentElements;

    public final void setMaxComponentElements(int value) {
        this.writeIntField(TypeHelper.toInt32(28, 8), value);
        this.maxComponentElements = value;
    }

    public int maxComponentDepth;

    public MaxpTable(byte[] bytes) {
        super("maxp", bytes);

        BigEndianReader r = new BigEndianReader(bytes);

        this.version = r.readInt32();
        if (this.version != 0x05000 && this.version != 0x10000) {
            throw new InvalidOperationException2(
                    StringUtils.format(
                            "Version of 'maxp' table is incorrect: {0}, expected {1} for v0.5 or {2} for v1.0",
                            this.version, 0x5000, 0x00010000));
        }

        this.numGlyphs = r.readUInt16();

        // In a v0.5 table every field after numGlyphs stays at zero.
        if (this.version == 0x10000) {
            this.maxPoints = r.readUInt16();
            this.maxContours = r.readUInt16();
            this.maxCompositePoints = r.readUInt16();
            this.maxCompositeContours = r.readUInt16();
            this.maxZones = r.readUInt16();
            this.maxTwilightPoints = r.readUInt16();
            this.maxStorage = r.readUInt16();
            this.maxFunctionDefs = r.readUInt16();
            this.maxInstructionDefs = r.readUInt16();
            this.maxStackElements = r.readUInt16();
            this.maxSizeOfInstructions = r.readUInt16();
            this.maxComponentElements = r.readUInt16();
            this.maxComponentDepth = r.readUInt16();
        }

        if (bytes.length != r.getPosition()) {
            throw new InvalidOperationException2("Incorrect length of 'maxp' table");
        }
    }
}
