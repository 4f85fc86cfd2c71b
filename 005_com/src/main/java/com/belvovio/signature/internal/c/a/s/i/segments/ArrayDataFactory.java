/*
 * Reads raw pixel rows for a bitmap whose width, height, stride and pixel format come from the
 * header given at construction. For indexed formats, a palette parsed by BitmapRecordParser comes
 * before the rows. Each row holds just enough bytes for width pixels and is followed by padding up
 * to the stride, which is skipped so the next row starts in the right place. The rows are returned
 * as a ByteMatrixData.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.BitmapData;
import com.belvovio.signature.internal.c.a.s.i.brush.ByteMatrixData;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.PaletteData;
import com.belvovio.signature.internal.drawing.constants.FlagUtil;
import com.belvovio.signature.internal.io.file.BinaryReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory for parsing an array of byte data from the provided binary stream.
 */
public class ArrayDataFactory extends RecordParser {

    /**
     * Supplies the dimensions and the format. It is read on every parse call and never reassigned.
     */
    private final BitmapData header;

    /**
     * Creates a new `ArrayDataFactory` with the given bitmap data header.
     *
     * @param header the header data for the bitmap
     */
    public ArrayDataFactory(BitmapData header) {
        this.header = header;
    }

    /**
     * Parses the provided binary data and constructs a `ByteMatrixData` object.
     * 
     * @param reader the binary stream to read from
     * @return a `ByteMatrixData` object initialized with the parsed data
     */
    public GraphicsElement parse(BinaryReader reader) {
        ByteMatrixData matrix = new ByteMatrixData();

        // The palette comes before the pixel rows, so for indexed formats the row data starts
        // after it.
        if (FlagUtil.isIndexedPixelFormat(header.getPixelFormat())) {
            matrix.setHeader((PaletteData)new BitmapRecordParser().parse(reader));
        }

        int width = header.getWidth();
        int height = header.getHeight();
        long stride = header.getStride();
        // The multiplication is done in long so that a large width times bits per pixel cannot
        // overflow int before the checks below.
        long bitsPerRow = (long) FlagUtil.getBitsPerPixel(header.getPixelFormat()) * width;
        // Rejects negative sizes, and also rows that need more bytes than the stride, which would
        // make the padding negative. For example, 10 pixels at 4 bits need 40 bits, which round up
        // to 5 bytes: a stride of 4 is refused and a stride of 8 is accepted.
        if (width < 0 || height < 0 || bitsPerRow < 0 || (bitsPerRow + 7) / 8 > stride) {
            throw new IllegalArgumentException("Invalid bitmap dimensions");
        }

        // Adding 7 before dividing rounds bits up to whole bytes, so 40 bits give 5 bytes and 41
        // bits give 6.
        int bytesPerRow = (int) ((bitsPerRow + 7) / 8);
        // Padding is the gap between the bytes used and the stride. With 5 used bytes and a stride
        // of 8 it is 3, and the check above keeps it at zero or more.
        int padding = (int) (stride - bytesPerRow);

        List<byte[]> rows = new ArrayList<byte[]>();
        for (int row = 0; row < height; row++) {
            byte[] rowData = reader.readBytes(bytesPerRow);
            // A null or short read means the stream ended inside the bitmap. Throwing here stops a
            // truncated image from being returned as complete.
            if (rowData == null || rowData.length < bytesPerRow) {
                throw new IllegalArgumentException("Unexpected end of bitmap data");
            }
            rows.add(rowData);
            // skip the row padding relative to the current position
            reader.getStream().seek(padding, 1);
        }

        // A height of zero passes the checks and yields an empty row array.
        matrix.setBytes(rows.toArray(new byte[rows.size()][]));
        return matrix;
    }
}
