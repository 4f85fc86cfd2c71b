package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.AddIns;
import jcw.Excel.Application;
import jcw.Excel.Chart;
import jcw.Excel.DialogSheet;
import jcw.Excel.MenuBar;
import jcw.Excel.Range;
import jcw.Excel.Sheets;
import jcw.Excel.Window;
import jcw.Excel.Workbook;
import jcw.Excel._Global;
import jcw.Office.Assistant;
import jcw.Office.CommandBars;
import jcw.Office.jcw.AssistantJCW;
import jcw.Excel.Modules;
import jcw.Excel.Names;
import jcw.Excel.Menu;
import jcw.Excel.Toolbars;
import jcw.Excel.Windows;
import jcw.Excel.Workbooks;
import jcw.Excel.WorksheetFunction;

/**
 * Wraps the _Global interface by calling its vtable slots directly. Every method builds a Variant
 * array in the slot's parameter order, makes the call, reads the out slot, then releases every
 * element.
 */
public class _GlobalJCW extends IDispatchJCW implements _Global, IDispatch {
	///////////////////////////////////////////////////////
	// The constructors
	///////////////////////////////////////////////////////

	/**
	 * Protected constructor. Creates a _Global wrapper around a COM
	 * <code>IDispatch</code> pointer.
	 * 
	 * @param disPtr
	 *            The <code>IDispatch</code> pointer to wrap as a
	 *            <code>_Global</code>
	 * @param passOwnership
	 *            whether ownership of the pointer is passed to the wrapper
	 */
	protected _GlobalJCW(int disPtr, boolean passOwnership) throws ComJniException {
		// This is the only constructor that passes neither an explicit IID nor _Global.IID.
		super(disPtr, passOwnership);
	}

	protected _GlobalJCW(int disPtr) throws ComJniException {
		super(disPtr, _Global.IID);
	}

	protected _GlobalJCW(int disPtr, Guid iid) throws ComJniException {
		super(disPtr, iid);
	}

	protected _GlobalJCW(IUnknown unk) throws ComJniException {
		super(unk, _Global.IID);
	}

	protected _GlobalJCW(IUnknown unk, Guid iid) throws ComJniException {
		super(unk, iid);
	}
	
	/**
	 * The unused flag only keeps this signature apart from (int, boolean). Unlike that
	 * constructor, this one passes _Global.IID to the superclass along with the ownership flag.
	 */
	protected _GlobalJCW(int disPtr, boolean unused, boolean passOwnership) throws ComJniException {
		super(disPtr, _Global.IID, passOwnership);
	}
	
	protected _GlobalJCW(int disPtr, Guid iid, boolean passOwnership) throws ComJniException {
		super(disPtr, iid, passOwnership);
	}
	
	
	
	
	///////////////////////////////////////////////////
	// Factories
	///////////////////////////////////////////////////

	/**
	 * Creates a <code>_Global</code> instance from a COM <code>IDispatch</code>
	 * pointer.
	 *
	 * @param disPtr
	 *            The <code>IDispatch</code> pointer to wrap as a
	 *            <code>_Global</code> instance.
	 * @param passOwnership
	 *            whether ownership of the pointer is passed to the new
	 *            <code>_Global</code> instance.
	 * @return the wrapper, or <code>null</code> if disPtr is 0
	 */
	public static _Global get_GlobalFromComPtr(int disPtr, boolean passOwnership) throws ComJniException {
		// A 0 pointer yields null instead of a wrapper.
		if (disPtr == 0)
			return null;
		else
			return new _GlobalJCW(disPtr, passOwnership);
	}

	/**
	 * Creates a <code>_Global</code> instance from a COM <code>IDispatch</code>
	 * pointer.
	 *
	 * @param disPtr
	 *            The <code>IDispatch</code> pointer to wrap as a
	 *            <code>_Global</code> instance.
	 * @return the wrapper, or <code>null</code> if disPtr is 0
	 */
	public static _Global get_GlobalFromComPtr(int disPtr) throws ComJniException {
		// A 0 pointer yields null. The wrapper is built with _Global.IID and no ownership flag.
		if (disPtr == 0)
			return null;
		else
			return new _GlobalJCW(disPtr);
	}

	/**
	 * Creates a <code>_Global</code> instance from an <code>IUnknown</code>
	 * instance.
	 *
	 * @param unk
	 *            The <code>IUnknown</code> instance to wrap as a
	 *            <code>_Global</code> instance.
	 * @return the wrapper, or <code>null</code> if unk is <code>null</code>
	 */
	public static _Global get_GlobalFromUnknown(IUnknown unk) throws ComJniException {
		// A null unk yields null instead of a wrapper.
		if (unk == null)
			return null;
		else {
			return new _GlobalJCW(unk);
		}
	}

	/**
	 * Converts a java int (COM pointer) to this type.
	 * @param comPtr
	 * @param passOwnership
	 * @return object of this class. Can return a null if the pointer is null
	 */
	public static _Global convertComPtrTo_Global(int comPtr, boolean passOwnership) throws ComJniException {
		// A 0 pointer yields null, as in the other factories.
		if (comPtr == 0)
			return null;
		else
			return new _GlobalJCW(comPtr, true, passOwnership);
	}

	
	
	
	
	
	
	

	/////////////////////////////////////////////////////////
	// Now the wrappers for the methods
	// (the locale argument is passed as 1024)
	/////////////////////////////////////////////////////////

	
	
	
	////////////////////////
	// Property wrappers
	////////////////////////
	
	

	

