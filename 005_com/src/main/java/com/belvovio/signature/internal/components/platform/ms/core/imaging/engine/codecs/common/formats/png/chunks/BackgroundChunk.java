/*
 * Abstract base shared by the three bKGD chunk writers; it adds nothing to PngChunk.
 */
package com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.chunks;

public abstract class BackgroundChunk extends PngChunk {
}
