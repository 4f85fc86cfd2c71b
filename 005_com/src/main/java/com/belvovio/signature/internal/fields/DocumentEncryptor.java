/*
 * Encrypts the streams of a compound document with a password-derived key and checks a password
 * against stored verifier data. writeEncryptionInfo or verifyPassword first runs createCipher,
 * which sets the key, salt size, key size and hash algorithm from encryptionVersion;
 * encryptStreams and encryptBlock read those fields, so encrypt needs one of the two to have run
 * on the same instance. Each stream is processed in place in 512-byte blocks, each block with its
 * own key hashed from the base key and the block index, while a fixed number of leading bytes is
 * put back unchanged.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.ByteArrays;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.CertificateSigner;
import com.belvovio.signature.internal.pdf.CipherState;
import com.belvovio.signature.internal.pdf.CompoundDocument;
import com.belvovio.signature.internal.pdf.HashDigest;
import com.belvovio.signature.internal.pdf.RandomWrapper;
import com.belvovio.signature.internal.pdf.StreamBase;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.TextEncodings;

/**
 * Represents an object which encrypts or decrypts streams of the document.
 * Only RC4 encryption headers are supported.
 */
final class DocumentEncryptor
{
	private int encryptionVersion;
	private int keySize;
	private int saltSize;
	private HashDigest hashAlgorithm;

	private RandomWrapper random = CertificateSigner.createMessageDigest(3);
	private byte[] key;

	DocumentEncryptor()
	{
		this.encryptionVersion = 0x00010001;
	}

	/**
	 * Verifies the password of the document.
	 *
	 * @param compoundFile The compound file.
	 * @param encryptionInfoPath The path to the information stream.
	 * @param password The password.
	 */
	final void verifyPassword(CompoundDocument compoundFile, String encryptionInfoPath, String password) throws Exception
	{
		byte[] salt;
		byte[] encryptedVerifier;
		byte[] encryptedVerifierHash;

		ByteSource infoStream = compoundFile.getStorage().openStream(encryptionInfoPath);
		BinaryReader reader = new BinaryReader(infoStream);
		this.encryptionVersion = reader.readInt32();
		// Version 0x00010001 stores salt, verifier and verifier hash as three 16-byte arrays right
		// after the version; versions 0x00020002 to 0x00020004 add an int and an EncryptionHeader
		// that must hold exactly the accepted values before a CryptoHeader supplies the same three
		// arrays.
		switch (this.encryptionVersion)
		{
			case 0x00010001:
				salt = reader.readBytes(16);
				encryptedVerifier = reader.readBytes(16);
				encryptedVerifierHash = reader.readBytes(16);
				break;

			case 0x00020002:
			case 0x00020003:
			case 0x00020004:
				reader.readInt32();
				EncryptionHeader encryption = new EncryptionHeader(reader);
				boolean isSupported = encryption.algorithmId == 26625 && encryption.providerType == 32772 && encryption.keySize == 128 && encryption.flags == 12;
				if (!isSupported)
					throw new IllegalStateException("Unsupported encryption parameters.");

				CryptoHeader crypto = new CryptoHeader(reader, false);
				salt = crypto.salt;
				encryptedVerifier = crypto.encryptedVerifier;
				encryptedVerifierHash = crypto.encryptedVerifierHash;
				break;

			default:
				throw new IllegalStateException("Unexpected encryption version.");
		}

		// The verifier and then its hash go through one cipher in sequence, so the hash is
		// processed with the state left after the first 16 bytes, the same order
		// writeEncryptionInfo uses.
		CipherState cipher = this.createCipher(password, salt);
		cipher.process(encryptedVerifier, 16);
		cipher.process(encryptedVerifierHash, this.hashAlgorithm.getDigestSize());

		// Only the first 16 bytes are compared; on a match the same in-place stream processing as
		// encrypt runs over the document.
		byte[] computedHash = Adapters.computeHash(this.hashAlgorithm, encryptedVerifier);
		if (!ByteArrays.equalsPrefix(computedHash, encryptedVerifierHash, 16))
			throw new PasswordException("The document password is incorrect.");

		this.encryptStreams(compoundFile, encryptionInfoPath);
	}

