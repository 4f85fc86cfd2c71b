/*
 * The 12-byte chunk header layout for versions below 6, and the base of the wider layouts. It
 * keeps the source array and offset so subclasses can look past the header, as
 * ChecksummedChunkHeader does.
 */
package com.belvovio.signature.internal.visio.model;

@SuppressWarnings("WeakerAccess")
class LegacyChunkHeader extends ChunkHeader {

    public void setCode(short value) {
        code = value;
    }

    public void setSubtype(short value) {
        subtype = value;
    }

    private short code;
    private short subtype;
    private int offset;
    private byte[] data;

    /**
     * readHeader can be overridden and is called from here, so a subclass override runs before the
     * subclass's own field initializers.
     */
    public LegacyChunkHeader(byte[] data, int offset) throws Exception {
        this.offset = offset;
        this.data = data;
        readHeader(data, offset);
    }

    @Override
    public int getHeaderSize() {
        return 12;
    }

    @Override
    public boolean hasExtension() {
        return false;
    }

    @Override
    public boolean hasChecksum() {
        return false;
    }

    public int getOffset() {
        return offset;
    }

    public byte[] getData() {
        return data;
    }

    protected void readHeader(byte[] data, int offset) throws Exception {
        // Layout: 16-bit type, 16-bit id, code byte, subtype byte, 16-bit index, 32-bit length.
        setType(BinaryReader.readUInt16(data, offset + 0));
        setId(BinaryReader.readUInt16(data, offset + 2));
        setCode((short) data[offset + 4]);
        setSubtype((short) data[offset + 5]);
        setIndex(BinaryReader.readUInt16(data, offset + 6));
        setLength(BinaryReader.readInt32(data, offset + 8));
    }
}
