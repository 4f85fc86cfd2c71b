/*
 * Returns a key of exactly block_size bytes. A key of that length is returned as the same array, a
 * shorter key is copied into a new array whose remaining bytes are set to 0x36, and a longer key
 * is cut to its first block_size bytes. For example, a 3-byte key with block size 8 gives the 3
 * key bytes followed by five 0x36 bytes.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.numeric.ArrayConverter;

final class KeyPadder {
    static byte[] padKey(byte[] key, long block_size) {
        byte[] longKey;
        if (key.length == ArrayConverter.unboxToLong(Long.valueOf(block_size), 10)) {
            // The caller's own array comes back here, so later changes to either one are visible
            // through both.
            return key;
        }
        if (key.length < ArrayConverter.convertToLong(block_size, 10)) {
            longKey = new byte[(int) ArrayConverter.convertToLong(block_size, 10)];

            SystemArray.copy(SystemArray.wrap(key), SystemArray.wrap(longKey), key.length);

            // fill the remainder up to the block size with 0x36
            for (int i = key.length; i < ArrayConverter.convertToLong(block_size, 10); i++) {
                longKey[i] = 0x36;
            }
        } else {
            // Only the first block_size bytes are copied; the remaining key bytes are dropped.
            longKey = new byte[(int) ArrayConverter.convertToLong(block_size, 10)];
            SystemArray.copy(SystemArray.wrap(key), SystemArray.wrap(longKey),
                    ArrayConverter.unboxToInt(Long.valueOf(block_size), 10));
        }

        return longKey;
    }
}