	/**
	 * Writes the encryption info stream.
	 *
	 * @param writer The writer into which the info should be written to.
	 * @param password The document password.
	 * @throws Exception Thrown if an error occurred while writing to the stream.
	 */
	final void writeEncryptionInfo(BinaryWriter writer, String password) throws Exception
	{
		StringHelper2.validate(password);
		// The version and three 16-byte arrays make 52 bytes, the same count encryptStreams leaves
		// unchanged at the start of the info stream.
		final int cryptoEncryptionVersion = 0x00010001;
		this.encryptionVersion = cryptoEncryptionVersion;
		writer.writeInt32(cryptoEncryptionVersion); // Version Value
		byte[] salt = this.randomBytes(16);
		byte[] verifier = this.randomBytes(16);

		CipherState cipher = this.createCipher(password, salt);
		byte[] encryptedVerifier = new byte[16];
		byte[] encryptedVerifierHash = new byte[16];

		cipher.transform(verifier, encryptedVerifier);
		cipher.transform(Adapters.computeHash(this.hashAlgorithm, verifier), encryptedVerifierHash);

		writer.writeBytes(salt);
		writer.writeBytes(encryptedVerifier);
		writer.writeBytes(encryptedVerifierHash);
	}

	/**
	 * Encrypts all streams of the document.
	 *
	 * @param document The compound document to encrypt.
	 * @throws Exception Thrown if an error occurred while encrypting the document.
	 */
	final void encrypt(CompoundDocument document, String encryptionInfoPath) throws Exception
	{
		this.encryptStreams(document, encryptionInfoPath);
	}

	/**
	 * Encrypts all streams of the document.
	 *
	 * @param document The compound document to encrypt.
	 * @param encryptionInfoPath The path of the information stream related to encryption.
	 * @throws Exception Thrown if an error occurred while encrypting the document.
	 */
	private void encryptStreams(CompoundDocument document, String encryptionInfoPath) throws Exception
	{
		final String WordDocumentPath = "WordDocument";
		final String DataPath = "Data";

		// One cipher serves all three streams; encryptSubStream re-keys it for block 0 at the
		// start of each one, so no stream depends on the stream before it.
		CipherState cipher = new CipherState();

		this.encryptStream(cipher, document, encryptionInfoPath, 52);
		this.encryptStream(cipher, document, WordDocumentPath, 68);
		this.encryptStream(cipher, document, DataPath, 0);
	}

	/**
	 * Processes the stream in place, keeping its first bytes unencrypted.
	 */
	private void encryptStream(CipherState cipher, CompoundDocument document, String streamPath, int unencryptedSize) throws Exception
	{
		StreamBase stream;
		if ((stream = (ByteSource)document.getStorage().get(streamPath)) == null)
			return;

		// The header bytes still pass through the cipher with the rest, which keeps block
		// boundaries at multiples of 512 from offset 0; only afterwards are the saved bytes
		// written back. A missing stream is skipped.
		byte[] unencryptedHeader = new byte[unencryptedSize];
		stream.seek(0);
		stream.read(unencryptedHeader, 0, unencryptedSize);

		this.encryptSubStream(cipher, stream);

		stream.seek(0);
		stream.write(unencryptedHeader, 0, unencryptedSize);
	}

