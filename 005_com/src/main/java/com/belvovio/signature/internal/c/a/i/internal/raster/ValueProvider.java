/*
 * Exposes a StreamDescriptor through getDecoder.
 */
package com.belvovio.signature.internal.c.a.i.internal.raster;

interface ValueProvider
{
    StreamDescriptor getDecoder();
}
