/*
 * Write-only stream that compresses everything written to it and passes the compressed bytes on to
 * the wrapped output stream. A ZStream deflater and an 8192-byte output buffer are created on
 * first use. write feeds each chunk to the deflater and drains its output, while close flushes the
 * deflater's remaining data, ends it, and either closes the wrapped stream or leaves it open.
 * Reading, seeking and positioning throw NotImplementedException, and length and capability
 * queries go to the wrapped stream.
 */
package com.aspose.tasks.private_.compression;

import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.errors2.NotImplementedException;
import com.aspose.tasks.private_.io.Stream;

public class DeflaterStream extends Stream
{
	private final boolean leaveOpen;
	private final int level;
	private final boolean nowrap;
	private boolean finished;
	protected Stream output;
	protected byte[] buffer;
	protected int bufferSize = 8192;
	private ZStream deflater;
	private Crc32 crc32;  
	public DeflaterStream(Stream output, int level, boolean nowrap, boolean leaveOpen)
	{   
	    this.output = output;
		this.leaveOpen = leaveOpen;
		this.level = level;
		this.nowrap = nowrap;
	}         
	@Override
	public boolean canRead()
	{   
	    return this.output.canRead();   
	}   
	@Override
	public boolean canSeek()
	{   
	    return this.output.canSeek();   
	}   
	@Override
	public boolean canWrite()
	{   
	    return this.output.canWrite();   
	} 
	@Override
	public long getLength()
	{
		return this.output.getLength();
	}     
	@Override
	public long getPosition()
	{
		throw new NotImplementedException();
	}  
	@Override
	public void setPosition(long value)
	{
		throw new NotImplementedException();
	} 
	private ZStream getDeflater()
	{
		if ( this.deflater == null )
		{
			this.deflater = new ZStream();
			this.deflater.strategy = 0;
			this.deflater.initWithLevel( this.level, this.nowrap );
		}
		return this.deflater;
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
		// A null output marks the stream as already closed, so a second close does nothing.
		if(this.output == null)
			return;
		try
		{
			this.finishDeflate();
		}
		finally
		{
			// getDeflater never returns null, so end always runs. When nothing was written, this
			// creates a deflater only to end it.
			if ( this.getDeflater() != null )
			{
				this.deflater.end();
			}
			if ( !this.leaveOpen )
			{
				this.output.close();
			}
			this.output = null;
		}
	}
	@Override
	public void flush()
	{
		this.output.flush();
	}
	@Override
	public int read( byte[] data, int offset, int count )
	{
		throw new NotImplementedException();
	}
	@Override
	public long seek( long seek, int method )
	{
		throw new NotImplementedException();
	}
	@Override
	public void setLength(long length)
	{
		this.output.setLength(length);
	}
	@Override
	public void write( byte[] buffer, int offset, int count )
	{
		if(this.crc32 != null)
			crc32.update(buffer, offset, count);
		// A zero-length write returns before any deflater is created.
		if(count == 0)
			return;

		this.getDeflater().window = buffer;
		this.deflater.windowPos = offset;
		this.deflater.availableIn = count;
		// Draining continues while input remains or the last pass filled the whole buffer, because
		// a full buffer may mean more output is waiting.
		do
		{
			this.deflater.outBuf = this.getBuffer();
			this.deflater.outPos = 0;
			this.deflater.availOut = this.buffer.length;
			int err = deflater.deflate(false);
			// Any result other than 0 or 1 is treated as a failure.
			if ( err != 0 && err != 1 )
			{
				throw new InvalidOperationException2( StringHelper.format("CompressorException: deflating error.", new Object[0]) );
			}
			this.output.write(this.buffer, 0, this.buffer.length - this.deflater.availOut);
		}
		while ( this.deflater.availableIn != 0 || this.deflater.availOut == 0 );
	}
	@Override
	protected void releaseResources(boolean disposing)
	{
		// The finished flag makes disposal run close only once.
		if ( !this.finished )
		{
			if ( disposing && this.output != null )
			{
				this.close();
			}
			this.finished = true;
		}
	}
	private void finishDeflate()
	{
		if ( this.deflater == null )
		{
			return;
		}

		while ( true )
		{
			this.deflater.outBuf = this.getBuffer();
			this.deflater.outPos = 0;
			this.deflater.availOut = this.buffer.length;
			int err = deflater.deflate(true);
			if ( err != 1 && err != 0 )
			{
				throw new InvalidOperationException2( StringHelper.format("CompressorException: deflating error.", new Object[0]) );
			}
			if ( this.buffer.length - this.deflater.availOut > 0 )
			{
				this.output.write(this.buffer, 0, this.buffer.length - this.deflater.availOut);
			}
			// Finishing stops only when all input is consumed and a pass left room in the buffer,
			// meaning the deflater had nothing more to give.
			if ( this.deflater.availableIn == 0 && this.deflater.availOut != 0 )
			{
				break;
			}
		}
		flush();
	} 
}
