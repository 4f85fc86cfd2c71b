/*
 * Implements the traditional PKZIP stream cipher. Three 32-bit keys start at fixed values and are
 * mixed with each password byte. During encrypt or decrypt, every plaintext byte advances them
 * further, and each key stream byte is derived from keys[2]. An engine therefore carries running
 * state: it must process one entry's bytes in order, and its encrypt and decrypt calls must not be
 * interleaved. createFromHeader also consumes and checks the 12-byte encryption header before
 * returning the engine.
 */
package com.belvovio.signature.internal.core.api.shared.impl.zip;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ZipCryptoEngine {
	/**
	 * Kept in longs and masked with 0xffffffffL after every update to imitate unsigned 32-bit
	 * arithmetic.
	 */
	private long keys[] = { 0x12345678, 0x23456789, 0x34567890 };

	private Crc32Table crcTable = new Crc32Table();

	private ZipCryptoEngine() {

	}

	public static ZipCryptoEngine fromPassword(final String password) {
		ZipCryptoEngine engine = new ZipCryptoEngine();

		if (password == null)
			throw new PasswordException("This entry requires a password.");

		engine.applyPassword(password);

		return engine;
	}

	/**
	 * Reads 12 header bytes from header.stream into a new array stored on header, then decrypts
	 * them, which advances the keys past the header. The last decrypted byte must equal the top
	 * byte of crc (0xA1 for crc 0xA1B2C3D4). When flag bit 0x8 is set, the second byte of
	 * lastModified is also accepted; otherwise PasswordException is thrown.
	 */
	public static ZipCryptoEngine createFromHeader(String password,
			CryptoHeader header) {
		RandomAccessStream stream = header.stream;
		header.encryptionHeader = new byte[12];
		byte[] encryptionHeader = header.encryptionHeader;

		ZipCryptoEngine engine = new ZipCryptoEngine();

		if (password == null)
			throw new PasswordException("This entry requires a password.");

		engine.applyPassword(password);
		CryptoHeader.fillHeader(stream, encryptionHeader);

		byte[] decryptedHeader = engine.decrypt(encryptionHeader,
				encryptionHeader.length);

		if ((decryptedHeader[11] & 0xff) != ((byte) ((header.crc >> 24) & 0xff) & 0xff)) {
			if ((header.flags & 0x8) != 0x8)
				throw new PasswordException("The password did not match.");
			if ((decryptedHeader[11] & 0xff) != ((byte) ((header.lastModified >> 8) & 0xff) & 0xff))
				throw new PasswordException("The password did not match.");
		}

		return engine;
	}

	// next key stream byte, derived from the low 16 bits of the third key
	private byte nextKeyByte() {
		// temp is the low 16 bits of keys[2] with bit 1 forced on; with the initial 0x34567890,
		// temp is 0x7892 and bits 8 to 15 of temp*(temp^1) give 0xAB. Int overflow on large
		// products leaves those bits intact.
		int temp = ((int) (keys[2] & 0xffffffff & 0xffff & 0xffffffff & 0xffff)) & 0xFFFF | 2;
		return (byte) ((((temp & 0xffff) * ((temp & 0xffff) ^ 1)) >> 8) & 0xff);
	}

	public final byte[] decrypt(byte[] cipherText, int length) {
		if (cipherText == null || length > cipherText.length)
		{
			if (cipherText == null)
				throw new CryptoException(
						"Cannot decrypt.",
						new ArgumentException2(
								"Bad length during Decryption: cipherText must be non-null.",
								"cipherText"));
			throw new CryptoException(
					"Cannot decrypt.",
					new ArgumentException2(
							"Bad length during Decryption: the length parameter must be smaller than or equal to the size of the destination array.",
							"length"));
		}
		
		byte[] plainText = new byte[length];
		
		for (int i = 0; i < length; i++) {
			byte nextKeyByte = nextKeyByte();
			byte byteResult = (byte) (((0xff&cipherText[i])) ^ ((0xff&nextKeyByte)));

			// Keys are advanced with the recovered plaintext byte, matching encrypt, so both sides
			// evolve identically.
			updateKeys(byteResult);

			plainText[i] = byteResult;
		}
		return plainText;
	}

	public final byte[] encrypt(byte[] plainText, int length) {
		if (plainText == null || length > plainText.length)
		{
			if (plainText == null)
				throw new CryptoException(
						"Cannot encrypt.",
						new ArgumentException2(
								"Bad length during Encryption: the plainText must be non-null.",
								"plaintext"));
			throw new CryptoException(
					"Cannot encrypt.",
					new ArgumentException2(
							"Bad length during Encryption: The length parameter must be smaller than or equal to the size of the destination array.",
							"length"));
		}
		byte[] cipherText = new byte[length];
		byte pc;
		for (int i = 0; i < length; i++) {
			pc = plainText[i];
			// The key stream byte is taken before updateKeys runs with the plain byte; swapping
			// these steps would put encryption out of step with decrypt.
			cipherText[i] = (byte) (((0xff&plainText[i])) ^ ((0xff&nextKeyByte())));

			updateKeys(pc);
		}
		return cipherText;
	}

	/**
	 * Must run before any header or data bytes, because every password byte advances the keys.
	 */
	public final void applyPassword(String password) {
		byte[] passwordBytes = ArrayHelper.toBytes(password);
		for (int i = 0; i < password.length(); i++) {
			updateKeys(passwordBytes[i]);
		}
	}

	/**
	 * Order matters because each key uses the freshly updated previous one: keys[0] is CRC-updated
	 * with b; keys[1] adds keys[0]'s low byte, is multiplied by 0x08088405 and has 1 added, all
	 * modulo 2^32; keys[2] is CRC-updated with keys[1]'s top byte.
	 */
	private void updateKeys(byte b) {
		keys[0] =crcTable.update( (int)keys[0], b) &0xffffffffL;
		keys[1] =  (0xffffffffL&keys[1])  + (0xff & (byte)keys[0]) &0xffffffffL;
		keys[1] = (keys[1]&0xffffffffL) * 0x08088405L &0xffffffffL; // note that we ignore the overflow here!
		keys[1] =  (0xffffffffL&keys[1]) + 1 &0xffffffffL;
		keys[2] = crcTable.update((int)keys[2], ( byte)(( (0xffffffffL&keys[1]) >> 24) &0xffffffffL)) &0xffffffffL;
	}
}
