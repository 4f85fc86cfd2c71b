/*
 * Reads an object record, which may span several records. A first part (record is null) reads a
 * header and a type code and subtracts those 8 bytes from the offset and total size. A
 * continuation part reuses the stored record and its data, with size set to the offset. The type
 * code then chooses what happens: type 0 skips the offset bytes, type 1 hands off to
 * BitmapObjectReader, type 2 hands off to MetafileDataParser, and any other type throws. Both
 * readers share the object table, where partial data waits between calls.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageLibException;
import com.belvovio.signature.internal.common.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.consts.ObjectType;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.BitmapObject;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.ImageData;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.MetafileObject;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.ObjectRecord;
import com.belvovio.signature.internal.common.drawing.imaging.internal.text.StringHelper;
import com.belvovio.signature.internal.runtime.system.EnumBase;

/**
 * Parser of object record.
 */
public class ObjectRecordParser {
    /**
     * This is null for a first part and holds the record already started for a continuation part.
     */
    private final ObjectRecord record;
    /**
     * The number of bytes in this record that belong to the object's data.
     */
    private final int dataOffset;
    private final int totalSize;

    public ObjectRecordParser(ObjectRecord record, int offset, int totalSize) {
        this.record = record;
        this.dataOffset = offset;
        this.totalSize = totalSize;
    }


    public ObjectRecord readObject(BinaryReader reader, ObjectTable table) {
        ObjectRecord objectRecord;
        ImageData data = null;
        int offset;
        int size;
        if (record == null) {
            objectRecord = new ObjectRecord();
            objectRecord.setHeader(MetafileHeaderParser.readMetafileHeader(reader));
            objectRecord.setType(reader.readInt());
            // Example: with dataOffset 60 and totalSize 300 on a first part, the sub-readers get
            // 52 and 292, because the header and type took 8 bytes.
            offset = dataOffset - 8;
            size = totalSize - 8;
        } else {
            objectRecord = record;
            // The partial data is passed on so that the sub-reader can append to it rather than
            // start over.
            data = record.getData();
            offset = dataOffset;
            size = dataOffset;
        }
        ImageData dataResult;
        switch (objectRecord.getType()) {
            case 0:
                dataResult = null;
                // skip relative to the current position
                reader.getStream().seek(offset, 1);
                break;
            case 1:
                dataResult = new BitmapObjectReader((BitmapObject) data, offset, size).readBitmapObject(reader, table);
                break;
            case 2:
                dataResult = new MetafileDataParser((MetafileObject) data, offset, size).readMetafileData(reader, table);
                break;
            default:
                // The error message names the type through ObjectType, so it only shows a name if
                // ObjectType defines that value.
                throw new ImageLibException(StringHelper.concat(new String[]{"Unknown image data type: ", EnumBase.getName(ObjectType.class, objectRecord.getType())}));
        }
        objectRecord.setData(dataResult);
        return objectRecord;
    }
}
