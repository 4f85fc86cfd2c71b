/*
 * Adds nothing to Code25Encoder, so its checksum behaviour is inherited unchanged.
 */
package com.belvovio.signature.internal.barcode.checksum;

class Code25IndustrialEncoder extends Code25Encoder {
    public Code25IndustrialEncoder(String data) {
        super(data);
    }
}
