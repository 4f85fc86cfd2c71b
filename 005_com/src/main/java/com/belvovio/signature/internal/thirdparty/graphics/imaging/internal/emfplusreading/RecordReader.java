/*
 * Reads the 12-byte EMF+ record header into a record and declares the per-type step that reads the
 * rest of the record.
 */
package com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading;

import com.belvovio.signature.internal.thirdparty.graphics.imaging.fileformats.emf.emfplus.consts.EmfPlusRecordType;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.binaryio.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.runtime.system.EnumBase;

public abstract class RecordReader
{
    // Returns false when the record type is not a defined EMF+ record type.
    public static boolean readRecordHeader(EmfPlusRecord record, BinaryReader reader)
    {
        boolean ok = true;
    
        short type = reader.readInt16();
    
        // An undefined type is not stored, so the record keeps whatever type it had before.
        if (EnumBase.isDefined(TypeHelper.getType(EmfPlusRecordType.class), type))
        {
            record.setType(type);
        }
        else
        {
            ok = false;
        }
    
        // These fields are read even when the type is rejected, so the stream always moves exactly
        // 12 bytes past the header start.
        record.setFlags(reader.readInt16());
        record.setSize(reader.readInt32());
        record.setDataSize(reader.readInt32());
    
        return ok;
    }

    /**
     * The one-element array lets an implementation replace the record it was given, and the caller
     * reads back element 0.
     */
    public abstract boolean readRecord(EmfPlusRecord[] refRecord, BinaryReader reader, ObjectTable context);
}
