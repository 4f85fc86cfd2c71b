/*
 * Loads attachments into the owner project as soon as setStorage is called. Two key buffers from
 * the workbook storage feed a TableIndexLoader. Each primary-cache record becomes an Attachment,
 * filled from the child storage that matches its name. The per-entry fields currentEntry and
 * currentStorage are overwritten for each record, so the helpers rely on parseEntry's call order.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.encoding.EncodingProvider;
import com.aspose.tasks.private_.io.MemoryStream;
import java.util.Iterator;

class StreamEntryLoader
{
	/**
	 * Its presence in an entry's storage selects readPayload over read for the archive header.
	 */
	private final static String headerTag =
		StringHelper.concatStrings(new String[] {"", StringDecoder.decode(new byte[] {})});
	private Attachment currentEntry;
	private NamedEntryList currentStorage;
	private final String[] extensions = {};
	private TimeConverter formatInfo;
	private byte[] primaryKey;
	private byte[] secondaryKey;
	private StorageBase storage;

	private IndexedStreamBase createReader()
	{
		return new TableIndexLoader(new MemoryStream(primaryKey, false),
			new MemoryStream(secondaryKey, false), false);
	}

	/**
	 * Looks up the entry's decoded name in the workbook storage; a missing node gives null, which
	 * makes loadStorageEntry drop the entry.
	 */
	private NamedEntryList findStorage()
	{
		String entryName = currentEntry.getDecodedName();
		NamedDataEntry node = storage.getWorkbookStorage().find(entryName);
		return (NamedEntryList) node;
	}

	private boolean hasEncryptionHeader()
	{
		// Content shorter than 5 bytes cannot carry the header, so it counts as absent.
		if (currentEntry.getContent().length >= 5)
		{
			EncodingProvider encoding = EncodingProvider.getDefault();
			String prefix = encoding.decode(readPrefix(5));
			return StringDecoder.decode(new byte[] {}).equals(prefix);
		}

		return false;
	}

	/**
	 * Runs the whole load at once: the keys first, because createReader needs both buffers.
	 */
	public void setStorage(StorageBase value)
	{
		storage = value;
		loadKeys();
		loadEntries();
	}

	private void decryptIfNeeded()
	{
		// Runs only when no file format was set; empty content skips the check.
		if (currentEntry.getContent() == null)
			return;

		if (hasEncryptionHeader())
		{
			clearEntryMetadata();
		}
	}

	private byte[] readPrefix(int size)
	{
		byte[] prefix = new byte[size];
		SystemArray
			.copyRange(SystemArray.wrap(currentEntry.getContent()), 0, SystemArray.wrap(prefix), 0, size);

		return prefix;
	}

	private void loadKeys()
	{
		// Both lookups are cast to ByteRowBuffer, so each key stream must be present in the
		// workbook storage.
		primaryKey = ((ByteRowBuffer) storage.getWorkbookStorage()
			.find(StringDecoder.decode(new byte[] {}))).getData();
		secondaryKey = ((ByteRowBuffer) storage.getWorkbookStorage()
			.find(StringDecoder.decode(new byte[] {}))).getData();
	}

	private byte[] getStreamBytes(String filePath)
	{
		return ((ByteRowBuffer) currentStorage.find(filePath)).getData();
	}

	private void loadEntries()
	{
		IndexedStreamBase reader = createReader();

		Iterator iterator = reader.getPrimaryCache().getValues().getIterator();
		while (iterator.hasNext())
		{
			currentEntry = parseEntry((byte[]) iterator.next());
			// Records with no display name or no matching storage come back null and are not
			// added.
			if (currentEntry != null)
			{
				storage.getOwner().getUtilityHelper().addAttachment(currentEntry);
			}
		}
	}

	private void loadEncryptionInfo()
	{
		// A storage with this stream supplies the entry's description, file format and name
		// through TimeConverter.
		if (currentStorage.contains(CompObjHeader.STREAM_NAME))
		{
			formatInfo = new TimeConverter(currentStorage);
			currentEntry.setDescription(formatInfo.getName());
			currentEntry.setFileFormat(formatInfo.getTitle());
			currentEntry.setName(formatInfo.getAlternateName());
		}
	}

	private void applyEncryptionSettings()
	{
		// The archive header stream takes priority; without it, the content comes from the first
		// stream named in extensions.
		if (currentStorage.contains(ArchiveHeader.fallbackText))
		{
			applyEncodingSettings();
		}
		else
		{
			loadFirstAvailableStream();
		}
	}

	private void applyEncodingSettings()
	{
		ArchiveHeader info = new ArchiveHeader(getStreamBytes(ArchiveHeader.fallbackText));
		if (currentStorage.contains(headerTag))
		{
			info.readPayload();
		}
		else
		{
			info.read();
		}

		info.writeTo(currentEntry);
	}

	private Attachment parseEntry(byte[] data)
	{
		currentEntry = new Attachment();
		// Reads an int at offset 0, ANSI text from offset 4 and an int at offset 120.
		currentEntry.setPosition(ByteReader.readInt32At(data, 0));
		currentEntry.setDisplayName(ByteReader.decodeAnsiFrom(data, 4));
		currentEntry.setCount(ByteReader.readInt32At(data, 120));

		// An empty name is taken to mean an unused slot, so the record yields no attachment.
		if (StringHelper.isNullOrEmpty(currentEntry.getDisplayName()))
		{
			return null;
		}

		loadStorageEntry();

		return currentEntry;
	}

	private void loadStorageEntry()
	{
		currentStorage = findStorage();
		if (currentStorage != null)
		{
			loadEncryptionInfo();
			applyEncryptionSettings();
			// Only entries whose earlier steps left the file format empty are checked for the
			// header.
			if (StringHelper.isNullOrEmpty(currentEntry.getFileFormat()))
			{
				decryptIfNeeded();
			}
		}
		else
		{
			// Nulling the entry here is what makes parseEntry return null for names with no
			// storage.
			currentEntry = null;
		}
	}

	private void loadFirstAvailableStream()
	{
		// The order of extensions sets the priority, and the break keeps the first match.
		for (String extension : extensions)
		{
			if (currentStorage.contains(extension))
			{
				currentEntry.setContent(getStreamBytes(extension));
				break;
			}
		}
	}

	private void clearEntryMetadata()
	{
		currentEntry.setFileFormat(StringDecoder.decode(new byte[] {}));
		currentEntry.setName(StringDecoder.decode(new byte[] {}));
		currentEntry.setDescription(StringDecoder.decode(new byte[] {}));
	}
}
