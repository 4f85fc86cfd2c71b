package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.ByteArrays;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.Guid;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.TextCodec;

/**
 * Hyperlink in a shape.
 */
final class OfficeArtHyperlinkRecord extends OfficeArtComplexProperty {
    /**
     * Unicode URL address.
     */
    private String address;
    /**
     * Unicode target frame.
     */
    private String target;
    /**
     * Unicode subaddress (a bookmark).
     */
    private String subAddress;
    /**
     * GUID for hyperlink moniker.
     */
    private static byte[] hyperlinkGuid = {
            (byte) 0xD0, (byte) 0xC9, (byte) 0xEA, 0x79, (byte) 0xF9, (byte) 0xBA, (byte) 0xCE, 0x11,
            (byte) 0x8C, (byte) 0x82, 0x00, (byte) 0xAA, 0x00, 0x4B, (byte) 0xA9, 0x0B
    };

    /*          {79 EA C9 D0} {BA F9} {11 CE} {8C 82} {00 AA 00 4B A9 0B}          */
    /**
     * GUID for URL moniker.
     */
    private static byte[] urlMonikerGuid = {
            (byte) 0xE0, (byte) 0xC9, (byte) 0xEA, 0x79, (byte) 0xF9, (byte) 0xBA, (byte) 0xCE, 0x11,
            (byte) 0x8C, (byte) 0x82, 0x00, (byte) 0xAA, 0x00, 0x4B, (byte) 0xA9, 0x0B
    };

    /*          {79 EA C9 E0} {BA F9} {11 CE} {8C 82} {00 AA 00 4B A9 0B}          */
    /**
     * GUID for file moniker.
     */
    private static byte[] fileMonikerGuid = {
            0x03, 0x03,
            0x00, 0x00, 0x00, 0x00,
            0x00, 0x00,
            (byte) 0xC0, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x46
    };

    /**
     * Constructor.
     */
    OfficeArtHyperlinkRecord(int id, int length) {
        super(id, length);
    }

    /**
     * Creates a new hyperlink.
     *
     * @param id      Id of the property.
     * @param address URL.
     */
    OfficeArtHyperlinkRecord(int id, String address, String subAddress, String target) throws Exception {
        super(id, 0);
        this.address = address;
        this.subAddress = subAddress;
        this.target = target;

        // Calculate data size
        ByteSource dataStream = new ByteSource();
        // The body size is found by writing the body once into a scratch stream. Fields must be
        // set before this call.
        writeBody(new BinaryWriter(dataStream));
        super.setBodyLength((int) dataStream.getPosition());
    }

