/*
 * Adds nothing to MsiEncoder, so its checksum behaviour is inherited unchanged.
 */
package com.belvovio.signature.internal.barcode.checksum;

class Code32AltEncoder extends MsiEncoder {
    public Code32AltEncoder(String data) {
        super(data);
    }
}
