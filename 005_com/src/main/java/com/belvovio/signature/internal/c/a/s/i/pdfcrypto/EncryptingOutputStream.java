/*
 * Wraps a target stream and sends every written byte through a StreamCipher that is keyed once in
 * the constructor. All writes on one instance therefore pass through the same cipher object, in
 * call order, and single-byte writes go through the same chunked path as buffers.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfcrypto;

import com.belvovio.signature.internal.c.a.s.i.crypto.StreamCipher;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.stream.DelegatingStream;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

/**
 * Provides a stream for encrypting data.
 */
public class EncryptingOutputStream extends DelegatingStream
{
    /**
     * A single byte.
     */
    private final byte[] singleByte = new byte[1];

    /**
     * A stream cipher.
     */
    private final StreamCipher cipher;

    /**
     * Creates an instance of @EncryptingOutputStream.
     *
     * @param targetStream A target stream to write to
     * @param key          A key
     * @param keyOffset    A key offset
     * @param keyCount     A count of key elements
     */
    public EncryptingOutputStream(RandomAccessStream targetStream, byte[] key, int keyOffset, int keyCount)
    {
        super(targetStream);

        cipher = new StreamCipher();
        cipher.setKey(key, keyOffset, keyCount);
    }

    @Override
    public void write(byte[] buffer, int offset, int count)
    {
        // The scratch buffer is no larger than the request and at most 4192 bytes. For example,
        // count 10000 is sent as chunks of 4192, 4192 and 1616, while count 0 allocates an empty
        // buffer and writes nothing.
        byte[] temp = new byte[MathUtils.minInt(count, 4192)];
        int idx = offset, end = offset + count;
        while (idx < end)
        {
            int cnt = MathUtils.minInt(end - idx, temp.length);
            cipher.transform(buffer, idx, cnt, temp, 0);
            target.write(temp, 0, cnt);
            idx += cnt;
        }
    }

    @Override
    public void writeByte(byte b)
    {
        singleByte[0] = b;
        write(singleByte, 0, singleByte.length);
    }
}
