/*
 * Adds nothing to MsiEncoder, so its checksum behaviour is inherited unchanged.
 */
package com.belvovio.signature.internal.barcode.checksum;

class Code32Encoder extends MsiEncoder {
    public Code32Encoder(String data) {
        super(data);
    }
}
