/*
 * Reads a series of header values from a TextReader, in a fixed order, at construction and turns
 * them into cipher settings, a digest instance and a salt. Each value arrives through readString
 * and is parsed as a long, an enum or Base64; a failure to parse either enum becomes a
 * ProjectStateException. createParams and createDigest build fresh objects on every call from the
 * stored codes, and throw ProjectStateException for any code they do not handle. The no-argument
 * constructor leaves mode and hash type at 0.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.crypto.CipherParams;
import com.aspose.tasks.private_.crypto.DefaultCipherParams;
import com.aspose.tasks.private_.crypto.DefaultDigest;
import com.aspose.tasks.private_.crypto.Digest;
import com.aspose.tasks.private_.crypto.LargeDigest;
import com.aspose.tasks.private_.crypto.MediumDigest;
import com.aspose.tasks.private_.crypto.SmallDigest;
import com.aspose.tasks.private_.crypto.WideDigest;
import com.aspose.tasks.private_.exceptions.ArgumentException;
import com.aspose.tasks.private_.ms.system.io.TextReader;
import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.decimal.Conversions;
import com.aspose.tasks.private_.decimal.EnumBase;
import com.aspose.tasks.private_.decimal.LongParser;
import com.aspose.tasks.private_.decimal.StringHelper;

class CryptoHeader
{
	private TextReader source;
	private long	   headerOffset;
	private long	   bitLength;
	private long	   blockSize;
	private long	   checksum;
	private int		   mode;
	private int		   keyLength;
	private int		   hashType;
	private byte[]	   salt;

	public CryptoHeader()
	{
	}

	/**
	 * Parsing happens at once, so the reader must already sit at the start of the header, and it
	 * is advanced past all eight values.
	 */
	public CryptoHeader(TextReader source)
	{
		this.source = source;
		readFields();
	}

	public CipherParams createParams()
	{
		CipherParams cp;
		switch (mode)
		{
			case 0 :
				cp = new DefaultCipherParams();
				break;
			default :
				throw new ProjectStateException(yp.a(new byte[]{}));
		}
		// The cast binds before the multiply, so a stored length of 16 yields 16 * 8 = 128 key
		// bits; padding is fixed at 1 whatever the header says.
		cp.setKeyBits((int) bitLength * 8);
		cp.setBlockSize((int) blockSize);
		cp.setKeyLength(keyLength);
		cp.setPadding(1);
		return cp;
	}

	/**
	 * Hash codes 0 to 4 each select one digest class, with a new instance per call.
	 */
	public Digest createDigest()
	{
		Digest digest;
		switch (hashType)
		{
			case 0 :
				digest = new SmallDigest();
				break;
			case 1 :
				digest = new MediumDigest();
				break;
			case 2 :
				digest = new LargeDigest();
				break;
			case 3 :
				digest = new WideDigest();
				break;
			case 4 :
				digest = new DefaultDigest();
				break;
			default :
				throw new ProjectStateException(yp.a(new byte[]{}));
		}
		return digest;
	}

	public byte[] getSalt()
	{
		return salt;
	}

	private void readFields()
	{
		headerOffset = LongParser.parseLong(source.readString(yp.a(new byte[]{})));
		bitLength = LongParser.parseLong(source.readString(yp.a(new byte[]{})));
		blockSize = LongParser.parseLong(source.readString(yp.a(new byte[]{})));
		checksum = LongParser.parseLong(source.readString(yp.a(new byte[]{})));
		try
		{
			mode = (int) EnumBase.parseEnum(ArrayConverter.typeOf(IntegerType.class),
				source.readString(yp.a(new byte[]{})));
		}
		catch (ArgumentException e)
		{
			throw new ProjectStateException(yp.a(new byte[]{}), e);
		}
		// The flag is 1 when the read string contains the given substring and 4 otherwise.
		keyLength = StringHelper.contains(source.readString(yp.a(new byte[]{})), yp.a(new byte[]{})) ? 1 : 4;
		try
		{
			hashType = (int) EnumBase.parseEnum(ArrayConverter.typeOf(IndexRegistry.class),
				source.readString(yp.a(new byte[]{})));
		}
		catch (ArgumentException e)
		{
			throw new ProjectStateException(yp.a(new byte[]{}), e);
		}
		salt = Conversions.fromBase64(source.readString(yp.a(new byte[]{})));
	}
}
