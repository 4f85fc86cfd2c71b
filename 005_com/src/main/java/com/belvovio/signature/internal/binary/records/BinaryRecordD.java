/*
 * Passes the fixed value 4022 to the BinaryRecord constructor and adds nothing else.
 */
package com.belvovio.signature.internal.binary.records;

public class BinaryRecordD extends BinaryRecord {

    BinaryRecordD() {
        super(4022);
    }

}
