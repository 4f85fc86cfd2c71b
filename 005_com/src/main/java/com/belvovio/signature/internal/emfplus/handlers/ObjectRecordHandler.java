/*
 * Reads an object record body, builds the object for its type code, and attaches it to an
 * ObjectRecord placed in the caller's slot. For a continuable record, the header's size is taken
 * as the total object size and a partial size int is read next. The ObjectTable's current id and
 * object map link successive chunks of one object. After parsing, the bytes consumed are checked
 * against the expected size. A continuable record then either stores the partial result back in
 * the table and returns false, or removes the table entry, resets the current id and returns true.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.ext.lib.imaging.internal.diagnostics.Check;
import com.belvovio.signature.internal.ext.lib.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.ext.lib.imaging.internal.typeutils.TypeHelper;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.buffers.FixedBuffer;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.BrushObjectReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.FillStyleParser;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.FontParser;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.ImageAttributesParser;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.ObjectListReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.ObjectRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.ObjectRecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.PathRecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.StringFormatReader;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageLibException;
import com.belvovio.signature.internal.ext.lib.imaging.fileformats.emf.emfplus.objects.ChunkedObject;
import com.belvovio.signature.internal.ext.lib.imaging.fileformats.emf.emfplus.objects.ObjectBase;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.ObjectRecord;

/**
 * Parsing object record.
 *
 */
public class ObjectRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader reader, ObjectTable objectTable) {
        // Wrapping the generic record gives access to its continuable flag, object id, object type
        // and data size for the steps below.
        ObjectRecord objectRecord = new ObjectRecord(emfPlusRecord[0]);
        // streamSize is the byte span the object body may use, and partialSize is what this record
        // carries. They can differ only for continuable records.
        int streamSize;
        int partialSize;
        ObjectBase result = null;
        ObjectBase prevObject = null;

        // Restoring record size
        if (objectRecord.isContinuable()) {
            // The size already read with the record is kept as the total object size. The data
            // size is then replaced by the next int from the stream.
            objectRecord.setTotalObjectSize(objectRecord.getDataSize());
            // The partial-size int is read before the position is saved, so its 4 bytes are never
            // counted in the consumed-byte check and are taken off here. For example, a size of
            // 1000 gives a streamSize of 996.
            streamSize = objectRecord.getTotalObjectSize() - 4;
            objectRecord.setDataSize(reader.readInt());
            partialSize = objectRecord.getDataSize();

            // While a chunked object is in progress (current id not -1), this record must carry
            // the same object key. A record for a different key fails the check.
            Check.check(!(objectTable.getCurrentId() != -1 && objectTable.getCurrentId() !=
                    TypeHelper.getKey(objectRecord.getObjectId(), 6)));

            // If the key is already in the object map, earlier chunks exist, and that partial
            // object is fetched so type 5 can continue it. Otherwise this is the first chunk, and
            // its key becomes the table's current id.
            if (objectTable.getObjects().containsKey(
                    TypeHelper.getKey(objectRecord.getObjectId(), 6))) {
                Check.check(objectTable.getCurrentId() ==
                        TypeHelper.getKey(objectRecord.getObjectId(), 6));
                prevObject =
                        (ObjectBase) objectTable.getObjects().get_Item(
                                TypeHelper.getKey(objectRecord.getObjectId(), 6));
            } else {
                objectTable.setCurrentId(TypeHelper.createKey(objectRecord.getObjectId(), 6));
            }
        } else {
            // A plain record carries the whole object, so both sizes equal its data size.
            streamSize = objectRecord.getDataSize();
            partialSize = streamSize;
        }

        // Saving stream position.
        long pos = reader.getStream().getPosition();

        // Each type code selects a parser. Code 0 and any code outside 1 to 9 throw
        // ImageLibException, ending this record's parse.
        switch (objectRecord.getObjectType()) {
            case 0:
                throw new ImageLibException("The object is not a valid object.");
            case 1:
                // Types 1 and 2 must arrive in one piece, so partialSize has to equal streamSize.
                Check.check(partialSize == streamSize);
                result = new BrushObjectReader(partialSize).readBrush(reader);
                break;
            case 2:
                Check.check(partialSize == streamSize);
                result = new ObjectRecordReader(partialSize).readObject(reader);
                break;
            case 3:
                result = PathRecordReader.readPath(reader);
                break;
            case 4:
                result = ObjectListReader.readObjectList(reader, streamSize);
                break;
            case 5:
                // Only type 5 receives prevObject, both sizes and the table, so it can build on
                // earlier chunks. prevObject is still null on a first chunk and on every
                // non-continuable record.
                result = new ObjectRecordParser((ChunkedObject) prevObject, streamSize, partialSize).readObject(reader, objectTable);
                break;
            case 6:
                result = FontParser.readFont(reader);
                break;
            case 7:
                result = StringFormatReader.readStringFormat(reader);
                break;
            case 8:
                result = ImageAttributesParser.readImageAttributes(reader);
                break;
            case 9:
                result = FillStyleParser.readFillStyle(reader);
                break;
            default:
                throw new ImageLibException(StringHelper.concat(new String[]{"Unknown object type: ",
                        NumberFormatter.format(objectRecord.getObjectType())}));
        }

        //Check readed bytes count and object size divergence
        int readedBytes = (int) (reader.getStream().getPosition() - pos);
        // Consuming more than streamSize throws. For example, a streamSize of 996 with 1000 bytes
        // consumed fails here.
        if (readedBytes > streamSize) {
            throw new ImageLibException("Stream position is out of object bounds.");
        }
        // A leftover of up to 4 bytes passes silently, and a larger one is only reported, not
        // thrown. For example, 996 expected and 990 consumed leaves 6, which is reported.
        Check.reportIf(streamSize - readedBytes > 4, StringHelper.concat(new String[]{ArrayHelper.getClassOf(this).getName(),
                " Unparsed data remains in the stream. PartialSize = ", NumberFormatter.format(streamSize),
                ", ReadedBytes = ", NumberFormatter.format(readedBytes)}));

        // The object is attached even when it is only a partial chunk.
        objectRecord.setObject(result);
        emfPlusRecord[0] = objectRecord;

        // Checking for chunked objects
        if (objectRecord.isContinuable()) {
            // If the pens map has an entry for the current id, its FixedBuffer must not be full.
            // The partial result is then stored under the object key, and false is returned with
            // the current id still set for the next chunk.
            if (objectTable.getPens().containsKey((int) objectTable.getCurrentId())) {
                Check.check(!((FixedBuffer) objectTable.getPens().get_Item(Integer.valueOf(objectTable.getCurrentId()))).isFull());
                objectTable.getObjects().set_Item(TypeHelper.getKey(objectRecord.getObjectId(), 6), result);
                return false;
            }
            // Otherwise the object is finished: its key must exist and is removed, and the current
            // id goes back to -1. The removal runs inside the check call, so the two must stay
            // together.
            Check.check(objectTable.getObjects().removeItemByKey(Integer.valueOf(TypeHelper.getKey(objectRecord.getObjectId(), 6))));
            objectTable.setCurrentId((short) -1);
        }
        return true;
    }
}
