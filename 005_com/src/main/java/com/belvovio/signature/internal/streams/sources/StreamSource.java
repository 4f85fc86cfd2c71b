/*
 * Wraps a ByteStream and a dispose flag, and gives both to a new OffsetStream on each getBounds
 * call; only the two-argument constructor can set the flag to true.
 */
package com.belvovio.signature.internal.streams.sources;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.Shape2;
import com.belvovio.signature.internal.system.io.ByteStream;

import java.io.InputStream;

final public class StreamSource extends Shape2
{
	/**
	 * Static, so every no-argument StreamSource shares this one stream.
	 */
	private static final ByteStream defaultSource = new DefaultStream();
	private ByteStream source;
	private final boolean disposeStream;

	public StreamSource(ByteStream source)
	{
		this(source, false);
	}

	public StreamSource(InputStream source)
	{
		this(ByteStream.fromInputStream(source));
	}

	public StreamSource()
	{
		this(defaultSource);
	}

	public StreamSource(ByteStream source, boolean disposeStream)
	{
		this.source = source;
		this.disposeStream = disposeStream;
	}

	public ByteStream getSource()
	{
		return this.source;
	}

	public void setSource(ByteStream source)
	{
		// Affects only later getBounds calls; OffsetStream objects already returned keep the
		// stream they were built with.
		this.source = source;
	}

	public boolean getDisposeStream()
	{
		return this.disposeStream;
	}

	@Override
	public OffsetStream getBounds()
	{
		return new OffsetStream(this.source, this.disposeStream);
	}
}
