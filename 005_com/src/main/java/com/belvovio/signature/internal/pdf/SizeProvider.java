package com.belvovio.signature.internal.pdf;

/**
 * Interface with one method that returns an integer ordinal.
 */
public interface SizeProvider
{
    int getOrdinal();
}
