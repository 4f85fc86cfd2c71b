/*
 * Chunk whose image component is decoded only on demand: parse records the data position and skips
 * the data, and getComponent or loadInto later read it through a substream cut from the
 * constructor's stream. getComponent caches a successful result, while loadInto fills a component
 * supplied by the caller and keeps nothing.
 */
package com.belvovio.signature.internal.djvu.chunks;

import com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu.DjvuImage;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.chunktypes.ChunkType;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.streams.DjvuStream;

public class LazyComponentChunk extends Chunk {
	private long startPosition;
	private com.belvovio.signature.internal.thirdparty.engine.imaging.internal.components.ImageComponent component;

	/**
	 * Built without a stream, so getComponent returns null for this chunk.
	 */
	public LazyComponentChunk() {
		super();
	}

	public LazyComponentChunk(DjvuStream stream, Chunk parent, DjvuImage file) {
		super(stream, parent, file);
	}

	@Override
	public int getChunkType() {
		return ChunkType.LAZY_COMPONENT;
	}

	public com.belvovio.signature.internal.thirdparty.engine.imaging.internal.components.ImageComponent getComponent() {
		// A failed load yields null, which is not cached, so each later call tries to read again.
		if (this.component == null) {
			this.component = this.loadComponent();
		}

		return this.component;
	}

	/**
	 * Read failures propagate to the caller and the substream is disposed either way; this needs a
	 * chunk that was built from a stream.
	 */
	public com.belvovio.signature.internal.thirdparty.engine.imaging.internal.components.ImageComponent loadInto(com.belvovio.signature.internal.thirdparty.engine.imaging.internal.components.ImageComponent component) {
		final DjvuStream stream = this.getStream().createSubStream(this.startPosition, this.getLength());
		try {
			component.read(stream);
			return component;

		} finally {
			if (stream != null) {
				stream.dispose();
			}
		}
	}

	@Override
	protected void parse(DjvuStream stream) {
		this.startPosition = stream.getPosition();
		stream.setPosition(stream.getPosition() + this.getLength());
	}

	// Returns null when there is no stream or the data cannot be read.
	private com.belvovio.signature.internal.thirdparty.engine.imaging.internal.components.ImageComponent loadComponent() {

		if (this.getStream() == null) {
			return null;
		}

		final DjvuStream stream = this.getStream().createSubStream(this.startPosition, this.getLength());

		try {
			com.belvovio.signature.internal.thirdparty.engine.imaging.internal.components.ImageComponent result = new com.belvovio.signature.internal.thirdparty.engine.imaging.internal.components.ImageComponent();

			try {
				result.read(stream);
			} catch (RuntimeException ex) {
				result = null;
			}

			return result;
		} finally {
			if (stream != null) {
				stream.dispose();
			}
		}
	}
}
