/*
 * Declares a binary record type whose constructor always supplies the same fixed type code.
 */
package com.belvovio.signature.internal.binary.records;

public class HeadersFootersAtom extends BinaryRecord {
    /**
     * Package-private, so only classes in this package can construct it.
     */
    HeadersFootersAtom() {
        super(0x2B0A);
    }
}