    /**
     * Reads the hyperlink from a stream. The reader must be positioned before the data.
     *
     * @param reader Reader to read from.
     */
    @Override
    final void readBody(BinaryReader reader) throws Exception {
        // The finally block always seeks to start plus the declared size. An early return, a
        // partial parse or a thrown exception still leaves the stream at the body end.
        int startPos = (int) reader.getStream().getPosition();
        try {
            // A zero-size body leaves every field null.
            if (getDataSize() == 0)
                return;

            byte[] guid = reader.readBytes(16);
            int version = reader.readInt32();
            // Other versions are not parsed. Fields stay null and the finally block skips the
            // body.
            if (version != 2)
                return;

            int flags = reader.readInt32();
            // This string is read only to move past it. Its value is discarded.
            if ((flags & 0x0010) != 0)
                ShapeUtils.readString(reader);
            if ((flags & 0x0080) != 0)
                // Target frame
                target = ShapeUtils.readString(reader);
            if ((flags & 0x0001) != 0) {
                // With 0x0100 the address is a plain string. Otherwise a moniker GUID selects the
                // format.
                if ((flags & 0x0100) != 0)
                    address = ShapeUtils.readString(reader);
                else {
                    guid = reader.readBytes(16);
                    if (ByteArrays.arraysEqual(guid, urlMonikerGuid)) {
                        // The address size precedes the NUL-terminated text.
                        reader.readInt32();
                        String s = ShapeUtils.readZeroTerminated(reader);
                        // Anything from the first NUL on is cut off.
                        int pos = s.indexOf((char) 0);
                        if (pos >= 0)
                            s = s.substring(0, pos);
                        address = s;
                    } else if (ByteArrays.arraysEqual(guid, fileMonikerGuid)) {
                        @SuppressWarnings("unused")
						int cAnti = reader.readUInt16();
                        int cch = reader.readInt32();
                        // Lengths from the stream are checked before reading, so a bad count
                        // throws instead of reading past the end.
                        checkLength(reader, cch);
                        String fileName = ShapeUtils.readFixedString(reader, cch);
                        @SuppressWarnings("unused")
						int endOfBytes = reader.readUInt16();
                        @SuppressWarnings("unused")
						int upLevels = reader.readUInt16();
                        // 5 ints, 20 bytes, are skipped without being used.
                        int differentFileLength = 5 * 4;
                        for (int i = 0; i < differentFileLength / 4; i++)
                            reader.readInt32();

                        int chUnicode = reader.readInt32();
                        // When a Unicode name is present it replaces the name read above.
                        if (chUnicode > 0) {
                            int cbUnicode = reader.readInt32();
                            @SuppressWarnings("unused")
							int cbData = reader.readInt16();
                            checkLength(reader, cbUnicode);
                            byte[] array = reader.readBytes((int) cbUnicode);
                            fileName = TextCodec.getDefault().decode(array);
                        }
                        address = fileName;
                    } else
                        throw new IllegalStateException(
                                StringHelper.format(
                                        "Unknown hyperlink format. Moniker GUID is {0}.",
                                        new Guid(guid).toString()));
                }
            }
            // The read order is target, address, subaddress, matching writeBody.
            if ((flags & 0x0008) != 0)
                // Subaddress
                subAddress = ShapeUtils.readString(reader);
            // Bits 0x20 and 0x40 add 16 and 8 bytes that are skipped.
            if ((flags & 0x0020) != 0) {
                byte[] targetFrameGuid = reader.readBytes(16);
            }
            if ((flags & 0x0040) != 0)
                reader.readBytes(8);

        } finally {
            int endPos = startPos + getDataSize();
            reader.getStream().seek(endPos);
        }
    }

    /**
     * Writes the hyperlink to a stream. The writer must be positioned before the data.
     *
     * @param writer Writer to write to.
     */
    @Override
    final void writeBody(BinaryWriter writer) throws Exception {
        writer.writeBytes(hyperlinkGuid);
        int version = 2;
        writer.writeInt32(version);
        int linkFlags = 0;
        // The flags are not known until the strings are written, so a placeholder is written and
        // patched afterwards.
        int flagsPos = (int) writer.getStream().getPosition();
        // Flags will be written later
        writer.writeInt32(linkFlags);
        // Only values accepted by StringHelper2.hasText are written. A skipped value leaves its
        // flag bit clear.
        if (StringHelper2.hasText(target)) {
            linkFlags |= 0x0080;
            ShapeUtils.writeString(target, writer);
        }
        if (StringHelper2.hasText(address)) {
            linkFlags |= 0x0001;
            // Example: target and address set, no subaddress, gives flags 0x0083.
            linkFlags |= 0x0002;
            writer.writeBytes(urlMonikerGuid);
            // The address size precedes the NUL-terminated text.
            writer.writeInt32(StringSizes.getSize(address));
            ShapeUtils.writeNullTerminated(address, writer);
        }
        if (StringHelper2.hasText(subAddress)) {
            linkFlags |= 0x0008;
            ShapeUtils.writeString(subAddress, writer);
        }
        int endPos = (int) writer.getStream().getPosition();
        // The real flags go into the placeholder, then the stream returns to the end so later
        // writes append.
        writer.getStream().seek(flagsPos);
        writer.writeInt32(linkFlags);
        writer.getStream().seek(endPos);
    }

    /**
     * Checks that a length read from the stream fits into the remaining data.
     */
    private static void checkLength(BinaryReader reader, int length) throws Exception {
        // The length must be non-negative and no larger than the bytes left. 10 requested with 6
        // left throws.
        if (length < 0 || length > reader.getStream().getLength() - reader.getStream().getPosition())
            throw new IllegalStateException("Invalid length in hyperlink data.");
    }

    /**
     * Gets the address of the link.
     */
    final String getAddress() {
        return address;
    }

    /**
     * The subaddress (bookmark) of the link.
     */
    final String getSubAddress() {
        return subAddress;
    }

    /**
     * The target frame of the link.
     */
    final String getTarget() {
        return target;
    }
}