	@Override
	public Application getApplication() throws ComJniException {
		Application retVal = null;
		Application p1 = (Application)retVal;
		// The true flag marks the slot the call writes the result pointer into. p1 is always null
		// here, so the slot starts empty.
		Variant[] vArr = new Variant[] {
			new Variant(p1, true)
		};
		
		// Offsets step by 4 per slot, matching the int-sized pointers. 28 = 7 × 4 is the first
		// slot after the seven IUnknown and IDispatch methods. Each offset must match the method's
		// position in the interface; the methods here use multiples of 4 from 28 to 144.
		vtblCall(28, vArr, _Global.IID);
		// The pointer is detached from the slot before the release loop, which runs over every
		// element including this one.
		retVal = (Application)Application.getApplicationFromComPtr(vArr[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public int getCreator() throws ComJniException {
		int retVal = 0;
		Variant[] vArr = new Variant[] {
			new Variant(retVal, Variant.VT_I4, true)
		};
		
		vtblCall(32, vArr, _Global.IID);
		retVal = vArr[0].toInt();
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public Application getParent() throws ComJniException {
		Application retVal = null;
		Application p1 = (Application)retVal;
		Variant[] vArr = new Variant[] {
			new Variant(p1, true)
		};
		
		vtblCall(36, vArr, _Global.IID);
		retVal = (Application)Application.getApplicationFromComPtr(vArr[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public Range getActiveCell() throws ComJniException {
		Range retVal = null;
		Range p1 = (Range)retVal;
		Variant[] vArr = new Variant[] {
			new Variant(p1, true)
		};
		
		vtblCall(40, vArr, _Global.IID);
		retVal = (Range)RangeJCW.getRangeFromComPtr(vArr[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public Chart getActiveChart() throws ComJniException {
		Chart retVal = null;
		Chart p1 = (Chart)retVal;
		Variant[] vArr = new Variant[] {
			new Variant(p1, true)
		};
		
		vtblCall(44, vArr, _Global.IID);
		retVal = (Chart)Chart.getChartFromComPtr(vArr[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public DialogSheet getActiveDialog() throws ComJniException {
		DialogSheet retVal = null;
		DialogSheet p1 = (DialogSheet)retVal;
		Variant[] vArr = new Variant[] {
			new Variant(p1, true)
		};
		
		vtblCall(48, vArr, _Global.IID);
		retVal = (DialogSheet)DialogSheetJCW.getDialogSheetFromComPtr(vArr[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public MenuBar getActiveMenuBar() throws ComJniException {
		MenuBar retVal = null;
		MenuBar p1 = (MenuBar)retVal;
		Variant[] vArr = new Variant[] {
			new Variant(p1, true)
		};
		
		vtblCall(52, vArr, _Global.IID);
		retVal = (MenuBar)MenuBarJCW.getMenuBarFromComPtr(vArr[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public String getActivePrinter() throws ComJniException {
		String retVal = null;
		String p1 = (String)retVal;
		// The locale comes first and the out string second, following the method's parameter
		// order, so the result is read from index 1.
		Variant[] vArr = new Variant[] {
			new Variant(1024),
			new Variant(p1, Variant.VT_BSTR, true)
		};
		
		vtblCall(56, vArr, _Global.IID);
		retVal = vArr[1].getString();
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public void setActivePrinter(String pnewValue) throws ComJniException {
		String p1 = (String)pnewValue;
		// Locale before the new value. The false flag marks the string as an input rather than an
		// out slot.
		Variant[] vArr = new Variant[] {
			new Variant(1024),
			new Variant(p1, Variant.VT_BSTR, false)
		};
		
		vtblCall(60, vArr, _Global.IID);
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
	}

	@Override
	public IDispatch getActiveSheet() throws ComJniException {
		IDispatch retVal = null;
		IDispatch p1 = (IDispatch)retVal;
		Variant[] vArr = new Variant[] {
			new Variant(p1, true)
		};
		
		vtblCall(64, vArr, _Global.IID);
		// The result is wrapped as a plain IDispatch rather than a sheet type.
		retVal = (IDispatch)IDispatchJCW.getIDispatchFromComPtr(vArr[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public Window getActiveWindow() throws ComJniException {
		Window retVal = null;
		Window p1 = (Window)retVal;
		Variant[] vArr = new Variant[] {
			new Variant(p1, true)
		};
		
		vtblCall(68, vArr, _Global.IID);
		retVal = (Window)WindowJCW.getWindowFromComPtr(vArr[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public Workbook getActiveWorkbook() throws ComJniException {
		Workbook retVal = null;
		Workbook p1 = (Workbook)retVal;
		Variant[] vArr = new Variant[] {
			new Variant(p1, true)
		};
		
		vtblCall(72, vArr, _Global.IID);
		retVal = (Workbook)Workbook.getWorkbookFromComPtr(vArr[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public AddIns getAddIns() throws ComJniException {
		AddIns retVal = null;
		AddIns p1 = (AddIns)retVal;
		Variant[] vArr = new Variant[] {
			new Variant(p1, true)
		};
		
		vtblCall(76, vArr, _Global.IID);
		retVal = (AddIns)AddInsJCW.getAddInsFromComPtr(vArr[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public Assistant getAssistant() throws ComJniException {
		Assistant retVal = null;
		Assistant p1 = (Assistant)retVal;
		Variant[] vArr = new Variant[] {
			new Variant(p1, true)
		};
		
		vtblCall(80, vArr, _Global.IID);
		retVal = (Assistant)AssistantJCW.getAssistantFromComPtr(vArr[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public void calculate() throws ComJniException {
		// The locale is the only argument and nothing is read back.
		Variant[] vArr = new Variant[] {
			new Variant(1024)
		};
		
		vtblCall(84, vArr, _Global.IID);
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
	}

	@Override
	public Range getCells() throws ComJniException {
		Range retVal = null;
		Range p1 = (Range)retVal;
		Variant[] vArr = new Variant[] {
			new Variant(p1, true)
		};
		
		vtblCall(88, vArr, _Global.IID);
		retVal = (Range)RangeJCW.getRangeFromComPtr(vArr[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public Sheets getCharts() throws ComJniException {
		Sheets retVal = null;
		Sheets p1 = (Sheets)retVal;
		Variant[] vArr = new Variant[] {
			new Variant(p1, true)
		};
		
		vtblCall(92, vArr, _Global.IID);
		retVal = (Sheets)SheetsJCW.getSheetsFromComPtr(vArr[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public Range getColumns() throws ComJniException {
		Range retVal = null;
		Range p1 = (Range)retVal;
		Variant[] vArr = new Variant[] {
			new Variant(p1, true)
		};
		
		vtblCall(96, vArr, _Global.IID);
		retVal = (Range)RangeJCW.getRangeFromComPtr(vArr[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public CommandBars getCommandBars() throws ComJniException {
		CommandBars retVal = null;
		CommandBars p1 = (CommandBars)retVal;
		Variant[] vArr = new Variant[] {
			new Variant(p1, true)
		};
		
		vtblCall(100, vArr, _Global.IID);
		retVal = (CommandBars)CommandBars.getCommandBarsFromComPtr(vArr[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public int getDDEAppReturnCode() throws ComJniException {
		int retVal = 0;
		int p1 = (int)retVal;
		// Locale at 0, out value at 1, which is where getInt reads.
		Variant[] vArr = new Variant[] {
			new Variant(1024),
			new Variant(p1, Variant.VT_I4, true)
		};
		
		vtblCall(104, vArr, _Global.IID);
		retVal = vArr[1].getInt();
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public void dDEExecute(int channel, String command) throws ComJniException {
		int p1 = (int)channel;
		String p2 = (String)command;
		Variant[] vArr = new Variant[] {
			new Variant(p1, Variant.VT_I4, false),
			new Variant(p2, Variant.VT_BSTR, false),
			new Variant(1024)
		};
		
		vtblCall(108, vArr, _Global.IID);
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
	}

	@Override
	public int dDEInitiate(String app, String topic) throws ComJniException {
		int retVal = 0;
		String p1 = (String)app;
		String p2 = (String)topic;
		int p3 = (int)retVal;
		Variant[] vArr = new Variant[] {
			new Variant(p1, Variant.VT_BSTR, false),
			new Variant(p2, Variant.VT_BSTR, false),
			new Variant(1024),
			new Variant(p3, Variant.VT_I4, true)
		};
		
		vtblCall(112, vArr, _Global.IID);
		retVal = vArr[3].getInt();
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public void dDEPoke(int channel, Variant item, Variant data) throws ComJniException {
		int p1 = (int)channel;
		Variant p2 = item;
		Variant p3 = data;
		Variant[] vArr = new Variant[] {
			new Variant(p1, Variant.VT_I4, false),
			createVTblVArg(p2),
			createVTblVArg(p3),
			new Variant(1024)
		};
		
		vtblCall(116, vArr, _Global.IID);
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
	}

	@Override
	public Variant dDERequest(int channel, String item) throws ComJniException {
		Variant retVal = new Variant();
		int p1 = (int)channel;
		String p2 = (String)item;
		Variant p3 = retVal;
		Variant[] vArr = new Variant[] {
			new Variant(p1, Variant.VT_I4, false),
			new Variant(p2, Variant.VT_BSTR, false),
			new Variant(1024),
			new Variant(p3, true)
		};
		
		vtblCall(120, vArr, _Global.IID);
		// The result is taken from slot 3 before the release loop runs over it.
		retVal = vArr[3].getVariant();
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public void dDETerminate(int channel) throws ComJniException {
		int p1 = (int)channel;
		Variant[] vArr = new Variant[] {
			new Variant(p1, Variant.VT_I4, false),
			new Variant(1024)
		};
		
		vtblCall(124, vArr, _Global.IID);
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
	}

	@Override
	public Sheets getDialogSheets() throws ComJniException {
		Sheets retVal = null;
		Sheets p1 = (Sheets)retVal;
		Variant[] vArr = new Variant[] {
			new Variant(p1, true)
		};
		
		vtblCall(128, vArr, _Global.IID);
		retVal = (Sheets)SheetsJCW.getSheetsFromComPtr(vArr[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public Variant evaluate(Variant name) throws ComJniException {
		Variant retVal = new Variant();
		Variant p1 = name;
		Variant p2 = retVal;
		// Input at 0, locale at 1, result at 2. _Evaluate uses the same layout on slot 136.
		Variant[] vArr = new Variant[] {
			createVTblVArg(p1),
			new Variant(1024),
			new Variant(p2, true)
		};
		
		vtblCall(132, vArr, _Global.IID);
		retVal = vArr[2].getVariant();
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public Variant _Evaluate(Variant name) throws ComJniException {
		Variant retVal = new Variant();
		Variant p1 = name;
		Variant p2 = retVal;
		Variant[] vArr = new Variant[] {
			createVTblVArg(p1),
			new Variant(1024),
			new Variant(p2, true)
		};
		
		vtblCall(136, vArr, _Global.IID);
		retVal = vArr[2].getVariant();
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public Variant executeExcel4Macro(String macro) throws ComJniException {
		Variant retVal = new Variant();
		String p1 = (String)macro;
		Variant p2 = retVal;
		// The macro string is an input, locale at 1, and the result is read from index 2.
		Variant[] vArr = new Variant[] {
			new Variant(p1, Variant.VT_BSTR, false),
			new Variant(1024),
			new Variant(p2, true)
		};
		
		vtblCall(140, vArr, _Global.IID);
		retVal = vArr[2].getVariant();
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public Range intersect(Range arg1, Range arg2) throws ComJniException {
		// One no-param Variant is shared by every unused position in this call.
		Variant _missing = Variant.createNoParam();
		Range retVal = null;
		Range p1 = arg1;
		Range p2 = arg2;
		Range p3 = (Range)retVal;
		// Each unused argument position gets a no-param placeholder so the call always receives
		// all 30 range arguments. Dropping one would shift the locale into slot 29 and the result
		// into slot 30.
		Variant[] vArr = new Variant[] {
			new Variant(p1, false),
			new Variant(p2, false),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			new Variant(1024),
			new Variant(p3, true)
		};
		
		// All intersect overloads call the same slot, 144. They differ only in how many
		// placeholders are replaced by caller arguments.
		vtblCall(144, vArr, _Global.IID);
		// Index 31 is the out slot. 2 ranges plus 28 missing placeholders fill argument slots 0 to
		// 29, the locale sits at 30 and the result at 31. Every intersect overload keeps the array
		// at exactly 32 entries.
		retVal = (Range)RangeJCW.getRangeFromComPtr(vArr[31].detachUnknownPtr(), false);
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3) throws ComJniException {
		Variant _missing = Variant.createNoParam();
		Range retVal = null;
		Range p1 = arg1;
		Range p2 = arg2;
		Variant p3 = arg3;
		Range p4 = (Range)retVal;
		// One caller argument replaces one placeholder: 3 supplied plus 27 missing is still 30
		// arguments, with the result at index 31.
		Variant[] vArr = new Variant[] {
			new Variant(p1, false),
			new Variant(p2, false),
			createVTblVArg(p3),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			new Variant(1024),
			new Variant(p4, true)
		};
		
		vtblCall(144, vArr, _Global.IID);
		retVal = (Range)RangeJCW.getRangeFromComPtr(vArr[31].detachUnknownPtr(), false);
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4) throws ComJniException {
		Variant _missing = Variant.createNoParam();
		Range retVal = null;
		Range p1 = arg1;
		Range p2 = arg2;
		Variant p3 = arg3;
		Variant p4 = arg4;
		Range p5 = (Range)retVal;
		Variant[] vArr = new Variant[] {
			new Variant(p1, false),
			new Variant(p2, false),
			createVTblVArg(p3),
			createVTblVArg(p4),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			new Variant(1024),
			new Variant(p5, true)
		};
		
		vtblCall(144, vArr, _Global.IID);
		retVal = (Range)RangeJCW.getRangeFromComPtr(vArr[31].detachUnknownPtr(), false);
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5) throws ComJniException {
		Variant _missing = Variant.createNoParam();
		Range retVal = null;
		Range p1 = arg1;
		Range p2 = arg2;
		Variant p3 = arg3;
		Variant p4 = arg4;
		Variant p5 = arg5;
		Range p6 = (Range)retVal;
		Variant[] vArr = new Variant[] {
			new Variant(p1, false),
			new Variant(p2, false),
			createVTblVArg(p3),
			createVTblVArg(p4),
			createVTblVArg(p5),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			new Variant(1024),
			new Variant(p6, true)
		};
		
		vtblCall(144, vArr, _Global.IID);
		retVal = (Range)RangeJCW.getRangeFromComPtr(vArr[31].detachUnknownPtr(), false);
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

	
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6) throws ComJniException {
		Variant _missing = Variant.createNoParam();
		Range retVal = null;
		Range p1 = arg1;
		Range p2 = arg2;
		Variant p3 = arg3;
		Variant p4 = arg4;
		Variant p5 = arg5;
		Variant p6 = arg6;
		Range p7 = (Range)retVal;
		Variant[] vArr = new Variant[] {
			new Variant(p1, false),
			new Variant(p2, false),
			createVTblVArg(p3),
			createVTblVArg(p4),
			createVTblVArg(p5),
			createVTblVArg(p6),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			createVTblVArg(_missing),
			new Variant(1024),
			new Variant(p7, true)
		};
		
		vtblCall(144, vArr, _Global.IID);
		retVal = (Range)RangeJCW.getRangeFromComPtr(vArr[31].detachUnknownPtr(), false);
		for (int i = 0; i < vArr.length; i++)
			vArr[i].release();
		return retVal;
	}

  /**
   * Vtable-based wrapper of Excel's _Global interface.
   */
  /**
   * Returns as a Range object the intersection of the rectangular ranges specified as
   * arguments.
   *
   * @param arg1 First range.
   * @param arg2 Second range.
   * @param arg3 Optional.
   * @param arg4 Optional.
   * @param arg5 Optional.
   * @param arg6 Optional.
   * @param arg7 Optional.
   * @return Range
   */
  @Override
  public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
                         Variant arg5, Variant arg6, Variant arg7) throws
    ComJniException {
    // A single missing-argument value supplies every optional slot the caller did not fill. The
    // caller's own Variants go in first and in order, so argN always lands at position N-1. For
    // example, arg3 is at position 2 and arg7 at position 6.
    Variant oMissing = Variant.createNoParam();
    // This local stays null in Java. The result comes back through the Variant built from it with
    // true at the end of the array, never through this variable.
    Range oTempRef = null;

    // The layout is fixed at 32 entries. Positions 0 to 29 are argument slots, 30 holds the
    // constant 1024, and 31 is the slot read back after the call. Here arg1 to arg7 fill 7 slots
    // and 23 missing values fill the rest, giving 30. Adding or dropping a filler shifts 1024 and
    // the out slot, and the read of index 31 below would then no longer find the result.
    Variant[] oArgArray = {
      new Variant(arg1, false), new Variant(arg2, false),
      createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
      createVTblVArg(arg6), createVTblVArg(arg7),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing),
      new Variant(1024), new Variant(oTempRef, true)
    };
    // Every overload passes this same 144 and _Global.IID, so they all share one native signature.
    // They differ only in how many of slots 2 to 29 carry caller values rather than missing ones.
    vtblCall(144, oArgArray, _Global.IID);
    //Emitted method return via a ref argument

    Range ret = RangeJCW.getRangeFromComPtr(oArgArray[31].detachUnknownPtr(),
                                            false);
    // This must stay after the result pointer has been detached from slot 31 and wrapped in ret.
    // Releasing the array first would release that slot before its pointer is read. The loop runs
    // only when vtblCall returns normally.
    for (int ii = 0; ii < oArgArray.length; ++ii) {
      oArgArray[ii].release();
    }
    return ret;
  }

  /**
   * Returns as a Range object the intersection of the rectangular ranges specified as
   * arguments.
   *
   * @param arg1 First range.
   * @param arg2 Second range.
   * @param arg3 Optional.
   * @param arg4 Optional.
   * @param arg5 Optional.
   * @param arg6 Optional.
   * @param arg7 Optional.
   * @param arg8 Optional.
   * @return Range
   */
  @Override
  public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
                         Variant arg5, Variant arg6, Variant arg7, Variant arg8) throws
    ComJniException {
    // As in the 7-argument form, each optional slot the caller leaves open gets a wrapper of this
    // one missing value.
    Variant oMissing = Variant.createNoParam();
    Range oTempRef = null;

    // Here arg1 to arg8 fill 8 slots and 22 missing values fill the rest, making 30 argument
    // slots. That keeps 1024 at position 30 and the out slot at 31.
    Variant[] oArgArray = {
      new Variant(arg1, false), new Variant(arg2, false),
      createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
      createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      new Variant(1024), new Variant(oTempRef, true)
    };
    // This uses the same entry and interface as the other overloads. Only the count of filled
    // slots changes.
    vtblCall(144, oArgArray, _Global.IID);
    //Emitted method return via a ref argument

    Range ret = RangeJCW.getRangeFromComPtr(oArgArray[31].detachUnknownPtr(),
                                            false);
    // This must follow the detach of slot 31, for the same reason as in the 7-argument form.
    for (int ii = 0; ii < oArgArray.length; ++ii) {
      oArgArray[ii].release();
    }
    return ret;
  }

  /**
   * Returns as a Range object the intersection of the rectangular ranges specified as
   * arguments.
   *
   * @param arg1 First range.
   * @param arg2 Second range.
   * @param arg3 Optional.
   * @param arg4 Optional.
   * @param arg5 Optional.
   * @param arg6 Optional.
   * @param arg7 Optional.
   * @param arg8 Optional.
   * @param arg9 Optional.
   * @return Range
   */
  @Override
  public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
                         Variant arg5, Variant arg6, Variant arg7, Variant arg8,
                         Variant arg9) throws ComJniException {
    Variant oMissing = Variant.createNoParam();
    // This stays null. The result is taken from the last array element, not from this local.
    Range oTempRef = null;

    // Here arg1 to arg9 fill 9 slots and 21 missing values follow, giving 30. Slot 31 is still the
    // last element and the one read after the call.
    Variant[] oArgArray = {
      new Variant(arg1, false), new Variant(arg2, false),
      createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
      createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
      createVTblVArg(arg9),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing),
      new Variant(1024), new Variant(oTempRef, true)
    };
    vtblCall(144, oArgArray, _Global.IID);
    //Emitted method return via a ref argument

    Range ret = RangeJCW.getRangeFromComPtr(oArgArray[31].detachUnknownPtr(),
                                            false);
    // This releases every entry, including the wrappers around arg1 and arg2, only after ret has
    // been built.
    for (int ii = 0; ii < oArgArray.length; ++ii) {
      oArgArray[ii].release();
    }
    return ret;
  }

  /**
   * Returns as a Range object the intersection of the rectangular ranges specified as
   * arguments.
   *
   * @param arg1 First range.
   * @param arg2 Second range.
   * @param arg3 Optional.
   * @param arg4 Optional.
   * @param arg5 Optional.
   * @param arg6 Optional.
   * @param arg7 Optional.
   * @param arg8 Optional.
   * @param arg9 Optional.
   * @param arg10 Optional.
   * @return Range
   */
  @Override
  public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
                         Variant arg5, Variant arg6, Variant arg7, Variant arg8,
                         Variant arg9, Variant arg10) throws ComJniException {
    // As in the other overloads, arg3 to arg10 take positions 2 to 9 in call order. Missing values
    // follow them.
    Variant oMissing = Variant.createNoParam();
    // This stays null in Java. Any result arrives through the Variant built from it with true, not
    // through this local.
    Range oTempRef = null;

    Variant[] oArgArray = {
      new Variant(arg1, false), new Variant(arg2, false),
      createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
      createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
      createVTblVArg(arg9), createVTblVArg(arg10),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      new Variant(1024), new Variant(oTempRef, true)
    };
    vtblCall(144, oArgArray, _Global.IID);
    //Emitted method return via a ref argument

    Range ret = RangeJCW.getRangeFromComPtr(oArgArray[31].detachUnknownPtr(),
                                            false);
    for (int ii = 0; ii < oArgArray.length; ++ii) {
      oArgArray[ii].release();
    }
    return ret;
  }

  /**
   * Returns as a Range object the intersection of the rectangular ranges specified as
   * arguments.
   *
   * @param arg1 First range.
   * @param arg2 Second range.
   * @param arg3 Optional.
   * @param arg4 Optional.
   * @param arg5 Optional.
   * @param arg6 Optional.
   * @param arg7 Optional.
   * @param arg8 Optional.
   * @param arg9 Optional.
   * @param arg10 Optional.
   * @param arg11 Optional.
   * @return Range
   */
  @Override
  public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
                         Variant arg5, Variant arg6, Variant arg7, Variant arg8,
                         Variant arg9, Variant arg10, Variant arg11) throws
    ComJniException {
    Variant oMissing = Variant.createNoParam();
    Range oTempRef = null;

    // Here arg1 to arg11 fill 11 slots and 19 missing values follow, giving 30. The trailing 1024
    // and the out slot stay at 30 and 31.
    Variant[] oArgArray = {
      new Variant(arg1, false), new Variant(arg2, false),
      createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
      createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
      createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing),
      new Variant(1024), new Variant(oTempRef, true)
    };
    // The same 144 and _Global.IID are used as in every other overload.
    vtblCall(144, oArgArray, _Global.IID);
    //Emitted method return via a ref argument

    Range ret = RangeJCW.getRangeFromComPtr(oArgArray[31].detachUnknownPtr(),
                                            false);
    // This runs after slot 31 has been detached into ret, so the returned range is already built
    // when the arguments go.
    for (int ii = 0; ii < oArgArray.length; ++ii) {
      oArgArray[ii].release();
    }
    return ret;
  }

  /**
   * Returns as a Range object the intersection of the rectangular ranges specified as
   * arguments.
   *
   * @param arg1 First range.
   * @param arg2 Second range.
   * @param arg3 Optional.
   * @param arg4 Optional.
   * @param arg5 Optional.
   * @param arg6 Optional.
   * @param arg7 Optional.
   * @param arg8 Optional.
   * @param arg9 Optional.
   * @param arg10 Optional.
   * @param arg11 Optional.
   * @param arg12 Optional.
   * @return Range
   */
  @Override
  public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
                         Variant arg5, Variant arg6, Variant arg7, Variant arg8,
                         Variant arg9, Variant arg10, Variant arg11,
                         Variant arg12) throws ComJniException {
    Variant oMissing = Variant.createNoParam();
    Range oTempRef = null;

    // Here arg1 to arg12 fill 12 slots and 18 missing values follow, giving 30. The constant 1024
    // sits at 30, just before the out slot at 31.
    Variant[] oArgArray = {
      new Variant(arg1, false), new Variant(arg2, false),
      createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
      createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
      createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
      createVTblVArg(arg12),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      new Variant(1024), new Variant(oTempRef, true)
    };
    vtblCall(144, oArgArray, _Global.IID);
    //Emitted method return via a ref argument

    Range ret = RangeJCW.getRangeFromComPtr(oArgArray[31].detachUnknownPtr(),
                                            false);
    // Ordering matters here. The release comes after the result is read from slot 31, never
    // before.
    for (int ii = 0; ii < oArgArray.length; ++ii) {
      oArgArray[ii].release();
    }
    return ret;
  }

  /**
   * Returns as a Range object the intersection of the rectangular ranges specified as
   * arguments.
   *
   * @param arg1 First range.
   * @param arg2 Second range.
   * @param arg3 Optional.
   * @param arg4 Optional.
   * @param arg5 Optional.
   * @param arg6 Optional.
   * @param arg7 Optional.
   * @param arg8 Optional.
   * @param arg9 Optional.
   * @param arg10 Optional.
   * @param arg11 Optional.
   * @param arg12 Optional.
   * @param arg13 Optional.
   * @return Range
   */
  @Override
  public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
                         Variant arg5, Variant arg6, Variant arg7, Variant arg8,
                         Variant arg9, Variant arg10, Variant arg11,
                         Variant arg12, Variant arg13) throws ComJniException {
    Variant oMissing = Variant.createNoParam();
    // This stays null. The Variant created from it with true is the one the call fills.
    Range oTempRef = null;

    // Here arg1 to arg13 fill 13 slots and 17 missing values follow, giving 30. The out slot
    // remains the 32nd entry.
    Variant[] oArgArray = {
      new Variant(arg1, false), new Variant(arg2, false),
      createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
      createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
      createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
      createVTblVArg(arg12), createVTblVArg(arg13),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing),
      new Variant(1024), new Variant(oTempRef, true)
    };
    vtblCall(144, oArgArray, _Global.IID);
    //Emitted method return via a ref argument

    Range ret = RangeJCW.getRangeFromComPtr(oArgArray[31].detachUnknownPtr(),
                                            false);
    // This releases all 32 entries once ret holds the detached result.
    for (int ii = 0; ii < oArgArray.length; ++ii) {
      oArgArray[ii].release();
    }
    return ret;
  }

  /**
   * Returns as a Range object the intersection of the rectangular ranges specified as
   * arguments.
   *
   * @param arg1 First range.
   * @param arg2 Second range.
   * @param arg3 Optional.
   * @param arg4 Optional.
   * @param arg5 Optional.
   * @param arg6 Optional.
   * @param arg7 Optional.
   * @param arg8 Optional.
   * @param arg9 Optional.
   * @param arg10 Optional.
   * @param arg11 Optional.
   * @param arg12 Optional.
   * @param arg13 Optional.
   * @param arg14 Optional.
   * @return Range
   */
  @Override
  public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
                         Variant arg5, Variant arg6, Variant arg7, Variant arg8,
                         Variant arg9, Variant arg10, Variant arg11,
                         Variant arg12, Variant arg13,
                         Variant arg14) throws ComJniException {
    Variant oMissing = Variant.createNoParam();
    // This stays null. The result is read from the array's last entry instead.
    Range oTempRef = null;

    // Here arg1 to arg14 fill 14 slots and 16 missing values follow, giving 30. 1024 stays at 30
    // and the out slot at 31.
    Variant[] oArgArray = {
      new Variant(arg1, false), new Variant(arg2, false),
      createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
      createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
      createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
      createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      new Variant(1024), new Variant(oTempRef, true)
    };
    vtblCall(144, oArgArray, _Global.IID);
    //Emitted method return via a ref argument

    Range ret = RangeJCW.getRangeFromComPtr(oArgArray[31].detachUnknownPtr(),
                                            false);
    // This releases the arguments only after the result has been detached from slot 31.
    for (int ii = 0; ii < oArgArray.length; ++ii) {
      oArgArray[ii].release();
    }
    return ret;
  }

  /**
   * Returns as a Range object the intersection of the rectangular ranges specified as
   * arguments.
   *
   * @param arg1 First range.
   * @param arg2 Second range.
   * @param arg3 Optional.
   * @param arg4 Optional.
   * @param arg5 Optional.
   * @param arg6 Optional.
   * @param arg7 Optional.
   * @param arg8 Optional.
   * @param arg9 Optional.
   * @param arg10 Optional.
   * @param arg11 Optional.
   * @param arg12 Optional.
   * @param arg13 Optional.
   * @param arg14 Optional.
   * @param arg15 Optional.
   * @return Range
   */
  @Override
  public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
                         Variant arg5, Variant arg6, Variant arg7, Variant arg8,
                         Variant arg9, Variant arg10, Variant arg11,
                         Variant arg12, Variant arg13, Variant arg14,
                         Variant arg15) throws ComJniException {
    Variant oMissing = Variant.createNoParam();
    // This stays null in Java. The call writes through the Variant built from it with true.
    Range oTempRef = null;

    // As elsewhere, arg3 to arg15 take positions 2 to 14 in call order, ahead of the missing
    // values.
    Variant[] oArgArray = {
      new Variant(arg1, false), new Variant(arg2, false),
      createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
      createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
      createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
      createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
      createVTblVArg(arg15),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing),
      new Variant(1024), new Variant(oTempRef, true)
    };
    vtblCall(144, oArgArray, _Global.IID);
    //Emitted method return via a ref argument

    Range ret = RangeJCW.getRangeFromComPtr(oArgArray[31].detachUnknownPtr(),
                                            false);
    for (int ii = 0; ii < oArgArray.length; ++ii) {
      oArgArray[ii].release();
    }
    return ret;
  }

  /**
   * Returns as a Range object the intersection of the rectangular ranges specified as
   * arguments.
   *
   * @param arg1 First range.
   * @param arg2 Second range.
   * @param arg3 Optional.
   * @param arg4 Optional.
   * @param arg5 Optional.
   * @param arg6 Optional.
   * @param arg7 Optional.
   * @param arg8 Optional.
   * @param arg9 Optional.
   * @param arg10 Optional.
   * @param arg11 Optional.
   * @param arg12 Optional.
   * @param arg13 Optional.
   * @param arg14 Optional.
   * @param arg15 Optional.
   * @param arg16 Optional.
   * @return Range
   */
  @Override
  public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
                         Variant arg5, Variant arg6, Variant arg7, Variant arg8,
                         Variant arg9, Variant arg10, Variant arg11,
                         Variant arg12, Variant arg13, Variant arg14,
                         Variant arg15, Variant arg16) throws ComJniException {
    Variant oMissing = Variant.createNoParam();
    // This stays null. Any result arrives through the array entry built from it, not through this
    // local.
    Range oTempRef = null;

    // As elsewhere, arg3 to arg16 take positions 2 to 15 in call order, ahead of the missing
    // values.
    Variant[] oArgArray = {
      new Variant(arg1, false), new Variant(arg2, false),
      createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
      createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
      createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
      createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
      createVTblVArg(arg15), createVTblVArg(arg16),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      new Variant(1024), new Variant(oTempRef, true)
    };
    vtblCall(144, oArgArray, _Global.IID);
    //Emitted method return via a ref argument

    Range ret = RangeJCW.getRangeFromComPtr(oArgArray[31].detachUnknownPtr(),
                                            false);
    for (int ii = 0; ii < oArgArray.length; ++ii) {
      oArgArray[ii].release();
    }
    return ret;
  }

  /**
   * Returns as a Range object the intersection of the rectangular ranges specified as
   * arguments.
   *
   * @param arg1 First range.
   * @param arg2 Second range.
   * @param arg3 Optional.
   * @param arg4 Optional.
   * @param arg5 Optional.
   * @param arg6 Optional.
   * @param arg7 Optional.
   * @param arg8 Optional.
   * @param arg9 Optional.
   * @param arg10 Optional.
   * @param arg11 Optional.
   * @param arg12 Optional.
   * @param arg13 Optional.
   * @param arg14 Optional.
   * @param arg15 Optional.
   * @param arg16 Optional.
   * @param arg17 Optional.
   * @return Range
   */
  @Override
  public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
                         Variant arg5, Variant arg6, Variant arg7, Variant arg8,
                         Variant arg9, Variant arg10, Variant arg11,
                         Variant arg12, Variant arg13, Variant arg14,
                         Variant arg15, Variant arg16,
                         Variant arg17) throws ComJniException {
    Variant oMissing = Variant.createNoParam();
    // This stays null in Java. The entry built from it with true is where the call writes.
    Range oTempRef = null;

    // As elsewhere, arg3 to arg17 take positions 2 to 16 in call order, ahead of the missing
    // values.
    Variant[] oArgArray = {
      new Variant(arg1, false), new Variant(arg2, false),
      createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
      createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
      createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
      createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
      createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing),
      new Variant(1024), new Variant(oTempRef, true)
    };
    vtblCall(144, oArgArray, _Global.IID);
    //Emitted method return via a ref argument

    Range ret = RangeJCW.getRangeFromComPtr(oArgArray[31].detachUnknownPtr(),
                                            false);
    for (int ii = 0; ii < oArgArray.length; ++ii) {
      oArgArray[ii].release();
    }
    return ret;
  }

  /**
   * Returns as a Range object the intersection of the rectangular ranges specified as
   * arguments.
   *
   * @param arg1 First range.
   * @param arg2 Second range.
   * @param arg3 Optional.
   * @param arg4 Optional.
   * @param arg5 Optional.
   * @param arg6 Optional.
   * @param arg7 Optional.
   * @param arg8 Optional.
   * @param arg9 Optional.
   * @param arg10 Optional.
   * @param arg11 Optional.
   * @param arg12 Optional.
   * @param arg13 Optional.
   * @param arg14 Optional.
   * @param arg15 Optional.
   * @param arg16 Optional.
   * @param arg17 Optional.
   * @param arg18 Optional.
   * @return Range
   */
  @Override
  public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
                         Variant arg5, Variant arg6, Variant arg7, Variant arg8,
                         Variant arg9, Variant arg10, Variant arg11,
                         Variant arg12, Variant arg13, Variant arg14,
                         Variant arg15, Variant arg16, Variant arg17,
                         Variant arg18) throws ComJniException {
    Variant oMissing = Variant.createNoParam();
    // This stays null. The result comes from the last array entry, not from this local.
    Range oTempRef = null;

    // Here arg1 to arg18 fill 18 slots and 12 missing values follow, giving 30. 1024 stays at 30
    // and the out slot at 31.
    Variant[] oArgArray = {
      new Variant(arg1, false), new Variant(arg2, false),
      createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
      createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
      createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
      createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
      createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
      createVTblVArg(arg18),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      new Variant(1024), new Variant(oTempRef, true)
    };
    // This uses the same entry and interface as every other overload, with 16 of the 28 optional
    // slots filled by the caller.
    vtblCall(144, oArgArray, _Global.IID);
    //Emitted method return via a ref argument

    Range ret = RangeJCW.getRangeFromComPtr(oArgArray[31].detachUnknownPtr(),
                                            false);
    // This runs after ret is built from the detached slot 31, so releasing the array does not come
    // before the read.
    for (int ii = 0; ii < oArgArray.length; ++ii) {
      oArgArray[ii].release();
    }
    return ret;
  }

  /**
   * Returns as a Range object the intersection of the rectangular ranges specified as
   * arguments.
   *
   * @param arg1 First range.
   * @param arg2 Second range.
   * @param arg3 Optional.
   * @param arg4 Optional.
   * @param arg5 Optional.
   * @param arg6 Optional.
   * @param arg7 Optional.
   * @param arg8 Optional.
   * @param arg9 Optional.
   * @param arg10 Optional.
   * @param arg11 Optional.
   * @param arg12 Optional.
   * @param arg13 Optional.
   * @param arg14 Optional.
   * @param arg15 Optional.
   * @param arg16 Optional.
   * @param arg17 Optional.
   * @param arg18 Optional.
   * @param arg19 Optional.
   * @return Range
   */
  @Override
  public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
                         Variant arg5, Variant arg6, Variant arg7, Variant arg8,
                         Variant arg9, Variant arg10, Variant arg11,
                         Variant arg12, Variant arg13, Variant arg14,
                         Variant arg15, Variant arg16, Variant arg17,
                         Variant arg18, Variant arg19) throws ComJniException {
    // Even in the widest form shown, 11 optional slots are left to this missing value.
    Variant oMissing = Variant.createNoParam();
    Range oTempRef = null;

    // Here arg1 to arg19 fill 19 slots and 11 missing values follow, giving 30. That is 17 caller
    // optionals plus 11 fillers across the 28 optional positions, with 1024 at 30 and the out slot
    // at 31.
    Variant[] oArgArray = {
      new Variant(arg1, false), new Variant(arg2, false),
      createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
      createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
      createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
      createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
      createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
      createVTblVArg(arg18), createVTblVArg(arg19),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing), createVTblVArg(oMissing),
      createVTblVArg(oMissing),
      new Variant(1024), new Variant(oTempRef, true)
    };
    // The same 144 and _Global.IID are used here as in the narrower overloads.
    vtblCall(144, oArgArray, _Global.IID);
    //Emitted method return via a ref argument

    Range ret = RangeJCW.getRangeFromComPtr(oArgArray[31].detachUnknownPtr(),
                                            false);
    // The release follows the detach of slot 31. The returned range is therefore built before any
    // argument is released.
    for (int ii = 0; ii < oArgArray.length; ++ii) {
      oArgArray[ii].release();
    }
    return ret;
  }

    /**
     * Java wrapper for the _Global interface. Every method packs its arguments into a Variant array
     * and calls the native method through vtblCall at a fixed slot index. Each intersect overload
     * takes one more optional Variant than the one before. All of them call the same native method, so
     * they differ only in how many argument slots hold caller values.
     */
    // See interface _Global for details.
    @Override
    public Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3, com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5, com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7, com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9, com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11, com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13, com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15, com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17, com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19, com.inzoom.comjni.Variant optionalArg20) throws com.inzoom.comjni.ComJniException {

        // Call the automation method.
        com.inzoom.comjni.Variant optional = com.inzoom.comjni.Variant.createNoParam();
        // The result is null going in. The native call writes the returned interface into the out
        // slot built from this variable.
        jcw.Excel.Range result = (jcw.Excel.Range)null;
        // The layout is fixed at 32 slots. Slots 0–1 hold the two ranges and slots 2–29 hold the
        // 28 optional positions. Slot 30 holds a constant and slot 31 is the out slot for the
        // result. Every intersect overload uses this same length, whatever its parameter count.
        com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[32];
        // The two range arguments are built with false. Only the out slot in slot 31 is built with
        // true.
        vargs[0] = new com.inzoom.comjni.Variant(arg1, false);
        vargs[1] = new com.inzoom.comjni.Variant(arg2, false);
        // Position is the only thing that binds an argument to its native parameter. optionalArgN
        // always goes to slot N-1, so this overload fills slots 2–19 from optionalArg3 through
        // optionalArg20. Reordering these lines would shift every later argument.
        vargs[2] = createVTblVArg(optionalArg3);
        vargs[3] = createVTblVArg(optionalArg4);
        vargs[4] = createVTblVArg(optionalArg5);
        vargs[5] = createVTblVArg(optionalArg6);
        vargs[6] = createVTblVArg(optionalArg7);
        vargs[7] = createVTblVArg(optionalArg8);
        vargs[8] = createVTblVArg(optionalArg9);
        vargs[9] = createVTblVArg(optionalArg10);
        vargs[10] = createVTblVArg(optionalArg11);
        vargs[11] = createVTblVArg(optionalArg12);
        vargs[12] = createVTblVArg(optionalArg13);
        vargs[13] = createVTblVArg(optionalArg14);
        vargs[14] = createVTblVArg(optionalArg15);
        vargs[15] = createVTblVArg(optionalArg16);
        vargs[16] = createVTblVArg(optionalArg17);
        vargs[17] = createVTblVArg(optionalArg18);
        vargs[18] = createVTblVArg(optionalArg19);
        vargs[19] = createVTblVArg(optionalArg20);
        // This overload takes 18 optional arguments. The 10 slots left over (20–29) are each
        // filled from the single no-param placeholder, so the native side sees them as omitted. A
        // caller who wants fewer arguments still gets all 30 argument slots sent.
        vargs[20] = createVTblVArg(optional);
        vargs[21] = createVTblVArg(optional);
        vargs[22] = createVTblVArg(optional);
        vargs[23] = createVTblVArg(optional);
        vargs[24] = createVTblVArg(optional);
        vargs[25] = createVTblVArg(optional);
        vargs[26] = createVTblVArg(optional);
        vargs[27] = createVTblVArg(optional);
        vargs[28] = createVTblVArg(optional);
        vargs[29] = createVTblVArg(optional);
        // The same constant is sent in slot 30 by every intersect overload. It sits after the last
        // argument slot and before the out slot, and moving it would break the fixed layout the
        // call expects.
        vargs[30] = new com.inzoom.comjni.Variant(1024);
        // The out slot is always last. The line after the call reads it back from index 31.
        vargs[31] = new com.inzoom.comjni.Variant(result, true);
        // Every intersect overload passes 144 with the same interface ID, so all of them reach one
        // native method.
        vtblCall(144, vargs, _Global.IID);
        // The result must be taken out of slot 31 before the loop below releases every slot, or it
        // would be read from a released Variant. The wrapper is built from the pointer taken out
        // here.
        result = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);

        // Free the Variant arguments.
        for(int vargIndex = 0; vargIndex < vargs.length; vargIndex++)
            vargs[vargIndex].release();

        // Return the interface.
        return result;

    } // intersect

    // See interface _Global for details.
    @Override
    public Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3, com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5, com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7, com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9, com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11, com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13, com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15, com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17, com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19, com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21) throws com.inzoom.comjni.ComJniException {

        // Call the automation method.
        com.inzoom.comjni.Variant optional = com.inzoom.comjni.Variant.createNoParam();
        jcw.Excel.Range result = (jcw.Excel.Range)null;
        // Same 32-slot layout as the other intersect overloads: 30 argument slots, then the
        // constant, then the out slot.
        com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[32];
        vargs[0] = new com.inzoom.comjni.Variant(arg1, false);
        vargs[1] = new com.inzoom.comjni.Variant(arg2, false);
        vargs[2] = createVTblVArg(optionalArg3);
        vargs[3] = createVTblVArg(optionalArg4);
        vargs[4] = createVTblVArg(optionalArg5);
        vargs[5] = createVTblVArg(optionalArg6);
        vargs[6] = createVTblVArg(optionalArg7);
        vargs[7] = createVTblVArg(optionalArg8);
        vargs[8] = createVTblVArg(optionalArg9);
        vargs[9] = createVTblVArg(optionalArg10);
        vargs[10] = createVTblVArg(optionalArg11);
        vargs[11] = createVTblVArg(optionalArg12);
        vargs[12] = createVTblVArg(optionalArg13);
        vargs[13] = createVTblVArg(optionalArg14);
        vargs[14] = createVTblVArg(optionalArg15);
        vargs[15] = createVTblVArg(optionalArg16);
        vargs[16] = createVTblVArg(optionalArg17);
        vargs[17] = createVTblVArg(optionalArg18);
        vargs[18] = createVTblVArg(optionalArg19);
        vargs[19] = createVTblVArg(optionalArg20);
        // optionalArg21 lands in slot 20, following the rule that optionalArgN goes to slot N-1.
        vargs[20] = createVTblVArg(optionalArg21);
        // With 19 optional arguments, 9 slots (21–29) get the no-param placeholder.
        vargs[21] = createVTblVArg(optional);
        vargs[22] = createVTblVArg(optional);
        vargs[23] = createVTblVArg(optional);
        vargs[24] = createVTblVArg(optional);
        vargs[25] = createVTblVArg(optional);
        vargs[26] = createVTblVArg(optional);
        vargs[27] = createVTblVArg(optional);
        vargs[28] = createVTblVArg(optional);
        vargs[29] = createVTblVArg(optional);
        vargs[30] = new com.inzoom.comjni.Variant(1024);
        vargs[31] = new com.inzoom.comjni.Variant(result, true);
        // Same native slot as every other intersect overload.
        vtblCall(144, vargs, _Global.IID);
        // Read before the release loop, as in the other overloads.
        result = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);

        // Free the Variant arguments.
        for(int vargIndex = 0; vargIndex < vargs.length; vargIndex++)
            vargs[vargIndex].release();

        // Return the interface.
        return result;

    } // intersect

    // See interface _Global for details.
    @Override
    public Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3, com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5, com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7, com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9, com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11, com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13, com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15, com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17, com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19, com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21, com.inzoom.comjni.Variant optionalArg22) throws com.inzoom.comjni.ComJniException {

        // Call the automation method.
        com.inzoom.comjni.Variant optional = com.inzoom.comjni.Variant.createNoParam();
        jcw.Excel.Range result = (jcw.Excel.Range)null;
        com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[32];
        vargs[0] = new com.inzoom.comjni.Variant(arg1, false);
        vargs[1] = new com.inzoom.comjni.Variant(arg2, false);
        vargs[2] = createVTblVArg(optionalArg3);
        vargs[3] = createVTblVArg(optionalArg4);
        vargs[4] = createVTblVArg(optionalArg5);
        vargs[5] = createVTblVArg(optionalArg6);
        vargs[6] = createVTblVArg(optionalArg7);
        vargs[7] = createVTblVArg(optionalArg8);
        vargs[8] = createVTblVArg(optionalArg9);
        vargs[9] = createVTblVArg(optionalArg10);
        vargs[10] = createVTblVArg(optionalArg11);
        vargs[11] = createVTblVArg(optionalArg12);
        vargs[12] = createVTblVArg(optionalArg13);
        vargs[13] = createVTblVArg(optionalArg14);
        vargs[14] = createVTblVArg(optionalArg15);
        vargs[15] = createVTblVArg(optionalArg16);
        vargs[16] = createVTblVArg(optionalArg17);
        vargs[17] = createVTblVArg(optionalArg18);
        vargs[18] = createVTblVArg(optionalArg19);
        vargs[19] = createVTblVArg(optionalArg20);
        vargs[20] = createVTblVArg(optionalArg21);
        // optionalArg22 lands in slot 21, the last slot filled by the caller in this overload.
        vargs[21] = createVTblVArg(optionalArg22);
        // With 20 optional arguments, 8 slots (22–29) get the no-param placeholder.
        vargs[22] = createVTblVArg(optional);
        vargs[23] = createVTblVArg(optional);
        vargs[24] = createVTblVArg(optional);
        vargs[25] = createVTblVArg(optional);
        vargs[26] = createVTblVArg(optional);
        vargs[27] = createVTblVArg(optional);
        vargs[28] = createVTblVArg(optional);
        vargs[29] = createVTblVArg(optional);
        vargs[30] = new com.inzoom.comjni.Variant(1024);
        vargs[31] = new com.inzoom.comjni.Variant(result, true);
        vtblCall(144, vargs, _Global.IID);
        result = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);

        // Free the Variant arguments.
        for(int vargIndex = 0; vargIndex < vargs.length; vargIndex++)
            vargs[vargIndex].release();

        // Return the interface.
        return result;

    } // intersect

    // See interface _Global for details.
    @Override
    public Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3, com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5, com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7, com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9, com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11, com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13, com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15, com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17, com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19, com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21, com.inzoom.comjni.Variant optionalArg22, com.inzoom.comjni.Variant optionalArg23) throws com.inzoom.comjni.ComJniException {

        // Call the automation method.
        com.inzoom.comjni.Variant optional = com.inzoom.comjni.Variant.createNoParam();
        jcw.Excel.Range result = (jcw.Excel.Range)null;
        com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[32];
        vargs[0] = new com.inzoom.comjni.Variant(arg1, false);
        vargs[1] = new com.inzoom.comjni.Variant(arg2, false);
        vargs[2] = createVTblVArg(optionalArg3);
        vargs[3] = createVTblVArg(optionalArg4);
        vargs[4] = createVTblVArg(optionalArg5);
        vargs[5] = createVTblVArg(optionalArg6);
        vargs[6] = createVTblVArg(optionalArg7);
        vargs[7] = createVTblVArg(optionalArg8);
        vargs[8] = createVTblVArg(optionalArg9);
        vargs[9] = createVTblVArg(optionalArg10);
        vargs[10] = createVTblVArg(optionalArg11);
        vargs[11] = createVTblVArg(optionalArg12);
        vargs[12] = createVTblVArg(optionalArg13);
        vargs[13] = createVTblVArg(optionalArg14);
        vargs[14] = createVTblVArg(optionalArg15);
        vargs[15] = createVTblVArg(optionalArg16);
        vargs[16] = createVTblVArg(optionalArg17);
        vargs[17] = createVTblVArg(optionalArg18);
        vargs[18] = createVTblVArg(optionalArg19);
        vargs[19] = createVTblVArg(optionalArg20);
        vargs[20] = createVTblVArg(optionalArg21);
        vargs[21] = createVTblVArg(optionalArg22);
        // optionalArg23 lands in slot 22, the last slot filled by the caller in this overload.
        vargs[22] = createVTblVArg(optionalArg23);
        // With 21 optional arguments, 7 slots (23–29) get the no-param placeholder.
        vargs[23] = createVTblVArg(optional);
        vargs[24] = createVTblVArg(optional);
        vargs[25] = createVTblVArg(optional);
        vargs[26] = createVTblVArg(optional);
        vargs[27] = createVTblVArg(optional);
        vargs[28] = createVTblVArg(optional);
        vargs[29] = createVTblVArg(optional);
        vargs[30] = new com.inzoom.comjni.Variant(1024);
        vargs[31] = new com.inzoom.comjni.Variant(result, true);
        vtblCall(144, vargs, _Global.IID);
        result = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);

        // Free the Variant arguments.
        for(int vargIndex = 0; vargIndex < vargs.length; vargIndex++)
            vargs[vargIndex].release();

        // Return the interface.
        return result;

    } // intersect

    // See interface _Global for details.
    @Override
    public Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3, com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5, com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7, com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9, com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11, com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13, com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15, com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17, com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19, com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21, com.inzoom.comjni.Variant optionalArg22, com.inzoom.comjni.Variant optionalArg23, com.inzoom.comjni.Variant optionalArg24) throws com.inzoom.comjni.ComJniException {

        // Call the automation method.
        com.inzoom.comjni.Variant optional = com.inzoom.comjni.Variant.createNoParam();
        jcw.Excel.Range result = (jcw.Excel.Range)null;
        com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[32];
        vargs[0] = new com.inzoom.comjni.Variant(arg1, false);
        vargs[1] = new com.inzoom.comjni.Variant(arg2, false);
        vargs[2] = createVTblVArg(optionalArg3);
        vargs[3] = createVTblVArg(optionalArg4);
        vargs[4] = createVTblVArg(optionalArg5);
        vargs[5] = createVTblVArg(optionalArg6);
        vargs[6] = createVTblVArg(optionalArg7);
        vargs[7] = createVTblVArg(optionalArg8);
        vargs[8] = createVTblVArg(optionalArg9);
        vargs[9] = createVTblVArg(optionalArg10);
        vargs[10] = createVTblVArg(optionalArg11);
        vargs[11] = createVTblVArg(optionalArg12);
        vargs[12] = createVTblVArg(optionalArg13);
        vargs[13] = createVTblVArg(optionalArg14);
        vargs[14] = createVTblVArg(optionalArg15);
        vargs[15] = createVTblVArg(optionalArg16);
        vargs[16] = createVTblVArg(optionalArg17);
        vargs[17] = createVTblVArg(optionalArg18);
        vargs[18] = createVTblVArg(optionalArg19);
        vargs[19] = createVTblVArg(optionalArg20);
        vargs[20] = createVTblVArg(optionalArg21);
        vargs[21] = createVTblVArg(optionalArg22);
        vargs[22] = createVTblVArg(optionalArg23);
        // optionalArg24 lands in slot 23, the last slot filled by the caller in this overload.
        vargs[23] = createVTblVArg(optionalArg24);
        // With 22 optional arguments, 6 slots (24–29) get the no-param placeholder.
        vargs[24] = createVTblVArg(optional);
        vargs[25] = createVTblVArg(optional);
        vargs[26] = createVTblVArg(optional);
        vargs[27] = createVTblVArg(optional);
        vargs[28] = createVTblVArg(optional);
        vargs[29] = createVTblVArg(optional);
        vargs[30] = new com.inzoom.comjni.Variant(1024);
        vargs[31] = new com.inzoom.comjni.Variant(result, true);
        vtblCall(144, vargs, _Global.IID);
        result = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);

        // Free the Variant arguments.
        for(int vargIndex = 0; vargIndex < vargs.length; vargIndex++)
            vargs[vargIndex].release();

        // Return the interface.
        return result;

    } // intersect

    // See interface _Global for details.
    @Override
    public Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3, com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5, com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7, com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9, com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11, com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13, com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15, com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17, com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19, com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21, com.inzoom.comjni.Variant optionalArg22, com.inzoom.comjni.Variant optionalArg23, com.inzoom.comjni.Variant optionalArg24, com.inzoom.comjni.Variant optionalArg25) throws com.inzoom.comjni.ComJniException {

        // Call the automation method.
        com.inzoom.comjni.Variant optional = com.inzoom.comjni.Variant.createNoParam();
        jcw.Excel.Range result = (jcw.Excel.Range)null;
        com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[32];
        vargs[0] = new com.inzoom.comjni.Variant(arg1, false);
        vargs[1] = new com.inzoom.comjni.Variant(arg2, false);
        vargs[2] = createVTblVArg(optionalArg3);
        vargs[3] = createVTblVArg(optionalArg4);
        vargs[4] = createVTblVArg(optionalArg5);
        vargs[5] = createVTblVArg(optionalArg6);
        vargs[6] = createVTblVArg(optionalArg7);
        vargs[7] = createVTblVArg(optionalArg8);
        vargs[8] = createVTblVArg(optionalArg9);
        vargs[9] = createVTblVArg(optionalArg10);
        vargs[10] = createVTblVArg(optionalArg11);
        vargs[11] = createVTblVArg(optionalArg12);
        vargs[12] = createVTblVArg(optionalArg13);
        vargs[13] = createVTblVArg(optionalArg14);
        vargs[14] = createVTblVArg(optionalArg15);
        vargs[15] = createVTblVArg(optionalArg16);
        vargs[16] = createVTblVArg(optionalArg17);
        vargs[17] = createVTblVArg(optionalArg18);
        vargs[18] = createVTblVArg(optionalArg19);
        vargs[19] = createVTblVArg(optionalArg20);
        vargs[20] = createVTblVArg(optionalArg21);
        vargs[21] = createVTblVArg(optionalArg22);
        vargs[22] = createVTblVArg(optionalArg23);
        vargs[23] = createVTblVArg(optionalArg24);
        // optionalArg25 lands in slot 24, the last slot filled by the caller in this overload.
        vargs[24] = createVTblVArg(optionalArg25);
        // With 23 optional arguments, 5 slots (25–29) get the no-param placeholder.
        vargs[25] = createVTblVArg(optional);
        vargs[26] = createVTblVArg(optional);
        vargs[27] = createVTblVArg(optional);
        vargs[28] = createVTblVArg(optional);
        vargs[29] = createVTblVArg(optional);
        vargs[30] = new com.inzoom.comjni.Variant(1024);
        vargs[31] = new com.inzoom.comjni.Variant(result, true);
        vtblCall(144, vargs, _Global.IID);
        result = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);

        // Free the Variant arguments.
        for(int vargIndex = 0; vargIndex < vargs.length; vargIndex++)
            vargs[vargIndex].release();

        // Return the interface.
        return result;

    } // intersect

    // See interface _Global for details.
    @Override
    public Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3, com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5, com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7, com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9, com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11, com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13, com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15, com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17, com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19, com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21, com.inzoom.comjni.Variant optionalArg22, com.inzoom.comjni.Variant optionalArg23, com.inzoom.comjni.Variant optionalArg24, com.inzoom.comjni.Variant optionalArg25, com.inzoom.comjni.Variant optionalArg26) throws com.inzoom.comjni.ComJniException {

        // Call the automation method.
        com.inzoom.comjni.Variant optional = com.inzoom.comjni.Variant.createNoParam();
        jcw.Excel.Range result = (jcw.Excel.Range)null;
        com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[32];
        vargs[0] = new com.inzoom.comjni.Variant(arg1, false);
        vargs[1] = new com.inzoom.comjni.Variant(arg2, false);
        vargs[2] = createVTblVArg(optionalArg3);
        vargs[3] = createVTblVArg(optionalArg4);
        vargs[4] = createVTblVArg(optionalArg5);
        vargs[5] = createVTblVArg(optionalArg6);
        vargs[6] = createVTblVArg(optionalArg7);
        vargs[7] = createVTblVArg(optionalArg8);
        vargs[8] = createVTblVArg(optionalArg9);
        vargs[9] = createVTblVArg(optionalArg10);
        vargs[10] = createVTblVArg(optionalArg11);
        vargs[11] = createVTblVArg(optionalArg12);
        vargs[12] = createVTblVArg(optionalArg13);
        vargs[13] = createVTblVArg(optionalArg14);
        vargs[14] = createVTblVArg(optionalArg15);
        vargs[15] = createVTblVArg(optionalArg16);
        vargs[16] = createVTblVArg(optionalArg17);
        vargs[17] = createVTblVArg(optionalArg18);
        vargs[18] = createVTblVArg(optionalArg19);
        vargs[19] = createVTblVArg(optionalArg20);
        vargs[20] = createVTblVArg(optionalArg21);
        vargs[21] = createVTblVArg(optionalArg22);
        vargs[22] = createVTblVArg(optionalArg23);
        vargs[23] = createVTblVArg(optionalArg24);
        vargs[24] = createVTblVArg(optionalArg25);
        // optionalArg26 lands in slot 25, the last slot filled by the caller in this overload.
        vargs[25] = createVTblVArg(optionalArg26);
        // With 24 optional arguments, 4 slots (26–29) get the no-param placeholder.
        vargs[26] = createVTblVArg(optional);
        vargs[27] = createVTblVArg(optional);
        vargs[28] = createVTblVArg(optional);
        vargs[29] = createVTblVArg(optional);
        vargs[30] = new com.inzoom.comjni.Variant(1024);
        vargs[31] = new com.inzoom.comjni.Variant(result, true);
        vtblCall(144, vargs, _Global.IID);
        result = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);

        // Free the Variant arguments.
        for(int vargIndex = 0; vargIndex < vargs.length; vargIndex++)
            vargs[vargIndex].release();

        // Return the interface.
        return result;

    } // intersect

    // See interface _Global for details.
    @Override
    public Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3, com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5, com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7, com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9, com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11, com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13, com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15, com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17, com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19, com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21, com.inzoom.comjni.Variant optionalArg22, com.inzoom.comjni.Variant optionalArg23, com.inzoom.comjni.Variant optionalArg24, com.inzoom.comjni.Variant optionalArg25, com.inzoom.comjni.Variant optionalArg26, com.inzoom.comjni.Variant optionalArg27) throws com.inzoom.comjni.ComJniException {

        // Call the automation method.
        com.inzoom.comjni.Variant optional = com.inzoom.comjni.Variant.createNoParam();
        jcw.Excel.Range result = (jcw.Excel.Range)null;
        com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[32];
        vargs[0] = new com.inzoom.comjni.Variant(arg1, false);
        vargs[1] = new com.inzoom.comjni.Variant(arg2, false);
        vargs[2] = createVTblVArg(optionalArg3);
        vargs[3] = createVTblVArg(optionalArg4);
        vargs[4] = createVTblVArg(optionalArg5);
        vargs[5] = createVTblVArg(optionalArg6);
        vargs[6] = createVTblVArg(optionalArg7);
        vargs[7] = createVTblVArg(optionalArg8);
        vargs[8] = createVTblVArg(optionalArg9);
        vargs[9] = createVTblVArg(optionalArg10);
        vargs[10] = createVTblVArg(optionalArg11);
        vargs[11] = createVTblVArg(optionalArg12);
        vargs[12] = createVTblVArg(optionalArg13);
        vargs[13] = createVTblVArg(optionalArg14);
        vargs[14] = createVTblVArg(optionalArg15);
        vargs[15] = createVTblVArg(optionalArg16);
        vargs[16] = createVTblVArg(optionalArg17);
        vargs[17] = createVTblVArg(optionalArg18);
        vargs[18] = createVTblVArg(optionalArg19);
        vargs[19] = createVTblVArg(optionalArg20);
        vargs[20] = createVTblVArg(optionalArg21);
        vargs[21] = createVTblVArg(optionalArg22);
        vargs[22] = createVTblVArg(optionalArg23);
        vargs[23] = createVTblVArg(optionalArg24);
        vargs[24] = createVTblVArg(optionalArg25);
        vargs[25] = createVTblVArg(optionalArg26);
        // optionalArg27 lands in slot 26, the last slot filled by the caller in this overload.
        vargs[26] = createVTblVArg(optionalArg27);
        // With 25 optional arguments, 3 slots (27–29) get the no-param placeholder.
        vargs[27] = createVTblVArg(optional);
        vargs[28] = createVTblVArg(optional);
        vargs[29] = createVTblVArg(optional);
        vargs[30] = new com.inzoom.comjni.Variant(1024);
        vargs[31] = new com.inzoom.comjni.Variant(result, true);
        vtblCall(144, vargs, _Global.IID);
        result = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);

        // Free the Variant arguments.
        for(int vargIndex = 0; vargIndex < vargs.length; vargIndex++)
            vargs[vargIndex].release();

        // Return the interface.
        return result;

    } // intersect

    // See interface _Global for details.
    @Override
    public Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3, com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5, com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7, com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9, com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11, com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13, com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15, com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17, com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19, com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21, com.inzoom.comjni.Variant optionalArg22, com.inzoom.comjni.Variant optionalArg23, com.inzoom.comjni.Variant optionalArg24, com.inzoom.comjni.Variant optionalArg25, com.inzoom.comjni.Variant optionalArg26, com.inzoom.comjni.Variant optionalArg27, com.inzoom.comjni.Variant optionalArg28) throws com.inzoom.comjni.ComJniException {

        // Call the automation method.
        com.inzoom.comjni.Variant optional = com.inzoom.comjni.Variant.createNoParam();
        jcw.Excel.Range result = (jcw.Excel.Range)null;
        com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[32];
        vargs[0] = new com.inzoom.comjni.Variant(arg1, false);
        vargs[1] = new com.inzoom.comjni.Variant(arg2, false);
        vargs[2] = createVTblVArg(optionalArg3);
        vargs[3] = createVTblVArg(optionalArg4);
        vargs[4] = createVTblVArg(optionalArg5);
        vargs[5] = createVTblVArg(optionalArg6);
        vargs[6] = createVTblVArg(optionalArg7);
        vargs[7] = createVTblVArg(optionalArg8);
        vargs[8] = createVTblVArg(optionalArg9);
        vargs[9] = createVTblVArg(optionalArg10);
        vargs[10] = createVTblVArg(optionalArg11);
        vargs[11] = createVTblVArg(optionalArg12);
        vargs[12] = createVTblVArg(optionalArg13);
        vargs[13] = createVTblVArg(optionalArg14);
        vargs[14] = createVTblVArg(optionalArg15);
        vargs[15] = createVTblVArg(optionalArg16);
        vargs[16] = createVTblVArg(optionalArg17);
        vargs[17] = createVTblVArg(optionalArg18);
        vargs[18] = createVTblVArg(optionalArg19);
        vargs[19] = createVTblVArg(optionalArg20);
        vargs[20] = createVTblVArg(optionalArg21);
        vargs[21] = createVTblVArg(optionalArg22);
        vargs[22] = createVTblVArg(optionalArg23);
        vargs[23] = createVTblVArg(optionalArg24);
        vargs[24] = createVTblVArg(optionalArg25);
        vargs[25] = createVTblVArg(optionalArg26);
        vargs[26] = createVTblVArg(optionalArg27);
        // optionalArg28 lands in slot 27, the last slot filled by the caller in this overload.
        vargs[27] = createVTblVArg(optionalArg28);
        // With 26 optional arguments, only slots 28 and 29 get the no-param placeholder.
        vargs[28] = createVTblVArg(optional);
        vargs[29] = createVTblVArg(optional);
        vargs[30] = new com.inzoom.comjni.Variant(1024);
        vargs[31] = new com.inzoom.comjni.Variant(result, true);
        vtblCall(144, vargs, _Global.IID);
        result = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);

        // Free the Variant arguments.
        for(int vargIndex = 0; vargIndex < vargs.length; vargIndex++)
            vargs[vargIndex].release();

        // Return the interface.
        return result;

    } // intersect

    // See interface _Global for details.
    @Override
    public Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3, com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5, com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7, com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9, com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11, com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13, com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15, com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17, com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19, com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21, com.inzoom.comjni.Variant optionalArg22, com.inzoom.comjni.Variant optionalArg23, com.inzoom.comjni.Variant optionalArg24, com.inzoom.comjni.Variant optionalArg25, com.inzoom.comjni.Variant optionalArg26, com.inzoom.comjni.Variant optionalArg27, com.inzoom.comjni.Variant optionalArg28, com.inzoom.comjni.Variant optionalArg29) throws com.inzoom.comjni.ComJniException {

        // Call the automation method.
        com.inzoom.comjni.Variant optional = com.inzoom.comjni.Variant.createNoParam();
        jcw.Excel.Range result = (jcw.Excel.Range)null;
        com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[32];
        vargs[0] = new com.inzoom.comjni.Variant(arg1, false);
        vargs[1] = new com.inzoom.comjni.Variant(arg2, false);
        vargs[2] = createVTblVArg(optionalArg3);
        vargs[3] = createVTblVArg(optionalArg4);
        vargs[4] = createVTblVArg(optionalArg5);
        vargs[5] = createVTblVArg(optionalArg6);
        vargs[6] = createVTblVArg(optionalArg7);
        vargs[7] = createVTblVArg(optionalArg8);
        vargs[8] = createVTblVArg(optionalArg9);
        vargs[9] = createVTblVArg(optionalArg10);
        vargs[10] = createVTblVArg(optionalArg11);
        vargs[11] = createVTblVArg(optionalArg12);
        vargs[12] = createVTblVArg(optionalArg13);
        vargs[13] = createVTblVArg(optionalArg14);
        vargs[14] = createVTblVArg(optionalArg15);
        vargs[15] = createVTblVArg(optionalArg16);
        vargs[16] = createVTblVArg(optionalArg17);
        vargs[17] = createVTblVArg(optionalArg18);
        vargs[18] = createVTblVArg(optionalArg19);
        vargs[19] = createVTblVArg(optionalArg20);
        vargs[20] = createVTblVArg(optionalArg21);
        vargs[21] = createVTblVArg(optionalArg22);
        vargs[22] = createVTblVArg(optionalArg23);
        vargs[23] = createVTblVArg(optionalArg24);
        vargs[24] = createVTblVArg(optionalArg25);
        vargs[25] = createVTblVArg(optionalArg26);
        vargs[26] = createVTblVArg(optionalArg27);
        vargs[27] = createVTblVArg(optionalArg28);
        // optionalArg29 lands in slot 28, the last slot filled by the caller in this overload.
        vargs[28] = createVTblVArg(optionalArg29);
        // With 27 optional arguments, only slot 29 is left for the no-param placeholder.
        vargs[29] = createVTblVArg(optional);
        vargs[30] = new com.inzoom.comjni.Variant(1024);
        vargs[31] = new com.inzoom.comjni.Variant(result, true);
        vtblCall(144, vargs, _Global.IID);
        result = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);

        // Free the Variant arguments.
        for(int vargIndex = 0; vargIndex < vargs.length; vargIndex++)
            vargs[vargIndex].release();

        // Return the interface.
        return result;

    } // intersect

    // See interface _Global for details.
    @Override
    public Range intersect(Range arg1, Range arg2, com.inzoom.comjni.Variant optionalArg3, com.inzoom.comjni.Variant optionalArg4, com.inzoom.comjni.Variant optionalArg5, com.inzoom.comjni.Variant optionalArg6, com.inzoom.comjni.Variant optionalArg7, com.inzoom.comjni.Variant optionalArg8, com.inzoom.comjni.Variant optionalArg9, com.inzoom.comjni.Variant optionalArg10, com.inzoom.comjni.Variant optionalArg11, com.inzoom.comjni.Variant optionalArg12, com.inzoom.comjni.Variant optionalArg13, com.inzoom.comjni.Variant optionalArg14, com.inzoom.comjni.Variant optionalArg15, com.inzoom.comjni.Variant optionalArg16, com.inzoom.comjni.Variant optionalArg17, com.inzoom.comjni.Variant optionalArg18, com.inzoom.comjni.Variant optionalArg19, com.inzoom.comjni.Variant optionalArg20, com.inzoom.comjni.Variant optionalArg21, com.inzoom.comjni.Variant optionalArg22, com.inzoom.comjni.Variant optionalArg23, com.inzoom.comjni.Variant optionalArg24, com.inzoom.comjni.Variant optionalArg25, com.inzoom.comjni.Variant optionalArg26, com.inzoom.comjni.Variant optionalArg27, com.inzoom.comjni.Variant optionalArg28, com.inzoom.comjni.Variant optionalArg29, com.inzoom.comjni.Variant optionalArg30) throws com.inzoom.comjni.ComJniException {

        // Call the automation method.
        jcw.Excel.Range result = (jcw.Excel.Range)null;
        // This overload takes the full 28 optional arguments. Slots 2–29 all come from the caller,
        // so no no-param placeholder is created here. The array is still 32 long, with the
        // constant and out slot in the same places.
        com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[32];
        vargs[0] = new com.inzoom.comjni.Variant(arg1, false);
        vargs[1] = new com.inzoom.comjni.Variant(arg2, false);
        vargs[2] = createVTblVArg(optionalArg3);
        vargs[3] = createVTblVArg(optionalArg4);
        vargs[4] = createVTblVArg(optionalArg5);
        vargs[5] = createVTblVArg(optionalArg6);
        vargs[6] = createVTblVArg(optionalArg7);
        vargs[7] = createVTblVArg(optionalArg8);
        vargs[8] = createVTblVArg(optionalArg9);
        vargs[9] = createVTblVArg(optionalArg10);
        vargs[10] = createVTblVArg(optionalArg11);
        vargs[11] = createVTblVArg(optionalArg12);
        vargs[12] = createVTblVArg(optionalArg13);
        vargs[13] = createVTblVArg(optionalArg14);
        vargs[14] = createVTblVArg(optionalArg15);
        vargs[15] = createVTblVArg(optionalArg16);
        vargs[16] = createVTblVArg(optionalArg17);
        vargs[17] = createVTblVArg(optionalArg18);
        vargs[18] = createVTblVArg(optionalArg19);
        vargs[19] = createVTblVArg(optionalArg20);
        vargs[20] = createVTblVArg(optionalArg21);
        vargs[21] = createVTblVArg(optionalArg22);
        vargs[22] = createVTblVArg(optionalArg23);
        vargs[23] = createVTblVArg(optionalArg24);
        vargs[24] = createVTblVArg(optionalArg25);
        vargs[25] = createVTblVArg(optionalArg26);
        vargs[26] = createVTblVArg(optionalArg27);
        vargs[27] = createVTblVArg(optionalArg28);
        vargs[28] = createVTblVArg(optionalArg29);
        // optionalArg30 fills slot 29, the last argument slot. A further parameter would have no
        // slot left before the constant in slot 30.
        vargs[29] = createVTblVArg(optionalArg30);
        vargs[30] = new com.inzoom.comjni.Variant(1024);
        vargs[31] = new com.inzoom.comjni.Variant(result, true);
        vtblCall(144, vargs, _Global.IID);
        result = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);

        // Free the Variant arguments.
        for(int vargIndex = 0; vargIndex < vargs.length; vargIndex++)
            vargs[vargIndex].release();

        // Return the interface.
        return result;

    } // intersect

    // See interface _Global for details.
    @Override
    public jcw.Excel.MenuBars getMenuBars() throws com.inzoom.comjni.ComJniException {

        // Call the automation method.
        jcw.Excel.MenuBars result = (jcw.Excel.MenuBars)null;
        // This call takes no arguments, so the array holds only the out slot at index 0. It has no
        // constant slot like the intersect calls.
        com.inzoom.comjni.Variant[] vargs = new com.inzoom.comjni.Variant[1];
        vargs[0] = new com.inzoom.comjni.Variant(result, true);
        // Native slot 148, on the same interface ID as the intersect calls.
        vtblCall(148, vargs, _Global.IID);
        // The result must be taken out of slot 0 before the release loop runs, the same ordering
        // as in intersect.
        result = jcw.Excel.jcw.MenuBarsJCW.getMenuBarsFromComPtr(vargs[0].detachUnknownPtr(), false);

        // Free the Variant arguments.
        for(int vargIndex = 0; vargIndex < vargs.length; vargIndex++)
            vargs[vargIndex].release();

        // Return the interface.
        return result;

    }

// Accessors for the application's modules, names and ranges, and overloads of Run that call a macro,
// passing every argument that is left out as a no-param variant.
/* ****************************************************************************************

	PROPERTIES (COLLECTIONS, OBJECTS)

**************************************************************************************** */

	@Override
	public Modules getModules() throws ComJniException
	{
		// Reads the Modules collection through vtable offset 152. The array has one slot because
		// the call takes no inputs and only writes its result back.
		Variant[] v = new Variant[1];

		Modules _param1 = null;

		// This slot wraps a null Modules reference and receives the returned interface pointer. It
		// is read back from index 0 after the call.
		v[0] = new Variant(_param1, true);

		// Successive members here sit 4 apart: 152 for Modules, 156 for Names, 160 for Range, 164
		// for Rows and 168 for Run. Changing an offset calls a different member of the same
		// interface.
		vtblCall(152, v, _Global.IID);

		// The pointer must be detached and wrapped before the loop below, because that loop
		// releases every slot, including this output slot.
		Modules ptrResultModules = ModulesJCW.getModulesFromComPtr(v[0].detachUnknownPtr(), false);

		// Releases every Variant in the array, inputs and output alike. No entry is null here,
		// since every index is filled before the call.
		for (int i=0; i < v.length; ++i)
		{
			v[i].release();
		}

		return ptrResultModules;
	}

	/**
	 * Same shape as getModules, but uses offset 156 and wraps the result as Names.
	 */
	@Override
	public Names getNames() throws ComJniException
	{
		Variant[] v = new Variant[1];

		Names _param1 = null;

		v[0] = new Variant(_param1, true);

		// Offset 156 is the member right after Modules (152).
		vtblCall(156, v, _Global.IID);

		// Detached before the release loop for the same reason as in getModules.
		Names ptrResultNames = NamesJCW.getNamesFromComPtr(v[0].detachUnknownPtr(), false);

		for (int i=0; i < v.length; ++i)
		{
			v[i].release();
		}

		return ptrResultNames;
	}

	/**
	 * One-argument form of Range. cell2 is sent as a no-param variant, so the member still
	 * receives both of its inputs. It shares offset 160 with the two-argument overload.
	 */
	@Override
	public Range getRange(Variant cell1) throws ComJniException
	{

		// Fills the place of the omitted second cell.
		Variant vParam2  = Variant.createNoParam();

		// Three slots: cell1 at 0, cell2 at 1 and the result at 2.
		Variant[] v = new Variant[3];

		v[0] = createVTblVArg(cell1);
		v[1] = createVTblVArg(vParam2);

		Range _param1 = null;

		// The output slot must come after both inputs, at index 2.
		v[2] = new Variant(_param1, true);

		// Same offset as the two-argument overload. Only the content of slot 1 differs.
		vtblCall(160, v, _Global.IID);

		// The result comes from index 2, the last slot, and is detached before the slots are
		// released.
		Range ptrResultRange = RangeJCW.getRangeFromComPtr(v[2].detachUnknownPtr(), false);

		for (int i=0; i < v.length; ++i)
		{
			v[i].release();
		}

		return ptrResultRange;
	}

	/**
	 * Two-argument form. Both cells are passed through as given, with the same three-slot layout
	 * and offset as the one-argument form.
	 */
	@Override
	public Range getRange(Variant cell1, Variant cell2) throws ComJniException
	{
		Variant[] v = new Variant[3];

		v[0] = createVTblVArg(cell1);
		v[1] = createVTblVArg(cell2);

		Range _param1 = null;

		v[2] = new Variant(_param1, true);

		vtblCall(160, v, _Global.IID);

		Range ptrResultRange = RangeJCW.getRangeFromComPtr(v[2].detachUnknownPtr(), false);

		for (int i=0; i < v.length; ++i)
		{
			v[i].release();
		}

		return ptrResultRange;
	}

	/**
	 * Reads Rows through offset 164. The result is wrapped as a Range, the same type getRange
	 * returns.
	 */
	@Override
	public Range getRows() throws ComJniException
	{
		Variant[] v = new Variant[1];

		Range _param1 = null;

		v[0] = new Variant(_param1, true);

		vtblCall(164, v, _Global.IID);

		// Detached before the release loop, which also releases this output slot.
		Range ptrResultRange = RangeJCW.getRangeFromComPtr(v[0].detachUnknownPtr(), false);

		for (int i=0; i < v.length; ++i)
		{
			v[i].release();
		}

		return ptrResultRange;
	}

    /* ****************************************************************************************

        METHODS

    **************************************************************************************** */

	@Override
	public Variant run() throws ComJniException
	{
		// Calls Run with no arguments at all. Every one of the 31 input slots, the first one
		// included, gets the no-param variant.
		Variant vParam0  = Variant.createNoParam();
		// 32 slots are 31 inputs at indices 0 to 30 plus the result at index 31. Every overload of
		// run uses this layout, so offset 168 always sees the same number of arguments.
		Variant[] v = new Variant[32];

		Variant vResultVariant = new Variant();

		// One no-param variant is reused for every unfilled slot. createVTblVArg is called on it
		// once per slot.
		v[0] = createVTblVArg(vParam0);
		v[1] = createVTblVArg(vParam0);
		v[2] = createVTblVArg(vParam0);
		v[3] = createVTblVArg(vParam0);
		v[4] = createVTblVArg(vParam0);
		v[5] = createVTblVArg(vParam0);
		v[6] = createVTblVArg(vParam0);
		v[7] = createVTblVArg(vParam0);
		v[8] = createVTblVArg(vParam0);
		v[9] = createVTblVArg(vParam0);
		v[10] = createVTblVArg(vParam0);
		v[11] = createVTblVArg(vParam0);
		v[12] = createVTblVArg(vParam0);
		v[13] = createVTblVArg(vParam0);
		v[14] = createVTblVArg(vParam0);
		v[15] = createVTblVArg(vParam0);
		v[16] = createVTblVArg(vParam0);
		v[17] = createVTblVArg(vParam0);
		v[18] = createVTblVArg(vParam0);
		v[19] = createVTblVArg(vParam0);
		v[20] = createVTblVArg(vParam0);
		v[21] = createVTblVArg(vParam0);
		v[22] = createVTblVArg(vParam0);
		v[23] = createVTblVArg(vParam0);
		v[24] = createVTblVArg(vParam0);
		v[25] = createVTblVArg(vParam0);
		v[26] = createVTblVArg(vParam0);
		v[27] = createVTblVArg(vParam0);
		v[28] = createVTblVArg(vParam0);
		v[29] = createVTblVArg(vParam0);
		v[30] = createVTblVArg(vParam0);

		// This slot receives the return value of Run. It must stay at index 31, after all 31
		// inputs.
		v[31] = new Variant(vResultVariant, true);

		// Every overload calls the same offset. Only the number of leading slots that carry real
		// arguments changes.
		vtblCall(168, v, _Global.IID);

		// The return value is read out before the release loop releases v[31].
		Variant vReturnVal = v[31].getVariant();

		for (int i=0; i < v.length; ++i)
		{
			v[i].release();
		}

		return vReturnVal;

	}

	/**
	 * One argument: slot 0 holds param1, and slots 1 to 30 (30 slots) get the shared no-param
	 * variant.
	 */
	@Override
	public Variant run(Variant param1) throws ComJniException
	{
		Variant vParam1 = param1;

		// Stands in for every argument from the second on.
		Variant vParam2  = Variant.createNoParam();

		Variant[] v = new Variant[32];

		Variant vResultVariant = new Variant();

		v[0] = createVTblVArg(vParam1);
		v[1] = createVTblVArg(vParam2);
		v[2] = createVTblVArg(vParam2);
		v[3] = createVTblVArg(vParam2);
		v[4] = createVTblVArg(vParam2);
		v[5] = createVTblVArg(vParam2);
		v[6] = createVTblVArg(vParam2);
		v[7] = createVTblVArg(vParam2);
		v[8] = createVTblVArg(vParam2);
		v[9] = createVTblVArg(vParam2);
		v[10] = createVTblVArg(vParam2);
		v[11] = createVTblVArg(vParam2);
		v[12] = createVTblVArg(vParam2);
		v[13] = createVTblVArg(vParam2);
		v[14] = createVTblVArg(vParam2);
		v[15] = createVTblVArg(vParam2);
		v[16] = createVTblVArg(vParam2);
		v[17] = createVTblVArg(vParam2);
		v[18] = createVTblVArg(vParam2);
		v[19] = createVTblVArg(vParam2);
		v[20] = createVTblVArg(vParam2);
		v[21] = createVTblVArg(vParam2);
		v[22] = createVTblVArg(vParam2);
		v[23] = createVTblVArg(vParam2);
		v[24] = createVTblVArg(vParam2);
		v[25] = createVTblVArg(vParam2);
		v[26] = createVTblVArg(vParam2);
		v[27] = createVTblVArg(vParam2);
		v[28] = createVTblVArg(vParam2);
		v[29] = createVTblVArg(vParam2);
		v[30] = createVTblVArg(vParam2);

		v[31] = new Variant(vResultVariant, true);

		vtblCall(168, v, _Global.IID);

		Variant vReturnVal = v[31].getVariant();

		for (int i=0; i < v.length; ++i)
		{
			v[i].release();
		}

		return vReturnVal;

	}

	/**
	 * Two arguments: slots 0 and 1 hold them, and slots 2 to 30 (29 slots) get the no-param
	 * variant.
	 */
	@Override
	public Variant run(Variant param1, Variant param2) throws ComJniException
	{
		Variant vParam1 = param1;
		Variant vParam2 = param2;
		// Stands in for every argument from the third on.
		Variant vParam3  = Variant.createNoParam();

		Variant[] v = new Variant[32];

		Variant vResultVariant = new Variant();

		v[0] = createVTblVArg(vParam1);
		v[1] = createVTblVArg(vParam2);
		v[2] = createVTblVArg(vParam3);
		v[3] = createVTblVArg(vParam3);
		v[4] = createVTblVArg(vParam3);
		v[5] = createVTblVArg(vParam3);
		v[6] = createVTblVArg(vParam3);
		v[7] = createVTblVArg(vParam3);
		v[8] = createVTblVArg(vParam3);
		v[9] = createVTblVArg(vParam3);
		v[10] = createVTblVArg(vParam3);
		v[11] = createVTblVArg(vParam3);
		v[12] = createVTblVArg(vParam3);
		v[13] = createVTblVArg(vParam3);
		v[14] = createVTblVArg(vParam3);
		v[15] = createVTblVArg(vParam3);
		v[16] = createVTblVArg(vParam3);
		v[17] = createVTblVArg(vParam3);
		v[18] = createVTblVArg(vParam3);
		v[19] = createVTblVArg(vParam3);
		v[20] = createVTblVArg(vParam3);
		v[21] = createVTblVArg(vParam3);
		v[22] = createVTblVArg(vParam3);
		v[23] = createVTblVArg(vParam3);
		v[24] = createVTblVArg(vParam3);
		v[25] = createVTblVArg(vParam3);
		v[26] = createVTblVArg(vParam3);
		v[27] = createVTblVArg(vParam3);
		v[28] = createVTblVArg(vParam3);
		v[29] = createVTblVArg(vParam3);
		v[30] = createVTblVArg(vParam3);

		v[31] = new Variant(vResultVariant, true);

		vtblCall(168, v, _Global.IID);

		Variant vReturnVal = v[31].getVariant();
		for (int i=0; i < v.length; ++i)
		{
			v[i].release();
		}

		return vReturnVal;

	}

    /**
     * Three arguments: slots 0 to 2 carry them, and slots 3 to 30, 28 in all, are no-param. In
     * every overload, n given arguments fill indices 0 to n−1 and the remaining 31 − n input slots
     * get the no-param variant.
     */
    @Override
    public Variant run(Variant param1, Variant param2, Variant param3) throws ComJniException
    {
        Variant vParam1 = param1;
        Variant vParam2 = param2;
		Variant vParam3 = param3;
        // Stands in for every argument from the fourth on.
        Variant vParam4  = Variant.createNoParam();

        Variant[] v = new Variant[32];

        Variant vResultVariant = new Variant();

        v[0] = createVTblVArg(vParam1);
        v[1] = createVTblVArg(vParam2);
        v[2] = createVTblVArg(vParam3);
        v[3] = createVTblVArg(vParam4);
        v[4] = createVTblVArg(vParam4);
        v[5] = createVTblVArg(vParam4);
        v[6] = createVTblVArg(vParam4);
        v[7] = createVTblVArg(vParam4);
        v[8] = createVTblVArg(vParam4);
        v[9] = createVTblVArg(vParam4);
        v[10] = createVTblVArg(vParam4);
        v[11] = createVTblVArg(vParam4);
        v[12] = createVTblVArg(vParam4);
        v[13] = createVTblVArg(vParam4);
        v[14] = createVTblVArg(vParam4);
        v[15] = createVTblVArg(vParam4);
        v[16] = createVTblVArg(vParam4);
        v[17] = createVTblVArg(vParam4);
        v[18] = createVTblVArg(vParam4);
        v[19] = createVTblVArg(vParam4);
        v[20] = createVTblVArg(vParam4);
        v[21] = createVTblVArg(vParam4);
        v[22] = createVTblVArg(vParam4);
        v[23] = createVTblVArg(vParam4);
        v[24] = createVTblVArg(vParam4);
        v[25] = createVTblVArg(vParam4);
        v[26] = createVTblVArg(vParam4);
        v[27] = createVTblVArg(vParam4);
        v[28] = createVTblVArg(vParam4);
        v[29] = createVTblVArg(vParam4);
        v[30] = createVTblVArg(vParam4);

        v[31] = new Variant(vResultVariant, true);

        vtblCall(168, v, _Global.IID);

        Variant vReturnVal = v[31].getVariant();

        for (int i=0; i < v.length; ++i)
        {
            v[i].release();
        }

        return vReturnVal;

    }

    /**
     * Four arguments in slots 0 to 3. The 27 slots from 4 to 30 are no-param.
     */
    @Override
    public Variant run(Variant param1, Variant param2, Variant param3, Variant param4) throws ComJniException
    {
        Variant vParam1 = param1;
        Variant vParam2 = param2;
        Variant vParam3 = param3;
        Variant vParam4 = param4;
        // Stands in for every argument from the fifth on.
        Variant vParam5  = Variant.createNoParam();

        Variant[] v = new Variant[32];

        Variant vResultVariant = new Variant();

        v[0] = createVTblVArg(vParam1);
        v[1] = createVTblVArg(vParam2);
        v[2] = createVTblVArg(vParam3);
        v[3] = createVTblVArg(vParam4);
        v[4] = createVTblVArg(vParam5);
        v[5] = createVTblVArg(vParam5);
        v[6] = createVTblVArg(vParam5);
        v[7] = createVTblVArg(vParam5);
        v[8] = createVTblVArg(vParam5);
        v[9] = createVTblVArg(vParam5);
        v[10] = createVTblVArg(vParam5);
        v[11] = createVTblVArg(vParam5);
        v[12] = createVTblVArg(vParam5);
        v[13] = createVTblVArg(vParam5);
        v[14] = createVTblVArg(vParam5);
        v[15] = createVTblVArg(vParam5);
        v[16] = createVTblVArg(vParam5);
        v[17] = createVTblVArg(vParam5);
        v[18] = createVTblVArg(vParam5);
        v[19] = createVTblVArg(vParam5);
        v[20] = createVTblVArg(vParam5);
        v[21] = createVTblVArg(vParam5);
        v[22] = createVTblVArg(vParam5);
        v[23] = createVTblVArg(vParam5);
        v[24] = createVTblVArg(vParam5);
        v[25] = createVTblVArg(vParam5);
        v[26] = createVTblVArg(vParam5);
        v[27] = createVTblVArg(vParam5);
        v[28] = createVTblVArg(vParam5);
        v[29] = createVTblVArg(vParam5);
        v[30] = createVTblVArg(vParam5);

        v[31] = new Variant(vResultVariant, true);

        vtblCall(168, v, _Global.IID);

        Variant vReturnVal = v[31].getVariant();

        for (int i=0; i < v.length; ++i)
        {
            v[i].release();
        }

        return vReturnVal;

    }

    /**
     * Five arguments in slots 0 to 4. The 26 slots from 5 to 30 are no-param.
     */
    @Override
    public Variant run(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5) throws ComJniException
    {
        Variant vParam1 = param1;
        Variant vParam2 = param2;
        Variant vParam3 = param3;
        Variant vParam4 = param4;
        Variant vParam5 = param5;
        // Stands in for every argument from the sixth on.
        Variant vParam6  = Variant.createNoParam();

        Variant[] v = new Variant[32];

        Variant vResultVariant = new Variant();

        v[0] = createVTblVArg(vParam1);
        v[1] = createVTblVArg(vParam2);
        v[2] = createVTblVArg(vParam3);
        v[3] = createVTblVArg(vParam4);
        v[4] = createVTblVArg(vParam5);
        v[5] = createVTblVArg(vParam6);
        v[6] = createVTblVArg(vParam6);
        v[7] = createVTblVArg(vParam6);
        v[8] = createVTblVArg(vParam6);
        v[9] = createVTblVArg(vParam6);
        v[10] = createVTblVArg(vParam6);
        v[11] = createVTblVArg(vParam6);
        v[12] = createVTblVArg(vParam6);
        v[13] = createVTblVArg(vParam6);
        v[14] = createVTblVArg(vParam6);
        v[15] = createVTblVArg(vParam6);
        v[16] = createVTblVArg(vParam6);
        v[17] = createVTblVArg(vParam6);
        v[18] = createVTblVArg(vParam6);
        v[19] = createVTblVArg(vParam6);
        v[20] = createVTblVArg(vParam6);
        v[21] = createVTblVArg(vParam6);
        v[22] = createVTblVArg(vParam6);
        v[23] = createVTblVArg(vParam6);
        v[24] = createVTblVArg(vParam6);
        v[25] = createVTblVArg(vParam6);
        v[26] = createVTblVArg(vParam6);
        v[27] = createVTblVArg(vParam6);
        v[28] = createVTblVArg(vParam6);
        v[29] = createVTblVArg(vParam6);
        v[30] = createVTblVArg(vParam6);

        v[31] = new Variant(vResultVariant, true);

        vtblCall(168, v, _Global.IID);

        Variant vReturnVal = v[31].getVariant();

        for (int i=0; i < v.length; ++i)
        {
            v[i].release();
        }

        return vReturnVal;

    }

    /**
     * Six arguments in slots 0 to 5. The 25 slots from 6 to 30 are no-param.
     */
    @Override
    public Variant run(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6) throws ComJniException
    {
        Variant vParam1 = param1;
        Variant vParam2 = param2;
        Variant vParam3 = param3;
        Variant vParam4 = param4;
        Variant vParam5 = param5;
        Variant vParam6 = param6;
        // Stands in for every argument from the seventh on.
        Variant vParam7  = Variant.createNoParam();

        Variant[] v = new Variant[32];

        Variant vResultVariant = new Variant();

        v[0] = createVTblVArg(vParam1);
        v[1] = createVTblVArg(vParam2);
        v[2] = createVTblVArg(vParam3);
        v[3] = createVTblVArg(vParam4);
        v[4] = createVTblVArg(vParam5);
        v[5] = createVTblVArg(vParam6);
        v[6] = createVTblVArg(vParam7);
        v[7] = createVTblVArg(vParam7);
        v[8] = createVTblVArg(vParam7);
        v[9] = createVTblVArg(vParam7);
        v[10] = createVTblVArg(vParam7);
        v[11] = createVTblVArg(vParam7);
        v[12] = createVTblVArg(vParam7);
        v[13] = createVTblVArg(vParam7);
        v[14] = createVTblVArg(vParam7);
        v[15] = createVTblVArg(vParam7);
        v[16] = createVTblVArg(vParam7);
        v[17] = createVTblVArg(vParam7);
        v[18] = createVTblVArg(vParam7);
        v[19] = createVTblVArg(vParam7);
        v[20] = createVTblVArg(vParam7);
        v[21] = createVTblVArg(vParam7);
        v[22] = createVTblVArg(vParam7);
        v[23] = createVTblVArg(vParam7);
        v[24] = createVTblVArg(vParam7);
        v[25] = createVTblVArg(vParam7);
        v[26] = createVTblVArg(vParam7);
        v[27] = createVTblVArg(vParam7);
        v[28] = createVTblVArg(vParam7);
        v[29] = createVTblVArg(vParam7);
        v[30] = createVTblVArg(vParam7);

        v[31] = new Variant(vResultVariant, true);

        vtblCall(168, v, _Global.IID);

        Variant vReturnVal = v[31].getVariant();

        for (int i=0; i < v.length; ++i)
        {
            v[i].release();
        }

        return vReturnVal;

    }

    /**
     * Seven arguments in slots 0 to 6. The 24 slots from 7 to 30 are no-param.
     */
    @Override
    public Variant run(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7) throws ComJniException
    {
        Variant vParam1 = param1;
        Variant vParam2 = param2;
        Variant vParam3 = param3;
        Variant vParam4 = param4;
        Variant vParam5 = param5;
        Variant vParam6 = param6;
        Variant vParam7 = param7;
        // Stands in for every argument from the eighth on.
        Variant vParam8  = Variant.createNoParam();

        Variant[] v = new Variant[32];

        Variant vResultVariant = new Variant();

        v[0] = createVTblVArg(vParam1);
        v[1] = createVTblVArg(vParam2);
        v[2] = createVTblVArg(vParam3);
        v[3] = createVTblVArg(vParam4);
        v[4] = createVTblVArg(vParam5);
        v[5] = createVTblVArg(vParam6);
        v[6] = createVTblVArg(vParam7);
        v[7] = createVTblVArg(vParam8);
        v[8] = createVTblVArg(vParam8);
        v[9] = createVTblVArg(vParam8);
        v[10] = createVTblVArg(vParam8);
        v[11] = createVTblVArg(vParam8);
        v[12] = createVTblVArg(vParam8);
        v[13] = createVTblVArg(vParam8);
        v[14] = createVTblVArg(vParam8);
        v[15] = createVTblVArg(vParam8);
        v[16] = createVTblVArg(vParam8);
        v[17] = createVTblVArg(vParam8);
        v[18] = createVTblVArg(vParam8);
        v[19] = createVTblVArg(vParam8);
        v[20] = createVTblVArg(vParam8);
        v[21] = createVTblVArg(vParam8);
        v[22] = createVTblVArg(vParam8);
        v[23] = createVTblVArg(vParam8);
        v[24] = createVTblVArg(vParam8);
        v[25] = createVTblVArg(vParam8);
        v[26] = createVTblVArg(vParam8);
        v[27] = createVTblVArg(vParam8);
        v[28] = createVTblVArg(vParam8);
        v[29] = createVTblVArg(vParam8);
        v[30] = createVTblVArg(vParam8);

        v[31] = new Variant(vResultVariant, true);

        vtblCall(168, v, _Global.IID);

        Variant vReturnVal = v[31].getVariant();

        for (int i=0; i < v.length; ++i)
        {
            v[i].release();
        }

        return vReturnVal;

    }

    /**
     * Eight arguments in slots 0 to 7. The 23 slots from 8 to 30 are no-param.
     */
    @Override
    public Variant run(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7, Variant param8) throws ComJniException
    {
        Variant vParam1 = param1;
        Variant vParam2 = param2;
        Variant vParam3 = param3;
        Variant vParam4 = param4;
        Variant vParam5 = param5;
        Variant vParam6 = param6;
        Variant vParam7 = param7;
        Variant vParam8 = param8;
        // Stands in for every argument from the ninth on.
        Variant vParam9  = Variant.createNoParam();

        Variant[] v = new Variant[32];

        Variant vResultVariant = new Variant();

        v[0] = createVTblVArg(vParam1);
        v[1] = createVTblVArg(vParam2);
        v[2] = createVTblVArg(vParam3);
        v[3] = createVTblVArg(vParam4);
        v[4] = createVTblVArg(vParam5);
        v[5] = createVTblVArg(vParam6);
        v[6] = createVTblVArg(vParam7);
        v[7] = createVTblVArg(vParam8);
        v[8] = createVTblVArg(vParam9);
        v[9] = createVTblVArg(vParam9);
        v[10] = createVTblVArg(vParam9);
        v[11] = createVTblVArg(vParam9);
        v[12] = createVTblVArg(vParam9);
        v[13] = createVTblVArg(vParam9);
        v[14] = createVTblVArg(vParam9);
        v[15] = createVTblVArg(vParam9);
        v[16] = createVTblVArg(vParam9);
        v[17] = createVTblVArg(vParam9);
        v[18] = createVTblVArg(vParam9);
        v[19] = createVTblVArg(vParam9);
        v[20] = createVTblVArg(vParam9);
        v[21] = createVTblVArg(vParam9);
        v[22] = createVTblVArg(vParam9);
        v[23] = createVTblVArg(vParam9);
        v[24] = createVTblVArg(vParam9);
        v[25] = createVTblVArg(vParam9);
        v[26] = createVTblVArg(vParam9);
        v[27] = createVTblVArg(vParam9);
        v[28] = createVTblVArg(vParam9);
        v[29] = createVTblVArg(vParam9);
        v[30] = createVTblVArg(vParam9);

        v[31] = new Variant(vResultVariant, true);

        vtblCall(168, v, _Global.IID);

        Variant vReturnVal = v[31].getVariant();

        for (int i=0; i < v.length; ++i)
        {
            v[i].release();
        }

        return vReturnVal;

    }

    /**
     * Nine arguments in slots 0 to 8. The 22 slots from 9 to 30 are no-param.
     */
    @Override
    public Variant run(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7, Variant param8, Variant param9) throws ComJniException
    {
        Variant vParam1 = param1;
        Variant vParam2 = param2;
        Variant vParam3 = param3;
        Variant vParam4 = param4;
        Variant vParam5 = param5;
        Variant vParam6 = param6;
        Variant vParam7 = param7;
        Variant vParam8 = param8;
        Variant vParam9 = param9;
        // Stands in for every argument from the tenth on.
        Variant vParam10  = Variant.createNoParam();

        Variant[] v = new Variant[32];

        Variant vResultVariant = new Variant();

        v[0] = createVTblVArg(vParam1);
        v[1] = createVTblVArg(vParam2);
        v[2] = createVTblVArg(vParam3);
        v[3] = createVTblVArg(vParam4);
        v[4] = createVTblVArg(vParam5);
        v[5] = createVTblVArg(vParam6);
        v[6] = createVTblVArg(vParam7);
        v[7] = createVTblVArg(vParam8);
        v[8] = createVTblVArg(vParam9);
        v[9] = createVTblVArg(vParam10);
        v[10] = createVTblVArg(vParam10);
        v[11] = createVTblVArg(vParam10);
        v[12] = createVTblVArg(vParam10);
        v[13] = createVTblVArg(vParam10);
        v[14] = createVTblVArg(vParam10);
        v[15] = createVTblVArg(vParam10);
        v[16] = createVTblVArg(vParam10);
        v[17] = createVTblVArg(vParam10);
        v[18] = createVTblVArg(vParam10);
        v[19] = createVTblVArg(vParam10);
        v[20] = createVTblVArg(vParam10);
        v[21] = createVTblVArg(vParam10);
        v[22] = createVTblVArg(vParam10);
        v[23] = createVTblVArg(vParam10);
        v[24] = createVTblVArg(vParam10);
        v[25] = createVTblVArg(vParam10);
        v[26] = createVTblVArg(vParam10);
        v[27] = createVTblVArg(vParam10);
        v[28] = createVTblVArg(vParam10);
        v[29] = createVTblVArg(vParam10);
        v[30] = createVTblVArg(vParam10);

        v[31] = new Variant(vResultVariant, true);

        vtblCall(168, v, _Global.IID);

        Variant vReturnVal = v[31].getVariant();

        for (int i=0; i < v.length; ++i)
        {
            v[i].release();
        }

        return vReturnVal;

    }

    /**
     * Ten arguments in slots 0 to 9. The 21 slots from 10 to 30 are no-param.
     */
    @Override
    public Variant run(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7, Variant param8, Variant param9, Variant param10) throws ComJniException
    {
        Variant vParam1 = param1;
        Variant vParam2 = param2;
        Variant vParam3 = param3;
        Variant vParam4 = param4;
        Variant vParam5 = param5;
        Variant vParam6 = param6;
        Variant vParam7 = param7;
        Variant vParam8 = param8;
        Variant vParam9 = param9;
        Variant vParam10 = param10;
        // Stands in for every argument from the eleventh on.
        Variant vParam11  = Variant.createNoParam();

        Variant[] v = new Variant[32];

        Variant vResultVariant = new Variant();

        v[0] = createVTblVArg(vParam1);
        v[1] = createVTblVArg(vParam2);
        v[2] = createVTblVArg(vParam3);
        v[3] = createVTblVArg(vParam4);
        v[4] = createVTblVArg(vParam5);
        v[5] = createVTblVArg(vParam6);
        v[6] = createVTblVArg(vParam7);
        v[7] = createVTblVArg(vParam8);
        v[8] = createVTblVArg(vParam9);
        v[9] = createVTblVArg(vParam10);
        v[10] = createVTblVArg(vParam11);
        v[11] = createVTblVArg(vParam11);
        v[12] = createVTblVArg(vParam11);
        v[13] = createVTblVArg(vParam11);
        v[14] = createVTblVArg(vParam11);
        v[15] = createVTblVArg(vParam11);
        v[16] = createVTblVArg(vParam11);
        v[17] = createVTblVArg(vParam11);
        v[18] = createVTblVArg(vParam11);
        v[19] = createVTblVArg(vParam11);
        v[20] = createVTblVArg(vParam11);
        v[21] = createVTblVArg(vParam11);
        v[22] = createVTblVArg(vParam11);
        v[23] = createVTblVArg(vParam11);
        v[24] = createVTblVArg(vParam11);
        v[25] = createVTblVArg(vParam11);
        v[26] = createVTblVArg(vParam11);
        v[27] = createVTblVArg(vParam11);
        v[28] = createVTblVArg(vParam11);
        v[29] = createVTblVArg(vParam11);
        v[30] = createVTblVArg(vParam11);

        v[31] = new Variant(vResultVariant, true);

        vtblCall(168, v, _Global.IID);

        Variant vReturnVal = v[31].getVariant();

        for (int i=0; i < v.length; ++i)
        {
            v[i].release();
        }

        return vReturnVal;

    }

    /**
     * Eleven arguments in slots 0 to 10. The 20 slots from 11 to 30 are no-param.
     */
    @Override
    public Variant run(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7, Variant param8, Variant param9, Variant param10, Variant param11) throws ComJniException
    {
        Variant vParam1 = param1;
        Variant vParam2 = param2;
        Variant vParam3 = param3;
        Variant vParam4 = param4;
        Variant vParam5 = param5;
        Variant vParam6 = param6;
        Variant vParam7 = param7;
        Variant vParam8 = param8;
        Variant vParam9 = param9;
        Variant vParam10 = param10;
        Variant vParam11 = param11;
        // Stands in for every argument from the twelfth on.
        Variant vParam12  = Variant.createNoParam();

        Variant[] v = new Variant[32];

        Variant vResultVariant = new Variant();

        v[0] = createVTblVArg(vParam1);
        v[1] = createVTblVArg(vParam2);
        v[2] = createVTblVArg(vParam3);
        v[3] = createVTblVArg(vParam4);
        v[4] = createVTblVArg(vParam5);
        v[5] = createVTblVArg(vParam6);
        v[6] = createVTblVArg(vParam7);
        v[7] = createVTblVArg(vParam8);
        v[8] = createVTblVArg(vParam9);
        v[9] = createVTblVArg(vParam10);
        v[10] = createVTblVArg(vParam11);
        v[11] = createVTblVArg(vParam12);
        v[12] = createVTblVArg(vParam12);
        v[13] = createVTblVArg(vParam12);
        v[14] = createVTblVArg(vParam12);
        v[15] = createVTblVArg(vParam12);
        v[16] = createVTblVArg(vParam12);
        v[17] = createVTblVArg(vParam12);
        v[18] = createVTblVArg(vParam12);
        v[19] = createVTblVArg(vParam12);
        v[20] = createVTblVArg(vParam12);
        v[21] = createVTblVArg(vParam12);
        v[22] = createVTblVArg(vParam12);
        v[23] = createVTblVArg(vParam12);
        v[24] = createVTblVArg(vParam12);
        v[25] = createVTblVArg(vParam12);
        v[26] = createVTblVArg(vParam12);
        v[27] = createVTblVArg(vParam12);
        v[28] = createVTblVArg(vParam12);
        v[29] = createVTblVArg(vParam12);
        v[30] = createVTblVArg(vParam12);

        v[31] = new Variant(vResultVariant, true);

        vtblCall(168, v, _Global.IID);

        Variant vReturnVal = v[31].getVariant();

        for (int i=0; i < v.length; ++i)
        {
            v[i].release();
        }

        return vReturnVal;

    }

    /**
     * Twelve arguments in slots 0 to 11. The 19 slots from 12 to 30 are no-param. To skip an
     * earlier argument while giving a later one, the caller passes a no-param variant in that
     * position.
     */
    @Override
    public Variant run(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7, Variant param8, Variant param9, Variant param10, Variant param11, Variant param12) throws ComJniException
    {
        Variant vParam1 = param1;
        Variant vParam2 = param2;
        Variant vParam3 = param3;
        Variant vParam4 = param4;
        Variant vParam5 = param5;
        Variant vParam6 = param6;
        Variant vParam7 = param7;
        Variant vParam8 = param8;
        Variant vParam9 = param9;
        Variant vParam10 = param10;
        Variant vParam11 = param11;
        Variant vParam12 = param12;
        // Stands in for every argument from the thirteenth on.
        Variant vParam13  = Variant.createNoParam();

        Variant[] v = new Variant[32];

        Variant vResultVariant = new Variant();

        v[0] = createVTblVArg(vParam1);
        v[1] = createVTblVArg(vParam2);
        v[2] = createVTblVArg(vParam3);
        v[3] = createVTblVArg(vParam4);
        v[4] = createVTblVArg(vParam5);
        v[5] = createVTblVArg(vParam6);
        v[6] = createVTblVArg(vParam7);
        v[7] = createVTblVArg(vParam8);
        v[8] = createVTblVArg(vParam9);
        v[9] = createVTblVArg(vParam10);
        v[10] = createVTblVArg(vParam11);
        v[11] = createVTblVArg(vParam12);
        v[12] = createVTblVArg(vParam13);
        v[13] = createVTblVArg(vParam13);
        v[14] = createVTblVArg(vParam13);
        v[15] = createVTblVArg(vParam13);
        v[16] = createVTblVArg(vParam13);
        v[17] = createVTblVArg(vParam13);
        v[18] = createVTblVArg(vParam13);
        v[19] = createVTblVArg(vParam13);
        v[20] = createVTblVArg(vParam13);
        v[21] = createVTblVArg(vParam13);
        v[22] = createVTblVArg(vParam13);
        v[23] = createVTblVArg(vParam13);
        v[24] = createVTblVArg(vParam13);
        v[25] = createVTblVArg(vParam13);
        v[26] = createVTblVArg(vParam13);
        v[27] = createVTblVArg(vParam13);
        v[28] = createVTblVArg(vParam13);
        v[29] = createVTblVArg(vParam13);
        v[30] = createVTblVArg(vParam13);

        v[31] = new Variant(vResultVariant, true);

        // Same offset and same 32-slot layout as every other run overload.
        vtblCall(168, v, _Global.IID);

        // Read before the release loop, which releases v[31] along with the inputs.
        Variant vReturnVal = v[31].getVariant();

        for (int i=0; i < v.length; ++i)
        {
            v[i].release();
        }

        return vReturnVal;

    }

   /**
    * Java wrapper for COM interface {@link jcw.Excel._Global}.
    * <p>
    * Each {@code run} overload packs its arguments into a 32-slot argument array
    * for vtable slot 168: the given arguments come first, the remaining slots up
    * to index 30 are filled with "no parameter" variants, and index 31 holds the
    * by-reference result variant.
    *
    * @see _Global
    */
   /**
    * Passes vtTarget and p0..p12 as 14 arguments in slots 0 to 13. Slots 14 to 30, which is 17
    * slots, get no-parameter variants, so 14 + 17 = 31 argument slots come before the result.
    */
   @Override
   public Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5,
                              Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
                              Variant p12) throws ComJniException {
      // One no-parameter variant is created per call and wrapped separately for each filler slot.
      Variant noParam = Variant.createNoParam();
      Variant out = new Variant();
      // The array is 32 long in every overload. Only how many leading slots hold caller arguments
      // changes between overloads.
      Variant[] args = new Variant[32];
      args[0]  = createVTblVArg(vtTarget);
      args[1]  = createVTblVArg(p0);
      args[2]  = createVTblVArg(p1);
      args[3]  = createVTblVArg(p2);
      args[4]  = createVTblVArg(p3);
      args[5]  = createVTblVArg(p4);
      args[6]  = createVTblVArg(p5);
      args[7]  = createVTblVArg(p6);
      args[8]  = createVTblVArg(p7);
      args[9]  = createVTblVArg(p8);
      args[10] = createVTblVArg(p9);
      args[11] = createVTblVArg(p10);
      args[12] = createVTblVArg(p11);
      args[13] = createVTblVArg(p12);
      // The loop start must equal the number of given arguments. Starting lower would overwrite a
      // caller argument. Starting higher would leave a null slot, and the release loop would then
      // throw NullPointerException. The bound stops at 31 so the result slot is left alone.
      for (int i = 14; i < 31; i++) args[i] = createVTblVArg(noParam);
      // The result holder must stay at the last index, after every argument slot, and must be by
      // reference so the call can write into it.
      args[31] = new Variant(out, true);
      // Every overload uses the same slot, 168, with IID. The overloads differ only in how many
      // leading slots carry real arguments.
      vtblCall(168, args, IID);
      // Read the result before the release loop, because that loop also releases args[31]. The
      // returned variant is the one read back here, not the empty holder created above.
      out = args[31].getVariant();
      // Releases all 32 slots, including the filler and result wrappers. Every slot must be
      // non-null by this point.
      for (int i = 0; i < args.length; i++) {
	   args[i].release();
      }
      return out;
   }

   /**
    * Same layout with 15 given arguments: vtTarget and p0..p13 go in slots 0 to 14. The 16 slots
    * from 15 to 30 get no-parameter variants.
    */
   @Override
   public Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5,
                              Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
                              Variant p12, Variant p13) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant out = new Variant();
      Variant[] args = new Variant[32];
      args[0]  = createVTblVArg(vtTarget);
      args[1]  = createVTblVArg(p0);
      args[2]  = createVTblVArg(p1);
      args[3]  = createVTblVArg(p2);
      args[4]  = createVTblVArg(p3);
      args[5]  = createVTblVArg(p4);
      args[6]  = createVTblVArg(p5);
      args[7]  = createVTblVArg(p6);
      args[8]  = createVTblVArg(p7);
      args[9]  = createVTblVArg(p8);
      args[10] = createVTblVArg(p9);
      args[11] = createVTblVArg(p10);
      args[12] = createVTblVArg(p11);
      args[13] = createVTblVArg(p12);
      args[14] = createVTblVArg(p13);
      // The start, 15, equals the given-argument count.
      for (int i = 15; i < 31; i++) args[i] = createVTblVArg(noParam);
      args[31] = new Variant(out, true);
      vtblCall(168, args, IID);
      out = args[31].getVariant();
      for (int i = 0; i < args.length; i++) {
	   args[i].release();
      }
      return out;
   }

   /**
    * Same layout with 16 given arguments in slots 0 to 15 and 15 filler slots from 16 to 30.
    */
   @Override
   public Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5,
                              Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
                              Variant p12, Variant p13, Variant p14) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant out = new Variant();
      Variant[] args = new Variant[32];
      args[0]  = createVTblVArg(vtTarget);
      args[1]  = createVTblVArg(p0);
      args[2]  = createVTblVArg(p1);
      args[3]  = createVTblVArg(p2);
      args[4]  = createVTblVArg(p3);
      args[5]  = createVTblVArg(p4);
      args[6]  = createVTblVArg(p5);
      args[7]  = createVTblVArg(p6);
      args[8]  = createVTblVArg(p7);
      args[9]  = createVTblVArg(p8);
      args[10] = createVTblVArg(p9);
      args[11] = createVTblVArg(p10);
      args[12] = createVTblVArg(p11);
      args[13] = createVTblVArg(p12);
      args[14] = createVTblVArg(p13);
      args[15] = createVTblVArg(p14);
      // The start, 16, equals the given-argument count.
      for (int i = 16; i < 31; i++) args[i] = createVTblVArg(noParam);
      args[31] = new Variant(out, true);
      vtblCall(168, args, IID);
      out = args[31].getVariant();
      for (int i = 0; i < args.length; i++) {
	   args[i].release();
      }
      return out;
   }

   /**
    * Same layout with 17 given arguments in slots 0 to 16 and 14 filler slots from 17 to 30.
    */
   @Override
   public Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5,
                              Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
                              Variant p12, Variant p13, Variant p14, Variant p15) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant out = new Variant();
      Variant[] args = new Variant[32];
      args[0]  = createVTblVArg(vtTarget);
      args[1]  = createVTblVArg(p0);
      args[2]  = createVTblVArg(p1);
      args[3]  = createVTblVArg(p2);
      args[4]  = createVTblVArg(p3);
      args[5]  = createVTblVArg(p4);
      args[6]  = createVTblVArg(p5);
      args[7]  = createVTblVArg(p6);
      args[8]  = createVTblVArg(p7);
      args[9]  = createVTblVArg(p8);
      args[10] = createVTblVArg(p9);
      args[11] = createVTblVArg(p10);
      args[12] = createVTblVArg(p11);
      args[13] = createVTblVArg(p12);
      args[14] = createVTblVArg(p13);
      args[15] = createVTblVArg(p14);
      args[16] = createVTblVArg(p15);
      // The start, 17, equals the given-argument count.
      for (int i = 17; i < 31; i++) args[i] = createVTblVArg(noParam);
      args[31] = new Variant(out, true);
      vtblCall(168, args, IID);
      out = args[31].getVariant();
      for (int i = 0; i < args.length; i++) {
	   args[i].release();
      }
      return out;
   }

   /**
    * Same layout with 18 given arguments in slots 0 to 17 and 13 filler slots from 18 to 30.
    */
   @Override
   public Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5,
                              Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
                              Variant p12, Variant p13, Variant p14, Variant p15, Variant p16) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant out = new Variant();
      Variant[] args = new Variant[32];
      args[0]  = createVTblVArg(vtTarget);
      args[1]  = createVTblVArg(p0);
      args[2]  = createVTblVArg(p1);
      args[3]  = createVTblVArg(p2);
      args[4]  = createVTblVArg(p3);
      args[5]  = createVTblVArg(p4);
      args[6]  = createVTblVArg(p5);
      args[7]  = createVTblVArg(p6);
      args[8]  = createVTblVArg(p7);
      args[9]  = createVTblVArg(p8);
      args[10] = createVTblVArg(p9);
      args[11] = createVTblVArg(p10);
      args[12] = createVTblVArg(p11);
      args[13] = createVTblVArg(p12);
      args[14] = createVTblVArg(p13);
      args[15] = createVTblVArg(p14);
      args[16] = createVTblVArg(p15);
      args[17] = createVTblVArg(p16);
      // The start, 18, equals the given-argument count.
      for (int i = 18; i < 31; i++) args[i] = createVTblVArg(noParam);
      args[31] = new Variant(out, true);
      vtblCall(168, args, IID);
      out = args[31].getVariant();
      for (int i = 0; i < args.length; i++) {
	   args[i].release();
      }
      return out;
   }

   /**
    * Same layout with 19 given arguments in slots 0 to 18 and 12 filler slots from 19 to 30.
    */
   @Override
   public Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5,
                              Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
                              Variant p12, Variant p13, Variant p14, Variant p15, Variant p16,
                              Variant p17) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant out = new Variant();
      Variant[] args = new Variant[32];
      args[0]  = createVTblVArg(vtTarget);
      args[1]  = createVTblVArg(p0);
      args[2]  = createVTblVArg(p1);
      args[3]  = createVTblVArg(p2);
      args[4]  = createVTblVArg(p3);
      args[5]  = createVTblVArg(p4);
      args[6]  = createVTblVArg(p5);
      args[7]  = createVTblVArg(p6);
      args[8]  = createVTblVArg(p7);
      args[9]  = createVTblVArg(p8);
      args[10] = createVTblVArg(p9);
      args[11] = createVTblVArg(p10);
      args[12] = createVTblVArg(p11);
      args[13] = createVTblVArg(p12);
      args[14] = createVTblVArg(p13);
      args[15] = createVTblVArg(p14);
      args[16] = createVTblVArg(p15);
      args[17] = createVTblVArg(p16);
      args[18] = createVTblVArg(p17);
      // The start, 19, equals the given-argument count.
      for (int i = 19; i < 31; i++) args[i] = createVTblVArg(noParam);
      args[31] = new Variant(out, true);
      vtblCall(168, args, IID);
      out = args[31].getVariant();
      for (int i = 0; i < args.length; i++) {
	   args[i].release();
      }
      return out;
   }

   /**
    * Same layout with 20 given arguments in slots 0 to 19 and 11 filler slots from 20 to 30.
    */
   @Override
   public Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5,
                              Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
                              Variant p12, Variant p13, Variant p14, Variant p15, Variant p16,
                              Variant p17, Variant p18) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant out = new Variant();
      Variant[] args = new Variant[32];
      args[0]  = createVTblVArg(vtTarget);
      args[1]  = createVTblVArg(p0);
      args[2]  = createVTblVArg(p1);
      args[3]  = createVTblVArg(p2);
      args[4]  = createVTblVArg(p3);
      args[5]  = createVTblVArg(p4);
      args[6]  = createVTblVArg(p5);
      args[7]  = createVTblVArg(p6);
      args[8]  = createVTblVArg(p7);
      args[9]  = createVTblVArg(p8);
      args[10] = createVTblVArg(p9);
      args[11] = createVTblVArg(p10);
      args[12] = createVTblVArg(p11);
      args[13] = createVTblVArg(p12);
      args[14] = createVTblVArg(p13);
      args[15] = createVTblVArg(p14);
      args[16] = createVTblVArg(p15);
      args[17] = createVTblVArg(p16);
      args[18] = createVTblVArg(p17);
      args[19] = createVTblVArg(p18);
      // The start, 20, equals the given-argument count.
      for (int i = 20; i < 31; i++) args[i] = createVTblVArg(noParam);
      args[31] = new Variant(out, true);
      vtblCall(168, args, IID);
      out = args[31].getVariant();
      for (int i = 0; i < args.length; i++) {
	   args[i].release();
      }
      return out;
   }

   /**
    * Same layout with 21 given arguments in slots 0 to 20 and 10 filler slots from 21 to 30.
    */
   @Override
   public Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5,
                              Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
                              Variant p12, Variant p13, Variant p14, Variant p15, Variant p16,
                              Variant p17, Variant p18, Variant p19) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant out = new Variant();
      Variant[] args = new Variant[32];
      args[0]  = createVTblVArg(vtTarget);
      args[1]  = createVTblVArg(p0);
      args[2]  = createVTblVArg(p1);
      args[3]  = createVTblVArg(p2);
      args[4]  = createVTblVArg(p3);
      args[5]  = createVTblVArg(p4);
      args[6]  = createVTblVArg(p5);
      args[7]  = createVTblVArg(p6);
      args[8]  = createVTblVArg(p7);
      args[9]  = createVTblVArg(p8);
      args[10] = createVTblVArg(p9);
      args[11] = createVTblVArg(p10);
      args[12] = createVTblVArg(p11);
      args[13] = createVTblVArg(p12);
      args[14] = createVTblVArg(p13);
      args[15] = createVTblVArg(p14);
      args[16] = createVTblVArg(p15);
      args[17] = createVTblVArg(p16);
      args[18] = createVTblVArg(p17);
      args[19] = createVTblVArg(p18);
      args[20] = createVTblVArg(p19);
      // The start, 21, equals the given-argument count.
      for (int i = 21; i < 31; i++) args[i] = createVTblVArg(noParam);
      args[31] = new Variant(out, true);
      vtblCall(168, args, IID);
      out = args[31].getVariant();
      for (int i = 0; i < args.length; i++) {
	   args[i].release();
      }
      return out;
   }

