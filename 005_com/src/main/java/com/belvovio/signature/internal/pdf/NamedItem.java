package com.belvovio.signature.internal.pdf;

/**
 * Package-private interface exposing a name and a description as strings.
 */
interface NamedItem
{
    String getName();
    
    String getDescription();
}
