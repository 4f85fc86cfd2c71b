package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.IPivotTable;
import jcw.Excel.Range;

/**
 * Vtable-based wrapper for IPivotTable. There are fourteen getPivotData overloads, and they share
 * one body. They differ only in how many of the 29 input slots carry caller values. That runs from
 * two values (data and field) up to fifteen (data, field and item through item13). Every remaining
 * input slot gets the no-param marker.
 */
public class IPivotTableJCW extends IDispatchJCW implements IPivotTable, IDispatch {

	@Override
	public Range getPivotData(Variant data, Variant field) throws ComJniException {
		// Every overload passes this same vtable index with IPivotTable.IID, so all of them reach
		// one COM method. A change here has to be made in all fourteen.
		final int PVTBLIDX_PIVOTDATA = 444;
		// One shared no-param Variant stands for every argument the caller did not supply. Each
		// unused slot gets its own wrapper of it from createVTblVArg.
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		// The array always has 30 entries, whatever the overload. Slots 0 to 28 are inputs and
		// slot 29 holds the result. Overloads change only how many leading slots carry caller
		// values.
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		// Only data and field come from the caller here. Slots 2 to 28 (27 entries) are padded
		// with the no-param marker.
		varr[2] = createVTblVArg(vnopParam);
		varr[3] = createVTblVArg(vnopParam);
		varr[4] = createVTblVArg(vnopParam);
		varr[5] = createVTblVArg(vnopParam);
		varr[6] = createVTblVArg(vnopParam);
		varr[7] = createVTblVArg(vnopParam);
		varr[8] = createVTblVArg(vnopParam);
		varr[9] = createVTblVArg(vnopParam);
		varr[10] = createVTblVArg(vnopParam);
		varr[11] = createVTblVArg(vnopParam);
		varr[12] = createVTblVArg(vnopParam);
		varr[13] = createVTblVArg(vnopParam);
		varr[14] = createVTblVArg(vnopParam);
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		// Slot 29 is the result slot, built from a Range that is still null here. After the call
		// the returned interface is read back from it, so it must stay the last entry, after all
		// 29 inputs.
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		// The pointer is detached from slot 29 before the loop below releases every slot. This
		// hands it to the returned Range before slot 29 itself is released.
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		// The loop walks all 30 entries, so every slot must be filled before it runs. An unset
		// slot would throw NullPointerException here.
		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

	/**
	 * Same call as the two-argument form, with item added in slot 2.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field, Variant item) throws ComJniException {
		final int PVTBLIDX_PIVOTDATA = 444;
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		varr[2] = createVTblVArg(item);
		// Caller values fill slots 0 to 2, and slots 3 to 28 (26 entries) are padding.
		varr[3] = createVTblVArg(vnopParam);
		varr[4] = createVTblVArg(vnopParam);
		varr[5] = createVTblVArg(vnopParam);
		varr[6] = createVTblVArg(vnopParam);
		varr[7] = createVTblVArg(vnopParam);
		varr[8] = createVTblVArg(vnopParam);
		varr[9] = createVTblVArg(vnopParam);
		varr[10] = createVTblVArg(vnopParam);
		varr[11] = createVTblVArg(vnopParam);
		varr[12] = createVTblVArg(vnopParam);
		varr[13] = createVTblVArg(vnopParam);
		varr[14] = createVTblVArg(vnopParam);
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

	/**
	 * Same call, with item and item2 in slots 2 and 3.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field, Variant item, Variant item2) throws ComJniException {
		final int PVTBLIDX_PIVOTDATA = 444;
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		varr[2] = createVTblVArg(item);
		varr[3] = createVTblVArg(item2);
		// Caller values fill slots 0 to 3, and slots 4 to 28 (25 entries) are padding.
		varr[4] = createVTblVArg(vnopParam);
		varr[5] = createVTblVArg(vnopParam);
		varr[6] = createVTblVArg(vnopParam);
		varr[7] = createVTblVArg(vnopParam);
		varr[8] = createVTblVArg(vnopParam);
		varr[9] = createVTblVArg(vnopParam);
		varr[10] = createVTblVArg(vnopParam);
		varr[11] = createVTblVArg(vnopParam);
		varr[12] = createVTblVArg(vnopParam);
		varr[13] = createVTblVArg(vnopParam);
		varr[14] = createVTblVArg(vnopParam);
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

	/**
	 * Same call, with item through item3 in slots 2 to 4.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field, Variant item, Variant item2, Variant item3) throws ComJniException {
		final int PVTBLIDX_PIVOTDATA = 444;
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		varr[2] = createVTblVArg(item);
		varr[3] = createVTblVArg(item2);
		varr[4] = createVTblVArg(item3);
		// Caller values fill slots 0 to 4, and slots 5 to 28 (24 entries) are padding.
		varr[5] = createVTblVArg(vnopParam);
		varr[6] = createVTblVArg(vnopParam);
		varr[7] = createVTblVArg(vnopParam);
		varr[8] = createVTblVArg(vnopParam);
		varr[9] = createVTblVArg(vnopParam);
		varr[10] = createVTblVArg(vnopParam);
		varr[11] = createVTblVArg(vnopParam);
		varr[12] = createVTblVArg(vnopParam);
		varr[13] = createVTblVArg(vnopParam);
		varr[14] = createVTblVArg(vnopParam);
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

	/**
	 * Same call, with item through item4 in slots 2 to 5.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field, Variant item, Variant item2, Variant item3, Variant item4) throws ComJniException {
		final int PVTBLIDX_PIVOTDATA = 444;
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		varr[2] = createVTblVArg(item);
		varr[3] = createVTblVArg(item2);
		varr[4] = createVTblVArg(item3);
		varr[5] = createVTblVArg(item4);
		// Caller values fill slots 0 to 5, and slots 6 to 28 (23 entries) are padding.
		varr[6] = createVTblVArg(vnopParam);
		varr[7] = createVTblVArg(vnopParam);
		varr[8] = createVTblVArg(vnopParam);
		varr[9] = createVTblVArg(vnopParam);
		varr[10] = createVTblVArg(vnopParam);
		varr[11] = createVTblVArg(vnopParam);
		varr[12] = createVTblVArg(vnopParam);
		varr[13] = createVTblVArg(vnopParam);
		varr[14] = createVTblVArg(vnopParam);
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

	/**
	 * Same call, with item through item5 in slots 2 to 6.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field, Variant item, Variant item2, Variant item3, Variant item4, Variant item5) throws ComJniException {
		final int PVTBLIDX_PIVOTDATA = 444;
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		varr[2] = createVTblVArg(item);
		varr[3] = createVTblVArg(item2);
		varr[4] = createVTblVArg(item3);
		varr[5] = createVTblVArg(item4);
		varr[6] = createVTblVArg(item5);
		// Caller values fill slots 0 to 6, and slots 7 to 28 (22 entries) are padding.
		varr[7] = createVTblVArg(vnopParam);
		varr[8] = createVTblVArg(vnopParam);
		varr[9] = createVTblVArg(vnopParam);
		varr[10] = createVTblVArg(vnopParam);
		varr[11] = createVTblVArg(vnopParam);
		varr[12] = createVTblVArg(vnopParam);
		varr[13] = createVTblVArg(vnopParam);
		varr[14] = createVTblVArg(vnopParam);
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

	/**
	 * Same call, with item through item6 in slots 2 to 7.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field, Variant item, Variant item2, Variant item3, Variant item4, Variant item5, Variant item6) throws ComJniException {
		final int PVTBLIDX_PIVOTDATA = 444;
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		varr[2] = createVTblVArg(item);
		varr[3] = createVTblVArg(item2);
		varr[4] = createVTblVArg(item3);
		varr[5] = createVTblVArg(item4);
		varr[6] = createVTblVArg(item5);
		varr[7] = createVTblVArg(item6);
		// Caller values fill slots 0 to 7, and slots 8 to 28 (21 entries) are padding.
		varr[8] = createVTblVArg(vnopParam);
		varr[9] = createVTblVArg(vnopParam);
		varr[10] = createVTblVArg(vnopParam);
		varr[11] = createVTblVArg(vnopParam);
		varr[12] = createVTblVArg(vnopParam);
		varr[13] = createVTblVArg(vnopParam);
		varr[14] = createVTblVArg(vnopParam);
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

	/**
	 * Same call, with item through item7 in slots 2 to 8.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field, Variant item, Variant item2, Variant item3, Variant item4, Variant item5, Variant item6, Variant item7) throws ComJniException {
		final int PVTBLIDX_PIVOTDATA = 444;
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		varr[2] = createVTblVArg(item);
		varr[3] = createVTblVArg(item2);
		varr[4] = createVTblVArg(item3);
		varr[5] = createVTblVArg(item4);
		varr[6] = createVTblVArg(item5);
		varr[7] = createVTblVArg(item6);
		varr[8] = createVTblVArg(item7);
		// Caller values fill slots 0 to 8, and slots 9 to 28 (20 entries) are padding.
		varr[9] = createVTblVArg(vnopParam);
		varr[10] = createVTblVArg(vnopParam);
		varr[11] = createVTblVArg(vnopParam);
		varr[12] = createVTblVArg(vnopParam);
		varr[13] = createVTblVArg(vnopParam);
		varr[14] = createVTblVArg(vnopParam);
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

	/**
	 * Same call, with item through item8 in slots 2 to 9.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field, Variant item, Variant item2, Variant item3, Variant item4, Variant item5, Variant item6, Variant item7, Variant item8) throws ComJniException {
		final int PVTBLIDX_PIVOTDATA = 444;
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		varr[2] = createVTblVArg(item);
		varr[3] = createVTblVArg(item2);
		varr[4] = createVTblVArg(item3);
		varr[5] = createVTblVArg(item4);
		varr[6] = createVTblVArg(item5);
		varr[7] = createVTblVArg(item6);
		varr[8] = createVTblVArg(item7);
		varr[9] = createVTblVArg(item8);
		// Caller values fill slots 0 to 9, and slots 10 to 28 (19 entries) are padding.
		varr[10] = createVTblVArg(vnopParam);
		varr[11] = createVTblVArg(vnopParam);
		varr[12] = createVTblVArg(vnopParam);
		varr[13] = createVTblVArg(vnopParam);
		varr[14] = createVTblVArg(vnopParam);
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

	/**
	 * Same call, with item through item9 in slots 2 to 10.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field, Variant item, Variant item2, Variant item3, Variant item4, Variant item5, Variant item6, Variant item7, Variant item8, Variant item9) throws ComJniException {
		final int PVTBLIDX_PIVOTDATA = 444;
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		varr[2] = createVTblVArg(item);
		varr[3] = createVTblVArg(item2);
		varr[4] = createVTblVArg(item3);
		varr[5] = createVTblVArg(item4);
		varr[6] = createVTblVArg(item5);
		varr[7] = createVTblVArg(item6);
		varr[8] = createVTblVArg(item7);
		varr[9] = createVTblVArg(item8);
		varr[10] = createVTblVArg(item9);
		// Caller values fill slots 0 to 10, and slots 11 to 28 (18 entries) are padding.
		varr[11] = createVTblVArg(vnopParam);
		varr[12] = createVTblVArg(vnopParam);
		varr[13] = createVTblVArg(vnopParam);
		varr[14] = createVTblVArg(vnopParam);
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

	/**
	 * Same call, with item through item10 in slots 2 to 11.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field, Variant item, Variant item2, Variant item3, Variant item4, Variant item5, Variant item6, Variant item7, Variant item8, Variant item9, Variant item10) throws ComJniException {
		final int PVTBLIDX_PIVOTDATA = 444;
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		varr[2] = createVTblVArg(item);
		varr[3] = createVTblVArg(item2);
		varr[4] = createVTblVArg(item3);
		varr[5] = createVTblVArg(item4);
		varr[6] = createVTblVArg(item5);
		varr[7] = createVTblVArg(item6);
		varr[8] = createVTblVArg(item7);
		varr[9] = createVTblVArg(item8);
		varr[10] = createVTblVArg(item9);
		varr[11] = createVTblVArg(item10);
		// Caller values fill slots 0 to 11, and slots 12 to 28 (17 entries) are padding.
		varr[12] = createVTblVArg(vnopParam);
		varr[13] = createVTblVArg(vnopParam);
		varr[14] = createVTblVArg(vnopParam);
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

	/**
	 * Same call, with item through item11 in slots 2 to 12.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field, Variant item, Variant item2, Variant item3, Variant item4, Variant item5, Variant item6, Variant item7, Variant item8, Variant item9, Variant item10, Variant item11) throws ComJniException {
		final int PVTBLIDX_PIVOTDATA = 444;
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		varr[2] = createVTblVArg(item);
		varr[3] = createVTblVArg(item2);
		varr[4] = createVTblVArg(item3);
		varr[5] = createVTblVArg(item4);
		varr[6] = createVTblVArg(item5);
		varr[7] = createVTblVArg(item6);
		varr[8] = createVTblVArg(item7);
		varr[9] = createVTblVArg(item8);
		varr[10] = createVTblVArg(item9);
		varr[11] = createVTblVArg(item10);
		varr[12] = createVTblVArg(item11);
		// Caller values fill slots 0 to 12, and slots 13 to 28 (16 entries) are padding.
		varr[13] = createVTblVArg(vnopParam);
		varr[14] = createVTblVArg(vnopParam);
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

	/**
	 * Same call, with item through item12 in slots 2 to 13.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field, Variant item, Variant item2, Variant item3, Variant item4, Variant item5, Variant item6, Variant item7, Variant item8, Variant item9, Variant item10, Variant item11, Variant item12) throws ComJniException {
		final int PVTBLIDX_PIVOTDATA = 444;
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		varr[2] = createVTblVArg(item);
		varr[3] = createVTblVArg(item2);
		varr[4] = createVTblVArg(item3);
		varr[5] = createVTblVArg(item4);
		varr[6] = createVTblVArg(item5);
		varr[7] = createVTblVArg(item6);
		varr[8] = createVTblVArg(item7);
		varr[9] = createVTblVArg(item8);
		varr[10] = createVTblVArg(item9);
		varr[11] = createVTblVArg(item10);
		varr[12] = createVTblVArg(item11);
		varr[13] = createVTblVArg(item12);
		// Caller values fill slots 0 to 13, and slots 14 to 28 (15 entries) are padding.
		varr[14] = createVTblVArg(vnopParam);
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

	/**
	 * This is the widest form, with item through item13 in slots 2 to 14. Fifteen caller values is
	 * the most any overload passes.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field, Variant item, Variant item2, Variant item3, Variant item4, Variant item5, Variant item6, Variant item7, Variant item8, Variant item9, Variant item10, Variant item11, Variant item12, Variant item13) throws ComJniException {
		final int PVTBLIDX_PIVOTDATA = 444;
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		varr[2] = createVTblVArg(item);
		varr[3] = createVTblVArg(item2);
		varr[4] = createVTblVArg(item3);
		varr[5] = createVTblVArg(item4);
		varr[6] = createVTblVArg(item5);
		varr[7] = createVTblVArg(item6);
		varr[8] = createVTblVArg(item7);
		varr[9] = createVTblVArg(item8);
		varr[10] = createVTblVArg(item9);
		varr[11] = createVTblVArg(item10);
		varr[12] = createVTblVArg(item11);
		varr[13] = createVTblVArg(item12);
		varr[14] = createVTblVArg(item13);
		// Caller values fill slots 0 to 14, and slots 15 to 28 (14 entries) are padding. That
		// gives 15 plus 14, which is all 29 input slots.
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

}
