/*
 * Reuses Modulo10Weight49Checksum unchanged: weights 4 and 9 from the left, modulo 10.
 */
package com.belvovio.signature.internal.barcode.checksum;

class Modulo10Weight49AltChecksum extends Modulo10Weight49Checksum {
    public Modulo10Weight49AltChecksum(String data) {
        super(data);
    }
}
