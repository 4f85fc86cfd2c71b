/*
 * Passes the fixed value 4017 to the BinaryRecord constructor and adds nothing else.
 */
package com.belvovio.signature.internal.binary.records;

public class BinaryRecordC extends BinaryRecord {

    BinaryRecordC() {
        super(4017);
    }

}
