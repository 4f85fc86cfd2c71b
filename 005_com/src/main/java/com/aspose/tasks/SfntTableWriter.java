/*
 * Builds a table of offsets from records looked up through fixed entry indexes and uses it to read
 * property records into a ProjectTask. The constructor fills the entry array with RecordKey pairs
 * through initialize, then takes the data blob stored under getBlobKey in the lookup table.
 * writeTableRecords resolves the record for each index into an offset stored under a numeric tag
 * or slot of a TagOffsetTable. embedFontData builds that table, passes it to PropertyRecordReader
 * with the blocks wrapped in StreamBlocks, then fills type code and derived values on the task.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.decimal.DoubleUtil;

class SfntTableWriter extends RecordTableReader
{


		/**
		 * initialize runs before setData and before any writeTableRecords call, since the record
		 * lookups rely on the entry slots it fills.
		 */
		public SfntTableWriter(BaseTableLoader spec)
		{
			super(spec);
			initialize();
			setData((byte[])getLookupTable().getBlobs().get(Integer.valueOf(getBlobKey())));
		}

		/**
		 * Each put stores resolveOffset of the record found under getEntries()[i]. The tag equals
		 * 188743680 plus i for every put except index 249, which goes under 188743765; for
		 * example, index 7 gives 188743687 and index 437 gives 188744117.
		 */
		public void writeTableRecords(TagOffsetTable table, IDictionaryBase<Integer, byte[]> fontData)
		{
			table.put(188743687, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[7]), fontData));
			table.put(188743708, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[28]), fontData));
			table.put(188743722, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[42]), fontData));
			table.put(188743849, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[169]), fontData));
			table.put(188743844, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[164]), fontData));
			table.put(188743721, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[41]), fontData));
			table.put(188743682, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[2]), fontData));
			table.put(188743698, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[18]), fontData));
			table.put(188743697, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[17]), fontData));
			table.put(188743792, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[112]), fontData));
			table.put(188743685, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[5]), fontData));
			table.put(188743773, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[93]), fontData));
			table.put(188744117, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[437]), fontData));
			table.put(188743709, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[29]), fontData));
			// Slot 0 is the offset just stored under 188743709 plus 4, so this must follow that
			// put; for example, an offset of 20 gives slot 0 = 24. embedFontData reads a short
			// from metaBlock at this slot.
			table.setSlot(0, table.get(188743709) + 4);
			// Slot 2 takes the offset of entry 178, which has no tag of its own in this table.
			table.setSlot(2, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[178]), fontData));
			table.put(188743700, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[20]), fontData));
			table.put(188743716, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[36]), fontData));
			table.put(188744119, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[439]), fontData));
			table.put(188743880, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[200]), fontData));
			table.put(188743701, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[21]), fontData));
			table.put(188743718, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[38]), fontData));
			table.put(188743717, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[37]), fontData));
			table.put(188743720, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[40]), fontData));
			table.put(188743719, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[39]), fontData));
			table.put(188743765, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[249]), fontData));
			table.put(188743712, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[32]), fontData));
			table.put(188743713, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[33]), fontData));
			table.put(188743705, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[25]), fontData));
			table.put(188743690, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[10]), fontData));
			table.put(188743711, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[31]), fontData));
			table.put(188743850, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[170]), fontData));
			table.put(188743845, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[165]), fontData));
			table.put(188743684, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[4]), fontData));
			table.put(188743779, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[99]), fontData));
			table.put(188744118, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[438]), fontData));
			table.put(188743715, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[35]), fontData));
			table.put(188743780, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[100]), fontData));
			table.put(188743808, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[128]), fontData));
			table.put(188743680, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[0]), fontData));
			table.put(188743694, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[14]), fontData));
			table.put(188743695, resolveOffset((PropertyReader)getRecordMap().get(getEntries()[15]), fontData));
			// Entry 402 is the only one checked with containsKey; when present its raw getOffset
			// is used instead of resolveOffset.
			PropertyReader entry = null;
			if (getRecordMap().containsKey(getEntries()[402]) )
			{
				entry = (PropertyReader)getRecordMap().get(getEntries()[402]);
			}
			// Without entry 402 the value is the offset under 188743720 plus 8, so that put must
			// come earlier; for example, 100 gives 108.
			table.put(188744082, entry != null ? entry.getOffset() : table.get(188743720) + 8);
		}

		public void embedFontData(int itemId, ProjectTask target, IDictionaryBase<Integer, byte[]> assembledBlocks, byte[] metaBlock, byte[] sparseData, byte[] payloadBlock, byte[] fixedBlock, Project source, IDictionaryBase<Integer, Integer> idMap)
		{
			// The project is set first, and the header table is rebuilt from assembledBlocks on
			// every call, so no offsets carry over between items.
			setProject(source);
			TagOffsetTable headerTable = new TagOffsetTable();
			writeTableRecords(headerTable, assembledBlocks);
			// Property records are read before the metaBlock length check, so they are filled even
			// when the rest of the method returns early.
			new PropertyRecordReader(source, headerTable).read(target, new StreamBlocks(sparseData, metaBlock, fixedBlock, payloadBlock, assembledBlocks, idMap), getLookupTable().getTable());
			// Below 16 bytes of metaBlock, block processing, the type code and the derived values
			// are all skipped.
			if (metaBlock.length < 16 )
			{
				return ;
			}
			processBlock(itemId, target, assembledBlocks, metaBlock, null);
			// Reads a short from metaBlock at slot 0, converts it with toInt(..., 8), and maps it
			// through the type code map; a missing key stores -1.
			target.set(TypeCodeTable2.intCode16, (Integer)ByteReader.valueOrDefault(DataSeriesInfo.getTypeCodeMap(), Integer.valueOf(NumericConverter.ArrayConverter.toInt(Integer.valueOf(ByteReader.readShort(metaBlock, headerTable.getSlot(0))), 8)), Integer.valueOf(-1)));
			// A NaN in doubleCode49 becomes 0.0 before computeDerivedValue runs, and
			// applyHeaderDefaults comes last.
			if (DoubleUtil.isNaN(target.get(TypeCodeTable2.doubleCode49).doubleValue()) )
			{
				target.set(TypeCodeTable2.doubleCode49, Double.valueOf(0.0));
			}
			DataSeriesInfo.computeDerivedValue(target);
			DataSeriesInfo.applyHeaderDefaults(target);
		}
		/**
		 * Each RecordKey takes two ints, and each index that writeTableRecords reads, including
		 * the optional 402, is assigned here.
		 */
		@Override
		protected	void initialize()
		{
			getEntries()[7] = new RecordKey<>(3, 58);
			getEntries()[28] = new RecordKey<>(6, 57);
			getEntries()[42] = new RecordKey<>(2, 56);
			getEntries()[169] = new RecordKey<>(3, 59);
			getEntries()[164] = new RecordKey<>(16, 61);
			getEntries()[41] = new RecordKey<>(2, 55);
			getEntries()[2] = new RecordKey<>(16, 60);
			getEntries()[120] = new RecordKey<>(5, 69);
			getEntries()[200] = new RecordKey<>(9, 50);
			getEntries()[11] = new RecordKey<>(3, 88);
			getEntries()[12] = new RecordKey<>(3, 87);
			getEntries()[402] = new RecordKey<>(17, 72);
			getEntries()[18] = new RecordKey<>(2, 73);
			getEntries()[17] = new RecordKey<>(10, 71);
			getEntries()[112] = new RecordKey<>(1, 6);
			getEntries()[5] = new RecordKey<>(3, 53);
			getEntries()[93] = new RecordKey<>(2, 5);
			getEntries()[83] = new RecordKey<>(8, 70);
			getEntries()[437] = new RecordKey<>(2, 74);
			getEntries()[29] = new RecordKey<>(6, 14);
			getEntries()[178] = new RecordKey<>(15, 78);
			getEntries()[20] = new RecordKey<>(21, 77);
			getEntries()[36] = new RecordKey<>(2, 13);
			getEntries()[46] = new RecordKey<>(28, 42);
			getEntries()[439] = new RecordKey<>(17, 48);
			getEntries()[21] = new RecordKey<>(17, 45);
			getEntries()[1143] = new RecordKey<>(25, 101);
			getEntries()[38] = new RecordKey<>(2, 38);
			getEntries()[37] = new RecordKey<>(2, 37);
			getEntries()[1122] = new RecordKey<>(29, 90);
			getEntries()[40] = new RecordKey<>(2, 40);
			getEntries()[39] = new RecordKey<>(2, 39);
			getEntries()[14] = new RecordKey<>(1, 2);
			getEntries()[15] = new RecordKey<>(18, 103);
			getEntries()[102] = new RecordKey<>(1, 9);
			getEntries()[249] = new RecordKey<>(19, 10);
			getEntries()[32] = new RecordKey<>(19, 51);
			getEntries()[33] = new RecordKey<>(19, 52);
			getEntries()[25] = new RecordKey<>(12, 11);
			getEntries()[10] = new RecordKey<>(3, 65);
			getEntries()[31] = new RecordKey<>(6, 64);
			getEntries()[170] = new RecordKey<>(3, 68);
			getEntries()[165] = new RecordKey<>(16, 67);
			getEntries()[4] = new RecordKey<>(16, 66);
			getEntries()[99] = new RecordKey<>(2, 19);
			getEntries()[438] = new RecordKey<>(17, 47);
			getEntries()[35] = new RecordKey<>(2, 12);
			getEntries()[45] = new RecordKey<>(28, 41);
			getEntries()[100] = new RecordKey<>(2, 18);
			getEntries()[3] = new RecordKey<>(28, 43);
			getEntries()[16] = new RecordKey<>(1, 7);
			getEntries()[0] = new RecordKey<>(16, 17);
			getEntries()[128] = new RecordKey<>(13, 3);
		}
	

}
