package com.aspose.email;

class Crc16Util {
	// CRC-16 completion: feeds two zero bytes into the value
	static int crc16(int value) {
		byte[] buf = new byte[2];
		return Crc16Util.crcUpdate(buf, 0, buf.length, value);
	}

	// CRC-16 computation for run-length
	static int crcRepeat(byte sym, int count, int value) {
		// CRC16-CCITT computation
		while (0 < count--) {
			byte c = sym;
			for (int b = 0; b < 8; b++) {
				int bitflag = ((int) value & 0xFFFF) & 0x8000;
				value = ((value & (int) 0xFFFF) << 1) | (((int) c & 0xFF) >> 7);
				if ((bitflag & (int) 0xFFFF) != 0) {
					value = (value & (int) 0xFFFF) ^ 0x1021;
				}
				c = (byte) (((int) c & 0xFF) << 1);
			}
		}
		return value;

	}

	// CRC-16 update
	static int crcUpdate(byte[] buff, int offset, int count, int value) {
		// CRC16-CCITT computation
		byte c = 0;
		for (int i = offset; i < offset + count; i++) {
			c = buff[i];
			for (int b = 0; b < 8; b++) {
				int bitflag = ((int) value & 0xFFFF) & 0x8000;
				value = ((value & (int) 0xFFFF) << 1) | (((int) c & 0xFF) >> 7);
				if ((bitflag & (int) 0xFFFF) != 0) {
					value = (value & (int) 0xFFFF) ^ 0x1021;
				}
				c = (byte) (((int) c & 0xFF) << 1);
			}
		}
		return value;
	}
	
	// CRC-16 of the first count bytes, finalized with two zero bytes
	static int crcOf(byte[] buff, int count) {
		int value = 0;
		// CRC16-CCITT computation
		byte c = 0;
		for (int i = 0; i < count; i++) {
			c = buff[i];
			for (int b = 0; b < 8; b++) {
				int bitflag = ((int) value & 0xFFFF) & 0x8000;
				value = ((value & (int) 0xFFFF) << 1) | (((int) c & 0xFF) >> 7);
				if ((bitflag & (int) 0xFFFF) != 0) {
					value = (value & (int) 0xFFFF) ^ 0x1021;
				}
				c = (byte) (((int) c & 0xFF) << 1);
			}
		}

		// Pad with two 0-bytes
		for (int i = 0; i < 2; i++) {
			for (int b = 0; b < 8; b++) {
				int bitflag = ((int) value & 0xFFFF) & 0x8000;
				value = ((value & (int) 0xFFFF) << 1);
				if ((bitflag & (int) 0xFFFF) != 0) {
					value = (value & (int) 0xFFFF) ^ 0x1021;
				}
			}
		}
		return value;
	}
	
	// Write a big-endian 32-bit value to buffer
	static int writeInt(byte[] buff, int offset, long value) {
		buff[offset] = (byte) ((value & 0xFF000000L) >> 24);
		buff[offset + 1] = (byte) ((value & 0x00FF0000L) >> 16);
		buff[offset + 2] = (byte) ((value & 0x0000FF00L) >> 8);
		buff[offset + 3] = (byte) (value & 0x000000FFL);
		return 4;
	}

	// Write a big-endian 16-bit value to buffer
	static int writeShort(byte[] buff, int offset, int value) {
		buff[offset] = (byte) ((value & (int) 0xFFFF & (int) 0xFF00) >> 8);
		buff[offset + 1] = (byte) (value & (int) 0xFFFF & (int) 0x00FF);
		return 2;
	}

	// Read a big-endian 32-bit value from buffer
	static int readInt(byte[] buff, int offset) {
		int value = (buff[offset] & 0xFF);
		value = (value << 8) | (buff[offset + 1] & 0xFF);
		value = (value << 8) | (buff[offset + 2] & 0xFF);
		value = (value << 8) | (buff[offset + 3] & 0xFF);
		return value;
	}

	// Read a big-endian 16-bit value from buffer
	static int readShort(byte[] buff, int offset) {
		int value = (buff[offset] & 0xFF);
		value = (value << 8) | (buff[offset + 1] & 0xFF);
		return value;
	}

}
