/*
 * Record list built on PlcfBase with a base argument of zero and no item reader of its own.
 */
package com.belvovio.signature.internal.fields;

final class EmptyRecordList extends PlcfBase {
    EmptyRecordList() {
        super(0);
    }
}
