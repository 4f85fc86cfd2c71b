/*
 * Passes the fixed value 14003 to the BinaryRecord constructor and adds nothing else.
 */
package com.belvovio.signature.internal.binary.records;

public class BinaryRecordA extends BinaryRecord {

    BinaryRecordA() {
        super(14003);
    }

}
