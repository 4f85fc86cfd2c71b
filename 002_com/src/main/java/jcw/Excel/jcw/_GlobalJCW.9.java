package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.Menu;
import jcw.Excel.Range;
import jcw.Excel.Sheets;
import jcw.Excel.Toolbars;
import jcw.Excel.Workbook;
import jcw.Excel._Global;

/**
 * Each method packs its arguments into a Variant array whose length and order are fixed per call.
 * It invokes vtblCall with an offset and _Global.IID, reads any result from the last slot, and
 * then releases every slot. The offsets used run from 172 to 200 in steps of 4.
 */
public class _GlobalJCW extends IDispatchJCW implements jcw.Excel._Global, IDispatch {
	

	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5, Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10, Variant Arg11, Variant Arg12, Variant Arg13, Variant Arg14, Variant Arg15, Variant Arg16, Variant Arg17, Variant Arg18, Variant Arg19, Variant Arg20, Variant Arg21, Variant Arg22, Variant Arg23, Variant Arg24, Variant Arg25, Variant Arg26, Variant Arg27, Variant Arg28) 
				throws ComJniException {
		

		// A single marker instance is wrapped separately for each unused slot, so each unused slot
		// gets its own wrapper to release.
		Variant v1 = Variant.createNoParam();

		Variant result = new Variant();

		// The native slot layout is fixed at 33 entries: slot 0 is Macro, slots 1 to 30 are
		// arguments, slot 31 holds 1024 and slot 32 receives the result. Overloads with fewer
		// arguments keep the same length and fill the unused argument slots with the no-param
		// marker instead.
		Variant[] param = new Variant[33];

		param[0] = createVTblVArg(Macro);
		param[1] = createVTblVArg(Arg1);
		param[2] = createVTblVArg(Arg2);
		param[3] = createVTblVArg(Arg3);
		param[4] = createVTblVArg(Arg4);
		param[5] = createVTblVArg(Arg5);
		param[6] = createVTblVArg(Arg6);
		param[7] = createVTblVArg(Arg7);
		param[8] = createVTblVArg(Arg8);
		param[9] = createVTblVArg(Arg9);
		param[10] = createVTblVArg(Arg10);
		param[11] = createVTblVArg(Arg11);
		param[12] = createVTblVArg(Arg12);
		param[13] = createVTblVArg(Arg13);
		param[14] = createVTblVArg(Arg14);
		param[15] = createVTblVArg(Arg15);
		param[16] = createVTblVArg(Arg16);
		param[17] = createVTblVArg(Arg17);
		param[18] = createVTblVArg(Arg18);
		param[19] = createVTblVArg(Arg19);
		param[20] = createVTblVArg(Arg20);
		param[21] = createVTblVArg(Arg21);
		param[22] = createVTblVArg(Arg22);
		param[23] = createVTblVArg(Arg23);
		param[24] = createVTblVArg(Arg24);
		param[25] = createVTblVArg(Arg25);
		param[26] = createVTblVArg(Arg26);
		param[27] = createVTblVArg(Arg27);
		param[28] = createVTblVArg(Arg28);
		// With 28 arguments, slots 29 and 30 are the only unused argument slots, so each gets its
		// own wrapper of the no-param marker. Arguments 1 to 28 still sit at slots 1 to 28.
		param[29] = createVTblVArg(v1);
		param[30] = createVTblVArg(v1);
		param[31] = new Variant(1024);
		// Passing true makes this the slot that receives the result. It must remain the last
		// entry, since the result is read from param[32].
		param[32] = new Variant(result, true);

		// All three overloads call the same offset, 172, under _Global.IID. They differ only in
		// how many argument slots carry real values rather than the marker.
		vtblCall(172, param, _Global.IID);

		// The result has to be read out of the last slot before the loop below runs, because that
		// loop releases every slot, including this one.
		Variant ret = param[32].getVariant();

		// Every slot is released, including the argument wrappers made by createVTblVArg and the
		// 1024 slot.
		for (int i = 0; i < param.length; i++) {
			param[i].release();
		}

		return ret;

	}
	

	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5, Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10, Variant Arg11, Variant Arg12, Variant Arg13, Variant Arg14, Variant Arg15, Variant Arg16, Variant Arg17, Variant Arg18, Variant Arg19, Variant Arg20, Variant Arg21, Variant Arg22, Variant Arg23, Variant Arg24, Variant Arg25, Variant Arg26, Variant Arg27, Variant Arg28, Variant Arg29) 
				throws ComJniException {
		

		Variant v1 = Variant.createNoParam();

		Variant result = new Variant();

		Variant[] param = new Variant[33];

		param[0] = createVTblVArg(Macro);
		param[1] = createVTblVArg(Arg1);
		param[2] = createVTblVArg(Arg2);
		param[3] = createVTblVArg(Arg3);
		param[4] = createVTblVArg(Arg4);
		param[5] = createVTblVArg(Arg5);
		param[6] = createVTblVArg(Arg6);
		param[7] = createVTblVArg(Arg7);
		param[8] = createVTblVArg(Arg8);
		param[9] = createVTblVArg(Arg9);
		param[10] = createVTblVArg(Arg10);
		param[11] = createVTblVArg(Arg11);
		param[12] = createVTblVArg(Arg12);
		param[13] = createVTblVArg(Arg13);
		param[14] = createVTblVArg(Arg14);
		param[15] = createVTblVArg(Arg15);
		param[16] = createVTblVArg(Arg16);
		param[17] = createVTblVArg(Arg17);
		param[18] = createVTblVArg(Arg18);
		param[19] = createVTblVArg(Arg19);
		param[20] = createVTblVArg(Arg20);
		param[21] = createVTblVArg(Arg21);
		param[22] = createVTblVArg(Arg22);
		param[23] = createVTblVArg(Arg23);
		param[24] = createVTblVArg(Arg24);
		param[25] = createVTblVArg(Arg25);
		param[26] = createVTblVArg(Arg26);
		param[27] = createVTblVArg(Arg27);
		param[28] = createVTblVArg(Arg28);
		param[29] = createVTblVArg(Arg29);
		// With 29 arguments only slot 30 is left unused. This keeps slot 31 at 1024 and slot 32
		// for the result, as in the other overloads.
		param[30] = createVTblVArg(v1);
		param[31] = new Variant(1024);
		param[32] = new Variant(result, true);

		vtblCall(172, param, _Global.IID);

		Variant ret = param[32].getVariant();

		for (int i = 0; i < param.length; i++) {
			param[i].release();
		}

		return ret;

	}
	

	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5, Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10, Variant Arg11, Variant Arg12, Variant Arg13, Variant Arg14, Variant Arg15, Variant Arg16, Variant Arg17, Variant Arg18, Variant Arg19, Variant Arg20, Variant Arg21, Variant Arg22, Variant Arg23, Variant Arg24, Variant Arg25, Variant Arg26, Variant Arg27, Variant Arg28, Variant Arg29, Variant Arg30) 
				throws ComJniException {
		

		Variant result = new Variant();

		Variant[] param = new Variant[33];

		param[0] = createVTblVArg(Macro);
		param[1] = createVTblVArg(Arg1);
		param[2] = createVTblVArg(Arg2);
		param[3] = createVTblVArg(Arg3);
		param[4] = createVTblVArg(Arg4);
		param[5] = createVTblVArg(Arg5);
		param[6] = createVTblVArg(Arg6);
		param[7] = createVTblVArg(Arg7);
		param[8] = createVTblVArg(Arg8);
		param[9] = createVTblVArg(Arg9);
		param[10] = createVTblVArg(Arg10);
		param[11] = createVTblVArg(Arg11);
		param[12] = createVTblVArg(Arg12);
		param[13] = createVTblVArg(Arg13);
		param[14] = createVTblVArg(Arg14);
		param[15] = createVTblVArg(Arg15);
		param[16] = createVTblVArg(Arg16);
		param[17] = createVTblVArg(Arg17);
		param[18] = createVTblVArg(Arg18);
		param[19] = createVTblVArg(Arg19);
		param[20] = createVTblVArg(Arg20);
		param[21] = createVTblVArg(Arg21);
		param[22] = createVTblVArg(Arg22);
		param[23] = createVTblVArg(Arg23);
		param[24] = createVTblVArg(Arg24);
		param[25] = createVTblVArg(Arg25);
		param[26] = createVTblVArg(Arg26);
		param[27] = createVTblVArg(Arg27);
		param[28] = createVTblVArg(Arg28);
		param[29] = createVTblVArg(Arg29);
		// This is the only overload that fills every argument slot, so it creates no no-param
		// marker at all.
		param[30] = createVTblVArg(Arg30);
		param[31] = new Variant(1024);
		param[32] = new Variant(result, true);

		vtblCall(172, param, _Global.IID);

		Variant ret = param[32].getVariant();

		for (int i = 0; i < param.length; i++) {
			param[i].release();
		}

		return ret;

	}
	

	@Override
	public IDispatch getSelection() 
				throws ComJniException {
		

		IDispatch dispatchResult = (IDispatch)null;

		// Slot 0 holds 1024 and slot 1 receives the result. The index read back below has to match
		// this order.
		Variant[] param = new Variant[2];

		param[0] = new Variant(1024);
		param[1] = new Variant(dispatchResult, true);

		vtblCall(176, param, _Global.IID);

		// The pointer is detached from slot 1 before the loop releases that slot.
		IDispatch ret = (IDispatch)IDispatchJCW.getIDispatchFromComPtr(param[1].detachUnknownPtr(), false);

		for (int i = 0; i < param.length; i++) {
			param[i].release();
		}

		return ret;

	}
	

	@Override
	public void sendKeys(Variant Keys) 
				throws ComJniException {
		

		Variant v1 = Variant.createNoParam();

		Variant[] param = new Variant[3];

		param[0] = createVTblVArg(Keys);
		// This overload fills the Wait position with the no-param marker. It otherwise matches the
		// two-argument overload, which passes Wait through at the same position and calls the same
		// offset, 180.
		param[1] = createVTblVArg(v1);
		// sendKeys returns nothing, so there is no result slot and the array ends at the 1024
		// slot.
		param[2] = new Variant(1024);

		vtblCall(180, param, _Global.IID);

		for (int i = 0; i < param.length; i++) {
			param[i].release();
		}

	}
	

	@Override
	public void sendKeys(Variant Keys, Variant Wait) 
				throws ComJniException {
		

		Variant[] param = new Variant[3];

		param[0] = createVTblVArg(Keys);
		param[1] = createVTblVArg(Wait);
		param[2] = new Variant(1024);

		vtblCall(180, param, _Global.IID);

		for (int i = 0; i < param.length; i++) {
			param[i].release();
		}

	}
	

	@Override
	public Sheets getSheets() 
				throws ComJniException {
		

		Sheets dispatchResult = (Sheets)null;

		// This getter sends only the result slot, without the 1024 slot that getSelection and
		// getThisWorkbook place first. The slot count must match this layout, because the result
		// is read from index 0.
		Variant[] param = new Variant[1];

		param[0] = new Variant(dispatchResult, true);

		vtblCall(184, param, _Global.IID);

		Sheets ret = (Sheets)SheetsJCW.getSheetsFromComPtr(param[0].detachUnknownPtr(), false);

		for (int i = 0; i < param.length; i++) {
			param[i].release();
		}

		return ret;

	}
	

	@Override
	public Menu getShortcutMenus(int Index) 
				throws ComJniException {
		

		Menu dispatchResult = (Menu)null;

		Variant[] param = new Variant[2];

		// Unlike the pass-through Variant arguments, Index is wrapped from a Java int with an
		// explicit type code of 3.
		param[0] = new Variant(Index, (short) 3, false);
		param[1] = new Variant(dispatchResult, true);

		// The Menu result is read from slot 1, after the Index slot.
		vtblCall(188, param, _Global.IID);

		Menu ret = (Menu)MenuJCW.getMenuFromComPtr(param[1].detachUnknownPtr(), false);

		for (int i = 0; i < param.length; i++) {
			param[i].release();
		}

		return ret;

	}
	

	@Override
	public Workbook getThisWorkbook() 
				throws ComJniException {
		

		Workbook dispatchResult = (Workbook)null;

		Variant[] param = new Variant[2];

		param[0] = new Variant(1024);
		// Slot 1 receives the result, after the 1024 slot at index 0.
		param[1] = new Variant(dispatchResult, true);

		vtblCall(192, param, _Global.IID);

		Workbook ret = (Workbook)Workbook.getWorkbookFromComPtr(param[1].detachUnknownPtr(), false);

		for (int i = 0; i < param.length; i++) {
			param[i].release();
		}

		return ret;

	}
	

	@Override
	public Toolbars getToolbars() 
				throws ComJniException {
		

		Toolbars dispatchResult = (Toolbars)null;

		// As in getSheets, this call has a single slot, so the result is read from index 0 rather
		// than index 1.
		Variant[] param = new Variant[1];

		param[0] = new Variant(dispatchResult, true);

		vtblCall(196, param, _Global.IID);

		Toolbars ret = (Toolbars)ToolbarsJCW.getToolbarsFromComPtr(param[0].detachUnknownPtr(), false);

		for (int i = 0; i < param.length; i++) {
			param[i].release();
		}

		return ret;

	}
	

	@Override
	public Range union(Range Arg1, Range Arg2) 
				throws ComJniException {
		

		// This overload passes only the two Range arguments. The marker fills all 28 remaining
		// optional slots, from 2 to 29.
		Variant v1 = Variant.createNoParam();

		Range dispatchResult = (Range)null;

		// The union call always sends 32 slots: two Range slots, slots 2 to 29 for Arg3 onward,
		// slot 30 holding 1024 and slot 31 for the result. Every overload keeps this layout and
		// fills the slots it does not use with the no-param marker.
		Variant[] param = new Variant[32];

		// The two Range arguments are wrapped directly as Variants rather than through
		// createVTblVArg, as the optional Variant arguments are.
		param[0] = new Variant(Arg1, false);
		param[1] = new Variant(Arg2, false);
		param[2] = createVTblVArg(v1);
		param[3] = createVTblVArg(v1);
		param[4] = createVTblVArg(v1);
		param[5] = createVTblVArg(v1);
		param[6] = createVTblVArg(v1);
		param[7] = createVTblVArg(v1);
		param[8] = createVTblVArg(v1);
		param[9] = createVTblVArg(v1);
		param[10] = createVTblVArg(v1);
		param[11] = createVTblVArg(v1);
		param[12] = createVTblVArg(v1);
		param[13] = createVTblVArg(v1);
		param[14] = createVTblVArg(v1);
		param[15] = createVTblVArg(v1);
		param[16] = createVTblVArg(v1);
		param[17] = createVTblVArg(v1);
		param[18] = createVTblVArg(v1);
		param[19] = createVTblVArg(v1);
		param[20] = createVTblVArg(v1);
		param[21] = createVTblVArg(v1);
		param[22] = createVTblVArg(v1);
		param[23] = createVTblVArg(v1);
		param[24] = createVTblVArg(v1);
		param[25] = createVTblVArg(v1);
		param[26] = createVTblVArg(v1);
		param[27] = createVTblVArg(v1);
		param[28] = createVTblVArg(v1);
		param[29] = createVTblVArg(v1);
		// The 1024 slot sits right before the result slot here too, at index 30 because this array
		// has one fewer entry than _Run2.
		param[30] = new Variant(1024);
		param[31] = new Variant(dispatchResult, true);

		// Every union overload uses offset 200. Only the number of real arguments before the
		// placeholders changes.
		vtblCall(200, param, _Global.IID);

		// The result comes from slot 31, the last one, and must be detached before the release
		// loop runs.
		Range ret = (Range)RangeJCW.getRangeFromComPtr(param[31].detachUnknownPtr(), false);

		for (int i = 0; i < param.length; i++) {
			param[i].release();
		}

		return ret;

	}
	

	@Override
	public Range union(Range Arg1, Range Arg2, Variant Arg3) 
				throws ComJniException {
		

		Variant v1 = Variant.createNoParam();

		Range dispatchResult = (Range)null;

		Variant[] param = new Variant[32];

		param[0] = new Variant(Arg1, false);
		param[1] = new Variant(Arg2, false);
		// Arg3 takes slot 2, so the first free placeholder slot moves to 3. Each further overload
		// shifts that boundary by one, up to Arg9 in slot 8.
		param[2] = createVTblVArg(Arg3);
		param[3] = createVTblVArg(v1);
		param[4] = createVTblVArg(v1);
		param[5] = createVTblVArg(v1);
		param[6] = createVTblVArg(v1);
		param[7] = createVTblVArg(v1);
		param[8] = createVTblVArg(v1);
		param[9] = createVTblVArg(v1);
		param[10] = createVTblVArg(v1);
		param[11] = createVTblVArg(v1);
		param[12] = createVTblVArg(v1);
		param[13] = createVTblVArg(v1);
		param[14] = createVTblVArg(v1);
		param[15] = createVTblVArg(v1);
		param[16] = createVTblVArg(v1);
		param[17] = createVTblVArg(v1);
		param[18] = createVTblVArg(v1);
		param[19] = createVTblVArg(v1);
		param[20] = createVTblVArg(v1);
		param[21] = createVTblVArg(v1);
		param[22] = createVTblVArg(v1);
		param[23] = createVTblVArg(v1);
		param[24] = createVTblVArg(v1);
		param[25] = createVTblVArg(v1);
		param[26] = createVTblVArg(v1);
		param[27] = createVTblVArg(v1);
		param[28] = createVTblVArg(v1);
		param[29] = createVTblVArg(v1);
		param[30] = new Variant(1024);
		param[31] = new Variant(dispatchResult, true);

		vtblCall(200, param, _Global.IID);

		Range ret = (Range)RangeJCW.getRangeFromComPtr(param[31].detachUnknownPtr(), false);

		for (int i = 0; i < param.length; i++) {
			param[i].release();
		}

		return ret;

	}
	

	@Override
	public Range union(Range Arg1, Range Arg2, Variant Arg3, Variant Arg4) 
				throws ComJniException {
		

		Variant v1 = Variant.createNoParam();

		Range dispatchResult = (Range)null;

		Variant[] param = new Variant[32];

		param[0] = new Variant(Arg1, false);
		param[1] = new Variant(Arg2, false);
		param[2] = createVTblVArg(Arg3);
		param[3] = createVTblVArg(Arg4);
		param[4] = createVTblVArg(v1);
		param[5] = createVTblVArg(v1);
		param[6] = createVTblVArg(v1);
		param[7] = createVTblVArg(v1);
		param[8] = createVTblVArg(v1);
		param[9] = createVTblVArg(v1);
		param[10] = createVTblVArg(v1);
		param[11] = createVTblVArg(v1);
		param[12] = createVTblVArg(v1);
		param[13] = createVTblVArg(v1);
		param[14] = createVTblVArg(v1);
		param[15] = createVTblVArg(v1);
		param[16] = createVTblVArg(v1);
		param[17] = createVTblVArg(v1);
		param[18] = createVTblVArg(v1);
		param[19] = createVTblVArg(v1);
		param[20] = createVTblVArg(v1);
		param[21] = createVTblVArg(v1);
		param[22] = createVTblVArg(v1);
		param[23] = createVTblVArg(v1);
		param[24] = createVTblVArg(v1);
		param[25] = createVTblVArg(v1);
		param[26] = createVTblVArg(v1);
		param[27] = createVTblVArg(v1);
		param[28] = createVTblVArg(v1);
		param[29] = createVTblVArg(v1);
		param[30] = new Variant(1024);
		param[31] = new Variant(dispatchResult, true);

		vtblCall(200, param, _Global.IID);

		Range ret = (Range)RangeJCW.getRangeFromComPtr(param[31].detachUnknownPtr(), false);

		for (int i = 0; i < param.length; i++) {
			param[i].release();
		}

		return ret;

	}
	

	@Override
	public Range union(Range Arg1, Range Arg2, Variant Arg3, Variant Arg4, Variant Arg5) 
				throws ComJniException {
		

		Variant v1 = Variant.createNoParam();

		Range dispatchResult = (Range)null;

		Variant[] param = new Variant[32];

		param[0] = new Variant(Arg1, false);
		param[1] = new Variant(Arg2, false);
		param[2] = createVTblVArg(Arg3);
		param[3] = createVTblVArg(Arg4);
		param[4] = createVTblVArg(Arg5);
		param[5] = createVTblVArg(v1);
		param[6] = createVTblVArg(v1);
		param[7] = createVTblVArg(v1);
		param[8] = createVTblVArg(v1);
		param[9] = createVTblVArg(v1);
		param[10] = createVTblVArg(v1);
		param[11] = createVTblVArg(v1);
		param[12] = createVTblVArg(v1);
		param[13] = createVTblVArg(v1);
		param[14] = createVTblVArg(v1);
		param[15] = createVTblVArg(v1);
		param[16] = createVTblVArg(v1);
		param[17] = createVTblVArg(v1);
		param[18] = createVTblVArg(v1);
		param[19] = createVTblVArg(v1);
		param[20] = createVTblVArg(v1);
		param[21] = createVTblVArg(v1);
		param[22] = createVTblVArg(v1);
		param[23] = createVTblVArg(v1);
		param[24] = createVTblVArg(v1);
		param[25] = createVTblVArg(v1);
		param[26] = createVTblVArg(v1);
		param[27] = createVTblVArg(v1);
		param[28] = createVTblVArg(v1);
		param[29] = createVTblVArg(v1);
		param[30] = new Variant(1024);
		param[31] = new Variant(dispatchResult, true);

		vtblCall(200, param, _Global.IID);

		Range ret = (Range)RangeJCW.getRangeFromComPtr(param[31].detachUnknownPtr(), false);

		for (int i = 0; i < param.length; i++) {
			param[i].release();
		}

		return ret;

	}
	

	@Override
	public Range union(Range Arg1, Range Arg2, Variant Arg3, Variant Arg4, Variant Arg5, Variant Arg6) 
				throws ComJniException {
		

		Variant v1 = Variant.createNoParam();

		Range dispatchResult = (Range)null;

		Variant[] param = new Variant[32];

		param[0] = new Variant(Arg1, false);
		param[1] = new Variant(Arg2, false);
		param[2] = createVTblVArg(Arg3);
		param[3] = createVTblVArg(Arg4);
		param[4] = createVTblVArg(Arg5);
		param[5] = createVTblVArg(Arg6);
		param[6] = createVTblVArg(v1);
		param[7] = createVTblVArg(v1);
		param[8] = createVTblVArg(v1);
		param[9] = createVTblVArg(v1);
		param[10] = createVTblVArg(v1);
		param[11] = createVTblVArg(v1);
		param[12] = createVTblVArg(v1);
		param[13] = createVTblVArg(v1);
		param[14] = createVTblVArg(v1);
		param[15] = createVTblVArg(v1);
		param[16] = createVTblVArg(v1);
		param[17] = createVTblVArg(v1);
		param[18] = createVTblVArg(v1);
		param[19] = createVTblVArg(v1);
		param[20] = createVTblVArg(v1);
		param[21] = createVTblVArg(v1);
		param[22] = createVTblVArg(v1);
		param[23] = createVTblVArg(v1);
		param[24] = createVTblVArg(v1);
		param[25] = createVTblVArg(v1);
		param[26] = createVTblVArg(v1);
		param[27] = createVTblVArg(v1);
		param[28] = createVTblVArg(v1);
		param[29] = createVTblVArg(v1);
		param[30] = new Variant(1024);
		param[31] = new Variant(dispatchResult, true);

		vtblCall(200, param, _Global.IID);

		Range ret = (Range)RangeJCW.getRangeFromComPtr(param[31].detachUnknownPtr(), false);

		for (int i = 0; i < param.length; i++) {
			param[i].release();
		}

		return ret;

	}
	

	@Override
	public Range union(Range Arg1, Range Arg2, Variant Arg3, Variant Arg4, Variant Arg5, Variant Arg6, Variant Arg7) 
				throws ComJniException {
		

		Variant v1 = Variant.createNoParam();

		Range dispatchResult = (Range)null;

		Variant[] param = new Variant[32];

		param[0] = new Variant(Arg1, false);
		param[1] = new Variant(Arg2, false);
		param[2] = createVTblVArg(Arg3);
		param[3] = createVTblVArg(Arg4);
		param[4] = createVTblVArg(Arg5);
		param[5] = createVTblVArg(Arg6);
		param[6] = createVTblVArg(Arg7);
		param[7] = createVTblVArg(v1);
		param[8] = createVTblVArg(v1);
		param[9] = createVTblVArg(v1);
		param[10] = createVTblVArg(v1);
		param[11] = createVTblVArg(v1);
		param[12] = createVTblVArg(v1);
		param[13] = createVTblVArg(v1);
		param[14] = createVTblVArg(v1);
		param[15] = createVTblVArg(v1);
		param[16] = createVTblVArg(v1);
		param[17] = createVTblVArg(v1);
		param[18] = createVTblVArg(v1);
		param[19] = createVTblVArg(v1);
		param[20] = createVTblVArg(v1);
		param[21] = createVTblVArg(v1);
		param[22] = createVTblVArg(v1);
		param[23] = createVTblVArg(v1);
		param[24] = createVTblVArg(v1);
		param[25] = createVTblVArg(v1);
		param[26] = createVTblVArg(v1);
		param[27] = createVTblVArg(v1);
		param[28] = createVTblVArg(v1);
		param[29] = createVTblVArg(v1);
		param[30] = new Variant(1024);
		param[31] = new Variant(dispatchResult, true);

		vtblCall(200, param, _Global.IID);

		Range ret = (Range)RangeJCW.getRangeFromComPtr(param[31].detachUnknownPtr(), false);

		for (int i = 0; i < param.length; i++) {
			param[i].release();
		}

		return ret;

	}
	

	@Override
	public Range union(Range Arg1, Range Arg2, Variant Arg3, Variant Arg4, Variant Arg5, Variant Arg6, Variant Arg7, Variant Arg8) 
				throws ComJniException {
		

		Variant v1 = Variant.createNoParam();

		Range dispatchResult = (Range)null;

		Variant[] param = new Variant[32];

		param[0] = new Variant(Arg1, false);
		param[1] = new Variant(Arg2, false);
		param[2] = createVTblVArg(Arg3);
		param[3] = createVTblVArg(Arg4);
		param[4] = createVTblVArg(Arg5);
		param[5] = createVTblVArg(Arg6);
		param[6] = createVTblVArg(Arg7);
		param[7] = createVTblVArg(Arg8);
		param[8] = createVTblVArg(v1);
		param[9] = createVTblVArg(v1);
		param[10] = createVTblVArg(v1);
		param[11] = createVTblVArg(v1);
		param[12] = createVTblVArg(v1);
		param[13] = createVTblVArg(v1);
		param[14] = createVTblVArg(v1);
		param[15] = createVTblVArg(v1);
		param[16] = createVTblVArg(v1);
		param[17] = createVTblVArg(v1);
		param[18] = createVTblVArg(v1);
		param[19] = createVTblVArg(v1);
		param[20] = createVTblVArg(v1);
		param[21] = createVTblVArg(v1);
		param[22] = createVTblVArg(v1);
		param[23] = createVTblVArg(v1);
		param[24] = createVTblVArg(v1);
		param[25] = createVTblVArg(v1);
		param[26] = createVTblVArg(v1);
		param[27] = createVTblVArg(v1);
		param[28] = createVTblVArg(v1);
		param[29] = createVTblVArg(v1);
		param[30] = new Variant(1024);
		param[31] = new Variant(dispatchResult, true);

		vtblCall(200, param, _Global.IID);

		Range ret = (Range)RangeJCW.getRangeFromComPtr(param[31].detachUnknownPtr(), false);

		for (int i = 0; i < param.length; i++) {
			param[i].release();
		}

		return ret;

	}
	

	@Override
	public Range union(Range Arg1, Range Arg2, Variant Arg3, Variant Arg4, Variant Arg5, Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9) 
				throws ComJniException {
		

		Variant v1 = Variant.createNoParam();

		Range dispatchResult = (Range)null;

		Variant[] param = new Variant[32];

		param[0] = new Variant(Arg1, false);
		param[1] = new Variant(Arg2, false);
		param[2] = createVTblVArg(Arg3);
		param[3] = createVTblVArg(Arg4);
		param[4] = createVTblVArg(Arg5);
		param[5] = createVTblVArg(Arg6);
		param[6] = createVTblVArg(Arg7);
		param[7] = createVTblVArg(Arg8);
		param[8] = createVTblVArg(Arg9);
		param[9] = createVTblVArg(v1);
		param[10] = createVTblVArg(v1);
		param[11] = createVTblVArg(v1);
		param[12] = createVTblVArg(v1);
		param[13] = createVTblVArg(v1);
		param[14] = createVTblVArg(v1);
		param[15] = createVTblVArg(v1);
		param[16] = createVTblVArg(v1);
		param[17] = createVTblVArg(v1);
		param[18] = createVTblVArg(v1);
		param[19] = createVTblVArg(v1);
		param[20] = createVTblVArg(v1);
		param[21] = createVTblVArg(v1);
		param[22] = createVTblVArg(v1);
		param[23] = createVTblVArg(v1);
		param[24] = createVTblVArg(v1);
		param[25] = createVTblVArg(v1);
		param[26] = createVTblVArg(v1);
		param[27] = createVTblVArg(v1);
		param[28] = createVTblVArg(v1);
		param[29] = createVTblVArg(v1);
		param[30] = new Variant(1024);
		param[31] = new Variant(dispatchResult, true);

		vtblCall(200, param, _Global.IID);

		Range ret = (Range)RangeJCW.getRangeFromComPtr(param[31].detachUnknownPtr(), false);

		for (int i = 0; i < param.length; i++) {
			param[i].release();
		}

		return ret;

	}
	

}
