package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.chart.layout.OperationException;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.LittleEndianConverter;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.OleStreamHeader;
import com.belvovio.signature.internal.c.a.s.i.compoundfile.CompoundFile;
import com.belvovio.signature.internal.cfb.DirectoryEntry;
import com.belvovio.signature.internal.cfb.CompoundStream;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public final class PptEncryption
{
	public static CompoundFile encrypt(CompoundFile file, TextStringContainer newTextString, EntryIndexRecord entryIndexRecord, String password)
	{
		EncryptionInfo encryptionInfo = newTextString.getText();
		CryptoStreamBlock key = encryptionInfo.deriveKey(password);
		try
		{
			writeEncryptedSummary(file, key, encryptionInfo);
			encryptSlideRecords(file, key, newTextString, entryIndexRecord);
			// Encrypt pictures
			encryptPictures(file, key);
		}
		finally
		{
			if (key != null)
			{
				key.dispose();
			}
		}
		return file;
	}

	private static void writeEncryptedSummary(CompoundFile file, CryptoStreamBlock key, EncryptionInfo encryptionInfo)
	{
		// Unless the flag is set, move the summary streams into an encrypted summary stream
		if (!encryptionInfo.encryptionHeader.flags.isSet())
		{
			CompoundStream summaryInfo = (CompoundStream) file.getRootStorage().getEntry("\u0005SummaryInformation");
			CompoundStream docSummaryInfo = (CompoundStream) file.getRootStorage().getEntry("\u0005DocumentSummaryInformation");

			// Describe the two summary streams
			EmbeddedStream embedded = new EmbeddedStream();
			embedded.entries = new FontEntry[2];
			embedded.entryCount = 2;

			FontEntry entry = new FontEntry();
			entry.width = 8;
			entry.height = summaryInfo.getData().length;
			entry.flags = 0;
			entry.charSet = (byte) "\u0005SummaryInformation".length();
			entry.family = 1;
			entry.name = "\u0005SummaryInformation";
			embedded.entries[0] = entry;
			// Encrypt summary info stream.
			byte[] summaryInfoData = key.getStreamSlice(0L).encrypt(summaryInfo.getData());

			entry = new FontEntry();
			entry.width = (8) + (summaryInfo.getData().length & 0xffffffffL);
			entry.height = docSummaryInfo.getData().length;
			entry.flags = 1;
			entry.charSet = (byte) "\u0005DocumentSummaryInformation".length();
			entry.family = 1;
			entry.name = "\u0005DocumentSummaryInformation";
			embedded.entries[1] = entry;
			// Encrypt document summary info stream.
			byte[] docSummaryInfoData = key.getStreamSlice(1L).encrypt(docSummaryInfo.getData());

			embedded.data = new byte[summaryInfoData.length + docSummaryInfoData.length];
			System.arraycopy(summaryInfoData, 0, embedded.data, 0, summaryInfoData.length);
			System.arraycopy(docSummaryInfoData, 0, embedded.data, summaryInfoData.length, docSummaryInfoData.length);

			embedded.headerLength = ((8) + (embedded.data.length & 0xffffffffL));
			embedded.dataLength = ((4) + (embedded.entries[0].getRecordSize() & 0xffffffffL) + (embedded.entries[1].getRecordSize() & 0xffffffffL));

			CompoundStream encryptedSummary = new CompoundStream("EncryptedSummary");
			encryptedSummary.setData(embedded.toBytes(key));

			file.getRootStorage().addEntry(encryptedSummary);
			file.getRootStorage().removeEntry(summaryInfo);
			file.getRootStorage().removeEntry(docSummaryInfo);

			CompoundStream docSummaryStream = new CompoundStream("\u0005DocumentSummaryInformation");
			docSummaryStream.setData(OleStreamHeader.buildBytes(OleStreamHeader.summaryFormatId.toByteArray()));
			file.getRootStorage().addEntry(docSummaryStream);
		}
	}

	private static void encryptSlideRecords(CompoundFile file, CryptoStreamBlock key, TextStringContainer newTextString, EntryIndexRecord entryIndexRecord)
	{
		RandomAccessStream stream = new MemoryStream(((CompoundStream) file.getRootStorage().getEntry("PowerPoint Document")).getData());
		// Encrypt all records whose key differs from the current session's
		for (int i = 0; i < entryIndexRecord.getEntries().size(); i++)
		{
			long editOffset = ((IndexEntry) entryIndexRecord.getEntries().get_Item(i)).getValue();
			if (!TypeHelper.toRadixString(newTextString.getValue(), 10).equals(TypeHelper.toRadixString(((IndexEntry) entryIndexRecord.getEntries().get_Item(i)).getKey(), 10)))
			{
				// Read complete record length
				stream.seek(editOffset & 0xffffffffL, 0);
				int recLen = LittleEndianConverter.readInt(LittleEndianConverter.readBytes(stream, 8), 4);
				if (recLen < 0 || (long) recLen + 8L > stream.getLength() - (editOffset & 0xffffffffL))
				{
					throw new OperationException("Invalid record length.");
				}

				// Read encrypt and write complete record
				byte[] buffer = new byte[(recLen) + (8)];
				stream.seek(editOffset & 0xffffffffL, 0);
				stream.read(buffer, 0, (recLen) + (8));

				byte[] encryptedBuffer = key.getStreamSlice(((IndexEntry) entryIndexRecord.getEntries().get_Item(i)).getKey()).encrypt(buffer);
				stream.seek(editOffset & 0xffffffffL, 0);
				stream.write(encryptedBuffer, 0, (recLen) + (8));
			}
		}
	}

	private static void encryptPictures(CompoundFile file, CryptoStreamBlock key)
	{
		CompoundStream picturesStream = (CompoundStream) file.getRootStorage().getEntry("Pictures");
		if (picturesStream != null)
		{
			int recLen;
			RandomAccessStream picturesStream2 = new MemoryStream(picturesStream.getData());
			for (int pCnt = 0; picturesStream2.getLength() >= pCnt + 8; pCnt += (recLen) + (8))
			{
				// Setting position to start of picture record.
				picturesStream2.setPosition(pCnt);

				byte[] pictureRecord = LittleEndianConverter.readBytes(picturesStream2, 8);
				byte[] encryptedRecord = key.getStreamSlice(0).encrypt(pictureRecord);

				// The header fields are taken from the plain record header
				short recVerInst = LittleEndianConverter.readShort(pictureRecord, 0);
				short recType = LittleEndianConverter.readShort(pictureRecord, 2);
				recLen = LittleEndianConverter.readInt(pictureRecord, 4);
				if (!(((recType & 0xffff) == 0xf007) || ((recType & 0xffff) >= 0xf018 && (recType & 0xffff) <= 0xf1b7)))
				{
					// Not OfficeArt record -> abort.
					break;
				}

				if (recLen < 0 || picturesStream2.getLength() < (long) pCnt + recLen + 8)
				{
					// Incomplete OfficeArt record -> abort.
					break;
				}
				if ((recType & 0xffff) == 0xf007)
				{
					// Not implemented case
					throw new NotImplementedException();
				}
				else
				{
					// Atom headers
					int recBegin;
					int recLength;
					switch (recType & 0xffff)
					{
						case 0xf01a:
						case 0xf01b:
						case 0xf01c:
						{
							// Read the first 16 header bytes
							picturesStream2.setPosition(pCnt + 8);
							byte[] buffer = LittleEndianConverter.readBytes(picturesStream2, 16);
							byte[] encryptedBuffer = key.getStreamSlice(0).encrypt(buffer);
							recBegin = 16;
							byte[] header2 = new byte[16];
							// These record instances carry a second 16-byte header
							if ((recVerInst & 0xffff) == 0x3D50 || (recVerInst & 0xffff) == 0x03D5 || (recVerInst & 0xffff) == 0x2170 || (recVerInst & 0xffff) == 0x0217 || (recVerInst & 0xffff) == 0x5430 || (recVerInst & 0xffff) == 0x0543)
							{
								picturesStream2.setPosition(pCnt + 8 + 16);
								byte[] buffer1 = LittleEndianConverter.readBytes(picturesStream2, 16);
								header2 = key.getStreamSlice(0).encrypt(buffer1);
								recBegin += 16;
							}

							// Read atom data.
							picturesStream2.setPosition(pCnt + 8 + recBegin);
							byte[] buffer2 = LittleEndianConverter.readBytes(picturesStream2, 34);
							byte[] encryptedBuffer2 = key.getStreamSlice(0).encrypt(buffer2);
							recLength = recLen - recBegin - 34;
							byte[] buffer3 = new byte[(recLength)];
							picturesStream2.seek(pCnt + 8 + recBegin + 34, 0);
							picturesStream2.read(buffer3, 0, recLength);
							byte[] encryptedBuffer3 = key.getStreamSlice(0).encrypt(buffer3);

							// Writes record headers and datas
							picturesStream2.seek(pCnt, 0);
							picturesStream2.write(encryptedRecord, 0, 8);
							picturesStream2.seek(pCnt + 8, 0);
							picturesStream2.write(encryptedBuffer, 0, 16);
							if (recBegin == 32) // Write the second header
							{
								picturesStream2.seek(pCnt + 8 + 16, 0);
								picturesStream2.write(header2, 0, 16);
							}

							picturesStream2.seek(pCnt + 8 + recBegin, 0);
							picturesStream2.write(encryptedBuffer2, 0, 34);
							picturesStream2.seek(pCnt + 8 + recBegin + 34, 0);
							picturesStream2.write(encryptedBuffer3, 0, recLength);
							break;
						}
						case 0xf01d:
						case 0xf01e:
						case 0xf01f:
						case 0xf029:
						case 0xf02a:
						{
							// Read the first 16 header bytes
							picturesStream2.setPosition(pCnt + 8);
							byte[] buffer = LittleEndianConverter.readBytes(picturesStream2, 16);
							byte[] encryptedBuffer = key.getStreamSlice(0).encrypt(buffer);
							recBegin = 16;

							byte[] encryptedBuffer2 = new byte[16];
							// These record instances carry a second 16-byte header
							if ((recVerInst & 0xffff) == 0x6E10 || (recVerInst & 0xffff) == 0x06E1 || (recVerInst & 0xffff) == 0x46B0 || (recVerInst & 0xffff) == 0x046B || (recVerInst & 0xffff) == 0x6E30 || (recVerInst & 0xffff) == 0x06E3 || (recVerInst & 0xffff) == 0x7A90 || (recVerInst & 0xffff) == 0x07A9 || (recVerInst & 0xffff) == 0x6E50 || (recVerInst & 0xffff) == 0x06E5)
							{
								picturesStream2.setPosition(pCnt + 8 + 16);
								byte[] buffer2 = LittleEndianConverter.readBytes(picturesStream2, 16);
								encryptedBuffer2 = key.getStreamSlice(0).encrypt(buffer2);
								recBegin += 16;
							}

							// Read atom data.
							picturesStream2.setPosition(pCnt + 8 + recBegin);
							byte[] buffer3 = LittleEndianConverter.readBytes(picturesStream2, 1);
							byte[] encryptedBuffer3 = key.getStreamSlice(0).encrypt(buffer3);
							recLength = recLen - recBegin - 1;
							byte[] buffer4 = new byte[(recLength)];
							picturesStream2.seek(pCnt + 8 + recBegin + 1, 0);
							picturesStream2.read(buffer4, 0, recLength);
							byte[] encryptedBuffer4 = key.getStreamSlice(0).encrypt(buffer4);

							// Writes record headers and datas
							picturesStream2.seek(pCnt, 0);
							picturesStream2.write(encryptedRecord, 0, 8);
							picturesStream2.seek(pCnt + 8, 0);
							picturesStream2.write(encryptedBuffer, 0, 16);
							if (recBegin == 32) // Write the second header
							{
								picturesStream2.seek(pCnt + 8 + 16, 0);
								picturesStream2.write(encryptedBuffer2, 0, 16);
							}

							picturesStream2.seek(pCnt + 8 + recBegin, 0);
							picturesStream2.write(encryptedBuffer3, 0, 1);
							picturesStream2.seek(pCnt + 8 + recBegin + 1, 0);
							picturesStream2.write(encryptedBuffer4, 0, recLength);
							break;
						}
						default:
							throw new NotImplementedException();
					}
				}
			}
		}
	}

	public static CompoundFile decrypt(CompoundFile file, UserEditAtom currentUserAtom, EntryIndexRecord editOffsets, String password, boolean checkKeyOnly, boolean[] isIrmFlagSet)
	{
		// Fall back to the default password when none is given
		String effectivePassword = password != null ? password : "/01Jordan Sample/01";

		RandomAccessStream stream = new MemoryStream(((CompoundStream) file.getRootStorage().getEntry("PowerPoint Document")).getData());
		stream.seek(findEditOffset(currentUserAtom.getLastSlideOffset(), editOffsets), 0);

		// Read the next record header and content
		TextStringContainer textString = TextStringContainer.fromStream(stream);
		EncryptionInfo encryptionInfo = textString.getText();

		boolean[] isKeyValidated = new boolean[1];
		CryptoStreamBlock key = openKey(encryptionInfo, textString, effectivePassword, checkKeyOnly, isIrmFlagSet, isKeyValidated);
		boolean verified = isKeyValidated[0];
		try
		{
			// Opening using this password did not work
			if (!verified)
			{
				// Try again with the default password
				isKeyValidated[0] = verified;
				CryptoStreamBlock key1 = openKey(encryptionInfo, textString, (password != null ? "/01Jordan Sample/01" : effectivePassword), checkKeyOnly, isIrmFlagSet, isKeyValidated);
				verified = isKeyValidated[0];
				try
				{
					if (!verified)
					{
						throw new OperationException("Invalid password.");
					}
					decryptWithKey(file, encryptionInfo, key1, currentUserAtom, editOffsets, stream);
				}
				finally
				{
					if (key1 != null)
					{
						key1.dispose();
					}
				}
			}
			else
			{
				decryptWithKey(file, encryptionInfo, key, currentUserAtom, editOffsets, stream);
			}
		}
		finally
		{
			if (key != null)
			{
				key.dispose();
			}
		}
		return file;
	}

	private static void decryptWithKey(CompoundFile file, EncryptionInfo encryptionInfo, CryptoStreamBlock key, UserEditAtom currentUserAtom, EntryIndexRecord editOffsets, RandomAccessStream stream)
	{
		decryptEncryptedSummary(file, encryptionInfo, key);
		decryptSlideRecords(currentUserAtom, editOffsets, stream, key);
		decryptPictures(file, key);
	}

	private static CryptoStreamBlock openKey(EncryptionInfo encryptionInfo, TextStringContainer textString, String password, boolean checkKeyOnly, boolean[] isIrmFlagSet, boolean[] isKeyValidated)
	{
		CryptoStreamBlock key = encryptionInfo.deriveKey(password);
		isIrmFlagSet[0] = !textString.getText().encryptionHeader.flags.isSet();
		isKeyValidated[0] = true;
		// Check key against verifier unless checkKeyOnly is set
		if (!(checkKeyOnly || encryptionInfo.verifyKey(key)))
		{
			isKeyValidated[0] = false;
		}
		return key;
	}

	private static void decryptEncryptedSummary(CompoundFile file, EncryptionInfo encryptionInfo, CryptoStreamBlock key)
	{
		if (!encryptionInfo.encryptionHeader.flags.isSet())
		{
			DirectoryEntry encryptedSummaryEntry = file.getRootStorage().getEntry("EncryptedSummary");
			EmbeddedStream embedded = EmbeddedStream.read(new MemoryStream(((CompoundStream) encryptedSummaryEntry).getData()), key);

			byte[] summaryInfo = embedded.getEntryData(key, (embedded.entryCount & 0xffffffffL) - 2L);
			byte[] docSummaryInfo = embedded.getEntryData(key, (embedded.entryCount & 0xffffffffL) - 1L);

			file.getRootStorage().removeEntry(encryptedSummaryEntry);
			CompoundStream summary = new CompoundStream("\u0005SummaryInformation");
			summary.setData(summaryInfo);

			file.getRootStorage().addEntry(summary);
			file.getRootStorage().removeEntry("\u0005DocumentSummaryInformation");
			summary = new CompoundStream("\u0005DocumentSummaryInformation");
			summary.setData(docSummaryInfo);

			file.getRootStorage().addEntry(summary);
		}
	}

	private static void decryptSlideRecords(UserEditAtom currentUserAtom, EntryIndexRecord editOffsets, RandomAccessStream stream, CryptoStreamBlock key)
	{
		int currentKey = findEditOffset(currentUserAtom.getLastSlideOffset(), editOffsets);
		for (int i = 0; i < editOffsets.getEntries().size(); i++)
		{
			long editOffset = ((IndexEntry) editOffsets.getEntries().get_Item(i)).getValue();
			// Decrypt all records whose offset differs from the
			// edit offset of the current session
			if ((editOffset & 0xffffffffL) != currentKey)
			{
				// Read complete record length
				stream.seek(editOffset & 0xffffffffL, 0);
				byte[] buffer = LittleEndianConverter.readBytes(stream, 8);
				int recLen = LittleEndianConverter.readInt(key.getStreamSlice(((IndexEntry) editOffsets.getEntries().get_Item(i)).getKey()).decrypt(buffer), 4);
				if (recLen < 0 || (long) recLen + 8L > stream.getLength() - (editOffset & 0xffffffffL))
				{
					throw new OperationException("Invalid record length.");
				}

				// Read decrypt and write complete record
				byte[] buffer2 = new byte[(recLen) + (8)];
				stream.seek(editOffset & 0xffffffffL, 0);
				stream.read(buffer2, 0, (recLen) + (8));
				byte[] decryptedBuffer = key.getStreamSlice(((IndexEntry) editOffsets.getEntries().get_Item(i)).getKey()).decrypt(buffer2);
				stream.seek(editOffset & 0xffffffffL, 0);
				stream.write(decryptedBuffer, 0, (recLen) + (8));
			}
		}
		// Remove the entry of the current session
		editOffsets.removeEntry(currentUserAtom.getLastSlideOffset());
	}

	private static void decryptPictures(CompoundFile file, CryptoStreamBlock key)
	{
		CompoundStream picturesStream = (CompoundStream) file.getRootStorage().getEntry("Pictures");

		if (picturesStream != null)
		{
			int recLen;
			RandomAccessStream picturesStream2 = new MemoryStream(picturesStream.getData());
			for (int pCnt = 0; picturesStream2.getLength() >= pCnt + 8; pCnt += (recLen) + (8))
			{
				// Setting position to start of picture record.
				picturesStream2.setPosition(pCnt);

				// Read the next OfficeArt record header.
				byte[] pictureRecord = LittleEndianConverter.readBytes(picturesStream2, 8);
				pictureRecord = key.getStreamSlice(0).decrypt(pictureRecord);

				short recVerInst = LittleEndianConverter.readShort(pictureRecord, 0);
				int recType = ArrayHelper.shortToUnsigned(LittleEndianConverter.readShort(pictureRecord, 2));
				recLen = LittleEndianConverter.readInt(pictureRecord, 4);

				if (!(((recType & 0xffff) == 0xf007) || ((recType & 0xffff) >= 0xf018 && (recType & 0xffff) <= 0xf1b7)))
				{
					// Not OfficeArt record -> abort.
					break;
				}

				if (recLen < 0 || picturesStream2.getLength() < (long) pCnt + recLen + 8)
				{
					// Incomplete OfficeArt record -> abort.
					break;
				}

				if ((recType & 0xffff) == 0xf007)
				{
					// Not implemented case
					throw new NotImplementedException();
				}
				else
				{
					int headerLength;
					// Atom headers
					switch (recType & 0xffff)
					{
						case 0xf01a:
						case 0xf01b:
						case 0xf01c:
						{
							// Read the first 16 header bytes
							picturesStream2.setPosition(pCnt + 8);
							byte[] buffer = LittleEndianConverter.readBytes(picturesStream2, 16);
							byte[] decryptedBuffer = key.getStreamSlice(0).decrypt(buffer);
							headerLength = 16;
							byte[] decryptedBuffer2 = new byte[16];
							// These record instances carry a second 16-byte header
							if ((recVerInst & 0xffff) == 0x3D50 || (recVerInst & 0xffff) == 0x03D5 || (recVerInst & 0xffff) == 0x2170 || (recVerInst & 0xffff) == 0x0217 || (recVerInst & 0xffff) == 0x5430 || (recVerInst & 0xffff) == 0x0543)
							{
								picturesStream2.setPosition(pCnt + 8 + 16);
								byte[] buffer2 = LittleEndianConverter.readBytes(picturesStream2, 16);
								decryptedBuffer2 = key.getStreamSlice(0).decrypt(buffer2);
								headerLength += 16;
							}

							// Read the next 34 bytes of the record.
							picturesStream2.setPosition(pCnt + 8 + headerLength);
							byte[] buffer3 = LittleEndianConverter.readBytes(picturesStream2, 34);
							byte[] decryptedBuffer3 = key.getStreamSlice(0).decrypt(buffer3);
							// Decrypt rest of the record.
							picturesStream2.seek(pCnt + 8 + headerLength + 34, 0);
							int remainingRecordLength = recLen - headerLength - 34;
							byte[] buffer4 = new byte[(remainingRecordLength)];
							picturesStream2.read(buffer4, 0, remainingRecordLength);
							byte[] decryptedBuffer4 = key.getStreamSlice(0).decrypt(buffer4);

							// Writes record headers and datas
							picturesStream2.seek(pCnt, 0);
							picturesStream2.write(pictureRecord, 0, 8);
							picturesStream2.seek(pCnt + 8, 0);
							picturesStream2.write(decryptedBuffer, 0, 16);
							if (headerLength == 32) // Write the second header
							{
								picturesStream2.seek(pCnt + 8 + 16, 0);
								picturesStream2.write(decryptedBuffer2, 0, 16);
							}

							picturesStream2.seek(pCnt + 8 + headerLength, 0);
							picturesStream2.write(decryptedBuffer3, 0, 34);
							picturesStream2.seek(pCnt + 8 + headerLength + 34, 0);
							picturesStream2.write(decryptedBuffer4, 0, remainingRecordLength);
							break;
						}
						case 0xF01d:
						case 0xF01e:
						case 0xF01f:
						case 0xf029:
						case 0xf02a:
						{
							// Read the first 16 header bytes
							picturesStream2.setPosition(pCnt + 8);
							byte[] buffer = LittleEndianConverter.readBytes(picturesStream2, 16);
							byte[] decryptedBuffer = key.getStreamSlice(0).decrypt(buffer);
							headerLength = 16;
							byte[] decryptedBuffer2 = new byte[16];
							// These record instances carry a second 16-byte header
							if ((recVerInst & 0xffff) == 0x6E10 || (recVerInst & 0xffff) == 0x06E1 || (recVerInst & 0xffff) == 0x46B0 || (recVerInst & 0xffff) == 0x046B || (recVerInst & 0xffff) == 0x6E30 || (recVerInst & 0xffff) == 0x06E3 || (recVerInst & 0xffff) == 0x7A90 || (recVerInst & 0xffff) == 0x07A9 || (recVerInst & 0xffff) == 0x6E50 || (recVerInst & 0xffff) == 0x06E5)
							{
								picturesStream2.setPosition(pCnt + 8 + 16);
								byte[] buffer2 = LittleEndianConverter.readBytes(picturesStream2, 16);
								decryptedBuffer2 = key.getStreamSlice(0).decrypt(buffer2);
								headerLength += 16;
							}

							// Read the next byte of the record.
							picturesStream2.setPosition(pCnt + 8 + headerLength);
							byte[] buffer3 = LittleEndianConverter.readBytes(picturesStream2, 1);
							byte[] decryptedBuffer3 = key.getStreamSlice(0).decrypt(buffer3);
							// Decrypt rest of the record.
							picturesStream2.seek(pCnt + 8 + headerLength + 1, 0);
							int remainingRecordLength = recLen - headerLength - 1;
							byte[] buffer4 = new byte[(remainingRecordLength)];
							picturesStream2.read(buffer4, 0, remainingRecordLength);
							byte[] decryptedBuffer4 = key.getStreamSlice(0).decrypt(buffer4);

							// Writes record headers and datas
							picturesStream2.seek(pCnt, 0);
							picturesStream2.write(pictureRecord, 0, 8);
							picturesStream2.seek(pCnt + 8, 0);
							picturesStream2.write(decryptedBuffer, 0, 16);
							if (headerLength == 32) // Write the second header
							{
								picturesStream2.seek(pCnt + 8 + 16, 0);
								picturesStream2.write(decryptedBuffer2, 0, 16);
							}

							picturesStream2.seek(pCnt + 8 + headerLength, 0);
							picturesStream2.write(decryptedBuffer3, 0, 1);
							picturesStream2.seek(pCnt + 8 + headerLength + 1, 0);
							picturesStream2.write(decryptedBuffer4, 0, remainingRecordLength);
							break;
						}
						default:
							// Not implemented case
							throw new NotImplementedException();
					}
				}
			}
		}
	}

	private static int findEditOffset(long key, EntryIndexRecord encryptedOfficeDocument)
	{
		IndexEntry officeEntry = encryptedOfficeDocument.findEntry(key);
		int editOffset = -1;
		if (officeEntry != null)
		{
			editOffset = TypeHelper.parseIntRadix(officeEntry.getValue(), 10);
		}

		return editOffset;
	}
}
