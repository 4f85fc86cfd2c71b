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


}
