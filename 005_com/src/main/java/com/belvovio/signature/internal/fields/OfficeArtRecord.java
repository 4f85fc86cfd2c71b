package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.ByteArrays;
import com.belvovio.signature.internal.pdf.StringHelper;

/**
 * Common abstract class for OfficeArt records.
 */
abstract class OfficeArtRecord {
    /**
     * Data of this record.
     */
    private byte[] data;
    /**
     * Id and length of the record.
     */
    private RecordHeader3 header;
    /**
     * Context, which is used for logging.
     */
    private ErrorHandler context;
    private static boolean reported;

    /**
     * Constructor.
     */
    protected OfficeArtRecord() {
        header = new RecordHeader3();
    }

    /**
     * Constructor.
     */
    protected OfficeArtRecord(int type, int version) {
        this();
        header.setType(type);
        header.setVersion(version);
    }

    @Override
    public String toString() {
        return StringHelper.format("{0}, Header:{1}, Data:{2}",
                this.getClass().getName(),
                header.toString(),
                ByteArrays.toHex(data));
    }
      
    /**
     * Reads this record from a given stream.
     */
    final void read2(RecordHeader3 recordHeader, BinaryReader reader, ErrorHandler logHandler) throws Exception {
        // The given header replaces the one built by the constructor, including its type and
        // version.
        header = recordHeader;
        context = logHandler;
        int start = (int) reader.getStream().getPosition();
        readData(reader);
		// A length mismatch only produces a warning. The stream stays where readData left it and
		// is not moved to the declared end.
		int bytesRead = (int)reader.getStream().getPosition() - start;
		if (bytesRead != header.getLength()) {
            String message = "Read wrong number of bytes from OfficeArt record, ignored.";
            // Without a handler the mismatch passes silently.
            if (this.context != null)
                this.context.warning(new WarningInfo(16777216, 10, message));
        }
    }

    /**
     * Writes this record to a given stream. This method must also write the record header.
     */
    final int write(BinaryWriter writer) throws Exception {
        // The header is written twice. The first pass reserves its bytes while the body length is
        // still unknown.
        int startOffset = (int) writer.getStream().getPosition();
        header.write(writer);
        int dataOffset = (int) writer.getStream().getPosition();
        writeData(writer);
        int endOffset = (int) writer.getStream().getPosition();

        // Example: body written from offset 8 to 16 gives length 8. The header is then rewritten
        // in place with that length.
        header.setLength(endOffset - dataOffset);
        // The stream must support seeking back. Positions are cast to int, so offsets past the int
        // range overflow.
        writer.getStream().seek(startOffset, 0);

        header.write(writer);
        writer.getStream().seek(endOffset, 0);
        // Returns header plus body size, not the body size alone.
        return endOffset - startOffset;
    }

    /**
     * Gets the context, which is used for logging.
     */
    protected final ErrorHandler getContext() {
        return context;
    }

    /**
     * Id of this record and its length.
     */
    final RecordHeader3 getHeader() {
        return header;
    }

    /**
     * Reads data from the stream.
     */
    protected abstract void readData(BinaryReader reader) throws Exception;

    /**
     * Writes data to the stream.
     */
    protected abstract void writeData(BinaryWriter writer) throws Exception;
}
