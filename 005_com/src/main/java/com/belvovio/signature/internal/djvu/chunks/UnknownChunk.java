/*
 * Fallback chunk that create builds for any type it does not list: it reports
 * ChunkType.UNRECOGNIZED, skips its data by the header's length so reading can go on, and marks
 * itself as unknown in toString.
 */
package com.belvovio.signature.internal.djvu.chunks;

import com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu.DjvuImage;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.chunktypes.ChunkType;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.streams.DjvuStream;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.types.TypeHelper;

public class UnknownChunk extends Chunk {

	public UnknownChunk(DjvuStream stream, Chunk parent, DjvuImage file) {
		super(stream, parent, file);
	}

	@Override
	public int getChunkType() {
		return ChunkType.UNRECOGNIZED;
	}

	@Override
	public String toString() {
		// Adds an "Unknown" prefix to the same N and O fields that Chunk.toString prints.
		return StringHelper.format("Unknown N:{0}; O:{1};", new Object[] { this.getTypeName(), TypeHelper.box(Long.valueOf(this.getOffset())) });
	}

	@Override
	protected void parse(DjvuStream stream) {
		// Skipping by the header length is what keeps the stream aligned on the next chunk when
		// this one cannot be decoded.
		stream.setPosition(stream.getPosition() + this.getLength());
		if (!"CIDa".equals(this.getChunkId())) {
		}
	}
}
