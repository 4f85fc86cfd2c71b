package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;

abstract class SimpleCipher
{
	private final byte key;
	private String n;
	private byte[] keyData;

/**
 Creates a SimpleCipher type instance.
 
 @param n shortName.
 @param x key in x form.
 @param keyData cipher data.
*/
	protected SimpleCipher(String n, byte x, byte[] keyData)
	{
		setName(n);
		key = NumericConverter.ArrayConverter.castToByte(0xff ^ NumericConverter.ArrayConverter.castToInt(x, 6), 9);
		this.keyData = (byte[]) keyData.clone();
	}

/**
 Returns the relationship between decoding and encoding.
 
 <value> true, if the algorithm is reversible; If not, it returns false. </value>
*/
	public abstract boolean isReversible();

/**
 Gets the key data.
 
 <returns> Key in bytes. </returns>
*/
	byte[] getKeyData()
	{
		return keyData;
	}

	byte getKey()
	{
		return key;
	}

/**
 Gets the short name.
 
*/
	protected String getName()
	{
		return n;
	}

	protected void setName(String value)
	{
		n = value;
	}

/**
 Encrypts data.
 
 @param b The data to encrypt.
*/
	public abstract byte[] encode(byte[] b);

/**
 Decrypts data.
 
 @param b The data to decrypt.
*/
	public abstract byte[] decode(byte[] b);

/**
 Processes data.
 
 @param b The data to process.
*/
	public byte[] process(byte[] b)
	{
		if (b == null)
		{
			return new byte[0];
		}
		return xorWithKey(b, key);
	}

	public byte[] xorWithKey(byte[] b, byte x)
	{
		byte[] result = new byte[b.length];
		for (int i = 0; i < b.length; i++)
		{
			result[i] = NumericConverter.ArrayConverter.castToByte(NumericConverter.ArrayConverter.castToInt(b[i], 6) ^ NumericConverter.ArrayConverter.castToInt(x, 6), 9);
		}
		return result;
	}
}
