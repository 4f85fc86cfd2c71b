/*
 * A ShapeContainerRecord whose constructor replaces the inherited header record type 2005 with
 * 2006.
 */
package com.belvovio.signature.internal.binary.records;

public class ParagraphGroupRecord extends ShapeContainerRecord {
    ParagraphGroupRecord() {
        getHeader().setRecordType(2006);
    }
}
