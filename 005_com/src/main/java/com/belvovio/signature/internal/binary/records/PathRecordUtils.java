/*
 * Looks up path records on a shape, optionally falling back to a parent shape. The lookup helpers
 * go through getRecords, which is findRecords with kind 1, and then narrow the result by type,
 * returning null or a caller's default when nothing fits. A null shape, a missing collection or an
 * absent type ends in null rather than an exception; the value getters are the exception, since
 * their cast can throw.
 */
package com.belvovio.signature.internal.binary.records;

public class PathRecordUtils {
    public static PathRecordCollection getRecords(ShapeGroupContainer2 shape) {
        return findRecords(shape, 1);
    }

    /**
     * propertyKind 1 reads the anchor's collection and any other value reads the udefProps
     * collection; each missing link yields null.
     */
    public static PathRecordCollection findRecords(ShapeGroupContainer2 shape, int propertyKind) {
        PathRecordCollection recordCollection = null;
        if (shape != null) {
            if (propertyKind == 1)
                recordCollection = shape.getAnchor() != null ? shape.getAnchor().getRecords() : null;
            else if (shape.getUdefProps() != null)
                recordCollection = shape.getUdefProps().getRecords();
            if (recordCollection != null)
                return recordCollection;
        }
        return null;
    }

    public static PathRecord2 findRecord(ShapeGroupContainer2 shape, int type) {
        PathRecordCollection records = getRecords(shape);
        if (records != null) {
            Object record = records.getRecord(type);
            return record instanceof PathRecord2 ? (PathRecord2) record : null;
        }
        return null;
    }

    public static FlaggedLongRecord findAtomRecord(ShapeGroupContainer2 shape, int type) {
        PathRecord2 record = findRecord(shape, type);
        FlaggedLongRecord flaggedLongRecord =
                record instanceof FlaggedLongRecord ? (FlaggedLongRecord) record : null;
        return flaggedLongRecord;
    }

    /**
     * The parent is consulted only when the shape has no record of that type at all; if the shape
     * holds a record that is not a FlaggedLongRecord, the result is null and the parent is never
     * checked.
     */
    public static FlaggedLongRecord findRecordOrParent(ShapeGroupContainer2 shape, ShapeGroupContainer2 parent, int type) {
        PathRecord2 record = findRecord(shape, type);
        if (record == null && parent != null) {
            PathRecord2 parentRecord = findRecord(parent, type);
            FlaggedLongRecord flaggedLongRecord = parentRecord instanceof FlaggedLongRecord ? (FlaggedLongRecord) parentRecord : null;
            return flaggedLongRecord;
        }
        FlaggedLongRecord flaggedLongRecord = record instanceof FlaggedLongRecord ? (FlaggedLongRecord) record : null;
        return flaggedLongRecord;
    }

    /**
     * Applies the same fallback rule as findRecordOrParent but narrows to BinaryDataRecord3; when
     * no fallback happens, the shape's lookup runs twice.
     */
    public static BinaryDataRecord3 findShapeOrParent(ShapeGroupContainer2 shape, ShapeGroupContainer2 parent, int type) {
        if (findRecord(shape, type) == null && parent != null) {
            PathRecord2 parentRecord = findRecord(parent, type);
            BinaryDataRecord3 binaryDataRecord3 = parentRecord instanceof BinaryDataRecord3 ? (BinaryDataRecord3) parentRecord : null;
            return binaryDataRecord3;
        }
        PathRecord2 record = findRecord(shape, type);
        BinaryDataRecord3 binaryDataRecord3 = record instanceof BinaryDataRecord3 ? (BinaryDataRecord3) record : null;
        return binaryDataRecord3;
    }

    /**
     * Checks the shape first, then the parent, then returns defaultValue. A record found under key
     * must be a FlaggedLongRecord, or the cast throws ClassCastException. Its value keeps only the
     * low 32 bits, so 0x100000005L becomes 5.
     */
    public static int getIntValueOr(ShapeGroupContainer2 shape, ShapeGroupContainer2 parent, int key, int defaultValue) {
        PathRecordCollection records1 = getRecords(shape);
        PathRecord2 record = null;
        if (records1 != null)
            record = records1.getRecord(key);
        if (record == null && parent != null) {
            PathRecordCollection records2 = getRecords(parent);
            if (records2 != null)
                record = records2.getRecord(key);
        }
        if (record != null) {
            FlaggedLongRecord flaggedLongRecord = (FlaggedLongRecord) record;
            return (int) (flaggedLongRecord.getValue() & 0xFFFFFFFFL);
        }
        return defaultValue;
    }

    /**
     * Uses the same lookup as getIntValueOr, but the result stays a long in the range 0 to
     * 0xFFFFFFFFL. The default is masked too, so a default of -1 comes back as 0xFFFFFFFFL.
     */
    public static long getLongValueOr(ShapeGroupContainer2 shape, ShapeGroupContainer2 parent, int key, long defaultValue) {
        PathRecordCollection records1 = getRecords(shape);
        PathRecord2 record = null;
        if (records1 != null)
            record = records1.getRecord(key);
        if (record == null && parent != null) {
            PathRecordCollection records2 = getRecords(parent);
            if (records2 != null)
                record = records2.getRecord(key);
        }
        if (record != null) {
            FlaggedLongRecord flaggedLongRecord = (FlaggedLongRecord) record;
            return flaggedLongRecord.getValue() & 0xFFFFFFFFL;
        }
        return defaultValue & 0xFFFFFFFFL;
    }
}
