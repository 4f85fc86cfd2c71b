package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.zlib;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.InvalidOperationException2;
import com.belvovio.signature.internal.shaded.engine.cad.internal.imaging.system.lang.MathUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;

/**
 * Carries the input and output cursors for one deflate session; flushPending and copyOutput
 * advance them together with the pending counters of dstate.
 */
final class ZStream
{
	public byte[] nextIn;
	public int nextInIndex;
	public int availIn; // number of bytes available at next_in
	public long totalIn; // total nb of input bytes read so far

	public byte[] nextOut;
	public int nextOutIndex;
	public int availOut; // remaining free space at next_out
	public long totalOut; // total nb of bytes output so far

	DeflateState dstate;

	/**
	 * Adler-32 checksum.
	 */
	private long adler;

	/**
	 * Compression level.
	 */
	private int level = 6;

	public int strategy = 0;

	/**
	 * log2(windowSize).
	 */
	public int windowBits = 15;

	/**
	 * Gets Adler-32 checksum.
	 * 
	 * @return Adler-32 checksum.
	 */
	public long getAdler()
	{
		return this.adler;
	}

	public void setAdler( long value )
	{
		this.adler = value;
	}

	/**
	 * Gets Compression level.
	 * 
	 * @return Compression level.
	 */
	public int getLevel()
	{
		return this.level;
	}

	public void setLevel( int value )
	{
		this.level = value;
	}

	/**
	 * Initializes a new instance of the class.
	 * 
	 * @throws InvalidOperationException2 Cannot initialize for deflate.
	 */
	public ZStream()
	{
		// Construction already prepares a deflate state at level 6 with wrapping on;
		// deflateWithLevel replaces it with a new one.
		if ( this.initDeflate() != 0 )
		{
			throw new InvalidOperationException2( "CompressorException: Cannot initialize for deflate." );
		}
	}

	/**
	 * Initializes for deflate.
	 * 
	 * @return the result of deflate initialization.
	 */
	private int initDeflate()
	{
		return this.deflateInit( true );
	}

	/**
	 * Initialize using the given compression level.
	 * 
	 * @param level New compression level.
	 * @param wrap The wrap flag passed to the deflate state.
	 * @return the result of deflate initialization.
	 */
	public int deflateWithLevel( int level, boolean wrap )
	{
		this.setLevel( level );
		return this.deflateInit( wrap );
	}

	private int deflateInit( boolean wrap )
	{
		// Each init builds a fresh state, discarding whatever the previous one held.
		this.dstate = new DeflateState();
		this.dstate.setWrap( wrap );

		return this.dstate.init( this, this.getLevel() );
	}

	/**
	 * Deflates the z stream.
	 * 
	 * @param finish whether the stream is being finished.
	 * @return the result of deflate.
	 * @throws InvalidOperationException2 No Deflate State!
	 */
	public int deflate( boolean finish )
	{
		if ( this.dstate == null )
		{
			throw new InvalidOperationException2( "CompressorException: No Deflate State!" );
		}

		return this.dstate.deflate( finish );
	}

	/**
	 * Deinitializes deflation stream.
	 * 
	 * @return the result of end deflation.
	 * @throws InvalidOperationException2 No Deflate State!
	 */
	public int deflateEnd()
	{
		if ( this.dstate == null )
		{
			throw new InvalidOperationException2( "CompressorException: No Deflate State!" );
		}

		int ret = this.dstate.end();
		// Clearing the state makes a later deflate or deflateEnd throw instead of reusing an ended
		// state.
		this.dstate = null;
		return ret;
	}

	/**
	 * Flushes the pending.
	 * 
	 * @throws InvalidOperationException2 Invalid State.
	 */
	void flushPending()
	{
		int len = this.dstate.pendingCount;

		// Copies no more than the output has room for; the rest stays pending for the next call.
		if ( len > this.availOut )
		{
			len = this.availOut;
		}

		if ( len == 0 )
		{
			return;
		}

		// Bounds are checked before copying, so an inconsistent cursor is reported with the
		// pending sizes instead of as an index error.
		if ( this.dstate.pending.length <= this.dstate.pendingOut ||
				this.nextOut.length <= this.nextOutIndex ||
				this.dstate.pending.length < ( this.dstate.pendingOut + len ) ||
				this.nextOut.length < ( this.nextOutIndex + len ) )
		{
			throw new InvalidOperationException2(
					StringUtil.format(
							"CompressorException: Invalid State. (pending.Length={0}, pendingCount={1})",
							new Object[] { MathUtil.box( this.dstate.pending.length ),
									MathUtil.box( this.dstate.pendingCount ) } ) );
		}

		System.arraycopy( this.dstate.pending, this.dstate.pendingOut, this.nextOut, this.nextOutIndex, len );

		this.nextOutIndex += len;
		this.dstate.pendingOut += len;
		this.totalOut += len;
		this.availOut -= len;
		this.dstate.pendingCount -= len;

		if ( this.dstate.pendingCount == 0 )
		{
			// Once drained, the pending read position restarts at the start of the buffer.
			this.dstate.pendingOut = 0;
		}
	}

	/**
	 * Copies available input into the destination array, updating the Adler-32 checksum when the wrap flag is set.
	 * 
	 * @param destinationArray
	 *            The destination array.
	 * @param start
	 *            The start index in the destination array.
	 * @param length
	 *            The length.
	 * @return the number of bytes copied.
	 */
	int copyOutput( byte[] destinationArray, int start, int length )
	{
		int len = this.availIn;
		if ( len > length )
		{
			len = length;
		}

		if ( len == 0 )
		{
			return 0;
		}

		// availIn drops first, but the checksum and the copy both still read from the unadvanced
		// nextInIndex, which moves only afterwards.
		this.availIn -= len;

		if ( this.dstate.isWrap() )
		{
			// The checksum runs over the input bytes, only when wrapping, and is kept masked to 32
			// bits.
			this.setAdler( ( Adler32.update( this.getAdler() & 0xffffffffL, this.nextIn, this.nextInIndex, len ) ) & 0xffffffffL );
		}

		System.arraycopy( this.nextIn, this.nextInIndex, destinationArray, start, len );

		this.nextInIndex += len;
		this.totalIn += len;
		return len;
	}
}
