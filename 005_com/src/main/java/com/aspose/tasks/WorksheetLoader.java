/*
 * Turns a header block, optional extra data and a keyed record lookup into a Row. load stores its
 * three inputs in fields and then calls parse, so each call replaces the previous sheet. The
 * header supplies the id, the name from byte 4 and the sheet type from the short at byte 108.
 * Extra data goes to the subclass. The column block is taken from the first of the primary,
 * secondary and tertiary keys present in the lookup. readColumns reads 12-byte column entries and
 * then a flags section found by scanning for a marker.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.collections2.IDictionaryBase;

abstract class WorksheetLoader
{
	private Row sheet;

	protected Row getSheet()
	{
		return sheet;
	}

	private byte[] headerData;

	protected abstract int tertiaryKeyId();

	private byte[] extraData;

	protected abstract int secondaryKeyId();

	private IDictionaryBase<Integer, byte[]> lookup;

	protected abstract int primaryKeyId();

	public Row load(byte[] extraData, byte[] headerData, IDictionaryBase<Integer, byte[]> lookup)
	{
		sheet = new Row();
		this.extraData = extraData;
		this.headerData = headerData;
		this.lookup = lookup;
		parse();
		return sheet;
	}

	/**
	 * Only the low four bits matter: 0 gives 0, 1 gives 1, and any other value, for example 0x12
	 * with low bits 2, gives 2.
	 */
	protected int decodeAlignment(byte value)
	{
		switch (NumericConverter.ArrayConverter.toInt32(value, 6) & 0xF)
		{
			case 0:
			{
				return 0;
			}

			case 1:
			{
				return 1;
			}

			default:
			{
				return 2;
			}
		}
	}

	protected void readColumns(byte[] data)
	{
		if (data == null)
		{
			return;
		}

		readSheetProps(data);

		// Entries begin at byte 8, and the short at byte 4 holds the entry count minus one, so a
		// stored 2 means three entries.
		int offset = 8;
		int count = NumericConverter.ArrayConverter.toInt32(BinaryConverter.readShort(data, 4), 8) + 1;
		int index = 0;
		int titleOffset = 0;

		for (; index < count; index++)
		{
			Column column = new Column();

			column.setField(BinaryConverter.readIntOrZero(data, offset));

			// A zero field in the first entry marks the first column hidden, and that entry is not
			// added.
			if (index == 0 && column.getField() == 0)
			{
				sheet.setFirstColumnShown(false);
			}
			else
			{
				column.setWidth(NumericConverter.ArrayConverter.toInt32(data[offset + 4], 6));

				// The title lies elsewhere in data at this offset; after decoding, the offset
				// moves past it by twice its length plus two, so a 4-character title at 200 leaves
				// 210.
				titleOffset = NumericConverter.ArrayConverter.toInt32(BinaryConverter.readShort(data, offset + 6), 8);

				if (titleOffset > 0)
				{
					column.setTitle(BinaryConverter.decodeAnsiFrom(data, titleOffset));

					if (column.getTitle() != null)
					{
						titleOffset += column.getTitle().length() * 2 + 2;
					}
				}

				column.setLastIndex(decodeAlignment(data[offset + 8]));
				column.setFirstIndex(decodeAlignment(data[offset + 10]));
				getSheet().getCells().add(column);
			}

			// With three entries, offset ends at 8 + 3 × 12 = 44.
			offset += 12;
		}

		// If no title offset was set, the flag search starts right after the entries; otherwise it
		// starts after the last title read.
		if (titleOffset == 0)
		{
			titleOffset = offset;
		}

		readColumnFlags(titleOffset, data);
	}

	protected abstract void readExtraData(byte[] data);

	protected void readSheetProps(byte[] data)
	{
		sheet.setRowHeight(NumericConverter.ArrayConverter.toInt32(data[6], 6));
		sheet.setDateFormat(NumericConverter.ArrayConverter.toInt32(data[7], 6));
	}

	// Looks for a 0xFF byte followed two bytes later by 0; returns the offset after it, or -1.
	private int findMarker(int start, byte[] data)
	{
		int i = start;

		boolean isFound = false;

		// The scan stops three bytes before the end so that data[i + 2] stays in bounds.
		for (; i < data.length - 2; i++)
		{
			if (NumericConverter.ArrayConverter.toInt32(data[i], 6) == 255 && NumericConverter.ArrayConverter.toInt32(data[i + 2], 6) == 0)
			{
				isFound = true;

				break;
			}
		}

		return isFound == false ? -1 : i + 3;
	}

	private void readColumnFlags(int offset, byte[] data)
	{
		int i = findMarker(offset, data);

		if (i == -1)
		{
			return;
		}

		// Each flag entry is 8 bytes: a field id, then a byte whose bit 0 sets the column's flag.
		int count = NumericConverter.ArrayConverter.toInt32(BinaryConverter.readShort(data, i), 8);
		i += 2;

		for (int j = 0; j < count; j++)
		{
			int field = BinaryConverter.readIntOrZero(data, i);
			Column column = getSheet().getCells().getByField(field);

			// Field ids that match no loaded column are skipped.
			if (column != null)
			{
				column.setFlagged((NumericConverter.ArrayConverter.toInt32(data[i + 4], 6) & 1) == 1);
			}

			i += 8;
		}
	}

	private void parse()
	{
		getSheet().setId(BinaryConverter.readInt32At(headerData, 0));
		getSheet().setName(BinaryConverter.decodeAnsiFrom(headerData, 4));
		applySheetType(BinaryConverter.readShort(headerData, 108));

		if (extraData != null)
		{
			readExtraData(extraData);
		}

		// Later keys are tried only when the earlier ones give null; if all three are absent,
		// readColumns returns without adding columns.
		byte[] data = lookup.get(primaryKeyId());

		if (data == null)
		{
			data = lookup.get(secondaryKeyId());
		}

		if (data == null)
		{
			data = lookup.get(tertiaryKeyId());
		}

		readColumns(data);
	}

	private void applySheetType(int type)
	{
		// Types 0 and 1 are kept, and any other value becomes 2.
		switch (type)
		{
			case 0:
			{
				getSheet().setSheetType(0);
				break;
			}

			case 1:
			{
				getSheet().setSheetType(1);
				break;
			}

			default:
			{
				getSheet().setSheetType(2);
				break;
			}
		}
	}
}
