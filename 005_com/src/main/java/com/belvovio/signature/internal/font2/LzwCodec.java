/*
 * Rejects a null array, then decodes it with a new LzwDecoder on each call, so no decoder state
 * carries over.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;

public class LzwCodec {
    public static byte[] decode(byte[] data) {
        if (data == null) {
            throw new ArgumentNullException2("data");
        }

        return new LzwDecoder().decode(data);
    }
}
