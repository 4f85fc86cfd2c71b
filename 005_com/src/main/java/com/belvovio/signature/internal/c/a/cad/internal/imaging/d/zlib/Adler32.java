/*
 * Computes an Adler-32 checksum incrementally: pass the previous value in `adler` (1 to start) and
 * get back the value updated with `length` bytes from `buffer` starting at `index`. The low 16
 * bits hold the byte sum s1 and the high 16 bits hold the running sum s2.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.zlib;

final class Adler32
{
	public static long update( long adler, final byte[] buffer, int index, int length )
	{
		// A null buffer resets the checksum to its initial value 1 rather than throwing.
		if ( buffer == null )
		{
			return 1;
		}

		long s1 = adler & 0xffff;
		long s2 = ( adler >> 16 ) & 0xffff;
		int k;

		while ( length > 0 )
		{
			// Bytes are summed in blocks of at most 5552 before reducing modulo 65521, the largest
			// prime below 65536; the 16-way unrolled loop and the tail loop handle each block.
			k = length < 5552 ? length : 5552;
			length -= k;

			while ( k >= 16 )
			{
				s1 += ( buffer[index++] & 0xff );
				s2 += s1;
				s1 += ( buffer[index++] & 0xff );
				s2 += s1;
				s1 += ( buffer[index++] & 0xff );
				s2 += s1;
				s1 += ( buffer[index++] & 0xff );
				s2 += s1;
				s1 += ( buffer[index++] & 0xff );
				s2 += s1;
				s1 += ( buffer[index++] & 0xff );
				s2 += s1;
				s1 += ( buffer[index++] & 0xff );
				s2 += s1;
				s1 += ( buffer[index++] & 0xff );
				s2 += s1;
				s1 += ( buffer[index++] & 0xff );
				s2 += s1;
				s1 += ( buffer[index++] & 0xff );
				s2 += s1;
				s1 += ( buffer[index++] & 0xff );
				s2 += s1;
				s1 += ( buffer[index++] & 0xff );
				s2 += s1;
				s1 += ( buffer[index++] & 0xff );
				s2 += s1;
				s1 += ( buffer[index++] & 0xff );
				s2 += s1;
				s1 += ( buffer[index++] & 0xff );
				s2 += s1;
				s1 += ( buffer[index++] & 0xff );
				s2 += s1;
				k -= 16;
			}

			if ( k != 0 )
			{
				do
				{
					s1 += buffer[index++] & 0xff;
					s2 += s1;
				}
				while ( --k != 0 );
			}

			s1 %= 65521;
			s2 %= 65521;
		}

		// Example: starting from 1 and adding the single byte 97 gives s1 = 98 and s2 = 98, so the
		// result is 98 << 16 | 98.
		return ( s1 & 0xfffffffF ) | ( s2 << 16 & 0xfffffffF );
	}
}
