/*
 * Adds nothing to Mod103Checksum; the constructor only forwards the data.
 */
package com.belvovio.signature.internal.barcode.checksum;

class MsiEncoder extends Mod103Checksum {
    public MsiEncoder(String data) {
        super(data);
    }
}
