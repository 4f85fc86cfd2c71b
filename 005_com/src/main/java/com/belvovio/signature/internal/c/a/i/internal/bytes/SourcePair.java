/*
 * Exposes two stream sources and a flag telling whether data is present.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.streams.sources.StreamSource;

public interface SourcePair {
    StreamSource getFirstSource();

    StreamSource getSecondSource();

    boolean hasData();
}
