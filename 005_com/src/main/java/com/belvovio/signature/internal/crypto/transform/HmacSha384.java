/*
 * HMAC over SHA384 whose block size is 128 bytes, or 64 when the shared useShortBlocks flag is on.
 */
package com.belvovio.signature.internal.crypto.transform;

import com.belvovio.signature.internal.compat.net.lib.security.util.RandomSource;
import com.belvovio.signature.internal.compat.net.lib.security.util.SystemSettings;

public class HmacSha384 extends HmacBase
{
    /**
     * Read once when the class loads; only the exact setting value "1" turns short blocks on.
     */
    static boolean useShortBlocks = "1".equals(SystemSettings.getValue());
    private boolean shortBlock;

    public HmacSha384()
    {
        this(RandomSource.getBytes(8));
        // Reapplies the flag that the keyed constructor already set.
        setShortBlock(useShortBlocks);
    }

    public HmacSha384(byte[] key)
    {
        setShortBlock(useShortBlocks);
        setHashName("SHA384");
        hashSize = 384;
        setKey(key);
    }

    public void setShortBlock(boolean value)
    {
        shortBlock = value;
        setBlockSize(shortBlock ? 64 : 128);
    }
}
