package com.belvovio.signature.internal.font2;

/**
 * Creates a {@link WindowMatcher}.
 */
interface MatcherFactory {
    /**
     * Takes an index and a bytesPerString value for each matcher it creates.
     */
    WindowMatcher create(int index, int bytesPerString);
}
