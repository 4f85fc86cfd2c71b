/*
 * Gives access to a TLV value's content as a buffer, as a byte array and as a size.
 */
package de.pelvodor.pronext.secureframework.common.signature.tlv;

import java.nio.ByteBuffer;

public interface Value {
    ByteBuffer bytes();

    byte[] asBytes();

    int size();
}
