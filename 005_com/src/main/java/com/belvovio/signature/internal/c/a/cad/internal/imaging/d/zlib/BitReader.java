package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.zlib;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.exceptions2.io.EndOfStreamException;
import com.belvovio.signature.internal.shaded.engine.cad.internal.imaging.system.lang.MathUtil;
import com.belvovio.signature.internal.shaded.engine.cad.internal.imaging.system.model.Cell2;

/**
 * Reads bits least significant first, the bit order deflate uses; discardBits restarts at the next
 * byte boundary.
 */
public class BitReader
{
	private static final byte[] BIT_MASKS = { 0x1, 0x3, 0x7, 0xF, 0x1F, 0x3F, 0x7F, (byte) 0xFF };

	private final Cell2 source;
	private int currentByte;
	private int bitsUsed;

	/**
	 * Initializes a new instance of the class.
	 * 
	 * @param source
	 *            The source.
	 */
	public BitReader( Cell2 source )
	{
		this.source = source;

		// -1 means no byte is loaded, so the first readBits fetches one.
		this.bitsUsed = -1;
	}

	/**
	 * Reads a sequence of bytes from the current stream and advances the position within the stream by the number of bytes read.
	 * 
	 * @param buffer
	 *            An array of bytes. When this method returns, the buffer contains the specified byte array with the values between offset and (offset + count - 1) replaced by the bytes read from the current source.
	 * @param offset
	 *            The zero-based byte offset in buffer at which to begin storing the data read from the current stream.
	 * @param count
	 *            The maximum number of bytes to be read from the current stream.
	 * @return The total number of bytes read into the buffer. This can be less than the number of bytes requested if that many bytes are not currently available, or zero (0) if the end of the stream has been reached.
	 */
	public int read( byte[] buffer, int offset, int count )
	{
		// Byte reads drop any leftover bits of the current byte and continue at the next whole
		// byte of the source.
		this.discardBits();
		return this.source.read( buffer, offset, count );
	}

	/**
	 * Reads several bits from the stream.
	 * 
	 * @param numberOfBits
	 *            The number of bits.
	 * @return The 32-bit signed integer.
	 */
	public int readBits( int numberOfBits )
	{
		int resultValue = 0;
		int resultLength = 0;

		while ( numberOfBits > 0 )
		{
			if ( this.bitsUsed < 0 || 8 <= this.bitsUsed )
			{
				this.currentByte = this.source.readByte();
				this.bitsUsed = 0;

				if ( this.currentByte == -1 )
				{
					throw new EndOfStreamException();
				}
			}

			// Takes only the rest of the current byte when the request crosses it; reading 5 bits
			// with 6 already used takes 2 now and 3 from the next byte.
			int bitsToRead = ( this.bitsUsed + numberOfBits ) - 8 > 0 ? 8 - this.bitsUsed : numberOfBits;
			int bitsFromCurrentByte = ( this.currentByte & MathUtil.castToInt32( Byte.valueOf( BIT_MASKS[bitsToRead - 1] ), 6 ) );

			// Bits from later bytes land above those already collected.
			resultValue |= ( bitsFromCurrentByte << resultLength );
			resultLength += bitsToRead;

			this.bitsUsed += bitsToRead;
			if ( this.bitsUsed < 8 )
			{
				// discard only read bits
				this.currentByte >>= bitsToRead;
			}

			numberOfBits -= bitsToRead;
		}

		return resultValue;
	}

	/**
	 * Discards partially read bits.
	 */
	public void discardBits()
	{
		this.bitsUsed = -1;
	}
}
