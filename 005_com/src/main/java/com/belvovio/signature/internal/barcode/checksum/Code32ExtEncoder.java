/*
 * Adds nothing to Code32Encoder, so its checksum behaviour is inherited unchanged.
 */
package com.belvovio.signature.internal.barcode.checksum;

class Code32ExtEncoder extends Code32Encoder {
    public Code32ExtEncoder(String data) {
        super(data);
    }
}
