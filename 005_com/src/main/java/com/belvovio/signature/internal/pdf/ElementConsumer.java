/*
 * Callback interface that takes one Element2 and may throw any exception.
 */
package com.belvovio.signature.internal.pdf;

public interface ElementConsumer
{
    void accept(final Element2 p0) throws Exception;
}
