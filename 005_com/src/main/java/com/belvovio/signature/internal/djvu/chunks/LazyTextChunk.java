/*
 * Text chunk read lazily into an ImageComponent: parse only records where the data starts and
 * skips past it, and getComponent reads the data from a substream the first time it is asked for.
 */
package com.belvovio.signature.internal.djvu.chunks;

import com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu.DjvuImage;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.chunktypes.ChunkType;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.streams.DjvuStream;

public class LazyTextChunk extends Chunk {

	private long startPosition;
	private com.belvovio.signature.internal.thirdparty.engine.imaging.internal.components.ImageComponent component;

	public LazyTextChunk(DjvuStream stream, Chunk parent, DjvuImage file) {
		super(stream, parent, file);
	}

	@Override
	public int getChunkType() {
		return ChunkType.LAZY_TEXT;
	}

	public com.belvovio.signature.internal.thirdparty.engine.imaging.internal.components.ImageComponent getComponent() {
		// No exception is caught here: a failed read propagates and leaves the field null, so the
		// next call reads again.
		if (this.component == null) {
			this.component = this.loadComponent();
		}

		return this.component;
	}

	@Override
	protected void parse(DjvuStream stream) {
		this.startPosition = stream.getPosition();
		stream.setPosition(stream.getPosition() + this.getLength());
	}

	private com.belvovio.signature.internal.thirdparty.engine.imaging.internal.components.ImageComponent loadComponent() {
		// The substream covers exactly this chunk's data and is disposed in the finally block even
		// when read throws.
		DjvuStream stream = this.getStream().createSubStream(this.startPosition, this.getLength());
		try {
			com.belvovio.signature.internal.thirdparty.engine.imaging.internal.components.ImageComponent sec = new com.belvovio.signature.internal.thirdparty.engine.imaging.internal.components.ImageComponent();
			sec.read(stream);
			return sec;
		} finally {
			if (stream != null) {
				stream.dispose();
			}
		}
	}
}
