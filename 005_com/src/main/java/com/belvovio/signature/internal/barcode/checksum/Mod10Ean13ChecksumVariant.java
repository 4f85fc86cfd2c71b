/*
 * Inherits the mod-10 calculation of Mod10Ean13Checksum unchanged and only gives it a separate
 * type.
 */
package com.belvovio.signature.internal.barcode.checksum;

class Mod10Ean13ChecksumVariant extends Mod10Ean13Checksum {
    public Mod10Ean13ChecksumVariant(String data) {
        super(data);
    }
}
