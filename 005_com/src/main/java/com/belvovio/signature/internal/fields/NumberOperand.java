/*
 * Holds the smart-tag tables of a binary document: run ids, ib records marking tag starts, ia
 * records whose positions act as tag ends, element types, a string pool, and one index table per
 * tag. An index table pairs the string indexes of each property name and value. A table set is
 * either read from the ranges in document.smartTagRanges or built with addSmartTag followed by
 * setSmartTagRange. It can also be merged from another set through appendFrom. computeOverlaps
 * fills the nesting counts on both record lists, and writeTo serialises everything and records the
 * new ranges.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.HashMap;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.FontRunList;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.ObjectIntMap;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.StringIntMap;

final class NumberOperand
{
	/**
	 * One id per smart tag; tags added here get 1001 plus the current count.
	 */
	private FontRunList runIds;

	private IbRecordList ibRecords;

	private IaRecordList iaRecords;

	/**
	 * Element types keyed by their id, so that index tables can refer to them through their level
	 * field.
	 */
	private GlyphList hyperlinks;

	/**
	 * String pool; index tables hold positions into this list, not the strings themselves.
	 */
	private ArrayList strings;

	/**
	 * One IndexTable per smart tag, appended in the same order as ib records by addSmartTag.
	 */
	private ArrayList indexTables;

	/**
	 * Maps each added HeadingElement to its ib index so setSmartTagRange can find its record.
	 */
	private ObjectIntMap elementIndexes;

	/**
	 * Element types keyed by uri concatenated with name, so the same pair reuses one id.
	 */
	private HashMap elementLookup;

	/**
	 * String to pool index, used by getStringIndex so repeated names and values are stored once.
	 */
	private StringIntMap stringLookup;

	private ErrorHandler warningSink;

	private static boolean isLoaded = false;

	NumberOperand()
	{
		runIds = FontRunList.create();
		ibRecords = new IbRecordList();
		iaRecords = new IaRecordList();
		hyperlinks = new GlyphList();
		strings = new ArrayList();

		indexTables = new ArrayList();

		elementIndexes = new ObjectIntMap();
		elementLookup = new HashMap();
		stringLookup = new StringIntMap();
	}

	/**
	 * When the run-id range is empty the object stays as empty as the default constructor left it,
	 * and warningSink is not kept. The misc section is read only if it has data, in the order
	 * element types, strings, index tables, starting at its offset.
	 */
	NumberOperand(final BinaryDocument document, final BinaryReader reader, ErrorHandler warningSink) throws Exception
	{
		this();

		if (document.smartTagRanges.runIdTable.length == 0)
		{
			return;
		}

		this.warningSink = warningSink;

		readTagIds(reader, document.smartTagRanges.runIdTable);
		ibRecords.read(reader, document.smartTagRanges.ibTable);
		ibRecords.getItemCount();
		iaRecords.read(reader, document.smartTagRanges.iaTable);
		iaRecords.getItemCount();

		if (document.smartTagRanges.miscTable.length != 0)
		{
			reader.getBaseStream().seek(document.smartTagRanges.miscTable.offset);
			readElementTypes(reader);
			readStrings(reader);
			readSmartTags(reader);
		}
	}

	/**
	 * Layout: a uint16, a signed int16 item count and an int16, then 14 bytes per item: an int16,
	 * the run id and two int32 values. Only the run id is kept. A negative count reads no items.
	 */
	private void readTagIds(final BinaryReader reader, final DataRange dataRange) throws Exception
	{
		if (dataRange.length == 0)
		{
			return;
		}

		reader.getBaseStream().seek(dataRange.offset);
		reader.readUInt16();
		short itemCount = reader.readInt16();
		reader.readInt16();
		for (int ii = 0; ii < itemCount; ii++)
		{
			reader.readInt16();
			int runId = reader.readInt32();
			reader.readInt32();
			reader.readInt32();
			runIds.add(runId);
		}
	}

	/**
	 * Each HyperlinkData reads its own record and is stored under its id, so a repeated id
	 * replaces the earlier entry.
	 */
	private void readElementTypes(final BinaryReader reader) throws Exception
	{
		int itemCount = reader.readInt32();
		for (int i = 0; i < itemCount; i++)
		{
			HyperlinkData elementType = new HyperlinkData(reader);
			hyperlinks.set(elementType.id, elementType);
		}
	}

	/**
	 * The two uint16 values and the int32 before the count are skipped; writeTo emits the same
	 * header.
	 */
	private void readStrings(final BinaryReader reader) throws Exception
	{
		reader.readUInt16();
		reader.readUInt16();
		reader.readInt32();
		int stringCount = reader.readInt32();
		for (int i = 0; i < stringCount; i++)
		{
			String str = ShapeUtils.readString(reader);
			Adapters.addToList(strings, (Object)str);
		}
	}

	/**
	 * One index table is read per run id, so the misc section must hold exactly as many tables as
	 * the run-id table had items.
	 */
	private void readSmartTags(final BinaryReader reader) throws Exception
	{
		int indexTableCount = runIds.getCount();
		for (int i = 0; i < indexTableCount; i++)
		{
			Adapters.addToList(indexTables, new IndexTable(reader));
		}
	}

	/**
	 * Sections are written in the order run ids, ib, ia, misc, and each offset is the stream
	 * position before it. The misc section is written only when at least one element type exists;
	 * otherwise its length is 0.
	 */
	final void writeTo(final BinaryDocument document, BinaryWriter writer) throws Exception
	{
		// Run ids
		document.smartTagRanges.runIdTable.offset = (int)writer.getBaseStream().getPosition();
		document.smartTagRanges.runIdTable.length = writeTagIds(writer);

		// Ibs
		document.smartTagRanges.ibTable.offset = (int)writer.getBaseStream().getPosition();
		document.smartTagRanges.ibTable.length = ibRecords.write(writer);

		// Ias
		document.smartTagRanges.iaTable.offset = (int)writer.getBaseStream().getPosition();
		document.smartTagRanges.iaTable.length = iaRecords.write(writer);

		// Misc
		document.smartTagRanges.miscTable.offset = (int)writer.getBaseStream().getPosition();
		int start = (int)writer.getBaseStream().getPosition();
		if (hyperlinks.getCount() == 0)
		{
			document.smartTagRanges.miscTable.length = 0;
			return;
		}

		// Element types
		writer.writeInt32(hyperlinks.getCount());
		for (HyperlinkData elementType : (Iterable<HyperlinkData>)hyperlinks.getValues())
		{
			// Record size counts 4 bytes for the id plus the encoded size of each of the three
			// strings.
			writer.writeInt32(4 + ShapeUtils.getStringSize(elementType.uri) + ShapeUtils.getStringSize(elementType.tag) +
				ShapeUtils.getStringSize(elementType.downloadUri));
			writer.writeInt32(elementType.id);
			ShapeUtils.writeString(writer, elementType.uri);
			ShapeUtils.writeString(writer, elementType.tag);
			ShapeUtils.writeString(writer, elementType.downloadUri);
		}

		// Strings
		ArrayList newStrings = (ArrayList)strings.clone();
		StringHelper2.sort(newStrings);
		for (IndexTable indexTable : (ArrayList<IndexTable>)indexTables)
		{
			for (int i = 0; i < indexTable.firstValues.length; i++)
			{
				String nameToken = (String)strings.get(indexTable.firstValues[i]);
				String valueToken = (String)strings.get(indexTable.secondValues[i]);

				int nameIdx = newStrings.indexOf(nameToken);
				int valueIdx = newStrings.indexOf(valueToken);
				indexTable.firstValues[i] = nameIdx;
				indexTable.secondValues[i] = valueIdx;
			}
		}
		strings = newStrings;

		// Strings
		writer.writeUInt16((short)0x000000C);
		writer.writeUInt16((short)0x0000100);

		writer.writeInt32(0x00000000);
		writer.writeInt32(strings.size());
		for (String str : (ArrayList<String>)strings)
		{
			ShapeUtils.writeString(writer, str);
		}

		// Index tables
		for (IndexTable indexTable : (ArrayList<IndexTable>)indexTables)
		{
			writer.writeUInt16((short)indexTable.level);
			writer.writeUInt16((short)indexTable.firstValues.length);
			writer.writeUInt16((short)0x000000);

			for (int i = 0; i < indexTable.firstValues.length; i++)
			{
				writer.writeInt32(indexTable.firstValues[i]);
				writer.writeInt32(indexTable.secondValues[i]);
			}
		}

		int end = (int)writer.getBaseStream().getPosition();
		document.smartTagRanges.miscTable.length = end - start;
	}

	/**
	 * Mirrors readTagIds: 6 header bytes plus 14 bytes per id, so 2 ids give 34 bytes. With no ids
	 * nothing is written and 0 is returned.
	 */
	private int writeTagIds(BinaryWriter writer) throws Exception
	{
		if (runIds.getCount() == 0)
		{
			return 0;
		}

		int start = (int)writer.getBaseStream().getPosition();
		writer.writeUInt16((short)-1);
		writer.writeInt16((short)runIds.getCount());
		writer.writeInt16((short)0x00);
		for (int i = 0; i < runIds.getCount(); i++)
		{
			int unknownSize = 0x06;
			writer.writeInt16((short)unknownSize);
			writer.writeInt32(runIds.get(i));
			writer.writeInt32(0x00000000);
			writer.writeInt32(0x00000000);
		}
		int end = (int)writer.getBaseStream().getPosition();
		return end - start;
	}

	/**
	 * The third tag added to an empty set gets run id 1003. Its ib record is placed at start, and
	 * the ib index is remembered for the element. The element type is reused or created. The new
	 * index table stores one name and value string-index pair per property from getChildren7.
	 */
	final void addSmartTag(int start, HeadingElement smartTag)
	{
		// Run Ids
		int runId = 1001 + runIds.getCount();
		runIds.add(runId);

		// Ib-s
		OfficeArtFlaggedPair ib = new OfficeArtFlaggedPair();
		int ibIndex = ibRecords.addItem(start, ib);

		// Smart tag indices
		elementIndexes.put(smartTag, ibIndex);

		// Element type
		HyperlinkData elementType = getOrAddElementType(smartTag.getUri(), smartTag.getElement());

		// Index table
		IndexTable indexTable = new IndexTable(elementType.id, smartTag.getChildren7().getCount());
		Adapters.addToList(indexTables, indexTable);
		int i = 0;
		for (XmlAttribute2 smartTagProperty : smartTag.getChildren7())
		{
			indexTable.firstValues[i] = getStringIndex(smartTagProperty.getName());
			indexTable.secondValues[i] = getStringIndex(smartTagProperty.getValue());
			i++;
		}
	}

	/**
	 * Must follow addSmartTag for the same element, else IllegalArgumentException. The ia record's
	 * key points to the ib index, and the ib's key is then set to the new ia index, linking the
	 * two both ways. runId is passed as the ia record's position.
	 */
	final void setSmartTagRange(int runId, HeadingElement smartTag)
	{
		int smartTagIndex = elementIndexes.get(smartTag);
		if (ObjectIntMap.isMissing(smartTagIndex))
		{
			throw new IllegalArgumentException("Parameter name: smartTag");
		}

		// Ia
		OfficeArtKeyValuePair ia = new OfficeArtKeyValuePair();
		ia.key = smartTagIndex;
		int iaIndex = iaRecords.addItem(runId, ia);

		// Ib
		OfficeArtFlaggedPair ib = (OfficeArtFlaggedPair)ibRecords.getItem(smartTagIndex);
		ib.key = iaIndex;
	}

	/**
	 * runIdOffset is this set's run-id count before merging; for example with 3 ids, the other's
	 * run id 1001 becomes 1004. The other's ib and ia record objects get their keys shifted by
	 * runIdOffset and their positions by offset. They are added here without copying, so the other
	 * set is modified too. Index tables are remapped to this set's element type ids and string
	 * pool.
	 */
	final void appendFrom(final NumberOperand other, int offset)
	{
		int runIdOffset = runIds.getCount();
		for (int i = 0; i < other.ibRecords.getItemCount(); i++)
		{
			// Run ids
			runIds.add(runIdOffset + other.runIds.get(i));

			// Ibs
			OfficeArtFlaggedPair ib = (OfficeArtFlaggedPair)other.ibRecords.getItem(i);
			ib.key += runIdOffset;
			int start = offset + other.ibRecords.getPosition(i);
			ibRecords.addItem(start, ib);

			// Index tables
			IndexTable indexTable = other.getSmartTag(i);
			// A tag without an index table keeps its run id and ib record but gets no properties;
			// getSmartTag has already logged a warning.
			if (indexTable == null)
			{
				continue;
			}

			HyperlinkData elementType = other.getElementType(indexTable.level);
			indexTable.level = getOrAddElementType(elementType.uri, elementType.tag).id;
			Adapters.addToList(indexTables, indexTable);
			for (int j = 0; j < indexTable.firstValues.length; j++)
			{
				String nameToken = other.getString(indexTable.firstValues[j]);
				indexTable.firstValues[j] = getStringIndex(nameToken);
				String valueToken = other.getString(indexTable.secondValues[j]);
				indexTable.secondValues[j] = getStringIndex(valueToken);
			}
		}

		for (int i = 0; i < other.iaRecords.getItemCount(); i++)
		{
			// Ias
			OfficeArtKeyValuePair ia = (OfficeArtKeyValuePair)other.iaRecords.getItem(i);
			ia.key += runIdOffset;
			int position = offset + other.iaRecords.getPosition(i);
			iaRecords.addItem(position, ia);
		}
	}

	/**
	 * New types get id count + 1, so with two types the next id is 3. The key concatenates uri and
	 * name, so a null part becomes the text "null".
	 */
	private HyperlinkData getOrAddElementType(String uri, String name)
	{
		String elementTypeToken = uri + name;
		HyperlinkData elementType = (HyperlinkData)elementLookup.get(elementTypeToken);
		if (elementType == null)
		{
			int id = hyperlinks.getCount() + 1;
			elementType = new HyperlinkData(id, uri, name);
			hyperlinks.add(elementType.id, elementType);
			elementLookup.put(elementTypeToken, elementType);
		}

		return elementType;
	}

	/**
	 * Returns the existing index, or appends the string to the pool and records its new position.
	 */
	private int getStringIndex(String name)
	{
		int index = stringLookup.get(name);
		if (!StringIntMap.isMissing(index))
		{
			return index;
		}

		index = Adapters.addToList(strings, (Object)name);
		stringLookup.add(name, index);
		return index;
	}

	/**
	 * After appending startPosition to both lists, each ib gets as its value the number of tag
	 * ranges (ib position j to ia position j) that are empty or contain its start. Each ia gets
	 * the number of non-empty ranges containing its end. Both inner scans stop after the first
	 * range starting past the point. They rely on ib and ia entries pairing by index.
	 */
	final void computeOverlaps(int startPosition)
	{
		// There are no smart tag containers
		if (runIds.getCount() == 0)
		{
			return;
		}

		ibRecords.add(startPosition);
		iaRecords.add(startPosition);

		int ibCount = ibRecords.getItemCount();
		for (int i = 0; i < ibCount; i++)
		{
			int runStart = ibRecords.getPosition(i);

			OfficeArtFlaggedPair ibItem = (OfficeArtFlaggedPair)ibRecords.getItem(i);
			ibItem.value = 0;
			for (int j = 0; j < ibCount; j++)
			{
				TextRange a = new TextRange(ibRecords.getPosition(j), iaRecords.getPosition(j));
				if (a.isEmpty() || a.contains(runStart))
				{
					ibItem.value++;
				}
				if (a.getStart() > runStart)
				{
					break;
				}
			}
		}

		int iaCount = iaRecords.getItemCount();
		for (int i = 0; i < iaCount; i++)
		{
			int runEnd = iaRecords.getPosition(i);

			OfficeArtKeyValuePair iaItem = (OfficeArtKeyValuePair)iaRecords.getItem(i);
			iaItem.value = 0;
			for (int j = 0; j < iaCount; j++)
			{
				TextRange a = new TextRange(ibRecords.getPosition(j), iaRecords.getPosition(j));
				if (!a.isEmpty() && a.contains(runEnd))
				{
					iaItem.value++;
				}
				if (a.getStart() > runEnd)
				{
					break;
				}
			}
		}
	}

	/**
	 * An index at or beyond the table count logs warning 10 through warningSink and returns null
	 * instead of throwing.
	 */
	final IndexTable getSmartTag(int index)
	{
		if (index >= indexTables.size())
		{
			ShapeUtils
				.warn(warningSink, 10, "Invalid smart tag at index {0}, removed.", index);
			return null;
		}

		return (IndexTable)indexTables.get(index);
	}

	final HyperlinkData getElementType(int id)
	{
		return (HyperlinkData)hyperlinks.get(id);
	}

	/**
	 * An out-of-range index yields an empty string, so a damaged table does not stop a merge.
	 */
	final String getString(int index)
	{
		if (index < 0 || index >= strings.size())
		{
			return "";
		}

		return (String)strings.get(index);
	}

	/**
	 * Returns the live list, so changes made by callers affect what writeTo writes.
	 */
	final IbRecordList getPrimaryRuns()
	{
		return ibRecords;
	}

	final IaRecordList getSecondaryRuns()
	{
		return iaRecords;
	}
}
