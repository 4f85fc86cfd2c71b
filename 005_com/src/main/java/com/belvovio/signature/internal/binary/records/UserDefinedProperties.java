/*
 * Record of type 0xf122 that holds a collection of property records and mirrors one array
 * property, id 928 (0x3A0), in an int array. readBody fills both from the stream. When the int
 * array is non-empty, writeBody and getBodySize first rebuild the array property from it, then
 * write or measure the whole collection.
 */
package com.belvovio.signature.internal.binary.records;

import static com.belvovio.signature.internal.core.office.format.binary.lang.Operators.as;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.core.office.format.binary.util.ArrayHelper;

public class UserDefinedProperties extends RecordBase {
    private int[] values = null;
    private final PathRecordCollection propertyRecord = new PathRecordCollection();

    public UserDefinedProperties() {
        getHeader().setRecordType(0xf122);
        getHeader().setVersion((byte) 3);
        // Starts with an empty array rather than null.
        setValues(null);
    }

    /**
     * Gets the collection of property records.
     */
    public final PathRecordCollection getPropertyRecord() {
        return propertyRecord;
    }


    @Override
    protected void readBody(BinaryReader reader) {
        this.propertyRecord.clear();
        // The header instance passed here is the value that writeBody stores from the collection's
        // count.
        this.propertyRecord.readRecords(reader, getHeader().getInstance(), getHeader().getLength());
        ArrayRecord array = as(getPropertyRecord().getRecord(928), ArrayRecord.class);
        if (array != null) {
            // Keeps only the low 16 bits of the count, so 0x10003 would give 3 elements.
            int length = 0xffff & array.getCount();

            int[] _Values = new int[length];
            for (int i = 0; i < length; i++) {
                _Values[i] = (int) (array.getElement(i));
            }

            // When no array property was read, the values keep their previous contents.
            this.values = _Values;
        }
    }

    private void writeValues() {
        int size = this.values.length;
        ArrayRecord array = new ArrayRecord(0x3A0, ArrayHelper.intToUnsigned(size), 4);
        for (int i = 0; i < size; i++) {
            // Elements are stored as unsigned 32-bit values, so -1 becomes 4294967295.
            array.setElement(i, (0xFFFFFFFFL & values[i]));
        }
        // Replaces any existing array property, so the int array wins over whatever was read.
        getPropertyRecord().setRecord(0x3A0, array);
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        // An empty array leaves the collection untouched, so an array property read earlier is
        // written back unchanged.
        if ((this.values != null) && (this.values.length > 0)) {
            this.writeValues();
        }
        getHeader().setInstance((short) propertyRecord.getCount());
        propertyRecord.writeRecords(writer);
    }

    @Override
    public int getBodySize() {
        if ((this.values != null) && (this.values.length > 0)) {
            // Measuring also rebuilds the array property, so the reported size matches what
            // writeBody will emit.
            this.writeValues();
        }

        return propertyRecord.getTotalSize();
    }


    public final int[] getValues() {
        return this.values;
    }

    public final void setValues(int[] value) {
        if (value != null) {
            this.values = value;
        } else {
            // Null becomes an empty array, so getValues does not return null once the constructor
            // has run.
            this.values = new int[0];
        }
    }


    public final boolean isLockAspectRatio() {
        // Reads property 927 and reports its first flag; returns false when that property is
        // absent or of another class.
        ShapeProtectionAtom atom = as(getPropertyRecord().getRecord(927), ShapeProtectionAtom.class);
        if (atom != null) {
            return atom.isFlag0();
        }

        return false;
    }
}
