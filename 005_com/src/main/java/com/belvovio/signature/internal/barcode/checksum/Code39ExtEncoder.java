/*
 * Adds nothing to Mod10Ean13Checksum; the constructor only forwards the data.
 */
package com.belvovio.signature.internal.barcode.checksum;

class Code39ExtEncoder extends Mod10Ean13Checksum {
    public Code39ExtEncoder(String data) {
        super(data);
    }
}
