/*
 * Parses object records, reassembling an object that is split over several records before decoding
 * it. Pieces are kept in the partial-objects map of the record's stream, keyed by the low 8 bits
 * of the object id. That map is state shared between successive calls, so the records for one
 * object must arrive in order. Once the collected bytes reach the declared total, parseObject
 * picks a reader by object type and decodes them from an in-memory stream. Too many bytes, type 0
 * or an unknown type raise RecordSizeException.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.c.a.s.i.metafile.exception.RecordSizeException;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile.ObjectRecord;
import com.belvovio.signature.internal.c.a.s.i.segments.BrushRecordReader;
import com.belvovio.signature.internal.c.a.s.i.segments.ExtendedHeaderFactory;
import com.belvovio.signature.internal.c.a.s.i.segments.ListRecordParser;
import com.belvovio.signature.internal.c.a.s.i.segments.ParamSegmentFactory;
import com.belvovio.signature.internal.c.a.s.i.segments.PenObjectReader;
import com.belvovio.signature.internal.c.a.s.i.segments.PenReader;
import com.belvovio.signature.internal.c.a.s.i.segments.SwitchRecordParser;
import com.belvovio.signature.internal.c.a.s.i.segments.ThreeValueRecordParser;
import com.belvovio.signature.internal.c.a.s.i.segments.TypeSwitchRecordParser;
import com.belvovio.signature.internal.c.a.s.i.structures.ObjectData;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class StringHelper extends OperatorHandler {
    /**
     * Processes specified metafile record by data contained in stream.
     *
     * @param record         Record to process; its first element is replaced by the parsed record.
     * @param recordStream   Record data stream.
     */
    @Override
    public boolean process(MetafileRecord[] record, RandomAccessStream recordStream) {
        ObjectRecord r = new ObjectRecord(record[0]);
        BinaryReader reader = new BinaryReader(recordStream);
        byte[] objectData = null;
        if(r.isContinuable()) {
            // A continuable record begins with a 4-byte total object size. The rest of its body,
            // getDataSize() minus those 4 bytes, is the current piece.
            r.setTotalObjectSize(reader.readInt32());
            byte[] currentObjectData = reader.readBytes(r.getDataSize() - 4);
            // The piece is also kept as raw data on the record, whether or not the object is
            // complete yet.
            r.setRawData(currentObjectData);
            // Earlier parts of the same object are kept until all of its bytes have been read
            if(r.getStream().getPartialObjects().containsKey(r.getObjectId() & 255)) {
                // The earlier bytes go first. Example: a stored 100-byte piece plus a current
                // 60-byte piece gives a 160-byte array, with the current bytes starting at offset
                // 100.
                byte[] prevObjectData = (byte[]) r.getStream().getPartialObjects().get_Item(r.getObjectId() & 255);
                int prevLen = prevObjectData.length;
                objectData = new byte[prevObjectData.length + currentObjectData.length];
                SystemArray.copy(SystemArray.wrap(prevObjectData), 0, SystemArray.wrap(objectData), 0,
                    prevObjectData.length);
                SystemArray.copy(SystemArray.wrap(currentObjectData), 0, SystemArray.wrap(objectData),
                    prevLen, currentObjectData.length);
                // Still short of the total: the longer array replaces the stored entry, and the
                // record is returned without object data. A later record must supply the rest.
                if(objectData.length < r.getTotalObjectSize()) {
                    r.getStream().getPartialObjects().set_Item(r.getObjectId() & 255, objectData);
                    record[0] = r;
                    return true;
                }
                // Exactly complete: the object is decoded and the map entry removed, so a later
                // object with the same key starts fresh.
                if(objectData.length == r.getTotalObjectSize()) {
                    r.setObjectData(parseObject(r.getObjectType(), objectData));
                    r.getStream().getPartialObjects().removeItemByKey(r.getObjectId() & 255);
                    record[0] = r;
                    return true;
                }
                throw new RecordSizeException("Object reading error. Was read more bytes than the object size.");
            }
            // First piece for this key, with nothing stored yet.
            objectData = currentObjectData;
            // Example: with a total of 300 and a 120-byte piece, 120 is less than 300, so the
            // piece is stored and the record is returned undecoded. addItem runs only when the key
            // is absent, as the containsKey check above ensures.
            if(objectData.length < r.getTotalObjectSize()) {
                r.getStream().getPartialObjects().addItem(r.getObjectId() & 255, objectData);
                record[0] = r;
                return true;
            }
            // A single record that carries the whole object is decoded at once and never touches
            // the map.
            if(objectData.length == r.getTotalObjectSize()) {
                r.setObjectData(parseObject(r.getObjectType(), objectData));
                record[0] = r;
                return true;
            }
            throw new RecordSizeException("Object reading error. Was read more bytes than the object size.");
        }
        // A record without the continuable flag has no size prefix. Its whole body is object data,
        // and it is treated as the final piece.
        byte[] currentObjectData = reader.readBytes(r.getDataSize());
        // Any stored earlier pieces are prepended and the entry removed. There is no comparison
        // with a total size, because none is read for this kind of record.
        if(r.getStream().getPartialObjects().containsKey(r.getObjectId() & 255)) {
            byte[] prevObjectData = (byte[]) r.getStream().getPartialObjects().get_Item(r.getObjectId() & 255);
            int prevLen = prevObjectData.length;
            objectData = new byte[prevObjectData.length + r.getDataSize()];
            SystemArray.copy(SystemArray.wrap(prevObjectData), 0, SystemArray.wrap(objectData), 0,
                prevObjectData.length);
            SystemArray.copy(SystemArray.wrap(currentObjectData), 0, SystemArray.wrap(objectData),
                prevLen, currentObjectData.length);
            r.getStream().getPartialObjects().removeItemByKey(r.getObjectId() & 255);
        } else objectData = currentObjectData;
        // Decoding always happens on this path, so a non-continuable record always completes its
        // object.
        r.setObjectData(parseObject(r.getObjectType(), objectData));
        record[0] = r;
        return true;
    }

    /**
     * Maps type codes 1 to 9 to readers, each reading from a BinaryReader over the assembled
     * bytes. The readers for types 1 and 2 also receive the byte count.
     */
    private ObjectData parseObject(byte type, byte[] data) {
        BinaryReader reader = new BinaryReader(new MemoryStream(data));
        ObjectData result;
        switch (type) {
            case 0:
                // Type 0 is rejected before any reader is built.
                throw new RecordSizeException("The object is not a valid object.");
            case 1:
                result = (ObjectData) (new BrushRecordReader(data.length)).read(reader);
                break;
            case 2:
                result = (ObjectData) (new PenObjectReader(data.length)).read(reader);
                break;
            case 3:
                result = (ObjectData) (new ListRecordParser()).read(reader);
                break;
            case 4:
                result = (ObjectData) (new PenReader()).read(reader);
                break;
            case 5:
                result = (ObjectData) (new TypeSwitchRecordParser()).read(reader);
                break;
            case 6:
                result = (ObjectData) (new ParamSegmentFactory()).read(reader);
                break;
            case 7:
                result = (ObjectData) (new ExtendedHeaderFactory()).read(reader);
                break;
            case 8:
                result = (ObjectData) (new ThreeValueRecordParser()).read(reader);
                break;
            case 9:
                result = (ObjectData) (new SwitchRecordParser()).read(reader);
                break;
            default:
                // type & 255 prints the byte as unsigned, so a type byte of -1 is reported as 255.
                throw new RecordSizeException("Unknown object type: " + (type & 255));
        }
        return result;
    }
}
