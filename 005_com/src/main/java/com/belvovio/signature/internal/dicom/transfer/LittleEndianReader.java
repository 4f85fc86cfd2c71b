/*
 * Mirrors BigEndianReader with the least significant byte first. The reads, buffers and shifts are
 * the same with the array indices reversed, so swapping one reader for the other changes only how
 * multi-byte values are assembled.
 */
package com.belvovio.signature.internal.dicom.transfer;

import com.belvovio.signature.internal.core.api.imaging.internal.text.TextEncoding;
import com.belvovio.signature.internal.core.api.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.environment.BooleanUtil;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

// Reads little-endian values from a byte stream.
public class LittleEndianReader implements EndianReader {

	@Override
	public byte readByte(ByteStream stream) {
		int b = stream.readByte();
		return (byte) b;
	}

	@Override
	public int readUInt16(ByteStream stream) {
		byte[] bArr = new byte[2];
		stream.read(bArr, 0, 2);
		// The second byte read becomes bits 8–15, so converted byte values 2 then 1 give 1*256+2 =
		// 258.
		return (TypeHelper.convertToInt(bArr[1], 6) << 8) + TypeHelper.convertToInt(bArr[0], 6);
	}

	@Override
	public int readInt32(ByteStream stream) {
		// little-endian : most significant byte has the biggest address
		byte[] bArr = new byte[4];
		stream.read(bArr, 0, 4);
		return (TypeHelper.convertToInt(bArr[3], 6) << 24) + (TypeHelper.convertToInt(bArr[2], 6) << 16) + (TypeHelper.convertToInt(bArr[1], 6) << 8) + (TypeHelper.convertToInt(bArr[0], 6));
	}

	@Override
	public int decodeInt(byte[] bData, int iSz) {
		if (iSz == 2) {
			// A size of 2 uses indices 2 and 3 with index 3 as the high byte, the same positions
			// BigEndianReader decodes but in the opposite order; bData needs at least four
			// elements.
			return (TypeHelper.convertToInt(bData[3], 6) << 8) + TypeHelper.convertToInt(bData[2], 6);
		} else {
			return (TypeHelper.convertToInt(bData[3], 6) << 24) + (TypeHelper.convertToInt(bData[2], 6) << 16) + (TypeHelper.convertToInt(bData[1], 6) << 8) + TypeHelper.convertToInt(bData[0], 6);
		}
	}

	/** Read a string of known length, dropping any null characters */
	@Override
	public String readString(int iSz, ByteStream stream) {
		String s = StringHelper.EMPTY;
		byte[] zz = new byte[iSz];
		stream.read(zz, 0, iSz);
		// Byte order plays no part in text, so this body matches BigEndianReader.readString.
		return StringHelper.replace(TextEncoding.getDefaultEncoding().getString(zz, 0, zz.length), "\0", StringHelper.EMPTY);
	}

	/** 
	 * Read iSz / 2 16-bit values and keep the high byte of each. For an odd length the bytes are consumed and null is returned.
	 */
	@Override
	public byte[]  readBytes(int iSz, ByteStream stream) {
		byte[] bytes;
		int sTmp;
		int i, iAdjSz;

		if ((iSz & 1) != 0) {
			readString(iSz, stream);
			return null;
		} else {
			iAdjSz = iSz / 2;
			bytes = new byte[iAdjSz];
			for (i = 0; i < iAdjSz; i++) {
				sTmp = readUInt16(stream);
				// Here the high byte is the second of each pair, so of stream bytes 0A 0B 0C 0D
				// only 0B and 0D reach the result.
				bytes[i] = BooleanUtil.toByte(sTmp >> 8);
			}
		}
		return bytes;
	}
}
