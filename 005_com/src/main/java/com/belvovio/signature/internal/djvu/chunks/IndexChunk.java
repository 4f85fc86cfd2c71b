/*
 * Index chunk that decodes none of its data: parse records where the data begins and moves the
 * stream past the header's length, so the next chunk can be read from the right place.
 */
package com.belvovio.signature.internal.djvu.chunks;

import com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu.DjvuImage;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.chunktypes.ChunkType;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.streams.DjvuStream;

public class IndexChunk extends Chunk {
	private long startPosition;

	public IndexChunk(DjvuStream stream, Chunk parent, DjvuImage file) {
		super(stream, parent, file);
	}

	@Override
	public int getChunkType() {
		return ChunkType.INDEX;
	}

	@Override
	protected void parse(DjvuStream stream) {
		this.startPosition = stream.getPosition();
		stream.setPosition(stream.getPosition() + this.getLength());
	}
}
