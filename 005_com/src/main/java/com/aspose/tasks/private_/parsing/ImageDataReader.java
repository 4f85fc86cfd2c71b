/*
 * Reads or continues an image payload whose kind is chosen by the brush id. With no existing
 * BrushRef it reads a fresh header and an Int32 id, then subtracts the 8 bytes just consumed from
 * start and end. With an existing BrushRef it resumes into that object's brush and uses start as
 * both the amount and the length. Id 0 skips the payload, id 1 goes to BitmapDataResolver, id 2
 * goes to ImageRecordReader2, and any other id raises ParseException2.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.decimal.EnumBase;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.enums.ImageDataType;
import com.aspose.tasks.private_.exceptions2.ParseException2;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.BitmapBrush;
import com.aspose.tasks.private_.model.Brush;
import com.aspose.tasks.private_.objects.BrushRef;
import com.aspose.tasks.private_.objects.ImageAttributes;

public class ImageDataReader {
    /**
     * When null, readImageData starts a new record; otherwise it keeps filling this one and its
     * current brush.
     */
    private final BrushRef block;
    private final int start;
    private final int end;

    public ImageDataReader(BrushRef block, int start, int end) {
        this.block = block;
        this.start = start;
        this.end = end;
    }

    public final BrushRef readImageData(BinaryReader reader) {
        BrushRef record;
        Brush data;
        int position;
        int length;

        if (this.block == null) {
            record = new BrushRef();
            record.setHeader(IntValueReader.readIntValue(reader));
            record.setBrushId(reader.readInt32());
            data = null;
            position = (int) (start - 8);
            length = (int) (end - 8);
        } else {
            record = this.block;
            data = record.getBrush();
            length = position = (int) start;
        }

        switch (record.getBrushId()) {
            case 0:
            {
                data = null;
                // Discards the payload by seeking instead of storing it. For a new record with
                // start 20, the seek argument is 12, the bytes left after the 8 already read.
                reader.getBaseStream().seek(position, 1);
                break;
            }
            case 1:
            {
                data = new BitmapDataResolver((BitmapBrush) data, position, length).resolve(reader);
                break;
            }
            case 2:
            {
                data = new ImageRecordReader2((ImageAttributes) data, position, length).readImageRecord(reader);
                break;
            }
            default:
            {
                throw new ParseException2(StringHelper.join(new String[]{"Unknown image data type: ", EnumBase.getName(ImageDataType.class, record.getBrushId())}));
            }
        }
        record.setBrush(data);
        return record;
    }
}
