/*
 * HMAC over SHA256 with a 256-bit hash size; without a key argument, 8 bytes from RandomSource
 * become the key.
 */
package com.belvovio.signature.internal.crypto.transform;

import com.belvovio.signature.internal.compat.net.lib.security.util.RandomSource;

public class HmacSha256 extends HmacBase
{
    public HmacSha256()
    {
        this(RandomSource.getBytes(8));
    }

    public HmacSha256(byte[] key)
    {
        setHashName("SHA256");
        hashSize = 256;
        setKey(key);
    }
}
