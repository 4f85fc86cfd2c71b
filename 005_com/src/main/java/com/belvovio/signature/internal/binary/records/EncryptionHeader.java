/*
 * Holds the fields of an encryption header and converts them to and from bytes. A new instance
 * starts with fixed defaults. writeTo emits the verifier flags and seven 32-bit fields, then the
 * provider name in UTF-16 with a two-byte zero terminator, and getDataSize reports that same
 * length. readFrom reads the fields in the same order and works out the name length from the data
 * size it is given.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.encoding.UnicodeEncoding;
import com.belvovio.signature.internal.binary.util.ByteUtils;
import com.belvovio.signature.internal.ms.System.StringUtils;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;

public class EncryptionHeader
{
	public FlagsRecord verifier = new FlagsRecord();
	public long flags;
	public int algorithmId;
	public int providerType;
	public long headerSize;
	public long keyLength;
	public long reserved1;
	public long reserved2;
	public String providerName;
	public long extraValue;

	public EncryptionHeader()
	{
		verifier.setFlagFour(true);
		flags = 0;
		algorithmId = 0x6801;
		providerType = 0x8004;
		headerSize = 40;
		keyLength = 1;
		reserved1 = 0;
		reserved2 = 0;
		providerName = "Microsoft Base Cryptographic Provider v1.0";
		extraValue = 118;
	}

	int getDataSize()
	{
		// Eight four-byte fields make up the 32, then come the encoded name and its two-byte
		// terminator; a name that encodes to 6 bytes gives 32 + 6 + 2 = 40.
		return 32 + new UnicodeEncoding().getBytes(StringUtils.toCharArray(providerName)).length + 2;
	}

	public void writeTo(BinaryWriter writer)
	{
		writer.writeUnsignedInt(verifier.flags);
		writer.writeUnsignedInt(flags);
		writer.writeInt(algorithmId);
		writer.writeInt(providerType);
		writer.writeUnsignedInt(headerSize);
		writer.writeUnsignedInt(keyLength);
		writer.writeUnsignedInt(reserved1);
		writer.writeUnsignedInt(reserved2);
		writer.writeBytes(new UnicodeEncoding().getBytes(StringUtils.toCharArray(providerName)));
		writer.writeShort((short)0);
	}

	static EncryptionHeader readFrom(RandomAccessStream stream, long dataSize)
	{
		long minSize = 8 + 24;

		EncryptionHeader result = new EncryptionHeader();
		FlagsRecord.read(stream).copyTo(result.verifier);

		result.flags = ByteUtils.readInt(stream);
		result.algorithmId = ByteUtils.readInt(stream);
		result.providerType = ByteUtils.readInt(stream);
		result.headerSize = ByteUtils.readInt(stream);
		// A stored header size of zero is replaced by the default of 40.
		if (result.headerSize == 0)
		{
			result.headerSize = 40;
		}

		result.keyLength = ByteUtils.readInt(stream);
		result.reserved1 = ByteUtils.readInt(stream);
		result.reserved2 = ByteUtils.readInt(stream);

		// provider name is UTF-16 text followed by a two-byte terminator
		long nameBytes = (dataSize & 0xFFFFFFFFL) - minSize;
		// Fewer than two bytes can't hold the terminator, and the second test keeps len * 2 inside
		// int range. For example, dataSize 40 leaves 8 name bytes, so len is 3 characters read as
		// 6 bytes, and then 2 terminator bytes are skipped.
		if (nameBytes < 2L || nameBytes / 2L - 1L > Integer.MAX_VALUE / 2)
		{
			throw new ArgumentOutOfRangeException2("dataSize");
		}
		int len = (int)(nameBytes / 2L - 1L);
		char[] chars = new UnicodeEncoding().getChars(ByteUtils.readBytes(stream, len * 2), 0, len * 2);
		ByteUtils.readBytes(stream, 2);
		result.providerName = StringUtils.fromCharArray(chars);

		return result;
	}

	public boolean isValidProvider()
	{
		// A set sixteen-flag on the verifier rejects the header whatever the provider type;
		// otherwise only types 0 and 0x8004 pass.
		if (verifier.isFlagSixteen())
		{
			return false;
		}
		switch (providerType)
		{
			case 0:
			case 0x8004:
				return true;
			default:
				return false;
		}

	}
}
