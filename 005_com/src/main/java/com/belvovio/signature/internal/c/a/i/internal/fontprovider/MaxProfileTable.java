/*
 * Parses and writes back a maximum profile table: a 32-bit version and a 16-bit revision, then,
 * for version 0x00010000, thirteen 16-bit limits starting with the glyph count. For version
 * 0x00005000 parsing stops after the header and every limit stays 0. The constructor rejects any
 * other version. writeTo emits the fields in the same order the constructor reads them and stops
 * at the same point for the short form.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.core.common.engine.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.core.common.engine.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.support.foundation.ByteReader;
import com.belvovio.signature.internal.core.common.engine.internal.foundation.ByteWriter;

class MaxProfileTable extends TableSerializer {

    /**
     * Read as unsigned 32 bits into a long so a set high bit cannot turn it negative.
     */
    long version;
    int revision;

    int numGlyphs;
    int maxPoints;
    int maxContours;
    int maxCompositePoints;
    int maxCompositeContours;
    int maxZones;
    int maxTwilightPoints;
    int maxStorage;
    int maxFunctionDefs;
    int maxInstructionDefs;
    int maxStackElements;
    int maxSizeOfInstructions;
    int maxComponentElements;

    MaxProfileTable(ByteReader reader) {

        // The header is six bytes, four for the version and two for the revision.
        this.version = reader.readUInt32();
        this.revision = reader.readUInt16();

        // Short form: only the six-byte header is present.
        if (TypeHelper.castToLong(Long.valueOf(this.version), 10) == 0x00005000) {
            return;
        }
        if (TypeHelper.castToLong(Long.valueOf(this.version), 10) != 0x00010000) {
            // Throws before any further read, so the reader is left just past the header.
            throw new NotSupportedDetail("Unsupported maximum profile version.");
        }
        // These 26 bytes are read in a fixed order that writeTo must match field for field.
        this.numGlyphs = reader.readUInt16();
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
    }

    @Override
    void writeTo(ByteWriter writer) {
        // A 0x00010000 table goes out as 4 + 2 + 26 = 32 bytes and a 0x00005000 table as 6 bytes.
        writer.writeUInt32(this.version);
        writer.writeInt16(TypeHelper.castToShort(Integer.valueOf(this.revision), 8));

        // Mirrors the constructor's early return so the short form is not padded with zeroed
        // limits.
        if (TypeHelper.castToLong(Long.valueOf(this.version), 10) == 0x00005000) {
            return;
        }
        writer.writeInt16(TypeHelper.castToShort(Integer.valueOf(this.numGlyphs), 8));
        writer.writeInt16(TypeHelper.castToShort(Integer.valueOf(this.maxPoints), 8));
        writer.writeInt16(TypeHelper.castToShort(Integer.valueOf(this.maxContours), 8));
        writer.writeInt16(TypeHelper.castToShort(Integer.valueOf(this.maxCompositePoints), 8));
        writer.writeInt16(TypeHelper.castToShort(Integer.valueOf(this.maxCompositeContours), 8));
        writer.writeInt16(TypeHelper.castToShort(Integer.valueOf(this.maxZones), 8));
        writer.writeInt16(TypeHelper.castToShort(Integer.valueOf(this.maxTwilightPoints), 8));
        writer.writeInt16(TypeHelper.castToShort(Integer.valueOf(this.maxStorage), 8));
        writer.writeInt16(TypeHelper.castToShort(Integer.valueOf(this.maxFunctionDefs), 8));
        writer.writeInt16(TypeHelper.castToShort(Integer.valueOf(this.maxInstructionDefs), 8));
        writer.writeInt16(TypeHelper.castToShort(Integer.valueOf(this.maxStackElements), 8));
        writer.writeInt16(TypeHelper.castToShort(Integer.valueOf(this.maxSizeOfInstructions), 8));
        writer.writeInt16(TypeHelper.castToShort(Integer.valueOf(this.maxComponentElements), 8));
    }
}
