/*
 * Adds nothing to Code128Encoder, so its checksum behaviour is inherited unchanged.
 */
package com.belvovio.signature.internal.barcode.checksum;

class Code128BEncoder extends Code128Encoder {
    public Code128BEncoder(String data) {
        super(data);
    }

}
