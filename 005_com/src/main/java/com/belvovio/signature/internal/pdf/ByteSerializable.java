/*
 * Base for types that serialize themselves through writeTo. toByteArray captures that output in a
 * new in-memory buffer and closes the buffer after copying it out.
 */
package com.belvovio.signature.internal.pdf;

abstract class ByteSerializable {
    
    abstract void writeTo(DataWriter writer) throws Exception;

    final byte[] toByteArray() throws Exception {
        ByteArrayBuffer buffer = new ByteArrayBuffer();
        this.writeTo(new DataWriter(buffer));

        try {
            return buffer.toArray();
        } finally {
            buffer.close();
        }
    }
}
