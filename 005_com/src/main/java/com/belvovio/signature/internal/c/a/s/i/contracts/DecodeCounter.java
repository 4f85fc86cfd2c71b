/*
 * Adds long-valued counts of header bytes and pixels per rectangle, plus a total, to
 * ImageFinisher.
 */
package com.belvovio.signature.internal.c.a.s.i.contracts;

import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public interface DecodeCounter extends ImageFinisher {

    public long countHeaderBytes(Rectangle2 rect);

    public long countPixels(Rectangle2 rect);

    public long totalSize();
}
