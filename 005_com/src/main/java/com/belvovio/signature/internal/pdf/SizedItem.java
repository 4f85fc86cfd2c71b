package com.belvovio.signature.internal.pdf;

/**
 * Package-private interface with an integer type and an integer size that can be read and written.
 */
interface SizedItem
{
    int getType();
    
    int getSize();
    
    void setSize(final int p0);
}
