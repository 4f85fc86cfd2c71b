/*
 * Compresses a byte range into a stream with one of two codec wrappers and returns how far the
 * target stream's position moved. writeCompressed gets the wrapper from createCompressor, writes
 * through it, disposes it, and only then measures.
 */
package com.belvovio.signature.internal.drawing.support;

import com.belvovio.signature.internal.vendor.imaging.lib.internal.Exceptions.ArgumentException;
import com.belvovio.signature.internal.vendor.imaging.lib.internal.compression.DeflateStream;
import com.belvovio.signature.internal.vendor.imaging.lib.internal.compression.ZlibStream;
import com.belvovio.signature.internal.system.io.ByteStream;

public class CompressedWriter 
{
	public static int writeCompressed(byte[] buffer, int offset, int length, 
	        ByteStream stream, int algorithm)
	{
		// Read before the wrapper is created, so bytes the wrapper writes on creation or disposal
		// fall inside the count.
		long startPosition = stream.getPosition();
		ByteStream output = createCompressor(algorithm, stream, 0);
		try
		{
			output.write(buffer, offset, length);
		}
		finally
		{
			if (output != null)
			{
				output.dispose();
			}
		}
		// Taken after dispose and narrowed to int, so a result above Integer.MAX_VALUE would not
		// fit.
		long writes = stream.getPosition() - startPosition;
		return (int) writes;
	}

	private static  ByteStream createCompressor(int algorithm, ByteStream stream, int options)
	{
		// Algorithm 0 gives ZlibStream and 1 gives DeflateStream. Any other value throws
		// ArgumentException before any byte is written.
		switch (algorithm)
		{
		case 0:
		{
			return new ZlibStream(stream, options, true);
		}
		case 1:
		{
			return new DeflateStream((ByteStream)stream, options, true);
		}
		default:
		{
			throw new ArgumentException("Unknown compression method specified.");
		}
		}

	}
}
