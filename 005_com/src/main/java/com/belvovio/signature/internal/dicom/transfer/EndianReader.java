/*
 * Declares the byte-order-dependent reads a parser needs; BigEndianReader and LittleEndianReader
 * implement it, so the same calling code can handle either order.
 */
package com.belvovio.signature.internal.dicom.transfer;

import com.belvovio.signature.internal.system.io.ByteStream;

public interface EndianReader {

	/** Read one byte from the stream */
	byte readByte(ByteStream stream);

	/** Read an unsigned short */
	int readUInt16(ByteStream stream);

	/** Read an 32-bit integer */
	int readInt32(ByteStream stream);

	/**
	 * Works on the first four elements of bData; a size of 2 decodes only indices 2 and 3.
	 */
	int decodeInt(byte[] bData, int iSz);

	/** Read a string of known length, dropping any null characters */
	String readString(int iSz, ByteStream stream);

	/** 
	 * Read len / 2 16-bit values and keep the high byte of each.
	 * For an odd length the bytes are consumed and null is returned.
	 */
	byte[] readBytes(int len, ByteStream stream);
}
