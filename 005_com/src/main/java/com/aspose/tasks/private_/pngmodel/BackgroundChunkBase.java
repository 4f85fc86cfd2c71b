/*
 * Common supertype for the gray, indexed and RGB background chunks.
 */
package com.aspose.tasks.private_.pngmodel;

public abstract class BackgroundChunkBase extends PngChunk {
}
