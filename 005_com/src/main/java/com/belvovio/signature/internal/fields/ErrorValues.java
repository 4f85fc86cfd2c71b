/*
 * Groups three tables (primary, range and extra) for one sub-document, type 0 for main and 2 for
 * the other. The reading constructor loads each table from the byte range stored in
 * document.tableRanges for that type. writeTo writes them back to back and stores their new
 * offsets and sizes into the same slots. getEntry and findRange look a run index up in the primary
 * and range tables.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;

final class ErrorValues
{
	private int subDocType;

	private AjpTable primaryTable;

	private GaTable rangeTable;

	private AbnTable extraTable;

	/**
	 * Only types 0 and 2 are accepted; any other value throws IllegalArgumentException, so later
	 * code can treat "not 0" as 2.
	 */
	ErrorValues(int subDocType)
	{
		if (subDocType != 0 && subDocType != 2)
		{
			throw new IllegalArgumentException("subDocType");
		}

		this.subDocType = subDocType;
		primaryTable = new AjpTable();
		rangeTable = new GaTable();
		extraTable = new AbnTable();
	}

	ErrorValues(int subDocType, final BinaryDocument document, final BinaryReader reader) throws Exception
	{
		this(subDocType);
		// Type 0 picks the main* ranges and type 2 the other* ranges, for all three tables alike.
		boolean isMain = this.subDocType == 0;

		DataRange primaryTableRange = isMain ? document.tableRanges.mainPrimaryTable : document.tableRanges.otherPrimaryTable;
		primaryTable.read(reader, primaryTableRange);

		DataRange rangeTableRange = isMain ? document.tableRanges.mainRangeTable : document.tableRanges.otherRangeTable;
		rangeTable.read(reader, rangeTableRange);

		DataRange abnTableRange = isMain ? document.tableRanges.mainExtraTable : document.tableRanges.otherExtraTable;
		extraTable.read(reader, abnTableRange);
	}

	final AjpTable getPrimaryTable()
	{
		return primaryTable;
	}

	final GaTable getRangeTable()
	{
		return rangeTable;
	}

	final AbnTable getExtraTable()
	{
		return extraTable;
	}

	/**
	 * Tables are written in the fixed order primary, range, extra. Each offset is the stream
	 * position taken just before that table's write, and the size is what write returns. If write
	 * returns bytes written, a primary table at 100 of size 40 puts the range table at 140.
	 */
	final void writeTo(final BinaryDocument document, BinaryWriter writer) throws Exception
	{
		int ajpOffset = (int)writer.getBaseStream().getPosition();
		int ajpSize = primaryTable.write(writer);
		DataRange ajpRange = new DataRange(ajpOffset, ajpSize);

		int aOffset = (int)writer.getBaseStream().getPosition();
		int aSize = rangeTable.write(writer);
		DataRange aRange = new DataRange(aOffset, aSize);

		int abnOffset = (int)writer.getBaseStream().getPosition();
		int abnSize = extraTable.write(writer);
		DataRange abnRange = new DataRange(abnOffset, abnSize);

		if (subDocType == 0)
		{
			document.tableRanges.mainPrimaryTable = ajpRange;
			document.tableRanges.mainRangeTable = aRange;
			document.tableRanges.mainExtraTable = abnRange;
		}
		else
		{
			document.tableRanges.otherPrimaryTable = ajpRange;
			document.tableRanges.otherRangeTable = aRange;
			document.tableRanges.otherExtraTable = abnRange;
		}
	}

	/**
	 * Returns null when findIndex gives a negative index for the run.
	 */
	final AjpItem getEntry(int runIndex)
	{
		int idx = primaryTable.findIndex(runIndex);
		if (idx >= 0)
		{
			return primaryTable.getItemAt(idx);
		}

		return null;
	}

	/**
	 * Linear scan; the first record whose height equals runIndex yields a match spanning its
	 * position i to position i + 1. It returns null when no record matches.
	 */
	final RangeMatch findRange(int runIndex)
	{
		for (int i = 0; i < rangeTable.getItemCount(); i++)
		{
			ShapeRecord record = rangeTable.getItemAt(i);
			if (record.height == runIndex)
			{
				int start = rangeTable.getPosition(i);
				int end = rangeTable.getPosition(i + 1);
				return new RangeMatch(start, end, record);
			}
		}

		return null;
	}
}
