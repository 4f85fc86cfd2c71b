/*
 * Reads image data either as a fresh record, taking a header and a type count from the stream, or
 * as a continuation of the ShapeRefRecord passed in. It then dispatches on the count to
 * EmfPlusRasterReader, to PointCollection, or to a skip. The width and height given at
 * construction are handed to those readers, and width is also the byte count skipped for type 0. A
 * fresh record lowers both values by 8 to cover the two ints it reads itself.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.PenRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.Segment;
import com.belvovio.signature.internal.c.a.s.i.drawing.Shape3;
import com.belvovio.signature.internal.c.a.s.i.drawing.ShapeRefRecord;
import com.belvovio.signature.internal.shaded.vendor.core.graphics.emfplus.ImageDataType;
import com.belvovio.signature.internal.c.a.s.i.exceptions2.ValidationException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Enum;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class EmfPlusImageDataReader {
    /**
     * Record to continue, or null to start a new one by reading a header and a count.
     */
    private final ShapeRefRecord image;
    private final int width;
    private final int height;

    public EmfPlusImageDataReader(ShapeRefRecord image, int width, int height) {
        {
            this.image = image;
            this.width = width;
            this.height = height;
        }
    }

    public final ShapeRefRecord readImageData(BinaryReader reader) {
        Shape3 data;
        ShapeRefRecord imageData;

        int width = this.width;
        int height = this.width;

        if (this.image == null) {
            imageData = new ShapeRefRecord();

            imageData.setHeader(EmfPlusTransformReader.readHeader(reader));

            imageData.setCount(reader.readInt());

            data = null;
            // the two values just read take 8 bytes
            width = this.width - 8;
            height = this.height - 8;
        } else {
            // Continuing: no header is read, and the earlier shape is handed to the sub-reader
            // selected below.
            imageData = this.image;
            data = image.getShape();
            width = this.width;
        }

        // Count 2 casts the shape to Segment for EmfPlusRasterReader, and count 1 casts it to
        // PenRecord for PointCollection. When a fresh record is read, the shape is null, so both
        // casts succeed.
        switch (imageData.getCount()) {
            case 2:
                data = new EmfPlusRasterReader((Segment) data, width, height).readRaster(reader);
                break;
            case 1:
                data = new PointCollection((PenRecord) data, width, height).readPoints(reader);
                break;
            case 0:
                // no data: skip the remaining bytes
                reader.getBaseStream().seek(width, 1);
                data = null;
                break;
            default:
                // Any other count stops the read with a ValidationException whose message gives
                // the ImageDataType name for that value.
                throw new ValidationException(
                        StringUtils.concatAll("Unknown image data type: ", Enum.getName(ImageDataType.class, imageData.getCount())));
        }

        // The result replaces the shape on the returned record; it is null for count 0. When
        // continuing, the returned record is the same object given to the constructor.
        imageData.setShape(data);

        return imageData;
    }
}
