/*
 * Adds nothing to Mod10Ean13Checksum; the constructor only forwards the data.
 */
package com.belvovio.signature.internal.barcode.checksum;

class CodabarEncoder extends Mod10Ean13Checksum {
    public CodabarEncoder(String data) {
        super(data);
    }
}
