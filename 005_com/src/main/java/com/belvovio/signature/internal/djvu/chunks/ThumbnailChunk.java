/*
 * Thumbnail chunk, a ContainerChunk whose type is listed in isContainer: only the four-character
 * id is read, and the empty parse reads no children, so the stream stays just past the id.
 */
package com.belvovio.signature.internal.djvu.chunks;

import com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu.DjvuImage;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.chunktypes.ChunkType;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.streams.DjvuStream;

public class ThumbnailChunk extends ContainerChunk {
	public ThumbnailChunk() {
		super();
	}

	public ThumbnailChunk(DjvuStream stream, Chunk parent, DjvuImage file) {
		super(stream, parent, file);
	}

	@Override
	public int getChunkType() {
		return ChunkType.THUMBNAIL;
	}

	@Override
	protected void parse(DjvuStream stream) {
	}

}
