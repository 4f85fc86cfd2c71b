package com.belvovio.signature.internal.pdf;

/**
 * Public wrapper that forwards nextBytes to a RandomSource supplied through its package-private
 * constructor.
 */
public class RandomWrapper
{
    private RandomSource source;
    
    public void nextBytes(final byte[] buf) {
        this.source.nextBytes(buf);
    }
    
    RandomWrapper(final RandomSource source) {
        this.source = source;
    }
}
