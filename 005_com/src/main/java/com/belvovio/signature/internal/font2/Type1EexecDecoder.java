package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.engine.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.engine.runtime.ms.System.SystemArray;
import com.belvovio.signature.internal.encoding.Encoding;

/**
 * Represents a parser for Type1 eexec decoding phase
 * 
 */
public class Type1EexecDecoder extends BaseParser {
	private StreamCipher glyphNameTable;
	private ByteWriter charStringBuffer;
	private byte[] decodedData;
	private int remainingLength;
	private GenericList<Byte> headerBytes;
	private byte[] hexPair = new byte[2];
	private int hexPairIndex;

	/**
	 * Initializes a new instance of the Type1EexecDecoder class
	 * 
	 * @param data
	 *            the input stream state
	 * @param parent
	 *            The parent pattern-matching node
	 */
	public Type1EexecDecoder(StreamState data, BaseParser parent) {
		// Call the base constructor
		super(data, parent);

		// Initialize patterns from the subclass
		matchPatterns = new byte[][] { Encoding.getASCII().getBytes("currentfile eexec\n"),
				Encoding.getASCII().getBytes("currentfile eexec\r\n"), Encoding.getASCII().getBytes("currentfile eexec\r") };
		// The match ends at a run of ASCII '0' characters.
		finalPatterns = new byte[][] { Encoding.getASCII().getBytes("0000000000000000000") };

		// Capacity for the six header bytes of a raw segment.
		headerBytes = new GenericList<Byte>(6);
	}

	/**
	 * Gets the decrypted data
	 */
	public final byte[] attachChildren() {
		return decodedData;
	}

	/**
	 * Initializes the decryption parameters before the match
	 */
	@Override
	public void beginMatch() {
		// A new cipher for each match keeps state from an earlier stream out of this one.
		glyphNameTable = new StreamCipher(0);
		remainingLength = 0;
		charStringBuffer = null;
		headerBytes.clear();
		hexPairIndex = 0;

		super.beginMatch();
	}

	/**
	 * Copies the decrypted bytes at the end of the match
	 */
	@Override
	protected void endMatch() {
		// Copy accumulated data
		decodedData = new byte[charStringBuffer.getPosition()];
		// Only the bytes written are copied, since the buffer may have spare capacity; the buffer
		// is created in advance, so at least one advance must run before this.
		SystemArray.copy(SystemArray.wrap(charStringBuffer.toArray()), 0, SystemArray.wrap(decodedData), 0,
				charStringBuffer.getPosition());
		charStringBuffer = null;

		super.endMatch();
	}

	/**
	 * Performs eexec-stream decryption
	 * 
	 * @param newPos
	 *            The new index after cursor is advanced
	 */
	@Override
	protected void advance(int newPos) {
		// Whether a cipher byte is ready to be decrypted
		boolean writeByte = false;

		// Receive cipher byte
		byte cipherByte = data[newPos];

		// If there's no stream writer
		if (charStringBuffer == null) {
			// Create one with sufficient capacity
			if (getSource().isAsciiHex())
				charStringBuffer = new ByteWriter(data.length - newPos / 2);
			else
				charStringBuffer = new ByteWriter(data.length - newPos);
		}

		// If the stream is in ASCII-HEX format
		if (getSource().isAsciiHex()) {
			// Try to parse current byte
			byte[] outCharCode = new byte[] { 0 };
			// Bytes that are not hex digits are skipped, and a pair can span them.
			boolean parsed = tryParseHexDigit(data[newPos], outCharCode);
			byte charCode = outCharCode[0];

			// If it was parsed successfully
			if (parsed) {
				// Save it in array
				hexPair[hexPairIndex++] = charCode;

				// If there are two
				if (hexPairIndex >= 2) {
					// Get resulting byte
					cipherByte = (byte) (16 * (hexPair[0] & 0xFF) + (hexPair[1] & 0xFF));
					writeByte = true;
					hexPairIndex = 0;
				}
			}
		} else if (remainingLength <= 0) {
			// Raw stream: parse the six-byte segment header

			// If they're in invalid range
			if ((headerBytes.size() == 0 && (data[newPos] & 0xFF) != 128)
					|| (headerBytes.size() == 1 && (data[newPos] & 0xFF) != 1 && (data[newPos] & 0xFF) != 2)) {
				// It has to be a continuous piece of encrypted data
				remainingLength = Integer.MAX_VALUE;
				writeByte = true;
			}

			headerBytes.addItem(data[newPos]);

			// Parse remaining length
			if (headerBytes.size() == 6) {
				// Parse them
				remainingLength = (headerBytes.get_Item(5) & 0xFF) << 24;
				remainingLength += (headerBytes.get_Item(4) & 0xFF) << 16;
				remainingLength += (headerBytes.get_Item(3) & 0xFF) << 8;
				remainingLength += headerBytes.get_Item(2) & 0xFF;
				headerBytes.clear();
			}
		} else {
			writeByte = true;
		}

		if (writeByte) {
			// Decrypt the byte
			charStringBuffer.writeByte(glyphNameTable.decrypt(cipherByte));

			// Decrement the amount of remaining bytes
			if (!getSource().isAsciiHex())
				--remainingLength;
		}

		super.advance(newPos);
	}

	/**
	 * Tries to parse a character code from string containing a hex digit
	 * 
	 * @param data
	 *            A character code to parse
	 * @param out
	 *            Parsed hex digit
	 * @return True if char code is a valid digit and has been parsed otherwise
	 *         False
	 */
	private static boolean tryParseHexDigit(byte data, byte[] out) {
		// On failure, out[0] keeps the raw byte.
		out[0] = data;

		// If it is regular numeric character
		if ((out[0] & 0xFF) >= '0' && (out[0] & 0xFF) <= '9') {
			out[0] -= '0';
			return true;
		}
		// If it is uppercase
		else if ((out[0] & 0xFF) >= 'A' && (out[0] & 0xFF) <= 'F') {
			// e.g. 'C' gives 12, since 'A' - 10 is subtracted.
			out[0] -= 'A' - 10;
			return true;
		}
		// If it is lowercase
		else if ((out[0] & 0xFF) >= 'a' && (out[0] & 0xFF) <= 'f') {
			out[0] -= 'a' - 10;
			return true;
		}
		return false;
	}
}
