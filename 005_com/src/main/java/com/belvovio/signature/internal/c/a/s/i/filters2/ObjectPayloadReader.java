/*
 * Decodes an object record whose data may arrive whole or split across several records. Split data
 * is appended chunk by chunk to a MemoryStream kept in the shared context under the record's
 * priority, and parsing waits until the buffered length reaches the declared total. Once complete,
 * the record's index picks one of nine readers, the bytes consumed are checked against the
 * expected size, and the parsed object is stored both on the record and in the context's object
 * map.
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.drawing.Attributes;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusBrushReader;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusDrawImageReader;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusFillReader;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusImageDataReader;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusPathReader;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusRegionReader;
import com.belvovio.signature.internal.ported.graphics.common.imaging.readers.EmfPlusSizedReader;
import com.belvovio.signature.internal.ported.graphics.common.imaging.readers.EmfPlusUnknownReader;
import com.belvovio.signature.internal.c.a.s.i.readers.ShapeFactory;
import com.belvovio.signature.internal.c.a.s.i.records4.BorderAttributes;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.ported.graphics.common.imaging.utils.TypeHelper;
import com.belvovio.signature.internal.ported.graphics.common.ms.System.Int32Helper;
import com.belvovio.signature.internal.ported.graphics.common.ms.System.ObjectHelper;
import com.belvovio.signature.internal.ported.graphics.common.ms.System.StringUtils;

public class ObjectPayloadReader extends RecordHandler {
    @Override
    public boolean readRecords(com.belvovio.signature.internal.ported.graphics.common.imaging.records4.RecordHeader[] records, RandomAccessStream stream) {
        final BorderAttributes borderAttributes = new BorderAttributes(records[0]);
        BinaryReader binaryReader = new BinaryReader(stream);
        Attributes obj;
        int readLength;
        int a = -1;
        int b = -1;
        // a is the number of data bytes available for this object and b the full object size; when
        // data is not continued both equal the record size.
        if (borderAttributes.isEnabled()) {
            // Continued object: buffer the chunks until the whole object has arrived
            borderAttributes.setAngle(borderAttributes.getSize());
            // The record size is saved as the angle and reduced by the four bytes of the
            // total-size field read next; for example a size of 1004 leaves a chunk of 1000 bytes,
            // with a total of, say, 2500 then replacing the size.
            a = borderAttributes.getAngle() - 4;
            borderAttributes.setSize(binaryReader.readInt32());
            b = borderAttributes.getSize();
            // A negative chunk, or one longer than what remains in the stream, is rejected before
            // any buffer is allocated.
            if (a < 0 || a > stream.getLength() - stream.getPosition())
                throw new com.belvovio.signature.internal.c.a.s.i.exceptions2.ValidationException("Stream position is out of object bounds.");
            // The key is the priority masked to its low eight bits, 0 to 255, so chunks for
            // different priorities build up in separate buffers.
            if (!borderAttributes.getContext().getStreams().containsKey(borderAttributes.getPriority() & 0xFF))
                borderAttributes.getContext().getStreams().set_Item(borderAttributes.getPriority() & 0xFF, new MemoryStream());
            RandomAccessStream cachedStream = (RandomAccessStream) borderAttributes.getContext().getStreams().get_Item(borderAttributes.getPriority() & 0xFF);
            byte[] bytes = new byte[a];
            binaryReader.read(bytes, 0, bytes.length);
            cachedStream.write(bytes, 0, bytes.length);
            // With the example above, the first chunk leaves 1000 buffered bytes, below 2500, so
            // the partial record is returned unparsed; later chunks keep appending until the
            // buffer holds at least 2500.
            if (cachedStream.getLength() < b) {
                records[0] = borderAttributes;
                return true;
            }
            // The buffer is dropped from the context before parsing so a later object with the
            // same priority starts a fresh one; a becomes the total because the parse now covers
            // the whole object.
            borderAttributes.getContext().getStreams().removeItemByKey(borderAttributes.getPriority() & 0xFF);
            a = b;
            cachedStream.seek(0L, 0);
            // The buffer is rewound and a new reader built over it so parsing starts at the first
            // buffered byte rather than in the main stream.
            binaryReader = new BinaryReader(cachedStream);
        } else {
            a = borderAttributes.getSize();
            b = a;
        }
        {

            // The start position is taken from the main stream and used below to measure how many
            // bytes the chosen reader consumed.
            long pos = stream.getPosition();
            // Index 0 and any index outside 1 to 9 throw ValidationException; every other index
            // selects a reader, some of which are given the expected size a, and b as well for
            // image data.
            switch (borderAttributes.getIndex()) {
                case 0:
                    throw new com.belvovio.signature.internal.c.a.s.i.exceptions2.ValidationException("The object is not a valid object.");
                default:
                    throw new com.belvovio.signature.internal.c.a.s.i.exceptions2.ValidationException(StringUtils.concatAll("Unknown object type: ", Int32Helper.intToString(borderAttributes.getIndex())));
                case 1:
                    obj = (new EmfPlusSizedReader(a)).readSized(binaryReader);
                    break;
                case 2:
                    obj = (new EmfPlusRegionReader(a)).readRegionRecord(binaryReader);
                    break;
                case 3:
                    obj = EmfPlusPathReader.readPathRecord(binaryReader);
                    break;
                case 4:
                    obj = EmfPlusUnknownReader.readUnknown(binaryReader);
                    break;
                case 5:
                    obj = (new EmfPlusImageDataReader(null, a, b)).readImageData(binaryReader);
                    break;
                case 6:
                    obj = EmfPlusBrushReader.readBrushRecord(binaryReader);
                    break;
                case 7:
                    obj = ShapeFactory.readShape(binaryReader);
                    break;
                case 8:
                    obj = EmfPlusDrawImageReader.readDrawImageRecord(binaryReader);
                    break;
                case 9:
                    obj = EmfPlusFillReader.readFillRecord(binaryReader);
                    break;
            }
            borderAttributes.setGradient(obj);
            // If the reader went past a bytes the record is rejected; if it left more than four
            // bytes unread only a debug message is logged, so a shortfall of up to four bytes
            // passes silently.
            readLength = (int) (stream.getPosition() - pos);
            if (readLength > a)
                throw new com.belvovio.signature.internal.c.a.s.i.exceptions2.ValidationException("Stream position is out of object bounds.");
            else
                com.belvovio.signature.internal.ported.graphics.common.imaging.logging.Log.debugIf(a - readLength > 4, StringUtils.concatAll(ObjectHelper.getType(this).getName(), " Unparsed data remains in the stream. PartialSize = ", Int32Helper.intToString(a), ", ReadedBytes = ", Int32Helper.intToString(readLength)));
            // The object is also registered in the context's object map under a key built from the
            // priority and 6, which makes it reachable through the shared context.
            borderAttributes.getContext().getObjects().set_Item(TypeHelper.makeKey(borderAttributes.getPriority(), 6), obj);
            records[0] = borderAttributes;
            return true;
        }
    }
}
