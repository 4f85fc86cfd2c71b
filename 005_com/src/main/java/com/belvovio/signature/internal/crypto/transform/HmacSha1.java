/*
 * HMAC over SHA1 with a 160-bit hash size; the no-argument constructor keys it with 8 bytes from
 * RandomSource.
 */
package com.belvovio.signature.internal.crypto.transform;

import com.belvovio.signature.internal.compat.net.lib.security.util.RandomSource;

public class HmacSha1 extends HmacBase
{
    public HmacSha1()
    {
        this(RandomSource.getBytes(8));
    }

    public HmacSha1(byte[] key)
    {
        setHashName("SHA1");
        hashSize = 160;
        setKey(key);
    }
}
