package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.Range;
import jcw.Excel.Sheets;
import jcw.Excel.Windows;
import jcw.Excel.Workbooks;
import jcw.Excel.WorksheetFunction;
import jcw.Excel._Global;

/**
 * Wraps _Global by packing arguments into Variant arrays and dispatching them through vtblCall
 * with _Global.IID. Each method returns its result through a trailing out slot in that array.
 */
public class _GlobalJCW extends IDispatchJCW implements _Global, IDispatch
{

	/**
	 * The union overloads take two Ranges plus 20 to 28 further Variants. Each overload maps onto
	 * one fixed 30-argument call.
	 */
	public Range union(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6,
			Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12,
			Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22) throws ComJniException
	{
		// A single missing-parameter Variant is reused for every unused trailing slot. The two
		// Range arguments are wrapped directly, while the optional ones go through createVTblVArg.
		final Variant missingArg = Variant.createNoParam();
		final Range outRange = (Range)null;
		// The array is always 32 entries: 30 argument slots, then the Variant(1024) at index 30,
		// then the out slot at index 31. Here 22 caller arguments plus 8 padding entries fill the
		// 30 slots (22 + 8 = 30). The trailing two entries must stay last, because the result is
		// read back by fixed index.
		Variant[] vArgs = new Variant[] {new Variant(arg1, false), 
				new Variant(arg2, false), 
				createVTblVArg(arg3), 
				createVTblVArg(arg4), 
				createVTblVArg(arg5), 
				createVTblVArg(arg6), 
				createVTblVArg(arg7), 
				createVTblVArg(arg8), 
				createVTblVArg(arg9), 
				createVTblVArg(arg10), 
				createVTblVArg(arg11), 
				createVTblVArg(arg12), 
				createVTblVArg(arg13), 
				createVTblVArg(arg14), 
				createVTblVArg(arg15), 
				createVTblVArg(arg16), 
				createVTblVArg(arg17), 
				createVTblVArg(arg18), 
				createVTblVArg(arg19), 
				createVTblVArg(arg20), 
				createVTblVArg(arg21), 
				createVTblVArg(arg22), 
				createVTblVArg(missingArg), 
				createVTblVArg(missingArg), 
				createVTblVArg(missingArg), 
				createVTblVArg(missingArg), 
				createVTblVArg(missingArg), 
				createVTblVArg(missingArg),
				createVTblVArg(missingArg),
				createVTblVArg(missingArg),
				new Variant(1024),
				new Variant(outRange, true)};
		// Every union overload uses the same call number and the same 32-slot layout. The
		// overloads differ only in how many slots the caller fills.
		vtblCall(200, vArgs, _Global.IID);
		// The result is detached from slot 31 before the release loop runs, so the loop below
		// cannot release the Range being returned. Reading from any index other than 31 would
		// return an input or padding slot instead of the result.
		Range ret = RangeJCW.getRangeFromComPtr(vArgs[31].detachUnknownPtr(), false);
		// Every entry is released, including the padding entries, the Variant(1024) and the
		// now-detached out slot. This loop runs only when vtblCall returns normally.
		for(int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ret;
	}

	public Range union(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6,
			Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12,
			Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23) throws ComJniException
	{
		final Variant missingArg = Variant.createNoParam();
		final Range outRange = (Range)null;
		// Here 23 arguments and 7 padding entries fill the 30 slots, keeping the out slot at index
		// 31.
		Variant[] vArgs = new Variant[] {new Variant(arg1, false), 
				new Variant(arg2, false), 
				createVTblVArg(arg3), 
				createVTblVArg(arg4), 
				createVTblVArg(arg5), 
				createVTblVArg(arg6), 
				createVTblVArg(arg7), 
				createVTblVArg(arg8), 
				createVTblVArg(arg9), 
				createVTblVArg(arg10), 
				createVTblVArg(arg11), 
				createVTblVArg(arg12), 
				createVTblVArg(arg13), 
				createVTblVArg(arg14), 
				createVTblVArg(arg15), 
				createVTblVArg(arg16), 
				createVTblVArg(arg17), 
				createVTblVArg(arg18), 
				createVTblVArg(arg19), 
				createVTblVArg(arg20), 
				createVTblVArg(arg21), 
				createVTblVArg(arg22), 
				createVTblVArg(arg23), 
				createVTblVArg(missingArg), 
				createVTblVArg(missingArg), 
				createVTblVArg(missingArg), 
				createVTblVArg(missingArg), 
				createVTblVArg(missingArg), 
				createVTblVArg(missingArg),
				createVTblVArg(missingArg),
				new Variant(1024),
				new Variant(outRange, true)};
		vtblCall(200, vArgs, _Global.IID);
		Range ret = RangeJCW.getRangeFromComPtr(vArgs[31].detachUnknownPtr(), false);
		for(int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ret;
	}

	public Range union(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6,
			Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12,
			Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24) throws ComJniException
	{
		final Variant missingArg = Variant.createNoParam();
		final Range outRange = (Range)null;
		// Here 24 arguments and 6 padding entries fill the 30 slots.
		Variant[] vArgs = new Variant[] {new Variant(arg1, false), 
				new Variant(arg2, false), 
				createVTblVArg(arg3), 
				createVTblVArg(arg4), 
				createVTblVArg(arg5), 
				createVTblVArg(arg6), 
				createVTblVArg(arg7), 
				createVTblVArg(arg8), 
				createVTblVArg(arg9), 
				createVTblVArg(arg10), 
				createVTblVArg(arg11), 
				createVTblVArg(arg12), 
				createVTblVArg(arg13), 
				createVTblVArg(arg14), 
				createVTblVArg(arg15), 
				createVTblVArg(arg16), 
				createVTblVArg(arg17), 
				createVTblVArg(arg18), 
				createVTblVArg(arg19), 
				createVTblVArg(arg20), 
				createVTblVArg(arg21), 
				createVTblVArg(arg22), 
				createVTblVArg(arg23), 
				createVTblVArg(arg24), 
				createVTblVArg(missingArg), 
				createVTblVArg(missingArg), 
				createVTblVArg(missingArg), 
				createVTblVArg(missingArg), 
				createVTblVArg(missingArg),
				createVTblVArg(missingArg),
				new Variant(1024),
				new Variant(outRange, true)};
		vtblCall(200, vArgs, _Global.IID);
		Range ret = RangeJCW.getRangeFromComPtr(vArgs[31].detachUnknownPtr(), false);
		for(int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ret;
	}

	public Range union(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6,
			Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12,
			Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24, Variant arg25) throws ComJniException
	{
		final Variant missingArg = Variant.createNoParam();
		final Range outRange = (Range)null;
		// Here 25 arguments and 5 padding entries fill the 30 slots.
		Variant[] vArgs = new Variant[] {new Variant(arg1, false), 
				new Variant(arg2, false),
				createVTblVArg(arg3), 
				createVTblVArg(arg4), 
				createVTblVArg(arg5), 
				createVTblVArg(arg6), 
				createVTblVArg(arg7), 
				createVTblVArg(arg8), 
				createVTblVArg(arg9), 
				createVTblVArg(arg10), 
				createVTblVArg(arg11), 
				createVTblVArg(arg12), 
				createVTblVArg(arg13), 
				createVTblVArg(arg14), 
				createVTblVArg(arg15), 
				createVTblVArg(arg16), 
				createVTblVArg(arg17), 
				createVTblVArg(arg18), 
				createVTblVArg(arg19), 
				createVTblVArg(arg20), 
				createVTblVArg(arg21), 
				createVTblVArg(arg22), 
				createVTblVArg(arg23), 
				createVTblVArg(arg24), 
				createVTblVArg(arg25), 
				createVTblVArg(missingArg), 
				createVTblVArg(missingArg), 
				createVTblVArg(missingArg), 
				createVTblVArg(missingArg),
				createVTblVArg(missingArg),
				new Variant(1024),
				new Variant(outRange, true)};
		vtblCall(200, vArgs, _Global.IID);
		Range ret = RangeJCW.getRangeFromComPtr(vArgs[31].detachUnknownPtr(), false);
		for(int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ret;
	}

	public Range union(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6,
			Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12,
			Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24, Variant arg25, Variant arg26) throws ComJniException
	{
		final Variant missingArg = Variant.createNoParam();
		final Range outRange = (Range)null;
		// Here 26 arguments and 4 padding entries fill the 30 slots.
		Variant[] vArgs = new Variant[] {new Variant(arg1, false), 
				new Variant(arg2, false),
				createVTblVArg(arg3), 
				createVTblVArg(arg4), 
				createVTblVArg(arg5), 
				createVTblVArg(arg6), 
				createVTblVArg(arg7), 
				createVTblVArg(arg8), 
				createVTblVArg(arg9), 
				createVTblVArg(arg10), 
				createVTblVArg(arg11), 
				createVTblVArg(arg12), 
				createVTblVArg(arg13), 
				createVTblVArg(arg14), 
				createVTblVArg(arg15), 
				createVTblVArg(arg16), 
				createVTblVArg(arg17), 
				createVTblVArg(arg18), 
				createVTblVArg(arg19), 
				createVTblVArg(arg20), 
				createVTblVArg(arg21), 
				createVTblVArg(arg22), 
				createVTblVArg(arg23), 
				createVTblVArg(arg24), 
				createVTblVArg(arg25), 
				createVTblVArg(arg26), 
				createVTblVArg(missingArg), 
				createVTblVArg(missingArg), 
				createVTblVArg(missingArg),
				createVTblVArg(missingArg),
				new Variant(1024),
				new Variant(outRange, true)};
		vtblCall(200, vArgs, _Global.IID);
		Range ret = RangeJCW.getRangeFromComPtr(vArgs[31].detachUnknownPtr(), false);
		for(int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ret;
	}

	public Range union(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6,
			Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12,
			Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24, Variant arg25, Variant arg26, Variant arg27) throws ComJniException
	{
		final Variant missingArg = Variant.createNoParam();
		final Range outRange = (Range)null;
		// Here 27 arguments and 3 padding entries fill the 30 slots.
		Variant[] vArgs = new Variant[] {new Variant(arg1, false), 
				new Variant(arg2, false),
				createVTblVArg(arg3), 
				createVTblVArg(arg4), 
				createVTblVArg(arg5), 
				createVTblVArg(arg6), 
				createVTblVArg(arg7), 
				createVTblVArg(arg8), 
				createVTblVArg(arg9), 
				createVTblVArg(arg10), 
				createVTblVArg(arg11), 
				createVTblVArg(arg12), 
				createVTblVArg(arg13), 
				createVTblVArg(arg14), 
				createVTblVArg(arg15), 
				createVTblVArg(arg16), 
				createVTblVArg(arg17), 
				createVTblVArg(arg18), 
				createVTblVArg(arg19), 
				createVTblVArg(arg20), 
				createVTblVArg(arg21), 
				createVTblVArg(arg22), 
				createVTblVArg(arg23), 
				createVTblVArg(arg24), 
				createVTblVArg(arg25), 
				createVTblVArg(arg26), 
				createVTblVArg(arg27), 
				createVTblVArg(missingArg), 
				createVTblVArg(missingArg),
				createVTblVArg(missingArg),
				new Variant(1024),
				new Variant(outRange, true)};
		vtblCall(200, vArgs, _Global.IID);
		Range ret = RangeJCW.getRangeFromComPtr(vArgs[31].detachUnknownPtr(), false);
		for(int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ret;
	}

	public Range union(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6,
			Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12,
			Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28) throws ComJniException
	{
		final Variant missingArg = Variant.createNoParam();
		final Range outRange = (Range)null;
		// Here 28 arguments and 2 padding entries fill the 30 slots.
		Variant[] vArgs = new Variant[] {new Variant(arg1, false), 
				new Variant(arg2, false),
				createVTblVArg(arg3), 
				createVTblVArg(arg4), 
				createVTblVArg(arg5), 
				createVTblVArg(arg6), 
				createVTblVArg(arg7), 
				createVTblVArg(arg8), 
				createVTblVArg(arg9), 
				createVTblVArg(arg10), 
				createVTblVArg(arg11), 
				createVTblVArg(arg12), 
				createVTblVArg(arg13), 
				createVTblVArg(arg14), 
				createVTblVArg(arg15), 
				createVTblVArg(arg16), 
				createVTblVArg(arg17), 
				createVTblVArg(arg18), 
				createVTblVArg(arg19), 
				createVTblVArg(arg20), 
				createVTblVArg(arg21), 
				createVTblVArg(arg22), 
				createVTblVArg(arg23), 
				createVTblVArg(arg24), 
				createVTblVArg(arg25), 
				createVTblVArg(arg26), 
				createVTblVArg(arg27), 
				createVTblVArg(arg28), 
				createVTblVArg(missingArg), 
				createVTblVArg(missingArg), 
				new Variant(1024),
				new Variant(outRange, true)};
		vtblCall(200, vArgs, _Global.IID);
		Range ret = RangeJCW.getRangeFromComPtr(vArgs[31].detachUnknownPtr(), false);
		for(int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ret;
	}

	public Range union(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6,
			Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12,
			Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28, Variant arg29) throws ComJniException
	{
		final Variant missingArg = Variant.createNoParam();
		final Range outRange = (Range)null;
		// Here 29 arguments and 1 padding entry fill the 30 slots. Adding a caller argument means
		// removing one padding entry, so the array length stays 32.
		Variant[] vArgs = new Variant[] {new Variant(arg1, false), 
				new Variant(arg2, false),
				createVTblVArg(arg3), 
				createVTblVArg(arg4), 
				createVTblVArg(arg5), 
				createVTblVArg(arg6), 
				createVTblVArg(arg7), 
				createVTblVArg(arg8), 
				createVTblVArg(arg9), 
				createVTblVArg(arg10), 
				createVTblVArg(arg11), 
				createVTblVArg(arg12), 
				createVTblVArg(arg13), 
				createVTblVArg(arg14), 
				createVTblVArg(arg15), 
				createVTblVArg(arg16), 
				createVTblVArg(arg17), 
				createVTblVArg(arg18), 
				createVTblVArg(arg19), 
				createVTblVArg(arg20), 
				createVTblVArg(arg21), 
				createVTblVArg(arg22), 
				createVTblVArg(arg23), 
				createVTblVArg(arg24), 
				createVTblVArg(arg25), 
				createVTblVArg(arg26), 
				createVTblVArg(arg27), 
				createVTblVArg(arg28), 
				createVTblVArg(arg29), 
				createVTblVArg(missingArg), 
				new Variant(1024),
				new Variant(outRange, true)};
		vtblCall(200, vArgs, _Global.IID);
		Range ret = RangeJCW.getRangeFromComPtr(vArgs[31].detachUnknownPtr(), false);
		for(int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ret;
	}

	/**
	 * The 30-argument form fills every argument slot itself (30 + 0 padding), so no
	 * missing-parameter Variant is created here.
	 */
	public Range union(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6,
			Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12,
			Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28, Variant arg29, 
			Variant arg30) throws ComJniException
	{
		// The out slot is built from a null Range with the flag set to true, unlike the inputs,
		// which use false. After the call it holds the Range that is returned.
		final Range outRange = (Range)null;
		Variant[] vArgs = new Variant[] {new Variant(arg1, false), 
				new Variant(arg2, false),
				createVTblVArg(arg3), 
				createVTblVArg(arg4), 
				createVTblVArg(arg5), 
				createVTblVArg(arg6), 
				createVTblVArg(arg7), 
				createVTblVArg(arg8), 
				createVTblVArg(arg9), 
				createVTblVArg(arg10), 
				createVTblVArg(arg11), 
				createVTblVArg(arg12), 
				createVTblVArg(arg13), 
				createVTblVArg(arg14), 
				createVTblVArg(arg15), 
				createVTblVArg(arg16), 
				createVTblVArg(arg17), 
				createVTblVArg(arg18), 
				createVTblVArg(arg19), 
				createVTblVArg(arg20), 
				createVTblVArg(arg21), 
				createVTblVArg(arg22), 
				createVTblVArg(arg23), 
				createVTblVArg(arg24), 
				createVTblVArg(arg25), 
				createVTblVArg(arg26), 
				createVTblVArg(arg27), 
				createVTblVArg(arg28), 
				createVTblVArg(arg29), 
				createVTblVArg(arg30), 
				new Variant(1024),
				new Variant(outRange, true)};
		vtblCall(200, vArgs, _Global.IID);
		Range ret = RangeJCW.getRangeFromComPtr(vArgs[31].detachUnknownPtr(), false);
		for(int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ret;
	}

	/**
	 * The getters share one pattern: a single null out slot at index 0, a call number, then a
	 * detach of that slot before the release loop.
	 */
	public Windows getWindows() throws ComJniException
	{
		final Windows arg1 = (Windows)null;
		Variant[] vArgs = new Variant[] {new Variant(arg1, true)};
		// Only this number tells the getters apart. Windows uses 204, and each later getter adds
		// 4: Workbooks 208, WorksheetFunction 212, Worksheets 216, then 220 and 224 for the two
		// macro-sheet getters.
		vtblCall(204, vArgs, _Global.IID);
		// The wrapper is made from the pointer detached from slot 0, so the release loop that
		// follows does not drop the returned Windows.
		Windows ret = WindowsJCW.getWindowsFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for(int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ret;
	}

	public Workbooks getWorkbooks() throws ComJniException
	{
		final Workbooks arg1 = (Workbooks)null;
		Variant[] vArgs = new Variant[] {new Variant(arg1, true)};
		vtblCall(208, vArgs, _Global.IID);
		Workbooks ret = WorkbooksJCW.getWorkbooksFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for(int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ret;
	}

	public WorksheetFunction getWorksheetFunction() throws ComJniException
	{
		final WorksheetFunction arg1 = (WorksheetFunction)null;
		Variant[] vArgs = new Variant[] {new Variant(arg1, true)};
		vtblCall(212, vArgs, _Global.IID);
		WorksheetFunction ret = WorksheetFunctionJCW.getWorksheetFunctionFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for(int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ret;
	}

	/**
	 * getWorksheets, getExcel4IntlMacroSheets and getExcel4MacroSheets have identical bodies apart
	 * from the call number (216, 220, 224). Swapping those numbers would silently return a
	 * different Sheets collection.
	 */
	public Sheets getWorksheets() throws ComJniException
	{
		final Sheets arg1 = (Sheets)null;
		Variant[] vArgs = new Variant[] {new Variant(arg1, true)};
		vtblCall(216, vArgs, _Global.IID);
		Sheets ret = SheetsJCW.getSheetsFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for(int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ret;
	}

	/**
	 * Same body as getWorksheets except for the call number 220.
	 */
	public Sheets getExcel4IntlMacroSheets() throws ComJniException
	{
		final Sheets arg1 = (Sheets)null;
		Variant[] vArgs = new Variant[] {new Variant(arg1, true)};
		vtblCall(220, vArgs, _Global.IID);
		Sheets ret = SheetsJCW.getSheetsFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for(int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ret;
	}

	/**
	 * Same body as getWorksheets except for the call number 224.
	 */
	public Sheets getExcel4MacroSheets() throws ComJniException
	{
		final Sheets arg1 = (Sheets)null;
		Variant[] vArgs = new Variant[] {new Variant(arg1, true)};
		vtblCall(224, vArgs, _Global.IID);
		Sheets ret = SheetsJCW.getSheetsFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for(int i = 0; i < vArgs.length; i++)
			vArgs[i].release();
		return ret;
	}

}
