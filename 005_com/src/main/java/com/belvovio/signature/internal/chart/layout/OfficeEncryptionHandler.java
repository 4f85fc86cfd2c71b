/*
 * Derives a symmetric key from a password and uses it for several tasks: checking the password
 * against a stored verifier, decrypting or encrypting a stream in 16-byte blocks, and writing an
 * encryption-info header. One constructor parses an existing header, the other picks a key size
 * for new output. Both store UTF-16LE password bytes and a salt, and compute the iterated password
 * hash into keyHash. Each public operation first calls deriveKey, which turns keyHash into
 * symmetricKey and a new cipher, so keyAlgorithmId sets the key length for every later step.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.impl.cryptography.HashAlgorithm;
import com.belvovio.signature.internal.chart.layout.shapes.impl.cryptography.HashAlgorithmImpl;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.BitConverter;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.ClassIdentifier;

import java.security.SecureRandom;

class OfficeEncryptionHandler
{
	/**
	 * The iterated salt-and-password hash, replaced by each constructor; deriveKey turns it into
	 * the actual key.
	 */
	private byte[] keyHash = new byte[20];
	/**
	 * Holds the value the parsing constructor reads as spinCount; buildEncryptionInfo writes its
	 * low byte back at offset 32, where that constructor reads it.
	 */
	private long reservedField = 24L;
	private long hashAlgId = 32772L;
	/**
	 * One of 26126, 26127 or 26128, matching 128, 192 or 256 key bits in the second constructor;
	 * deriveKey uses it to pick the key length and cipher mode.
	 */
	private long keyAlgorithmId = 26126L;
	private byte[] encryptedVerifier;
	private byte[] encryptedVerifierHash;
	private byte[] passwordBytes;
	private byte[] salt;
	private byte[] symmetricKey;
	private ShadowCipher cipher;
	private HashAlgorithm hashAlgorithm;
	
	public OfficeEncryptionHandler(byte[] encryptionInfo, String password)
	{
		// Reads a 4-byte header size at offset 8, the key id at 20, the hash id at 24 and
		// spinCount at 32. After the header come a verifier size, the salt, the encrypted
		// verifier, a skipped 4-byte field and then the encrypted verifier hash up to the end.
		int currentOffset = 8;
		int headerSize = BitConverter.toInt32Alt(encryptionInfo, currentOffset);
		long keyAlgId = BitConverter.toUInt32(encryptionInfo, currentOffset + 12);
		long hashAlgId = BitConverter.toUInt32(encryptionInfo, currentOffset + 16);
		BitConverter.toUInt32(encryptionInfo, currentOffset + 20);
		long spinCount = BitConverter.toUInt32(encryptionInfo, currentOffset + 24);
		Encoding.getLittleEndianUnicode().getString(encryptionInfo,
				currentOffset + 36,
				headerSize - 34);
		// Example: headerSize 100 moves the offset to 112; a verifier size of 16 there puts the
		// salt at 116, the verifier at 132 and the hash from 152 onward.
		currentOffset += 4 + headerSize;
		int verifierSize = BitConverter.toInt32Alt(encryptionInfo, currentOffset);
		currentOffset += 4;
		byte[] salt = new byte[verifierSize];
		byte[] encryptedVerifier = new byte[verifierSize];
		System.arraycopy(encryptionInfo, currentOffset, salt, 0, verifierSize);
		System.arraycopy(encryptionInfo, currentOffset + verifierSize, encryptedVerifier, 0, verifierSize);
		currentOffset += verifierSize + verifierSize + 4;
		byte[] encryptedVerifierHash = new byte[encryptionInfo.length - currentOffset];
		System.arraycopy(encryptionInfo, currentOffset, encryptedVerifierHash, 0, encryptedVerifierHash.length);
		currentOffset += verifierSize;
		this.passwordBytes = Encoding.getLittleEndianUnicode().getBytes(password);
		// An empty password gives zero UTF-16LE bytes and is rejected.
		if (this.passwordBytes.length < 1 || this.passwordBytes == null)
		{
			throw new OperationException("The password could not be null or empty ");
		}
		
		// Only the three key ids are accepted; anything else throws before keyHash is computed.
		switch ((int) keyAlgId)
		{
			case 26126:
			case 26127:
			case 26128:
				this.keyAlgorithmId = keyAlgId;
				this.reservedField = spinCount;
				this.hashAlgId = hashAlgId;
				this.encryptedVerifier = encryptedVerifier;
				this.encryptedVerifierHash = encryptedVerifierHash;
				this.salt = salt;
				this.hashAlgorithm = new HashAlgorithmImpl();
				this.keyHash = hashPasswordIteratively(passwordBytes, this.salt);
				return;
			default:
				throw new DocumentRuntimeArgumentException("Do not support such  keyAlgId ");
		}
	}
	
	/**
	 * For new output: keySize in bits selects the key id, and a new salt comes from
	 * ClassIdentifier.getRandom().
	 */
	public OfficeEncryptionHandler(String password, int keySize)
	{
		passwordBytes = Encoding.getLittleEndianUnicode().getBytes(password);
		switch (keySize)
		{
			case 128:
				this.keyAlgorithmId = 26126L;
				break;
			case 192:
				this.keyAlgorithmId = 26127L;
				break;
			case 256:
				this.keyAlgorithmId = 26128L;
				break;
			default:
				throw new DocumentRuntimeArgumentException("Do not support such  key length ");
		}
		
		if (passwordBytes.length < 1 || passwordBytes == null)
		{
			throw new OperationException("The password could not be null or empty ");
		}
		
		this.salt = ClassIdentifier.getRandom().generateBytes();
		this.hashAlgorithm = new HashAlgorithmImpl();
		this.keyHash = hashPasswordIteratively(passwordBytes, this.salt);
	}
	
	// Expands the password hash with the 0x36 / 0x5C pads into key material and sets up the cipher.
	private void deriveKey(byte[] h)
	{
		byte[] key2 = new byte[4];
		byte[] buff = new byte[20];
		byte[] pad = new byte[24];
		
		// Needs h.length of at most 24; the trailing pad bytes stay zero and are hashed along with
		// h.
		System.arraycopy(h, 0, pad, 0, h.length);
		HashAlgorithm hash = new HashAlgorithmImpl();
		byte[] h2 = hash.computeHash(pad);
		
		byte[] buff2 = new byte[64];
		
		for (int i = 0; i < 64; i++)
		{
			buff2[i] = 0x36;
		}
		for (int i = 0; i < 20; i++)
		{
			buff2[i] ^= h2[i];
		}
		
		byte[] buff3 = new byte[64];
		for (int i = 0; i < 64; i++)
		{
			buff3[i] = 0x5C;
		}
		for (int i = 0; i < 20; i++)
		{
			buff3[i] ^= h2[i];
		}
		
		byte[] buff4 = new byte[40];
		// The two 20-byte hashes give 40 bytes of key material, enough for the largest 32-byte
		// key.
		System.arraycopy(hash.computeHash(buff2), 0, buff4, 0, 20);
		System.arraycopy(hash.computeHash(buff3), 0, buff4, 20, 20);
		
		switch ((int) keyAlgorithmId)
		{
			// Keys of 16, 24 and 32 bytes go with cipher modes 0, 1 and 2; for example, 26127
			// takes the first 24 bytes.
			case 26126:
				this.symmetricKey = new byte[16];
				System.arraycopy(buff4, 0, this.symmetricKey, 0, 16);
				this.cipher = new ShadowCipher(0, this.symmetricKey, 2);
				break;
			case 26127:
				this.symmetricKey = new byte[24];
				System.arraycopy(buff4, 0, this.symmetricKey, 0, 24);
				this.cipher = new ShadowCipher(1, this.symmetricKey, 2);
				break;
			case 26128:
				this.symmetricKey = new byte[32];
				System.arraycopy(buff4, 0, this.symmetricKey, 0, 32);
				this.cipher = new ShadowCipher(2, this.symmetricKey, 2);
				break;
		}
		
	}
	
	/**
	 * Needs the parsing constructor, which sets both encrypted verifier fields. Returns true when
	 * the first 14 bytes of the decrypted verifier hash equal the hash of the decrypted verifier.
	 */
	public boolean verifyPassword()
	{
		deriveKey(keyHash);
		
		byte[] buff = new byte[16];
		cipher.decrypt(this.encryptedVerifier, buff);
		
		byte[] h2 = hashAlgorithm.computeHash(buff);
		// Decrypts in place, so the field holds plaintext after this call.
		cipher.decrypt(this.encryptedVerifierHash, this.encryptedVerifierHash);
		
		for (int i = 0; i < 14; i++)
		{
			if (this.encryptedVerifierHash[i] != h2[i])
			{
				return false;
			}
		}
		
		return true;
	}
	
	// Hashes salt + password, then re-hashes 50000 times with the iteration counter prepended.
	private byte[] hashPasswordIteratively(byte[] passwordData, byte[] saltData)
	{
		byte[] hashedPassword = new byte[20];
		
		byte[] concatedPassword = new byte[passwordData.length + saltData.length];
		System.arraycopy(saltData, 0, concatedPassword, 0, saltData.length);
		System.arraycopy(passwordData, 0, concatedPassword, saltData.length, passwordData.length);
		
		hashedPassword = hashAlgorithm.computeHash(concatedPassword);
		
		byte[] paddingBytes = new byte[24];
		byte[] iBytes = new byte[4];
		
		// The mask compares the counter as an unsigned 32-bit value; paddingBytes is reused each
		// round, holding 4 counter bytes and then the 20-byte previous hash.
		for (long i = 0; (i & (0xffffffffL)) < 50000; i++)
		{
			System.arraycopy(BitConverter.getBytesUInt32(i), 0, paddingBytes, 0, 4);
			System.arraycopy(hashedPassword, 0, paddingBytes, 4, 20);
			hashedPassword = hashAlgorithm.computeHash(paddingBytes);
		}
		
		return hashedPassword;
	}
	
	/**
	 * Expects an 8-byte length prefix followed by 16-byte cipher blocks; output is sized in whole
	 * blocks and then trimmed to the prefixed length.
	 */
	public MemoryStream decrypt(MemoryStream input)
	{
		deriveKey(keyHash);
		
		BinaryReader br = new BinaryReader(input);
		byte[] temp = new byte[8];
		input.read(temp, 0, 8);
		long expectedLength = BitConverter.toInt64Alt(temp, 0);
		
		MemoryStream output = new MemoryStream((int)((input.getLength() + 15) / 16) * 16);
		BinaryWriter bw = new BinaryWriter(output);
		
		br.getBaseStream().seek(8, 0);
		byte[] block = new byte[16];
		
		for (int i = 0; i < (input.getLength() + 15) / 16; i++)
		{
			br.read(block, 0, 16);
			this.cipher.decrypt(block, block);
			bw.write(block);
		}
		br.close();
		
		output.seek(0, 0);
		// Trimming drops block padding: a prefix of 20 with 32 decrypted bytes leaves 20.
		if (output.getLength() > expectedLength)
		{
			output.setLength(expectedLength);
		}
		
		return output;
	}
	
	/**
	 * Writes fields at the offsets the parsing constructor reads, followed by salt, encrypted
	 * verifier and encrypted verifier hash.
	 */
	public MemoryStream buildEncryptionInfo()
	{
		MemoryStream memStream = new MemoryStream(248);
		BinaryWriter bw = new BinaryWriter(memStream);
		
		byte[] temp = new byte[16];
		
		temp[0] = 0x03;
		temp[2] = 0x02;
		temp[4] = 0x24;
		temp[8] = (byte) 0xA4;
		temp[12] = 0x24;
		bw.write(temp);
		
		temp = new byte[16];
		// Only the low two bytes of the key id are written, at offset 20; keyBits adds 64 per step
		// above 26126, so 26127 gives 192.
		temp[4] = (byte) ((this.keyAlgorithmId & 0xffffffffL) & 0xffL);
		temp[5] = (byte) (((this.keyAlgorithmId & 0xffffffffL) & 0xff00L) >> 8);
		temp[8] = 0x04;
		temp[9] = (byte) 0x80;
		int keyBits = (int) (128 + (this.keyAlgorithmId - 26126L) * 64);
		temp[12] = (byte) (keyBits & 0xff);
		temp[13] = (byte) ((keyBits >> 8) & 0xff);
		bw.write(temp);
		
		temp = new byte[16];
		temp[0] = (byte) ((this.reservedField & 0xffffffffL) & 0xffL);
		bw.write(temp, 0, 12);
		
		temp = new byte[16];
		
		// A fixed provider name, NUL-terminated, in UTF-16LE.
		bw.write(Encoding.getLittleEndianUnicode()
				.getBytes("Microsoft Enhanced RSA and AES Cryptographic Provider (Prototype)" + '\0'));
		
		byte[] h = hashPasswordIteratively(this.passwordBytes, this.salt);
		
		h = new byte[16];
		new SecureRandom().nextBytes(h);
		
		temp = new byte[4];
		// 16 is written as the salt size field.
		temp[0] = 0x10;
		
		bw.write(temp, 0, 4);
		bw.write(this.salt);
		this.encryptedVerifierHash = new byte[32];
		
		// The hash is taken from the plaintext verifier before h is encrypted in place below; the
		// 32-byte buffer keeps 12 zero bytes after it.
		System.arraycopy(hashAlgorithm.computeHash(h), 0, this.encryptedVerifierHash, 0, 20);
		this.deriveKey(keyHash);
		
		cipher.encrypt(h, h);
		bw.write(h);
		temp = new byte[4];
		// 20 is written as the verifier hash size field.
		temp[0] = 0x14;
		
		bw.write(temp, 0, 4);
		
		byte[] block = new byte[16];
		// The 32-byte hash buffer is encrypted as two separate 16-byte blocks.
		System.arraycopy(this.encryptedVerifierHash, 0, block, 0, 16);
		
		cipher.encrypt(block, block);
		System.arraycopy(block, 0, this.encryptedVerifierHash, 0, 16);
		System.arraycopy(this.encryptedVerifierHash, 16, block, 0, 16);
		cipher.encrypt(block, block);
		System.arraycopy(block, 0, this.encryptedVerifierHash, 16, 16);
		
		bw.write(this.encryptedVerifierHash);
		
		// Rewinds so the caller reads from the start.
		bw.seek(0, 0);
		
		return memStream;
	}
	
	/**
	 * The output is an 8-byte length prefix, with only its low four bytes set, followed by
	 * ceil(length/16) encrypted blocks; for example, a length of 37 gives three blocks.
	 */
	public MemoryStream encryptStream(RandomAccessStream inputStream)
	{
		deriveKey(keyHash);
		
		BinaryReader br = new BinaryReader(inputStream);
		MemoryStream memStream = new MemoryStream((int)(inputStream.getLength() / 16) * 16 + 8);
		
		BinaryWriter bw = new BinaryWriter(memStream);
		
		byte[] buff8 = new byte[8];
		
		buff8[0] = (byte) ((inputStream.getLength() & (long)0xFF));
		buff8[1] = (byte) ((inputStream.getLength() & (long)0xFF00) >> 8);
		buff8[2] = (byte) ((inputStream.getLength() & (long)0xFF0000) >> 16);
		buff8[3] = (byte) ((inputStream.getLength() & (long)0xFF000000) >> 24);
		bw.write(buff8);
		
		for (int i = 0; i < (inputStream.getLength() + 15) / 16; ++i)
		{
			// A new zeroed buffer for each block, so a short final read leaves zero padding.
			byte[] buffer = new byte[16];
			br.read(buffer, 0, buffer.length);
			this.cipher.encrypt(buffer, buffer);
			bw.write(buffer);
		}
		
		memStream.seek(0, 0);
		
		return memStream;
	}
	
}
