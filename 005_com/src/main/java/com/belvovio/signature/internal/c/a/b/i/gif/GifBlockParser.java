/*
 * Empty common base for the GIF block parsers; each subclass supplies canRead and readBlock.
 */
package com.belvovio.signature.internal.c.a.b.i.gif;

import com.belvovio.signature.internal.thirdparty.imaging.engine.core.gifformat.BigDecimal2;

public abstract class GifBlockParser implements BigDecimal2
{
}
