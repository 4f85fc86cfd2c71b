package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.ArrayConverter;

/**
 * Record parser with fixed sizes and offsets for one record layout.
 */
class DocumentHeaderParser extends RecordParser {

    /**
     * Initializes a new instance of the {@link DocumentHeaderParser} class.
     *
     * @param project The project that holds the decoded data.
     */
    public DocumentHeaderParser(Project project) {
        super(project);
    }

    /**
     * Gets the size of the record.
     *
     * @return Returns the size of the record of type integer.
     */
    @Override
    protected int getRecordSize() {
        // Every fixed offset read below ends inside these 0x50 (80) bytes: 0x28 for four bytes,
        // and 0x44, 0x4a and 0x4c for two bytes each.
        return 0x50;
    }

    /**
     * Gets the start index of the record.
     *
     * @return Returns the start index of the record of type integer.
     */
    @Override
    protected int getStartIndex() {
        return 0x14;
    }

    /**
     * The offset at the base level.
     *
     * @return Returns the offset as an integer.
     */
    @Override
    protected int getBaseOffset() {
        return 0x10;
    }

    /**
     * Gets the data offset.
     *
     * @return Returns the data offset as an integer.
     */
    @Override
    protected int getDataOffset() {
        return 0x20;
    }

    /**
     * Reads the int value from the byte array.
     *
     * @param data Array to read from.
     * @return The converted value.
     */
    @Override
    protected int readInt(byte[] data) {
        // Reads the four bytes at 0x28, which are bytes 40 to 43 of the record.
        return IntHelper.convert(ByteReader.readInt32At(data, 0x28));
    }

    /**
     * Looks up the cached data referenced by the record header.
     *
     * @param data The record header array.
     * @return The cached data, or null if the reference is not cached.
     */
    @Override
    protected byte[] decodeHeader(byte[] data) {
        // The two bytes at 0x4a form the cache key. A key not in the cache yields null without
        // calling get.
        int ref = ArrayConverter.convert(Integer.valueOf(ByteReader.readShort(data, 0x4a)), 0x08);
        return (getCache().containsKey(ref)) ? (byte[]) getCache().get(ref) : null;
    }

    /**
     * Looks up the cached data referenced by the record body.
     *
     * @param data The record data array.
     * @return The cached data, or null if the reference is not cached.
     */
    @Override
    protected byte[] decodeBody(byte[] data) {
        // Same lookup as decodeHeader, but keyed by the two bytes at 0x4c.
        int ref = ArrayConverter.convert(Integer.valueOf(ByteReader.readShort(data, 0x4c)), 0x08);
        return (getCache().containsKey(ref)) ? (byte[]) getCache().get(ref) : null;
    }

    /**
     * Reads the tag.
     *
     * @param data The record data array.
     * @return The tag value.
     */
    @Override
    protected int readTag(byte[] data) {
        // The tag comes from the two bytes at 0x44.
        return ArrayConverter.convert(Integer.valueOf(ByteReader.readShort(data, 0x44)), 0x08);
    }
}
