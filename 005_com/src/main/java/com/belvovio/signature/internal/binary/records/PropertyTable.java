/*
 * Slide container of type 0x3f0 with a fixed table of child types and typed accessors for its
 * numeric and text children.
 */
package com.belvovio.signature.internal.binary.records;

public class PropertyTable extends SlideContainer2 {
    boolean visible = true;

    public PropertyTable() {
        getHeader().setRecordType(0x3f0);
    }

    /**
     * Entries alternate a record type with a second value. That value is Integer.MAX_VALUE in most
     * pairs, 1 for 0x7f0 and 3 for 4026.
     */
    private final static int[] ChildTypes = new int[]{
            1009,
            Integer.MAX_VALUE,
            1036,
            Integer.MAX_VALUE,
            0x7f0,
            1,
            4026,
            3,
            5000,
            Integer.MAX_VALUE,
            1038,
            Integer.MAX_VALUE,
            1039,
            Integer.MAX_VALUE,
            1063,
            Integer.MAX_VALUE
    };

    @Override
    protected int[] getChildTypes() {
        return ChildTypes;
    }

    public final NumericRecord getNumericRecord() {
        // Casts whatever getDocumentAtom(true) returns, so a child of another class there fails
        // with a ClassCastException.
        return (NumericRecord) getDocumentAtom(true);
    }


    public final TextRecord2 getTextRecord() {
        // Looks up the child of type 1063; a child of another class with that type fails the cast.
        return (TextRecord2) findChildByType(1063);
    }
}
