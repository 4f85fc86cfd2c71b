package com.belvovio.signature.internal.binary.records;

import java.util.Iterator;

import com.belvovio.signature.internal.lib.office.slides.binary.helpers.TypeHelper;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.lib.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.lib.office.slides.ms.System.IDisposable;

/**
 *  Contains key/value pairs where the key is a record id and the value is the byte offset of the appropriate record.
 *  Runs of consecutive keys are stored as a header (count in the upper 12 bits, first key in the lower 20 bits)
 *  followed by the offsets.
 */
public class EntryIndexRecord extends RecordBase
{
	private final GenericList<IndexEntry> entries = new GenericList<IndexEntry>();

	public EntryIndexRecord()
	{
		getHeader().setRecordType(6002);
	}

	@Override
	protected void readBody(BinaryReader reader)
	{
		// pos counts bytes consumed against the header's record length.
		int pos = 0;
		while (pos < getHeader().getRecordLength())
		{
			long bits = reader.readUInt32();
			// Low 20 bits hold the first key of a run, the next 12 bits the offset count. Example:
			// 0x00300005 gives count 3 and keys 5, 6, 7.
			long key = ((int) (bits & 1048575));
			int count = (int) ((bits >> 20) & 4095L);
			pos += 4;
			// A run cut short by the record length stops early, and the entries already read are
			// kept.
			for (int i = 0; i < count && pos < getHeader().getRecordLength(); i++)
			{
				long val = reader.readUInt32();
				entries.addItem(new IndexEntry(key, val));
				pos += 4;
				key++;
			}
		}
	}

	/**
	 * Rebuilds the index addresses.
	 *
	 * @param allRecords all records.
	 * @return the key of the last indexed record.
	 */
	public final long rebuildEntries(GenericList<RecordBase> allRecords)
	{
		// Each offset is the running total of earlier records, each body plus its 8-byte header.
		// Types 6002 and 4085 are skipped and add nothing.
		long offset = 0;
		long key = 0;
		entries.clear();
		for (int i = 0; i < allRecords.size(); i++)
		{
			if ((allRecords.get_Item(i).getRecordType() & 0xffff) != 6002 && (allRecords.get_Item(i).getRecordType() & 0xffff) != 4085)
			{
				// Every other record must implement LongAccessor, or this cast throws
				// ClassCastException.
				key = ((LongAccessor) allRecords.get_Item(i)).getValue();
				entries.addItem(new IndexEntry(key, offset));
				// Sum wrapped to 32 bits. Example: bodies of 12 and 20 bytes give offsets 0 and
				// 20, then 48.
				offset = (offset & 0xffffffffL) + (allRecords.get_Item(i).getBodySize() + 8 & 0xffffffffL) & 0xffffffffL;
			}
		}

		// Returns 0 when no record qualified.
		return key;
	}

	/**
	 * Gets the list of key/offset entries.
	 * 
	 *  @return a list of entry index
	 */
	public final GenericList<IndexEntry> getEntries()
	{
		return entries;
	}

	/**
	 * Finds the entry.
	 *
	 * @param key The key.
	 * @return the entry.
	 */
	public final IndexEntry findEntry(long key)
	{
		// Linear search. The first match wins, and null is returned when no key matches.
		Iterator iterator = entries.getEnumerator();
		try
		{
			while (iterator.hasNext())
			{
				IndexEntry entry = (IndexEntry) iterator.next();
				if (entry.getKey() == key)
				{
					return entry;
				}
			}

			return null;
		}
		finally
		{
			if (TypeHelper.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}

	/**
	 * Removes the entry.
	 *
	 * @param key The key.
	 */
	public final void removeEntry(long key)
	{
		// Removes only the first entry with this key.
		for (int i = 0; i < entries.size(); i++)
		{
			if (entries.get_Item(i).getKey() == key)
			{
				entries.removeAt(i);
				break;
			}
		}
	}

	/**
	 * Writes the body.
	 *
	 * @param writer The writer.
	 */
	@Override
	public void writeBody(BinaryWriter writer)
	{
		if (entries.size() > 0)
		{
			// One below the first key, so the first entry counts as contiguous.
			long lastKey = (entries.get_Item(0).getKey() & 0xffffffffL) - 1L & 0xffffffffL;
			long offset = 0;
			GenericList<Long> currentOffsets = new GenericList<Long>();
			Iterator iterator = entries.getEnumerator();
			try
			{
				while (iterator.hasNext())
				{
					IndexEntry slideIDOFfsetPair = (IndexEntry) iterator.next();
					long key = slideIDOFfsetPair.getKey();
					// Only a key more than one above the previous key starts a new run. Entries
					// must be ascending and unique to read back as written.
					if ((key & 0xffffffffL) > ((lastKey & 0xffffffffL) + 1L & 0xffffffffL) && currentOffsets.size() > 0)
					{
						// Run header is count << 20 OR the first key, which is lastKey - count +
						// 1. Example: keys 5, 6, 7 give 3 << 20 | 5.
						writer.writeUInt32(((currentOffsets.size() << 20 & 0xffffffffL) | ((lastKey & 0xffffffffL) - currentOffsets.size() & 0xffffffffL) + 1L & 0xffffffffL) & 0xffffffffL);
						for (int i = 0; i < currentOffsets.size(); i++)
						{
							writer.writeUInt32(currentOffsets.get_Item(i));
						}

						currentOffsets.clear();
					}

					currentOffsets.addItem(slideIDOFfsetPair.getValue());
					lastKey = key;
				}
			}
			finally
			{
				if (TypeHelper.isInstance(iterator, IDisposable.class))
				{
					((IDisposable) iterator).dispose();
				}
			}

			// The loop only writes a run when a gap follows it, so the last run is written here.
			if (currentOffsets.size() > 0)
			{
				writer.writeUInt32(((currentOffsets.size() << 20 & 0xffffffffL) | ((lastKey & 0xffffffffL) - currentOffsets.size() & 0xffffffffL) + 1L & 0xffffffffL) & 0xffffffffL);
				Iterator offsetIterator = currentOffsets.getEnumerator();
				try
				{
					while (offsetIterator.hasNext())
					{
						writer.writeUInt32(TypeHelper.unbox(offsetIterator.next(), long.class).longValue());
					}
				}
				finally
				{
					if (TypeHelper.isInstance(offsetIterator, IDisposable.class))
					{
						((IDisposable) offsetIterator).dispose();
					}
				}
			}
		}
	}

	/**
	 * Gets the size of the record body.
	 * 
	 *  @return The size of the body.
	 */
	@Override
	public int getBodySize()
	{
		// Must match writeBody: each run costs 4 header bytes plus 4 per offset. Example: keys 1,
		// 2, 5 give 12 + 8 = 20 bytes. An empty list gives 0.
		int size = 0;
		if (entries.size() > 0)
		{
			long lastKey = (entries.get_Item(0).getKey() & 0xffffffffL) - 1L & 0xffffffffL;
			int offset = 0;
			Iterator iterator = entries.getEnumerator();
			try
			{
				while (iterator.hasNext())
				{
					long key = ((IndexEntry) iterator.next()).getKey();
					if ((key & 0xffffffffL) > ((lastKey & 0xffffffffL) + 1L & 0xffffffffL) && offset > 0)
					{
						size += (offset + 1) * 4;
						offset = 0;
					}

					offset++;
					lastKey = key;
				}
			}
			finally
			{
				if (TypeHelper.isInstance(iterator, IDisposable.class))
				{
					((IDisposable) iterator).dispose();
				}
			}

			if (offset > 0)
			{
				size += (offset + 1) * 4;
			}
		}

		return size;
	}
}
