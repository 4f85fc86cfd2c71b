/*
 * Passes the fixed value 1032 to the BinaryRecord constructor and adds nothing else.
 */
package com.belvovio.signature.internal.binary.records;

public class BinaryRecordB extends BinaryRecord {

    BinaryRecordB() {
        super(1032);
    }

}
