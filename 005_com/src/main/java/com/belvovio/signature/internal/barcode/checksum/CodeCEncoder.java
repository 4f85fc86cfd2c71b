package com.belvovio.signature.internal.barcode.checksum;

/**
 * Inherits the Mod103Checksum calculation unchanged; only a constructor is declared here.
 */
class CodeCEncoder extends Mod103Checksum {
    public CodeCEncoder(String data) {
        super(data);
    }
}
