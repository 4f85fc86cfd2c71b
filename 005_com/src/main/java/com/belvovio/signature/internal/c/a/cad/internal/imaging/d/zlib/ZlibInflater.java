/*
 * Decompresses the current tile of a `DataProvider` into a caller's byte range. It either checks a
 * zlib header and Adler-32 trailer or treats the data as raw deflate, depending on `withHeader`.
 * Each `inflate` call wraps the tile's data in a fresh `Cell2`/`InflateState` pair and resets it,
 * so no decoder state carries over between calls. A tile flagged with an error is not decoded at
 * all; its error code is returned instead.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.zlib;

import com.belvovio.signature.internal.shaded.engine.cad.internal.imaging.runtime.io.MemoryStream;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.InvalidOperationException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotSupportedException;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.exceptions2.io.EndOfStreamException;
import com.belvovio.signature.internal.shaded.engine.cad.internal.imaging.system.lang.MathUtil;
import com.belvovio.signature.internal.shaded.engine.cad.internal.imaging.system.model.Cell2;
import com.belvovio.signature.internal.shaded.engine.cad.internal.imaging.system.model.InflateResult;
import com.belvovio.signature.internal.shaded.engine.cad.internal.imaging.system.model.QuadCurveElement;
import com.belvovio.signature.internal.shaded.engine.cad.internal.imaging.system.provider.DataProvider;

public class ZlibInflater
{
	/**
	 * Indexed by the window field of the header's first byte; each entry is 256 shifted left by
	 * that index.
	 */
	private static final int[] WINDOW_SIZES = new int[] { 256, 512, 1024, 2048, 4096, 8192, 16384, 32768 };

	private final DataProvider source;
	private final boolean withHeader;
	private Cell2 inputStream;
	private long adler;
	/**
	 * Reused for the 2 header bytes and later for the 4 checksum bytes.
	 */
	private byte[] header = new byte[4];
	private InflateState inflater;
	private boolean hasDictionary;
	private boolean allowPresetDict = true;

	/**
	 * Initializes a new instance of the class.
	 * 
	 * @param stream
	 *            The stream.
	 * @param withHeader
	 *            if set to <c>true</c>, the data has the zlib header bytes and the Adler-32 sum.
	 */
	public ZlibInflater( DataProvider stream, boolean withHeader )
	{
		this.source = stream;
		this.withHeader = withHeader;
	}

	/**
	 * Does nothing.
	 */
	public void release()
	{
	}

	/**
	 * Inflates the specified buffer.
	 * 
	 * @param buffer
	 *            The buffer.
	 * @param offset
	 *            The offset.
	 * @param endOffset
	 *            The end offset.
	 * @return The result of the inflation.
	 */
	public InflateResult inflate( byte[] buffer, int offset, int endOffset )
	{
		QuadCurveElement info = this.source.getCurrentTile().getTileData();

		// An errored tile yields an unfinished result that carries the tile's error code.
		if ( info.errorFlag != 0 )
		{
			InflateResult result = new InflateResult();

			result.finished = false;
			result.errorCode = info.errorCode;

			return result;
		}

		// Only the first `info.length` bytes of the tile data are read.
		this.inputStream = new Cell2( new MemoryStream( info.data, 0, info.length ) );
		this.inflater = new InflateState( this.inputStream );
		this.inflater.reset();

		if ( this.withHeader )
		{
			return this.inflateZlib( buffer, offset, endOffset );
		}
		else
		{
			return this.inflateRaw( buffer, offset, endOffset );
		}
	}

	/**
	 * Inflates Zlib-compressed data with Zlib-consistent headers.
	 * 
	 * @param buffer
	 *            The buffer.
	 * @param offset
	 *            The offset.
	 * @param endOffset
	 *            The end offset.
	 * @return The result of the inflation.
	 */
	private InflateResult inflateZlib( byte[] buffer, int offset, int endOffset )
	{
		// The checksum restarts at 1, the Adler-32 initial value, for each zlib stream.
		this.adler = 1;

		if ( this.inputStream.read( this.header, 0, 2 ) != 2 )
		{
			throw new EndOfStreamException( "Can't read the header bytes." );
		}

		// The low nibble of the first byte selects the method and the high nibble the window
		// field; `dictByte` is bit 0x10 of the second byte.
		byte cmf = MathUtil.castToByte( MathUtil.castToInt32( this.header[0], 6 ) & 0x0f, 9 );
		byte windowInfo = MathUtil.castToByte( ( MathUtil.castToInt32( this.header[0], 6 ) & 0xf0 ) >> 4, 9 );
		byte dictByte = MathUtil.castToByte( ( MathUtil.castToInt32( this.header[1], 6 ) & 0x10 ) >> 4, 9 );

		// The two header bytes, read as one big-endian 16-bit number, must be divisible by 31. For
		// example, 0x78 0x9C gives 30876 = 31 × 996, which passes.
		if ( ( ( MathUtil.castToInt32( this.header[0], 6 ) << 8 ) | ( MathUtil.castToInt32( this.header[1], 6 ) ) ) % 31 != 0 )
		{
			throw new InvalidOperationException2( "DeflateCompressorException: Check bits for CMF and FLG error" );
		}

		this.hasDictionary = MathUtil.castToInt32( dictByte, 6 ) > 0;
		if ( this.hasDictionary && !this.allowPresetDict )
		{
			throw new NotSupportedException( "Preset dictionary not supported." );
		}

		InflateResult result = new InflateResult();
		switch ( MathUtil.castToInt32( cmf, 6 ) )
		{
		case 8:
			if ( MathUtil.castToInt32( windowInfo, 6 ) > 7 )
			{
				throw new InvalidOperationException2( "DeflateCompressorException: Window size value must be less than or equal to 7." );
			}

			// For the common first byte 0x78, the method is 8 and the window field is 7, giving
			// 32768.
			int windowSize = WINDOW_SIZES[MathUtil.castToInt32( windowInfo, 6 )];

			// At most endOffset - offset bytes are produced, starting at `offset`.
			int bytesRead = this.inflater.inflate( buffer, offset, endOffset - offset );

			if ( this.inflater.isFinished() )
			{
				// The checksum is computed only once the stream is finished, over the bytes this
				// call wrote into `buffer`.
				this.adler = Adler32.update( this.adler, buffer, offset, bytesRead );

				result.bytesRead = bytesRead;

				if ( this.inputStream.read( this.header, 0, 4 ) != 4 )
				{
					throw new EndOfStreamException( "Can't read the Adler-32 checksum bytes." );
				}

				// The stored Adler-32 is compared most significant byte first: header[0] against
				// bits 24–31 and header[3] against bits 0–7.
				boolean isChecksumCorrect =
						( MathUtil.castToUInt32( MathUtil.castToUInt32( adler, 10 ) & 0xff, 10 ) == MathUtil.castToInt32( this.header[3], 6 ) &&
								MathUtil.castToUInt32( MathUtil.castToUInt32( MathUtil.castToUInt32( adler, 10 ) >> 8, 10 ) & 0xff, 10 ) == MathUtil.castToInt32( this.header[2], 6 ) &&
								MathUtil.castToUInt32( MathUtil.castToUInt32( MathUtil.castToUInt32( adler, 10 ) >> 16, 10 ) & 0xff, 10 ) == MathUtil.castToInt32( this.header[1], 6 ) &&
								MathUtil.castToUInt32( MathUtil.castToUInt32( MathUtil.castToUInt32( adler, 10 ) >> 24, 10 ) & 0xff, 10 ) == MathUtil.castToInt32( this.header[0], 6 ) );

				if ( !isChecksumCorrect )
				{
					throw new InvalidOperationException2( "DeflateCompressorException: Incorrect checksum." );
				}

				result.finished = true;
			}
			else
			{
				result.finished = false;
			}

			break;

		// reserved value
		case 0x0f:
			// Method 15 is reserved, so it gets a not-supported error; every method other than 8
			// or 15 is treated as invalid.
			throw new NotSupportedException( "CM (Compression method) = 15 is reserved." );

		default:
			throw new InvalidOperationException2( "DeflateCompressorException: Unknown compression method." );
		}

		return result;
	}

	/**
	 * Inflates raw Zlib data.
	 * 
	 * @param buffer
	 *            The buffer.
	 * @param offset
	 *            The offset.
	 * @param endOffset
	 *            The end offset.
	 * @return The result of the inflation.
	 */
	private InflateResult inflateRaw( byte[] buffer, int offset, int endOffset )
	{
		InflateResult result = new InflateResult();

		// Raw data has no header or checksum to verify, and the result is marked finished whatever
		// the inflater's own state.
		result.bytesRead = this.inflater.inflate( buffer, offset, endOffset - offset );
		result.finished = true;

		return result;
	}
}
