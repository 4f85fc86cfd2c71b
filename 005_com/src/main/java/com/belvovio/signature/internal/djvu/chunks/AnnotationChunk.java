/*
 * Annotation chunk: all reading is done by AnnotationChunkBase through the shared Chunk
 * constructor, and this class only reports ChunkType.ANNOTATION, which getTypeName, isContainer
 * and type checks depend on.
 */
package com.belvovio.signature.internal.djvu.chunks;

import com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu.DjvuImage;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.chunktypes.ChunkType;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.streams.DjvuStream;

public class AnnotationChunk extends com.belvovio.signature.internal.thirdparty.engine.imaging.internal.annotations.AnnotationChunkBase {

	public AnnotationChunk(DjvuStream stream, Chunk parent, DjvuImage file) {
		super(stream, parent, file);
	}

	@Override
	public int getChunkType() {
		return ChunkType.ANNOTATION;
	}
}
