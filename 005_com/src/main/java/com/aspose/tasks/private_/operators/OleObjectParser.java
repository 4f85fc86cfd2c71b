/*
 * Parses an object record whose payload may arrive split across several records. Continued pieces
 * are appended to a buffer held in the shared context's pending streams, keyed by the low eight
 * bits of the object id. Until that buffer reaches the declared total size, the method returns
 * early with the partial record. Once the payload is complete, or for an object that is not
 * continued, a reader chosen by object type decodes it. The result is then stored on the record
 * and in the context's object collection.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.diagnostics.Assert;
import com.aspose.tasks.private_.exceptions2.ParseException2;
import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.objects.ObjectBase;
import com.aspose.tasks.private_.parsing.BitmapRecordReader;
import com.aspose.tasks.private_.parsing.BrushDataReader;
import com.aspose.tasks.private_.parsing.BrushReader;
import com.aspose.tasks.private_.parsing.BrushRecordReader;
import com.aspose.tasks.private_.parsing.ExtTextReader;
import com.aspose.tasks.private_.parsing.FontReader;
import com.aspose.tasks.private_.parsing.ImageDataReader;
import com.aspose.tasks.private_.parsing.MetafileRecordReader;
import com.aspose.tasks.private_.parsing.PathRecordReader;
import com.aspose.tasks.private_.records.Element2;
import com.aspose.tasks.private_.records.ObjectWrapper;

public class OleObjectParser extends RecordHandler {
    @Override
    public boolean parse(Element2[] dStack, Stream source) {
        ObjectWrapper record = new ObjectWrapper(dStack[0]);

        BinaryReader reader = new BinaryReader(source);
        int totalSize;
        if (record.isContinuable()) {
            // The size held before this point is kept as the partial size, because the next read
            // overwrites the object size with the total.
            record.setPartialSize(record.getObjectSize());

            // Parts of a continued object are collected until the total size has been read.
            int partialSize;
            // Four bytes of this piece hold the total size read just below, so only the rest is
            // payload; for example, a data size of 104 leaves 100 bytes.
            partialSize = record.getDataSize() - 4;

            record.setObjectSize(reader.readInt32());

            totalSize = record.getObjectSize();

            // The buffer is created by the first piece and reused by later pieces with the same
            // masked id, which are appended in arrival order.
            if (!record.getContext().getPendingStreams().containsKey(0xFF & record.getObjectId()))
                record.getContext().getPendingStreams().add(0xFF & record.getObjectId(), new MemoryStream());

            Stream mem = (Stream) record.getContext().getPendingStreams().get(0xFF & record.getObjectId());

            if (partialSize < 0 || partialSize > source.getLength() - source.getPosition()) {
                throw new ParseException2("Object data size is out of stream bounds.");
            }
            byte[] buffer = new byte[partialSize];
            reader.readBytesInto(buffer, 0, buffer.length);

            mem.write(buffer, 0, buffer.length);

            // Example: a total of 250 arriving in 100-byte pieces returns early twice and
            // completes on the third piece, when the buffer holds 300 bytes.
            if (mem.getLength() < totalSize) {
                dStack[0] = record;
                return true;
            }

            // The entry is removed before decoding, so a later object with the same masked id
            // starts with a fresh buffer.
            record.getContext().getPendingStreams().remove(0xFF & record.getObjectId());

            // Writing left the position at the end, so the buffer must be rewound; decoding then
            // reads the assembled bytes rather than the source stream.
            mem.seek(0L, 0);
            reader = new BinaryReader(mem);
        } else {
            totalSize = record.getObjectSize();
        }
        int usedSize;
        long start = source.getPosition();
        int partialSize = totalSize;

        ObjectBase result;
        // Type 0 and any type above 9 throw; types 1 to 9 each select one reader, and some of
        // those readers are given the size bound.
        switch (record.getObjectType()) {
            case 0:
                throw new ParseException2("The object is not a valid object.");
            case 1:
                result = new BrushReader(partialSize).readBrush(reader);
                break;
            case 2:
                result = new MetafileRecordReader(partialSize).readMetafileRecord(reader);
                break;
            case 3:
                result = PathRecordReader.readPathRecord(reader);
                break;
            case 4:
                result = BitmapRecordReader.readBitmap(reader);
                break;
            case 5:
                result = new ImageDataReader(null, totalSize, partialSize).readImageData(reader);
                break;
            case 6:
                result = ExtTextReader.readExtText(reader);
                break;
            case 7:
                result = FontReader.readFont(reader);
                break;
            case 8:
                result = BrushRecordReader.readBrushRecord(reader);
                break;
            case 9:
                result = BrushDataReader.readBrushData(reader);
                break;
            default:
                throw new ParseException2(com.aspose.tasks.private_.decimal.StringHelper.concatStrings("Unknown object type: ", com.aspose.tasks.private_.decimal.IntParser.format(record.getObjectType())));
        }

        record.setObject(result);
        usedSize = (int) (source.getPosition() - start);
        // Reading more bytes from the source stream than the object size is an error; leftover
        // bytes only produce a diagnostic when more than four remain.
        if (usedSize > partialSize) {
            throw new ParseException2("Stream position is out of object bounds.");
        }
        Assert.writeLineIf(partialSize - usedSize > 4, com.aspose.tasks.private_.decimal.StringHelper.concatStrings(com.aspose.tasks.private_.decimal.ObjectHelper.getType(this).getName(), " Unparsed data remains in the stream. PartialSize = ", com.aspose.tasks.private_.decimal.IntParser.format(partialSize), ", ReadedBytes = ", com.aspose.tasks.private_.decimal.IntParser.format(usedSize)));
        // The decoded object is added to the context's object collection under a key derived from
        // the object id.
        record.getContext().getObjects().add(com.aspose.tasks.private_.NumericConverter.ArrayConverter.convert(record.getObjectId(), 6), result);
        dStack[0] = record;
        return true;
    }
}
