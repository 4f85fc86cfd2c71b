package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.compat.system.EncryptionInfo;

/**
 * Encapsulates the file format info.
 */
public class FileFormatInfo
{
	/**
	 * Starts at 0xFF and encrypted starts false until the fields are set.
	 */
	int fileFormatType = 0xFF;
	boolean encrypted;

	boolean flagC;
	EncryptionInfo encryptionInfo;

	/**
	 * Indicates whether this is an encrypted file.
	 */
	public boolean isEncrypted()
	{
		return encrypted;
	}

	/**
	 * Type of the file.
	 */
	public int getFileFormatType()
	{
		return fileFormatType;
	}

}
