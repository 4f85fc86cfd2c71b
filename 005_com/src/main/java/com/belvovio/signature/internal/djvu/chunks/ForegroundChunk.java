/*
 * Foreground layer chunk: LayerChunk does the reading once the constructor passes the stream up,
 * and this class only supplies ChunkType.FOREGROUND, the one thing that separates it from
 * BackgroundChunk.
 */
package com.belvovio.signature.internal.djvu.chunks;

import com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu.DjvuImage;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.layers.LayerChunk;
import com.belvovio.signature.internal.thirdparty.engine.imaging.internal.streams.DjvuStream;

public class ForegroundChunk extends LayerChunk {

	public ForegroundChunk(DjvuStream stream, Chunk parent, DjvuImage file) {
		super(stream, parent, file);
	}

	@Override
	public int getChunkType() {
		return com.belvovio.signature.internal.thirdparty.engine.imaging.internal.chunktypes.ChunkType.FOREGROUND;
	}
}
