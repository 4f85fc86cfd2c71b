/*
 * A SlideContainer2 with header record type 4041 that supplies its permitted child record types
 * and counts through getChildTypes.
 */
package com.belvovio.signature.internal.binary.records;

public class DocumentContainerRecord extends SlideContainer2 {
    // pairs of record type and allowed count
    private static final int[] childTypes = {1036, Integer.MAX_VALUE,
            2032, 1, 4026, 3, 5000, Integer.MAX_VALUE, 1038,
            Integer.MAX_VALUE, 1039, Integer.MAX_VALUE};

    public DocumentContainerRecord() {
        getHeader().setRecordType(4041);
    }

    @Override
    protected int[] getChildTypes() {
        return childTypes;
    }
}
