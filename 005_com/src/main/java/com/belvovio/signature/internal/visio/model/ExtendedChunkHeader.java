/*
 * Reads the 19-byte chunk header used from version 6 on. It holds four 32-bit fields for type, id,
 * index and length, then a 16-bit code and a one-byte subtype. hasExtension decides from the index
 * and type whether eight extension bytes follow the payload.
 */
package com.belvovio.signature.internal.visio.model;

class ExtendedChunkHeader extends LegacyChunkHeader {
    /**
     * Sets the shared SimpleChunkHeader.enabled flag to whether DiagramLicense.current is null.
     */
    public static void updateEnabledFlag() {
        SimpleChunkHeader.enabled = DiagramLicense.current == null;
    }

    public ExtendedChunkHeader(byte[] data, int offset) throws Exception {
        super(data, offset);

    }

    @Override
    public int getHeaderSize() {
        return 19;
    }

    // Chunks with a non-zero index, and types 112 and 113, always carry the extension;
    // the remaining ones only for the listed types.
    @Override
    public boolean hasExtension() {
        if (getIndex() == 0
                && getType() != 113
                && getType() != 112) {
            if (getType() == 107
                    || getType() == 106
                    || getType() == 109
                    || getType() == 105
                    || getType() == 102
                    || getType() == 101
                    || getType() == 100
                    || getType() == 44
                    || getType() == 111
                    || getType() == 117) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    protected void readHeader(byte[] data, int offset) throws Exception {
        // This override runs from the LegacyChunkHeader constructor, before this class's
        // constructor body.
        setType(BinaryReader.readInt32(data, offset + 0));
        setId(BinaryReader.readInt32(data, offset + 4));
        setIndex(BinaryReader.readInt32(data, offset + 8));
        setLength(BinaryReader.readInt32(data, offset + 12));
        setCode(BinaryReader.readInt16(data, offset + 16));
        setSubtype((short) data[offset + 18]);
    }
}
