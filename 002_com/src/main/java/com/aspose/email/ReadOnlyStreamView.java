/*
 * Presents a RandomAccessSource built over a Stream as a read-only, seekable Stream with its own
 * position. getStream returns a new view that calls retain on the same source and copies the
 * current position, so several readers can move independently. Each view's close calls close on
 * the source and drops it from that view. Writing, flushing and resizing throw
 * NotSupportedException.
 */
package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;

final class ReadOnlyStreamView extends StreamCopyUtils implements StreamProvider {
	private RandomAccessSource source;
	/**
	 * Kept per view and passed to the source on every read, so views sharing one source do not
	 * move each other.
	 */
	private long position;

	/**
	 * Initializes a new instance of the ReadOnlyStreamView class.
	 */
	public ReadOnlyStreamView(Stream stream,boolean keepOpen)
	{
		source = new StreamSourceAdapter(stream,keepOpen);
		// Starts at the wrapped stream's current position, not at 0.
		position = stream.getPosition();
	}

	private ReadOnlyStreamView(ReadOnlyStreamView other)
	{
		other.source.retain();
		source = other.source;
		position = other.position;
	}

	@Override
	public final Stream getStream()
	{
		return new ReadOnlyStreamView(this);
	}

	@Override
	public boolean canRead()
	{
		// After close the source is null, so both report false.
		return this.source != null;
	}

	@Override
	public boolean canSeek()
	{
		return this.source != null;
	}

	@Override
	public boolean canWrite()
	{
		return  false;
	}

	@Override
	public void close()
	{
		if (this.source != null)
		{
			this.source.close();
			this.source = null;
		}
		super.close();
	}

	@Override
	public void flush()
	{
		throw new NotSupportedException();
	}

	@Override
	public long getLength()
	{
		// Fails after close, since source is then null.
		return this.source.getLength();
	}

	@Override
	public long getPosition()
	{
		return this.position;
	}

	@Override
	public void setPosition(long value)
	{
		// Positions past the end are accepted; a later read passes that position to the source.
		if (value < 0) throw new ArgumentOutOfRangeException(zbnx.a(new byte[]{}));

		this.position = value;
	}

	@Override
	public int read(byte[] buffer, int offset, int count)
	{
		int rv = this.source.read(this.position, buffer, offset, count);
		// Advances by the count the source returned.
		this.position += rv;
		return rv;
	}

	@Override
	public long seek(long offset, int origin)
	{
		// Origin 0 takes offset as absolute, 1 adds the position and 2 adds the length; for
		// example position 10, offset -4 and origin 1 give 6, while a result below 0 throws and
		// leaves the position as it was.
		switch (origin)
		{
			case 0:
				break;
			case 1:
				offset = this.position + offset;
				break;
			case 2:
				offset = this.getLength() + offset;
				break;
			default:
				throw new ArgumentException(zbnx.a(new byte[]{}));
		}

		if (0 > offset) throw new ArgumentOutOfRangeException(zbnx.a(new byte[]{}));

		this.position = offset;
		return this.position;
	}

	@Override
	public void setLength(long value)
	{
		throw new NotSupportedException();
	}

	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		throw new NotSupportedException();
	}
}
