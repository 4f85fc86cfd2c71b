/*
 * Static helpers for the encryption code: byte padding, fixed-size integer reads and writes on a
 * Stream, and building cipher transforms from a TransformFactory. It also covers in-place block
 * processing and strict checks while walking an XmlReader. Stream and XML problems are raised
 * through CryptoErrors as data or format errors.
 */
package com.aspose.note.internal;

import com.aspose.note.internal.common.ArrayHelper;
import com.aspose.note.internal.common.ArrayWrapper;
import com.aspose.note.internal.common.BitConverter;
import com.aspose.note.internal.common.FloatMath;
import com.aspose.note.internal.common.StringHelper;
import com.aspose.note.internal.crypto.CryptoTransform;
import com.aspose.note.internal.diagnostics.Assert;
import com.aspose.note.internal.io.Stream;
import com.aspose.note.internal.xml.XmlReader;

public class CryptoUtils
{
	public static byte[] padForHmac(byte[] source, int size)
	{
		// Pads with the byte 0x36 up to size; a longer source is cut to size.
		return padToLength(source, size, (byte) 0x36);
	}

	public static byte[] padToLength(byte[] source, int length, byte padChar)
	{
		byte[] result = new byte[length];
		// Copies at most length bytes, so a longer source is truncated. For example, a 3-byte
		// source with length 5 keeps its 3 bytes and sets indices 3 and 4 to padChar.
		ArrayHelper.copy(ArrayWrapper.wrap(source), 0, ArrayWrapper.wrap(result), 0, FloatMath.min(source.length, result.length));
		for (int i = source.length; i < result.length; i++)
		{
			result[i] = padChar;
		}
		return result;
	}

	public static byte[] readExactly(Stream stream, int size)
	{
		byte[] buffer = new byte[size];

		// Makes a single read call. Any count other than size, including a short read at the end
		// of the stream, raises a data error.
		if (stream.read(buffer, 0, buffer.length) != size)
		{
			throw CryptoErrors.dataError("Not enough stream data");
		}

		return buffer;
	}

	public static short readShort(Stream stream)
	{
		return (short) BitConverter.toInt16(readExactly(stream, 2), 0);
	}

	public static int readInt(Stream stream)
	{
		return BitConverter.toInt32(readExactly(stream, 4), 0);
	}

	public static long readLong(Stream stream)
	{
		return BitConverter.toInt64(readExactly(stream, 8), 0);
	}

	public static void writeShort(Stream stream, short value)
	{
		stream.write(BitConverter.getInt16Bytes(value), 0, 2);
	}

	public static void writeInt(Stream stream, int value)
	{
		stream.write(BitConverter.getInt32Bytes(value), 0, 4);
	}

	public static void writeLong(Stream stream, long value)
	{
		stream.write(BitConverter.getInt64Bytes(value), 0, 8);
	}

	static CryptoTransform createFromInts(TransformFactory factory, int value1, int value2)
	{
		return CryptoUtils.createFromInts(factory, value1, value2, true);
	}

	static CryptoTransform createEncryptor(TransformFactory factory, byte[] value)
	{
		return factory.createTransform(value, true);
	}

	static CryptoTransform createEncryptorAlt(TransformFactory factory, byte[] value)
	{
		return factory.createAlternateTransform(value, true);
	}

	static CryptoTransform createDecryptorFromInts(TransformFactory factory, int value1, int value2)
	{
		return CryptoUtils.createFromInts(factory, value1, value2, false);
	}

	static CryptoTransform createDecryptor(TransformFactory factory, byte[] value)
	{
		return factory.createTransform(value, false);
	}

	static CryptoTransform createDecryptorAlt(TransformFactory factory, byte[] value)
	{
		return factory.createAlternateTransform(value, false);
	}

	/**
	 * true builds an encryptor and false a decryptor, matching the encryptor and decryptor
	 * wrappers above.
	 */
	static CryptoTransform createFromInts(TransformFactory factory, int value1, int value2, boolean direction)
	{
		// With value2 zero the key material is only the four bytes of value1. Otherwise it is
		// eight bytes: value2's bytes first, then value1's.
		if (value2 == 0)
		{
			return factory.createTransform(BitConverter.getInt32Bytes(value1), direction);
		}

		byte[] buffer = new byte[8];
		ArrayHelper.copy(ArrayWrapper.wrap(BitConverter.getInt32Bytes(value2)), 0, ArrayWrapper.wrap(buffer), 0, 4);
		ArrayHelper.copy(ArrayWrapper.wrap(BitConverter.getInt32Bytes(value1)), 0, ArrayWrapper.wrap(buffer), 4, 4);
		return factory.createTransform(buffer, direction);
	}

	public static void processBlocks(CryptoTransform transform, byte[] buffer, int offset, int size)
	{
		// An empty range is allowed and does nothing; the block-size checks run only for a
		// non-zero size.
		if (size == 0)
		{
			return;
		}
		Assert.isTrue(size % transform.getInputBlockSize() == 0, "Incorrect block size.");
		Assert.isTrue(transform.getInputBlockSize() == transform.getOutputBlockSize(), "Different input and output blocks sizes.");

		// Transforms in place, writing the output over the input; a byte count different from size
		// is a format error.
		if (size != transform.transformBlock(buffer, offset, size, buffer, offset))
		{
			throw CryptoErrors.formatError();
		}
	}

	public static void expectSingleNode(XmlReader reader)
	{
		advanceRequired(reader);

		// The next content node must be of node type 1.
		if (reader.getNodeType() != 1)
		{
			throw CryptoErrors.formatError();
		}
	}

	public static void advanceRequired(XmlReader reader)
	{
		if (!reader.read())
		{
			throw CryptoErrors.formatError();
		}

		reader.moveToContent();
	}

	public static void expectNamedNode(XmlReader reader, String localName, String namespaceUri)
	{
		expectSingleNode(reader);
		checkNames(reader, localName, namespaceUri);
	}

	public static void skipOptionalNode(XmlReader reader)
	{
		// An empty element has nothing to skip. Otherwise the very next content node must be of
		// type 15, so an element with any child content fails.
		if (!reader.isEmptyElement())
		{
			advanceRequired(reader);
			if (reader.getNodeType() != 15)
			{
				throw CryptoErrors.formatError();
			}
		}
	}

	public static void checkNames(XmlReader reader, String localName, String namespaceUri)
	{
		// The namespace is checked before the local name; either mismatch is a format error.
		if (!StringHelper.equals(reader.getNamespaceUri(), namespaceUri))
		{
			throw CryptoErrors.formatError();
		}
		if (!StringHelper.equals(reader.getLocalName(), localName))
		{
			throw CryptoErrors.formatError();
		}
	}
}
