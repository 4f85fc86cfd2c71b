/*
 * Barcode type identified by a short id, passed straight to BarcodeType2.
 */
package com.belvovio.signature.internal.barcode;

public class ShortBarcode extends BarcodeType2
{
    ShortBarcode(final short id, final String name, final int index) {
        super(id, name, index);
    }
}
