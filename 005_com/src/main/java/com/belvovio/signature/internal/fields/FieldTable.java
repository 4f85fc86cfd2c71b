/*
 * Loads seven field tables of a binary Word document into slots, each keyed by character position.
 * For each table, readPlc installs a fresh list and id map and resets the counter. It then hands
 * this object to PlcReader as the ByteRangeWriter, and writeRange stores a FieldFlags and the next
 * number per item. Because writeRange writes into whatever readPlc installed last, the tables must
 * be read one after another.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.common.IntToIntMap;

/**
 * Implements the table that contains information about each and
 * every field in the document.
 *
 */
final class FieldTable implements ByteRangeWriter
{
	/*
     * Private fields
     */
	private BinaryReader document;

	private GlyphList currentRanges;

	private IntToIntMap currentIds;

	/**
	 * tableCount is static, so it is set before these instance arrays are sized.
	 */
	private GlyphList[] rangesByPlc = new GlyphList[tableCount];

	private IntToIntMap[] idsByPlc = new IntToIntMap[tableCount];

	private int counter;


	private static int tableCount = 7;

	/**
     * Ctor.
     *
     * @param reader The doc input stream
     */
	FieldTable(BinaryDocument doc, BinaryReader reader)
		throws Exception
	{
		this.document = reader;
		// Slots do not follow read order: PlcfFldHdr goes to slot 2 and PlcfFldFtn to slot 1.
		readPlc(0, doc.mainTables.plcfFldMom, "PlcfFldMom");
		readPlc(2, doc.mainTables.plcfFldHdr, "PlcfFldHdr");
		readPlc(1, doc.mainTables.plcfFldFtn, "PlcfFldFtn");
		readPlc(3, doc.mainTables.plcfFldAtn, "PlcfFldAtn");
		readPlc(4, doc.mainTables.plcfFldEdn, "PlcfFldEdn");
		readPlc(5, doc.mainTables.plcfFldTxbx, "PlcfFldTxbx");
		readPlc(6, doc.mainTables.plcfFldHdrTxbx, "PlcfFldHdrTxtbx");
	}


	/*
     * Interface
     */
	final FieldFlags getField(int plcfId, int cp)
	{
		return (FieldFlags)(rangesByPlc[plcfId].get(cp));
	}

	final int getFieldRef(int plcfId, int cp)
	{
		int id = idsByPlc[plcfId].get(cp);
		// Ids count from 0 within each table, and a position with no field gives -1.
		return IntToIntMap.isMissing(id) ? -1 : id;
	}

	@Override
	public final void writeRange(BinaryReader reader, int offset, int length) throws Exception
	{
		FieldFlags range = new FieldFlags(reader);
		currentRanges.set(offset, range);
		currentIds.set(offset, counter++);
	}

	private void readPlc(int index, DataRange range, String plcName)
		throws Exception
	{
		currentRanges = new GlyphList();
		rangesByPlc[index] = currentRanges;

		currentIds = new IntToIntMap();
		idsByPlc[index] = currentIds;

		counter = 0;
		document.getBaseStream().seek(range.offset, 0);
		PlcReader.read(document, range.length, 2, this, plcName);
	}
}
