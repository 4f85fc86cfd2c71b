/*
 * Abstract base that the GIF block readers extend; it adds no members.
 */
package com.belvovio.signature.internal.shaded.lib.ms.core.io.buffer.image.codec.gif.format.readers;

import com.belvovio.signature.internal.shaded.lib.ms.core.io.buffer.image.codec.gif.format.BigDecimal2;

public abstract class BlockReader implements BigDecimal2 {
}
