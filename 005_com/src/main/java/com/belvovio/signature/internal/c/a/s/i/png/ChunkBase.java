/*
 * Adds no members to NodeContainer; BackgroundChunk, ColorKeyChunk and ShortValueChunk extend it.
 */
package com.belvovio.signature.internal.c.a.s.i.png;

public abstract class ChunkBase extends NodeContainer
{
}
