/*
 * Abstract encoder base that turns char arrays into bytes; subclasses implement encoding, byte
 * counting and advancing, and maintain the ready flag and count.
 */
package com.aspose.email;

abstract class ByteSource {
    protected boolean ready;

    protected int count;

    public void attach(PumpControl arg1) {
    }

    public abstract boolean encodeChars(char[][] arg1, int[] arg2, int[] arg3, int[] arg4);

    public abstract int countBytes(int arg1, int arg2);

    public abstract void advance(int arg1);

    public final boolean isReady() {
        return ready;
    }

    public final int getCount() {
        return count;
    }
}
