/*
 * Trailer chunk: its type is listed in isContainer, so no length is read, and all further parsing
 * is left to ContainerChunk.
 */
package com.belvovio.signature.internal.djvu.chunks;

import com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu.DjvuImage;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.chunktypes.ChunkType;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.streams.DjvuStream;

public class TrailerChunk extends ContainerChunk {

	public TrailerChunk(DjvuStream stream, Chunk parent, DjvuImage file) {
		super(stream, parent, file);
	}

	@Override
	public int getChunkType() {
		return ChunkType.TRAILER;
	}
}
