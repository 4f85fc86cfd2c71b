/*
 * Reads a PenRecord's image data, either as a new record with a five-int32 header or as a
 * continuation of an existing record's data. The header's bottom field picks a block decoder or a
 * raw data block reader. The whole payload must consume exactly the expected byte count.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.DataBlock;
import com.belvovio.signature.internal.c.a.s.i.drawing.Pattern2;
import com.belvovio.signature.internal.c.a.s.i.drawing.PenRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.Shape2;
import com.belvovio.signature.internal.shaded.vendor.core.graphics.emfplus.BitmapDataType;
import com.belvovio.signature.internal.c.a.s.i.exceptions2.ValidationException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Enum;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

class PenDataReader {
    /**
     * When non-null, this is the record whose existing data is extended, and its header is not
     * read again.
     */
    private final PenRecord pen;
    private final int length;
    private final int capacity;

    public PenDataReader(PenRecord pen, int length, int capacity) {
        this.pen = pen;
        this.length = length;
        this.capacity = capacity;
    }

    public final PenRecord read(BinaryReader reader) {
        PenRecord penRecord = this.pen;
        Shape2 data = null;

        // These locals shadow the fields so the header bytes are subtracted for new records only.
        int length;
        int capacity;
        if (penRecord == null) {
            penRecord = new PenRecord();
            penRecord.setFlags(reader.readInt32());
            penRecord.setLeft(reader.readInt32());
            penRecord.setRight(reader.readInt32());
            penRecord.setTop(reader.readInt32());
            penRecord.setBottom(reader.readInt32());

            // the five header values (20 bytes) are already consumed
            length = this.length - 20;
            capacity = this.capacity - 20;
        } else {
            // The existing data is passed on, so it must be a Pattern2 for type 0 or a DataBlock
            // for type 1, or the cast below fails.
            data = penRecord.getPen();
            length = this.length;
            capacity = this.capacity;
        }

        long position = reader.getBaseStream().getPosition();

        switch (penRecord.getBottom()) {
            case 0:
                data = new BlockDecoder(penRecord, (Pattern2) data, length, capacity).decode(reader);
                break;
            case 1:
                data = new DataBlockReader((DataBlock) data, length, capacity).read(reader);
                break;
            default:
                throw new ValidationException(StringUtils.concatAll("Unknown bitmap data type: ", Enum.getName(BitmapDataType.class, penRecord.getBottom())));
        }

        // For a new record with length 100, the header takes 20 bytes and the decoder must consume
        // exactly 80 bytes from here. Reading more or fewer throws.
        if (position + length != reader.getBaseStream().getPosition())
            throw new ValidationException("Readed more bytes than the object size.");

        penRecord.setPen(data);

        return penRecord;
    }
}
