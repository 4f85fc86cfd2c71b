package com.belvovio.signature.internal.c.a.s.i.contracts;

import com.belvovio.signature.internal.c.a.s.i.imaging2.KeyedData;

/**
 * Interface defining an image source.
 */
public interface SourceProvider {
    KeyedData getSource();
}
