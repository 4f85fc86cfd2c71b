/*
 * Reuses Ean13Checksum unchanged: digits weighted 3 and 1 from the right, modulo 10.
 */
package com.belvovio.signature.internal.barcode.checksum;

public class PostnetEncoder extends Ean13Checksum {
    public PostnetEncoder(String data) {
        super(data);
    }
}
