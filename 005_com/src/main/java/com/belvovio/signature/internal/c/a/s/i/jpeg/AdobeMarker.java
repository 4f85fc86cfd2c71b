/*
 * Reads and writes the Adobe APP14 JPEG segment, which holds a version, two flag words and a
 * transform byte. readAdobe starts at the two-byte length field, so the caller must already have
 * consumed the marker bytes. writeAdobe emits the marker itself and then a fixed 12-byte body.
 */
package com.belvovio.signature.internal.c.a.s.i.jpeg;

import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;

public class AdobeMarker {
	private int flags0;
	private int flags1;
	private byte transform;

	private int version;

	public void setFlags0(int value) {
		flags0 = value;
	}

	public void setFlags1(int value) {
		flags1 = value;
	}

	public byte getTransform() {
		return transform;
	}

	public void setTransform(byte value) {
		transform = value;
	}

	public void setVersion(int value) {
		version = value;
	}

	public static AdobeMarker readAdobe(JpegScanReader reader) {
		AdobeMarker adobe = new AdobeMarker();
		int[] segmentSize = { 0 };
		reader.readUInt16(segmentSize);
		// The length field counts its own two bytes, so the payload is the size minus 2; Math.max
		// stops a size of 0 or 1 from giving a negative array length.
		byte[] identifierAndOptions = new byte[Math.max(0, segmentSize[0] - 2)];
		reader.readBytes(identifierAndOptions, identifierAndOptions.length);
		// Twelve bytes are needed: five identifier bytes, two each for version, flags0 and flags1,
		// and one transform byte. A shorter payload is still read from the stream and then yields
		// null.
		if (identifierAndOptions.length < 12) {
			return null;
		}
		// Only the first five bytes are compared, and any bytes past index 11 are read and then
		// ignored.
		if (TypeHelper.toUnsigned(identifierAndOptions[0], 6) == 'A'
				&& TypeHelper.toUnsigned(identifierAndOptions[1], 6) == 'd'
				&& TypeHelper.toUnsigned(identifierAndOptions[2], 6) == 'o'
				&& TypeHelper.toUnsigned(identifierAndOptions[3], 6) == 'b'
				&& TypeHelper.toUnsigned(identifierAndOptions[4], 6) == 'e') {
			// Each field is big-endian, so bytes 0x00 and 0x64 give version 100.
			adobe.setVersion((TypeHelper.toUnsigned(identifierAndOptions[5], 6) << 8)
					+ TypeHelper.toUnsigned(identifierAndOptions[6], 6));
			adobe.setFlags0((TypeHelper.toUnsigned(identifierAndOptions[7], 6) << 8)
					+ TypeHelper.toUnsigned(identifierAndOptions[8], 6));
			adobe.setFlags1((TypeHelper.toUnsigned(identifierAndOptions[9], 6) << 8)
					+ TypeHelper.toUnsigned(identifierAndOptions[10], 6));
			// The transform is kept as the raw byte, with no unsigned conversion.
			adobe.setTransform(identifierAndOptions[11]);
			return adobe;
		}

		return null;
	}

	public static void writeAdobe(RandomAccessStream stream, AdobeMarker adobe) {
		// APP14 marker followed by the segment length of 14
		stream.writeByte((byte) 0xFF);
		stream.writeByte((byte) 0xEE);
		stream.writeByte((byte) 0);
		stream.writeByte((byte) 14);

		// Fields are written high byte first, so version 100 becomes bytes 0 and 100. The twelve
		// content bytes plus the two length bytes make the declared length of 14.
		byte[] content = new byte[] { 'A', 'd', 'o', 'b', 'e', TypeHelper.toByte(adobe.version >> 8, 9),
				TypeHelper.toByte(adobe.version & 0xFF, 9), TypeHelper.toByte(adobe.flags0 >> 8, 9),
				TypeHelper.toByte(adobe.flags0 & 0xFF, 9), TypeHelper.toByte(adobe.flags1 >> 8, 9),
				TypeHelper.toByte(adobe.flags1 & 0xFF, 9), adobe.transform };
		stream.write(content, 0, content.length);
	}
}
