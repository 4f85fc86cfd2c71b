/*
 * Converts a list of custom XML parts to and from a compound-file data store. Reading finds the
 * MsoDataStore storage, turns each child storage into an Entity from its Item and Properties
 * streams, and appends it to the list. Building does the reverse and names the child storages by
 * index. toBytes wraps the saved compound file in a binary header and trailer, and readFromBytes
 * skips those same fields before reading the store.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.common.BinaryWriter;
import com.belvovio.signature.internal.common.CompoundFile;
import com.belvovio.signature.internal.pdf.CompoundStorage;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.common.Encoding;
import com.belvovio.signature.internal.common.Guid;
import com.belvovio.signature.internal.common.MemoryStream;
import com.belvovio.signature.internal.common.Stream;
import com.belvovio.signature.internal.common.StringHelper;
import com.belvovio.signature.internal.common.XmlTextWriter;

import java.util.Map;

final class CustomXmlDataStore
{
	private static final ElementNameTable itemPropertyNames = new ElementNameTable("Item", "Properties");

	static void readDataStore(CompoundFile compoundFile, CustomXmlPartList parts, WarningHandler errorHandler) throws Exception
	{
		Iterable iterable;
		// A file without this storage has no custom XML parts, so the list is left untouched.
		if ((iterable = compoundFile.getRootStorage().getStorage("MsoDataStore")) == null)
		{
			return;
		}
		for (Map.Entry entry : (Iterable<Map.Entry>) iterable)
		{
			entry.getValue();
			((CompoundStorage) entry.getValue()).getCount();
			// One Entity per child storage; it is added even when neither the Item nor the
			// Properties stream is present.
			Entity entity = new Entity();
			CompoundStorage itemStorage;
			for (Map.Entry itemEntry : itemStorage = (CompoundStorage) entry.getValue())
			{
				// Index 0 is the Item stream with the raw part bytes and index 1 is the Properties
				// stream; other stream names are ignored.
				switch (itemPropertyNames.indexOf((String) itemEntry.getKey()))
				{
					case 0:
						entity.setData(Adapters.readAllBytes((Stream) itemEntry.getValue()));
						continue;
					case 1:
						CustomXmlItemPropertiesReader.readItem((Stream) itemEntry.getValue(), entity, errorHandler);
						continue;
					default:
						continue;
				}
			}
			parts.add(entity);
		}
	}

	static CompoundStorage buildDataStore(CustomXmlPartList parts) throws Exception
	{
		// An empty list yields no storage at all rather than an empty one.
		if (parts.getCount() == 0)
		{
			return null;
		}
		CompoundStorage dataStore = new CompoundStorage();
		for (int i = 0; i < parts.getCount(); i++)
		{
			Entity entity = parts.get(i);
			CompoundStorage itemStorage = new CompoundStorage();
			itemStorage.addStream("Item", new MemoryStream(entity.getData()));
			MemoryStream propertiesStream = new MemoryStream();
			XmlIoHelper.writeItemProperties(entity, new XmlTextWriter(propertiesStream, Encoding.getUtf8(), false),
				false);
			itemStorage.setStream("Properties", propertiesStream);
			// Child storages are named by position, so the first part goes to cxds0, the second to
			// cxds1, and so on.
			dataStore.addStorage(StringHelper.format("cxds{0}", Integer.valueOf(i)), itemStorage);
		}
		return dataStore;
	}

	static byte[] toBytes(CustomXmlPartList parts) throws Exception
	{
		CompoundFile compoundFile = new CompoundFile(new Guid("88d96a0c-f192-11d4-a65f-0040963251e5"));
		CompoundStorage dataStore = buildDataStore(parts);
		compoundFile.getRootStorage().addStorage("MsoDataStore", dataStore);
		MemoryStream fileStream = new MemoryStream();
		compoundFile.save(fileStream);
		byte[] fileBytes = fileStream.toArray();
		// header with the XML reader ProgID, followed by the compound file
		MemoryStream output = new MemoryStream();
		BinaryWriter writer = new BinaryWriter(output);
		writer.writeLong(8589935873L);
		// 24 is the length of the ProgID that follows: its 23 ASCII characters plus the zero byte
		// written after them.
		writer.writeInt(24);
		writer.writeBytes(Encoding.getAscii().getBytes("Msxml2.SAXXMLReader.6.0"));
		writer.writeByte((byte) 0);
		writer.writeLong(0L);
		// The compound file is length-prefixed so the reader can take exactly that many bytes.
		writer.writeInt(fileBytes.length);
		writer.writeBytes(fileBytes);
		writer.writeLong(1281L);
		return output.toArray();
	}

	static void readFromBytes(byte[] bytes, CustomXmlPartList parts, WarningHandler errorHandler)
		throws Exception
	{
		// The raw bytes are stored on the list before any parsing, so they are kept even if
		// parsing fails later.
		parts.setExtraData(bytes);
		BinaryReader reader = new BinaryReader(new MemoryStream(bytes));
		// These reads mirror toBytes: two ints skip the leading long, the length-prefixed ProgID
		// is skipped, then the zero long, which leaves the compound file's length next.
		reader.readInt();
		reader.readInt();
		reader.readBytes(reader.readInt());
		reader.readLong();
		int fileLength = reader.readInt();
		MemoryStream fileStream = new MemoryStream(reader.readBytes(fileLength));
		CompoundFile compoundFile = new CompoundFile(fileStream);
		// The 8-byte trailer is optional; when present it is read and discarded.
		if (Adapters.canRead(reader, 8))
		{
			reader.readInt();
			reader.readInt();
		}
		readDataStore(compoundFile, parts, errorHandler);
	}
}
