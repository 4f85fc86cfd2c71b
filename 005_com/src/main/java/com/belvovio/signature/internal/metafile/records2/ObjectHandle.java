/*
 * Wraps one int read from an object table entry.
 */
package com.belvovio.signature.internal.metafile.records2;

public class ObjectHandle {
    private int value;

    public ObjectHandle(int value) {
        this.value = value;
    }
}
