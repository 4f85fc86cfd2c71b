/*
 * Adds nothing to Code128Encoder, so its checksum behaviour is inherited unchanged.
 */
package com.belvovio.signature.internal.barcode.checksum;

class Code128AEncoder extends Code128Encoder {
    public Code128AEncoder(String data) {
        super(data);
    }
}
