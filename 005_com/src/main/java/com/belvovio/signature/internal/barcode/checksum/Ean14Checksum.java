/*
 * Reuses Ean13Checksum unchanged: digits weighted 3 and 1 from the right, modulo 10.
 */
package com.belvovio.signature.internal.barcode.checksum;

class Ean14Checksum extends Ean13Checksum {
    public Ean14Checksum(String data) {
        super(data);
    }
}
