/*
 * Derives key material from a password and the parameters in an ExtendedCryptoHeader. It checks
 * the password by decrypting two stored blocks and comparing one with the digest of the other. The
 * constructor computes a spun hash of salt and password once. Each later transform hashes that
 * result with a seed and pads it to the key length. The encryption key and both verifier blocks
 * are each computed lazily on first request and then cached.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.crypto.CipherEngine;
import com.aspose.tasks.private_.crypto.CipherFactory;
import com.aspose.tasks.private_.crypto.HashEngine;
import com.aspose.tasks.private_.decimal.ByteConverter;
import com.aspose.tasks.private_.encoding.EncodingProvider;
import com.aspose.tasks.private_.helpers.ArrayConverter;

/**
 *     Derives keys from a password and verifies the password.
 */
class KeyDeriver
{
	private final HashEngine hashEngine;

	private final CipherFactory cipherFactory;

	private final byte[] seedOne = new byte[0];
	private final byte[] seedTwo = new byte[0];
	private static final byte[] emptySeed = new byte[0];
	private final String password;
	/**
	 * Supplies the salt, spin count, digest, cipher factory and the three encrypted data blocks.
	 */
	private final ExtendedCryptoHeader keyParams;
	private final long byteLength;

	private byte[] cachedFirstBlock;
	private byte[] cachedSecondBlock;
	private byte[] cachedKey;
	private byte[] initialHash;

	/**
	 *     Initializes new instance of the KeyDeriver class.
	 * 
	 * @param rawPassword
	 *     Password the keys are derived from.
	 */
	public KeyDeriver(String rawPassword, ExtendedCryptoHeader params)
	{
		password = rawPassword;
		keyParams = params;
		hashEngine = params.createDigest();
		cipherFactory = params.createParams();
		initKey();
		// Offset B is read as an unsigned 32-bit bit count and divided by 8, so 256 gives a
		// 32-byte key. transform pads to this length, so it must be set before any getter runs.
		byteLength = (params.getOffsetB() & 0xffffffffL) / 8L;
	}

	public byte[] getEncryptionKey()
	{
		if (cachedKey == null)
		{
			byte[] z = transform(emptySeed);
			CipherEngine y = cipherFactory.createCipher(z, keyParams.getSalt());
			cachedKey = applyCipher(keyParams.getDataBlock1(), y);
		}
		return cachedKey;
	}

	public boolean verify()
	{
		byte[] b1 = getFirstBlock();
		HashEngine he = keyParams.createDigest();
		he.update(b1, 0, b1.length);
		byte[] b2 = getSecondBlock();
		// Only digest-length bytes are compared, so any extra bytes in the second block are
		// ignored. The second block must be at least that long.
		for (int i = 0; i < he.getDigest().length; i++)
		{
			if (b2[i] != he.getDigest()[i])
				return false;
		}
		return true;
	}

	public byte[] getFirstBlock()
	{
		if (cachedFirstBlock == null)
		{
			byte[] z = transform(seedOne);
			CipherEngine y = cipherFactory.createCipher(z, keyParams.getSalt());
			cachedFirstBlock = applyCipher(keyParams.getDataBlock2(), y);
		}
		return cachedFirstBlock;
	}

	public byte[] getSecondBlock()
	{
		if (cachedSecondBlock == null)
		{
			byte[] z = transform(seedTwo);
			CipherEngine y = cipherFactory.createCipher(z, keyParams.getSalt());
			cachedSecondBlock = applyCipher(keyParams.getDataBlock3(), y);
		}
		return cachedSecondBlock;
	}

	/**
	 * Hashes the spun password hash followed by the seed, then pads or trims the digest to
	 * byteLength bytes through KeyPadder.
	 */
	public byte[] transform(byte[] seed)
	{
		byte[] z = hashEngine.digest(ByteArrayHelper.concat(initialHash, seed));
		return KeyPadder.padKey(z, byteLength);
	}

	private byte[] applyCipher(byte[] data, CipherEngine cipher)
	{
		return cipher.process(data, 0, data.length);
	}

	private void initKey()
	{
		byte[] bytePassword = EncodingProvider.getEncoding().getBytes(password);
		byte[] initHash = hashEngine.digest(ByteArrayHelper.concat(keyParams.getSalt(), bytePassword));

		// The round count is whatever ArrayConverter.bound gives for the spin count and 10.
		for (int i = 0; i < ArrayConverter.bound(keyParams.getSpinCount(), 10); i++)
		{
			// Each round hashes the 4-byte counter followed by the previous hash, so the counter
			// always comes first.
			byte[] iterator = ByteConverter.int32ToBytes(i);
			initHash = hashEngine.digest(ByteArrayHelper.concat(iterator, initHash));
		}
		initialHash = initHash;
	}
}
