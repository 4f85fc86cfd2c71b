/*
 * Unpacks a compressed package into a map from entry name to decompressed bytes. readPackage runs
 * decompressEntry on the whole input, opens the result as a compound file, then runs
 * decompressEntry again on each root stream. Outer and inner entries share one layout: a 4-byte
 * little-endian uncompressed size, then the compressed payload.
 */
package com.aspose.email;

import com.aspose.email.internal.a.CompressionException;
import com.aspose.email.internal.a.CompressionStream;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericDictionary;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidDataException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.util.Arrays;

public class InlineAttachmentExtractor {

	public static IGenericDictionary<String, byte[]> enumerateMsoPackage(InputStream str) {
		return readPackage(Stream.fromJava(str));
	}

	static IGenericDictionary<String, byte[]> readPackage(Stream str) {
		if (str == null) {
			throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
		}
		if (str.getLength() < 4) {
			throw new InvalidDataException(TextDecoder.decode(new byte[]{}));
		}

		IGenericDictionary<String, byte[]> rv = new Dictionary<String, byte[]>();

		try {
			byte[] packageBytes = decompressEntry(str);
			// we now have the bytes of a CFB

			CompoundFileWriter cfw = new CompoundFileWriter(new MemoryStream(packageBytes));

			// enumerate all the entries

			for (String key : cfw.getRoot().getKeys()) {
				rv.addItem(key, decompressEntry(cfw.getRoot().getStream(key)));
				
			}

		} catch (CompressionException ex)
		{
			// Decompression failures surface as InvalidDataException, so callers see one error
			// type for bad input.
			throw new InvalidDataException(TextDecoder.decode(new byte[]{}));
		}
		
		return rv;
	}

	private static byte[] decompressEntry(Stream entry) {

		// The payload is everything after the 4-byte header, so the stream must be positioned at
		// its start.
		long payloadLength = entry.getLength() - 4;
		if (payloadLength < 0 || payloadLength > Integer.MAX_VALUE) {
			throw new InvalidDataException("Invalid package entry length.");
		}
		byte[] payload = new byte[(int) payloadLength];
		// we start with 4 bytes of uncompressed size
		long unc_size = entry.readByte() | entry.readByte() << 8 | entry.readByte() << 16 | entry.readByte() << 24;
		// The combined int goes negative when the top byte is 0x80 or more, and the mask undoes
		// the sign extension: header bytes 00 00 00 80 give 2147483648, which is rejected.
		long size = unc_size & 0xffffffffL;
		if (size > Integer.MAX_VALUE) {
			throw new InvalidDataException("Invalid package entry size.");
		}
		entry.read(payload, 0, payload.length);
		MemoryStream mem = new MemoryStream(payload);
		try {
			CompressionStream dsr = new CompressionStream(mem, 1, true);
			try {
				int expected = (int) size;
				// Starts at no more than 8192 bytes and doubles up to the declared size; for 20000
				// it grows 8192, 16384, then 20000.
				byte[] rv = new byte[Math.min(expected, 8192)];
				int total = 0;
				while (total < expected) {
					if (total == rv.length) {
						rv = Arrays.copyOf(rv, (int) Math.min((long) expected, (long) rv.length * 2));
					}
					int n = dsr.read(rv, total, rv.length - total);
					// If the data ends before the declared size, the result is trimmed to what was
					// read; a declared size of 0 yields an empty array.
					if (n <= 0) {
						break;
					}
					total += n;
				}

				return total == rv.length ? rv : Arrays.copyOf(rv, total);
			} finally {
				dsr.dispose();
			}

		} finally {
			mem.dispose();
		}
	}

}
