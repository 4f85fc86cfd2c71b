package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.Guid;

/**
 * Tag record.
 */
final class OfficeArtTagRecord extends OfficeArtComplexProperty {
    /**
     * Guid.
     */
    private static Guid tagGuid;
    /**
     * Raw tag data.
     */
    private byte[] blipData;

    static
    {
        tagGuid = new Guid("{937c1a34-151d-4610-9ca6-a8cc9bdb5d83}");
    }

    /**
     * Constructor.
     */
    OfficeArtTagRecord(int id, int length) {
        super(id, length);
    }

    /**
     * Constructor.
     */
    OfficeArtTagRecord(int id, byte[] blipData) {
        // The property id is always 1792. The body size is 16 GUID bytes, a 4-byte length and the
        // data, so 10 data bytes give 30.
        super(1792, blipData.length + 20);
        this.blipData = blipData;
    }

    /**
     * Reads the record body from the stream.
     *
     * @param reader The reader to read from.
     */
    @Override
    final void readBody(BinaryReader reader) throws Exception {
        Guid guid = new Guid(reader.readBytes(16));
        // The first 16 bytes must be the tag GUID.
        Guid.validate(guid, tagGuid);
        int length = reader.readInt32();
        // The length must fit in the remaining stream. Negative values are rejected before
        // readBytes, so a corrupt length fails here. 10 bytes left and length 12 throws.
        if (length < 0 || length > reader.getStream().getLength() - reader.getStream().getPosition())
            throw new IllegalStateException("Invalid length of the tag data.");
        blipData = reader.readBytes(length);
    }

    /**
     * Writes the record body to the stream. Will be placed after the header.
     *
     * @param writer The writer to write to.
     */
    @Override
    final void writeBody(BinaryWriter writer) throws Exception {
        // The layout mirrors readBody: GUID, length, raw data.
        writer.writeBytes(tagGuid.toByteArray());
        writer.writeInt32(blipData.length);
        writer.writeBytes(blipData);
    }

    /**
     * Raw tag data.
     */
    final byte[] getBlipData() {
        return blipData;
    }
}
