/*
 * Reads a ReferenceRecord whose int32 size acts as a type tag selecting which target record
 * follows. Pair targets read two more ReferenceRecords, so records can nest.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.PropertyValue;
import com.belvovio.signature.internal.c.a.s.i.drawing.ReferenceRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.TransformRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;

class ReferenceRecordReader {
    public static ReferenceRecord read(BinaryReader reader) {
        ReferenceRecord recordRef = new ReferenceRecord();

        recordRef.setSize(reader.readInt32());

        PropertyValue target = null;

        // Sizes 1 to 5 become a pair with flags equal to size minus one, so 3 gives flags 2. The
        // two large tags read a rectangle transform or a kinded record. Any other value leaves the
        // target null and reads nothing further.
        switch (recordRef.getSize()) {
            case 1:
                target = new PairRecordReader(0).read(reader);
                break;
            case 2:
                target = new PairRecordReader(1).read(reader);
                break;
            case 3:
                target = new PairRecordReader(2).read(reader);
                break;
            case 4:
                target = new PairRecordReader(3).read(reader);
                break;
            case 5:
                target = new PairRecordReader(4).read(reader);
                break;
            case 0x10000000:
                TransformRecord transform = new TransformRecord();

                transform.setTransform(EmfPlusRectangleReader.readRectangle(reader));

                target = transform;
                break;
            case 0x10000001:
                target = KindedRecordReader.read(reader);
                break;
        }

        recordRef.setTarget(target);

        return recordRef;
    }
}
