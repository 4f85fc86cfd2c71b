/*
 * Holds one derived key and the count of its leading bytes to use. It encrypts either a whole
 * buffer at once or everything written to a stream returned by createStream.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfcrypto;

import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class PayloadEncryptor
{
    private final int keyLength;
    private final byte[] key;

    public PayloadEncryptor(byte[] key, int keyLength)
    {
        this.key = key;
        this.keyLength = keyLength;
    }

    public final byte[] encrypt(byte[] buffer)
    {
        MemoryStream stream = new MemoryStream();
        try
        {
            // Each call builds a new EncryptingOutputStream, so every buffer starts from a freshly
            // keyed cipher rather than continuing an earlier one.
            EncryptingOutputStream encOut = createStream(stream);
            encOut.write(buffer, 0, buffer.length);
            return stream.toArray();
        }
        finally
        {
            if (stream != null)
                stream.dispose();
        }
    }

    public final EncryptingOutputStream createStream(RandomAccessStream stream)
    {
        return new EncryptingOutputStream(stream, key, 0, keyLength);
    }
}
