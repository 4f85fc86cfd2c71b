package com.belvovio.signature.internal.c.a.i.internal.chunks;

/**
 * Base class for PNG chunks which contain small numeric values.
 */
public abstract class PngSmallValueChunk extends PngChunk
{
}
