package com.belvovio.signature.internal.c.a.s.i.jpeg;

import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.c.a.s.i.exceptions.SignatureException;
import com.belvovio.signature.internal.c.a.s.i.exceptions.ValidationException;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.math.MathExtensions;

/**
 * Icc profile chunks
 * 
 */
public class IccProfileChunks {
	/**
	 * Initializes a new instance
	 * of the {@link IccProfileChunks} class.
	 */
	public IccProfileChunks() {
		this.icc = new MemoryStream();
	}

	/**
	 * The icc.
	 */
	private final MemoryStream icc;

	/**
	 * Gets the icc.
	 * 
	 * @return The icc.
	 */
	public MemoryStream getIcc() {
		return this.icc;
	}

	/**
	 * Writes ICC chunks.
	 * 
	 * @param stream
	 *            The stream.
	 * @param output
	 *            The output.
	 */
	public static void writeIccChunks(RandomAccessStream stream, RandomAccessStream output) {
		// Rewinds so the whole profile is chunked whatever the stream's current position.
		stream.seek(0L, 0);
		// Rounds up so a partial last chunk is still written, e.g. 140000 bytes give 3 chunks.
		long totalChunks = MathExtensions.divideCeil((int)stream.getLength(), MAX_LENGTH);

		// Chunk numbers are 1-based and, like the total, written as single bytes, so only up to
		// 255 chunks are represented.
		for (int i = 1; i <= totalChunks; i++) {
			// marker for APP2
			output.writeByte((byte) 0xFF);
			output.writeByte((byte) 0xE2);

			MemoryStream chunk = new MemoryStream();
			try {
				byte[] buffer = new byte[MAX_LENGTH];
				int bytesRead = stream.read(buffer, 0, buffer.length);

				byte[] iccSign = { (byte) 'I', (byte) 'C', (byte) 'C', '_', (byte) 'P', (byte) 'R', (byte) 'O', (byte) 'F', (byte) 'I', (byte) 'L', (byte) 'E', 0 };
				// The length field written after the marker counts itself too: 12 signature bytes,
				// 2 count bytes, data and 2, so a full chunk gives 65531.
				chunk.write(iccSign, 0, iccSign.length);

				// icc marker count
				chunk.writeByte((byte) i);
				// icc total chunks
				chunk.writeByte((byte) totalChunks);
				// writing icc data
				chunk.write(buffer, 0, bytesRead);

				// block size
				int blockSize = (int)chunk.getLength() + 2;
				// write block size
				output.writeByte((byte) ((blockSize >> 8) & 0xFF));
				output.writeByte((byte) (blockSize & 0xFF));

				// app chunk body
				output.write(chunk.toArray(), 0, (int)chunk.getLength());
			} finally {
				if (chunk != null) {
					chunk.dispose();
				}
			}
		}
	}

	/**
	 * The max length.
	 */
	private static final int MAX_LENGTH = 65515;

	/**
	 * Reads an ICC profile segment and appends its data to the icc stream.
	 * 
	 * @param stream
	 *            The stream.
	 */
	public void readIccProfile(JpegScanReader stream) {
		int[] _length = { 0 };
		stream.readUInt16(_length);
		int length = _length[0];
		// The stored length includes its own two bytes.
		length -= 2;
		final int ENTRY_LENGTH = 12;
		byte[] data = new byte[ENTRY_LENGTH];

		MemoryStream segment = new MemoryStream();
		while (length > 0) {
			byte[] buffer = new byte[length];

			// Guards the loop: without it a stream with no more data would keep reading nothing
			// and never finish.
			if (!stream.hasData()) {
				throw new SignatureException("Cannot parse file.", new ValidationException(
						"Not enough data in stream."));
			}

			int count = stream.readBytes(buffer, length);
			segment.write(buffer, 0, count);
			length -= count;
		}

		segment.seek(0L, 0);
		// The first 12 bytes are checked for the signature; the next two are sequence and total.
		segment.read(data, 0, data.length);

		String iccSign = "ICC_PROFILE";
		// Data is appended in the order segments are read; the sequence number is skipped, not
		// used for ordering.
		if (Encoding.getASCII().getString(data, 0, data.length).startsWith(iccSign)) {
			// ICC DATA MARKER
			segment.readByte();
			// ICC TOTAL COUNT
			segment.readByte();
			// ICC CHUNK DATA
			this.icc.write(segment.getBuffer(), (int)segment.getPosition(),
					(int)(segment.getLength() - segment.getPosition()));
		}
	}
}
