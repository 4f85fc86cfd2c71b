/*
 * Reuses the inherited weighted modulo-10 calculation from Ean14Checksum unchanged.
 */
package com.belvovio.signature.internal.barcode.checksum;

class Ean18Checksum extends Ean14Checksum {
    public Ean18Checksum(String data) {
        super(data);
    }
}
