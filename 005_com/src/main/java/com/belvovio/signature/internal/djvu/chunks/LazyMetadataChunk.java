/*
 * Chunk that defers reading its metadata block: parse records the data position and skips the
 * data, and getMetadata reads the block from a substream on first use and caches it.
 */
package com.belvovio.signature.internal.djvu.chunks;

import com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu.DjvuImage;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.chunktypes.ChunkType;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.metadata.MetadataBlock;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.streams.DjvuStream;

public class LazyMetadataChunk extends Chunk {

	private long startPosition;
	private MetadataBlock metadata;

	public LazyMetadataChunk() {
		super();
	}

	public LazyMetadataChunk(DjvuStream stream, Chunk parent, DjvuImage file) {
		super(stream, parent, file);
	}

	@Override
	public int getChunkType() {
		return ChunkType.LAZY_METADATA;
	}

	public MetadataBlock getMetadata() {
		// A null result is not cached, so a failed read is retried on every call.
		if (this.metadata == null) {
			this.metadata = this.loadMetadata();
		}

		return this.metadata;
	}

	@Override
	protected void parse(DjvuStream stream) {
		this.startPosition = stream.getPosition();
		stream.setPosition(stream.getPosition() + this.getLength());
	}

	// Returns null when the data cannot be read.
	private MetadataBlock loadMetadata() {
		// The catch also covers createSubStream, so a chunk made by the no-argument constructor,
		// whose stream is null, yields null rather than an exception.
		try {
			DjvuStream stream = this.getStream().createSubStream(this.startPosition, this.getLength());
			try {
				MetadataBlock metadata = new MetadataBlock();
				metadata.read(stream);
				return metadata;
			} finally {
				if (stream != null) {
					stream.dispose();
				}
			}
		} catch (RuntimeException ex) {
			return null;
		}
	}
}
