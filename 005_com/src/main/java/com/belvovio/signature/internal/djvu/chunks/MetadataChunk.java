/*
 * Metadata chunk read by AnnotationChunkBase just like AnnotationChunk, differing only in
 * reporting ChunkType.METADATA; the no-argument constructor makes one without a stream, so no
 * header is read.
 */
package com.belvovio.signature.internal.djvu.chunks;

import com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu.DjvuImage;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.chunktypes.ChunkType;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.streams.DjvuStream;

public class MetadataChunk extends com.belvovio.signature.internal.thirdparty.engine.imaging.internal.annotations.AnnotationChunkBase {
	public MetadataChunk(DjvuStream stream, Chunk parent, DjvuImage file) {
		super(stream, parent, file);
	}

	public MetadataChunk() {
		super();
	}

	@Override
	public int getChunkType() {
		return ChunkType.METADATA;
	}
}
