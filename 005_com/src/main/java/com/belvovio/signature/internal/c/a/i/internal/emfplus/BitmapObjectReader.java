/*
 * Reads an EMF+ bitmap object that may be split over several records. The first chunk starts with
 * a 20-byte header (width, height, stride, pixel format, type) and creates a FixedBuffer sized for
 * the rest of the object. Later chunks are passed that header and resume with the partial buffer
 * kept in the object table's pens under the current id. When writeChunk reports the buffer
 * complete, the bytes are decoded as raw pixels or as a compressed image and the parked buffer is
 * dropped. Otherwise the buffer is stored in the table to wait for the next record.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageLibException;
import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.BitmapData;
import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.BitmapHeader;
import com.belvovio.signature.internal.c.a.i.internal.diagnostics.Check;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.buffers.FixedBuffer;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.text.Strings;
import com.belvovio.signature.internal.system.io.MemoryStream;
import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.consts.BitmapDataType;
import com.belvovio.signature.internal.runtime.system.Enums;

public class BitmapObjectReader {

    /**
     * Null for the first chunk; non-null marks a continuation of an object already started.
     */
    private final BitmapHeader bitmapHeader;
    /**
     * Bytes belonging to this record, including the 20-byte header on a first chunk.
     */
    private final int recordSize;
    /**
     * Bytes of the whole object across all chunks, including the 20-byte header.
     */
    private final int totalSize;

    public BitmapObjectReader(BitmapHeader headerBitmapObject, int recordSize, int totalSize) {
        bitmapHeader = headerBitmapObject;
        this.recordSize = recordSize;
        this.totalSize = totalSize;
    }

    public BitmapHeader readBitmapObject(BinaryReader reader, ObjectTable table) {

        BitmapHeader header;

        int chunkSize = recordSize;
        int totalSize = this.totalSize;
        boolean resume = false;
        FixedBuffer buffer;
        if (bitmapHeader == null) {
            header = new BitmapHeader();
            header.setWidth(reader.readInt());
            header.setHeight(reader.readInt());
            header.setStride(reader.readInt());
            header.setPixelFormat(reader.readInt());
            header.setType(reader.readInt());

            // Five four-byte ints were consumed, so both sizes drop by 20; e.g. record 100 and
            // total 300 leave 80 bytes to copy now into a 280-byte buffer.
            chunkSize -= 20;
            totalSize -= 20;
            buffer = new FixedBuffer(totalSize);
        } else {
            header = bitmapHeader;
            resume = true;
            // Picks up the buffer that an earlier chunk parked under the same current id.
            buffer = (FixedBuffer) table.getPens().get_Item((int) table.getCurrentId());
        }

        // Saved to confirm below that this record consumed exactly chunkSize bytes.
        long startPos = reader.getStream().getPosition();
        // A true result is taken to mean the buffer now holds the whole object and can be decoded.
        if (buffer.writeChunk(chunkSize, reader)) {
            BitmapData data;
            switch (header.getType()) {
                // Type 0 is raw pixel rows, type 1 is a compressed image, and any other type
                // throws.
                case 0:
                    BitmapDataReader bitmapDataReader = new BitmapDataReader(header);
                    data = bitmapDataReader.readPixelData(new MemoryStream(buffer.getBuffer()));
                    break;

                case 1:
                    data = CompressedImageParser.readCompressedImage(buffer.getBuffer());
                    break;

                default:
                    throw new ImageLibException(Strings.concat(new String[]{"Unknown bitmap data type: ",
                            Enums.getName(BitmapDataType.class, header.getType())}));
            }
            header.setBitmapData(data);
            // without an object table the whole bitmap must arrive in one chunk
            Check.check((table != null) || (table == null && totalSize == chunkSize));
            // Only a resumed object has a parked buffer to remove; a single-chunk object was never
            // stored.
            if (resume) {
                table.getPens().removeItemByKey((int) table.getCurrentId());
            }
        } else {
            table.getPens().set_Item((int) table.getCurrentId(), buffer);
        }

        // Every path must end exactly chunkSize bytes past the start. Any other position throws,
        // so the next record is never read from the wrong offset.
        if (startPos + chunkSize != reader.getStream().getPosition()) {
            throw new ImageLibException("Readed more bytes than the object size.");
        }

        return header;
    }

}
