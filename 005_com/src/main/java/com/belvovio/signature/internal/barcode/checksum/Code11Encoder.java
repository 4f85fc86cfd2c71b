/*
 * Adds nothing to Mod10Ean13Checksum; the constructor only forwards the data.
 */
package com.belvovio.signature.internal.barcode.checksum;

class Code11Encoder extends Mod10Ean13Checksum {
    public Code11Encoder(String data) {
        super(data);
    }
}
