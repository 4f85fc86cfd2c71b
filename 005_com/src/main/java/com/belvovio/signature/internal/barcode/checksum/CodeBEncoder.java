package com.belvovio.signature.internal.barcode.checksum;

/**
 * Inherits the Code128Encoder checksum unchanged; only a constructor is declared here.
 */
class CodeBEncoder extends Code128Encoder {
    public CodeBEncoder(String data) {
        super(data);
    }
}