	private void encryptSubStream(CipherState cipher, StreamBase stream)
	{
		if (stream != null)
		{
			// Moves stream to start
			stream.seek(0);

			int blockIndex = 0;
			int totalRead = 0;
			int bytesRead = 0;

			this.encryptBlock(cipher, blockIndex);

			byte[] block = new byte[16]; // encryption aligned size
			// Each 16-byte chunk is processed and written back over its own position. As 16
			// divides 512, full chunks land exactly on block edges: a 1200-byte stream is re-keyed
			// after 512 and 1024 bytes, with block indexes 1 and 2.
			while (totalRead < stream.getLength())
			{
				bytesRead = stream.read(block, 0, block.length);

				cipher.process(block, bytesRead);

				stream.seek(stream.getPosition() - bytesRead);
				stream.write(block, 0, bytesRead);

				totalRead += bytesRead;

				if (totalRead % 512 == 0)
				{
					blockIndex++;
					this.encryptBlock(cipher, blockIndex);
				}
			}

			// Moves stream to start
			stream.seek(0);
		}
	}

	/// <summary>
	/// Re-keys the cipher for the block with the specified index.
	/// </summary>
	/// <param name="cipher">A cipher.</param>
	/// <param name="blockIndex">Index of the block.</param>
	private void encryptBlock(CipherState cipher, int blockIndex)
	{
		// The hash covers the first saltSize key bytes plus the 4-byte block index: 5 + 4 = 9
		// bytes of a 16-byte buffer for version 0x00010001, and 20 + 4 = 24, the whole buffer,
		// otherwise. Only the first 16 digest bytes become the block key.
		int keyMaterialSize = this.saltSize + 4;

		byte[] materialKey = new byte[this.keySize];
		System.arraycopy(this.key, 0, materialKey, 0, this.saltSize);
		System.arraycopy(Adapters.getBytes(blockIndex), 0, materialKey, this.saltSize, 4);

		byte[] blockKey = Adapters.computeHash(this.hashAlgorithm, materialKey, 0, keyMaterialSize);

		cipher.setKey(blockKey, 0, 16);
	}

	/**
	 * Creates a cipher state from the password and salt.
	 *
	 * @param password The password.
	 * @param salt The salt.
	 * @return A new instance of {@link CipherState}.
	 */
	private CipherState createCipher(String password, byte[] salt)
	{
		// A null password is treated as empty.
		if (password == null)
			password = "";

		byte[] passwordBytes = TextEncodings.getEncoding().getBytes(password);

		// Only version 0x00010001 takes this path; every other version, including those
		// verifyPassword accepts, uses the second derivation.
		if (this.encryptionVersion == 0x00010001)
		{
			// Initializes parameters of the RC4 with weak header algorithm
			this.saltSize = 5;
			this.keySize = 16;
			this.hashAlgorithm = CertificateSigner.createDigest(8);

			this.key = Adapters.computeHash(this.hashAlgorithm, passwordBytes);

			// Repeats key data and salt 16 times before hashing.
			byte[] data = new byte[16 * (this.saltSize + 16)];
			for (int index = 0; index < 16; index++)
			{
				System.arraycopy(this.key, 0, data, index * (this.saltSize + 16), this.saltSize);
				System.arraycopy(salt, 0, data, index * (this.saltSize + 16) + this.saltSize, 16);
			}

			this.key = Adapters.computeHash(this.hashAlgorithm, data);
		}
		else
		{
			// Initializes parameters of the RC4 with strong header algorithm
			this.saltSize = 20;
			this.keySize = 24;
			this.hashAlgorithm = CertificateSigner.createDigest(1);

			// Here the key is the hash of the salt followed by the password bytes, with no
			// repetition.
			byte[] data = new byte[salt.length + passwordBytes.length];

			System.arraycopy(salt, 0, data, 0, salt.length);
			System.arraycopy(passwordBytes, 0, data, salt.length, passwordBytes.length);

			this.key = Adapters.computeHash(this.hashAlgorithm, data);
		}

		// Returned already keyed for block 0, ready for the verifier data.
		CipherState cipher = new CipherState();
		this.encryptBlock(cipher, 0);
		return cipher;
	}

	/**
	 * Fills buffer with random bytes.
	 *
	 * @param size Requested length; the returned buffer always has 16 bytes.
	 * @return an array of random bytes.
	 */
	private byte[] randomBytes(int size)
	{
		byte[] bytes = new byte[16];
		random.nextBytes(bytes);
		return bytes;
	}
}
