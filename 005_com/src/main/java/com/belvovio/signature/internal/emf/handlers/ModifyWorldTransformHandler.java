/*
 * Builds a ModifyWorldTransformRecord2 from the generic record by reading a transform through
 * TransformReader and then a 32-bit mode, in that order, and replaces result[0] with it. The mode
 * value is stored unchecked, and the method always returns true.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.ModifyWorldTransformRecord2;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.api.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.emf.readers.TransformReader;
import com.belvovio.signature.internal.core.api.imaging.internal.parsers.EmfRecordParser;

public class ModifyWorldTransformHandler extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] result, BinaryReader reader, ObjectTable objectTable) {
        ModifyWorldTransformRecord2 record = new ModifyWorldTransformRecord2(result[0]);
        record.setXform(TransformReader.readTransform(reader));

        record.setModifyWorldTransformMode(reader.readInt32());

        result[0] = record;
        return true;
    }
}
