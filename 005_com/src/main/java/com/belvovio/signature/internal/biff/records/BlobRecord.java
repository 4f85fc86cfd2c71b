/*
 * Record carrying a byte payload and a length, with kind code 0.
 */
package com.belvovio.signature.internal.biff.records;

class BlobRecord extends Record {
    byte[] data;
    int length;

    @Override
    public int getType() {
        return 0;
    }
}
