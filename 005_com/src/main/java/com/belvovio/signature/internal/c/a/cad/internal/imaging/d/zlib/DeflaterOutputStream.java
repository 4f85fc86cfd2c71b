/*
 * Write-only stream that compresses each `write` through a lazily created `ZStream` and forwards
 * the output to `baseStream` in chunks of up to `bufferSize` bytes. When checksumming is on, a
 * `Crc32` tracks the uncompressed bytes. The same flag is passed to the deflater as its wrap flag.
 * `close` drains the deflater through `finish` and then appends the CRC and the input length. It
 * ends the deflater and closes the base stream unless `leaveOpen` is set. Reading, seeking and
 * position calls throw.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.zlib;

import com.belvovio.signature.internal.shaded.engine.cad.internal.imaging.runtime.io.Stream;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.InvalidOperationException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotImplementedException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ByteConverter;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;

public class DeflaterOutputStream extends Stream
{
	protected int bufferSize = 8192;

	protected Stream baseStream;
	protected byte[] buffer;
	private Crc32 checksum;

	private final boolean leaveOpen;
	private final int level;
	private final boolean useChecksum;

	private boolean disposed;

	private ZStream deflater;

	public DeflaterOutputStream( final Stream stream, final int level, final boolean useChecksum, final boolean leaveOpen )
	{
		this.baseStream = stream;
		this.leaveOpen = leaveOpen;
		this.level = level;
		this.useChecksum = useChecksum;

		if ( this.useChecksum )
		{
			this.checksum = new Crc32();
		}
	}

	@Override
	public boolean canRead()
	{
		return this.baseStream.canRead();
	}

	@Override
	public boolean canSeek()
	{
		return this.baseStream.canSeek();
	}

	@Override
	public boolean canWrite()
	{
		return this.baseStream.canWrite();
	}

	@Override
	public long getLength()
	{
		return this.baseStream.getLength();
	}

	@Override
	public long getPosition()
	{
		throw new NotImplementedException();
	}

	@Override
	public void setPosition( long value )
	{
		throw new NotImplementedException();
	}

	/**
	 * The `ZStream` is built on first use with strategy 0 and the configured level. The wrap flag
	 * equals `useChecksum`, so the deflater's Adler-32 is updated only when checksumming is on.
	 */
	private ZStream getDeflater()
	{
		if ( this.deflater == null )
		{
			this.deflater = new ZStream();
			this.deflater.strategy = 0;
			this.deflater.deflateWithLevel( this.level, this.useChecksum );
		}

		return deflater;
	}

	private byte[] getBuffer()
	{
		if ( this.buffer == null )
		{
			this.buffer = new byte[this.bufferSize];
		}

		return this.buffer;
	}

	@Override
	public void close()
	{
		// `baseStream` is set to null at the end of `close`, so a second `close` returns here
		// without writing the trailer again.
		if ( this.baseStream == null )
		{
			return;
		}

		try
		{
			this.finish();
		}
		finally
		{
			if ( this.getDeflater() != null )
			{
				this.deflater.deflateEnd();
			}

			if ( !this.leaveOpen )
			{
				this.baseStream.close();
			}

			this.baseStream = null;
		}
	}

	@Override
	public void flush()
	{
		this.baseStream.flush();
	}

	@Override
	public int read( byte[] data, int offset, int count )
	{
		throw new NotImplementedException();
	}

	@Override
	public long seek( long offset, int origin )
	{
		throw new NotImplementedException();
	}

	@Override
	public void setLength( long value )
	{
		this.baseStream.setLength( value );
	}

	@Override
	public void write( byte[] data, int offset, int count )
	{
		int status;

		// The CRC is fed before the zero-length check, so it always matches exactly the bytes the
		// caller handed in.
		if ( this.checksum != null )
		{
			this.checksum.update( data, offset, count );
		}

		if ( count == 0 )
		{
			return;
		}

		this.getDeflater().nextIn = data;
		this.deflater.nextInIndex = offset;
		this.deflater.availIn = count;

		// The output buffer is reset on each pass. The loop repeats while input is left or the
		// last pass filled the buffer completely, since a full buffer may mean more compressed
		// output is pending.
		do
		{
			this.deflater.nextOut = this.getBuffer();
			this.deflater.nextOutIndex = 0;
			this.deflater.availOut = this.buffer.length;

			status = this.deflater.deflate( false );

			// Only status 0 or 1 from `deflate` counts as success; any other value aborts the
			// write.
			if ( !( status == 0 || status == 1 ) )
			{
				throw new InvalidOperationException2( StringUtil.format( "CompressorException: deflating error.", new Object[0] ) );
			}

			// Write the data into the stream
			this.baseStream.write( this.buffer, 0, this.buffer.length - this.deflater.availOut );
		}
		while ( this.deflater.availIn != 0 || this.deflater.availOut == 0 );
	}

	@Override
	protected void dispose( boolean disposing )
	{
		if ( !this.disposed )
		{
			if ( disposing && this.baseStream != null )
			{
				this.close();
			}

			this.disposed = true;
		}
	}

	private void finish()
	{
		// With no deflater, nothing was ever written, so there is nothing to drain and no trailer
		// is written.
		if ( this.deflater == null )
		{
			return;
		}

		int status;
		do
		{
			this.deflater.nextOut = this.getBuffer();
			this.deflater.nextOutIndex = 0;
			this.deflater.availOut = this.buffer.length;

			// Passing true asks the deflater to emit all remaining buffered data.
			status = this.deflater.deflate( true );

			if ( !( status == 1 || status == 0 ) )
			{
				throw new InvalidOperationException2( StringUtil.format( "CompressorException: deflating error.", new Object[0] ) );
			}

			// Empty passes are skipped so the base stream gets no zero-length writes.
			if ( this.buffer.length - this.deflater.availOut > 0 )
			{
				// Write the data into the stream
				this.baseStream.write( this.buffer, 0, this.buffer.length - this.deflater.availOut );
			}
		}
		while ( this.deflater.availIn != 0 || this.deflater.availOut == 0 );

		this.flush();

		// The trailer is two 4-byte values: the CRC of the uncompressed data, then the total
		// uncompressed byte count.
		if ( this.useChecksum )
		{
			int crc = this.checksum.getValue();
			baseStream.write( ByteConverter.intToBytes( crc ), 0, 4 );

			// The byte count is kept modulo 2^32 so it fits the 4-byte field.
			int totalIn = (int) ( this.checksum.getTotalBytes() & 0xFFFFFFFFL );
			baseStream.write( ByteConverter.intToBytes( totalIn ), 0, 4 );
		}
	}
}
