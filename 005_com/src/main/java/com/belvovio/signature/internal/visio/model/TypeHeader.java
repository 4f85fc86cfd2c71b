/*
 * Header of a VSD record read from 18 bytes: count, flags, offset and length as 32-bit values at
 * 0, 4, 8 and 12, then a 16-bit type at 16. Its predicates classify the record by type ranges and
 * count values for FormatHeader.createRecord.
 */
package com.belvovio.signature.internal.visio.model;

/**
 * The header of a VSD format section.
 */
class TypeHeader extends FormatHeader {
    /**
     * Sets a static flag, so it affects every later read, not just one header.
     */
    static void enableCompat() {
        SimpleChunkHeader.enabled = true;
    }


    public TypeHeader(byte[] bytes, int startIndex) throws Exception {
        setCount(BinaryReader.readInt32(bytes, startIndex + 0));
        setFlags(BinaryReader.readInt32(bytes, startIndex + 4));
        setOffset(BinaryReader.readInt32(bytes, startIndex + 8));
        setLength(BinaryReader.readInt32(bytes, startIndex + 12));
        setType(BinaryReader.readInt16(bytes, startIndex + 16));
    }


    /**
     * Indicates that the record body contains an image.
     */
    @Override
    public boolean isImage() {
        // Types 0x40 through 0x4F.
        return (0x40 <= getType() && getType() < 0x50);
    }

    /**
     * Indicates whether the record is a shape.
     */
    @Override
    public boolean isShape() {
        // A count of 0x0D with a non-empty body counts as a shape unless its type is 0x74. A
        // record with type 0x74 then falls outside 0x50 to 0x5F and is not a shape.
        if (getCount() == 0x14 || (getCount() == 0x6C && getLength() > 0) || (getCount() == 0x0D && getLength() > 0 && getType() != 0x74))
        {
            return true;
        } else if (getType() == 0x1D || getType() == 0x1E) {
            return true;
        } else {
            return (0x50 <= getType() && getType() < 0x60);
        }
    }

    /**
     * Indicates that the record body contains an embedded object.
     */
    @Override
    public boolean isEmbedded() {
        // The upper bound is exclusive, so 0xDF itself is not embedded.
        return (0xD0 <= getType() && getType() < 0xDF);
    }

    /**
     * Indicates that the record body is compressed.
     */
    @Override
    public boolean isCompressed() {
        // Tests bit 0x2 of the type: type 0x46 is compressed, 0x44 is not.
        return ((getType() & 0x2) > 0);
    }

    /**
     * Returns the code identifying the header type.
     */
    @Override
    public int getCode() {
        return 0x12;
    }
}
