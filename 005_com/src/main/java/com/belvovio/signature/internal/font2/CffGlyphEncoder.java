/*
 * Re-encodes each run of a segment buffer. Every run is parsed by a fresh CffTopDictParser that is
 * given the metrics through setLocalSubrs. The parsers' outputs are collected in a
 * ChunkedStreamBuilder, and the combined chunks are written through GlyphDataWriter into a memory
 * stream, which is returned as bytes.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.io.file.MemoryStream;

class CffGlyphEncoder 
{
	public CffGlyphEncoder()
	{
	}
	
	public final byte[] encode(GlyphMetrics2 metrics, SegmentBuffer buffer)
	{
		ChunkedStreamBuilder builder = new ChunkedStreamBuilder(buffer.getFlag());
		
		// One-element arrays act as out parameters: measureRun writes the start and length of run
		// i into them.
		int[] chunkStart = new int[] { 0 };
		int[] chunkLength = new int[] { 0 };
		for (int i = 0; i < buffer.getCount(); i++)
		{
			buffer.measureRun(i, chunkStart, chunkLength);
			ActionHandler handler = new ActionHandler();
			CffTopDictParser parser = new CffTopDictParser(handler, new GraphicsParams(), true);
			parser.setLocalSubrs(metrics);
			handler.setParser(parser);
			handler.setInput(new SegmentedByteReader(buffer.getBytes(), chunkStart[0], chunkLength[0]));
			// The output stream is rewound and closed before toArray, so the bytes for this run
			// are complete when they are appended.
			parser.getOutput().seek(0L, 0);
			parser.getOutput().close();
			builder.append(parser.getOutput().toArray());
		}

		MemoryStream ms = new MemoryStream();
		try
		{
			FontStreamWriter writer = new FontStreamWriter(ms);
			new GlyphDataWriter(writer).writeCharData(builder.build(), 0L);
			ms.close();
			return ms.toArray();
		}
		finally
		{
			// The stream is disposed even when writing throws.
			ms.dispose();
		}
	}
}
