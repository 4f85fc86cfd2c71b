/*
 * Holds the salt and encrypted key of a password-protected file and writes the header that
 * describes them. writeBinaryHeader emits a fixed run of integers followed by the XML descriptor.
 * The descriptor combines the algorithm settings from EncryptionParameters with this salt and key.
 * The key encryptor's own content is written by PasswordKeyEncryptor.write inside the keyEncryptor
 * element.
 */
package com.aspose.note.internal;

import com.aspose.note.internal.common.Base64Converter;
import com.aspose.note.internal.common.Int32Converter;
import com.aspose.note.internal.globalization.CultureInfo;
import com.aspose.note.internal.io.Stream;
import com.aspose.note.internal.text.Encoding;
import com.aspose.note.internal.xml.XmlWriter;

public class EncryptionInfo
{
	public static final String ENCRYPTION_NAMESPACE = "http://schemas.microsoft.com/office/2006/encryption";

	private byte[] salt;
	private PasswordKeyEncryptor encryptedKey;

	public byte[] getSalt()
	{
		return salt;
	}

	public void setSalt(byte[] value)
	{
		salt = value;
	}

	public PasswordKeyEncryptor getEncryptedKey()
	{
		return encryptedKey;
	}

	public void setEncryptedKey(PasswordKeyEncryptor value)
	{
		encryptedKey = value;
	}

	public static void writeBinaryHeader(Stream stream, EncryptionParameters encryptionParams, EncryptionInfo encryptionInfo)
	{
		// The fixed header values come first; the descriptor follows directly in the same stream,
		// encoded as UTF-8.
		CryptoUtils.writeInt(stream, 3);
		CryptoUtils.writeInt(stream, 0x0000039F);
		CryptoUtils.writeInt(stream, 0x00000010);
		CryptoUtils.writeInt(stream, 0x0000038F);
		CryptoUtils.writeShort(stream, (short) 0x0004);
		CryptoUtils.writeShort(stream, (short) 0x0004);
		CryptoUtils.writeInt(stream, 0x00000040);
		writeXmlDescriptor(new XmlWriter(stream, Encoding.getUtf8()), encryptionParams, encryptionInfo);
	}

	public static void writeXmlDescriptor(XmlWriter writer, EncryptionParameters encryptionParams,EncryptionInfo info)
	{
		writer.writeStartDocument(true);

		writer.writeStartElement("encryption", null);
		writer.writeAttributeWithNamespace("xmlns", null, ENCRYPTION_NAMESPACE);
		writer.writePrefixedAttribute("xmlns", "p", null, "http://schemas.microsoft.com/office/2006/keyEncryptor/password");

		writer.writeStartElement("keyData", ENCRYPTION_NAMESPACE);
		// Sizes in the descriptor are in bytes, so bit counts are divided by eight; for example, a
		// 128-bit block gives blockSize 16. Numbers are formatted with the invariant culture.
		writer.writeAttribute("saltSize", Int32Converter.format(encryptionParams.getSaltSize(), CultureInfo.getInvariantCulture()));
		writer.writeAttribute("blockSize", Int32Converter.format(encryptionParams.getCipher().getBlockSizeBits() / 8, CultureInfo.getInvariantCulture()));
		writer.writeAttribute("keyBits", Int32Converter.format(encryptionParams.getCipher().getKeyBits(), CultureInfo.getInvariantCulture()));
		writer.writeAttribute("hashSize", Int32Converter.format(encryptionParams.getHash().getHashSizeBits() / 8, CultureInfo.getInvariantCulture()));
		writer.writeAttribute("cipherAlgorithm", encryptionParams.getCipher().getAlgorithmName());
		writer.writeAttribute("cipherChaining", encryptionParams.getCipher().getChainingName());
		writer.writeAttribute("hashAlgorithm", encryptionParams.getHash().getAlgorithmName());
		writer.writeAttribute("saltValue", Base64Converter.toBase64String(info.getSalt(), 0));
		writer.writeEndElement();

		writer.writeStartElement("keyEncryptors", ENCRYPTION_NAMESPACE);
		writer.writeStartElement("keyEncryptor", ENCRYPTION_NAMESPACE);
		writer.writeAttribute("uri", "http://schemas.microsoft.com/office/2006/keyEncryptor/password");

		// This writes inside the keyEncryptor element, which is still open at this point.
		PasswordKeyEncryptor.write(writer, encryptionParams.getPasswordParameters(), info.getEncryptedKey());

		// Closes keyEncryptor, keyEncryptors and encryption, in that order; keyData was closed
		// earlier.
		writer.writeEndElement();
		writer.writeEndElement();
		writer.writeEndElement();

		writer.writeEndDocument();
		// Flushing makes the whole descriptor reach the stream before this method returns.
		writer.flush();
	}
}
