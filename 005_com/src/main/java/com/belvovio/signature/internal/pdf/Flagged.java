package com.belvovio.signature.internal.pdf;

/**
 * Reports two boolean states of an item: whether it is visible and whether it is enabled.
 */
public interface Flagged
{
    boolean isVisible();
    
    boolean isEnabled();
}
