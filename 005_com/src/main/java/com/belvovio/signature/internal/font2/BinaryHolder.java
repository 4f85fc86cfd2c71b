/*
 * Holds the byte array given at construction, keeping that same reference.
 */
package com.belvovio.signature.internal.font2;

class BinaryHolder {
	BinaryHolder(byte[] bytes) {
        this.bytes = bytes;
    }
    private byte[] bytes;
}
