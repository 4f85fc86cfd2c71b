/*
 * Turns a byte array into text by XOR-ing it in place with a 20-byte key and then decoding the
 * bytes as UTF-8. The key is read once, when the class is initialized, from a fixed offset of a
 * resource stream.
 */
package com.aspose.tasks;

import java.io.InputStream;
import java.nio.charset.Charset;

class ByteUtil
{
	private static final Charset utf8Charset = Charset.forName("UTF-8");
	/**
	 * Runs during class initialization, so a failure in loadKey surfaces as an error the first
	 * time any method of this class is used.
	 */
	private static final byte[] xorKey = loadKey();

	static String decode(byte[] encryptedBytes)
	{
		// Decrypts the caller's array in place, so after the call that array holds the plain
		// bytes, not the encrypted ones.
		xorDecrypt(encryptedBytes);
		return new String(encryptedBytes, utf8Charset);
	}

	// reads the 20-byte key from a fixed offset of a bundled resource
	private static byte[] loadKey()
	{
		byte[] key = new byte[20];
		try
		{

			InputStream in = ByteUtil.class.getResourceAsStream(
					new String(new byte[] {},
					utf8Charset));

			try
			{
				in.skip(22930);
				in.read(key);
			} finally
			{
				in.close();
			}

		} catch (Exception e)
		{
			// Any exception is converted here, including one from calling skip on a null stream
			// when the resource is absent.
			throw new IllegalAccessError();
		}

		return key;
	}

	private static void xorDecrypt(byte[] input)
	{
		for (int i = 0; i < input.length; i++)
		{
			// The key repeats cyclically: the byte at index 20 uses key[0] again, and the byte at
			// index 45 uses key[5].
			input[i] = (byte) (input[i] ^ xorKey[i % xorKey.length]);
		}

	}

}