   /**
    * Same layout with 22 given arguments in slots 0 to 21 and 9 filler slots from 22 to 30.
    */
   @Override
   public Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5,
                              Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
                              Variant p12, Variant p13, Variant p14, Variant p15, Variant p16,
                              Variant p17, Variant p18, Variant p19, Variant p20) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant out = new Variant();
      Variant[] args = new Variant[32];
      args[0]  = createVTblVArg(vtTarget);
      args[1]  = createVTblVArg(p0);
      args[2]  = createVTblVArg(p1);
      args[3]  = createVTblVArg(p2);
      args[4]  = createVTblVArg(p3);
      args[5]  = createVTblVArg(p4);
      args[6]  = createVTblVArg(p5);
      args[7]  = createVTblVArg(p6);
      args[8]  = createVTblVArg(p7);
      args[9]  = createVTblVArg(p8);
      args[10] = createVTblVArg(p9);
      args[11] = createVTblVArg(p10);
      args[12] = createVTblVArg(p11);
      args[13] = createVTblVArg(p12);
      args[14] = createVTblVArg(p13);
      args[15] = createVTblVArg(p14);
      args[16] = createVTblVArg(p15);
      args[17] = createVTblVArg(p16);
      args[18] = createVTblVArg(p17);
      args[19] = createVTblVArg(p18);
      args[20] = createVTblVArg(p19);
      args[21] = createVTblVArg(p20);
      // The start, 22, equals the given-argument count.
      for (int i = 22; i < 31; i++) args[i] = createVTblVArg(noParam);
      args[31] = new Variant(out, true);
      vtblCall(168, args, IID);
      out = args[31].getVariant();
      for (int i = 0; i < args.length; i++) {
	   args[i].release();
      }
      return out;
   }

   /**
    * Same layout with 23 given arguments in slots 0 to 22 and 8 filler slots from 23 to 30.
    */
   @Override
   public Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5,
                              Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
                              Variant p12, Variant p13, Variant p14, Variant p15, Variant p16,
                              Variant p17, Variant p18, Variant p19, Variant p20, Variant p21) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant out = new Variant();
      Variant[] args = new Variant[32];
      args[0]  = createVTblVArg(vtTarget);
      args[1]  = createVTblVArg(p0);
      args[2]  = createVTblVArg(p1);
      args[3]  = createVTblVArg(p2);
      args[4]  = createVTblVArg(p3);
      args[5]  = createVTblVArg(p4);
      args[6]  = createVTblVArg(p5);
      args[7]  = createVTblVArg(p6);
      args[8]  = createVTblVArg(p7);
      args[9]  = createVTblVArg(p8);
      args[10] = createVTblVArg(p9);
      args[11] = createVTblVArg(p10);
      args[12] = createVTblVArg(p11);
      args[13] = createVTblVArg(p12);
      args[14] = createVTblVArg(p13);
      args[15] = createVTblVArg(p14);
      args[16] = createVTblVArg(p15);
      args[17] = createVTblVArg(p16);
      args[18] = createVTblVArg(p17);
      args[19] = createVTblVArg(p18);
      args[20] = createVTblVArg(p19);
      args[21] = createVTblVArg(p20);
      args[22] = createVTblVArg(p21);
      // The start, 23, equals the given-argument count.
      for (int i = 23; i < 31; i++) args[i] = createVTblVArg(noParam);
      args[31] = new Variant(out, true);
      vtblCall(168, args, IID);
      out = args[31].getVariant();
      for (int i = 0; i < args.length; i++) {
	   args[i].release();
      }
      return out;
   }

   /**
    * Same layout with 24 given arguments in slots 0 to 23 and 7 filler slots from 24 to 30.
    */
   @Override
   public Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5,
                              Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
                              Variant p12, Variant p13, Variant p14, Variant p15, Variant p16,
                              Variant p17, Variant p18, Variant p19, Variant p20, Variant p21,
                              Variant p22) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant out = new Variant();
      Variant[] args = new Variant[32];
      args[0]  = createVTblVArg(vtTarget);
      args[1]  = createVTblVArg(p0);
      args[2]  = createVTblVArg(p1);
      args[3]  = createVTblVArg(p2);
      args[4]  = createVTblVArg(p3);
      args[5]  = createVTblVArg(p4);
      args[6]  = createVTblVArg(p5);
      args[7]  = createVTblVArg(p6);
      args[8]  = createVTblVArg(p7);
      args[9]  = createVTblVArg(p8);
      args[10] = createVTblVArg(p9);
      args[11] = createVTblVArg(p10);
      args[12] = createVTblVArg(p11);
      args[13] = createVTblVArg(p12);
      args[14] = createVTblVArg(p13);
      args[15] = createVTblVArg(p14);
      args[16] = createVTblVArg(p15);
      args[17] = createVTblVArg(p16);
      args[18] = createVTblVArg(p17);
      args[19] = createVTblVArg(p18);
      args[20] = createVTblVArg(p19);
      args[21] = createVTblVArg(p20);
      args[22] = createVTblVArg(p21);
      args[23] = createVTblVArg(p22);
      // The start, 24, equals the given-argument count.
      for (int i = 24; i < 31; i++) args[i] = createVTblVArg(noParam);
      args[31] = new Variant(out, true);
      vtblCall(168, args, IID);
      out = args[31].getVariant();
      for (int i = 0; i < args.length; i++) {
	   args[i].release();
      }
      return out;
   }

   /**
    * The largest overload here has 25 given arguments, vtTarget and p0..p23, in slots 0 to 24,
    * with 6 filler slots from 25 to 30. With 32 slots and one kept for the result, at most 31
    * arguments fit. vtTarget plus up to p29 would fill them all and leave the fill loop empty.
    */
   @Override
   public Variant run(Variant vtTarget, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5,
                              Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11,
                              Variant p12, Variant p13, Variant p14, Variant p15, Variant p16,
                              Variant p17, Variant p18, Variant p19, Variant p20, Variant p21,
                              Variant p22, Variant p23) throws ComJniException {
      Variant noParam = Variant.createNoParam();
      Variant out = new Variant();
      Variant[] args = new Variant[32];
      args[0]  = createVTblVArg(vtTarget);
      args[1]  = createVTblVArg(p0);
      args[2]  = createVTblVArg(p1);
      args[3]  = createVTblVArg(p2);
      args[4]  = createVTblVArg(p3);
      args[5]  = createVTblVArg(p4);
      args[6]  = createVTblVArg(p5);
      args[7]  = createVTblVArg(p6);
      args[8]  = createVTblVArg(p7);
      args[9]  = createVTblVArg(p8);
      args[10] = createVTblVArg(p9);
      args[11] = createVTblVArg(p10);
      args[12] = createVTblVArg(p11);
      args[13] = createVTblVArg(p12);
      args[14] = createVTblVArg(p13);
      args[15] = createVTblVArg(p14);
      args[16] = createVTblVArg(p15);
      args[17] = createVTblVArg(p16);
      args[18] = createVTblVArg(p17);
      args[19] = createVTblVArg(p18);
      args[20] = createVTblVArg(p19);
      args[21] = createVTblVArg(p20);
      args[22] = createVTblVArg(p21);
      args[23] = createVTblVArg(p22);
      args[24] = createVTblVArg(p23);
      // The start, 25, equals the given-argument count. Six slots remain before the result.
      for (int i = 25; i < 31; i++) args[i] = createVTblVArg(noParam);
      // Same rule as every overload: the result holder goes only at index 31, by reference.
      args[31] = new Variant(out, true);
      vtblCall(168, args, IID);
      // Must come before the release loop, which frees this slot too.
      out = args[31].getVariant();
      for (int i = 0; i < args.length; i++) {
	   args[i].release();
      }
      return out;
   /**
    * Wrapper for the Excel global object. The run and _Run2 overloads pack their arguments into variants,
    * fill the remaining slots with a missing-parameter variant, make a virtual table call and return the result.
    */
   }

    /**
     * Same layout with 26 caller arguments: slots 0 to 25 come from the caller, slots 26 to 30 are
     * padded (five slots), and the result is at 31.
     */
    @Override
    public Variant run(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
                       Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9,
                       Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14,
                       Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19,
                       Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24,
                       Variant arg25)
            throws ComJniException
    {
        // Shared missing-parameter variant for the five padded slots, 26 to 30.
        Variant parg26 = Variant.createNoParam();
        // Result holder, wrapped at index 31 and read back from there after the call.
        Variant parg31 = new Variant();

// Allocate argument Variants.
        Variant[] va = new Variant[32];
        va[0] = createVTblVArg(arg0);
        va[1] = createVTblVArg(arg1);
        va[2] = createVTblVArg(arg2);
        va[3] = createVTblVArg(arg3);
        va[4] = createVTblVArg(arg4);
        va[5] = createVTblVArg(arg5);
        va[6] = createVTblVArg(arg6);
        va[7] = createVTblVArg(arg7);
        va[8] = createVTblVArg(arg8);
        va[9] = createVTblVArg(arg9);
        va[10] = createVTblVArg(arg10);
        va[11] = createVTblVArg(arg11);
        va[12] = createVTblVArg(arg12);
        va[13] = createVTblVArg(arg13);
        va[14] = createVTblVArg(arg14);
        va[15] = createVTblVArg(arg15);
        va[16] = createVTblVArg(arg16);
        va[17] = createVTblVArg(arg17);
        va[18] = createVTblVArg(arg18);
        va[19] = createVTblVArg(arg19);
        va[20] = createVTblVArg(arg20);
        va[21] = createVTblVArg(arg21);
        va[22] = createVTblVArg(arg22);
        va[23] = createVTblVArg(arg23);
        va[24] = createVTblVArg(arg24);
        va[25] = createVTblVArg(arg25);
        va[26] = createVTblVArg(parg26);
        va[27] = createVTblVArg(parg26);
        va[28] = createVTblVArg(parg26);
        va[29] = createVTblVArg(parg26);
        va[30] = createVTblVArg(parg26);
        va[31] = new Variant(parg31, true);

// Invoke the interface method.
        super.vtblCall(168, va, _Global.IID);

// Assign the values to be returned.
        Variant retVal = va[31].getVariant();

// Release the dynamically allocated Variant objects.
        for (int i = 0; i < va.length; i++)
        {
            // retVal was already taken from va[31], so releasing all 32 entries here does not lose
            // the result.
            va[i].release();
        }

// Return the return value.
        return retVal;
    }

    /**
     * Same layout with 27 caller arguments: slots 0 to 26 come from the caller, slots 27 to 30 are
     * padded (four slots), and the result is at 31.
     */
    @Override
    public Variant run(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
                       Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9,
                       Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14,
                       Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19,
                       Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24,
                       Variant arg25, Variant arg26)
            throws ComJniException
    {
        // Shared missing-parameter variant for slots 27 to 30.
        Variant parg27 = Variant.createNoParam();
        Variant parg31 = new Variant();

// Allocate argument Variants.
        Variant[] va = new Variant[32];
        va[0] = createVTblVArg(arg0);
        va[1] = createVTblVArg(arg1);
        va[2] = createVTblVArg(arg2);
        va[3] = createVTblVArg(arg3);
        va[4] = createVTblVArg(arg4);
        va[5] = createVTblVArg(arg5);
        va[6] = createVTblVArg(arg6);
        va[7] = createVTblVArg(arg7);
        va[8] = createVTblVArg(arg8);
        va[9] = createVTblVArg(arg9);
        va[10] = createVTblVArg(arg10);
        va[11] = createVTblVArg(arg11);
        va[12] = createVTblVArg(arg12);
        va[13] = createVTblVArg(arg13);
        va[14] = createVTblVArg(arg14);
        va[15] = createVTblVArg(arg15);
        va[16] = createVTblVArg(arg16);
        va[17] = createVTblVArg(arg17);
        va[18] = createVTblVArg(arg18);
        va[19] = createVTblVArg(arg19);
        va[20] = createVTblVArg(arg20);
        va[21] = createVTblVArg(arg21);
        va[22] = createVTblVArg(arg22);
        va[23] = createVTblVArg(arg23);
        va[24] = createVTblVArg(arg24);
        va[25] = createVTblVArg(arg25);
        va[26] = createVTblVArg(arg26);
        va[27] = createVTblVArg(parg27);
        va[28] = createVTblVArg(parg27);
        va[29] = createVTblVArg(parg27);
        va[30] = createVTblVArg(parg27);
        va[31] = new Variant(parg31, true);

// Invoke the interface method.
        super.vtblCall(168, va, _Global.IID);

// Assign the values to be returned.
        Variant retVal = va[31].getVariant();

// Release the dynamically allocated Variant objects.
        for (int i = 0; i < va.length; i++)
        {
            va[i].release();
        }

// Return the return value.
        return retVal;
    }

    /**
     * Same layout with 28 caller arguments: slots 0 to 27 come from the caller, slots 28 to 30 are
     * padded (three slots), and the result is at 31.
     */
    @Override
    public Variant run(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
                       Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9,
                       Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14,
                       Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19,
                       Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24,
                       Variant arg25, Variant arg26, Variant arg27)
            throws ComJniException
    {
        // Shared missing-parameter variant for slots 28 to 30.
        Variant parg28 = Variant.createNoParam();
        Variant parg31 = new Variant();

// Allocate argument Variants.
        Variant[] va = new Variant[32];
        va[0] = createVTblVArg(arg0);
        va[1] = createVTblVArg(arg1);
        va[2] = createVTblVArg(arg2);
        va[3] = createVTblVArg(arg3);
        va[4] = createVTblVArg(arg4);
        va[5] = createVTblVArg(arg5);
        va[6] = createVTblVArg(arg6);
        va[7] = createVTblVArg(arg7);
        va[8] = createVTblVArg(arg8);
        va[9] = createVTblVArg(arg9);
        va[10] = createVTblVArg(arg10);
        va[11] = createVTblVArg(arg11);
        va[12] = createVTblVArg(arg12);
        va[13] = createVTblVArg(arg13);
        va[14] = createVTblVArg(arg14);
        va[15] = createVTblVArg(arg15);
        va[16] = createVTblVArg(arg16);
        va[17] = createVTblVArg(arg17);
        va[18] = createVTblVArg(arg18);
        va[19] = createVTblVArg(arg19);
        va[20] = createVTblVArg(arg20);
        va[21] = createVTblVArg(arg21);
        va[22] = createVTblVArg(arg22);
        va[23] = createVTblVArg(arg23);
        va[24] = createVTblVArg(arg24);
        va[25] = createVTblVArg(arg25);
        va[26] = createVTblVArg(arg26);
        va[27] = createVTblVArg(arg27);
        va[28] = createVTblVArg(parg28);
        va[29] = createVTblVArg(parg28);
        va[30] = createVTblVArg(parg28);
        va[31] = new Variant(parg31, true);

// Invoke the interface method.
        super.vtblCall(168, va, _Global.IID);

// Assign the values to be returned.
        Variant retVal = va[31].getVariant();

// Release the dynamically allocated Variant objects.
        for (int i = 0; i < va.length; i++)
        {
            va[i].release();
        }

// Return the return value.
        return retVal;
    }

    /**
     * Same layout with 29 caller arguments: slots 0 to 28 come from the caller, slots 29 and 30
     * are padded, and the result is at 31.
     */
    @Override
    public Variant run(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
                       Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9,
                       Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14,
                       Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19,
                       Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24,
                       Variant arg25, Variant arg26, Variant arg27, Variant arg28)
            throws ComJniException
    {
        // Shared missing-parameter variant for slots 29 and 30.
        Variant parg29 = Variant.createNoParam();
        Variant parg31 = new Variant();

// Allocate argument Variants.
        Variant[] va = new Variant[32];
        va[0] = createVTblVArg(arg0);
        va[1] = createVTblVArg(arg1);
        va[2] = createVTblVArg(arg2);
        va[3] = createVTblVArg(arg3);
        va[4] = createVTblVArg(arg4);
        va[5] = createVTblVArg(arg5);
        va[6] = createVTblVArg(arg6);
        va[7] = createVTblVArg(arg7);
        va[8] = createVTblVArg(arg8);
        va[9] = createVTblVArg(arg9);
        va[10] = createVTblVArg(arg10);
        va[11] = createVTblVArg(arg11);
        va[12] = createVTblVArg(arg12);
        va[13] = createVTblVArg(arg13);
        va[14] = createVTblVArg(arg14);
        va[15] = createVTblVArg(arg15);
        va[16] = createVTblVArg(arg16);
        va[17] = createVTblVArg(arg17);
        va[18] = createVTblVArg(arg18);
        va[19] = createVTblVArg(arg19);
        va[20] = createVTblVArg(arg20);
        va[21] = createVTblVArg(arg21);
        va[22] = createVTblVArg(arg22);
        va[23] = createVTblVArg(arg23);
        va[24] = createVTblVArg(arg24);
        va[25] = createVTblVArg(arg25);
        va[26] = createVTblVArg(arg26);
        va[27] = createVTblVArg(arg27);
        va[28] = createVTblVArg(arg28);
        va[29] = createVTblVArg(parg29);
        va[30] = createVTblVArg(parg29);
        va[31] = new Variant(parg31, true);

// Invoke the interface method.
        super.vtblCall(168, va, _Global.IID);

// Assign the values to be returned.
        Variant retVal = va[31].getVariant();

// Release the dynamically allocated Variant objects.
        for (int i = 0; i < va.length; i++)
        {
            va[i].release();
        }

// Return the return value.
        return retVal;
    }

    /**
     * Same layout with 30 caller arguments: only slot 30 is padded, and the result is at 31.
     */
    @Override
    public Variant run(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
                       Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9,
                       Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14,
                       Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19,
                       Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24,
                       Variant arg25, Variant arg26, Variant arg27, Variant arg28, Variant arg29)
            throws ComJniException
    {
        // Used for slot 30 alone.
        Variant parg30 = Variant.createNoParam();
        Variant parg31 = new Variant();

// Allocate argument Variants.
        Variant[] va = new Variant[32];
        va[0] = createVTblVArg(arg0);
        va[1] = createVTblVArg(arg1);
        va[2] = createVTblVArg(arg2);
        va[3] = createVTblVArg(arg3);
        va[4] = createVTblVArg(arg4);
        va[5] = createVTblVArg(arg5);
        va[6] = createVTblVArg(arg6);
        va[7] = createVTblVArg(arg7);
        va[8] = createVTblVArg(arg8);
        va[9] = createVTblVArg(arg9);
        va[10] = createVTblVArg(arg10);
        va[11] = createVTblVArg(arg11);
        va[12] = createVTblVArg(arg12);
        va[13] = createVTblVArg(arg13);
        va[14] = createVTblVArg(arg14);
        va[15] = createVTblVArg(arg15);
        va[16] = createVTblVArg(arg16);
        va[17] = createVTblVArg(arg17);
        va[18] = createVTblVArg(arg18);
        va[19] = createVTblVArg(arg19);
        va[20] = createVTblVArg(arg20);
        va[21] = createVTblVArg(arg21);
        va[22] = createVTblVArg(arg22);
        va[23] = createVTblVArg(arg23);
        va[24] = createVTblVArg(arg24);
        va[25] = createVTblVArg(arg25);
        va[26] = createVTblVArg(arg26);
        va[27] = createVTblVArg(arg27);
        va[28] = createVTblVArg(arg28);
        va[29] = createVTblVArg(arg29);
        va[30] = createVTblVArg(parg30);
        va[31] = new Variant(parg31, true);

// Invoke the interface method.
        super.vtblCall(168, va, _Global.IID);

// Assign the values to be returned.
        Variant retVal = va[31].getVariant();

// Release the dynamically allocated Variant objects.
        for (int i = 0; i < va.length; i++)
        {
            va[i].release();
        }

// Return the return value.
        return retVal;
    }

    /**
     * With 31 caller arguments, slots 0 to 30 are all filled by the caller. No missing-parameter
     * variant is created, and slot 31 still holds the result.
     */
    @Override
    public Variant run(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
                       Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9,
                       Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14,
                       Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19,
                       Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24,
                       Variant arg25, Variant arg26, Variant arg27, Variant arg28, Variant arg29,
                       Variant arg30)
            throws ComJniException
    {
        // Only the result holder is needed here because no slot is padded.
        Variant parg31 = new Variant();

// Allocate argument Variants.
        Variant[] va = new Variant[32];
        va[0] = createVTblVArg(arg0);
        va[1] = createVTblVArg(arg1);
        va[2] = createVTblVArg(arg2);
        va[3] = createVTblVArg(arg3);
        va[4] = createVTblVArg(arg4);
        va[5] = createVTblVArg(arg5);
        va[6] = createVTblVArg(arg6);
        va[7] = createVTblVArg(arg7);
        va[8] = createVTblVArg(arg8);
        va[9] = createVTblVArg(arg9);
        va[10] = createVTblVArg(arg10);
        va[11] = createVTblVArg(arg11);
        va[12] = createVTblVArg(arg12);
        va[13] = createVTblVArg(arg13);
        va[14] = createVTblVArg(arg14);
        va[15] = createVTblVArg(arg15);
        va[16] = createVTblVArg(arg16);
        va[17] = createVTblVArg(arg17);
        va[18] = createVTblVArg(arg18);
        va[19] = createVTblVArg(arg19);
        va[20] = createVTblVArg(arg20);
        va[21] = createVTblVArg(arg21);
        va[22] = createVTblVArg(arg22);
        va[23] = createVTblVArg(arg23);
        va[24] = createVTblVArg(arg24);
        va[25] = createVTblVArg(arg25);
        va[26] = createVTblVArg(arg26);
        va[27] = createVTblVArg(arg27);
        va[28] = createVTblVArg(arg28);
        va[29] = createVTblVArg(arg29);
        va[30] = createVTblVArg(arg30);
        va[31] = new Variant(parg31, true);

// Invoke the interface method.
        super.vtblCall(168, va, _Global.IID);

// Assign the values to be returned.
        Variant retVal = va[31].getVariant();

// Release the dynamically allocated Variant objects.
        for (int i = 0; i < va.length; i++)
        {
            va[i].release();
        }

// Return the return value.
        return retVal;
    }

    /**
     * _Run2 calls slot 172 with a 33-entry array. With no caller arguments, all 31 argument slots
     * (0 to 30) are padded. Slot 31 carries the fixed value 1024, and the result moves to slot 32.
     * The other _Run2 overloads keep this layout and differ only in how many leading slots come
     * from the caller.
     */
    @Override
    public Variant _Run2()
            throws ComJniException
    {
        // Shared missing-parameter variant for all 31 argument slots.
        Variant parg0 = Variant.createNoParam();
        // Result holder. In _Run2 it sits at index 32, one past the fixed-value slot.
        Variant parg32 = new Variant();

// Allocate argument Variants.
        Variant[] va = new Variant[33];
        va[0] = createVTblVArg(parg0);
        va[1] = createVTblVArg(parg0);
        va[2] = createVTblVArg(parg0);
        va[3] = createVTblVArg(parg0);
        va[4] = createVTblVArg(parg0);
        va[5] = createVTblVArg(parg0);
        va[6] = createVTblVArg(parg0);
        va[7] = createVTblVArg(parg0);
        va[8] = createVTblVArg(parg0);
        va[9] = createVTblVArg(parg0);
        va[10] = createVTblVArg(parg0);
        va[11] = createVTblVArg(parg0);
        va[12] = createVTblVArg(parg0);
        va[13] = createVTblVArg(parg0);
        va[14] = createVTblVArg(parg0);
        va[15] = createVTblVArg(parg0);
        va[16] = createVTblVArg(parg0);
        va[17] = createVTblVArg(parg0);
        va[18] = createVTblVArg(parg0);
        va[19] = createVTblVArg(parg0);
        va[20] = createVTblVArg(parg0);
        va[21] = createVTblVArg(parg0);
        va[22] = createVTblVArg(parg0);
        va[23] = createVTblVArg(parg0);
        va[24] = createVTblVArg(parg0);
        va[25] = createVTblVArg(parg0);
        va[26] = createVTblVArg(parg0);
        va[27] = createVTblVArg(parg0);
        va[28] = createVTblVArg(parg0);
        va[29] = createVTblVArg(parg0);
        va[30] = createVTblVArg(parg0);
        // This fixed-value entry sits between the arguments and the result in every _Run2
        // overload. It is the reason the result index is 32 here instead of 31 as in run.
        va[31] = new Variant(1024);
        // Result slot. The read after the call must use the same index, 32.
        va[32] = new Variant(parg32, true);

// Invoke the interface method.
        super.vtblCall(172, va, _Global.IID);

// Assign the values to be returned.
        Variant retVal = va[32].getVariant();

// Release the dynamically allocated Variant objects.
        for (int i = 0; i < va.length; i++)
        {
            // The loop covers all 33 entries, including the fixed-value slot, so retVal must be
            // read before it.
            va[i].release();
        }

// Return the return value.
        return retVal;
    }

    /**
     * One caller argument goes in slot 0. Slots 1 to 30 are padded (30 slots), slot 31 holds 1024,
     * and the result is at 32.
     */
    @Override
    public Variant _Run2(Variant arg0)
            throws ComJniException
    {
        // Shared missing-parameter variant for slots 1 to 30.
        Variant parg1 = Variant.createNoParam();
        Variant parg32 = new Variant();

// Allocate argument Variants.
        Variant[] va = new Variant[33];
        va[0] = createVTblVArg(arg0);
        va[1] = createVTblVArg(parg1);
        va[2] = createVTblVArg(parg1);
        va[3] = createVTblVArg(parg1);
        va[4] = createVTblVArg(parg1);
        va[5] = createVTblVArg(parg1);
        va[6] = createVTblVArg(parg1);
        va[7] = createVTblVArg(parg1);
        va[8] = createVTblVArg(parg1);
        va[9] = createVTblVArg(parg1);
        va[10] = createVTblVArg(parg1);
        va[11] = createVTblVArg(parg1);
        va[12] = createVTblVArg(parg1);
        va[13] = createVTblVArg(parg1);
        va[14] = createVTblVArg(parg1);
        va[15] = createVTblVArg(parg1);
        va[16] = createVTblVArg(parg1);
        va[17] = createVTblVArg(parg1);
        va[18] = createVTblVArg(parg1);
        va[19] = createVTblVArg(parg1);
        va[20] = createVTblVArg(parg1);
        va[21] = createVTblVArg(parg1);
        va[22] = createVTblVArg(parg1);
        va[23] = createVTblVArg(parg1);
        va[24] = createVTblVArg(parg1);
        va[25] = createVTblVArg(parg1);
        va[26] = createVTblVArg(parg1);
        va[27] = createVTblVArg(parg1);
        va[28] = createVTblVArg(parg1);
        va[29] = createVTblVArg(parg1);
        va[30] = createVTblVArg(parg1);
        // Same fixed value as in every other _Run2 overload. It does not depend on how many caller
        // arguments are given.
        va[31] = new Variant(1024);
        va[32] = new Variant(parg32, true);

// Invoke the interface method.
        super.vtblCall(172, va, _Global.IID);

// Assign the values to be returned.
        Variant retVal = va[32].getVariant();

// Release the dynamically allocated Variant objects.
        for (int i = 0; i < va.length; i++)
        {
            va[i].release();
        }

// Return the return value.
        return retVal;
    }

    /**
     * Two caller arguments go in slots 0 and 1. Slots 2 to 30 are padded (29 slots), slot 31 holds
     * 1024, and the result is at 32.
     */
    @Override
    public Variant _Run2(Variant arg0, Variant arg1)
            throws ComJniException
    {
        // Shared missing-parameter variant for slots 2 to 30.
        Variant parg2 = Variant.createNoParam();
        Variant parg32 = new Variant();

// Allocate argument Variants.
        Variant[] va = new Variant[33];
        va[0] = createVTblVArg(arg0);
        va[1] = createVTblVArg(arg1);
        va[2] = createVTblVArg(parg2);
        va[3] = createVTblVArg(parg2);
        va[4] = createVTblVArg(parg2);
        va[5] = createVTblVArg(parg2);
        va[6] = createVTblVArg(parg2);
        va[7] = createVTblVArg(parg2);
        va[8] = createVTblVArg(parg2);
        va[9] = createVTblVArg(parg2);
        va[10] = createVTblVArg(parg2);
        va[11] = createVTblVArg(parg2);
        va[12] = createVTblVArg(parg2);
        va[13] = createVTblVArg(parg2);
        va[14] = createVTblVArg(parg2);
        va[15] = createVTblVArg(parg2);
        va[16] = createVTblVArg(parg2);
        va[17] = createVTblVArg(parg2);
        va[18] = createVTblVArg(parg2);
        va[19] = createVTblVArg(parg2);
        va[20] = createVTblVArg(parg2);
        va[21] = createVTblVArg(parg2);
        va[22] = createVTblVArg(parg2);
        va[23] = createVTblVArg(parg2);
        va[24] = createVTblVArg(parg2);
        va[25] = createVTblVArg(parg2);
        va[26] = createVTblVArg(parg2);
        va[27] = createVTblVArg(parg2);
        va[28] = createVTblVArg(parg2);
        va[29] = createVTblVArg(parg2);
        va[30] = createVTblVArg(parg2);
        va[31] = new Variant(1024);
        va[32] = new Variant(parg32, true);

// Invoke the interface method.
        super.vtblCall(172, va, _Global.IID);

// Assign the values to be returned.
        Variant retVal = va[32].getVariant();

// Release the dynamically allocated Variant objects.
        for (int i = 0; i < va.length; i++)
        {
            va[i].release();
        }

// Return the return value.
        return retVal;
    }

    /**
     * Three caller arguments go in slots 0 to 2. Slots 3 to 30 are padded (28 slots), slot 31
     * holds 1024, and the result is at 32.
     */
    @Override
    public Variant _Run2(Variant arg0, Variant arg1, Variant arg2)
            throws ComJniException
    {
        // Shared missing-parameter variant for slots 3 to 30.
        Variant parg3 = Variant.createNoParam();
        Variant parg32 = new Variant();

// Allocate argument Variants.
        Variant[] va = new Variant[33];
        va[0] = createVTblVArg(arg0);
        va[1] = createVTblVArg(arg1);
        va[2] = createVTblVArg(arg2);
        va[3] = createVTblVArg(parg3);
        va[4] = createVTblVArg(parg3);
        va[5] = createVTblVArg(parg3);
        va[6] = createVTblVArg(parg3);
        va[7] = createVTblVArg(parg3);
        va[8] = createVTblVArg(parg3);
        va[9] = createVTblVArg(parg3);
        va[10] = createVTblVArg(parg3);
        va[11] = createVTblVArg(parg3);
        va[12] = createVTblVArg(parg3);
        va[13] = createVTblVArg(parg3);
        va[14] = createVTblVArg(parg3);
        va[15] = createVTblVArg(parg3);
        va[16] = createVTblVArg(parg3);
        va[17] = createVTblVArg(parg3);
        va[18] = createVTblVArg(parg3);
        va[19] = createVTblVArg(parg3);
        va[20] = createVTblVArg(parg3);
        va[21] = createVTblVArg(parg3);
        va[22] = createVTblVArg(parg3);
        va[23] = createVTblVArg(parg3);
        va[24] = createVTblVArg(parg3);
        va[25] = createVTblVArg(parg3);
        va[26] = createVTblVArg(parg3);
        va[27] = createVTblVArg(parg3);
        va[28] = createVTblVArg(parg3);
        va[29] = createVTblVArg(parg3);
        va[30] = createVTblVArg(parg3);
        va[31] = new Variant(1024);
        va[32] = new Variant(parg32, true);

// Invoke the interface method.
        super.vtblCall(172, va, _Global.IID);

// Assign the values to be returned.
        Variant retVal = va[32].getVariant();

// Release the dynamically allocated Variant objects.
        for (int i = 0; i < va.length; i++)
        {
            va[i].release();
        }

// Return the return value.
        return retVal;
    }

    /**
     * Four caller arguments go in slots 0 to 3. Slots 4 to 30 are padded (27 slots), slot 31 holds
     * 1024, and the result is at 32.
     */
    @Override
    public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3)
            throws ComJniException
    {
        // Shared missing-parameter variant for slots 4 to 30.
        Variant parg4 = Variant.createNoParam();
        Variant parg32 = new Variant();

// Allocate argument Variants.
        Variant[] va = new Variant[33];
        va[0] = createVTblVArg(arg0);
        va[1] = createVTblVArg(arg1);
        va[2] = createVTblVArg(arg2);
        va[3] = createVTblVArg(arg3);
        va[4] = createVTblVArg(parg4);
        va[5] = createVTblVArg(parg4);
        va[6] = createVTblVArg(parg4);
        va[7] = createVTblVArg(parg4);
        va[8] = createVTblVArg(parg4);
        va[9] = createVTblVArg(parg4);
        va[10] = createVTblVArg(parg4);
        va[11] = createVTblVArg(parg4);
        va[12] = createVTblVArg(parg4);
        va[13] = createVTblVArg(parg4);
        va[14] = createVTblVArg(parg4);
        va[15] = createVTblVArg(parg4);
        va[16] = createVTblVArg(parg4);
        va[17] = createVTblVArg(parg4);
        va[18] = createVTblVArg(parg4);
        va[19] = createVTblVArg(parg4);
        va[20] = createVTblVArg(parg4);
        va[21] = createVTblVArg(parg4);
        va[22] = createVTblVArg(parg4);
        va[23] = createVTblVArg(parg4);
        va[24] = createVTblVArg(parg4);
        va[25] = createVTblVArg(parg4);
        va[26] = createVTblVArg(parg4);
        va[27] = createVTblVArg(parg4);
        va[28] = createVTblVArg(parg4);
        va[29] = createVTblVArg(parg4);
        va[30] = createVTblVArg(parg4);
        va[31] = new Variant(1024);
        va[32] = new Variant(parg32, true);

// Invoke the interface method.
        super.vtblCall(172, va, _Global.IID);

// Assign the values to be returned.
        Variant retVal = va[32].getVariant();

// Release the dynamically allocated Variant objects.
        for (int i = 0; i < va.length; i++)
        {
            // retVal was read from va[32] before this loop, so releasing every entry leaves the
            // returned value in place.
            va[i].release();
        }

// Return the return value.
        return retVal;
    }
	/**
	 * Wraps _Global by calling through its vtable rather than by name. Every _Run2 overload passes the
	 * same fixed 33-element array to the same slot, so the array layout is the contract with the
	 * native side.
	 */
	/**
	 * Runs a macro with the given arguments; the remaining optional arguments are passed as missing.
	 
	 *@throws ComJniException A com exception occurred.
	 
	 *@return The result of the macro.
	 */
	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4)
			throws ComJniException
	{
		// Created once and wrapped into every slot after the last supplied argument, so the callee
		// sees those optional arguments as missing.
		Variant unusedParam = Variant.createNoParam();
		// Carries no result itself. The callee's output is read back from the wrapper built around
		// it at index 32, not from this object.
		Variant retVal = new Variant();
		
		// The layout is fixed at 33 elements. Index 0 is Macro, indexes 1 to 30 are the thirty
		// optional arguments, index 31 is the constant 1024 and index 32 is the return wrapper.
		// Here Macro and Arg1 to Arg4 fill indexes 0 to 4, and 26 placeholders fill 5 to 30 (5 +
		// 26 = 31). Adding or dropping a placeholder shifts the last two elements and breaks the
		// read at index 32.
		Variant[] vars = new Variant[] { 
			createVTblVArg(Macro),
			createVTblVArg(Arg1),
			createVTblVArg(Arg2),
			createVTblVArg(Arg3),
			createVTblVArg(Arg4),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			new Variant(1024) , new Variant(retVal, true) };
		
		// Slot 172 and _Global.IID are identical in every overload. All overloads reach one native
		// method and differ only in how many leading slots carry real arguments.
		vtblCall(172, vars, _Global.IID);
		// Must come before the release loop, which frees every element including this wrapper.
		Variant result = vars[32].getVariant();
		// Releases all 33 elements: the caller-argument wrappers, the placeholders, the constant
		// and the return wrapper. The result was taken out first.
		for (int idx = 0; idx < vars.length; idx++)
		{
			vars[idx].release();
		}
		return result;
	}
	
	/**
	 * Runs a macro with the given arguments; the remaining optional arguments are passed as missing.
	 
	 *@throws ComJniException A com exception occurred.
	 
	 *@return The result of the macro.
	 */
	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5)
			throws ComJniException
	{
		// Same single placeholder as the 4-argument overload, reused for every unsupplied slot.
		Variant unusedParam = Variant.createNoParam();
		Variant retVal = new Variant();
		
		// Macro and Arg1 to Arg5 fill indexes 0 to 5, and 25 placeholders fill 6 to 30 (6 + 25 =
		// 31). Index 31 and the return wrapper at 32 must stay in place.
		Variant[] vars = new Variant[] { 
			createVTblVArg(Macro),
			createVTblVArg(Arg1),
			createVTblVArg(Arg2),
			createVTblVArg(Arg3),
			createVTblVArg(Arg4),
			createVTblVArg(Arg5),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			new Variant(1024) , new Variant(retVal, true) };
		
		vtblCall(172, vars, _Global.IID);
		// Index 32 holds the return wrapper, so it is read here, before the loop below releases
		// it.
		Variant result = vars[32].getVariant();
		for (int idx = 0; idx < vars.length; idx++)
		{
			vars[idx].release();
		}
		return result;
	}
	
	/**
	 * Runs a macro with the given arguments; the remaining optional arguments are passed as missing.
	 
	 *@throws ComJniException A com exception occurred.
	 
	 *@return The result of the macro.
	 */
	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6) throws ComJniException
	{
		Variant unusedParam = Variant.createNoParam();
		Variant retVal = new Variant();
		
		// Macro and Arg1 to Arg6 fill indexes 0 to 6, and 24 placeholders fill 7 to 30 (7 + 24 =
		// 31).
		Variant[] vars = new Variant[] { 
			createVTblVArg(Macro),
			createVTblVArg(Arg1),
			createVTblVArg(Arg2),
			createVTblVArg(Arg3),
			createVTblVArg(Arg4),
			createVTblVArg(Arg5),
			createVTblVArg(Arg6),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			new Variant(1024) , new Variant(retVal, true) };
		
		vtblCall(172, vars, _Global.IID);
		// Read before release, as in the other overloads.
		Variant result = vars[32].getVariant();
		for (int idx = 0; idx < vars.length; idx++)
		{
			vars[idx].release();
		}
		return result;
	}
	
	/**
	 * Runs a macro with the given arguments; the remaining optional arguments are passed as missing.
	 
	 *@throws ComJniException A com exception occurred.
	 
	 *@return The result of the macro.
	 */
	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7) throws ComJniException
	{
		Variant unusedParam = Variant.createNoParam();
		Variant retVal = new Variant();
		
		// Macro and Arg1 to Arg7 fill indexes 0 to 7, and 23 placeholders fill 8 to 30 (8 + 23 =
		// 31).
		Variant[] vars = new Variant[] { 
			createVTblVArg(Macro),
			createVTblVArg(Arg1),
			createVTblVArg(Arg2),
			createVTblVArg(Arg3),
			createVTblVArg(Arg4),
			createVTblVArg(Arg5),
			createVTblVArg(Arg6),
			createVTblVArg(Arg7),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			new Variant(1024) , new Variant(retVal, true) };
		
		vtblCall(172, vars, _Global.IID);
		Variant result = vars[32].getVariant();
		for (int idx = 0; idx < vars.length; idx++)
		{
			vars[idx].release();
		}
		return result;
	}
	
	/**
	 * Runs a macro with the given arguments; the remaining optional arguments are passed as missing.
	 
	 *@throws ComJniException A com exception occurred.
	 
	 *@return The result of the macro.
	 */
	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8) throws ComJniException
	{
		Variant unusedParam = Variant.createNoParam();
		Variant retVal = new Variant();
		
		// Macro and Arg1 to Arg8 fill indexes 0 to 8, and 22 placeholders fill 9 to 30 (9 + 22 =
		// 31).
		Variant[] vars = new Variant[] { 
			createVTblVArg(Macro),
			createVTblVArg(Arg1),
			createVTblVArg(Arg2),
			createVTblVArg(Arg3),
			createVTblVArg(Arg4),
			createVTblVArg(Arg5),
			createVTblVArg(Arg6),
			createVTblVArg(Arg7),
			createVTblVArg(Arg8),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			new Variant(1024) , new Variant(retVal, true) };
		
		vtblCall(172, vars, _Global.IID);
		Variant result = vars[32].getVariant();
		for (int idx = 0; idx < vars.length; idx++)
		{
			vars[idx].release();
		}
		return result;
	}
	
	/**
	 * Runs a macro with the given arguments; the remaining optional arguments are passed as missing.
	 
	 *@throws ComJniException A com exception occurred.
	 
	 *@return The result of the macro.
	 */
	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9) throws ComJniException
	{
		Variant unusedParam = Variant.createNoParam();
		Variant retVal = new Variant();
		
		// Macro and Arg1 to Arg9 fill indexes 0 to 9, and 21 placeholders fill 10 to 30 (10 + 21 =
		// 31).
		Variant[] vars = new Variant[] { 
			createVTblVArg(Macro),
			createVTblVArg(Arg1),
			createVTblVArg(Arg2),
			createVTblVArg(Arg3),
			createVTblVArg(Arg4),
			createVTblVArg(Arg5),
			createVTblVArg(Arg6),
			createVTblVArg(Arg7),
			createVTblVArg(Arg8),
			createVTblVArg(Arg9),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			new Variant(1024) , new Variant(retVal, true) };
		
		vtblCall(172, vars, _Global.IID);
		Variant result = vars[32].getVariant();
		for (int idx = 0; idx < vars.length; idx++)
		{
			vars[idx].release();
		}
		return result;
	}
	
	/**
	 * Runs a macro with the given arguments; the remaining optional arguments are passed as missing.
	 
	 *@throws ComJniException A com exception occurred.
	 
	 *@return The result of the macro.
	 */
	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10) throws ComJniException
	{
		Variant unusedParam = Variant.createNoParam();
		Variant retVal = new Variant();
		
		// Macro and Arg1 to Arg10 fill indexes 0 to 10, and 20 placeholders fill 11 to 30 (11 + 20
		// = 31).
		Variant[] vars = new Variant[] { 
			createVTblVArg(Macro),
			createVTblVArg(Arg1),
			createVTblVArg(Arg2),
			createVTblVArg(Arg3),
			createVTblVArg(Arg4),
			createVTblVArg(Arg5),
			createVTblVArg(Arg6),
			createVTblVArg(Arg7),
			createVTblVArg(Arg8),
			createVTblVArg(Arg9),
			createVTblVArg(Arg10),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			new Variant(1024) , new Variant(retVal, true) };
		
		vtblCall(172, vars, _Global.IID);
		Variant result = vars[32].getVariant();
		for (int idx = 0; idx < vars.length; idx++)
		{
			vars[idx].release();
		}
		return result;
	}
	
	/**
	 * Runs a macro with the given arguments; the remaining optional arguments are passed as missing.
	 
	 *@throws ComJniException A com exception occurred.
	 
	 *@return The result of the macro.
	 */
	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10, Variant Arg11) throws ComJniException
	{
		Variant unusedParam = Variant.createNoParam();
		Variant retVal = new Variant();
		
		// Macro and Arg1 to Arg11 fill indexes 0 to 11, and 19 placeholders fill 12 to 30 (12 + 19
		// = 31).
		Variant[] vars = new Variant[] { 
			createVTblVArg(Macro),
			createVTblVArg(Arg1),
			createVTblVArg(Arg2),
			createVTblVArg(Arg3),
			createVTblVArg(Arg4),
			createVTblVArg(Arg5),
			createVTblVArg(Arg6),
			createVTblVArg(Arg7),
			createVTblVArg(Arg8),
			createVTblVArg(Arg9),
			createVTblVArg(Arg10),
			createVTblVArg(Arg11),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			new Variant(1024) , new Variant(retVal, true) };
		
		vtblCall(172, vars, _Global.IID);
		Variant result = vars[32].getVariant();
		for (int idx = 0; idx < vars.length; idx++)
		{
			vars[idx].release();
		}
		return result;
	}
	
	/**
	 * Runs a macro with the given arguments; the remaining optional arguments are passed as missing.
	 
	 *@throws ComJniException A com exception occurred.
	 
	 *@return The result of the macro.
	 */
	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10, Variant Arg11, Variant Arg12)
			throws ComJniException
	{
		Variant unusedParam = Variant.createNoParam();
		Variant retVal = new Variant();
		
		// Macro and Arg1 to Arg12 fill indexes 0 to 12, and 18 placeholders fill 13 to 30 (13 + 18
		// = 31).
		Variant[] vars = new Variant[] { 
			createVTblVArg(Macro),
			createVTblVArg(Arg1),
			createVTblVArg(Arg2),
			createVTblVArg(Arg3),
			createVTblVArg(Arg4),
			createVTblVArg(Arg5),
			createVTblVArg(Arg6),
			createVTblVArg(Arg7),
			createVTblVArg(Arg8),
			createVTblVArg(Arg9),
			createVTblVArg(Arg10),
			createVTblVArg(Arg11),
			createVTblVArg(Arg12),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			new Variant(1024) , new Variant(retVal, true) };
		
		vtblCall(172, vars, _Global.IID);
		Variant result = vars[32].getVariant();
		for (int idx = 0; idx < vars.length; idx++)
		{
			vars[idx].release();
		}
		return result;
	}
	
	/**
	 * Runs a macro with the given arguments; the remaining optional arguments are passed as missing.
	 
	 *@throws ComJniException A com exception occurred.
	 
	 *@return The result of the macro.
	 */
	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10, Variant Arg11, Variant Arg12,
			Variant Arg13) throws ComJniException
	{
		Variant unusedParam = Variant.createNoParam();
		Variant retVal = new Variant();
		
		// Macro and Arg1 to Arg13 fill indexes 0 to 13, and 17 placeholders fill 14 to 30 (14 + 17
		// = 31).
		Variant[] vars = new Variant[] { 
			createVTblVArg(Macro),
			createVTblVArg(Arg1),
			createVTblVArg(Arg2),
			createVTblVArg(Arg3),
			createVTblVArg(Arg4),
			createVTblVArg(Arg5),
			createVTblVArg(Arg6),
			createVTblVArg(Arg7),
			createVTblVArg(Arg8),
			createVTblVArg(Arg9),
			createVTblVArg(Arg10),
			createVTblVArg(Arg11),
			createVTblVArg(Arg12),
			createVTblVArg(Arg13),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			new Variant(1024) , new Variant(retVal, true) };
		
		vtblCall(172, vars, _Global.IID);
		Variant result = vars[32].getVariant();
		for (int idx = 0; idx < vars.length; idx++)
		{
			vars[idx].release();
		}
		return result;
	}
	
	/**
	 * Runs a macro with the given arguments; the remaining optional arguments are passed as missing.
	 
	 *@throws ComJniException A com exception occurred.
	 
	 *@return The result of the macro.
	 */
	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10, Variant Arg11, Variant Arg12,
			Variant Arg13, Variant Arg14) throws ComJniException
	{
		Variant unusedParam = Variant.createNoParam();
		Variant retVal = new Variant();
		
		// Macro and Arg1 to Arg14 fill indexes 0 to 14, and 16 placeholders fill 15 to 30 (15 + 16
		// = 31).
		Variant[] vars = new Variant[] { 
			createVTblVArg(Macro),
			createVTblVArg(Arg1),
			createVTblVArg(Arg2),
			createVTblVArg(Arg3),
			createVTblVArg(Arg4),
			createVTblVArg(Arg5),
			createVTblVArg(Arg6),
			createVTblVArg(Arg7),
			createVTblVArg(Arg8),
			createVTblVArg(Arg9),
			createVTblVArg(Arg10),
			createVTblVArg(Arg11),
			createVTblVArg(Arg12),
			createVTblVArg(Arg13),
			createVTblVArg(Arg14),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			new Variant(1024) , new Variant(retVal, true) };
		
		vtblCall(172, vars, _Global.IID);
		Variant result = vars[32].getVariant();
		for (int idx = 0; idx < vars.length; idx++)
		{
			vars[idx].release();
		}
		return result;
	}
	
	/**
	 * Runs a macro with the given arguments; the remaining optional arguments are passed as missing.
	 
	 *@throws ComJniException A com exception occurred.
	 
	 *@return The result of the macro.
	 */
	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10, Variant Arg11, Variant Arg12,
			Variant Arg13, Variant Arg14, Variant Arg15) throws ComJniException
	{
		Variant unusedParam = Variant.createNoParam();
		Variant retVal = new Variant();
		
		// Macro and Arg1 to Arg15 fill indexes 0 to 15, and 15 placeholders fill 16 to 30 (16 + 15
		// = 31).
		Variant[] vars = new Variant[] { 
			createVTblVArg(Macro),
			createVTblVArg(Arg1),
			createVTblVArg(Arg2),
			createVTblVArg(Arg3),
			createVTblVArg(Arg4),
			createVTblVArg(Arg5),
			createVTblVArg(Arg6),
			createVTblVArg(Arg7),
			createVTblVArg(Arg8),
			createVTblVArg(Arg9),
			createVTblVArg(Arg10),
			createVTblVArg(Arg11),
			createVTblVArg(Arg12),
			createVTblVArg(Arg13),
			createVTblVArg(Arg14),
			createVTblVArg(Arg15),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			new Variant(1024) , new Variant(retVal, true) };
		
		vtblCall(172, vars, _Global.IID);
		Variant result = vars[32].getVariant();
		for (int idx = 0; idx < vars.length; idx++)
		{
			vars[idx].release();
		}
		return result;
	}
	
	/**
	 * Runs a macro with the given arguments; the remaining optional arguments are passed as missing.
	 
	 *@throws ComJniException A com exception occurred.
	 
	 *@return The result of the macro.
	 */
	@Override
	public Variant _Run2(Variant Macro, Variant Arg1, Variant Arg2, Variant Arg3, Variant Arg4, Variant Arg5,
			Variant Arg6, Variant Arg7, Variant Arg8, Variant Arg9, Variant Arg10, Variant Arg11, Variant Arg12,
			Variant Arg13, Variant Arg14, Variant Arg15, Variant Arg16) throws ComJniException
	{
		Variant unusedParam = Variant.createNoParam();
		Variant retVal = new Variant();
		
		// Macro and Arg1 to Arg16 fill indexes 0 to 16, and 14 placeholders fill 17 to 30 (17 + 14
		// = 31). This is the largest overload here. Each extra supplied argument replaces one
		// placeholder, and the total stays 33.
		Variant[] vars = new Variant[] { 
			createVTblVArg(Macro),
			createVTblVArg(Arg1),
			createVTblVArg(Arg2),
			createVTblVArg(Arg3),
			createVTblVArg(Arg4),
			createVTblVArg(Arg5),
			createVTblVArg(Arg6),
			createVTblVArg(Arg7),
			createVTblVArg(Arg8),
			createVTblVArg(Arg9),
			createVTblVArg(Arg10),
			createVTblVArg(Arg11),
			createVTblVArg(Arg12),
			createVTblVArg(Arg13),
			createVTblVArg(Arg14),
			createVTblVArg(Arg15),
			createVTblVArg(Arg16),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			createVTblVArg(unusedParam),
			new Variant(1024) , new Variant(retVal, true) };
		
		// Same slot and IID as every other overload. Changing either here alone would split the
		// overloads across different native methods.
		vtblCall(172, vars, _Global.IID);
		// Index 32 is fixed by the 33-element layout whatever the argument count. It is read
		// before the release loop frees it.
		Variant result = vars[32].getVariant();
		for (int idx = 0; idx < vars.length; idx++)
		{
			vars[idx].release();
		}
		return result;
	}
	/**
	 * Implements _Global through IDispatchJCW's vtblCall. Each _Run2 overload packs its Variants into
	 * one fixed 33-slot array and returns what the call writes into the last slot.
	 */
	/**
	 * Takes 18 caller arguments in slots 0 to 17 and pads slots 18 to 30 (13 slots), so 18 + 13 =
	 * 31 argument slots come before the fixed value 1024 at slot 31 and the result at slot 32.
	 */
	@Override
	public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3,
			Variant arg4, Variant arg5, Variant arg6, Variant arg7,
			Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15,
			Variant arg16, Variant arg17) throws ComJniException {
		// A single "no parameter" value is wrapped again for each padding slot, so one instance
		// serves all 13 unused positions here.
		Variant V1 = Variant.createNoParam();
		// rglRet is wrapped into the last array slot. The call's result is read back from that
		// slot, not from the return value of vtblCall.
		Variant rglRet = new Variant();
		
		// unused argument slots are padded with "no parameter" markers
		Variant[] rgvarg = {
				createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), 
				createVTblVArg(arg3),createVTblVArg(arg4), createVTblVArg(arg5), 
				createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
				createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
				createVTblVArg(arg12),createVTblVArg(arg13), createVTblVArg(arg14), 
				createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
				createVTblVArg(V1), createVTblVArg(V1), createVTblVArg(V1),
				createVTblVArg(V1),createVTblVArg(V1), createVTblVArg(V1), 
				createVTblVArg(V1), createVTblVArg(V1), createVTblVArg(V1),
				createVTblVArg(V1), createVTblVArg(V1), createVTblVArg(V1),
				createVTblVArg(V1), new Variant(1024), new Variant(rglRet,true)
		};
		// All overloads pass the same 172 and _Global.IID, so they reach one target and differ
		// only in how many real arguments fill the 31 leading slots. The array must stay exactly
		// 33 long, because slot 31 and result slot 32 are fixed positions.
		vtblCall(172, rgvarg,_Global.IID);
		
		// Take the result before the loop below releases every slot, including slot 32 that holds
		// it. Reading it after the loop would read a released slot.
		Variant rsltVarFct = rgvarg[32].getVariant();
		// Every slot is a wrapper built for this call alone, so all 33 are released once the
		// result has been taken.
		for(int i=0;i<rgvarg.length;i++) {
			rgvarg[i].release();
		}
		
		return  rsltVarFct; 		
	}
	
	/**
	 * Takes 19 arguments, so 12 padding slots keep the argument area at 31 (19 + 12). Slot 31
	 * holds 1024 and slot 32 holds the result, as in every overload.
	 */
	@Override
	public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3,
			Variant arg4, Variant arg5, Variant arg6, Variant arg7,
			Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15,
			Variant arg16, Variant arg17, Variant arg18) throws ComJniException {
		Variant V1 = Variant.createNoParam();
		Variant rglRet = new Variant();
		
		Variant[] rgvarg = {
				createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), 
				createVTblVArg(arg3),createVTblVArg(arg4), createVTblVArg(arg5), 
				createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
				createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
				createVTblVArg(arg12),createVTblVArg(arg13), createVTblVArg(arg14), 
				createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
				createVTblVArg(arg18), createVTblVArg(V1), createVTblVArg(V1),
				createVTblVArg(V1),createVTblVArg(V1), createVTblVArg(V1), 
				createVTblVArg(V1), createVTblVArg(V1), createVTblVArg(V1),
				createVTblVArg(V1), createVTblVArg(V1), createVTblVArg(V1),
				createVTblVArg(V1), new Variant(1024), new Variant(rglRet,true)
		};
		vtblCall(172, rgvarg,_Global.IID);
		
		// The result must be taken here, before the release loop, as in each overload.
		Variant rsltVarFct = rgvarg[32].getVariant();
		for(int i=0;i<rgvarg.length;i++) {
			rgvarg[i].release();
		}
		
		return  rsltVarFct; 		
	}
	
	/**
	 * Takes 20 arguments with 11 padding slots (20 + 11 = 31). If an argument is added or removed
	 * here, a padding slot must be removed or added too, or the result slot moves away from index
	 * 32.
	 */
	@Override
	public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3,
			Variant arg4, Variant arg5, Variant arg6, Variant arg7,
			Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15,
			Variant arg16, Variant arg17, Variant arg18, Variant arg19) throws ComJniException {
		Variant V1 = Variant.createNoParam();
		Variant rglRet = new Variant();
		
		Variant[] rgvarg = {
				createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), 
				createVTblVArg(arg3),createVTblVArg(arg4), createVTblVArg(arg5), 
				createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
				createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
				createVTblVArg(arg12),createVTblVArg(arg13), createVTblVArg(arg14), 
				createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
				createVTblVArg(arg18), createVTblVArg(arg19), 
				createVTblVArg(V1),	createVTblVArg(V1),	createVTblVArg(V1),	createVTblVArg(V1),	
				createVTblVArg(V1), createVTblVArg(V1), createVTblVArg(V1), createVTblVArg(V1),
				createVTblVArg(V1), createVTblVArg(V1), createVTblVArg(V1), new Variant(1024),
				new Variant(rglRet,true)
		};
		vtblCall(172, rgvarg,_Global.IID);
		
	
		Variant rsltVarFct = rgvarg[32].getVariant();
		for(int i=0;i<rgvarg.length;i++) {
			rgvarg[i].release();
		}
		
		return  rsltVarFct; 		
		
	}
	
	/**
	 * Takes 21 arguments with 10 padding slots (21 + 10 = 31).
	 */
	@Override
	public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3,
			Variant arg4, Variant arg5, Variant arg6, Variant arg7,
			Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15,
			Variant arg16, Variant arg17, Variant arg18, Variant arg19,
			Variant arg20) throws ComJniException {
		Variant V1 = Variant.createNoParam();
		Variant rglRet = new Variant();
		
		Variant[] rgvarg = {
				createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), 
				createVTblVArg(arg3),createVTblVArg(arg4), createVTblVArg(arg5), 
				createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
				createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
				createVTblVArg(arg12),createVTblVArg(arg13), createVTblVArg(arg14), 
				createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
				createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20), 
				createVTblVArg(V1),	createVTblVArg(V1),	createVTblVArg(V1),	createVTblVArg(V1),	
				createVTblVArg(V1), createVTblVArg(V1), createVTblVArg(V1),
				createVTblVArg(V1), createVTblVArg(V1), createVTblVArg(V1), new Variant(1024),
				new Variant(rglRet,true)
		};
		vtblCall(172, rgvarg,_Global.IID);
		
	
		Variant rsltVarFct = rgvarg[32].getVariant();
		for(int i=0;i<rgvarg.length;i++) {
			rgvarg[i].release();
		}
		
		return  rsltVarFct; 		
		
	}
	
	/**
	 * Takes 22 arguments with 9 padding slots (22 + 9 = 31).
	 */
	@Override
	public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3,
			Variant arg4, Variant arg5, Variant arg6, Variant arg7,
			Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15,
			Variant arg16, Variant arg17, Variant arg18, Variant arg19,
			Variant arg20, Variant arg21) throws ComJniException {
		Variant V1 = Variant.createNoParam();
		Variant rglRet = new Variant();
		
		Variant[] rgvarg = {
				createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), 
				createVTblVArg(arg3),createVTblVArg(arg4), createVTblVArg(arg5), 
				createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
				createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
				createVTblVArg(arg12),createVTblVArg(arg13), createVTblVArg(arg14), 
				createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
				createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20), 
				createVTblVArg(arg21), createVTblVArg(V1), createVTblVArg(V1), 
				createVTblVArg(V1),createVTblVArg(V1), createVTblVArg(V1), 
				createVTblVArg(V1), createVTblVArg(V1), createVTblVArg(V1),
				createVTblVArg(V1), new Variant(1024),
				new Variant(rglRet,true)
		};
		vtblCall(172, rgvarg,_Global.IID);
		
		Variant rsltVarFct = rgvarg[32].getVariant();
		for(int i=0;i<rgvarg.length;i++) {
			rgvarg[i].release();
		}
		
		return  rsltVarFct; 		
		
	}
	
	/**
	 * Takes 23 arguments with 8 padding slots (23 + 8 = 31).
	 */
	@Override
	public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3,
			Variant arg4, Variant arg5, Variant arg6, Variant arg7,
			Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15,
			Variant arg16, Variant arg17, Variant arg18, Variant arg19,
			Variant arg20, Variant arg21, Variant arg22) throws ComJniException {
		Variant V1 = Variant.createNoParam();
		Variant rglRet = new Variant();
		
		Variant[] rgvarg = {
				createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), 
				createVTblVArg(arg3),createVTblVArg(arg4), createVTblVArg(arg5), 
				createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
				createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
				createVTblVArg(arg12),createVTblVArg(arg13), createVTblVArg(arg14), 
				createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
				createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20), 
				createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(V1), 
				createVTblVArg(V1),createVTblVArg(V1), createVTblVArg(V1), 
				createVTblVArg(V1), createVTblVArg(V1), createVTblVArg(V1),
				createVTblVArg(V1), new Variant(1024),
				new Variant(rglRet,true)
		};
		vtblCall(172, rgvarg,_Global.IID);
		
		Variant rsltVarFct = rgvarg[32].getVariant();
		for(int i=0;i<rgvarg.length;i++) {
			rgvarg[i].release();
		}
		
		return  rsltVarFct; 		
		
	}
	
	
	/**
	 * Takes 24 arguments with 7 padding slots (24 + 7 = 31).
	 */
	@Override
	public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3,
			Variant arg4, Variant arg5, Variant arg6, Variant arg7,
			Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15,
			Variant arg16, Variant arg17, Variant arg18, Variant arg19,
			Variant arg20, Variant arg21, Variant arg22, Variant arg23) throws ComJniException {
		Variant V1 = Variant.createNoParam();
		Variant rglRet = new Variant();
		
		Variant[] rgvarg = {
				createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), 
				createVTblVArg(arg3),createVTblVArg(arg4), createVTblVArg(arg5), 
				createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
				createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
				createVTblVArg(arg12),createVTblVArg(arg13), createVTblVArg(arg14), 
				createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
				createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20), 
				createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23), 
				createVTblVArg(V1),	createVTblVArg(V1),	createVTblVArg(V1), 
				createVTblVArg(V1),createVTblVArg(V1), createVTblVArg(V1),
				createVTblVArg(V1), new Variant(1024),
				new Variant(rglRet,true)
		};
		vtblCall(172, rgvarg,_Global.IID);
		
	
		Variant rsltVarFct = rgvarg[32].getVariant();
		for(int i=0;i<rgvarg.length;i++) {
			rgvarg[i].release();
		}
		
		return  rsltVarFct; 		
		
	}
	
	/**
	 * Takes 25 arguments with 6 padding slots (25 + 6 = 31).
	 */
	@Override
	public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3,
			Variant arg4, Variant arg5, Variant arg6, Variant arg7,
			Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15,
			Variant arg16, Variant arg17, Variant arg18, Variant arg19,
			Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24) throws ComJniException {
		Variant V1 = Variant.createNoParam();
		Variant rglRet = new Variant();
		
		Variant[] rgvarg = {
				createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), 
				createVTblVArg(arg3),createVTblVArg(arg4), createVTblVArg(arg5), 
				createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
				createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
				createVTblVArg(arg12),createVTblVArg(arg13), createVTblVArg(arg14), 
				createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
				createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20), 
				createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23),
				createVTblVArg(arg24),createVTblVArg(V1),createVTblVArg(V1), createVTblVArg(V1), 
				createVTblVArg(V1),createVTblVArg(V1), createVTblVArg(V1),
				new Variant(1024),
				new Variant(rglRet,true)
		};
		vtblCall(172, rgvarg,_Global.IID);
		
	
		Variant rsltVarFct = rgvarg[32].getVariant();
		for(int i=0;i<rgvarg.length;i++) {
			rgvarg[i].release();
		}
		
		return  rsltVarFct; 		
		
	}
	
	/**
	 * Takes 26 arguments with 5 padding slots (26 + 5 = 31).
	 */
	@Override
	public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3,
			Variant arg4, Variant arg5, Variant arg6, Variant arg7,
			Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15,
			Variant arg16, Variant arg17, Variant arg18, Variant arg19,
			Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24,Variant arg25) throws ComJniException {
		Variant V1 = Variant.createNoParam();
		Variant rglRet = new Variant();
		
		Variant[] rgvarg = {
				createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), 
				createVTblVArg(arg3),createVTblVArg(arg4), createVTblVArg(arg5), 
				createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
				createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
				createVTblVArg(arg12),createVTblVArg(arg13), createVTblVArg(arg14), 
				createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
				createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20), 
				createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23),
				createVTblVArg(arg24),createVTblVArg(arg25),createVTblVArg(V1), 
				createVTblVArg(V1),createVTblVArg(V1),createVTblVArg(V1),
				createVTblVArg(V1),new Variant(1024),
				new Variant(rglRet,true)
		};
		vtblCall(172, rgvarg,_Global.IID);
		
	
		Variant rsltVarFct = rgvarg[32].getVariant();
		for(int i=0;i<rgvarg.length;i++) {
			rgvarg[i].release();
		}
		
		return  rsltVarFct; 		
		
	}
	
	/**
	 * Takes 27 arguments with 4 padding slots (27 + 4 = 31).
	 */
	@Override
	public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3,
			Variant arg4, Variant arg5, Variant arg6, Variant arg7,
			Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15,
			Variant arg16, Variant arg17, Variant arg18, Variant arg19,
			Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24,Variant arg25,
			Variant arg26) throws ComJniException {
		Variant V1 = Variant.createNoParam();
		Variant rglRet = new Variant();
		
		Variant[] rgvarg = {
				createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), 
				createVTblVArg(arg3),createVTblVArg(arg4), createVTblVArg(arg5), 
				createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
				createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
				createVTblVArg(arg12),createVTblVArg(arg13), createVTblVArg(arg14), 
				createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
				createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20), 
				createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23),
				createVTblVArg(arg24),createVTblVArg(arg25),createVTblVArg(arg26), 
				createVTblVArg(V1),createVTblVArg(V1),createVTblVArg(V1),
				createVTblVArg(V1),
				new Variant(1024),
				new Variant(rglRet,true)
		};
		vtblCall(172, rgvarg,_Global.IID);

		Variant rsltVarFct = rgvarg[32].getVariant();
		for(int i=0;i<rgvarg.length;i++) {
			rgvarg[i].release();
		}
		
		return  rsltVarFct; 		
		
	}
	
	/**
	 * Takes 28 arguments, the most of any overload, with 3 padding slots (28 + 3 = 31). Another
	 * argument would take one of those three slots and leave 1024 at slot 31 and the result at
	 * slot 32.
	 */
	@Override
	public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3,
			Variant arg4, Variant arg5, Variant arg6, Variant arg7,
			Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15,
			Variant arg16, Variant arg17, Variant arg18, Variant arg19,
			Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24,Variant arg25,
			Variant arg26, Variant arg27) throws ComJniException {
		Variant V1 = Variant.createNoParam();
		Variant rglRet = new Variant();
		
		// The last three wrapped values before 1024 are the only padding left in this overload.
		Variant[] rgvarg = {
				createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), 
				createVTblVArg(arg3),createVTblVArg(arg4), createVTblVArg(arg5), 
				createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
				createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
				createVTblVArg(arg12),createVTblVArg(arg13), createVTblVArg(arg14), 
				createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
				createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20), 
				createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23),
				createVTblVArg(arg24),createVTblVArg(arg25),createVTblVArg(arg26),	createVTblVArg(arg27),
				createVTblVArg(V1),createVTblVArg(V1),createVTblVArg(V1),
				new Variant(1024),
				new Variant(rglRet,true)
		};
		vtblCall(172, rgvarg,_Global.IID);
		
	
		// Slot 32 is still the last element here, because 28 arguments, 3 padding slots and the
		// two trailing slots add up to 33.
		Variant rsltVarFct = rgvarg[32].getVariant();
		for(int i=0;i<rgvarg.length;i++) {
			rgvarg[i].release();
		}
		
		return  rsltVarFct; 		
		
	}
	

	/**
	 * Each method packs its arguments into a Variant array whose length and order are fixed per call.
	 * It invokes vtblCall with an offset and _Global.IID, reads any result from the last slot, and
	 * then releases every slot. The offsets used run from 172 to 200 in steps of 4.
	 */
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

	// Overloads of union: each fills the 30 argument slots of the vtable call (unused slots get a
	// "no parameter" variant), adds the locale id and the out slot, and returns the resulting Range.
	/**
	 * Ten-argument form. Arg1..Arg10 fill slots 0-9 and twenty no-parameter fillers pad slots
	 * 10-29. The array always has 32 entries: 30 argument slots, the locale id at index 30 and the
	 * out slot at index 31.
	 */
	@Override
	public Range union(
		Range				Arg1, 
		Range				Arg2, 
		Variant		Arg3,
		Variant		Arg4,
		Variant		Arg5,
		Variant		Arg6,
		Variant		Arg7,
		Variant		Arg8,
		Variant		Arg9,
		Variant		Arg10
	) throws ComJniException
	{
		// This single no-parameter variant feeds every padding slot. Fillers must be no-parameter
		// variants, not null, because the class fills all 30 argument slots whatever the overload.
		Variant arg 		= Variant.createNoParam();
		// Starts as null and serves only to build the out slot at index 31. It is overwritten with
		// the result after the call.
		Range pUnionRange 	= (Range)null;
		// Slot order is the parameter order of the vtable method. Arg1 and Arg2 are wrapped
		// directly as Range variants, and the rest go through createVTblVArg. Adding or dropping
		// an entry moves the locale id and the out slot off indices 30 and 31, which the call and
		// the read of p[31] below rely on.
		Variant p[] = {new Variant(Arg1,false),
						new Variant(Arg2,false),
						createVTblVArg(Arg3),
						createVTblVArg(Arg4),
						createVTblVArg(Arg5),
						createVTblVArg(Arg6),
						createVTblVArg(Arg7),
						createVTblVArg(Arg8),
						createVTblVArg(Arg9),
						createVTblVArg(Arg10),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						new Variant(1024),
						new Variant(pUnionRange,true),
		};		
		// Every overload calls the same slot 200 with _Global.IID. The overloads differ only in
		// how many argument slots are fillers.
		vtblCall(200, p, _Global.IID );
		// Index 31 is the out slot. Its pointer is detached here, before the loop below releases
		// every entry of p, including p[31].
		pUnionRange = RangeJCW.getRangeFromComPtr( p[31].detachUnknownPtr(),false);
		// Releases all 32 slot variants: arguments, fillers, the locale id and the emptied out
		// slot. The returned Range holds the detached pointer, not p[31].
		for( int i=0;i<p.length;i++) {
			p[i].release();
		}
		return pUnionRange;
	}
	/**
	 * Eleven-argument form. Arg3..Arg11 fill slots 2-10 and nineteen fillers pad slots 11-29, so
	 * the locale id stays at index 30 and the result at index 31.
	 */
	@Override
	public Range union(
		Range				Arg1, 
		Range				Arg2, 
		Variant		Arg3,
		Variant		Arg4,
		Variant		Arg5,
		Variant		Arg6,
		Variant		Arg7,
		Variant		Arg8,
		Variant		Arg9,
		Variant		Arg10,
		Variant		Arg11
	) throws ComJniException
	{
		Variant arg 		= Variant.createNoParam();
		Range pUnionRange 	= (Range)null;
		Variant p[] = {new Variant(Arg1,false),
						new Variant(Arg2,false),
						createVTblVArg(Arg3),
						createVTblVArg(Arg4),
						createVTblVArg(Arg5),
						createVTblVArg(Arg6),
						createVTblVArg(Arg7),
						createVTblVArg(Arg8),
						createVTblVArg(Arg9),
						createVTblVArg(Arg10),
						createVTblVArg(Arg11),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						new Variant(1024),
						new Variant(pUnionRange,true),
		};		
		vtblCall(200, p, _Global.IID );
		pUnionRange = RangeJCW.getRangeFromComPtr( p[31].detachUnknownPtr(),false);
		for( int i=0;i<p.length;i++) {
			p[i].release();
		}
		return pUnionRange;
	}
	/**
	 * Twelve-argument form. Arg3..Arg12 fill slots 2-11 and eighteen fillers pad slots 12-29.
	 */
	@Override
	public Range union(
		Range				Arg1, 
		Range				Arg2, 
		Variant		Arg3,
		Variant		Arg4,
		Variant		Arg5,
		Variant		Arg6,
		Variant		Arg7,
		Variant		Arg8,
		Variant		Arg9,
		Variant		Arg10,
		Variant		Arg11,
		Variant		Arg12
	) throws ComJniException
	{
		Variant arg 		= Variant.createNoParam();
		Range pUnionRange 	= (Range)null;
		Variant p[] = {new Variant(Arg1,false),
						new Variant(Arg2,false),
						createVTblVArg(Arg3),
						createVTblVArg(Arg4),
						createVTblVArg(Arg5),
						createVTblVArg(Arg6),
						createVTblVArg(Arg7),
						createVTblVArg(Arg8),
						createVTblVArg(Arg9),
						createVTblVArg(Arg10),
						createVTblVArg(Arg11),
						createVTblVArg(Arg12),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						new Variant(1024),
						new Variant(pUnionRange,true),
		};		
		vtblCall(200, p, _Global.IID );
		pUnionRange = RangeJCW.getRangeFromComPtr( p[31].detachUnknownPtr(),false);
		for( int i=0;i<p.length;i++) {
			p[i].release();
		}
		return pUnionRange;
	}
	/**
	 * Thirteen-argument form. Arg3..Arg13 fill slots 2-12 and seventeen fillers pad slots 13-29.
	 */
	@Override
	public Range union(
		Range				Arg1, 
		Range				Arg2, 
		Variant		Arg3,
		Variant		Arg4,
		Variant		Arg5,
		Variant		Arg6,
		Variant		Arg7,
		Variant		Arg8,
		Variant		Arg9,
		Variant		Arg10,
		Variant		Arg11,
		Variant		Arg12,
		Variant		Arg13
	) throws ComJniException
	{
		Variant arg 		= Variant.createNoParam();
		Range pUnionRange 	= (Range)null;
		Variant p[] = {new Variant(Arg1,false),
						new Variant(Arg2,false),
						createVTblVArg(Arg3),
						createVTblVArg(Arg4),
						createVTblVArg(Arg5),
						createVTblVArg(Arg6),
						createVTblVArg(Arg7),
						createVTblVArg(Arg8),
						createVTblVArg(Arg9),
						createVTblVArg(Arg10),
						createVTblVArg(Arg11),
						createVTblVArg(Arg12),
						createVTblVArg(Arg13),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						new Variant(1024),
						new Variant(pUnionRange,true),
		};		
		vtblCall(200, p, _Global.IID );
		pUnionRange = RangeJCW.getRangeFromComPtr( p[31].detachUnknownPtr(),false);
		for( int i=0;i<p.length;i++) {
			p[i].release();
		}
		return pUnionRange;
	}
	/**
	 * Fourteen-argument form. Arg3..Arg14 fill slots 2-13 and sixteen fillers pad slots 14-29.
	 */
	@Override
	public Range union(
		Range				Arg1, 
		Range				Arg2, 
		Variant		Arg3,
		Variant		Arg4,
		Variant		Arg5,
		Variant		Arg6,
		Variant		Arg7,
		Variant		Arg8,
		Variant		Arg9,
		Variant		Arg10,
		Variant		Arg11,
		Variant		Arg12,
		Variant		Arg13,
		Variant		Arg14
	) throws ComJniException
	{
		Variant arg 		= Variant.createNoParam();
		Range pUnionRange 	= (Range)null;
		Variant p[] = {new Variant(Arg1,false),
						new Variant(Arg2,false),
						createVTblVArg(Arg3),
						createVTblVArg(Arg4),
						createVTblVArg(Arg5),
						createVTblVArg(Arg6),
						createVTblVArg(Arg7),
						createVTblVArg(Arg8),
						createVTblVArg(Arg9),
						createVTblVArg(Arg10),
						createVTblVArg(Arg11),
						createVTblVArg(Arg12),
						createVTblVArg(Arg13),
						createVTblVArg(Arg14),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						new Variant(1024),
						new Variant(pUnionRange,true),
		};		
		vtblCall(200, p, _Global.IID );
		pUnionRange = RangeJCW.getRangeFromComPtr( p[31].detachUnknownPtr(),false);
		for( int i=0;i<p.length;i++) {
			p[i].release();
		}
		return pUnionRange;
	}
	/**
	 * Fifteen-argument form. Arg3..Arg15 fill slots 2-14 and fifteen fillers pad slots 15-29.
	 */
	@Override
	public Range union(
		Range				Arg1, 
		Range				Arg2, 
		Variant		Arg3,
		Variant		Arg4,
		Variant		Arg5,
		Variant		Arg6,
		Variant		Arg7,
		Variant		Arg8,
		Variant		Arg9,
		Variant		Arg10,
		Variant		Arg11,
		Variant		Arg12,
		Variant		Arg13,
		Variant		Arg14,
		Variant		Arg15
	) throws ComJniException
	{
		Variant arg 		= Variant.createNoParam();
		Range pUnionRange 	= (Range)null;
		Variant p[] = {new Variant(Arg1,false),
						new Variant(Arg2,false),
						createVTblVArg(Arg3),
						createVTblVArg(Arg4),
						createVTblVArg(Arg5),
						createVTblVArg(Arg6),
						createVTblVArg(Arg7),
						createVTblVArg(Arg8),
						createVTblVArg(Arg9),
						createVTblVArg(Arg10),
						createVTblVArg(Arg11),
						createVTblVArg(Arg12),
						createVTblVArg(Arg13),
						createVTblVArg(Arg14),
						createVTblVArg(Arg15),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						new Variant(1024),
						new Variant(pUnionRange,true),
		};		
		vtblCall(200, p, _Global.IID );
		pUnionRange = RangeJCW.getRangeFromComPtr( p[31].detachUnknownPtr(),false);
		for( int i=0;i<p.length;i++) {
			p[i].release();
		}
		return pUnionRange;
	}
	/**
	 * Sixteen-argument form. Arg3..Arg16 fill slots 2-15 and fourteen fillers pad slots 16-29.
	 */
	@Override
	public Range union(
		Range				Arg1, 
		Range				Arg2, 
		Variant		Arg3,
		Variant		Arg4,
		Variant		Arg5,
		Variant		Arg6,
		Variant		Arg7,
		Variant		Arg8,
		Variant		Arg9,
		Variant		Arg10,
		Variant		Arg11,
		Variant		Arg12,
		Variant		Arg13,
		Variant		Arg14,
		Variant		Arg15,
		Variant		Arg16
	) throws ComJniException
	{
		Variant arg 		= Variant.createNoParam();
		Range pUnionRange 	= (Range)null;
		Variant p[] = {new Variant(Arg1,false),
						new Variant(Arg2,false),
						createVTblVArg(Arg3),
						createVTblVArg(Arg4),
						createVTblVArg(Arg5),
						createVTblVArg(Arg6),
						createVTblVArg(Arg7),
						createVTblVArg(Arg8),
						createVTblVArg(Arg9),
						createVTblVArg(Arg10),
						createVTblVArg(Arg11),
						createVTblVArg(Arg12),
						createVTblVArg(Arg13),
						createVTblVArg(Arg14),
						createVTblVArg(Arg15),
						createVTblVArg(Arg16),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						new Variant(1024),
						new Variant(pUnionRange,true),
		};		
		vtblCall(200, p, _Global.IID );
		pUnionRange = RangeJCW.getRangeFromComPtr( p[31].detachUnknownPtr(),false);
		for( int i=0;i<p.length;i++) {
			p[i].release();
		}
		return pUnionRange;
	}
	/**
	 * Seventeen-argument form. Arg3..Arg17 fill slots 2-16 and thirteen fillers pad slots 17-29.
	 */
	@Override
	public Range union(
		Range				Arg1, 
		Range				Arg2, 
		Variant		Arg3,
		Variant		Arg4,
		Variant		Arg5,
		Variant		Arg6,
		Variant		Arg7,
		Variant		Arg8,
		Variant		Arg9,
		Variant		Arg10,
		Variant		Arg11,
		Variant		Arg12,
		Variant		Arg13,
		Variant		Arg14,
		Variant		Arg15,
		Variant		Arg16,
		Variant		Arg17
	) throws ComJniException
	{
		Variant arg 		= Variant.createNoParam();
		Range pUnionRange 	= (Range)null;
		Variant p[] = {new Variant(Arg1,false),
						new Variant(Arg2,false),
						createVTblVArg(Arg3),
						createVTblVArg(Arg4),
						createVTblVArg(Arg5),
						createVTblVArg(Arg6),
						createVTblVArg(Arg7),
						createVTblVArg(Arg8),
						createVTblVArg(Arg9),
						createVTblVArg(Arg10),
						createVTblVArg(Arg11),
						createVTblVArg(Arg12),
						createVTblVArg(Arg13),
						createVTblVArg(Arg14),
						createVTblVArg(Arg15),
						createVTblVArg(Arg16),
						createVTblVArg(Arg17),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						new Variant(1024),
						new Variant(pUnionRange,true),
		};		
		vtblCall(200, p, _Global.IID );
		pUnionRange = RangeJCW.getRangeFromComPtr( p[31].detachUnknownPtr(),false);
		for( int i=0;i<p.length;i++) {
			p[i].release();
		}
		return pUnionRange;
	}
	/**
	 * Eighteen-argument form. Arg3..Arg18 fill slots 2-17 and twelve fillers pad slots 18-29.
	 */
	@Override
	public Range union(
		Range				Arg1, 
		Range				Arg2, 
		Variant		Arg3,
		Variant		Arg4,
		Variant		Arg5,
		Variant		Arg6,
		Variant		Arg7,
		Variant		Arg8,
		Variant		Arg9,
		Variant		Arg10,
		Variant		Arg11,
		Variant		Arg12,
		Variant		Arg13,
		Variant		Arg14,
		Variant		Arg15,
		Variant		Arg16,
		Variant		Arg17,
		Variant		Arg18
	) throws ComJniException
	{
		Variant arg 		= Variant.createNoParam();
		Range pUnionRange 	= (Range)null;
		Variant p[] = {new Variant(Arg1,false),
						new Variant(Arg2,false),
						createVTblVArg(Arg3),
						createVTblVArg(Arg4),
						createVTblVArg(Arg5),
						createVTblVArg(Arg6),
						createVTblVArg(Arg7),
						createVTblVArg(Arg8),
						createVTblVArg(Arg9),
						createVTblVArg(Arg10),
						createVTblVArg(Arg11),
						createVTblVArg(Arg12),
						createVTblVArg(Arg13),
						createVTblVArg(Arg14),
						createVTblVArg(Arg15),
						createVTblVArg(Arg16),
						createVTblVArg(Arg17),
						createVTblVArg(Arg18),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						new Variant(1024),
						new Variant(pUnionRange,true),
		};		
		vtblCall(200, p, _Global.IID );
		pUnionRange = RangeJCW.getRangeFromComPtr( p[31].detachUnknownPtr(),false);
		for( int i=0;i<p.length;i++) {
			p[i].release();
		}
		return pUnionRange;
	}
	/**
	 * Nineteen-argument form. Arg3..Arg19 fill slots 2-18 and eleven fillers pad slots 19-29.
	 */
	@Override
	public Range union(
		Range				Arg1, 
		Range				Arg2, 
		Variant		Arg3,
		Variant		Arg4,
		Variant		Arg5,
		Variant		Arg6,
		Variant		Arg7,
		Variant		Arg8,
		Variant		Arg9,
		Variant		Arg10,
		Variant		Arg11,
		Variant		Arg12,
		Variant		Arg13,
		Variant		Arg14,
		Variant		Arg15,
		Variant		Arg16,
		Variant		Arg17,
		Variant		Arg18,
		Variant		Arg19
	) throws ComJniException
	{
		Variant arg 		= Variant.createNoParam();
		Range pUnionRange 	= (Range)null;
		Variant p[] = {new Variant(Arg1,false),
						new Variant(Arg2,false),
						createVTblVArg(Arg3),
						createVTblVArg(Arg4),
						createVTblVArg(Arg5),
						createVTblVArg(Arg6),
						createVTblVArg(Arg7),
						createVTblVArg(Arg8),
						createVTblVArg(Arg9),
						createVTblVArg(Arg10),
						createVTblVArg(Arg11),
						createVTblVArg(Arg12),
						createVTblVArg(Arg13),
						createVTblVArg(Arg14),
						createVTblVArg(Arg15),
						createVTblVArg(Arg16),
						createVTblVArg(Arg17),
						createVTblVArg(Arg18),
						createVTblVArg(Arg19),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						new Variant(1024),
						new Variant(pUnionRange,true),
		};		
		vtblCall(200, p, _Global.IID );
		pUnionRange = RangeJCW.getRangeFromComPtr( p[31].detachUnknownPtr(),false);
		for( int i=0;i<p.length;i++) {
			p[i].release();
		}
		return pUnionRange;
	}
	/**
	 * Twenty-argument form. Arg3..Arg20 fill slots 2-19 and ten fillers pad slots 20-29.
	 */
	@Override
	public Range union(
		Range				Arg1, 
		Range				Arg2, 
		Variant		Arg3,
		Variant		Arg4,
		Variant		Arg5,
		Variant		Arg6,
		Variant		Arg7,
		Variant		Arg8,
		Variant		Arg9,
		Variant		Arg10,
		Variant		Arg11,
		Variant		Arg12,
		Variant		Arg13,
		Variant		Arg14,
		Variant		Arg15,
		Variant		Arg16,
		Variant		Arg17,
		Variant		Arg18,
		Variant		Arg19,
		Variant		Arg20
	) throws ComJniException
	{
		Variant arg 		= Variant.createNoParam();
		Range pUnionRange 	= (Range)null;
		Variant p[] = {new Variant(Arg1,false),
						new Variant(Arg2,false),
						createVTblVArg(Arg3),
						createVTblVArg(Arg4),
						createVTblVArg(Arg5),
						createVTblVArg(Arg6),
						createVTblVArg(Arg7),
						createVTblVArg(Arg8),
						createVTblVArg(Arg9),
						createVTblVArg(Arg10),
						createVTblVArg(Arg11),
						createVTblVArg(Arg12),
						createVTblVArg(Arg13),
						createVTblVArg(Arg14),
						createVTblVArg(Arg15),
						createVTblVArg(Arg16),
						createVTblVArg(Arg17),
						createVTblVArg(Arg18),
						createVTblVArg(Arg19),
						createVTblVArg(Arg20),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						new Variant(1024),
						new Variant(pUnionRange,true),
		};		
		vtblCall(200, p, _Global.IID );
		pUnionRange = RangeJCW.getRangeFromComPtr( p[31].detachUnknownPtr(),false);
		for( int i=0;i<p.length;i++) {
			p[i].release();
		}
		return pUnionRange;
	}
	/**
	 * Twenty-one-argument form, the largest overload here. Arg3..Arg21 fill slots 2-20 and nine
	 * fillers pad slots 21-29: 21 + 9 = 30, so the locale id still lands at index 30.
	 */
	@Override
	public Range union(
		Range				Arg1, 
		Range				Arg2, 
		Variant		Arg3,
		Variant		Arg4,
		Variant		Arg5,
		Variant		Arg6,
		Variant		Arg7,
		Variant		Arg8,
		Variant		Arg9,
		Variant		Arg10,
		Variant		Arg11,
		Variant		Arg12,
		Variant		Arg13,
		Variant		Arg14,
		Variant		Arg15,
		Variant		Arg16,
		Variant		Arg17,
		Variant		Arg18,
		Variant		Arg19,
		Variant		Arg20,
		Variant		Arg21
	) throws ComJniException
	{
		Variant arg 		= Variant.createNoParam();
		Range pUnionRange 	= (Range)null;
		// As in every overload, the entry count must stay 32, with 1024 second to last as the
		// locale id and the out slot last.
		Variant p[] = {new Variant(Arg1,false),
						new Variant(Arg2,false),
						createVTblVArg(Arg3),
						createVTblVArg(Arg4),
						createVTblVArg(Arg5),
						createVTblVArg(Arg6),
						createVTblVArg(Arg7),
						createVTblVArg(Arg8),
						createVTblVArg(Arg9),
						createVTblVArg(Arg10),
						createVTblVArg(Arg11),
						createVTblVArg(Arg12),
						createVTblVArg(Arg13),
						createVTblVArg(Arg14),
						createVTblVArg(Arg15),
						createVTblVArg(Arg16),
						createVTblVArg(Arg17),
						createVTblVArg(Arg18),
						createVTblVArg(Arg19),
						createVTblVArg(Arg20),
						createVTblVArg(Arg21),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						createVTblVArg(arg),
						new Variant(1024),
						new Variant(pUnionRange,true),
		};		
		vtblCall(200, p, _Global.IID );
		// The result is read from index 31 in every overload regardless of argument count, because
		// the filler count changes to keep the out slot there.
		pUnionRange = RangeJCW.getRangeFromComPtr( p[31].detachUnknownPtr(),false);
		for( int i=0;i<p.length;i++) {
			p[i].release();
		}
		return pUnionRange;
	}

	/**
	 * Wraps _Global by packing arguments into Variant arrays and dispatching them through vtblCall
	 * with _Global.IID. Each method returns its result through a trailing out slot in that array.
	 */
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
