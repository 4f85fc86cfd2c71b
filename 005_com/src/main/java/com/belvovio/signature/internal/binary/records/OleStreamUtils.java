/*
 * Maps class identifiers to moniker types. createMoniker compares an id with the five static
 * identifiers in a fixed order and returns a new, empty instance for the first match. readMoniker
 * then fills that instance from the reader. MonikerPart calls readMoniker for each entry, so the
 * type chosen here decides how many bytes are read.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.binary.ms.System.ClassIdentifier;

public final class OleStreamUtils {
    public static final ClassIdentifier anyClassId = new ClassIdentifier(new byte[0]);
    public static final ClassIdentifier fileClassId = new ClassIdentifier(new byte[0]);
    public static final ClassIdentifier compositeClassId = new ClassIdentifier(new byte[0]);
    public static final ClassIdentifier pointerClassId = new ClassIdentifier(new byte[0]);
    public static final ClassIdentifier itemClassId = new ClassIdentifier(new byte[0]);


    /**
     * Checks if class id is known.
     *
     * @param classId Class id.
     * @return Whether the class id is known.
     */
    public static boolean isKnownClassId(ClassIdentifier classId) {
        return ClassIdentifier.areEqual(classId, anyClassId)
                || ClassIdentifier.areEqual(classId, fileClassId)
                || ClassIdentifier.areEqual(classId, compositeClassId)
                || ClassIdentifier.areEqual(classId, pointerClassId)
                || ClassIdentifier.areEqual(classId, itemClassId);
    }

    /**
     * Checks run file, composite, item, pointer, then any, and the first equal id wins; an id that
     * matches none throws NotImplementedException.
     */
    public static OleRecordBase createMoniker(ClassIdentifier classId) {
        if (ClassIdentifier.areEqual(classId, fileClassId)) return new FileMonikerData();
        if (ClassIdentifier.areEqual(classId, compositeClassId)) return new CompositeMoniker();
        if (ClassIdentifier.areEqual(classId, itemClassId)) return new ItemMoniker();
        if (ClassIdentifier.areEqual(classId, pointerClassId)) return new StreamEntryRecord();
        if (ClassIdentifier.areEqual(classId, anyClassId)) return new PictureBlipRecord2();

        throw new NotImplementedException("Unsupported moniker type.");
    }

    public static OleRecordBase readMoniker(ClassIdentifier classId, BinaryReader reader) {
        // readFields runs right after creation, so the reader must sit at the first byte of the
        // moniker body.
        final OleRecordBase moniker = createMoniker(classId.copy());
        moniker.readFields(reader);
        return moniker;
    }
}
