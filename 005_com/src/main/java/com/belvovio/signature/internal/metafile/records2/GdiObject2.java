/*
 * Holds one brush definition read from a metafile record or stream and turns it into a drawable
 * Brush2. Each read method fills the fields for one source layout: style, color and hatch for the
 * plain forms, or bitmap bytes for the bitmap forms. createBrush later switches on the stored
 * style to build a solid brush, a Connector or a BinaryElement. The built brush is kept in a
 * field, so style 1 and unknown styles behave differently from the others when createBrush runs
 * again.
 */
package com.belvovio.signature.internal.metafile.records2;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.bitmap.transform.ImageHeaderReader;
import com.belvovio.signature.internal.c.a.s.i.matrix.BinaryElement;
import com.belvovio.signature.internal.c.a.s.i.matrix.Brush2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.matrix.SolidBrush2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Connector;

/**
 * GDI brush object.
 */
public class GdiObject2 implements GdiObject {

	private int id;
    private int style = 0;
    private Color2 color = Color2.White;
    private Color2 secondaryColor = Color2.Empty;
    private int hatch = 0;
    /**
     * Bitmap bytes used for style 240, filled only by the three bitmap read methods; each of them
     * also resets dataLength to 0, and nothing else sets it.
     */
    private byte[] data;
    private int dataLength;
    private Brush2 brush;

    /**
     * Reads a solid color brush.
     * @param reader Binary stream reader.
     */
    public final void readFromStream(StreamRecordReader reader) {
        style = reader.readInt();
        color = reader.readColor();
        hatch = reader.readInt();
    }

    /**
     * Reads brush data from the whole stream.
     * @param reader Binary stream reader. 
     */
    public final void readFromStreamData(StreamRecordReader reader) {
        // Style 240 is the value createBrush turns into a BinaryElement built from data, so each
        // bitmap reader sets it.
        style = 240;
        dataLength = 0;
        // Reads as many bytes as the whole stream length, not only the bytes left after the
        // current position.
        data = reader.readBytes((int)reader.getStream().getLength());
    }

    /**
     * Reads DIB brush (bitmap without file header).
     * @param reader Binary stream reader.
     */
    public final void readDibFromStream(StreamRecordReader reader) {
        style = 240;
        dataLength = 0;
        // Only the bytes from the current position to the end are converted, so the reader must
        // already be at the bitmap header.
        data =
          ImageHeaderReader.toBmpBytes(
            reader,
              (int)(reader.getStream().getLength() - reader.getStream().getPosition()));
    }

    /**
     * Reads typical GDI record.
     * @param reader Binary record reader.
     */
    public final void readFromReader(RecordReader reader) {
        id = reader.readInt();
        // Style is stored as an int.
        style = reader.readInt();
        color = reader.readColor();
        hatch = reader.readInt();
    }

    /**
     * Reads pattern brush.
     * @param reader Binary record reader.
     */
    public final void readPatternFromReader(RecordReader reader) {
        // The record's two leading ints have already been read, so stepping back 8 bytes gives the
        // record start that the bitmap offset is measured from.
        final int recordStart = (int)reader.getStream().getPosition() - 8; // 2 int
        id = reader.readInt();
        style = 240;
        dataLength = 0;
        // Discarded int; the one after it is the bitmap offset relative to recordStart, and the
        // int read between width and height is also discarded.
        reader.readInt();
        int bmpOffset = reader.readInt();
        int bmpWidth = reader.readInt();
        reader.readInt();
        int bmpHeight = reader.readInt();
        long bmpStart = (long)recordStart + bmpOffset;
        long streamLength = reader.getStream().getLength();
        // Rejects offsets outside the stream, negative sizes, and sizes that need more bits than
        // the bytes remaining can hold. The product is taken in long so large dimensions cannot
        // overflow. For example, width 16 and height 16 need 256 bits, so at least 32 bytes must
        // follow bmpStart.
        if (bmpStart < 0 || bmpStart > streamLength
                || bmpWidth < 0 || bmpHeight < 0
                || (long)bmpWidth * bmpHeight > (streamLength - bmpStart) * 8) {
            throw new InvalidOperationException2("Invalid pattern brush bitmap.");
        }
        // bmpStart was already checked to lie within the stream, so the same sum is used to seek
        // to the bitmap before it is converted together with its palette.
        reader.getStream().setPosition(recordStart + bmpOffset);
        data =
          ImageHeaderReader.toBmpBytesWithPalette(
            reader,
            bmpWidth,
            bmpHeight);
    }

    /**
     * Creates a brush with GDI transform.
     * @param transform GDI transform.
     */
    public final Brush2 createBrush(Matrix transform) {
        // Style 0 builds a solid brush from color. Style 1 returns null and leaves the stored
        // brush untouched. Style 2 combines hatch with both colors. Style 240 wraps the bitmap
        // bytes and applies the transform to the result. Any other style returns whatever brush an
        // earlier call stored, or null if there is none.
        switch (style) {
            case 0:
                brush = new SolidBrush2(color);
                break;
            case 1:
                return null;
            case 2:

                brush = new Connector(
                  hatch,
                  color,
                  secondaryColor);
                break;

            case 240:
                BinaryElement b = new BinaryElement(data, dataLength);

                b.applyTransform(transform);

                brush = b;
                break;

            default:
                break;
        }
        return brush;
    }

	@Override
    public final int getType() {
        return 1;
    }

	@Override
    public final int getId() {
        return id;
    }

	@Override
    public final void setId(int value) {
        id = value;
    }

    // Properties:

    /**
     * Brush style.
     */
    public final int getStyle() {
        return style;
    }

    public final void setStyle(int value) {
        style = value;
    }

    /**
     * Primary brush color.
     */
    public final void setColor(Color2 value) {
        color = value;
    }

    /**
     * Secondary brush color.
     */
    public final void setSecondaryColor(Color2 value) {
        secondaryColor = value;
    }

}
