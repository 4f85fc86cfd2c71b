/*
 * Primitive holding four byte arrays: head, body, tail and checksum. Each setter stores the
 * reference it receives, and the class declares no getters.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class Blob extends Primitive
{
    private byte[] head;

    public final void setHead(byte[] value)
    {
        this.head = value;
    }

    private byte[] body;
    public final void setBody(byte[] value)
    {
        this.body = value;
    }

    private byte[] tail;
    public final void setTail(byte[] value)
    {
        this.tail = value;
    }

    private byte[] checksum;
    public final void setChecksum(byte[] value)
    {
        this.checksum = value;
    }
}
