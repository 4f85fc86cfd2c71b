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
import jcw.Excel._Application;
import jcw.Office.Assistant;
import jcw.Office.CommandBars;
import jcw.Office.jcw.AssistantJCW;
import jcw.Excel.MenuBars;
import jcw.Excel.Modules;
import jcw.Excel.Names;
import jcw.Excel.Menu;
import jcw.Excel.Toolbars;
import jcw.Excel.AutoCorrect;
import jcw.Excel.Windows;
import jcw.Excel.Workbooks;
import jcw.Excel.WorksheetFunction;
import jcw.Excel.Dialogs;
import jcw.Office.FileSearch;
import jcw.Office.IFind;
import jcw.Office.jcw.FileSearchJCW;
import jcw.Office.jcw.IFindJCW;
import jcw.Excel.ODBCErrors;
import jcw.Excel.RecentFiles;
import jcw.VBIDE.VBE;
import jcw.VBIDE.jcw.VBEJCW;
import jcw.Excel.DefaultWebOptions;
import jcw.Excel.OLEDBErrors;
import jcw.Excel.PivotTable;
import jcw.Office.AnswerWizard;
import jcw.Office.COMAddIns;
import jcw.Office.LanguageSettings;
import jcw.Office.jcw.AnswerWizardJCW;
import jcw.Office.jcw.COMAddInsJCW;
import jcw.Office.jcw.LanguageSettingsJCW;
import jcw.Excel.AutoRecover;
import jcw.Excel.CellFormat;
import jcw.Excel.ErrorCheckingOptions;
import jcw.Excel.RTD;
import jcw.Excel.SmartTagRecognizers;
import jcw.Excel.Speech;
import jcw.Excel.SpellingOptions;
import jcw.Excel.UsedObjects;
import jcw.Excel.Watches;
import jcw.Office.FileDialog;
import jcw.Office.NewFile;
import jcw.Office.jcw.FileDialogJCW;
import jcw.Office.jcw.NewFileJCW;

/**
 * This class wraps an _Application interface pointer. Every member packs its arguments into a
 * Variant array, calls one numbered slot and unwraps the result.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch {

	/**
	 * A zero pointer yields null instead of a wrapper. This overload passes no IID to the
	 * superclass, unlike the single-argument one.
	 */
	public static _Application get_ApplicationFromComPtr(int ptr,
			boolean addRef) throws ComJniException {
		return ((ptr == 0) ? null : new _ApplicationJCW(ptr, addRef));
	}

	/**
	 * A zero pointer yields null. The wrapper is bound to _Application.IID.
	 */
	public static _Application get_ApplicationFromComPtr(int ptr)
			throws ComJniException {

		return ((ptr == 0) ? null : new _ApplicationJCW(ptr));
	}

	/**
	 * A null IUnknown yields null instead of a wrapper.
	 */
	public static _Application get_ApplicationFromUnknown(IUnknown punk)
			throws ComJniException {

		return ((punk == null) ? null : new _ApplicationJCW(punk));
	}

	/**
	 * A zero pointer yields null. Otherwise the wrapper is bound to _Application.IID, and the
	 * caller decides through addRef whether a reference is added.
	 */
	public static _Application convertComPtrTo_Application(int ptr,
			boolean addRef) throws ComJniException {

		return ((ptr == 0) ? null : new _ApplicationJCW(ptr, true, addRef));
	}

	protected _ApplicationJCW(int ptr, boolean addRef) throws ComJniException {
		super(ptr, addRef);
	}

	protected _ApplicationJCW(int ptr) throws ComJniException {
		super(ptr, _Application.IID);
	}

	protected _ApplicationJCW(int ptr, Guid guid) throws ComJniException {
		super(ptr, guid);
	}

	protected _ApplicationJCW(IUnknown unk) throws ComJniException {
		super(unk, _Application.IID);
	}

	protected _ApplicationJCW(IUnknown unk, Guid guid) throws ComJniException {
		super(unk, guid);
	}

	/**
	 * Only addRef reaches the superclass. The IID is always _Application.IID.
	 */
	protected _ApplicationJCW(int ptr, boolean noAddRef, boolean addRef)
			throws ComJniException {
		super(ptr, _Application.IID, addRef);
	}

	protected _ApplicationJCW(int ptr, Guid guid, boolean addRef)
			throws ComJniException {
		super(ptr, guid, addRef);
	}

	/* method Application */
	@Override
	public Application getApplication() throws ComJniException {

		Application retVal = (Application) null;
		// The true flag marks this Variant as the slot the call writes its result into. Inputs
		// elsewhere in this class are built with false.
		Variant[] args = new Variant[] {

			new Variant(retVal, true) };

		// Each method has its own slot number, 4 above the previous method's: 28, 32, 36 and so on
		// up to 136. A slot number that does not match the method's position calls a different
		// method.
		vtblCall(28, args, _Application.IID);

		// The pointer is detached from the out-argument before the release loop runs. Then
		// releasing args[0] does not also drop the interface now held by the returned wrapper. The
		// false means the wrapper takes the existing reference without adding one.
		retVal = Application.getApplicationFromComPtr(
				args[0].detachUnknownPtr(), false);

		// Every Variant in args is released after the call, including input wrappers. Any result
		// must therefore be read out before this loop, as every method here does.
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method Creator */
	@Override
	public int getCreator() throws ComJniException {

		int retVal;

		Variant[] args = new Variant[] {

		new Variant(0, (short) 3, true) };

		vtblCall(32, args, _Application.IID);

		// getCreator reads its int with toInt, while the other int getters here use getInt.
		retVal = args[0].toInt();

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method Parent */
	@Override
	public Application getParent() throws ComJniException {

		Application retVal = (Application) null;
		Variant[] args = new Variant[] {

			new Variant(retVal, true) };

		vtblCall(36, args, _Application.IID);

		retVal = Application.getApplicationFromComPtr(
				args[0].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method ActiveCell */
	@Override
	public Range getActiveCell() throws ComJniException {

		Range retVal = (Range) null;
		Variant[] args = new Variant[] {

			new Variant(retVal, true) };

		vtblCall(40, args, _Application.IID);

		retVal = RangeJCW.getRangeFromComPtr(
				args[0].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method ActiveChart */
	@Override
	public Chart getActiveChart() throws ComJniException {

		Chart retVal = (Chart) null;
		Variant[] args = new Variant[] {

			new Variant(retVal, true) };

		vtblCall(44, args, _Application.IID);

		retVal = Chart.getChartFromComPtr(args[0].detachUnknownPtr(),
				false);

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method ActiveDialog */
	@Override
	public DialogSheet getActiveDialog() throws ComJniException {

		DialogSheet retVal = (DialogSheet) null;
		Variant[] args = new Variant[] {

			new Variant(retVal, true) };

		vtblCall(48, args, _Application.IID);

		retVal = DialogSheetJCW.getDialogSheetFromComPtr(
				args[0].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method ActiveMenuBar */
	@Override
	public MenuBar getActiveMenuBar() throws ComJniException {

		MenuBar retVal = (MenuBar) null;
		Variant[] args = new Variant[] {

			new Variant(retVal, true) };

		vtblCall(52, args, _Application.IID);

		retVal = MenuBarJCW.getMenuBarFromComPtr(
				args[0].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method ActivePrinter */
	@Override
	public String getActivePrinter() throws ComJniException {

		String retVal;

		// The fixed 1024 entry comes first, so the printer name is at index 1, not 0.
		Variant[] args = new Variant[] {

		new Variant(1024),

		new Variant((String) null, (short) 8, true) };

		vtblCall(56, args, _Application.IID);

		retVal = args[1].getString();

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method ActivePrinter */
	@Override
	public void setActivePrinter(String retVal) throws ComJniException {
		// The setter uses the same two-entry layout as the getter, but the string is an input, so
		// its flag is false. The slot is 60 where the getter uses 56.
		Variant[] args = new Variant[] {

		new Variant(1024),

		new Variant(retVal, (short) 8, false) };

		vtblCall(60, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	/* method ActiveSheet */
	@Override
	public IDispatch getActiveSheet() throws ComJniException {

		IDispatch retVal = (IDispatch) null;
		Variant[] args = new Variant[] {

			new Variant(retVal, true) };

		vtblCall(64, args, _Application.IID);

		// The active sheet can be of more than one kind, so it comes back as a plain IDispatch,
		// not as a typed wrapper.
		retVal = IDispatchJCW.getIDispatchFromComPtr(
				args[0].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method ActiveWindow */
	@Override
	public Window getActiveWindow() throws ComJniException {

		Window retVal = (Window) null;
		Variant[] args = new Variant[] {

			new Variant(retVal, true) };

		vtblCall(68, args, _Application.IID);

		retVal = WindowJCW.getWindowFromComPtr(
				args[0].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method ActiveWorkbook */
	@Override
	public Workbook getActiveWorkbook() throws ComJniException {

		Workbook retVal = (Workbook) null;
		Variant[] args = new Variant[] {

			new Variant(retVal, true) };

		vtblCall(72, args, _Application.IID);

		retVal = Workbook.getWorkbookFromComPtr(
				args[0].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method AddIns */
	@Override
	public AddIns getAddIns() throws ComJniException {

		AddIns retVal = (AddIns) null;
		Variant[] args = new Variant[] {

			new Variant(retVal, true) };

		vtblCall(76, args, _Application.IID);

		retVal = AddInsJCW.getAddInsFromComPtr(
				args[0].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method Assistant */
	@Override
	public Assistant getAssistant() throws ComJniException {

		Assistant retVal = (Assistant) null;
		Variant[] args = new Variant[] {

			new Variant(retVal, true) };

		vtblCall(80, args, _Application.IID);

		retVal = AssistantJCW.getAssistantFromComPtr(
				args[0].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method Calculate */
	@Override
	public void calculate() throws ComJniException {
		Variant[] args = new Variant[] {

		new Variant(1024) };

		vtblCall(84, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	/* method Cells */
	@Override
	public Range getCells() throws ComJniException {

		Range retVal = (Range) null;
		Variant[] args = new Variant[] {

			new Variant(retVal, true) };

		vtblCall(88, args, _Application.IID);

		retVal = RangeJCW.getRangeFromComPtr(
				args[0].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method Charts */
	@Override
	public Sheets getCharts() throws ComJniException {

		Sheets retVal = (Sheets) null;
		Variant[] args = new Variant[] {

			new Variant(retVal, true) };

		vtblCall(92, args, _Application.IID);

		retVal = SheetsJCW.getSheetsFromComPtr(
				args[0].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method Columns */
	@Override
	public Range getColumns() throws ComJniException {

		Range retVal = (Range) null;
		Variant[] args = new Variant[] {

			new Variant(retVal, true) };

		vtblCall(96, args, _Application.IID);

		retVal = RangeJCW.getRangeFromComPtr(
				args[0].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method CommandBars */
	@Override
	public CommandBars getCommandBars() throws ComJniException {

		CommandBars retVal = (CommandBars) null;
		Variant[] args = new Variant[] {

			new Variant(retVal, true) };

		vtblCall(100, args, _Application.IID);

		retVal = CommandBars.getCommandBarsFromComPtr(
				args[0].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method DDEAppReturnCode */
	@Override
	public int getDDEAppReturnCode() throws ComJniException {

		int retVal;
		Variant[] args = new Variant[] {

			new Variant(1024),

			new Variant(0, (short) 3, true) };

		vtblCall(104, args, _Application.IID);
		// The result follows the 1024 entry, so it is read from index 1.
		retVal = args[1].getInt();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method DDEExecute */
	@Override
	public void dDEExecute(int channelNumber, String command)
			throws ComJniException {

		// In this method the 1024 entry comes after the inputs, not before them.
		Variant[] args = new Variant[] {

		new Variant(channelNumber, (short) 3, false),

		new Variant(command, (short) 8, false),

		new Variant(1024) };

		vtblCall(108, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	/* method DDEInitiate */
	@Override
	public int dDEInitiate(String app, String topic) throws ComJniException {

		int retVal;

		Variant[] args = new Variant[] {

		new Variant(app, (short) 8, false),

		new Variant(topic, (short) 8, false),

		new Variant(1024),

		new Variant(0, (short) 3, true) };

		vtblCall(112, args, _Application.IID);

		// The two strings and the 1024 entry come first, so the channel number is read from index
		// 3.
		retVal = args[3].getInt();

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method DDEPoke */
	@Override
	public void dDEPoke(int channelNumber, Variant item, Variant data)
			throws ComJniException {

		// item and data are Variants, so they go through createVTblVArg. The int channel is built
		// directly with tag 3.
		Variant[] args = new Variant[] {

		new Variant(channelNumber, (short) 3, false),

		createVTblVArg(item),

		createVTblVArg(data),

		new Variant(1024) };

		vtblCall(116, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	/* method DDERequest */
	@Override
	public Variant dDERequest(int channelNumber, String item)
			throws ComJniException {
		// This empty Variant only seeds the out-slot at index 3. It is replaced by the value read
		// back after the call.
		Variant retVal = new Variant();
		Variant[] args = new Variant[] {

		new Variant(channelNumber, (short) 3, false),

		new Variant(item, (short) 8, false),

		new Variant(1024),

		new Variant(retVal, true) };

		vtblCall(120, args, _Application.IID);

		// The result is read before the release loop, which also releases args[3].
		retVal = args[3].getVariant();

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method DDETerminate */
	@Override
	public void dDETerminate(int channelNumber) throws ComJniException {
		Variant[] args = new Variant[] {

		new Variant(channelNumber, (short) 3, false),

		new Variant(1024) };

		vtblCall(124, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	/* method DialogSheets */
	@Override
	public Sheets getDialogSheets() throws ComJniException {

		Sheets retVal = (Sheets) null;
		Variant[] args = new Variant[] {

			new Variant(retVal, true) };

		vtblCall(128, args, _Application.IID);

		retVal = SheetsJCW.getSheetsFromComPtr(
				args[0].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method Evaluate */
	@Override
	public Variant evaluate(Variant name) throws ComJniException {
		Variant retVal = new Variant();
		Variant[] args = new Variant[] {

		createVTblVArg(name),

		new Variant(1024),

		new Variant(retVal, true) };

		// evaluate and _Evaluate share this layout of input, 1024 entry and result at index 2.
		// They differ only in slot number, 132 here and 136 there.
		vtblCall(132, args, _Application.IID);

		retVal = args[2].getVariant();

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method _Evaluate */
	@Override
	public Variant _Evaluate(Variant name) throws ComJniException {
		Variant retVal = new Variant();
		Variant[] args = new Variant[] {

		createVTblVArg(name),

		new Variant(1024),

		new Variant(retVal, true) };

		vtblCall(136, args, _Application.IID);

		retVal = args[2].getVariant();

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method ExecuteExcel4Macro */
	@Override
	public Variant executeExcel4Macro(String macro) throws ComJniException {
		Variant retVal = new Variant();
		Variant[] args = new Variant[] {

		new Variant(macro, (short) 8, false),

		new Variant(1024),

		new Variant(retVal, true) };

		// The macro string is an input (flag false), and the result comes back at index 2.
		vtblCall(140, args, _Application.IID);

		retVal = args[2].getVariant();

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method Intersect */
	@Override
	public Range intersect(Range arg1, Range arg2) throws ComJniException {

		// One no-param Variant fills every optional slot that has no caller value. Each slot still
		// gets its own createVTblVArg wrapper, and the release loop releases each of those
		// wrappers.
		Variant noParamVariant = Variant.createNoParam();

		Range retVal = (Range) null;
		// The array always holds 32 entries: arg1 and arg2, 28 optional slots, the fixed 1024
		// entry and the result. So 2 + 28 + 1 + 1 = 32, and the result sits at index 31. Each real
		// argument a longer overload adds takes the place of one leading placeholder, so the
		// length and index 31 stay the same.
		Variant[] args = new Variant[] {

		new Variant(arg1, false),

		new Variant(arg2, false),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		new Variant(1024),

		new Variant(retVal, true) };

		// All Intersect overloads call slot 144. They differ only in how many leading optional
		// slots carry real values.
		vtblCall(144, args, _Application.IID);

		retVal = RangeJCW.getRangeFromComPtr(
				args[31].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method Intersect */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3)
			throws ComJniException {

		Variant noParamVariant = Variant.createNoParam();

		Range retVal = (Range) null;
		// arg3 takes the first optional slot, so only 27 placeholders follow before the 1024
		// entry. Index 31 still holds the result.
		Variant[] args = new Variant[] {

		new Variant(arg1, false),

		new Variant(arg2, false),

		createVTblVArg(arg3),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		new Variant(1024),

		new Variant(retVal, true) };

		vtblCall(144, args, _Application.IID);

		retVal = RangeJCW.getRangeFromComPtr(
				args[31].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method Intersect */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4)
			throws ComJniException {

		Variant noParamVariant = Variant.createNoParam();

		Range retVal = (Range) null;
		// arg3 and arg4 fill two optional slots, leaving 26 placeholders. The total stays 32.
		Variant[] args = new Variant[] {

		new Variant(arg1, false),

		new Variant(arg2, false),

		createVTblVArg(arg3),

		createVTblVArg(arg4),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		new Variant(1024),

		new Variant(retVal, true) };

		vtblCall(144, args, _Application.IID);

		retVal = RangeJCW.getRangeFromComPtr(
				args[31].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method Intersect */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
			Variant arg5) throws ComJniException {

		Variant noParamVariant = Variant.createNoParam();

		Range retVal = (Range) null;
		// arg3 to arg5 fill three optional slots, leaving 25 placeholders. The total stays 32.
		Variant[] args = new Variant[] {

		new Variant(arg1, false),

		new Variant(arg2, false),

		createVTblVArg(arg3),

		createVTblVArg(arg4),

		createVTblVArg(arg5),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		new Variant(1024),

		new Variant(retVal, true) };

		vtblCall(144, args, _Application.IID);

		retVal = RangeJCW.getRangeFromComPtr(
				args[31].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	/* method Intersect */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4,
			Variant arg5, Variant arg6) throws ComJniException {

		Variant noParamVariant = Variant.createNoParam();

		Range retVal = (Range) null;
		// arg3 to arg6 fill four optional slots, leaving 24 placeholders. The total stays 32.
		Variant[] args = new Variant[] {

		new Variant(arg1, false),

		new Variant(arg2, false),

		createVTblVArg(arg3),

		createVTblVArg(arg4),

		createVTblVArg(arg5),

		createVTblVArg(arg6),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		createVTblVArg(noParamVariant),

		new Variant(1024),

		new Variant(retVal, true) };

		vtblCall(144, args, _Application.IID);

		retVal = RangeJCW.getRangeFromComPtr(
				args[31].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}

		return retVal;
	}

	// Overloads of the Intersect method, each packing its arguments into a variant array,
	// making the virtual table call and returning the resulting range.
	/**
	 * Seven-argument form: the two ranges and arg3 to arg7 fill slots 0 to 6, and the 23 remaining
	 * optional slots, 7 to 29, get the no-parameter marker. Every overload below keeps this
	 * 32-slot layout and differs only in where the padding starts.
	 */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7) throws ComJniException {
		// One marker serves every unused slot, and createVTblVArg gives each of those slots its
		// own wrapper around it.
		Variant NOPARAM = Variant.createNoParam();
		Range ae = (Range) null;
		// The length stays 32 however many arguments are given: slots 0 and 1 hold the ranges, 2
		// to 29 the optional arguments, 30 a constant and 31 the result. Values are matched to
		// parameters by position, so a value put in the wrong slot is passed as a different
		// argument.
		Variant V[] = new Variant[32];
		// The two ranges are wrapped directly with false, while the optional arguments go through
		// createVTblVArg.
		V[0] = new Variant(arg1, false);
		V[1] = new Variant(arg2, false);
		V[2] = createVTblVArg(arg3);
		V[3] = createVTblVArg(arg4);
		V[4] = createVTblVArg(arg5);
		V[5] = createVTblVArg(arg6);
		V[6] = createVTblVArg(arg7);
		// Unused slots must hold the marker rather than stay null, because the release loop below
		// calls release on every element and would throw on a null one.
		V[7] = createVTblVArg(NOPARAM);
		V[8] = createVTblVArg(NOPARAM);
		V[9] = createVTblVArg(NOPARAM);
		V[10] = createVTblVArg(NOPARAM);
		V[11] = createVTblVArg(NOPARAM);
		V[12] = createVTblVArg(NOPARAM);
		V[13] = createVTblVArg(NOPARAM);
		V[14] = createVTblVArg(NOPARAM);
		V[15] = createVTblVArg(NOPARAM);
		V[16] = createVTblVArg(NOPARAM);
		V[17] = createVTblVArg(NOPARAM);
		V[18] = createVTblVArg(NOPARAM);
		V[19] = createVTblVArg(NOPARAM);
		V[20] = createVTblVArg(NOPARAM);
		V[21] = createVTblVArg(NOPARAM);
		V[22] = createVTblVArg(NOPARAM);
		V[23] = createVTblVArg(NOPARAM);
		V[24] = createVTblVArg(NOPARAM);
		V[25] = createVTblVArg(NOPARAM);
		V[26] = createVTblVArg(NOPARAM);
		V[27] = createVTblVArg(NOPARAM);
		V[28] = createVTblVArg(NOPARAM);
		V[29] = createVTblVArg(NOPARAM);
		// Slot 30 holds 1024 in every overload and is never taken from the caller.
		V[30] = new Variant(1024);
		// The result slot is the only one built with true and the only one read after the call. At
		// this point ae is still null.
		V[31] = new Variant(ae, true);
		// Every overload passes the same 144 and interface id, so all forms reach the same target
		// with the same slot layout.
		vtblCall(144, V, _Application.IID);
		// The pointer is detached from slot 31 before the loop releases that slot, so the returned
		// range is built from the pointer and not from a slot that has already been released.
		ae = RangeJCW.getRangeFromComPtr(V[31].detachUnknownPtr(), false);
		// All 32 slots are released, including the padding and the two range wrappers. If anything
		// above throws, the exception propagates to the caller and this loop does not run.
		for(int i = 0; i < V.length; i ++)
			V[i].release();

		return ae;
	}

	/**
	 * Eight-argument form: arg3 to arg8 fill slots 2 to 7, and slots 8 to 29, 22 in all, get the
	 * marker. In every overload argN sits in slot N-1.
	 */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8) throws ComJniException {
		Variant NOPARAM = Variant.createNoParam();
		Range ae = (Range) null;
		Variant V[] = new Variant[32];
		V[0] = new Variant(arg1, false);
		V[1] = new Variant(arg2, false);
		V[2] = createVTblVArg(arg3);
		V[3] = createVTblVArg(arg4);
		V[4] = createVTblVArg(arg5);
		V[5] = createVTblVArg(arg6);
		V[6] = createVTblVArg(arg7);
		V[7] = createVTblVArg(arg8);
		// Padding starts one past the last caller slot. Moving it earlier would overwrite arg8.
		V[8] = createVTblVArg(NOPARAM);
		V[9] = createVTblVArg(NOPARAM);
		V[10] = createVTblVArg(NOPARAM);
		V[11] = createVTblVArg(NOPARAM);
		V[12] = createVTblVArg(NOPARAM);
		V[13] = createVTblVArg(NOPARAM);
		V[14] = createVTblVArg(NOPARAM);
		V[15] = createVTblVArg(NOPARAM);
		V[16] = createVTblVArg(NOPARAM);
		V[17] = createVTblVArg(NOPARAM);
		V[18] = createVTblVArg(NOPARAM);
		V[19] = createVTblVArg(NOPARAM);
		V[20] = createVTblVArg(NOPARAM);
		V[21] = createVTblVArg(NOPARAM);
		V[22] = createVTblVArg(NOPARAM);
		V[23] = createVTblVArg(NOPARAM);
		V[24] = createVTblVArg(NOPARAM);
		V[25] = createVTblVArg(NOPARAM);
		V[26] = createVTblVArg(NOPARAM);
		V[27] = createVTblVArg(NOPARAM);
		V[28] = createVTblVArg(NOPARAM);
		V[29] = createVTblVArg(NOPARAM);
		V[30] = new Variant(1024);
		V[31] = new Variant(ae, true);
		vtblCall(144, V, _Application.IID);
		ae = RangeJCW.getRangeFromComPtr(V[31].detachUnknownPtr(), false);
		for(int i = 0; i < V.length; i ++)
			V[i].release();

		return ae;
	}

	/**
	 * Nine-argument form: arg3 to arg9 fill slots 2 to 8, and slots 9 to 29, 21 in all, get the
	 * marker.
	 */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9) throws ComJniException {
		Variant NOPARAM = Variant.createNoParam();
		Range ae = (Range) null;
		Variant V[] = new Variant[32];
		V[0] = new Variant(arg1, false);
		V[1] = new Variant(arg2, false);
		V[2] = createVTblVArg(arg3);
		V[3] = createVTblVArg(arg4);
		V[4] = createVTblVArg(arg5);
		V[5] = createVTblVArg(arg6);
		V[6] = createVTblVArg(arg7);
		V[7] = createVTblVArg(arg8);
		V[8] = createVTblVArg(arg9);
		V[9] = createVTblVArg(NOPARAM);
		V[10] = createVTblVArg(NOPARAM);
		V[11] = createVTblVArg(NOPARAM);
		V[12] = createVTblVArg(NOPARAM);
		V[13] = createVTblVArg(NOPARAM);
		V[14] = createVTblVArg(NOPARAM);
		V[15] = createVTblVArg(NOPARAM);
		V[16] = createVTblVArg(NOPARAM);
		V[17] = createVTblVArg(NOPARAM);
		V[18] = createVTblVArg(NOPARAM);
		V[19] = createVTblVArg(NOPARAM);
		V[20] = createVTblVArg(NOPARAM);
		V[21] = createVTblVArg(NOPARAM);
		V[22] = createVTblVArg(NOPARAM);
		V[23] = createVTblVArg(NOPARAM);
		V[24] = createVTblVArg(NOPARAM);
		V[25] = createVTblVArg(NOPARAM);
		V[26] = createVTblVArg(NOPARAM);
		V[27] = createVTblVArg(NOPARAM);
		V[28] = createVTblVArg(NOPARAM);
		V[29] = createVTblVArg(NOPARAM);
		V[30] = new Variant(1024);
		V[31] = new Variant(ae, true);
		vtblCall(144, V, _Application.IID);
		ae = RangeJCW.getRangeFromComPtr(V[31].detachUnknownPtr(), false);
		for(int i = 0; i < V.length; i ++)
			V[i].release();

		return ae;
	}

	/**
	 * Ten-argument form: arg3 to arg10 fill slots 2 to 9, and slots 10 to 29, 20 in all, get the
	 * marker.
	 */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10) throws ComJniException {
		Variant NOPARAM = Variant.createNoParam();
		Range ae = (Range) null;
		Variant V[] = new Variant[32];
		V[0] = new Variant(arg1, false);
		V[1] = new Variant(arg2, false);
		V[2] = createVTblVArg(arg3);
		V[3] = createVTblVArg(arg4);
		V[4] = createVTblVArg(arg5);
		V[5] = createVTblVArg(arg6);
		V[6] = createVTblVArg(arg7);
		V[7] = createVTblVArg(arg8);
		V[8] = createVTblVArg(arg9);
		V[9] = createVTblVArg(arg10);
		V[10] = createVTblVArg(NOPARAM);
		V[11] = createVTblVArg(NOPARAM);
		V[12] = createVTblVArg(NOPARAM);
		V[13] = createVTblVArg(NOPARAM);
		V[14] = createVTblVArg(NOPARAM);
		V[15] = createVTblVArg(NOPARAM);
		V[16] = createVTblVArg(NOPARAM);
		V[17] = createVTblVArg(NOPARAM);
		V[18] = createVTblVArg(NOPARAM);
		V[19] = createVTblVArg(NOPARAM);
		V[20] = createVTblVArg(NOPARAM);
		V[21] = createVTblVArg(NOPARAM);
		V[22] = createVTblVArg(NOPARAM);
		V[23] = createVTblVArg(NOPARAM);
		V[24] = createVTblVArg(NOPARAM);
		V[25] = createVTblVArg(NOPARAM);
		V[26] = createVTblVArg(NOPARAM);
		V[27] = createVTblVArg(NOPARAM);
		V[28] = createVTblVArg(NOPARAM);
		V[29] = createVTblVArg(NOPARAM);
		V[30] = new Variant(1024);
		V[31] = new Variant(ae, true);
		vtblCall(144, V, _Application.IID);
		ae = RangeJCW.getRangeFromComPtr(V[31].detachUnknownPtr(), false);
		for(int i = 0; i < V.length; i ++)
			V[i].release();

		return ae;
	}

	/**
	 * Eleven-argument form: arg3 to arg11 fill slots 2 to 10, and slots 11 to 29, 19 in all, get
	 * the marker.
	 */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11) throws ComJniException {
		Variant NOPARAM = Variant.createNoParam();
		Range ae = (Range) null;
		Variant V[] = new Variant[32];
		V[0] = new Variant(arg1, false);
		V[1] = new Variant(arg2, false);
		V[2] = createVTblVArg(arg3);
		V[3] = createVTblVArg(arg4);
		V[4] = createVTblVArg(arg5);
		V[5] = createVTblVArg(arg6);
		V[6] = createVTblVArg(arg7);
		V[7] = createVTblVArg(arg8);
		V[8] = createVTblVArg(arg9);
		V[9] = createVTblVArg(arg10);
		V[10] = createVTblVArg(arg11);
		V[11] = createVTblVArg(NOPARAM);
		V[12] = createVTblVArg(NOPARAM);
		V[13] = createVTblVArg(NOPARAM);
		V[14] = createVTblVArg(NOPARAM);
		V[15] = createVTblVArg(NOPARAM);
		V[16] = createVTblVArg(NOPARAM);
		V[17] = createVTblVArg(NOPARAM);
		V[18] = createVTblVArg(NOPARAM);
		V[19] = createVTblVArg(NOPARAM);
		V[20] = createVTblVArg(NOPARAM);
		V[21] = createVTblVArg(NOPARAM);
		V[22] = createVTblVArg(NOPARAM);
		V[23] = createVTblVArg(NOPARAM);
		V[24] = createVTblVArg(NOPARAM);
		V[25] = createVTblVArg(NOPARAM);
		V[26] = createVTblVArg(NOPARAM);
		V[27] = createVTblVArg(NOPARAM);
		V[28] = createVTblVArg(NOPARAM);
		V[29] = createVTblVArg(NOPARAM);
		V[30] = new Variant(1024);
		V[31] = new Variant(ae, true);
		vtblCall(144, V, _Application.IID);
		ae = RangeJCW.getRangeFromComPtr(V[31].detachUnknownPtr(), false);
		for(int i = 0; i < V.length; i ++)
			V[i].release();

		return ae;
	}

	/**
	 * Twelve-argument form: arg3 to arg12 fill slots 2 to 11, and slots 12 to 29, 18 in all, get
	 * the marker.
	 */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12) throws ComJniException {
		Variant NOPARAM = Variant.createNoParam();
		Range ae = (Range) null;
		Variant V[] = new Variant[32];
		V[0] = new Variant(arg1, false);
		V[1] = new Variant(arg2, false);
		V[2] = createVTblVArg(arg3);
		V[3] = createVTblVArg(arg4);
		V[4] = createVTblVArg(arg5);
		V[5] = createVTblVArg(arg6);
		V[6] = createVTblVArg(arg7);
		V[7] = createVTblVArg(arg8);
		V[8] = createVTblVArg(arg9);
		V[9] = createVTblVArg(arg10);
		V[10] = createVTblVArg(arg11);
		V[11] = createVTblVArg(arg12);
		V[12] = createVTblVArg(NOPARAM);
		V[13] = createVTblVArg(NOPARAM);
		V[14] = createVTblVArg(NOPARAM);
		V[15] = createVTblVArg(NOPARAM);
		V[16] = createVTblVArg(NOPARAM);
		V[17] = createVTblVArg(NOPARAM);
		V[18] = createVTblVArg(NOPARAM);
		V[19] = createVTblVArg(NOPARAM);
		V[20] = createVTblVArg(NOPARAM);
		V[21] = createVTblVArg(NOPARAM);
		V[22] = createVTblVArg(NOPARAM);
		V[23] = createVTblVArg(NOPARAM);
		V[24] = createVTblVArg(NOPARAM);
		V[25] = createVTblVArg(NOPARAM);
		V[26] = createVTblVArg(NOPARAM);
		V[27] = createVTblVArg(NOPARAM);
		V[28] = createVTblVArg(NOPARAM);
		V[29] = createVTblVArg(NOPARAM);
		V[30] = new Variant(1024);
		V[31] = new Variant(ae, true);
		vtblCall(144, V, _Application.IID);
		ae = RangeJCW.getRangeFromComPtr(V[31].detachUnknownPtr(), false);
		for(int i = 0; i < V.length; i ++)
			V[i].release();

		return ae;
	}

	/**
	 * Thirteen-argument form: arg3 to arg13 fill slots 2 to 12, and slots 13 to 29, 17 in all, get
	 * the marker.
	 */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13) throws ComJniException {
		Variant NOPARAM = Variant.createNoParam();
		Range ae = (Range) null;
		Variant V[] = new Variant[32];
		V[0] = new Variant(arg1, false);
		V[1] = new Variant(arg2, false);
		V[2] = createVTblVArg(arg3);
		V[3] = createVTblVArg(arg4);
		V[4] = createVTblVArg(arg5);
		V[5] = createVTblVArg(arg6);
		V[6] = createVTblVArg(arg7);
		V[7] = createVTblVArg(arg8);
		V[8] = createVTblVArg(arg9);
		V[9] = createVTblVArg(arg10);
		V[10] = createVTblVArg(arg11);
		V[11] = createVTblVArg(arg12);
		V[12] = createVTblVArg(arg13);
		V[13] = createVTblVArg(NOPARAM);
		V[14] = createVTblVArg(NOPARAM);
		V[15] = createVTblVArg(NOPARAM);
		V[16] = createVTblVArg(NOPARAM);
		V[17] = createVTblVArg(NOPARAM);
		V[18] = createVTblVArg(NOPARAM);
		V[19] = createVTblVArg(NOPARAM);
		V[20] = createVTblVArg(NOPARAM);
		V[21] = createVTblVArg(NOPARAM);
		V[22] = createVTblVArg(NOPARAM);
		V[23] = createVTblVArg(NOPARAM);
		V[24] = createVTblVArg(NOPARAM);
		V[25] = createVTblVArg(NOPARAM);
		V[26] = createVTblVArg(NOPARAM);
		V[27] = createVTblVArg(NOPARAM);
		V[28] = createVTblVArg(NOPARAM);
		V[29] = createVTblVArg(NOPARAM);
		V[30] = new Variant(1024);
		V[31] = new Variant(ae, true);
		vtblCall(144, V, _Application.IID);
		ae = RangeJCW.getRangeFromComPtr(V[31].detachUnknownPtr(), false);
		for(int i = 0; i < V.length; i ++)
			V[i].release();

		return ae;
	}

	/**
	 * Fourteen-argument form: arg3 to arg14 fill slots 2 to 13, and slots 14 to 29, 16 in all, get
	 * the marker.
	 */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14) throws ComJniException {
		Variant NOPARAM = Variant.createNoParam();
		Range ae = (Range) null;
		Variant V[] = new Variant[32];
		V[0] = new Variant(arg1, false);
		V[1] = new Variant(arg2, false);
		V[2] = createVTblVArg(arg3);
		V[3] = createVTblVArg(arg4);
		V[4] = createVTblVArg(arg5);
		V[5] = createVTblVArg(arg6);
		V[6] = createVTblVArg(arg7);
		V[7] = createVTblVArg(arg8);
		V[8] = createVTblVArg(arg9);
		V[9] = createVTblVArg(arg10);
		V[10] = createVTblVArg(arg11);
		V[11] = createVTblVArg(arg12);
		V[12] = createVTblVArg(arg13);
		V[13] = createVTblVArg(arg14);
		V[14] = createVTblVArg(NOPARAM);
		V[15] = createVTblVArg(NOPARAM);
		V[16] = createVTblVArg(NOPARAM);
		V[17] = createVTblVArg(NOPARAM);
		V[18] = createVTblVArg(NOPARAM);
		V[19] = createVTblVArg(NOPARAM);
		V[20] = createVTblVArg(NOPARAM);
		V[21] = createVTblVArg(NOPARAM);
		V[22] = createVTblVArg(NOPARAM);
		V[23] = createVTblVArg(NOPARAM);
		V[24] = createVTblVArg(NOPARAM);
		V[25] = createVTblVArg(NOPARAM);
		V[26] = createVTblVArg(NOPARAM);
		V[27] = createVTblVArg(NOPARAM);
		V[28] = createVTblVArg(NOPARAM);
		V[29] = createVTblVArg(NOPARAM);
		V[30] = new Variant(1024);
		V[31] = new Variant(ae, true);
		vtblCall(144, V, _Application.IID);
		ae = RangeJCW.getRangeFromComPtr(V[31].detachUnknownPtr(), false);
		for(int i = 0; i < V.length; i ++)
			V[i].release();

		return ae;
	}

	/**
	 * Fifteen-argument form: arg3 to arg15 fill slots 2 to 14, and slots 15 to 29, 15 in all, get
	 * the marker.
	 */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15) throws ComJniException {
		Variant NOPARAM = Variant.createNoParam();
		Range ae = (Range) null;
		Variant V[] = new Variant[32];
		V[0] = new Variant(arg1, false);
		V[1] = new Variant(arg2, false);
		V[2] = createVTblVArg(arg3);
		V[3] = createVTblVArg(arg4);
		V[4] = createVTblVArg(arg5);
		V[5] = createVTblVArg(arg6);
		V[6] = createVTblVArg(arg7);
		V[7] = createVTblVArg(arg8);
		V[8] = createVTblVArg(arg9);
		V[9] = createVTblVArg(arg10);
		V[10] = createVTblVArg(arg11);
		V[11] = createVTblVArg(arg12);
		V[12] = createVTblVArg(arg13);
		V[13] = createVTblVArg(arg14);
		V[14] = createVTblVArg(arg15);
		V[15] = createVTblVArg(NOPARAM);
		V[16] = createVTblVArg(NOPARAM);
		V[17] = createVTblVArg(NOPARAM);
		V[18] = createVTblVArg(NOPARAM);
		V[19] = createVTblVArg(NOPARAM);
		V[20] = createVTblVArg(NOPARAM);
		V[21] = createVTblVArg(NOPARAM);
		V[22] = createVTblVArg(NOPARAM);
		V[23] = createVTblVArg(NOPARAM);
		V[24] = createVTblVArg(NOPARAM);
		V[25] = createVTblVArg(NOPARAM);
		V[26] = createVTblVArg(NOPARAM);
		V[27] = createVTblVArg(NOPARAM);
		V[28] = createVTblVArg(NOPARAM);
		V[29] = createVTblVArg(NOPARAM);
		V[30] = new Variant(1024);
		V[31] = new Variant(ae, true);
		vtblCall(144, V, _Application.IID);
		ae = RangeJCW.getRangeFromComPtr(V[31].detachUnknownPtr(), false);
		for(int i = 0; i < V.length; i ++)
			V[i].release();

		return ae;
	}

	/**
	 * Sixteen-argument form: arg3 to arg16 fill slots 2 to 15, and slots 16 to 29, 14 in all, get
	 * the marker.
	 */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16) throws ComJniException {
		Variant NOPARAM = Variant.createNoParam();
		Range ae = (Range) null;
		Variant V[] = new Variant[32];
		V[0] = new Variant(arg1, false);
		V[1] = new Variant(arg2, false);
		V[2] = createVTblVArg(arg3);
		V[3] = createVTblVArg(arg4);
		V[4] = createVTblVArg(arg5);
		V[5] = createVTblVArg(arg6);
		V[6] = createVTblVArg(arg7);
		V[7] = createVTblVArg(arg8);
		V[8] = createVTblVArg(arg9);
		V[9] = createVTblVArg(arg10);
		V[10] = createVTblVArg(arg11);
		V[11] = createVTblVArg(arg12);
		V[12] = createVTblVArg(arg13);
		V[13] = createVTblVArg(arg14);
		V[14] = createVTblVArg(arg15);
		V[15] = createVTblVArg(arg16);
		V[16] = createVTblVArg(NOPARAM);
		V[17] = createVTblVArg(NOPARAM);
		V[18] = createVTblVArg(NOPARAM);
		V[19] = createVTblVArg(NOPARAM);
		V[20] = createVTblVArg(NOPARAM);
		V[21] = createVTblVArg(NOPARAM);
		V[22] = createVTblVArg(NOPARAM);
		V[23] = createVTblVArg(NOPARAM);
		V[24] = createVTblVArg(NOPARAM);
		V[25] = createVTblVArg(NOPARAM);
		V[26] = createVTblVArg(NOPARAM);
		V[27] = createVTblVArg(NOPARAM);
		V[28] = createVTblVArg(NOPARAM);
		V[29] = createVTblVArg(NOPARAM);
		V[30] = new Variant(1024);
		V[31] = new Variant(ae, true);
		vtblCall(144, V, _Application.IID);
		ae = RangeJCW.getRangeFromComPtr(V[31].detachUnknownPtr(), false);
		for(int i = 0; i < V.length; i ++)
			V[i].release();

		return ae;
	}

	/**
	 * Seventeen-argument form: arg3 to arg17 fill slots 2 to 16, and slots 17 to 29, 13 in all,
	 * get the marker.
	 */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17) throws ComJniException {
		Variant NOPARAM = Variant.createNoParam();
		Range ae = (Range) null;
		Variant V[] = new Variant[32];
		V[0] = new Variant(arg1, false);
		V[1] = new Variant(arg2, false);
		V[2] = createVTblVArg(arg3);
		V[3] = createVTblVArg(arg4);
		V[4] = createVTblVArg(arg5);
		V[5] = createVTblVArg(arg6);
		V[6] = createVTblVArg(arg7);
		V[7] = createVTblVArg(arg8);
		V[8] = createVTblVArg(arg9);
		V[9] = createVTblVArg(arg10);
		V[10] = createVTblVArg(arg11);
		V[11] = createVTblVArg(arg12);
		V[12] = createVTblVArg(arg13);
		V[13] = createVTblVArg(arg14);
		V[14] = createVTblVArg(arg15);
		V[15] = createVTblVArg(arg16);
		V[16] = createVTblVArg(arg17);
		V[17] = createVTblVArg(NOPARAM);
		V[18] = createVTblVArg(NOPARAM);
		V[19] = createVTblVArg(NOPARAM);
		V[20] = createVTblVArg(NOPARAM);
		V[21] = createVTblVArg(NOPARAM);
		V[22] = createVTblVArg(NOPARAM);
		V[23] = createVTblVArg(NOPARAM);
		V[24] = createVTblVArg(NOPARAM);
		V[25] = createVTblVArg(NOPARAM);
		V[26] = createVTblVArg(NOPARAM);
		V[27] = createVTblVArg(NOPARAM);
		V[28] = createVTblVArg(NOPARAM);
		V[29] = createVTblVArg(NOPARAM);
		V[30] = new Variant(1024);
		V[31] = new Variant(ae, true);
		vtblCall(144, V, _Application.IID);
		ae = RangeJCW.getRangeFromComPtr(V[31].detachUnknownPtr(), false);
		for(int i = 0; i < V.length; i ++)
			V[i].release();

		return ae;
	}

	/**
	 * Eighteen-argument form: arg3 to arg18 fill slots 2 to 17, and slots 18 to 29, 12 in all, get
	 * the marker.
	 */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18) throws ComJniException {
		Variant NOPARAM = Variant.createNoParam();
		Range ae = (Range) null;
		Variant V[] = new Variant[32];
		V[0] = new Variant(arg1, false);
		V[1] = new Variant(arg2, false);
		V[2] = createVTblVArg(arg3);
		V[3] = createVTblVArg(arg4);
		V[4] = createVTblVArg(arg5);
		V[5] = createVTblVArg(arg6);
		V[6] = createVTblVArg(arg7);
		V[7] = createVTblVArg(arg8);
		V[8] = createVTblVArg(arg9);
		V[9] = createVTblVArg(arg10);
		V[10] = createVTblVArg(arg11);
		V[11] = createVTblVArg(arg12);
		V[12] = createVTblVArg(arg13);
		V[13] = createVTblVArg(arg14);
		V[14] = createVTblVArg(arg15);
		V[15] = createVTblVArg(arg16);
		V[16] = createVTblVArg(arg17);
		V[17] = createVTblVArg(arg18);
		V[18] = createVTblVArg(NOPARAM);
		V[19] = createVTblVArg(NOPARAM);
		V[20] = createVTblVArg(NOPARAM);
		V[21] = createVTblVArg(NOPARAM);
		V[22] = createVTblVArg(NOPARAM);
		V[23] = createVTblVArg(NOPARAM);
		V[24] = createVTblVArg(NOPARAM);
		V[25] = createVTblVArg(NOPARAM);
		V[26] = createVTblVArg(NOPARAM);
		V[27] = createVTblVArg(NOPARAM);
		V[28] = createVTblVArg(NOPARAM);
		V[29] = createVTblVArg(NOPARAM);
		V[30] = new Variant(1024);
		V[31] = new Variant(ae, true);
		vtblCall(144, V, _Application.IID);
		ae = RangeJCW.getRangeFromComPtr(V[31].detachUnknownPtr(), false);
		for(int i = 0; i < V.length; i ++)
			V[i].release();

		return ae;
	}

	/**
	 * Nineteen-argument form: arg3 to arg19 fill slots 2 to 18, and slots 19 to 29, 11 in all, get
	 * the marker. This form uses 17 of the 28 optional slots, so at most 11 more optional
	 * arguments fit without changing the array length.
	 */
	@Override
	public Range intersect(Range arg1, Range arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19) throws ComJniException {
		Variant NOPARAM = Variant.createNoParam();
		Range ae = (Range) null;
		Variant V[] = new Variant[32];
		V[0] = new Variant(arg1, false);
		V[1] = new Variant(arg2, false);
		V[2] = createVTblVArg(arg3);
		V[3] = createVTblVArg(arg4);
		V[4] = createVTblVArg(arg5);
		V[5] = createVTblVArg(arg6);
		V[6] = createVTblVArg(arg7);
		V[7] = createVTblVArg(arg8);
		V[8] = createVTblVArg(arg9);
		V[9] = createVTblVArg(arg10);
		V[10] = createVTblVArg(arg11);
		V[11] = createVTblVArg(arg12);
		V[12] = createVTblVArg(arg13);
		V[13] = createVTblVArg(arg14);
		V[14] = createVTblVArg(arg15);
		V[15] = createVTblVArg(arg16);
		V[16] = createVTblVArg(arg17);
		V[17] = createVTblVArg(arg18);
		// arg19 is the last caller value. Slots 30 and 31 keep their fixed roles, so a longer form
		// could only reach slot 29.
		V[18] = createVTblVArg(arg19);
		V[19] = createVTblVArg(NOPARAM);
		V[20] = createVTblVArg(NOPARAM);
		V[21] = createVTblVArg(NOPARAM);
		V[22] = createVTblVArg(NOPARAM);
		V[23] = createVTblVArg(NOPARAM);
		V[24] = createVTblVArg(NOPARAM);
		V[25] = createVTblVArg(NOPARAM);
		V[26] = createVTblVArg(NOPARAM);
		V[27] = createVTblVArg(NOPARAM);
		V[28] = createVTblVArg(NOPARAM);
		V[29] = createVTblVArg(NOPARAM);
		V[30] = new Variant(1024);
		V[31] = new Variant(ae, true);
		vtblCall(144, V, _Application.IID);
		ae = RangeJCW.getRangeFromComPtr(V[31].detachUnknownPtr(), false);
		for(int i = 0; i < V.length; i ++)
			V[i].release();

		return ae;
	}
	/**
	 * Every method here builds a Variant array and passes it with a member number and _Application.IID
	 * to vtblCall. It then reads the returned interface pointer out of the result slot and releases
	 * every entry of the array. Inputs are wrapped with false as the second constructor argument and
	 * the result slot with true.
	 */
	/*
	 * Intersect always passes 30 arguments: the two ranges, the given variants and
	 * "missing" placeholders for the rest; slot 30 holds the flag value, slot 31 the result.
	 */

	@Override
	public Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17) throws ComJniException {
		// A single no-param Variant is created once and wrapped into every padding slot, so all
		// the "missing" entries share it.
		Variant vtblParam = Variant.createNoParam();
		// The cast does not change the value, which is always null. It only fixes the static type,
		// so that Java picks the Range overload of the Variant constructor for the result slot.
		Range returnValue = (Range) null;
		
		// With p0 to p17 given: 2 ranges + 18 variants + 10 placeholders = 30 arguments. The flag
		// then sits at index 30 and the result at index 31, for 32 entries in all.
		Variant[] vtblVArgs = {
			new Variant(arg0,false), new Variant(arg1,false), 
			createVTblVArg(p0), createVTblVArg(p1), createVTblVArg(p2), createVTblVArg(p3), createVTblVArg(p4), 
			createVTblVArg(p5), createVTblVArg(p6), createVTblVArg(p7), createVTblVArg(p8), createVTblVArg(p9), 
			createVTblVArg(p10), createVTblVArg(p11), createVTblVArg(p12), createVTblVArg(p13), createVTblVArg(p14), 
			createVTblVArg(p15), createVTblVArg(p16), createVTblVArg(p17), 
			createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			new Variant(1024), new Variant(returnValue, true)
	};
		// If vtblCall throws ComJniException, it reaches the caller directly and the release loop
		// below does not run.
		vtblCall(144, vtblVArgs,_Application.IID); 
		// The pointer is detached from the result slot before the release loop runs, because
		// releasing first would leave nothing to hand to getRangeFromComPtr.
		Range result = RangeJCW.getRangeFromComPtr(vtblVArgs[31].detachUnknownPtr(),false);
		// Every entry is released, the inputs and flag as well as the now-empty result slot, so
		// none of the wrappers built above outlives the call.
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18) throws ComJniException {
		Variant vtblParam = Variant.createNoParam();
		Range returnValue = (Range) null;
		
		// With p0 to p18 given: 2 ranges + 19 variants + 9 placeholders = 30 arguments, which
		// keeps the result at index 31.
		Variant[] vtblVArgs = {
			new Variant(arg0,false), new Variant(arg1,false), 
			createVTblVArg(p0), createVTblVArg(p1), createVTblVArg(p2), createVTblVArg(p3), createVTblVArg(p4), 
			createVTblVArg(p5), createVTblVArg(p6), createVTblVArg(p7), createVTblVArg(p8), createVTblVArg(p9), 
			createVTblVArg(p10), createVTblVArg(p11), createVTblVArg(p12), createVTblVArg(p13), createVTblVArg(p14), 
			createVTblVArg(p15), createVTblVArg(p16), createVTblVArg(p17), createVTblVArg(p18), 
			createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			createVTblVArg(vtblParam), 
			new Variant(1024), new Variant(returnValue, true)
	};
		// The member number stays 144 across the intersect overloads; only how many of the 28
		// variant slots the caller fills differs.
		vtblCall(144, vtblVArgs,_Application.IID); 
		Range result = RangeJCW.getRangeFromComPtr(vtblVArgs[31].detachUnknownPtr(),false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18, Variant p19) throws ComJniException {
		Variant vtblParam = Variant.createNoParam();
		Range returnValue = (Range) null;
		
		// With p0 to p19 given: 2 ranges + 20 variants + 8 placeholders = 30 arguments, with the
		// flag at 30 and the result at 31.
		Variant[] vtblVArgs = {
			new Variant(arg0,false), new Variant(arg1,false), 
			createVTblVArg(p0), createVTblVArg(p1), createVTblVArg(p2), createVTblVArg(p3), createVTblVArg(p4), 
			createVTblVArg(p5), createVTblVArg(p6), createVTblVArg(p7), createVTblVArg(p8), createVTblVArg(p9), 
			createVTblVArg(p10), createVTblVArg(p11), createVTblVArg(p12), createVTblVArg(p13), createVTblVArg(p14), 
			createVTblVArg(p15), createVTblVArg(p16), createVTblVArg(p17), createVTblVArg(p18), createVTblVArg(p19), 
			createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			new Variant(1024), new Variant(returnValue, true)
	};
		vtblCall(144, vtblVArgs,_Application.IID); 
		Range result = RangeJCW.getRangeFromComPtr(vtblVArgs[31].detachUnknownPtr(),false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18, Variant p19, Variant p20) throws ComJniException {
		Variant vtblParam = Variant.createNoParam();
		Range returnValue = (Range) null;
		
		// With p0 to p20 given: 2 ranges + 21 variants + 7 placeholders = 30 arguments, with the
		// flag at 30 and the result at 31.
		Variant[] vtblVArgs = {
			new Variant(arg0,false), new Variant(arg1,false), 
			createVTblVArg(p0), createVTblVArg(p1), createVTblVArg(p2), createVTblVArg(p3), createVTblVArg(p4), 
			createVTblVArg(p5), createVTblVArg(p6), createVTblVArg(p7), createVTblVArg(p8), createVTblVArg(p9), 
			createVTblVArg(p10), createVTblVArg(p11), createVTblVArg(p12), createVTblVArg(p13), createVTblVArg(p14), 
			createVTblVArg(p15), createVTblVArg(p16), createVTblVArg(p17), createVTblVArg(p18), createVTblVArg(p19), 
			createVTblVArg(p20), createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			new Variant(1024), new Variant(returnValue, true)
	};
		vtblCall(144, vtblVArgs,_Application.IID); 
		Range result = RangeJCW.getRangeFromComPtr(vtblVArgs[31].detachUnknownPtr(),false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18, Variant p19, Variant p20, Variant p21) throws ComJniException {
		Variant vtblParam = Variant.createNoParam();
		Range returnValue = (Range) null;
		
		Variant[] vtblVArgs = {
			new Variant(arg0,false), new Variant(arg1,false), 
			createVTblVArg(p0), createVTblVArg(p1), createVTblVArg(p2), createVTblVArg(p3), createVTblVArg(p4), 
			createVTblVArg(p5), createVTblVArg(p6), createVTblVArg(p7), createVTblVArg(p8), createVTblVArg(p9), 
			createVTblVArg(p10), createVTblVArg(p11), createVTblVArg(p12), createVTblVArg(p13), createVTblVArg(p14), 
			createVTblVArg(p15), createVTblVArg(p16), createVTblVArg(p17), createVTblVArg(p18), createVTblVArg(p19), 
			createVTblVArg(p20), createVTblVArg(p21), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			new Variant(1024), new Variant(returnValue, true)
	};
		vtblCall(144, vtblVArgs,_Application.IID); 
		Range result = RangeJCW.getRangeFromComPtr(vtblVArgs[31].detachUnknownPtr(),false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18, Variant p19, Variant p20, Variant p21, Variant p22) throws ComJniException {
		Variant vtblParam = Variant.createNoParam();
		Range returnValue = (Range) null;
		
		Variant[] vtblVArgs = {
			new Variant(arg0,false), new Variant(arg1,false), 
			createVTblVArg(p0), createVTblVArg(p1), createVTblVArg(p2), createVTblVArg(p3), createVTblVArg(p4), 
			createVTblVArg(p5), createVTblVArg(p6), createVTblVArg(p7), createVTblVArg(p8), createVTblVArg(p9), 
			createVTblVArg(p10), createVTblVArg(p11), createVTblVArg(p12), createVTblVArg(p13), createVTblVArg(p14), 
			createVTblVArg(p15), createVTblVArg(p16), createVTblVArg(p17), createVTblVArg(p18), createVTblVArg(p19), 
			createVTblVArg(p20), createVTblVArg(p21), createVTblVArg(p22), createVTblVArg(vtblParam), 
			createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			new Variant(1024), new Variant(returnValue, true)
	};
		vtblCall(144, vtblVArgs,_Application.IID); 
		Range result = RangeJCW.getRangeFromComPtr(vtblVArgs[31].detachUnknownPtr(),false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18, Variant p19, Variant p20, Variant p21, Variant p22, Variant p23) throws ComJniException {
		Variant vtblParam = Variant.createNoParam();
		Range returnValue = (Range) null;
		
		Variant[] vtblVArgs = {
			new Variant(arg0,false), new Variant(arg1,false), 
			createVTblVArg(p0), createVTblVArg(p1), createVTblVArg(p2), createVTblVArg(p3), createVTblVArg(p4), 
			createVTblVArg(p5), createVTblVArg(p6), createVTblVArg(p7), createVTblVArg(p8), createVTblVArg(p9), 
			createVTblVArg(p10), createVTblVArg(p11), createVTblVArg(p12), createVTblVArg(p13), createVTblVArg(p14), 
			createVTblVArg(p15), createVTblVArg(p16), createVTblVArg(p17), createVTblVArg(p18), createVTblVArg(p19), 
			createVTblVArg(p20), createVTblVArg(p21), createVTblVArg(p22), createVTblVArg(p23), 
			createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			createVTblVArg(vtblParam), 
			new Variant(1024), new Variant(returnValue, true)
	};
		vtblCall(144, vtblVArgs,_Application.IID); 
		Range result = RangeJCW.getRangeFromComPtr(vtblVArgs[31].detachUnknownPtr(),false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18, Variant p19, Variant p20, Variant p21, Variant p22, Variant p23, Variant p24) throws ComJniException {
		Variant vtblParam = Variant.createNoParam();
		Range returnValue = (Range) null;
		
		Variant[] vtblVArgs = {
			new Variant(arg0,false), new Variant(arg1,false), 
			createVTblVArg(p0), createVTblVArg(p1), createVTblVArg(p2), createVTblVArg(p3), createVTblVArg(p4), 
			createVTblVArg(p5), createVTblVArg(p6), createVTblVArg(p7), createVTblVArg(p8), createVTblVArg(p9), 
			createVTblVArg(p10), createVTblVArg(p11), createVTblVArg(p12), createVTblVArg(p13), createVTblVArg(p14), 
			createVTblVArg(p15), createVTblVArg(p16), createVTblVArg(p17), createVTblVArg(p18), createVTblVArg(p19), 
			createVTblVArg(p20), createVTblVArg(p21), createVTblVArg(p22), createVTblVArg(p23), createVTblVArg(p24), 
			createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			new Variant(1024), new Variant(returnValue, true)
	};
		vtblCall(144, vtblVArgs,_Application.IID); 
		Range result = RangeJCW.getRangeFromComPtr(vtblVArgs[31].detachUnknownPtr(),false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18, Variant p19, Variant p20, Variant p21, Variant p22, Variant p23, Variant p24, Variant p25) throws ComJniException {
		Variant vtblParam = Variant.createNoParam();
		Range returnValue = (Range) null;
		
		Variant[] vtblVArgs = {
			new Variant(arg0,false), new Variant(arg1,false), 
			createVTblVArg(p0), createVTblVArg(p1), createVTblVArg(p2), createVTblVArg(p3), createVTblVArg(p4), 
			createVTblVArg(p5), createVTblVArg(p6), createVTblVArg(p7), createVTblVArg(p8), createVTblVArg(p9), 
			createVTblVArg(p10), createVTblVArg(p11), createVTblVArg(p12), createVTblVArg(p13), createVTblVArg(p14), 
			createVTblVArg(p15), createVTblVArg(p16), createVTblVArg(p17), createVTblVArg(p18), createVTblVArg(p19), 
			createVTblVArg(p20), createVTblVArg(p21), createVTblVArg(p22), createVTblVArg(p23), createVTblVArg(p24), 
			createVTblVArg(p25), createVTblVArg(vtblParam), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			new Variant(1024), new Variant(returnValue, true)
	};
		vtblCall(144, vtblVArgs,_Application.IID); 
		Range result = RangeJCW.getRangeFromComPtr(vtblVArgs[31].detachUnknownPtr(),false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18, Variant p19, Variant p20, Variant p21, Variant p22, Variant p23, Variant p24, Variant p25, Variant p26) throws ComJniException {
		Variant vtblParam = Variant.createNoParam();
		Range returnValue = (Range) null;
		
		Variant[] vtblVArgs = {
			new Variant(arg0,false), new Variant(arg1,false), 
			createVTblVArg(p0), createVTblVArg(p1), createVTblVArg(p2), createVTblVArg(p3), createVTblVArg(p4), 
			createVTblVArg(p5), createVTblVArg(p6), createVTblVArg(p7), createVTblVArg(p8), createVTblVArg(p9), 
			createVTblVArg(p10), createVTblVArg(p11), createVTblVArg(p12), createVTblVArg(p13), createVTblVArg(p14), 
			createVTblVArg(p15), createVTblVArg(p16), createVTblVArg(p17), createVTblVArg(p18), createVTblVArg(p19), 
			createVTblVArg(p20), createVTblVArg(p21), createVTblVArg(p22), createVTblVArg(p23), createVTblVArg(p24), 
			createVTblVArg(p25), createVTblVArg(p26), createVTblVArg(vtblParam), createVTblVArg(vtblParam), 
			new Variant(1024), new Variant(returnValue, true)
	};
		vtblCall(144, vtblVArgs,_Application.IID); 
		Range result = RangeJCW.getRangeFromComPtr(vtblVArgs[31].detachUnknownPtr(),false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public Range intersect(Range arg0, Range arg1, Variant p0, Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18, Variant p19, Variant p20, Variant p21, Variant p22, Variant p23, Variant p24, Variant p25, Variant p26, Variant p27) throws ComJniException {
		// This overload creates no placeholder, because p0 to p27 already fill all 28 variant
		// slots: 2 ranges plus 28 given variants make 30.
		Range returnValue = (Range) null;
		
		// With no padding, the flag lands at index 30 and the result slot at 31, the same places
		// the other overloads reach through placeholders.
		Variant[] vtblVArgs = {
			new Variant(arg0,false), new Variant(arg1,false), 
			createVTblVArg(p0), createVTblVArg(p1), createVTblVArg(p2), createVTblVArg(p3), createVTblVArg(p4), 
			createVTblVArg(p5), createVTblVArg(p6), createVTblVArg(p7), createVTblVArg(p8), createVTblVArg(p9), 
			createVTblVArg(p10), createVTblVArg(p11), createVTblVArg(p12), createVTblVArg(p13), createVTblVArg(p14), 
			createVTblVArg(p15), createVTblVArg(p16), createVTblVArg(p17), createVTblVArg(p18), createVTblVArg(p19), 
			createVTblVArg(p20), createVTblVArg(p21), createVTblVArg(p22), createVTblVArg(p23), createVTblVArg(p24), 
			createVTblVArg(p25), createVTblVArg(p26), createVTblVArg(p27), 
			new Variant(1024), new Variant(returnValue, true)
	};
		vtblCall(144, vtblVArgs,_Application.IID); 
		Range result = RangeJCW.getRangeFromComPtr(vtblVArgs[31].detachUnknownPtr(),false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public MenuBars getMenuBars() throws ComJniException {
		MenuBars returnValue = (MenuBars)null;
		// The getter takes no inputs, so the array holds only the result slot and the pointer is
		// read back from index 0.
		Variant[] vtblVArgs = {
			new Variant(returnValue, true)
		};
		vtblCall(148, vtblVArgs, _Application.IID);
		// The detach happens before the release loop, as in intersect, so the MenuBars wrapper
		// receives the pointer rather than a released Variant.
		MenuBars result = MenuBarsJCW.getMenuBarsFromComPtr(vtblVArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public Modules getModules() throws ComJniException {
		Modules returnValue = (Modules)null;
		// This array also holds only the result slot, so index 0 is where the Modules pointer is
		// read back.
		Variant[] vtblVArgs = {
			new Variant(returnValue, true)
		};
		vtblCall(152, vtblVArgs, _Application.IID);
		Modules result = ModulesJCW.getModulesFromComPtr(vtblVArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public Names getNames() throws ComJniException {
		Names returnValue = (Names)null;
		// This array also holds only the result slot, so index 0 is where the Names pointer is
		// read back.
		Variant[] vtblVArgs = {
			new Variant(returnValue, true)
		};
		vtblCall(156, vtblVArgs, _Application.IID);
		Names result = NamesJCW.getNamesFromComPtr(vtblVArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	@Override
	public Range getRange(Variant p0) throws ComJniException {
		// The placeholder is only needed because the call takes a second argument that this method
		// never exposes.
		Variant vtblParam = Variant.createNoParam();
		Range returnValue = (Range)null;
		// The array holds p0, then one "missing" placeholder for the unused second argument, then
		// the result slot at index 2. Adding or dropping an entry moves the result, so the index
		// read below must change with it.
		Variant[] vtblVArgs = {
			createVTblVArg(p0),
			createVTblVArg(vtblParam),
			new Variant(returnValue, true)
		};
		vtblCall(160, vtblVArgs, _Application.IID);
		// Index 2 has to match the position of the result slot in the array above.
		Range result = RangeJCW.getRangeFromComPtr(vtblVArgs[2].detachUnknownPtr(), false);
		for (int i = 0; i < vtblVArgs.length; i++) {
			vtblVArgs[i].release();
		}
		return result;
	}
	/**
	 * Wraps the _Application interface through vtable calls. Each method packs its arguments into a
	 * Variant array, passes a slot number and _Application.IID to vtblCall, reads the result from the
	 * last element of the array, then releases every element.
	 */
	/**
	 * Cell1 and Cell2 go to the call in that order, at indexes 0 and 1. The result slot comes
	 * after them at index 2, so adding or reordering arguments moves the index that line 23 reads.
	 */
	public Range getRange(Variant Cell1, Variant Cell2) throws ComJniException
	{
		// The result slot is built from a null Range, so the Range returned can only come from
		// what the call writes back into params[2].
		Range range = (Range)null;
		// The order of elements is the order the native method receives them. The result holder
		// must stay the final element.
		Variant[] params = new Variant[] {
			createVTblVArg(Cell1),
			createVTblVArg(Cell2),
			new Variant(range, true)
		};
		
		// The number 160 picks the interface method. A different number calls a different method
		// with this same argument layout.
		vtblCall(160, params, _Application.IID);
		// The result is detached from params[2] before the release loop runs. If it were read
		// after release, it would come from a variant that has already been released.
		range = RangeJCW.getRangeFromComPtr(params[2].detachUnknownPtr(), false);
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return range;
	}

	
	/**
	 * There are no input arguments, so the only element is the result slot at index 0.
	 */
	public Range getRows() throws ComJniException
	{
		Range range = (Range)null;
		Variant[] params = new Variant[] {
			new Variant(range, true)
		};
		
		// The number 164 picks the method here. It differs from getRange's 160 even though both
		// return a Range.
		vtblCall(164, params, _Application.IID);
		// As in getRange, the pointer is taken out of the result slot before all variants are
		// released.
		range = RangeJCW.getRangeFromComPtr(params[0].detachUnknownPtr(), false);
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return range;
	}

	
	/**
	 * With no caller values, every one of the 31 argument positions holds the no-param marker. The
	 * result still sits at index 31.
	 */
	public Variant run() throws ComJniException
	{
		// This one no-param variant is wrapped by createVTblVArg again for each unused position,
		// so all fillers share the same source value.
		Variant noparam = Variant.createNoParam();
		Variant variant = new Variant();
		// Every run overload builds exactly 32 elements: argument positions 0 through 30, then the
		// result slot at 31. The native method is always called with the full argument count,
		// whatever the caller supplies.
		Variant[] params = new Variant[] {
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant, true)
		};
		
		// All run overloads pass 168. They reach the same native method and differ only in how
		// many leading positions carry caller values instead of fillers.
		vtblCall(168, params, _Application.IID);
		// Index 31 is fixed in the code. It points at the result slot only while the array has
		// exactly 32 elements, so adding or dropping one filler makes this read the wrong element.
		variant = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant;
	}

	
	/**
	 * The caller's value takes position 0 and positions 1 through 30 are fillers. That gives 1 +
	 * 30 + 1 = 32 elements.
	 */
	public Variant run(Variant variant) throws ComJniException
	{
		Variant noparam = Variant.createNoParam();
		Variant variant1 = new Variant();
		// Positions are filled from the front. A caller value can never sit after a filler, so
		// callers cannot skip an earlier position with these overloads.
		Variant[] params = new Variant[] {
			createVTblVArg(variant),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant1, true)
		};
		
		vtblCall(168, params, _Application.IID);
		variant1 = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant1;
	}

	
	/**
	 * The two caller values keep their parameter order at positions 0 and 1, followed by 29
	 * fillers: 2 + 29 + 1 = 32. Swapping the arguments changes which position the native method
	 * sees each one in.
	 */
	public Variant run(Variant variant, Variant variant1) throws ComJniException
	{
		Variant noparam = Variant.createNoParam();
		Variant variant2 = new Variant();
		Variant[] params = new Variant[] {
			createVTblVArg(variant),
			createVTblVArg(variant1),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant2, true)
		};
		
		vtblCall(168, params, _Application.IID);
		variant2 = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant2;
	}

	
	/**
	 * Counting rule for every overload: k caller values, then 31 - k fillers, then the result
	 * slot. For k = 3 this is 3 + 28 + 1 = 32.
	 */
	public Variant run(Variant variant, Variant variant1, Variant variant2) throws ComJniException
	{
		Variant noparam = Variant.createNoParam();
		Variant variant3 = new Variant();
		Variant[] params = new Variant[] {
			createVTblVArg(variant),
			createVTblVArg(variant1),
			createVTblVArg(variant2),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant3, true)
		};
		
		vtblCall(168, params, _Application.IID);
		variant3 = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant3;
	}

	
	public Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3) throws ComJniException
	{
		Variant noparam = Variant.createNoParam();
		Variant variant4 = new Variant();
		Variant[] params = new Variant[] {
			createVTblVArg(variant),
			createVTblVArg(variant1),
			createVTblVArg(variant2),
			createVTblVArg(variant3),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant4, true)
		};
		
		vtblCall(168, params, _Application.IID);
		variant4 = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant4;
	}

	
	public Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3, Variant variant4) throws ComJniException
	{
		Variant noparam = Variant.createNoParam();
		Variant variant5 = new Variant();
		Variant[] params = new Variant[] {
			createVTblVArg(variant),
			createVTblVArg(variant1),
			createVTblVArg(variant2),
			createVTblVArg(variant3),
			createVTblVArg(variant4),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant5, true)
		};
		
		vtblCall(168, params, _Application.IID);
		variant5 = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant5;
	}

	
	public Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5) throws ComJniException
	{
		Variant noparam = Variant.createNoParam();
		Variant variant6 = new Variant();
		Variant[] params = new Variant[] {
			createVTblVArg(variant),
			createVTblVArg(variant1),
			createVTblVArg(variant2),
			createVTblVArg(variant3),
			createVTblVArg(variant4),
			createVTblVArg(variant5),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant6, true)
		};
		
		vtblCall(168, params, _Application.IID);
		variant6 = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant6;
	}

	
	/**
	 * Seven caller values fill positions 0 through 6, and positions 7 through 30 hold 24 fillers.
	 */
	public Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5, Variant variant6) throws ComJniException
	{
		Variant noparam = Variant.createNoParam();
		Variant variant7 = new Variant();
		Variant[] params = new Variant[] {
			createVTblVArg(variant),
			createVTblVArg(variant1),
			createVTblVArg(variant2),
			createVTblVArg(variant3),
			createVTblVArg(variant4),
			createVTblVArg(variant5),
			createVTblVArg(variant6),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant7, true)
		};
		
		vtblCall(168, params, _Application.IID);
		variant7 = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant7;
	}

	
	public Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5, Variant variant6, Variant variant7) throws ComJniException
	{
		Variant noparam = Variant.createNoParam();
		Variant variant8 = new Variant();
		Variant[] params = new Variant[] {
			createVTblVArg(variant),
			createVTblVArg(variant1),
			createVTblVArg(variant2),
			createVTblVArg(variant3),
			createVTblVArg(variant4),
			createVTblVArg(variant5),
			createVTblVArg(variant6),
			createVTblVArg(variant7),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant8, true)
		};
		
		vtblCall(168, params, _Application.IID);
		variant8 = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant8;
	}

	
	public Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5, Variant variant6, Variant variant7, Variant variant8) throws ComJniException
	{
		Variant noparam = Variant.createNoParam();
		Variant variant9 = new Variant();
		Variant[] params = new Variant[] {
			createVTblVArg(variant),
			createVTblVArg(variant1),
			createVTblVArg(variant2),
			createVTblVArg(variant3),
			createVTblVArg(variant4),
			createVTblVArg(variant5),
			createVTblVArg(variant6),
			createVTblVArg(variant7),
			createVTblVArg(variant8),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant9, true)
		};
		
		vtblCall(168, params, _Application.IID);
		variant9 = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant9;
	}

	
	/**
	 * Ten caller values fill positions 0 through 9, with 21 fillers after them: 10 + 21 + 1 = 32.
	 */
	public Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5, Variant variant6, Variant variant7, Variant variant8, Variant variant9) throws ComJniException
	{
		Variant noparam = Variant.createNoParam();
		Variant variant10 = new Variant();
		Variant[] params = new Variant[] {
			createVTblVArg(variant),
			createVTblVArg(variant1),
			createVTblVArg(variant2),
			createVTblVArg(variant3),
			createVTblVArg(variant4),
			createVTblVArg(variant5),
			createVTblVArg(variant6),
			createVTblVArg(variant7),
			createVTblVArg(variant8),
			createVTblVArg(variant9),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant10, true)
		};
		
		vtblCall(168, params, _Application.IID);
		variant10 = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant10;
	}

	
	public Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5, Variant variant6, Variant variant7, Variant variant8, Variant variant9, Variant variant10) throws ComJniException
	{
		Variant noparam = Variant.createNoParam();
		Variant variant11 = new Variant();
		Variant[] params = new Variant[] {
			createVTblVArg(variant),
			createVTblVArg(variant1),
			createVTblVArg(variant2),
			createVTblVArg(variant3),
			createVTblVArg(variant4),
			createVTblVArg(variant5),
			createVTblVArg(variant6),
			createVTblVArg(variant7),
			createVTblVArg(variant8),
			createVTblVArg(variant9),
			createVTblVArg(variant10),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant11, true)
		};
		
		vtblCall(168, params, _Application.IID);
		variant11 = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant11;
	}

	
	public Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5, Variant variant6, Variant variant7, Variant variant8, Variant variant9, Variant variant10, Variant variant11) throws ComJniException
	{
		Variant noparam = Variant.createNoParam();
		Variant variant12 = new Variant();
		Variant[] params = new Variant[] {
			createVTblVArg(variant),
			createVTblVArg(variant1),
			createVTblVArg(variant2),
			createVTblVArg(variant3),
			createVTblVArg(variant4),
			createVTblVArg(variant5),
			createVTblVArg(variant6),
			createVTblVArg(variant7),
			createVTblVArg(variant8),
			createVTblVArg(variant9),
			createVTblVArg(variant10),
			createVTblVArg(variant11),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant12, true)
		};
		
		vtblCall(168, params, _Application.IID);
		variant12 = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant12;
	}

	
	/**
	 * This overload takes the most caller values: 13 values, then 18 fillers, then the result, 13
	 * + 18 + 1 = 32. Another overload would replace the first filler with its new value and keep
	 * the total at 32, so index 31 stays correct.
	 */
	public Variant run(Variant variant, Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5, Variant variant6, Variant variant7, Variant variant8, Variant variant9, Variant variant10, Variant variant11, Variant variant12) throws ComJniException
	{
		Variant noparam = Variant.createNoParam();
		Variant variant13 = new Variant();
		// The thirteenth caller value, variant12, sits at index 12. The first filler follows at
		// index 13.
		Variant[] params = new Variant[] {
			createVTblVArg(variant),
			createVTblVArg(variant1),
			createVTblVArg(variant2),
			createVTblVArg(variant3),
			createVTblVArg(variant4),
			createVTblVArg(variant5),
			createVTblVArg(variant6),
			createVTblVArg(variant7),
			createVTblVArg(variant8),
			createVTblVArg(variant9),
			createVTblVArg(variant10),
			createVTblVArg(variant11),
			createVTblVArg(variant12),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			createVTblVArg(noparam),
			new Variant(variant13, true)
		};
		
		vtblCall(168, params, _Application.IID);
		// The result is read from params[31] before the release loop, as in every other overload.
		variant13 = params[31].getVariant();
		// Release all parameter variants.
		for (int i = 0; i < params.length; i++)
			params[i].release();
		return variant13;
	}
    

    /**
     * Overloads of run that pass a varying number of Variant arguments to the automation
     * method in vtable slot 168. Unused argument slots are filled with a no-param marker,
     * and the last slot receives the result.
     */
    /**
     * Takes 14 caller arguments, then 17 no-param fillers, then the result slot. That makes 14 +
     * 17 + 1 = 32 entries, the same length every overload here builds.
     */
    @Override
    public Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14) throws ComJniException{
        // One marker instance serves every unused slot. Each filler still goes through
        // createVTblVArg on its own, so each has its own entry in args and the loop below releases
        // it.
        Variant vA_NO_PARAM = Variant.createNoParam();
        // This starts empty. The value handed back to the caller comes from the slot built on it,
        // read through args[31], and var itself is never returned.
        Variant var = new Variant();
        // The order is fixed. The caller's arguments come first in declaration order, then the
        // fillers, and the result slot is last at index 31, because the code after the call reads
        // the result by that index. If you add or remove an entry without changing the filler
        // count, the result slot is no longer at index 31.
        Variant args[] = new Variant[]{
            createVTblVArg(arg1),
            createVTblVArg(arg2),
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
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            new Variant(var, true),
        };
        // Every overload calls the same vtable slot, 168, on _Application.IID. The only difference
        // between overloads is how many of the 31 argument positions hold caller values and how
        // many hold fillers.
        vtblCall(168,args,_Application.IID);
        // This must run before the release loop, because that loop also releases args[31].
        Variant ret = args[31].getVariant();
        // This releases every entry in args once the result has been taken out, including the
        // fillers and the result slot.
        for(int i=0; i<args.length; i++){
            args[i].release();
        }
        return ret;
    }
    

    /**
     * Takes 15 caller arguments, 16 fillers and the result slot: 15 + 16 + 1 = 32, so the result
     * stays at index 31.
     */
    @Override
    public Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15) throws ComJniException{
        Variant vA_NO_PARAM = Variant.createNoParam();
        Variant var = new Variant();
        Variant args[] = new Variant[]{
            createVTblVArg(arg1),
            createVTblVArg(arg2),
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
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            new Variant(var, true),
        };
        vtblCall(168,args,_Application.IID);
        Variant ret = args[31].getVariant();
        for(int i=0; i<args.length; i++){
            args[i].release();
        }
        return ret;
    }
    

    /**
     * Takes 16 caller arguments, 15 fillers and the result slot: 16 + 15 + 1 = 32.
     */
    @Override
    public Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16) throws ComJniException{
        Variant vA_NO_PARAM = Variant.createNoParam();
        Variant var = new Variant();
        Variant args[] = new Variant[]{
            createVTblVArg(arg1),
            createVTblVArg(arg2),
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
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            new Variant(var, true),
        };
        vtblCall(168,args,_Application.IID);
        Variant ret = args[31].getVariant();
        for(int i=0; i<args.length; i++){
            args[i].release();
        }
        return ret;
    }
    

    /**
     * Takes 17 caller arguments, 14 fillers and the result slot: 17 + 14 + 1 = 32.
     */
    @Override
    public Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17) throws ComJniException{
        Variant vA_NO_PARAM = Variant.createNoParam();
        Variant var = new Variant();
        Variant args[] = new Variant[]{
            createVTblVArg(arg1),
            createVTblVArg(arg2),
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
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            new Variant(var, true),
        };
        vtblCall(168,args,_Application.IID);
        Variant ret = args[31].getVariant();
        for(int i=0; i<args.length; i++){
            args[i].release();
        }
        return ret;
    }
    

    /**
     * Takes 18 caller arguments, 13 fillers and the result slot: 18 + 13 + 1 = 32.
     */
    @Override
    public Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18) throws ComJniException{
        Variant vA_NO_PARAM = Variant.createNoParam();
        Variant var = new Variant();
        Variant args[] = new Variant[]{
            createVTblVArg(arg1),
            createVTblVArg(arg2),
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
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            new Variant(var, true),
        };
        vtblCall(168,args,_Application.IID);
        Variant ret = args[31].getVariant();
        for(int i=0; i<args.length; i++){
            args[i].release();
        }
        return ret;
    }
    

    /**
     * Takes 19 caller arguments, 12 fillers and the result slot: 19 + 12 + 1 = 32.
     */
    @Override
    public Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19) throws ComJniException{
        Variant vA_NO_PARAM = Variant.createNoParam();
        Variant var = new Variant();
        Variant args[] = new Variant[]{
            createVTblVArg(arg1),
            createVTblVArg(arg2),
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
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            new Variant(var, true),
        };
        vtblCall(168,args,_Application.IID);
        Variant ret = args[31].getVariant();
        for(int i=0; i<args.length; i++){
            args[i].release();
        }
        return ret;
    }
    

    /**
     * Takes 20 caller arguments, 11 fillers and the result slot: 20 + 11 + 1 = 32.
     */
    @Override
    public Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19,Variant arg20) throws ComJniException{
        Variant vA_NO_PARAM = Variant.createNoParam();
        Variant var = new Variant();
        Variant args[] = new Variant[]{
            createVTblVArg(arg1),
            createVTblVArg(arg2),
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
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            new Variant(var, true),
        };
        vtblCall(168,args,_Application.IID);
        Variant ret = args[31].getVariant();
        for(int i=0; i<args.length; i++){
            args[i].release();
        }
        return ret;
    }
    

    /**
     * Takes 21 caller arguments, 10 fillers and the result slot: 21 + 10 + 1 = 32.
     */
    @Override
    public Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19,Variant arg20,Variant arg21) throws ComJniException{
        Variant vA_NO_PARAM = Variant.createNoParam();
        Variant var = new Variant();
        Variant args[] = new Variant[]{
            createVTblVArg(arg1),
            createVTblVArg(arg2),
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
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            new Variant(var, true),
        };
        vtblCall(168,args,_Application.IID);
        Variant ret = args[31].getVariant();
        for(int i=0; i<args.length; i++){
            args[i].release();
        }
        return ret;
    }
    

    /**
     * Takes 22 caller arguments, 9 fillers and the result slot: 22 + 9 + 1 = 32.
     */
    @Override
    public Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19,Variant arg20,Variant arg21,Variant arg22) throws ComJniException{
        Variant vA_NO_PARAM = Variant.createNoParam();
        Variant var = new Variant();
        Variant args[] = new Variant[]{
            createVTblVArg(arg1),
            createVTblVArg(arg2),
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
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            new Variant(var, true),
        };
        vtblCall(168,args,_Application.IID);
        Variant ret = args[31].getVariant();
        for(int i=0; i<args.length; i++){
            args[i].release();
        }
        return ret;
    }
    

    /**
     * Takes 23 caller arguments, 8 fillers and the result slot: 23 + 8 + 1 = 32.
     */
    @Override
    public Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19,Variant arg20,Variant arg21,Variant arg22,Variant arg23) throws ComJniException{
        Variant vA_NO_PARAM = Variant.createNoParam();
        Variant var = new Variant();
        Variant args[] = new Variant[]{
            createVTblVArg(arg1),
            createVTblVArg(arg2),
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
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            new Variant(var, true),
        };
        vtblCall(168,args,_Application.IID);
        Variant ret = args[31].getVariant();
        for(int i=0; i<args.length; i++){
            args[i].release();
        }
        return ret;
    }
    

    /**
     * Takes 24 caller arguments, 7 fillers and the result slot: 24 + 7 + 1 = 32.
     */
    @Override
    public Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19,Variant arg20,Variant arg21,Variant arg22,Variant arg23,Variant arg24) throws ComJniException{
        Variant vA_NO_PARAM = Variant.createNoParam();
        Variant var = new Variant();
        Variant args[] = new Variant[]{
            createVTblVArg(arg1),
            createVTblVArg(arg2),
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
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            new Variant(var, true),
        };
        vtblCall(168,args,_Application.IID);
        Variant ret = args[31].getVariant();
        for(int i=0; i<args.length; i++){
            args[i].release();
        }
        return ret;
    }
    

    /**
     * Takes 25 caller arguments, 6 fillers and the result slot: 25 + 6 + 1 = 32.
     */
    @Override
    public Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19,Variant arg20,Variant arg21,Variant arg22,Variant arg23,Variant arg24,Variant arg25) throws ComJniException{
        Variant vA_NO_PARAM = Variant.createNoParam();
        Variant var = new Variant();
        Variant args[] = new Variant[]{
            createVTblVArg(arg1),
            createVTblVArg(arg2),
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
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            new Variant(var, true),
        };
        vtblCall(168,args,_Application.IID);
        Variant ret = args[31].getVariant();
        for(int i=0; i<args.length; i++){
            args[i].release();
        }
        return ret;
    }
    

    /**
     * Takes 26 caller arguments, 5 fillers and the result slot: 26 + 5 + 1 = 32. This is the most
     * caller arguments any overload here takes. An overload with one more argument would need one
     * fewer filler so that the array stays at 32 and the result stays at index 31.
     */
    @Override
    public Variant run(Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19,Variant arg20,Variant arg21,Variant arg22,Variant arg23,Variant arg24,Variant arg25,Variant arg26) throws ComJniException{
        Variant vA_NO_PARAM = Variant.createNoParam();
        Variant var = new Variant();
        Variant args[] = new Variant[]{
            createVTblVArg(arg1),
            createVTblVArg(arg2),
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
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            createVTblVArg(vA_NO_PARAM),
            new Variant(var, true),
        };
        vtblCall(168,args,_Application.IID);
        Variant ret = args[31].getVariant();
        for(int i=0; i<args.length; i++){
            args[i].release();
        }
        return ret;
    }

    /*
     * The overloads of run and _Run2 pack their arguments into a Variant array,
     * padding the missing ones with a no-param Variant, call the COM vtable entry
     * and return the output value.
     */
    /**
     * This overload takes 27 caller arguments and sends them through entry 168. Arguments go into
     * slots 0 to 26, and the no-param value fills the rest, so the callee always sees the full 31
     * argument slots plus the output.
     */
    @Override
    public com.inzoom.comjni.Variant run(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1,
            com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4,
            com.inzoom.comjni.Variant arg5, com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7,
            com.inzoom.comjni.Variant arg8, com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10,
            com.inzoom.comjni.Variant arg11, com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13,
            com.inzoom.comjni.Variant arg14, com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16,
            com.inzoom.comjni.Variant arg17, com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19,
            com.inzoom.comjni.Variant arg20, com.inzoom.comjni.Variant arg21, com.inzoom.comjni.Variant arg22,
            com.inzoom.comjni.Variant arg23, com.inzoom.comjni.Variant arg24, com.inzoom.comjni.Variant arg25,
            com.inzoom.comjni.Variant arg26) throws com.inzoom.comjni.ComJniException {
        // Every run overload calls entry 168, and every _Run2 overload calls 172. The slot layout
        // built below must match the entry named here, because vtblCall receives both together.
        final int pos = 168;
        // This instance is created once and passed to createVTblVArg for every padded slot below.
        com.inzoom.comjni.Variant noParamArg = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        // The array has 31+1 = 32 entries. Indexes 0 to 30 are argument slots and 31 is the
        // output. Every run overload sends all 31 argument slots whatever its arity, so the length
        // and the output index must stay the same across overloads.
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[31+1];
        args[0] = createVTblVArg(arg0);
        args[1] = createVTblVArg(arg1);
        args[2] = createVTblVArg(arg2);
        args[3] = createVTblVArg(arg3);
        args[4] = createVTblVArg(arg4);
        args[5] = createVTblVArg(arg5);
        args[6] = createVTblVArg(arg6);
        args[7] = createVTblVArg(arg7);
        args[8] = createVTblVArg(arg8);
        args[9] = createVTblVArg(arg9);
        args[10] = createVTblVArg(arg10);
        args[11] = createVTblVArg(arg11);
        args[12] = createVTblVArg(arg12);
        args[13] = createVTblVArg(arg13);
        args[14] = createVTblVArg(arg14);
        args[15] = createVTblVArg(arg15);
        args[16] = createVTblVArg(arg16);
        args[17] = createVTblVArg(arg17);
        args[18] = createVTblVArg(arg18);
        args[19] = createVTblVArg(arg19);
        args[20] = createVTblVArg(arg20);
        args[21] = createVTblVArg(arg21);
        args[22] = createVTblVArg(arg22);
        args[23] = createVTblVArg(arg23);
        args[24] = createVTblVArg(arg24);
        args[25] = createVTblVArg(arg25);
        args[26] = createVTblVArg(arg26);
        // Padding starts right after the last caller argument. Arguments occupy slots 0 to 26, so
        // slots 27 to 30 take the no-param value, four slots in all.
        args[27] = createVTblVArg(noParamArg);
        args[28] = createVTblVArg(noParamArg);
        args[29] = createVTblVArg(noParamArg);
        args[30] = createVTblVArg(noParamArg);
        // The output slot wraps the empty outputArg rather than a caller value. After vtblCall the
        // result is read from this slot through getVariant.
        args[31] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        // Read the result before the release loop below, because that loop also releases the
        // slot-31 wrapper that carries it. Returning args[31] itself instead of its getVariant()
        // value would hand back a wrapper that has already been released.
        com.inzoom.comjni.Variant outputVariant = args[31].getVariant();
        // This loop releases every slot, including the padded ones and the output wrapper. It must
        // therefore stay after the result has been read out of the output slot.
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

    /**
     * This is the 28-argument form of run. It uses the same entry 168, the same 32-entry array and
     * the same output index 31 as the other run overloads. Only the point where padding begins
     * differs.
     */
    @Override
    public com.inzoom.comjni.Variant run(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1,
            com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4,
            com.inzoom.comjni.Variant arg5, com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7,
            com.inzoom.comjni.Variant arg8, com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10,
            com.inzoom.comjni.Variant arg11, com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13,
            com.inzoom.comjni.Variant arg14, com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16,
            com.inzoom.comjni.Variant arg17, com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19,
            com.inzoom.comjni.Variant arg20, com.inzoom.comjni.Variant arg21, com.inzoom.comjni.Variant arg22,
            com.inzoom.comjni.Variant arg23, com.inzoom.comjni.Variant arg24, com.inzoom.comjni.Variant arg25,
            com.inzoom.comjni.Variant arg26, com.inzoom.comjni.Variant arg27) throws com.inzoom.comjni.ComJniException {
        final int pos = 168;
        com.inzoom.comjni.Variant noParamArg = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[31+1];
        args[0] = createVTblVArg(arg0);
        args[1] = createVTblVArg(arg1);
        args[2] = createVTblVArg(arg2);
        args[3] = createVTblVArg(arg3);
        args[4] = createVTblVArg(arg4);
        args[5] = createVTblVArg(arg5);
        args[6] = createVTblVArg(arg6);
        args[7] = createVTblVArg(arg7);
        args[8] = createVTblVArg(arg8);
        args[9] = createVTblVArg(arg9);
        args[10] = createVTblVArg(arg10);
        args[11] = createVTblVArg(arg11);
        args[12] = createVTblVArg(arg12);
        args[13] = createVTblVArg(arg13);
        args[14] = createVTblVArg(arg14);
        args[15] = createVTblVArg(arg15);
        args[16] = createVTblVArg(arg16);
        args[17] = createVTblVArg(arg17);
        args[18] = createVTblVArg(arg18);
        args[19] = createVTblVArg(arg19);
        args[20] = createVTblVArg(arg20);
        args[21] = createVTblVArg(arg21);
        args[22] = createVTblVArg(arg22);
        args[23] = createVTblVArg(arg23);
        args[24] = createVTblVArg(arg24);
        args[25] = createVTblVArg(arg25);
        args[26] = createVTblVArg(arg26);
        args[27] = createVTblVArg(arg27);
        // Arguments occupy slots 0 to 27, so slots 28 to 30 are padded, three slots in all.
        args[28] = createVTblVArg(noParamArg);
        args[29] = createVTblVArg(noParamArg);
        args[30] = createVTblVArg(noParamArg);
        args[31] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        // Read the result before the release loop, which also releases the wrapper at index 31.
        com.inzoom.comjni.Variant outputVariant = args[31].getVariant();
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

    /**
     * This is the 29-argument form of run. Slots 0 to 28 come from the caller and the remaining
     * two argument slots are padded.
     */
    @Override
    public com.inzoom.comjni.Variant run(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1,
            com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4,
            com.inzoom.comjni.Variant arg5, com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7,
            com.inzoom.comjni.Variant arg8, com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10,
            com.inzoom.comjni.Variant arg11, com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13,
            com.inzoom.comjni.Variant arg14, com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16,
            com.inzoom.comjni.Variant arg17, com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19,
            com.inzoom.comjni.Variant arg20, com.inzoom.comjni.Variant arg21, com.inzoom.comjni.Variant arg22,
            com.inzoom.comjni.Variant arg23, com.inzoom.comjni.Variant arg24, com.inzoom.comjni.Variant arg25,
            com.inzoom.comjni.Variant arg26, com.inzoom.comjni.Variant arg27, com.inzoom.comjni.Variant arg28) throws com.inzoom.comjni.ComJniException {
        final int pos = 168;
        com.inzoom.comjni.Variant noParamArg = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[31+1];
        args[0] = createVTblVArg(arg0);
        args[1] = createVTblVArg(arg1);
        args[2] = createVTblVArg(arg2);
        args[3] = createVTblVArg(arg3);
        args[4] = createVTblVArg(arg4);
        args[5] = createVTblVArg(arg5);
        args[6] = createVTblVArg(arg6);
        args[7] = createVTblVArg(arg7);
        args[8] = createVTblVArg(arg8);
        args[9] = createVTblVArg(arg9);
        args[10] = createVTblVArg(arg10);
        args[11] = createVTblVArg(arg11);
        args[12] = createVTblVArg(arg12);
        args[13] = createVTblVArg(arg13);
        args[14] = createVTblVArg(arg14);
        args[15] = createVTblVArg(arg15);
        args[16] = createVTblVArg(arg16);
        args[17] = createVTblVArg(arg17);
        args[18] = createVTblVArg(arg18);
        args[19] = createVTblVArg(arg19);
        args[20] = createVTblVArg(arg20);
        args[21] = createVTblVArg(arg21);
        args[22] = createVTblVArg(arg22);
        args[23] = createVTblVArg(arg23);
        args[24] = createVTblVArg(arg24);
        args[25] = createVTblVArg(arg25);
        args[26] = createVTblVArg(arg26);
        args[27] = createVTblVArg(arg27);
        args[28] = createVTblVArg(arg28);
        // Slots 29 and 30 take the no-param value, two slots.
        args[29] = createVTblVArg(noParamArg);
        args[30] = createVTblVArg(noParamArg);
        args[31] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        com.inzoom.comjni.Variant outputVariant = args[31].getVariant();
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

    /**
     * This is the 30-argument form of run. Only the last argument slot, index 30, is padded.
     */
    @Override
    public com.inzoom.comjni.Variant run(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1,
            com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4,
            com.inzoom.comjni.Variant arg5, com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7,
            com.inzoom.comjni.Variant arg8, com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10,
            com.inzoom.comjni.Variant arg11, com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13,
            com.inzoom.comjni.Variant arg14, com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16,
            com.inzoom.comjni.Variant arg17, com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19,
            com.inzoom.comjni.Variant arg20, com.inzoom.comjni.Variant arg21, com.inzoom.comjni.Variant arg22,
            com.inzoom.comjni.Variant arg23, com.inzoom.comjni.Variant arg24, com.inzoom.comjni.Variant arg25,
            com.inzoom.comjni.Variant arg26, com.inzoom.comjni.Variant arg27, com.inzoom.comjni.Variant arg28, com.inzoom.comjni.Variant arg29) throws com.inzoom.comjni.ComJniException {
        final int pos = 168;
        com.inzoom.comjni.Variant noParamArg = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[31+1];
        args[0] = createVTblVArg(arg0);
        args[1] = createVTblVArg(arg1);
        args[2] = createVTblVArg(arg2);
        args[3] = createVTblVArg(arg3);
        args[4] = createVTblVArg(arg4);
        args[5] = createVTblVArg(arg5);
        args[6] = createVTblVArg(arg6);
        args[7] = createVTblVArg(arg7);
        args[8] = createVTblVArg(arg8);
        args[9] = createVTblVArg(arg9);
        args[10] = createVTblVArg(arg10);
        args[11] = createVTblVArg(arg11);
        args[12] = createVTblVArg(arg12);
        args[13] = createVTblVArg(arg13);
        args[14] = createVTblVArg(arg14);
        args[15] = createVTblVArg(arg15);
        args[16] = createVTblVArg(arg16);
        args[17] = createVTblVArg(arg17);
        args[18] = createVTblVArg(arg18);
        args[19] = createVTblVArg(arg19);
        args[20] = createVTblVArg(arg20);
        args[21] = createVTblVArg(arg21);
        args[22] = createVTblVArg(arg22);
        args[23] = createVTblVArg(arg23);
        args[24] = createVTblVArg(arg24);
        args[25] = createVTblVArg(arg25);
        args[26] = createVTblVArg(arg26);
        args[27] = createVTblVArg(arg27);
        args[28] = createVTblVArg(arg28);
        args[29] = createVTblVArg(arg29);
        // This is the single padded slot. Every earlier index holds a caller argument.
        args[30] = createVTblVArg(noParamArg);
        args[31] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        com.inzoom.comjni.Variant outputVariant = args[31].getVariant();
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

    /**
     * This is the 31-argument form of run. The caller fills every argument slot from 0 to 30, so
     * nothing is padded.
     */
    @Override
    public com.inzoom.comjni.Variant run(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1,
            com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4,
            com.inzoom.comjni.Variant arg5, com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7,
            com.inzoom.comjni.Variant arg8, com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10,
            com.inzoom.comjni.Variant arg11, com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13,
            com.inzoom.comjni.Variant arg14, com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16,
            com.inzoom.comjni.Variant arg17, com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19,
            com.inzoom.comjni.Variant arg20, com.inzoom.comjni.Variant arg21, com.inzoom.comjni.Variant arg22,
            com.inzoom.comjni.Variant arg23, com.inzoom.comjni.Variant arg24, com.inzoom.comjni.Variant arg25,
            com.inzoom.comjni.Variant arg26, com.inzoom.comjni.Variant arg27, com.inzoom.comjni.Variant arg28,
            com.inzoom.comjni.Variant arg29, com.inzoom.comjni.Variant arg30) throws com.inzoom.comjni.ComJniException {
        final int pos = 168;
        // No no-param Variant is created in this overload, because no slot needs padding. Only the
        // output wrapper is built besides the caller arguments.
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[31+1];
        args[0] = createVTblVArg(arg0);
        args[1] = createVTblVArg(arg1);
        args[2] = createVTblVArg(arg2);
        args[3] = createVTblVArg(arg3);
        args[4] = createVTblVArg(arg4);
        args[5] = createVTblVArg(arg5);
        args[6] = createVTblVArg(arg6);
        args[7] = createVTblVArg(arg7);
        args[8] = createVTblVArg(arg8);
        args[9] = createVTblVArg(arg9);
        args[10] = createVTblVArg(arg10);
        args[11] = createVTblVArg(arg11);
        args[12] = createVTblVArg(arg12);
        args[13] = createVTblVArg(arg13);
        args[14] = createVTblVArg(arg14);
        args[15] = createVTblVArg(arg15);
        args[16] = createVTblVArg(arg16);
        args[17] = createVTblVArg(arg17);
        args[18] = createVTblVArg(arg18);
        args[19] = createVTblVArg(arg19);
        args[20] = createVTblVArg(arg20);
        args[21] = createVTblVArg(arg21);
        args[22] = createVTblVArg(arg22);
        args[23] = createVTblVArg(arg23);
        args[24] = createVTblVArg(arg24);
        args[25] = createVTblVArg(arg25);
        args[26] = createVTblVArg(arg26);
        args[27] = createVTblVArg(arg27);
        args[28] = createVTblVArg(arg28);
        args[29] = createVTblVArg(arg29);
        // Index 30 is the last argument slot. The output index 31 immediately follows, and both
        // match the other run overloads.
        args[30] = createVTblVArg(arg30);
        args[31] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        com.inzoom.comjni.Variant outputVariant = args[31].getVariant();
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

    /**
     * This _Run2 form passes no caller arguments through entry 172. All 31 argument slots, 0 to
     * 30, hold the no-param value, and then come the fixed slot 31 and the output slot 32.
     */
    @Override
    public com.inzoom.comjni.Variant _Run2() throws com.inzoom.comjni.ComJniException {
        final int pos = 172;
        // This instance is created once and reused for all 31 padded slots below.
        com.inzoom.comjni.Variant noParamArg = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        // The array has 30+1+1+1 = 33 entries. Indexes 0 to 30 are the 31 argument slots, 31 holds
        // the fixed value, and 32 holds the output. run has no fixed value and uses 31+1 = 32
        // entries, so its output sits at 31.
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[30+1+1+1];
        // The whole argument range is padding here. The first padded index is 0 because the caller
        // supplies nothing.
        args[0] = createVTblVArg(noParamArg);
        args[1] = createVTblVArg(noParamArg);
        args[2] = createVTblVArg(noParamArg);
        args[3] = createVTblVArg(noParamArg);
        args[4] = createVTblVArg(noParamArg);
        args[5] = createVTblVArg(noParamArg);
        args[6] = createVTblVArg(noParamArg);
        args[7] = createVTblVArg(noParamArg);
        args[8] = createVTblVArg(noParamArg);
        args[9] = createVTblVArg(noParamArg);
        args[10] = createVTblVArg(noParamArg);
        args[11] = createVTblVArg(noParamArg);
        args[12] = createVTblVArg(noParamArg);
        args[13] = createVTblVArg(noParamArg);
        args[14] = createVTblVArg(noParamArg);
        args[15] = createVTblVArg(noParamArg);
        args[16] = createVTblVArg(noParamArg);
        args[17] = createVTblVArg(noParamArg);
        args[18] = createVTblVArg(noParamArg);
        args[19] = createVTblVArg(noParamArg);
        args[20] = createVTblVArg(noParamArg);
        args[21] = createVTblVArg(noParamArg);
        args[22] = createVTblVArg(noParamArg);
        args[23] = createVTblVArg(noParamArg);
        args[24] = createVTblVArg(noParamArg);
        args[25] = createVTblVArg(noParamArg);
        args[26] = createVTblVArg(noParamArg);
        args[27] = createVTblVArg(noParamArg);
        args[28] = createVTblVArg(noParamArg);
        args[29] = createVTblVArg(noParamArg);
        args[30] = createVTblVArg(noParamArg);
        // Slot 31 is not a caller argument. Every _Run2 overload puts the same fixed Variant(1024)
        // here, after the 31 argument slots and before the output slot. If the argument slots
        // change, this value and the output index have to move together.
        args[30+1] = new com.inzoom.comjni.Variant(1024);
        // The output wrapper sits at 30+1+1 = 32, one past the fixed value.
        args[30+1+1] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        // Read the result from slot 32 before the release loop, because the loop also releases
        // this wrapper. In _Run2 the output sits one index later than in run, so copying this line
        // from a run overload would read the fixed value in slot 31 instead.
        com.inzoom.comjni.Variant outputVariant = args[30+1+1].getVariant();
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

    /**
     * This _Run2 form takes one caller argument, which goes in slot 0. Slots 1 to 30 are padded,
     * which is 30 slots, before the fixed slot and the output.
     */
    @Override
    public com.inzoom.comjni.Variant _Run2(com.inzoom.comjni.Variant arg0) throws com.inzoom.comjni.ComJniException {
        final int pos = 172;
        com.inzoom.comjni.Variant noParamArg = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[30+1+1+1];
        args[0] = createVTblVArg(arg0);
        // Padding begins at index 1, right after the single caller argument.
        args[1] = createVTblVArg(noParamArg);
        args[2] = createVTblVArg(noParamArg);
        args[3] = createVTblVArg(noParamArg);
        args[4] = createVTblVArg(noParamArg);
        args[5] = createVTblVArg(noParamArg);
        args[6] = createVTblVArg(noParamArg);
        args[7] = createVTblVArg(noParamArg);
        args[8] = createVTblVArg(noParamArg);
        args[9] = createVTblVArg(noParamArg);
        args[10] = createVTblVArg(noParamArg);
        args[11] = createVTblVArg(noParamArg);
        args[12] = createVTblVArg(noParamArg);
        args[13] = createVTblVArg(noParamArg);
        args[14] = createVTblVArg(noParamArg);
        args[15] = createVTblVArg(noParamArg);
        args[16] = createVTblVArg(noParamArg);
        args[17] = createVTblVArg(noParamArg);
        args[18] = createVTblVArg(noParamArg);
        args[19] = createVTblVArg(noParamArg);
        args[20] = createVTblVArg(noParamArg);
        args[21] = createVTblVArg(noParamArg);
        args[22] = createVTblVArg(noParamArg);
        args[23] = createVTblVArg(noParamArg);
        args[24] = createVTblVArg(noParamArg);
        args[25] = createVTblVArg(noParamArg);
        args[26] = createVTblVArg(noParamArg);
        args[27] = createVTblVArg(noParamArg);
        args[28] = createVTblVArg(noParamArg);
        args[29] = createVTblVArg(noParamArg);
        args[30] = createVTblVArg(noParamArg);
        // This is the same fixed value at the same index as in the zero-argument form. It does not
        // depend on how many caller arguments were given.
        args[30+1] = new com.inzoom.comjni.Variant(1024);
        args[30+1+1] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        com.inzoom.comjni.Variant outputVariant = args[30+1+1].getVariant();
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

    /**
     * This _Run2 form takes two caller arguments, in slots 0 and 1. Slots 2 to 30 are padded, 29
     * slots in all.
     */
    @Override
    public com.inzoom.comjni.Variant _Run2(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1) throws com.inzoom.comjni.ComJniException {
        final int pos = 172;
        com.inzoom.comjni.Variant noParamArg = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[30+1+1+1];
        args[0] = createVTblVArg(arg0);
        args[1] = createVTblVArg(arg1);
        // Padding begins at index 2.
        args[2] = createVTblVArg(noParamArg);
        args[3] = createVTblVArg(noParamArg);
        args[4] = createVTblVArg(noParamArg);
        args[5] = createVTblVArg(noParamArg);
        args[6] = createVTblVArg(noParamArg);
        args[7] = createVTblVArg(noParamArg);
        args[8] = createVTblVArg(noParamArg);
        args[9] = createVTblVArg(noParamArg);
        args[10] = createVTblVArg(noParamArg);
        args[11] = createVTblVArg(noParamArg);
        args[12] = createVTblVArg(noParamArg);
        args[13] = createVTblVArg(noParamArg);
        args[14] = createVTblVArg(noParamArg);
        args[15] = createVTblVArg(noParamArg);
        args[16] = createVTblVArg(noParamArg);
        args[17] = createVTblVArg(noParamArg);
        args[18] = createVTblVArg(noParamArg);
        args[19] = createVTblVArg(noParamArg);
        args[20] = createVTblVArg(noParamArg);
        args[21] = createVTblVArg(noParamArg);
        args[22] = createVTblVArg(noParamArg);
        args[23] = createVTblVArg(noParamArg);
        args[24] = createVTblVArg(noParamArg);
        args[25] = createVTblVArg(noParamArg);
        args[26] = createVTblVArg(noParamArg);
        args[27] = createVTblVArg(noParamArg);
        args[28] = createVTblVArg(noParamArg);
        args[29] = createVTblVArg(noParamArg);
        args[30] = createVTblVArg(noParamArg);
        args[30+1] = new com.inzoom.comjni.Variant(1024);
        args[30+1+1] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        com.inzoom.comjni.Variant outputVariant = args[30+1+1].getVariant();
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

    /**
     * This _Run2 form takes three caller arguments, in slots 0 to 2. Slots 3 to 30 are padded, 28
     * slots.
     */
    @Override
    public com.inzoom.comjni.Variant _Run2(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1,
            com.inzoom.comjni.Variant arg2) throws com.inzoom.comjni.ComJniException {
        final int pos = 172;
        com.inzoom.comjni.Variant noParamArg = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[30+1+1+1];
        args[0] = createVTblVArg(arg0);
        args[1] = createVTblVArg(arg1);
        args[2] = createVTblVArg(arg2);
        // Padding begins at index 3.
        args[3] = createVTblVArg(noParamArg);
        args[4] = createVTblVArg(noParamArg);
        args[5] = createVTblVArg(noParamArg);
        args[6] = createVTblVArg(noParamArg);
        args[7] = createVTblVArg(noParamArg);
        args[8] = createVTblVArg(noParamArg);
        args[9] = createVTblVArg(noParamArg);
        args[10] = createVTblVArg(noParamArg);
        args[11] = createVTblVArg(noParamArg);
        args[12] = createVTblVArg(noParamArg);
        args[13] = createVTblVArg(noParamArg);
        args[14] = createVTblVArg(noParamArg);
        args[15] = createVTblVArg(noParamArg);
        args[16] = createVTblVArg(noParamArg);
        args[17] = createVTblVArg(noParamArg);
        args[18] = createVTblVArg(noParamArg);
        args[19] = createVTblVArg(noParamArg);
        args[20] = createVTblVArg(noParamArg);
        args[21] = createVTblVArg(noParamArg);
        args[22] = createVTblVArg(noParamArg);
        args[23] = createVTblVArg(noParamArg);
        args[24] = createVTblVArg(noParamArg);
        args[25] = createVTblVArg(noParamArg);
        args[26] = createVTblVArg(noParamArg);
        args[27] = createVTblVArg(noParamArg);
        args[28] = createVTblVArg(noParamArg);
        args[29] = createVTblVArg(noParamArg);
        args[30] = createVTblVArg(noParamArg);
        args[30+1] = new com.inzoom.comjni.Variant(1024);
        args[30+1+1] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        com.inzoom.comjni.Variant outputVariant = args[30+1+1].getVariant();
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

    /**
     * This _Run2 form takes four caller arguments, in slots 0 to 3. Slots 4 to 30 are padded, 27
     * slots.
     */
    @Override
    public com.inzoom.comjni.Variant _Run2(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1,
            com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3) throws com.inzoom.comjni.ComJniException {
        final int pos = 172;
        com.inzoom.comjni.Variant noParamArg = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[30+1+1+1];
        args[0] = createVTblVArg(arg0);
        args[1] = createVTblVArg(arg1);
        args[2] = createVTblVArg(arg2);
        args[3] = createVTblVArg(arg3);
        // Padding begins at index 4.
        args[4] = createVTblVArg(noParamArg);
        args[5] = createVTblVArg(noParamArg);
        args[6] = createVTblVArg(noParamArg);
        args[7] = createVTblVArg(noParamArg);
        args[8] = createVTblVArg(noParamArg);
        args[9] = createVTblVArg(noParamArg);
        args[10] = createVTblVArg(noParamArg);
        args[11] = createVTblVArg(noParamArg);
        args[12] = createVTblVArg(noParamArg);
        args[13] = createVTblVArg(noParamArg);
        args[14] = createVTblVArg(noParamArg);
        args[15] = createVTblVArg(noParamArg);
        args[16] = createVTblVArg(noParamArg);
        args[17] = createVTblVArg(noParamArg);
        args[18] = createVTblVArg(noParamArg);
        args[19] = createVTblVArg(noParamArg);
        args[20] = createVTblVArg(noParamArg);
        args[21] = createVTblVArg(noParamArg);
        args[22] = createVTblVArg(noParamArg);
        args[23] = createVTblVArg(noParamArg);
        args[24] = createVTblVArg(noParamArg);
        args[25] = createVTblVArg(noParamArg);
        args[26] = createVTblVArg(noParamArg);
        args[27] = createVTblVArg(noParamArg);
        args[28] = createVTblVArg(noParamArg);
        args[29] = createVTblVArg(noParamArg);
        args[30] = createVTblVArg(noParamArg);
        args[30+1] = new com.inzoom.comjni.Variant(1024);
        args[30+1+1] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        com.inzoom.comjni.Variant outputVariant = args[30+1+1].getVariant();
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

    /**
     * This _Run2 form takes five caller arguments, in slots 0 to 4. Slots 5 to 30 are padded, 26
     * slots.
     */
    @Override
    public com.inzoom.comjni.Variant _Run2(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1,
            com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4) throws com.inzoom.comjni.ComJniException {
        final int pos = 172;
        com.inzoom.comjni.Variant noParamArg = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[30+1+1+1];
        args[0] = createVTblVArg(arg0);
        args[1] = createVTblVArg(arg1);
        args[2] = createVTblVArg(arg2);
        args[3] = createVTblVArg(arg3);
        args[4] = createVTblVArg(arg4);
        // Padding begins at index 5.
        args[5] = createVTblVArg(noParamArg);
        args[6] = createVTblVArg(noParamArg);
        args[7] = createVTblVArg(noParamArg);
        args[8] = createVTblVArg(noParamArg);
        args[9] = createVTblVArg(noParamArg);
        args[10] = createVTblVArg(noParamArg);
        args[11] = createVTblVArg(noParamArg);
        args[12] = createVTblVArg(noParamArg);
        args[13] = createVTblVArg(noParamArg);
        args[14] = createVTblVArg(noParamArg);
        args[15] = createVTblVArg(noParamArg);
        args[16] = createVTblVArg(noParamArg);
        args[17] = createVTblVArg(noParamArg);
        args[18] = createVTblVArg(noParamArg);
        args[19] = createVTblVArg(noParamArg);
        args[20] = createVTblVArg(noParamArg);
        args[21] = createVTblVArg(noParamArg);
        args[22] = createVTblVArg(noParamArg);
        args[23] = createVTblVArg(noParamArg);
        args[24] = createVTblVArg(noParamArg);
        args[25] = createVTblVArg(noParamArg);
        args[26] = createVTblVArg(noParamArg);
        args[27] = createVTblVArg(noParamArg);
        args[28] = createVTblVArg(noParamArg);
        args[29] = createVTblVArg(noParamArg);
        args[30] = createVTblVArg(noParamArg);
        args[30+1] = new com.inzoom.comjni.Variant(1024);
        args[30+1+1] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        com.inzoom.comjni.Variant outputVariant = args[30+1+1].getVariant();
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

    /**
     * This _Run2 form takes six caller arguments, in slots 0 to 5. Slots 6 to 30 are padded, 25
     * slots.
     */
    @Override
    public com.inzoom.comjni.Variant _Run2(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1,
            com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4,
            com.inzoom.comjni.Variant arg5) throws com.inzoom.comjni.ComJniException {
        final int pos = 172;
        com.inzoom.comjni.Variant noParamArg = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[30+1+1+1];
        args[0] = createVTblVArg(arg0);
        args[1] = createVTblVArg(arg1);
        args[2] = createVTblVArg(arg2);
        args[3] = createVTblVArg(arg3);
        args[4] = createVTblVArg(arg4);
        args[5] = createVTblVArg(arg5);
        // Padding begins at index 6.
        args[6] = createVTblVArg(noParamArg);
        args[7] = createVTblVArg(noParamArg);
        args[8] = createVTblVArg(noParamArg);
        args[9] = createVTblVArg(noParamArg);
        args[10] = createVTblVArg(noParamArg);
        args[11] = createVTblVArg(noParamArg);
        args[12] = createVTblVArg(noParamArg);
        args[13] = createVTblVArg(noParamArg);
        args[14] = createVTblVArg(noParamArg);
        args[15] = createVTblVArg(noParamArg);
        args[16] = createVTblVArg(noParamArg);
        args[17] = createVTblVArg(noParamArg);
        args[18] = createVTblVArg(noParamArg);
        args[19] = createVTblVArg(noParamArg);
        args[20] = createVTblVArg(noParamArg);
        args[21] = createVTblVArg(noParamArg);
        args[22] = createVTblVArg(noParamArg);
        args[23] = createVTblVArg(noParamArg);
        args[24] = createVTblVArg(noParamArg);
        args[25] = createVTblVArg(noParamArg);
        args[26] = createVTblVArg(noParamArg);
        args[27] = createVTblVArg(noParamArg);
        args[28] = createVTblVArg(noParamArg);
        args[29] = createVTblVArg(noParamArg);
        args[30] = createVTblVArg(noParamArg);
        args[30+1] = new com.inzoom.comjni.Variant(1024);
        args[30+1+1] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        com.inzoom.comjni.Variant outputVariant = args[30+1+1].getVariant();
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

    /**
     * This _Run2 form takes seven caller arguments, in slots 0 to 6. Slots 7 to 30 are padded, 24
     * slots.
     */
    @Override
    public com.inzoom.comjni.Variant _Run2(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1,
            com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4,
            com.inzoom.comjni.Variant arg5, com.inzoom.comjni.Variant arg6) throws com.inzoom.comjni.ComJniException {
        final int pos = 172;
        com.inzoom.comjni.Variant noParamArg = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[30+1+1+1];
        args[0] = createVTblVArg(arg0);
        args[1] = createVTblVArg(arg1);
        args[2] = createVTblVArg(arg2);
        args[3] = createVTblVArg(arg3);
        args[4] = createVTblVArg(arg4);
        args[5] = createVTblVArg(arg5);
        args[6] = createVTblVArg(arg6);
        // Padding begins at index 7.
        args[7] = createVTblVArg(noParamArg);
        args[8] = createVTblVArg(noParamArg);
        args[9] = createVTblVArg(noParamArg);
        args[10] = createVTblVArg(noParamArg);
        args[11] = createVTblVArg(noParamArg);
        args[12] = createVTblVArg(noParamArg);
        args[13] = createVTblVArg(noParamArg);
        args[14] = createVTblVArg(noParamArg);
        args[15] = createVTblVArg(noParamArg);
        args[16] = createVTblVArg(noParamArg);
        args[17] = createVTblVArg(noParamArg);
        args[18] = createVTblVArg(noParamArg);
        args[19] = createVTblVArg(noParamArg);
        args[20] = createVTblVArg(noParamArg);
        args[21] = createVTblVArg(noParamArg);
        args[22] = createVTblVArg(noParamArg);
        args[23] = createVTblVArg(noParamArg);
        args[24] = createVTblVArg(noParamArg);
        args[25] = createVTblVArg(noParamArg);
        args[26] = createVTblVArg(noParamArg);
        args[27] = createVTblVArg(noParamArg);
        args[28] = createVTblVArg(noParamArg);
        args[29] = createVTblVArg(noParamArg);
        args[30] = createVTblVArg(noParamArg);
        args[30+1] = new com.inzoom.comjni.Variant(1024);
        args[30+1+1] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        com.inzoom.comjni.Variant outputVariant = args[30+1+1].getVariant();
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }

    /**
     * This _Run2 form takes eight caller arguments, in slots 0 to 7. Slots 8 to 30 are padded, 23
     * slots. The array length, the fixed slot 31 and the output slot 32 stay the same as in the
     * shorter forms.
     */
    @Override
    public com.inzoom.comjni.Variant _Run2(com.inzoom.comjni.Variant arg0, com.inzoom.comjni.Variant arg1,
            com.inzoom.comjni.Variant arg2, com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4,
            com.inzoom.comjni.Variant arg5, com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7) throws com.inzoom.comjni.ComJniException {
        final int pos = 172;
        com.inzoom.comjni.Variant noParamArg = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant outputArg = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant[] args = new com.inzoom.comjni.Variant[30+1+1+1];
        args[0] = createVTblVArg(arg0);
        args[1] = createVTblVArg(arg1);
        args[2] = createVTblVArg(arg2);
        args[3] = createVTblVArg(arg3);
        args[4] = createVTblVArg(arg4);
        args[5] = createVTblVArg(arg5);
        args[6] = createVTblVArg(arg6);
        args[7] = createVTblVArg(arg7);
        // Padding begins at index 8.
        args[8] = createVTblVArg(noParamArg);
        args[9] = createVTblVArg(noParamArg);
        args[10] = createVTblVArg(noParamArg);
        args[11] = createVTblVArg(noParamArg);
        args[12] = createVTblVArg(noParamArg);
        args[13] = createVTblVArg(noParamArg);
        args[14] = createVTblVArg(noParamArg);
        args[15] = createVTblVArg(noParamArg);
        args[16] = createVTblVArg(noParamArg);
        args[17] = createVTblVArg(noParamArg);
        args[18] = createVTblVArg(noParamArg);
        args[19] = createVTblVArg(noParamArg);
        args[20] = createVTblVArg(noParamArg);
        args[21] = createVTblVArg(noParamArg);
        args[22] = createVTblVArg(noParamArg);
        args[23] = createVTblVArg(noParamArg);
        args[24] = createVTblVArg(noParamArg);
        args[25] = createVTblVArg(noParamArg);
        args[26] = createVTblVArg(noParamArg);
        args[27] = createVTblVArg(noParamArg);
        args[28] = createVTblVArg(noParamArg);
        args[29] = createVTblVArg(noParamArg);
        args[30] = createVTblVArg(noParamArg);
        // The fixed value stays at index 31 even though eight slots now hold caller arguments. The
        // argument slots never grow into it, because the array always reserves indexes 0 to 30 for
        // them.
        args[30+1] = new com.inzoom.comjni.Variant(1024);
        args[30+1+1] = new com.inzoom.comjni.Variant(outputArg, true);
        vtblCall(pos, args, _Application.IID);
        // Read the result before the release loop, which also releases the wrapper at index 32.
        com.inzoom.comjni.Variant outputVariant = args[30+1+1].getVariant();
        for(int i = 0; i < args.length; i++){
            args[i].release();
        }
        return outputVariant;
    }
	/**
	 * Wraps _Application through vtable calls. The _Run2 overloads here take macro plus 8 to 20
	 * further arguments, and all of them build the same fixed-size argument list.
	 */
	// Each overload fills the remaining optional arguments with "missing", then passes
	// the locale value and the by-reference slot that receives the result.
	@Override
	public Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8) throws ComJniException
	{
		// One noParam marker is wrapped once per unused slot, so it appears 30 minus the number of
		// supplied arguments times. With 8 arguments that is 22.
		Variant missing = Variant.createNoParam();

		// vr only seeds the by-reference slot. The value returned is whatever the call wrote back
		// into that slot, not this object.
		Variant vr = new Variant();

		// The array always holds 33 elements: 31 positional slots (macro plus arg1 to arg30), then
		// the locale value, then the result slot. Here 9 supplied values plus 22 missing fill the
		// 31 slots. A miscount would shift the locale and result into the wrong positions.
		Variant[] vtblArgs = new Variant[] { createVTblVArg(macro),createVTblVArg(arg1),createVTblVArg(arg2),createVTblVArg(arg3),createVTblVArg(arg4),createVTblVArg(arg5),createVTblVArg(arg6),createVTblVArg(arg7),createVTblVArg(arg8),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing), new Variant(1024), new Variant(vr,true) };

		// Slot 172 and _Application.IID are the same in every overload, so all of them reach one
		// method. They differ only in how many trailing slots carry missing.
		vtblCall( 172, vtblArgs, _Application.IID );

		// The result slot is found by length-1, not by a fixed index, so it must stay the last
		// element. It is read out before the loop below, because that loop releases this slot too.
		vr = vtblArgs[vtblArgs.length-1].getVariant();

		// Every element is released, including each missing wrapper, the locale value and the
		// result slot. vr already holds the value read out above.
		for(int i=0; i < vtblArgs.length; i++)
		{
			vtblArgs[i].release();
		}

		return vr;
	}

	@Override
	public Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9) throws ComJniException
	{
		Variant missing = Variant.createNoParam();

		Variant vr = new Variant();

		// 10 supplied values plus 21 missing keep the positional count at 31.
		Variant[] vtblArgs = new Variant[] { createVTblVArg(macro),createVTblVArg(arg1),createVTblVArg(arg2),createVTblVArg(arg3),createVTblVArg(arg4),createVTblVArg(arg5),createVTblVArg(arg6),createVTblVArg(arg7),createVTblVArg(arg8),createVTblVArg(arg9),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing), new Variant(1024), new Variant(vr,true) };

		vtblCall( 172, vtblArgs, _Application.IID );

		// Same rule as every overload: the result is read from the last element before the release
		// loop frees it.
		vr = vtblArgs[vtblArgs.length-1].getVariant();

		for(int i=0; i < vtblArgs.length; i++)
		{
			vtblArgs[i].release();
		}

		return vr;
	}

	@Override
	public Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10) throws ComJniException
	{
		Variant missing = Variant.createNoParam();

		Variant vr = new Variant();

		// 11 supplied values plus 20 missing keep the positional count at 31.
		Variant[] vtblArgs = new Variant[] { createVTblVArg(macro),createVTblVArg(arg1),createVTblVArg(arg2),createVTblVArg(arg3),createVTblVArg(arg4),createVTblVArg(arg5),createVTblVArg(arg6),createVTblVArg(arg7),createVTblVArg(arg8),createVTblVArg(arg9),createVTblVArg(arg10),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing), new Variant(1024), new Variant(vr,true) };

		vtblCall( 172, vtblArgs, _Application.IID );

		vr = vtblArgs[vtblArgs.length-1].getVariant();

		for(int i=0; i < vtblArgs.length; i++)
		{
			vtblArgs[i].release();
		}

		return vr;
	}

	@Override
	public Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11) throws ComJniException
	{
		Variant missing = Variant.createNoParam();

		Variant vr = new Variant();

		// 12 supplied values plus 19 missing keep the positional count at 31.
		Variant[] vtblArgs = new Variant[] { createVTblVArg(macro),createVTblVArg(arg1),createVTblVArg(arg2),createVTblVArg(arg3),createVTblVArg(arg4),createVTblVArg(arg5),createVTblVArg(arg6),createVTblVArg(arg7),createVTblVArg(arg8),createVTblVArg(arg9),createVTblVArg(arg10),createVTblVArg(arg11),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing), new Variant(1024), new Variant(vr,true) };

		vtblCall( 172, vtblArgs, _Application.IID );

		vr = vtblArgs[vtblArgs.length-1].getVariant();

		for(int i=0; i < vtblArgs.length; i++)
		{
			vtblArgs[i].release();
		}

		return vr;
	}

	@Override
	public Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12) throws ComJniException
	{
		Variant missing = Variant.createNoParam();

		Variant vr = new Variant();

		// 13 supplied values plus 18 missing keep the positional count at 31.
		Variant[] vtblArgs = new Variant[] { createVTblVArg(macro),createVTblVArg(arg1),createVTblVArg(arg2),createVTblVArg(arg3),createVTblVArg(arg4),createVTblVArg(arg5),createVTblVArg(arg6),createVTblVArg(arg7),createVTblVArg(arg8),createVTblVArg(arg9),createVTblVArg(arg10),createVTblVArg(arg11),createVTblVArg(arg12),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing), new Variant(1024), new Variant(vr,true) };

		vtblCall( 172, vtblArgs, _Application.IID );

		vr = vtblArgs[vtblArgs.length-1].getVariant();

		for(int i=0; i < vtblArgs.length; i++)
		{
			vtblArgs[i].release();
		}

		return vr;
	}

	@Override
	public Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13) throws ComJniException
	{
		Variant missing = Variant.createNoParam();

		Variant vr = new Variant();

		// 14 supplied values plus 17 missing keep the positional count at 31.
		Variant[] vtblArgs = new Variant[] { createVTblVArg(macro),createVTblVArg(arg1),createVTblVArg(arg2),createVTblVArg(arg3),createVTblVArg(arg4),createVTblVArg(arg5),createVTblVArg(arg6),createVTblVArg(arg7),createVTblVArg(arg8),createVTblVArg(arg9),createVTblVArg(arg10),createVTblVArg(arg11),createVTblVArg(arg12),createVTblVArg(arg13),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing), new Variant(1024), new Variant(vr,true) };

		vtblCall( 172, vtblArgs, _Application.IID );

		vr = vtblArgs[vtblArgs.length-1].getVariant();

		for(int i=0; i < vtblArgs.length; i++)
		{
			vtblArgs[i].release();
		}

		return vr;
	}

	@Override
	public Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14) throws ComJniException
	{
		Variant missing = Variant.createNoParam();

		Variant vr = new Variant();

		// 15 supplied values plus 16 missing keep the positional count at 31.
		Variant[] vtblArgs = new Variant[] { createVTblVArg(macro),createVTblVArg(arg1),createVTblVArg(arg2),createVTblVArg(arg3),createVTblVArg(arg4),createVTblVArg(arg5),createVTblVArg(arg6),createVTblVArg(arg7),createVTblVArg(arg8),createVTblVArg(arg9),createVTblVArg(arg10),createVTblVArg(arg11),createVTblVArg(arg12),createVTblVArg(arg13),createVTblVArg(arg14),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing), new Variant(1024), new Variant(vr,true) };

		vtblCall( 172, vtblArgs, _Application.IID );

		vr = vtblArgs[vtblArgs.length-1].getVariant();

		for(int i=0; i < vtblArgs.length; i++)
		{
			vtblArgs[i].release();
		}

		return vr;
	}

	@Override
	public Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15) throws ComJniException
	{
		Variant missing = Variant.createNoParam();

		Variant vr = new Variant();

		// 16 supplied values plus 15 missing keep the positional count at 31.
		Variant[] vtblArgs = new Variant[] { createVTblVArg(macro),createVTblVArg(arg1),createVTblVArg(arg2),createVTblVArg(arg3),createVTblVArg(arg4),createVTblVArg(arg5),createVTblVArg(arg6),createVTblVArg(arg7),createVTblVArg(arg8),createVTblVArg(arg9),createVTblVArg(arg10),createVTblVArg(arg11),createVTblVArg(arg12),createVTblVArg(arg13),createVTblVArg(arg14),createVTblVArg(arg15),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing), new Variant(1024), new Variant(vr,true) };

		vtblCall( 172, vtblArgs, _Application.IID );

		vr = vtblArgs[vtblArgs.length-1].getVariant();

		for(int i=0; i < vtblArgs.length; i++)
		{
			vtblArgs[i].release();
		}

		return vr;
	}

	@Override
	public Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16) throws ComJniException
	{
		Variant missing = Variant.createNoParam();

		Variant vr = new Variant();

		// 17 supplied values plus 14 missing keep the positional count at 31.
		Variant[] vtblArgs = new Variant[] { createVTblVArg(macro),createVTblVArg(arg1),createVTblVArg(arg2),createVTblVArg(arg3),createVTblVArg(arg4),createVTblVArg(arg5),createVTblVArg(arg6),createVTblVArg(arg7),createVTblVArg(arg8),createVTblVArg(arg9),createVTblVArg(arg10),createVTblVArg(arg11),createVTblVArg(arg12),createVTblVArg(arg13),createVTblVArg(arg14),createVTblVArg(arg15),createVTblVArg(arg16),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing), new Variant(1024), new Variant(vr,true) };

		vtblCall( 172, vtblArgs, _Application.IID );

		vr = vtblArgs[vtblArgs.length-1].getVariant();

		for(int i=0; i < vtblArgs.length; i++)
		{
			vtblArgs[i].release();
		}

		return vr;
	}

	@Override
	public Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17) throws ComJniException
	{
		Variant missing = Variant.createNoParam();

		Variant vr = new Variant();

		// 18 supplied values plus 13 missing keep the positional count at 31.
		Variant[] vtblArgs = new Variant[] { createVTblVArg(macro),createVTblVArg(arg1),createVTblVArg(arg2),createVTblVArg(arg3),createVTblVArg(arg4),createVTblVArg(arg5),createVTblVArg(arg6),createVTblVArg(arg7),createVTblVArg(arg8),createVTblVArg(arg9),createVTblVArg(arg10),createVTblVArg(arg11),createVTblVArg(arg12),createVTblVArg(arg13),createVTblVArg(arg14),createVTblVArg(arg15),createVTblVArg(arg16),createVTblVArg(arg17),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing), new Variant(1024), new Variant(vr,true) };

		vtblCall( 172, vtblArgs, _Application.IID );

		vr = vtblArgs[vtblArgs.length-1].getVariant();

		for(int i=0; i < vtblArgs.length; i++)
		{
			vtblArgs[i].release();
		}

		return vr;
	}

	@Override
	public Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18) throws ComJniException
	{
		Variant missing = Variant.createNoParam();

		Variant vr = new Variant();

		// 19 supplied values plus 12 missing keep the positional count at 31.
		Variant[] vtblArgs = new Variant[] { createVTblVArg(macro),createVTblVArg(arg1),createVTblVArg(arg2),createVTblVArg(arg3),createVTblVArg(arg4),createVTblVArg(arg5),createVTblVArg(arg6),createVTblVArg(arg7),createVTblVArg(arg8),createVTblVArg(arg9),createVTblVArg(arg10),createVTblVArg(arg11),createVTblVArg(arg12),createVTblVArg(arg13),createVTblVArg(arg14),createVTblVArg(arg15),createVTblVArg(arg16),createVTblVArg(arg17),createVTblVArg(arg18),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing), new Variant(1024), new Variant(vr,true) };

		vtblCall( 172, vtblArgs, _Application.IID );

		vr = vtblArgs[vtblArgs.length-1].getVariant();

		for(int i=0; i < vtblArgs.length; i++)
		{
			vtblArgs[i].release();
		}

		return vr;
	}

	@Override
	public Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19) throws ComJniException
	{
		Variant missing = Variant.createNoParam();

		Variant vr = new Variant();

		// 20 supplied values plus 11 missing keep the positional count at 31.
		Variant[] vtblArgs = new Variant[] { createVTblVArg(macro),createVTblVArg(arg1),createVTblVArg(arg2),createVTblVArg(arg3),createVTblVArg(arg4),createVTblVArg(arg5),createVTblVArg(arg6),createVTblVArg(arg7),createVTblVArg(arg8),createVTblVArg(arg9),createVTblVArg(arg10),createVTblVArg(arg11),createVTblVArg(arg12),createVTblVArg(arg13),createVTblVArg(arg14),createVTblVArg(arg15),createVTblVArg(arg16),createVTblVArg(arg17),createVTblVArg(arg18),createVTblVArg(arg19),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing), new Variant(1024), new Variant(vr,true) };

		vtblCall( 172, vtblArgs, _Application.IID );

		// The result slot stays last here as well, even though fewer missing values precede it.
		vr = vtblArgs[vtblArgs.length-1].getVariant();

		for(int i=0; i < vtblArgs.length; i++)
		{
			vtblArgs[i].release();
		}

		return vr;
	}

	@Override
	public Variant _Run2(Variant macro,Variant arg1,Variant arg2,Variant arg3,Variant arg4,Variant arg5,Variant arg6,Variant arg7,Variant arg8,Variant arg9,Variant arg10,Variant arg11,Variant arg12,Variant arg13,Variant arg14,Variant arg15,Variant arg16,Variant arg17,Variant arg18,Variant arg19,Variant arg20) throws ComJniException
	{
		Variant missing = Variant.createNoParam();

		Variant vr = new Variant();

		// 21 supplied values plus 10 missing keep the positional count at 31. This is the fewest
		// padding slots among these overloads.
		Variant[] vtblArgs = new Variant[] { createVTblVArg(macro),createVTblVArg(arg1),createVTblVArg(arg2),createVTblVArg(arg3),createVTblVArg(arg4),createVTblVArg(arg5),createVTblVArg(arg6),createVTblVArg(arg7),createVTblVArg(arg8),createVTblVArg(arg9),createVTblVArg(arg10),createVTblVArg(arg11),createVTblVArg(arg12),createVTblVArg(arg13),createVTblVArg(arg14),createVTblVArg(arg15),createVTblVArg(arg16),createVTblVArg(arg17),createVTblVArg(arg18),createVTblVArg(arg19),createVTblVArg(arg20),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing),createVTblVArg(missing), new Variant(1024), new Variant(vr,true) };

		vtblCall( 172, vtblArgs, _Application.IID );

		vr = vtblArgs[vtblArgs.length-1].getVariant();

		for(int i=0; i < vtblArgs.length; i++)
		{
			vtblArgs[i].release();
		}

		return vr;
	}

    // JCW wrapper of the Excel _Application interface. Each method packs its arguments into Variants,
    // calls the matching vtable slot and reads the result back from the last Variant.
    /**
     * These _Run2 overloads differ only in how many caller arguments they take, from 22 to 31.
     * Each one fills a fixed 33-slot array: slots 0 to 30 hold arguments, slot 31 holds the value
     * 1024, and slot 32 receives the result. All of them call vtable slot 172.
     */
    @Override
    public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
            Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
            Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15,
            Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20,
            Variant arg21) throws ComJniException {

        // This one no-param Variant fills every argument position the caller did not supply. The
        // same instance is reused for all of the padding slots.
        Variant nullvt = Variant.createNoParam();

        // This is the result holder. It is wrapped at index 32 below and is not read directly
        // afterwards.
        Variant variantRetval = new Variant();

        // 22 caller arguments plus 9 padding entries make 31, so the constant lands at index 31
        // and the result at index 32. Adding or dropping a padding entry shifts both, and the read
        // at index 32 would then hit the wrong slot.
        Variant[] reqByrefParam = new Variant[]{
            createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
            createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8), createVTblVArg(arg9),
            createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
            createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19),
            createVTblVArg(arg20), createVTblVArg(arg21),
            createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt),
            createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt),
            createVTblVArg(nullvt),
            new Variant(1024),
            new Variant(variantRetval, true)
        };
        // Slot 172 must match _Run2's position in _Application. Every overload uses the same
        // number and only the padding differs.
        vtblCall(172, reqByrefParam, _Application.IID);
        // The result is read here, before the loop below releases every slot, including index 32.
        Variant u_variant = reqByrefParam[32].getVariant();
        // This releases all 33 slots, both the argument wrappers and the padding. Nothing from the
        // array is used after this loop.
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_variant;
    }

    @Override
    public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
            Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
            Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15,
            Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20,
            Variant arg21, Variant arg22) throws ComJniException {

        Variant nullvt = Variant.createNoParam();

        Variant variantRetval = new Variant();

        // 23 arguments plus 8 padding entries fill slots 0 to 30, which keeps the result at index
        // 32.
        Variant[] reqByrefParam = new Variant[]{
            createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
            createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8), createVTblVArg(arg9),
            createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
            createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19),
            createVTblVArg(arg20), createVTblVArg(arg21), createVTblVArg(arg22),
            createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt),
            createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt),
            new Variant(1024),
            new Variant(variantRetval, true)
        };
        vtblCall(172, reqByrefParam, _Application.IID);
        // This read must stay ahead of the release loop.
        Variant u_variant = reqByrefParam[32].getVariant();
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_variant;
    }

    @Override
    public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
            Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
            Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15,
            Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20,
            Variant arg21, Variant arg22, Variant arg23) throws ComJniException {

        Variant nullvt = Variant.createNoParam();

        Variant variantRetval = new Variant();

        // 24 arguments plus 7 padding entries fill slots 0 to 30.
        Variant[] reqByrefParam = new Variant[]{
            createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
            createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8), createVTblVArg(arg9),
            createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
            createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19),
            createVTblVArg(arg20), createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23),
            createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt),
            createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt),
            new Variant(1024),
            new Variant(variantRetval, true)
        };
        vtblCall(172, reqByrefParam, _Application.IID);
        Variant u_variant = reqByrefParam[32].getVariant();
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_variant;
    }

    @Override
    public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
            Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
            Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15,
            Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20,
            Variant arg21, Variant arg22, Variant arg23, Variant arg24) throws ComJniException {

        Variant nullvt = Variant.createNoParam();

        Variant variantRetval = new Variant();

        // 25 arguments plus 6 padding entries fill slots 0 to 30.
        Variant[] reqByrefParam = new Variant[]{
            createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
            createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8), createVTblVArg(arg9),
            createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
            createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19),
            createVTblVArg(arg20), createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23), createVTblVArg(arg24),
            createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt),
            createVTblVArg(nullvt), createVTblVArg(nullvt),
            new Variant(1024),
            new Variant(variantRetval, true)
        };
        vtblCall(172, reqByrefParam, _Application.IID);
        Variant u_variant = reqByrefParam[32].getVariant();
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_variant;
    }

    @Override
    public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
            Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
            Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15,
            Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20,
            Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25) throws ComJniException {

        Variant nullvt = Variant.createNoParam();

        Variant variantRetval = new Variant();

        // 26 arguments plus 5 padding entries fill slots 0 to 30.
        Variant[] reqByrefParam = new Variant[]{
            createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
            createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8), createVTblVArg(arg9),
            createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
            createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19),
            createVTblVArg(arg20), createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23), createVTblVArg(arg24),
            createVTblVArg(arg25), createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt), createVTblVArg(nullvt),
            createVTblVArg(nullvt),
            new Variant(1024),
            new Variant(variantRetval, true)
        };
        vtblCall(172, reqByrefParam, _Application.IID);
        Variant u_variant = reqByrefParam[32].getVariant();
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_variant;
    }

    @Override
    public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
            Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
            Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15,
            Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20,
            Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25,
            Variant arg26) throws ComJniException {

        Variant nullvt = Variant.createNoParam();

        Variant variantRetval = new Variant();

        // 27 arguments plus 4 padding entries fill slots 0 to 30.
        Variant[] reqByrefParam = new Variant[]{
            createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
            createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8), createVTblVArg(arg9),
            createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
            createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19),
            createVTblVArg(arg20), createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23), createVTblVArg(arg24),
            createVTblVArg(arg25), createVTblVArg(arg26), createVTblVArg(nullvt), createVTblVArg(nullvt),
            createVTblVArg(nullvt), createVTblVArg(nullvt),
            new Variant(1024),
            new Variant(variantRetval, true)
        };
        vtblCall(172, reqByrefParam, _Application.IID);
        Variant u_variant = reqByrefParam[32].getVariant();
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_variant;
    }

    @Override
    public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
            Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
            Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15,
            Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20,
            Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25,
            Variant arg26, Variant arg27) throws ComJniException {

        Variant nullvt = Variant.createNoParam();

        Variant variantRetval = new Variant();

        // 28 arguments plus 3 padding entries fill slots 0 to 30.
        Variant[] reqByrefParam = new Variant[]{
            createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
            createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8), createVTblVArg(arg9),
            createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
            createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19),
            createVTblVArg(arg20), createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23), createVTblVArg(arg24),
            createVTblVArg(arg25), createVTblVArg(arg26), createVTblVArg(arg27), createVTblVArg(nullvt),
            createVTblVArg(nullvt), createVTblVArg(nullvt),
            new Variant(1024),
            new Variant(variantRetval, true)
        };
        vtblCall(172, reqByrefParam, _Application.IID);
        Variant u_variant = reqByrefParam[32].getVariant();
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_variant;
    }

    @Override
    public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
            Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
            Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15,
            Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20,
            Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25,
            Variant arg26, Variant arg27, Variant arg28) throws ComJniException {

        Variant nullvt = Variant.createNoParam();

        Variant variantRetval = new Variant();

        // 29 arguments plus 2 padding entries fill slots 0 to 30.
        Variant[] reqByrefParam = new Variant[]{
            createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
            createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8), createVTblVArg(arg9),
            createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
            createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19),
            createVTblVArg(arg20), createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23), createVTblVArg(arg24),
            createVTblVArg(arg25), createVTblVArg(arg26), createVTblVArg(arg27), createVTblVArg(arg28),
            createVTblVArg(nullvt), createVTblVArg(nullvt),
            new Variant(1024),
            new Variant(variantRetval, true)
        };
        vtblCall(172, reqByrefParam, _Application.IID);
        Variant u_variant = reqByrefParam[32].getVariant();
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_variant;
    }

    @Override
    public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
            Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
            Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15,
            Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20,
            Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25,
            Variant arg26, Variant arg27, Variant arg28, Variant arg29) throws ComJniException {

        Variant nullvt = Variant.createNoParam();

        Variant variantRetval = new Variant();

        // 30 arguments plus 1 padding entry fill slots 0 to 30.
        Variant[] reqByrefParam = new Variant[]{
            createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
            createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8), createVTblVArg(arg9),
            createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
            createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19),
            createVTblVArg(arg20), createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23), createVTblVArg(arg24),
            createVTblVArg(arg25), createVTblVArg(arg26), createVTblVArg(arg27), createVTblVArg(arg28),
            createVTblVArg(arg29), createVTblVArg(nullvt),
            new Variant(1024),
            new Variant(variantRetval, true)
        };
        vtblCall(172, reqByrefParam, _Application.IID);
        Variant u_variant = reqByrefParam[32].getVariant();
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_variant;
    }

    /**
     * With 31 arguments, slots 0 to 30 are all taken by the caller, so this overload creates no
     * padding Variant.
     */
    @Override
    public Variant _Run2(Variant arg0, Variant arg1, Variant arg2, Variant arg3, Variant arg4,
            Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10,
            Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15,
            Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20,
            Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25,
            Variant arg26, Variant arg27, Variant arg28, Variant arg29, Variant arg30) throws ComJniException {

        Variant variantRetval = new Variant();

        Variant[] reqByrefParam = new Variant[]{
            createVTblVArg(arg0), createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
            createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8), createVTblVArg(arg9),
            createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
            createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19),
            createVTblVArg(arg20), createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23), createVTblVArg(arg24),
            createVTblVArg(arg25), createVTblVArg(arg26), createVTblVArg(arg27), createVTblVArg(arg28),
            createVTblVArg(arg29), createVTblVArg(arg30),
            new Variant(1024),
            new Variant(variantRetval, true)
        };
        vtblCall(172, reqByrefParam, _Application.IID);
        Variant u_variant = reqByrefParam[32].getVariant();
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_variant;
    }

    /**
     * The getter's array holds the 1024 entry at index 0 and the result slot at index 1.
     */
    @Override
    public IDispatch getSelection() throws ComJniException {

        IDispatch defArg = (IDispatch) null;

        Variant[] reqByrefParam = new Variant[]{
            new Variant(1024),
            new Variant(defArg, true)
        };
        vtblCall(176, reqByrefParam, _Application.IID);
        // The pointer is taken out of slot 1 before the loop below releases that slot, and the
        // wrapper is built from the detached pointer.
        int ptr1 = reqByrefParam[1].detachUnknownPtr();
        IDispatch u_iid = IDispatchJCW.getIDispatchFromComPtr(ptr1, false);
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_iid;
    }

    /**
     * In this one-argument form the second position is filled with a no-param Variant. There is no
     * result slot, so the array has 3 entries and nothing is read back.
     */
    @Override
    public void sendKeys(Variant arg0) throws ComJniException {

        // This pads the second argument position so that the layout matches the two-argument
        // overload on vtable slot 180.
        Variant nullvt = Variant.createNoParam();

        Variant[] reqByrefParam = new Variant[]{
            createVTblVArg(arg0), createVTblVArg(nullvt),
            new Variant(1024)
        };
        vtblCall(180, reqByrefParam, _Application.IID);
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
    }

    /**
     * Both arguments come from the caller here, so no padding Variant is needed. The 1024 entry
     * still follows at index 2.
     */
    @Override
    public void sendKeys(Variant arg0, Variant arg1) throws ComJniException {

        Variant[] reqByrefParam = new Variant[]{
            createVTblVArg(arg0), createVTblVArg(arg1),
            new Variant(1024)
        };
        vtblCall(180, reqByrefParam, _Application.IID);
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
    }

    /**
     * This getter has no 1024 entry. The array has a single slot and the result is read from index
     * 0, not index 1 as in getSelection.
     */
    @Override
    public Sheets getSheets() throws ComJniException {

        Sheets defArg = (Sheets) null;

        Variant[] reqByrefParam = new Variant[]{
            new Variant(defArg, true)
        };
        vtblCall(184, reqByrefParam, _Application.IID);
        // Index 0 is the only slot here. The pointer is detached before the release loop runs.
        int ptr1 = reqByrefParam[0].detachUnknownPtr();
        Sheets u_iid = SheetsJCW.getSheetsFromComPtr(ptr1, false);
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_iid;
    }

    /**
     * arg0 is wrapped with type code 3. The result slot follows at index 1, and there is no 1024
     * entry.
     */
    @Override
    public Menu getShortcutMenus(int arg0) throws ComJniException {

        Menu defArg = (Menu) null;

        Variant[] reqByrefParam = new Variant[]{
            new Variant(arg0, (short) 3, false),
            new Variant(defArg, true)
        };
        vtblCall(188, reqByrefParam, _Application.IID);
        // The result sits at index 1 because arg0 occupies index 0.
        int ptr1 = reqByrefParam[1].detachUnknownPtr();
        Menu u_iid = MenuJCW.getMenuFromComPtr(ptr1, false);
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_iid;
    }

    /**
     * This getter uses the same layout as getSelection: 1024 at index 0 and the result at index 1.
     */
    @Override
    public Workbook getThisWorkbook() throws ComJniException {

        Workbook defArg = (Workbook) null;

        Variant[] reqByrefParam = new Variant[]{
            new Variant(1024),
            new Variant(defArg, true)
        };
        vtblCall(192, reqByrefParam, _Application.IID);
        int ptr1 = reqByrefParam[1].detachUnknownPtr();
        // The wrapper here comes from Workbook.getWorkbookFromComPtr, whereas the other getters
        // use their JCW classes.
        Workbook u_iid = Workbook.getWorkbookFromComPtr(ptr1, false);
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_iid;
    }

    /**
     * Like getSheets, this getter has a single slot with no 1024 entry, so the result is at index
     * 0.
     */
    @Override
    public Toolbars getToolbars() throws ComJniException {

        Toolbars defArg = (Toolbars) null;

        Variant[] reqByrefParam = new Variant[]{
            new Variant(defArg, true)
        };
        vtblCall(196, reqByrefParam, _Application.IID);
        // The read index must stay 0 for this one-slot layout.
        int ptr1 = reqByrefParam[0].detachUnknownPtr();
        Toolbars u_iid = ToolbarsJCW.getToolbarsFromComPtr(ptr1, false);
        for (int i_variant = 0; i_variant < reqByrefParam.length; i_variant++) {
            reqByrefParam[i_variant].release();
        }
        return u_iid;
    }
/**
 * Vtable-bound wrapper for _Application. Every union overload shown here makes the same call,
 * vtable slot 200 under _Application.IID. The overloads differ only in how many of the optional
 * positions the caller fills.
 */
// Every overload passes 30 optional arguments (unsupplied ones as "no param"), the LCID 1024 and a result slot at index 31.
public Range union(Range Arg1,Range Arg2) throws ComJniException{
// This overload supplies no optional arguments, so all 28 optional positions, v[2] to v[29], get
// the filler. One no-param variant serves every filler position. varL0P itself is never stored in
// v, so the release loop below does not touch it.
Variant varL0P = Variant.createNoParam();
// This null Range only gives the result slot its type. The result is read back from v[31] after
// the call, and this local stays null.
Range rgL0 = (Range)null;
// The order in v is the argument order of the call. v[0] and v[1] hold the two required ranges
// with flag false, v[2] to v[29] the optional positions, v[30] the LCID, and v[31] the result
// slot, the only element built with flag true. The array must stay 32 long, because the result
// index 31 is hard-coded below. Adding or dropping an element shifts the slot and makes the
// conversion read a different variant.
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
// Slot 200 and the IID are the same in every overload. Changing one of them here without the
// others makes the overloads call different methods.
this.vtblCall(200,v,_Application.IID);
// The pointer is detached from v[31] before the release loop. Releasing v[31] then does not also
// drop the pointer the returned Range is built on. Moving this step after the loop would hand back
// a range whose pointer was already released.
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
// The loop covers every element by v.length, including the emptied result slot. So it stays
// correct if the array is resized, as long as index 31 is adjusted with it.
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
/**
 * The caller supplies one optional argument. varArg3 goes to v[2], and the other 27 optional
 * positions, v[3] to v[29], get the filler. In every overload, varArgN lands at v[N-1].
 */
public Range union(Range Arg1,Range Arg2,Variant varArg3) throws ComJniException{
Variant varL0P = Variant.createNoParam();
Range rgL0 = (Range)null;
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varArg3),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
this.vtblCall(200,v,_Application.IID);
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
/**
 * varArg3 and varArg4 fill v[2] and v[3]. The remaining 26 positions, v[4] to v[29], get the
 * filler.
 */
public Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4) throws ComJniException{
Variant varL0P = Variant.createNoParam();
Range rgL0 = (Range)null;
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varArg3),this.createVTblVArg(varArg4),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
this.vtblCall(200,v,_Application.IID);
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
/**
 * varArg3 to varArg5 fill v[2] to v[4]. The remaining 25 positions, v[5] to v[29], get the filler.
 */
public Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5) throws ComJniException{
Variant varL0P = Variant.createNoParam();
Range rgL0 = (Range)null;
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varArg3),this.createVTblVArg(varArg4),this.createVTblVArg(varArg5),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
this.vtblCall(200,v,_Application.IID);
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
/**
 * varArg3 to varArg6 fill v[2] to v[5]. The remaining 24 positions, v[6] to v[29], get the filler.
 */
public Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6) throws ComJniException{
Variant varL0P = Variant.createNoParam();
Range rgL0 = (Range)null;
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varArg3),this.createVTblVArg(varArg4),this.createVTblVArg(varArg5),this.createVTblVArg(varArg6),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
this.vtblCall(200,v,_Application.IID);
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
/**
 * varArg3 to varArg7 fill v[2] to v[6]. The remaining 23 positions, v[7] to v[29], get the filler.
 */
public Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7) throws ComJniException{
Variant varL0P = Variant.createNoParam();
Range rgL0 = (Range)null;
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varArg3),this.createVTblVArg(varArg4),this.createVTblVArg(varArg5),this.createVTblVArg(varArg6),this.createVTblVArg(varArg7),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
this.vtblCall(200,v,_Application.IID);
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
/**
 * varArg3 to varArg8 fill v[2] to v[7]. The remaining 22 positions, v[8] to v[29], get the filler.
 */
public Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7,Variant varArg8) throws ComJniException{
Variant varL0P = Variant.createNoParam();
Range rgL0 = (Range)null;
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varArg3),this.createVTblVArg(varArg4),this.createVTblVArg(varArg5),this.createVTblVArg(varArg6),this.createVTblVArg(varArg7),this.createVTblVArg(varArg8),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
this.vtblCall(200,v,_Application.IID);
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
/**
 * varArg3 to varArg9 fill v[2] to v[8]. The remaining 21 positions, v[9] to v[29], get the filler.
 */
public Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7,Variant varArg8,Variant varArg9) throws ComJniException{
Variant varL0P = Variant.createNoParam();
Range rgL0 = (Range)null;
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varArg3),this.createVTblVArg(varArg4),this.createVTblVArg(varArg5),this.createVTblVArg(varArg6),this.createVTblVArg(varArg7),this.createVTblVArg(varArg8),this.createVTblVArg(varArg9),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
this.vtblCall(200,v,_Application.IID);
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
/**
 * varArg3 to varArg10 fill v[2] to v[9]. The remaining 20 positions, v[10] to v[29], get the
 * filler.
 */
public Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7,Variant varArg8,Variant varArg9,Variant varArg10) throws ComJniException{
Variant varL0P = Variant.createNoParam();
Range rgL0 = (Range)null;
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varArg3),this.createVTblVArg(varArg4),this.createVTblVArg(varArg5),this.createVTblVArg(varArg6),this.createVTblVArg(varArg7),this.createVTblVArg(varArg8),this.createVTblVArg(varArg9),this.createVTblVArg(varArg10),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
this.vtblCall(200,v,_Application.IID);
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
/**
 * varArg3 to varArg11 fill v[2] to v[10]. The remaining 19 positions, v[11] to v[29], get the
 * filler.
 */
public Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7,Variant varArg8,Variant varArg9,Variant varArg10,Variant varArg11) throws ComJniException{
Variant varL0P = Variant.createNoParam();
Range rgL0 = (Range)null;
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varArg3),this.createVTblVArg(varArg4),this.createVTblVArg(varArg5),this.createVTblVArg(varArg6),this.createVTblVArg(varArg7),this.createVTblVArg(varArg8),this.createVTblVArg(varArg9),this.createVTblVArg(varArg10),this.createVTblVArg(varArg11),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
this.vtblCall(200,v,_Application.IID);
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
/**
 * varArg3 to varArg12 fill v[2] to v[11]. The remaining 18 positions, v[12] to v[29], get the
 * filler.
 */
public Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7,Variant varArg8,Variant varArg9,Variant varArg10,Variant varArg11,Variant varArg12) throws ComJniException{
Variant varL0P = Variant.createNoParam();
Range rgL0 = (Range)null;
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varArg3),this.createVTblVArg(varArg4),this.createVTblVArg(varArg5),this.createVTblVArg(varArg6),this.createVTblVArg(varArg7),this.createVTblVArg(varArg8),this.createVTblVArg(varArg9),this.createVTblVArg(varArg10),this.createVTblVArg(varArg11),this.createVTblVArg(varArg12),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
this.vtblCall(200,v,_Application.IID);
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
/**
 * varArg3 to varArg13 fill v[2] to v[12]. The remaining 17 positions, v[13] to v[29], get the
 * filler.
 */
public Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7,Variant varArg8,Variant varArg9,Variant varArg10,Variant varArg11,Variant varArg12,Variant varArg13) throws ComJniException{
Variant varL0P = Variant.createNoParam();
Range rgL0 = (Range)null;
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varArg3),this.createVTblVArg(varArg4),this.createVTblVArg(varArg5),this.createVTblVArg(varArg6),this.createVTblVArg(varArg7),this.createVTblVArg(varArg8),this.createVTblVArg(varArg9),this.createVTblVArg(varArg10),this.createVTblVArg(varArg11),this.createVTblVArg(varArg12),this.createVTblVArg(varArg13),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
this.vtblCall(200,v,_Application.IID);
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
/**
 * varArg3 to varArg14 fill v[2] to v[13]. The remaining 16 positions, v[14] to v[29], get the
 * filler.
 */
public Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7,Variant varArg8,Variant varArg9,Variant varArg10,Variant varArg11,Variant varArg12,Variant varArg13,Variant varArg14) throws ComJniException{
Variant varL0P = Variant.createNoParam();
Range rgL0 = (Range)null;
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varArg3),this.createVTblVArg(varArg4),this.createVTblVArg(varArg5),this.createVTblVArg(varArg6),this.createVTblVArg(varArg7),this.createVTblVArg(varArg8),this.createVTblVArg(varArg9),this.createVTblVArg(varArg10),this.createVTblVArg(varArg11),this.createVTblVArg(varArg12),this.createVTblVArg(varArg13),this.createVTblVArg(varArg14),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
this.vtblCall(200,v,_Application.IID);
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
for(;i<v.length;i++)
v[i].release();
return rgL1;
}
/**
 * This is the widest overload shown. varArg3 to varArg15 fill v[2] to v[14], and the remaining 15
 * positions, v[15] to v[29], get the filler. Caller variants are wrapped through createVTblVArg in
 * the same way as the fillers.
 */
public Range union(Range Arg1,Range Arg2,Variant varArg3,Variant varArg4,Variant varArg5,Variant varArg6,Variant varArg7,Variant varArg8,Variant varArg9,Variant varArg10,Variant varArg11,Variant varArg12,Variant varArg13,Variant varArg14,Variant varArg15) throws ComJniException{
Variant varL0P = Variant.createNoParam();
Range rgL0 = (Range)null;
Variant v[] = new Variant[]{new Variant(Arg1,false),new Variant(Arg2,false),this.createVTblVArg(varArg3),this.createVTblVArg(varArg4),this.createVTblVArg(varArg5),this.createVTblVArg(varArg6),this.createVTblVArg(varArg7),this.createVTblVArg(varArg8),this.createVTblVArg(varArg9),this.createVTblVArg(varArg10),this.createVTblVArg(varArg11),this.createVTblVArg(varArg12),this.createVTblVArg(varArg13),this.createVTblVArg(varArg14),this.createVTblVArg(varArg15),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),this.createVTblVArg(varL0P),new Variant(1024),new Variant(rgL0,true)};
this.vtblCall(200,v,_Application.IID);
Range rgL1 = RangeJCW.getRangeFromComPtr(v[31].detachUnknownPtr(),false);
int i=0;
for(;i<v.length;i++)
v[i].release();
return rgL1;
}

    /**
     * Every union overload fills the same fixed 32-slot Variant array and makes the same vtable call,
     * so all overloads must keep one slot layout. The two ranges go in slots 0 and 1, then the caller
     * values, then missing-argument fillers up to slot 29, the constant 1024 in slot 30 and the result
     * holder in slot 31.
     */
    /** union with 16 arguments; the unused optional argument slots are passed as missing,
        the last slot receives the resulting Range. **/
    @Override
    public Range union(Range range1, Range range2, Variant varg3, Variant varg4,
                       Variant varg5, Variant varg6, Variant varg7, Variant varg8,
                       Variant varg9, Variant varg10, Variant varg11, Variant varg12,
                       Variant varg13, Variant varg14, Variant varg15, Variant varg16)
            throws ComJniException
    {
        // One no-param Variant is created per call and handed to createVTblVArg for each unused
        // slot. The number of fillers is the only thing that varies with the overload's argument
        // count.
        final Variant noParam = Variant.createNoParam();
        // This is a typed null placeholder, so slot 31 is built from a Range while holding no
        // object before the call.
        final Range rgRet = (Range) null;
        // The slots add up to 32 here: 2 ranges + 14 caller values (varg3..varg16) + 14 fillers +
        // 1024 + result slot = 32. Adding a caller value means dropping one filler, or the result
        // no longer sits at index 31. The two ranges are built with the flag false and the result
        // slot with true, and only the true slot is read back. Slot 30 holds 1024 in every
        // overload and must stay directly before the result slot.
        final Variant[] vargs = new Variant[] {
            new Variant(range1, false),
            new Variant(range2, false),
            createVTblVArg(varg3),
            createVTblVArg(varg4),
            createVTblVArg(varg5),
            createVTblVArg(varg6),
            createVTblVArg(varg7),
            createVTblVArg(varg8),
            createVTblVArg(varg9),
            createVTblVArg(varg10),
            createVTblVArg(varg11),
            createVTblVArg(varg12),
            createVTblVArg(varg13),
            createVTblVArg(varg14),
            createVTblVArg(varg15),
            createVTblVArg(varg16),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            new Variant(1024),
            new Variant(rgRet, true)
        };
        // All overloads pass the same 0xc8 target and _Application.IID. They differ only in how
        // many of the 28 optional slots carry caller values rather than fillers.
        vtblCall(0xc8, vargs, _Application.IID);
        // Index 31 is hard-coded, so it names the result slot only while the array has exactly 32
        // entries. The result is taken out before the loop below releases the slots, so this line
        // must stay ahead of that loop.
        final Range retval = RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);
        // The loop releases every slot, including the range wrappers, the fillers, the constant
        // and the result slot.
        for (int v = 0; v < vargs.length; v++) {
            vargs[v].release();
        }
        return retval;
    }

    /** union with 17 arguments; the unused optional argument slots are passed as missing,
        the last slot receives the resulting Range. **/
    @Override
    public Range union(Range range1, Range range2, Variant varg3, Variant varg4,
                       Variant varg5, Variant varg6, Variant varg7, Variant varg8,
                       Variant varg9, Variant varg10, Variant varg11, Variant varg12,
                       Variant varg13, Variant varg14, Variant varg15, Variant varg16,
                       Variant varg17)
            throws ComJniException
    {
        // As in the 16-argument overload, the filler is created once and wrapped again for each
        // unused slot.
        final Variant noParam = Variant.createNoParam();
        final Range rgRet = (Range) null;
        // Here the sum is 2 ranges + 15 caller values (varg3..varg17) + 13 fillers + 1024 + result
        // slot = 32.
        final Variant[] vargs = new Variant[] {
            new Variant(range1, false),
            new Variant(range2, false),
            createVTblVArg(varg3),
            createVTblVArg(varg4),
            createVTblVArg(varg5),
            createVTblVArg(varg6),
            createVTblVArg(varg7),
            createVTblVArg(varg8),
            createVTblVArg(varg9),
            createVTblVArg(varg10),
            createVTblVArg(varg11),
            createVTblVArg(varg12),
            createVTblVArg(varg13),
            createVTblVArg(varg14),
            createVTblVArg(varg15),
            createVTblVArg(varg16),
            createVTblVArg(varg17),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            new Variant(1024),
            new Variant(rgRet, true)
        };
        vtblCall(0xc8, vargs, _Application.IID);
        // The result is read from fixed slot 31 before every slot is released, the same order as
        // in the 16-argument overload.
        final Range retval = RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);
        for (int v = 0; v < vargs.length; v++) {
            vargs[v].release();
        }
        return retval;
    }

    /** union with 18 arguments; the unused optional argument slots are passed as missing,
        the last slot receives the resulting Range. **/
    @Override
    public Range union(Range range1, Range range2, Variant varg3, Variant varg4,
                       Variant varg5, Variant varg6, Variant varg7, Variant varg8,
                       Variant varg9, Variant varg10, Variant varg11, Variant varg12,
                       Variant varg13, Variant varg14, Variant varg15, Variant varg16,
                       Variant varg17, Variant varg18)
            throws ComJniException
    {
        final Variant noParam = Variant.createNoParam();
        final Range rgRet = (Range) null;
        // Here the sum is 2 ranges + 16 caller values (varg3..varg18) + 12 fillers + 1024 + result
        // slot = 32.
        final Variant[] vargs = new Variant[] {
            new Variant(range1, false),
            new Variant(range2, false),
            createVTblVArg(varg3),
            createVTblVArg(varg4),
            createVTblVArg(varg5),
            createVTblVArg(varg6),
            createVTblVArg(varg7),
            createVTblVArg(varg8),
            createVTblVArg(varg9),
            createVTblVArg(varg10),
            createVTblVArg(varg11),
            createVTblVArg(varg12),
            createVTblVArg(varg13),
            createVTblVArg(varg14),
            createVTblVArg(varg15),
            createVTblVArg(varg16),
            createVTblVArg(varg17),
            createVTblVArg(varg18),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            new Variant(1024),
            new Variant(rgRet, true)
        };
        vtblCall(0xc8, vargs, _Application.IID);
        // This must come before the release loop, which frees all 32 slots including slot 31.
        final Range retval = RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);
        for (int v = 0; v < vargs.length; v++) {
            vargs[v].release();
        }
        return retval;
    }

    /** union with 19 arguments; the unused optional argument slots are passed as missing,
        the last slot receives the resulting Range. **/
    @Override
    public Range union(Range range1, Range range2, Variant varg3, Variant varg4,
                       Variant varg5, Variant varg6, Variant varg7, Variant varg8,
                       Variant varg9, Variant varg10, Variant varg11, Variant varg12,
                       Variant varg13, Variant varg14, Variant varg15, Variant varg16,
                       Variant varg17, Variant varg18, Variant varg19)
            throws ComJniException
    {
        final Variant noParam = Variant.createNoParam();
        final Range rgRet = (Range) null;
        // Here the sum is 2 ranges + 17 caller values (varg3..varg19) + 11 fillers + 1024 + result
        // slot = 32.
        final Variant[] vargs = new Variant[] {
            new Variant(range1, false),
            new Variant(range2, false),
            createVTblVArg(varg3),
            createVTblVArg(varg4),
            createVTblVArg(varg5),
            createVTblVArg(varg6),
            createVTblVArg(varg7),
            createVTblVArg(varg8),
            createVTblVArg(varg9),
            createVTblVArg(varg10),
            createVTblVArg(varg11),
            createVTblVArg(varg12),
            createVTblVArg(varg13),
            createVTblVArg(varg14),
            createVTblVArg(varg15),
            createVTblVArg(varg16),
            createVTblVArg(varg17),
            createVTblVArg(varg18),
            createVTblVArg(varg19),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            new Variant(1024),
            new Variant(rgRet, true)
        };
        vtblCall(0xc8, vargs, _Application.IID);
        // Slot 31 is still the result slot because the array length stays at 32.
        final Range retval = RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);
        for (int v = 0; v < vargs.length; v++) {
            vargs[v].release();
        }
        return retval;
    }

    /** union with 20 arguments; the unused optional argument slots are passed as missing,
        the last slot receives the resulting Range. **/
    @Override
    public Range union(Range range1, Range range2, Variant varg3, Variant varg4,
                       Variant varg5, Variant varg6, Variant varg7, Variant varg8,
                       Variant varg9, Variant varg10, Variant varg11, Variant varg12,
                       Variant varg13, Variant varg14, Variant varg15, Variant varg16,
                       Variant varg17, Variant varg18, Variant varg19, Variant varg20)
            throws ComJniException
    {
        final Variant noParam = Variant.createNoParam();
        final Range rgRet = (Range) null;
        // Here the sum is 2 ranges + 18 caller values (varg3..varg20) + 10 fillers + 1024 + result
        // slot = 32. Keeping the fillers between the last caller value and slot 30 keeps 1024 and
        // the result holder at fixed indexes.
        final Variant[] vargs = new Variant[] {
            new Variant(range1, false),
            new Variant(range2, false),
            createVTblVArg(varg3),
            createVTblVArg(varg4),
            createVTblVArg(varg5),
            createVTblVArg(varg6),
            createVTblVArg(varg7),
            createVTblVArg(varg8),
            createVTblVArg(varg9),
            createVTblVArg(varg10),
            createVTblVArg(varg11),
            createVTblVArg(varg12),
            createVTblVArg(varg13),
            createVTblVArg(varg14),
            createVTblVArg(varg15),
            createVTblVArg(varg16),
            createVTblVArg(varg17),
            createVTblVArg(varg18),
            createVTblVArg(varg19),
            createVTblVArg(varg20),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            new Variant(1024),
            new Variant(rgRet, true)
        };
        // The call target and interface ID are the same as in every other union overload.
        vtblCall(0xc8, vargs, _Application.IID);
        // The result is read before release, matching the other overloads.
        final Range retval = RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);
        for (int v = 0; v < vargs.length; v++) {
            vargs[v].release();
        }
        return retval;
    }

    /** union with 21 arguments; the unused optional argument slots are passed as missing,
        the last slot receives the resulting Range. **/
    @Override
    public Range union(Range range1, Range range2, Variant varg3, Variant varg4,
                       Variant varg5, Variant varg6, Variant varg7, Variant varg8,
                       Variant varg9, Variant varg10, Variant varg11, Variant varg12,
                       Variant varg13, Variant varg14, Variant varg15, Variant varg16,
                       Variant varg17, Variant varg18, Variant varg19, Variant varg20,
                       Variant varg21)
            throws ComJniException
    {
        final Variant noParam = Variant.createNoParam();
        final Range rgRet = (Range) null;
        // Here the sum is 2 ranges + 19 caller values (varg3..varg21) + 9 fillers + 1024 + result
        // slot = 32.
        final Variant[] vargs = new Variant[] {
            new Variant(range1, false),
            new Variant(range2, false),
            createVTblVArg(varg3),
            createVTblVArg(varg4),
            createVTblVArg(varg5),
            createVTblVArg(varg6),
            createVTblVArg(varg7),
            createVTblVArg(varg8),
            createVTblVArg(varg9),
            createVTblVArg(varg10),
            createVTblVArg(varg11),
            createVTblVArg(varg12),
            createVTblVArg(varg13),
            createVTblVArg(varg14),
            createVTblVArg(varg15),
            createVTblVArg(varg16),
            createVTblVArg(varg17),
            createVTblVArg(varg18),
            createVTblVArg(varg19),
            createVTblVArg(varg20),
            createVTblVArg(varg21),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            new Variant(1024),
            new Variant(rgRet, true)
        };
        vtblCall(0xc8, vargs, _Application.IID);
        // Slot 31 is read first, then the loop releases everything.
        final Range retval = RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);
        for (int v = 0; v < vargs.length; v++) {
            vargs[v].release();
        }
        return retval;
    }

    /** union with 22 arguments; the unused optional argument slots are passed as missing,
        the last slot receives the resulting Range. **/
    @Override
    public Range union(Range range1, Range range2, Variant varg3, Variant varg4,
                       Variant varg5, Variant varg6, Variant varg7, Variant varg8,
                       Variant varg9, Variant varg10, Variant varg11, Variant varg12,
                       Variant varg13, Variant varg14, Variant varg15, Variant varg16,
                       Variant varg17, Variant varg18, Variant varg19, Variant varg20,
                       Variant varg21, Variant varg22)
            throws ComJniException
    {
        final Variant noParam = Variant.createNoParam();
        final Range rgRet = (Range) null;
        // Here the sum is 2 ranges + 20 caller values (varg3..varg22) + 8 fillers + 1024 + result
        // slot = 32.
        final Variant[] vargs = new Variant[] {
            new Variant(range1, false),
            new Variant(range2, false),
            createVTblVArg(varg3),
            createVTblVArg(varg4),
            createVTblVArg(varg5),
            createVTblVArg(varg6),
            createVTblVArg(varg7),
            createVTblVArg(varg8),
            createVTblVArg(varg9),
            createVTblVArg(varg10),
            createVTblVArg(varg11),
            createVTblVArg(varg12),
            createVTblVArg(varg13),
            createVTblVArg(varg14),
            createVTblVArg(varg15),
            createVTblVArg(varg16),
            createVTblVArg(varg17),
            createVTblVArg(varg18),
            createVTblVArg(varg19),
            createVTblVArg(varg20),
            createVTblVArg(varg21),
            createVTblVArg(varg22),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            new Variant(1024),
            new Variant(rgRet, true)
        };
        vtblCall(0xc8, vargs, _Application.IID);
        // The hard-coded index 31 depends on the 32-entry layout above.
        final Range retval = RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);
        for (int v = 0; v < vargs.length; v++) {
            vargs[v].release();
        }
        return retval;
    }

    /** union with 23 arguments; the unused optional argument slots are passed as missing,
        the last slot receives the resulting Range. **/
    @Override
    public Range union(Range range1, Range range2, Variant varg3, Variant varg4,
                       Variant varg5, Variant varg6, Variant varg7, Variant varg8,
                       Variant varg9, Variant varg10, Variant varg11, Variant varg12,
                       Variant varg13, Variant varg14, Variant varg15, Variant varg16,
                       Variant varg17, Variant varg18, Variant varg19, Variant varg20,
                       Variant varg21, Variant varg22, Variant varg23)
            throws ComJniException
    {
        final Variant noParam = Variant.createNoParam();
        final Range rgRet = (Range) null;
        // Here the sum is 2 ranges + 21 caller values (varg3..varg23) + 7 fillers + 1024 + result
        // slot = 32.
        final Variant[] vargs = new Variant[] {
            new Variant(range1, false),
            new Variant(range2, false),
            createVTblVArg(varg3),
            createVTblVArg(varg4),
            createVTblVArg(varg5),
            createVTblVArg(varg6),
            createVTblVArg(varg7),
            createVTblVArg(varg8),
            createVTblVArg(varg9),
            createVTblVArg(varg10),
            createVTblVArg(varg11),
            createVTblVArg(varg12),
            createVTblVArg(varg13),
            createVTblVArg(varg14),
            createVTblVArg(varg15),
            createVTblVArg(varg16),
            createVTblVArg(varg17),
            createVTblVArg(varg18),
            createVTblVArg(varg19),
            createVTblVArg(varg20),
            createVTblVArg(varg21),
            createVTblVArg(varg22),
            createVTblVArg(varg23),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            new Variant(1024),
            new Variant(rgRet, true)
        };
        vtblCall(0xc8, vargs, _Application.IID);
        // The result is taken out of slot 31 before the slots are released.
        final Range retval = RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);
        for (int v = 0; v < vargs.length; v++) {
            vargs[v].release();
        }
        return retval;
    }

    /** union with 24 arguments; the unused optional argument slots are passed as missing,
        the last slot receives the resulting Range. **/
    @Override
    public Range union(Range range1, Range range2, Variant varg3, Variant varg4,
                       Variant varg5, Variant varg6, Variant varg7, Variant varg8,
                       Variant varg9, Variant varg10, Variant varg11, Variant varg12,
                       Variant varg13, Variant varg14, Variant varg15, Variant varg16,
                       Variant varg17, Variant varg18, Variant varg19, Variant varg20,
                       Variant varg21, Variant varg22, Variant varg23, Variant varg24)
            throws ComJniException
    {
        final Variant noParam = Variant.createNoParam();
        final Range rgRet = (Range) null;
        // Here the sum is 2 ranges + 22 caller values (varg3..varg24) + 6 fillers + 1024 + result
        // slot = 32.
        final Variant[] vargs = new Variant[] {
            new Variant(range1, false),
            new Variant(range2, false),
            createVTblVArg(varg3),
            createVTblVArg(varg4),
            createVTblVArg(varg5),
            createVTblVArg(varg6),
            createVTblVArg(varg7),
            createVTblVArg(varg8),
            createVTblVArg(varg9),
            createVTblVArg(varg10),
            createVTblVArg(varg11),
            createVTblVArg(varg12),
            createVTblVArg(varg13),
            createVTblVArg(varg14),
            createVTblVArg(varg15),
            createVTblVArg(varg16),
            createVTblVArg(varg17),
            createVTblVArg(varg18),
            createVTblVArg(varg19),
            createVTblVArg(varg20),
            createVTblVArg(varg21),
            createVTblVArg(varg22),
            createVTblVArg(varg23),
            createVTblVArg(varg24),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            new Variant(1024),
            new Variant(rgRet, true)
        };
        vtblCall(0xc8, vargs, _Application.IID);
        // The same fixed result index and read-then-release order as every other overload.
        final Range retval = RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);
        for (int v = 0; v < vargs.length; v++) {
            vargs[v].release();
        }
        return retval;
    }

    /** union with 25 arguments; the unused optional argument slots are passed as missing,
        the last slot receives the resulting Range. **/
    @Override
    public Range union(Range range1, Range range2, Variant varg3, Variant varg4,
                       Variant varg5, Variant varg6, Variant varg7, Variant varg8,
                       Variant varg9, Variant varg10, Variant varg11, Variant varg12,
                       Variant varg13, Variant varg14, Variant varg15, Variant varg16,
                       Variant varg17, Variant varg18, Variant varg19, Variant varg20,
                       Variant varg21, Variant varg22, Variant varg23, Variant varg24,
                       Variant varg25)
            throws ComJniException
    {
        final Variant noParam = Variant.createNoParam();
        final Range rgRet = (Range) null;
        // Here the sum is 2 ranges + 23 caller values (varg3..varg25) + 5 fillers + 1024 + result
        // slot = 32.
        final Variant[] vargs = new Variant[] {
            new Variant(range1, false),
            new Variant(range2, false),
            createVTblVArg(varg3),
            createVTblVArg(varg4),
            createVTblVArg(varg5),
            createVTblVArg(varg6),
            createVTblVArg(varg7),
            createVTblVArg(varg8),
            createVTblVArg(varg9),
            createVTblVArg(varg10),
            createVTblVArg(varg11),
            createVTblVArg(varg12),
            createVTblVArg(varg13),
            createVTblVArg(varg14),
            createVTblVArg(varg15),
            createVTblVArg(varg16),
            createVTblVArg(varg17),
            createVTblVArg(varg18),
            createVTblVArg(varg19),
            createVTblVArg(varg20),
            createVTblVArg(varg21),
            createVTblVArg(varg22),
            createVTblVArg(varg23),
            createVTblVArg(varg24),
            createVTblVArg(varg25),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            new Variant(1024),
            new Variant(rgRet, true)
        };
        vtblCall(0xc8, vargs, _Application.IID);
        // This read must stay ahead of the release loop.
        final Range retval = RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);
        for (int v = 0; v < vargs.length; v++) {
            vargs[v].release();
        }
        return retval;
    }

    /** union with 26 arguments; the unused optional argument slots are passed as missing,
        the last slot receives the resulting Range. **/
    @Override
    public Range union(Range range1, Range range2, Variant varg3, Variant varg4,
                       Variant varg5, Variant varg6, Variant varg7, Variant varg8,
                       Variant varg9, Variant varg10, Variant varg11, Variant varg12,
                       Variant varg13, Variant varg14, Variant varg15, Variant varg16,
                       Variant varg17, Variant varg18, Variant varg19, Variant varg20,
                       Variant varg21, Variant varg22, Variant varg23, Variant varg24,
                       Variant varg25, Variant varg26)
            throws ComJniException
    {
        final Variant noParam = Variant.createNoParam();
        final Range rgRet = (Range) null;
        // Here the sum is 2 ranges + 24 caller values (varg3..varg26) + 4 fillers + 1024 + result
        // slot = 32.
        final Variant[] vargs = new Variant[] {
            new Variant(range1, false),
            new Variant(range2, false),
            createVTblVArg(varg3),
            createVTblVArg(varg4),
            createVTblVArg(varg5),
            createVTblVArg(varg6),
            createVTblVArg(varg7),
            createVTblVArg(varg8),
            createVTblVArg(varg9),
            createVTblVArg(varg10),
            createVTblVArg(varg11),
            createVTblVArg(varg12),
            createVTblVArg(varg13),
            createVTblVArg(varg14),
            createVTblVArg(varg15),
            createVTblVArg(varg16),
            createVTblVArg(varg17),
            createVTblVArg(varg18),
            createVTblVArg(varg19),
            createVTblVArg(varg20),
            createVTblVArg(varg21),
            createVTblVArg(varg22),
            createVTblVArg(varg23),
            createVTblVArg(varg24),
            createVTblVArg(varg25),
            createVTblVArg(varg26),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            new Variant(1024),
            new Variant(rgRet, true)
        };
        vtblCall(0xc8, vargs, _Application.IID);
        // Slot 31 holds the result only because exactly 32 entries were built above.
        final Range retval = RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);
        for (int v = 0; v < vargs.length; v++) {
            vargs[v].release();
        }
        return retval;
    }

    /** union with 27 arguments; the unused optional argument slots are passed as missing,
        the last slot receives the resulting Range. **/
    @Override
    public Range union(Range range1, Range range2, Variant varg3, Variant varg4,
                       Variant varg5, Variant varg6, Variant varg7, Variant varg8,
                       Variant varg9, Variant varg10, Variant varg11, Variant varg12,
                       Variant varg13, Variant varg14, Variant varg15, Variant varg16,
                       Variant varg17, Variant varg18, Variant varg19, Variant varg20,
                       Variant varg21, Variant varg22, Variant varg23, Variant varg24,
                       Variant varg25, Variant varg26, Variant varg27)
            throws ComJniException
    {
        // Only three filler slots are left in this overload, but the no-param Variant is still
        // created once and wrapped for each of them.
        final Variant noParam = Variant.createNoParam();
        final Range rgRet = (Range) null;
        // Here the sum is 2 ranges + 25 caller values (varg3..varg27) + 3 fillers + 1024 + result
        // slot = 32. This leaves three optional slots unused, so the layout still has room for
        // more caller values as long as fillers are removed one for one.
        final Variant[] vargs = new Variant[] {
            new Variant(range1, false),
            new Variant(range2, false),
            createVTblVArg(varg3),
            createVTblVArg(varg4),
            createVTblVArg(varg5),
            createVTblVArg(varg6),
            createVTblVArg(varg7),
            createVTblVArg(varg8),
            createVTblVArg(varg9),
            createVTblVArg(varg10),
            createVTblVArg(varg11),
            createVTblVArg(varg12),
            createVTblVArg(varg13),
            createVTblVArg(varg14),
            createVTblVArg(varg15),
            createVTblVArg(varg16),
            createVTblVArg(varg17),
            createVTblVArg(varg18),
            createVTblVArg(varg19),
            createVTblVArg(varg20),
            createVTblVArg(varg21),
            createVTblVArg(varg22),
            createVTblVArg(varg23),
            createVTblVArg(varg24),
            createVTblVArg(varg25),
            createVTblVArg(varg26),
            createVTblVArg(varg27),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            createVTblVArg(noParam),
            new Variant(1024),
            new Variant(rgRet, true)
        };
        vtblCall(0xc8, vargs, _Application.IID);
        // The result is read from slot 31 before the loop releases all 32 slots, as in every union
        // overload.
        final Range retval = RangeJCW.getRangeFromComPtr(vargs[31].detachUnknownPtr(), false);
        for (int v = 0; v < vargs.length; v++) {
            vargs[v].release();
        }
        return retval;
    }

/**
 * Wraps the Excel _Application interface by calling its vtable slots directly. Every member builds
 * a Variant array in the slot's parameter order: inputs first, then the LCID 1024 where the slot
 * takes one, then the out slot. The result therefore always sits in the last element. Members that
 * take no LCID, such as windows, workbooks, caption and color buttons, read it from index 0.
 */
/* - methods/properties - */

	/* union */
	// Return a Union  object of two or more ranges.
	public Range union( Range range1, Range range2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28) throws ComJniException {
		// The slot always takes thirty range arguments, so each overload pads whatever the caller
		// leaves out with no-param placeholders.
		Variant param_25 = Variant.createNoParam();
		// Starts as null; wrapping it in a Variant with true makes it the out slot the call writes
		// the new range into.
		Range retval_26 = (Range) null;

		// the two missing trailing arguments share one no-param placeholder
		Variant[] method_args = {
										  new Variant( range1, false ),
										  new Variant( range2, false ),
										  createVTblVArg( arg3 ),
										  createVTblVArg( arg4 ),
										  createVTblVArg( arg5 ),
										  createVTblVArg( arg6 ),
										  createVTblVArg( arg7 ),
										  createVTblVArg( arg8 ),
										  createVTblVArg( arg9 ),
										  createVTblVArg( arg10 ),
										  createVTblVArg( arg11 ),
										  createVTblVArg( arg12 ),
										  createVTblVArg( arg13 ),
										  createVTblVArg( arg14 ),
										  createVTblVArg( arg15 ),
										  createVTblVArg( arg16 ),
										  createVTblVArg( arg17 ),
										  createVTblVArg( arg18 ),
										  createVTblVArg( arg19 ),
										  createVTblVArg( arg20 ),
										  createVTblVArg( arg21 ),
										  createVTblVArg( arg22 ),
										  createVTblVArg( arg23 ),
										  createVTblVArg( arg24 ),
										  createVTblVArg( arg25 ),
										  createVTblVArg( arg26 ),
										  createVTblVArg( arg27 ),
										  createVTblVArg( arg28 ),
										  createVTblVArg( param_25 ),
										  createVTblVArg( param_25 ),
										  new Variant(1024), // LCID
										  new Variant( retval_26, true ),
		};

		// All three union overloads share slot 200; only the number of placeholders differs.
		vtblCall( 200, method_args, _Application.IID );

		// Index 31 follows from thirty arguments plus the LCID at index 30. With 28 caller
		// arguments, the two placeholders fill indexes 28 and 29. The result must be taken before
		// the loop below releases every slot.
		Range return_val = RangeJCW.getRangeFromComPtr( method_args[31].detachUnknownPtr(), false ) ;

  		// Releases inputs, placeholders, the LCID and the out slot alike, and runs only when
  		// vtblCall returns normally.
  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* union */
	// Return a Union  object of two or more ranges.
	public Range union( Range range1, Range range2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28, Variant arg29) throws ComJniException {
		// One placeholder fills argument 30, the only one this overload leaves out.
		Variant param_26 = Variant.createNoParam();
		Range retval_27 = (Range) null;

		// Same 32-element layout as the overload above, so the result is still at index 31.
		Variant[] method_args = {
										  new Variant( range1, false ),
										  new Variant( range2, false ),
										  createVTblVArg( arg3 ),
										  createVTblVArg( arg4 ),
										  createVTblVArg( arg5 ),
										  createVTblVArg( arg6 ),
										  createVTblVArg( arg7 ),
										  createVTblVArg( arg8 ),
										  createVTblVArg( arg9 ),
										  createVTblVArg( arg10 ),
										  createVTblVArg( arg11 ),
										  createVTblVArg( arg12 ),
										  createVTblVArg( arg13 ),
										  createVTblVArg( arg14 ),
										  createVTblVArg( arg15 ),
										  createVTblVArg( arg16 ),
										  createVTblVArg( arg17 ),
										  createVTblVArg( arg18 ),
										  createVTblVArg( arg19 ),
										  createVTblVArg( arg20 ),
										  createVTblVArg( arg21 ),
										  createVTblVArg( arg22 ),
										  createVTblVArg( arg23 ),
										  createVTblVArg( arg24 ),
										  createVTblVArg( arg25 ),
										  createVTblVArg( arg26 ),
										  createVTblVArg( arg27 ),
										  createVTblVArg( arg28 ),
										  createVTblVArg( arg29 ),
										  createVTblVArg( param_26 ),
										  new Variant(1024), // LCID
										  new Variant( retval_27, true ),
		};

		vtblCall( 200, method_args, _Application.IID );

		Range return_val = RangeJCW.getRangeFromComPtr( method_args[31].detachUnknownPtr(), false ) ;

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* union */
	// Return a Union  object of two or more ranges.
	public Range union( Range range1, Range range2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28, Variant arg29, Variant arg30) throws ComJniException {
		// With all thirty arguments supplied no placeholder is needed, yet the array still has 32
		// elements.
		Range retval_28 = (Range) null;

		Variant[] method_args = {
										  new Variant( range1, false ),
										  new Variant( range2, false ),
										  createVTblVArg( arg3 ),
										  createVTblVArg( arg4 ),
										  createVTblVArg( arg5 ),
										  createVTblVArg( arg6 ),
										  createVTblVArg( arg7 ),
										  createVTblVArg( arg8 ),
										  createVTblVArg( arg9 ),
										  createVTblVArg( arg10 ),
										  createVTblVArg( arg11 ),
										  createVTblVArg( arg12 ),
										  createVTblVArg( arg13 ),
										  createVTblVArg( arg14 ),
										  createVTblVArg( arg15 ),
										  createVTblVArg( arg16 ),
										  createVTblVArg( arg17 ),
										  createVTblVArg( arg18 ),
										  createVTblVArg( arg19 ),
										  createVTblVArg( arg20 ),
										  createVTblVArg( arg21 ),
										  createVTblVArg( arg22 ),
										  createVTblVArg( arg23 ),
										  createVTblVArg( arg24 ),
										  createVTblVArg( arg25 ),
										  createVTblVArg( arg26 ),
										  createVTblVArg( arg27 ),
										  createVTblVArg( arg28 ),
										  createVTblVArg( arg29 ),
										  createVTblVArg( arg30 ),
										  new Variant(1024), // LCID
										  new Variant( retval_28, true ),
		};

		vtblCall( 200, method_args, _Application.IID );

		// Index 31 again, because the thirty inputs and the LCID come before the out slot.
		Range return_val = RangeJCW.getRangeFromComPtr( method_args[31].detachUnknownPtr(), false ) ;

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* windows */
	// Returns a  Windows collection that represents all the currently open windows.
	public Windows getWindows() throws ComJniException {
		// The windows getter takes no LCID, so the out slot is the only element and the result is
		// at index 0.
		Windows retval_27 = (Windows) null;

		Variant[] method_args = {
										  new Variant( retval_27, true ),
		};

		// Slot numbers rise by 4 from one member to the next in interface order: 204 lies between
		// union at 200 and workbooks at 208.
		vtblCall( 204, method_args, _Application.IID );

		// The wrapper is built from the detached pointer before the release loop runs.
		Windows return_val = WindowsJCW.getWindowsFromComPtr( method_args[0].detachUnknownPtr(), false ) ;

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* workbooks */
	// Returns a  Workbooks collection that represents all the open workbooks.
	public Workbooks getWorkbooks() throws ComJniException {
		Workbooks retval_21 = (Workbooks) null;

		Variant[] method_args = {
										  new Variant( retval_21, true ),
		};

		vtblCall( 208, method_args, _Application.IID );

		Workbooks return_val = WorkbooksJCW.getWorkbooksFromComPtr( method_args[0].detachUnknownPtr(), false ) ;

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* worksheet_function */
	// Contains methods that correspond to worksheet functions available in Microsoft Excel.
	public WorksheetFunction getWorksheetFunction() throws ComJniException {
		WorksheetFunction retval_22 = (WorksheetFunction) null;

		Variant[] method_args = {
										  new Variant( retval_22, true ),
		};

		vtblCall( 212, method_args, _Application.IID );

		WorksheetFunction return_val = WorksheetFunctionJCW.getWorksheetFunctionFromComPtr( method_args[0].detachUnknownPtr(), false ) ;

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* worksheets */
	// Returns a  Sheets collection that represents all the worksheets in the specified or active workbook.
	public Sheets getWorksheets() throws ComJniException {
		Sheets retval_23 = (Sheets) null;

		Variant[] method_args = {
										  new Variant( retval_23, true ),
		};

		vtblCall( 216, method_args, _Application.IID );

		Sheets return_val = SheetsJCW.getSheetsFromComPtr( method_args[0].detachUnknownPtr(), false ) ;

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/**
	 * Returns the international Excel 4 macro sheets as a Sheets collection, read from slot 220
	 * with no LCID argument.
	 */
	public Sheets getExcel4IntlMacroSheets() throws ComJniException {
		Sheets retval_24 = (Sheets) null;

		Variant[] method_args = {
										  new Variant( retval_24, true ),
		};

		vtblCall( 220, method_args, _Application.IID );

		Sheets return_val = SheetsJCW.getSheetsFromComPtr( method_args[0].detachUnknownPtr(), false ) ;

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/**
	 * Same shape as the international variant above, but using slot 224.
	 */
	public Sheets getExcel4MacroSheets() throws ComJniException {
		Sheets retval_25 = (Sheets) null;

		Variant[] method_args = {
										  new Variant( retval_25, true ),
		};

		vtblCall( 224, method_args, _Application.IID );

		Sheets return_val = SheetsJCW.getSheetsFromComPtr( method_args[0].detachUnknownPtr(), false ) ;

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* activate_microsoft_app */
	// Activates a Microsoft application other than Excel.
	public void activateMicrosoftApp(int index) throws ComJniException {
		// The index travels as a 4-byte VT_I4, ahead of the LCID.
		Variant[] method_args = {
										  new Variant( index, (short) ( Variant.VT_I4 ), false ),
										  new Variant(1024), // LCID
		};

		vtblCall( 228, method_args, _Application.IID );

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/**
	 * Chart and description go through createVTblVArg, so a caller may pass a no-param placeholder
	 * for either one.
	 */
	public void addChartAutoFormat(Variant chart, String name, Variant description) throws ComJniException {
		Variant[] method_args = {
										  createVTblVArg( chart ),
										  new Variant( name, (short) ( Variant.VT_BSTR ), false ),
										  createVTblVArg( description ),
										  new Variant(1024), // LCID
		};

		vtblCall( 232, method_args, _Application.IID );

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/**
	 * Omitting the description sends a no-param placeholder in its position to the same slot 232.
	 */
	public void addChartAutoFormat(Variant chart, String name) throws ComJniException {
		Variant param_3 = Variant.createNoParam();

		Variant[] method_args = {
										  createVTblVArg( chart ),
										  new Variant( name, (short) ( Variant.VT_BSTR ), false ),
										  createVTblVArg( param_3 ),
										  new Variant(1024), // LCID
		};

		vtblCall( 232, method_args, _Application.IID );

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/**
	 * Both arguments are Variants, so the list and the by_row flag can be of any type the slot
	 * accepts.
	 */
	public void addCustomList(Variant list_array, Variant by_row) throws ComJniException {
		Variant[] method_args = {
										  createVTblVArg( list_array ),
										  createVTblVArg( by_row ),
										  new Variant(1024), // LCID
		};

		vtblCall( 236, method_args, _Application.IID );

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/**
	 * Leaving out by_row sends a no-param placeholder, so the call sees that argument as not
	 * supplied.
	 */
	public void addCustomList(Variant list_array) throws ComJniException {
		Variant param_2 = Variant.createNoParam();

		Variant[] method_args = {
										  createVTblVArg( list_array ),
										  createVTblVArg( param_2 ),
										  new Variant(1024), // LCID
		};

		vtblCall( 236, method_args, _Application.IID );

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/* alert_before_overwriting */
	public boolean getAlertBeforeOverwriting() throws ComJniException {
		// Property getters put the LCID before the out slot, so the boolean comes back at index 1.
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( false, true ),
		};

		vtblCall( 240, method_args, _Application.IID );

		boolean return_val = method_args[1].getBoolean();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/**
	 * Each setter uses the slot four above its getter; here that is 244 against 240.
	 */
	public void setAlertBeforeOverwriting(boolean retval_9) throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( retval_9, false ),
		};

		vtblCall( 244, method_args, _Application.IID );

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/* alt_startup_path */
	public String getAltStartupPath() throws ComJniException {
		// The null string only seeds the BSTR out slot; the value comes from index 1 after the
		// call.
		String retval_16 = (String) null;

		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( retval_16, (short) ( Variant.VT_BSTR ), true ),
		};

		vtblCall( 248, method_args, _Application.IID );

		String return_val = method_args[1].getString();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/**
	 * The path goes in as a BSTR after the LCID, mirroring the getter's layout.
	 */
	public void setAltStartupPath(String retval_10) throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( retval_10, (short) ( Variant.VT_BSTR ), false ),
		};

		vtblCall( 252, method_args, _Application.IID );

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/* ask_to_update_links */
	public boolean getAskToUpdateLinks() throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( false, true ),
		};

		vtblCall( 256, method_args, _Application.IID );

		boolean return_val = method_args[1].getBoolean();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	public void setAskToUpdateLinks(boolean retval_11) throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( retval_11, false ),
		};

		vtblCall( 260, method_args, _Application.IID );

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/* enable_animations */
	public boolean getEnableAnimations() throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( false, true ),
		};

		vtblCall( 264, method_args, _Application.IID );

		boolean return_val = method_args[1].getBoolean();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	public void setEnableAnimations(boolean retval_12) throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( retval_12, false ),
		};

		vtblCall( 268, method_args, _Application.IID );

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/* autocorrect */
	// Returns an  AutoCorrect object, which represents the automatic corrections for Microsoft Excel
	public AutoCorrect getAutoCorrect() throws ComJniException {
		AutoCorrect retval_19 = (AutoCorrect) null;

		Variant[] method_args = {
										  new Variant( retval_19, true ),
		};

		vtblCall( 272, method_args, _Application.IID );

		AutoCorrect return_val = AutoCorrectJCW.getAutoCorrectFromComPtr( method_args[0].detachUnknownPtr(), false ) ;

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* build */
	public int getBuild() throws ComJniException {
		// The out slot starts as a VT_I4 holding 0, and getInt reads it back at index 1.
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( 0, (short) ( Variant.VT_I4 ), true ),
		};

		vtblCall( 276, method_args, _Application.IID );

		int return_val = method_args[1].getInt();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* calculate_before_save */
	public boolean getCalculateBeforeSave() throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( false, true ),
		};

		vtblCall( 280, method_args, _Application.IID );

		boolean return_val = method_args[1].getBoolean();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	public void setCalculateBeforeSave(boolean retval_14) throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( retval_14, false ),
		};

		vtblCall( 284, method_args, _Application.IID );

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/**
	 * Calculation is read through toInt, whereas getBuild uses getInt; both start from a VT_I4 out
	 * slot holding 0.
	 */
	public int getCalculation() throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( 0, (short) ( Variant.VT_I4 ), true ),
		};

		vtblCall( 288, method_args, _Application.IID );

		int return_val = method_args[1].toInt();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/**
	 * The new mode goes in as a VT_I4 through slot 292, four above the getter.
	 */
	public void setCalculation(int retval_15) throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( retval_15, (short) ( Variant.VT_I4 ), false ),
		};

		vtblCall( 292, method_args, _Application.IID );

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/**
	 * The index goes in as a Variant so any value the slot accepts can be passed. The result comes
	 * back as a Variant at index 2.
	 */
	public Variant getCaller(Variant index) throws ComJniException {
		Variant retval_14 = new Variant();

		Variant[] method_args = {
										  createVTblVArg( index ),
										  new Variant(1024), // LCID
										  new Variant( retval_14, true ),
		};

		vtblCall( 296, method_args, _Application.IID );

		Variant return_val = method_args[2].getVariant();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/**
	 * With no index given, a no-param placeholder takes its position, keeping the result at index
	 * 2.
	 */
	public Variant getCaller() throws ComJniException {
		Variant param_11 = Variant.createNoParam();
		Variant retval_14 = new Variant();

		Variant[] method_args = {
										  createVTblVArg( param_11 ),
										  new Variant(1024), // LCID
										  new Variant( retval_14, true ),
		};

		vtblCall( 296, method_args, _Application.IID );

		Variant return_val = method_args[2].getVariant();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* can_play_sounds */
	public boolean getCanPlaySounds() throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( false, true ),
		};

		vtblCall( 300, method_args, _Application.IID );

		boolean return_val = method_args[1].getBoolean();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* can_record_sounds */
	public boolean getCanRecordSounds() throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( false, true ),
		};

		vtblCall( 304, method_args, _Application.IID );

		boolean return_val = method_args[1].getBoolean();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* caption */
	public String getCaption() throws ComJniException {
		// The caption getter takes no LCID, so the string is at index 0.
		String retval_16 = (String) null;

		Variant[] method_args = {
										  new Variant( retval_16, (short) ( Variant.VT_BSTR ), true ),
		};

		vtblCall( 308, method_args, _Application.IID );

		String return_val = method_args[0].getString();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/**
	 * The setter likewise sends only the new value, with no LCID.
	 */
	public void setCaption(String retval_18) throws ComJniException {
		Variant[] method_args = {
										  new Variant( retval_18, (short) ( Variant.VT_BSTR ), false ),
		};

		vtblCall( 312, method_args, _Application.IID );

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/* cell_drag_and_drop */
	public boolean getCellDragAndDrop() throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( false, true ),
		};

		vtblCall( 316, method_args, _Application.IID );

		boolean return_val = method_args[1].getBoolean();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	public void setCellDragAndDrop(boolean retval_16) throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( retval_16, false ),
		};

		vtblCall( 320, method_args, _Application.IID );

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/**
	 * Input and result are both VT_R8 doubles, and the result sits at index 2 behind the LCID.
	 */
	public double centimetersToPoints(double centimeters) throws ComJniException {
		Variant[] method_args = {
										  new Variant( centimeters, (short) ( Variant.VT_R8 ), false ),
										  new Variant(1024), // LCID
										  new Variant( 0.0, (short) ( Variant.VT_R8 ), true ),
		};

		vtblCall( 324, method_args, _Application.IID );

		double return_val = method_args[2].getDouble();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/**
	 * The word travels as a BSTR, followed by the two optional arguments, the LCID, and the
	 * boolean result at index 4.
	 */
	public boolean checkSpelling(String word, Variant custom_dictionary_array, Variant ignore_uppercase) throws ComJniException {
		Variant[] method_args = {
										  new Variant( word, (short) ( Variant.VT_BSTR ), false ),
										  createVTblVArg( custom_dictionary_array ),
										  createVTblVArg( ignore_uppercase ),
										  new Variant(1024), // LCID
										  new Variant( false, true ),
		};

		vtblCall( 328, method_args, _Application.IID );

		boolean return_val = method_args[4].getBoolean();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/**
	 * Leaving out ignore_uppercase puts a placeholder in its position, so the layout keeps five
	 * elements and the result stays at index 4.
	 */
	public boolean checkSpelling(String word, Variant custom_dictionary_array) throws ComJniException {
		Variant param_12 = Variant.createNoParam();

		Variant[] method_args = {
										  new Variant( word, (short) ( Variant.VT_BSTR ), false ),
										  createVTblVArg( custom_dictionary_array ),
										  createVTblVArg( param_12 ),
										  new Variant(1024), // LCID
										  new Variant( false, true ),
		};

		vtblCall( 328, method_args, _Application.IID );

		boolean return_val = method_args[4].getBoolean();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	public boolean checkSpelling(String word) throws ComJniException {
		Variant param_10 = Variant.createNoParam();

		// both optional arguments share one no-param placeholder
		Variant[] method_args = {
										  new Variant( word, (short) ( Variant.VT_BSTR ), false ),
										  createVTblVArg( param_10 ),
										  createVTblVArg( param_10 ),
										  new Variant(1024), // LCID
										  new Variant( false, true ),
		};

		vtblCall( 328, method_args, _Application.IID );

		boolean return_val = method_args[4].getBoolean();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* clipboard_formats */
	// Returns an array of values that indicate the currently available formats on the Clipboard.
	public Variant getClipboardFormats(Variant index) throws ComJniException {
		// Seeds an empty Variant as the out slot; getVariant reads it back at index 2.
		Variant retval_6 = new Variant();

		Variant[] method_args = {
										  createVTblVArg( index ),
										  new Variant(1024), // LCID
										  new Variant( retval_6, true ),
		};

		vtblCall( 332, method_args, _Application.IID );

		Variant return_val = method_args[2].getVariant();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/**
	 * With no index given, a no-param placeholder takes its position at index 0.
	 */
	public Variant getClipboardFormats() throws ComJniException {
		Variant param_3 = Variant.createNoParam();
		Variant retval_6 = new Variant();

		Variant[] method_args = {
										  createVTblVArg( param_3 ),
										  new Variant(1024), // LCID
										  new Variant( retval_6, true ),
		};

		vtblCall( 332, method_args, _Application.IID );

		Variant return_val = method_args[2].getVariant();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/* display_clipboard_window */
	public boolean getDisplayClipboardWindow() throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( false, true ),
		};

		vtblCall( 336, method_args, _Application.IID );

		boolean return_val = method_args[1].getBoolean();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	public void setDisplayClipboardWindow(boolean retval_4) throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( retval_4, false ),
		};

		vtblCall( 340, method_args, _Application.IID );

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/* color_buttons */
	public boolean getColorButtons() throws ComJniException {
		// No LCID here, so the only element is the out slot at index 0.
		Variant[] method_args = {
										  new Variant( false, true ),
		};

		vtblCall( 344, method_args, _Application.IID );

		boolean return_val = method_args[0].getBoolean();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

	/**
	 * The setter likewise takes no LCID and sends only the new flag, through slot 348.
	 */
	public void setColorButtons(boolean retval_18) throws ComJniException {
		Variant[] method_args = {
										  new Variant( retval_18, false ),
		};

		vtblCall( 348, method_args, _Application.IID );

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();
	}

	/**
	 * Read through toInt, as in getCalculation, from a VT_I4 out slot at index 1.
	 */
	public int getCommandUnderlines() throws ComJniException {
		Variant[] method_args = {
										  new Variant(1024), // LCID
										  new Variant( 0, (short) ( Variant.VT_I4 ), true ),
		};

		vtblCall( 352, method_args, _Application.IID );

		int return_val = method_args[1].toInt();

  		for ( int i = 0; i < method_args.length; i++ )
			method_args[i].release();

		return return_val;
	}

    /**
     * _Application wrapper class implemented via jcw on top of IDispatchJCW.
     *
     * @see     jcw.Excel._Application
     * @see     com.inzoom.comjni.jcw.IDispatchJCW
     */
    /**
     * Property setters pass two slots: the leading number, then the value with a trailing false,
     * which the setters use for the value they send. The matching getter uses an offset 4 lower,
     * for example 352 versus 356.
     */
    @Override
    public void setCommandUnderlines(int val) throws ComJniException {
        // The leading number slot comes first in every property call; swapping the two entries
        // would hand the value to the wrong position.
        Variant[] args = {new Variant(1024), new Variant(val, (short) 3, false)};
        vtblCall(356, args, _Application.IID);
        // Every entry, including the number slot, is released once the call returns.
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Boolean getters pass the output entry with a trailing true, the form used in each slot read
     * back after the call.
     */
    @Override
    public boolean getConstrainNumeric() throws ComJniException {
        Variant[] args = {new Variant(1024), new Variant(false, true)};
        vtblCall(360, args, _Application.IID);
        // The value is copied into a Java boolean before release, since the entry is no longer
        // read after the loop.
        boolean constrainNumeric = args[1].getBoolean();
        for (int i = 0; i < args.length; i++) args[i].release();
        return constrainNumeric;
    }

    /**
     * Setter for the offset 4 above the getter's 360.
     */
    @Override
    public void setConstrainNumeric(boolean val) throws ComJniException {
        Variant[] args = {new Variant(1024), new Variant(val, false)};
        vtblCall(364, args, _Application.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Formula conversion is shared by four overloads, all on offset 368. They differ only in how
     * many trailing inputs are markers: three, two, one or none.
     */
    @Override
    public Variant convertFormula(Variant formula, int fromReferenceType) throws ComJniException {
        // One no-parameter marker fills every trailing optional argument the caller left out; each
        // createVTblVArg call still builds its own array entry from it.
        Variant opt = Variant.createNoParam();
        Variant ret = new Variant();
        // Order is fixed by the callee: five inputs, then the number slot, then the output slot.
        // Moving the number slot ahead of the inputs, as the property methods do, would shift
        // every position.
        Variant[] args = {
                createVTblVArg(formula),
                new Variant(fromReferenceType, (short) 3, false),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                new Variant(1024),
                new Variant(ret, true)
        };
        vtblCall(368, args, _Application.IID);
        // The output slot sits last in the seven-entry array, so index 6 must move if an argument
        // is ever added or removed before it.
        ret = args[6].getVariant();
        // Results are read out before this loop because release frees each entry, including the
        // output slot that holds the returned value.
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    /**
     * toReferenceType goes to position 2 and the last two inputs are padded.
     */
    @Override
    public Variant convertFormula(Variant formula, int fromReferenceType, Variant toReferenceType) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant ret = new Variant();
        Variant[] args = {
                createVTblVArg(formula),
                new Variant(fromReferenceType, (short) 3, false),
                createVTblVArg(toReferenceType),
                createVTblVArg(opt),
                createVTblVArg(opt),
                new Variant(1024),
                new Variant(ret, true)
        };
        vtblCall(368, args, _Application.IID);
        ret = args[6].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    /**
     * toAbsolute goes to position 3; only relativeTo is padded.
     */
    @Override
    public Variant convertFormula(Variant formula, int fromReferenceType, Variant toReferenceType, Variant toAbsolute) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant ret = new Variant();
        Variant[] args = {
                createVTblVArg(formula),
                new Variant(fromReferenceType, (short) 3, false),
                createVTblVArg(toReferenceType),
                createVTblVArg(toAbsolute),
                createVTblVArg(opt),
                new Variant(1024),
                new Variant(ret, true)
        };
        vtblCall(368, args, _Application.IID);
        ret = args[6].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    /**
     * All optional arguments are supplied here, so no no-parameter marker is created and every
     * input slot carries a caller value.
     */
    @Override
    public Variant convertFormula(Variant formula, int fromReferenceType, Variant toReferenceType, Variant toAbsolute, Variant relativeTo) throws ComJniException {
        Variant ret = new Variant();
        Variant[] args = {
                createVTblVArg(formula),
                new Variant(fromReferenceType, (short) 3, false),
                createVTblVArg(toReferenceType),
                createVTblVArg(toAbsolute),
                createVTblVArg(relativeTo),
                new Variant(1024),
                new Variant(ret, true)
        };
        vtblCall(368, args, _Application.IID);
        ret = args[6].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    /**
     * Same two-slot getter shape as getConstrainNumeric, at offset 372.
     */
    @Override
    public boolean getCopyObjectsWithCells() throws ComJniException {
        Variant[] args = {new Variant(1024), new Variant(false, true)};
        vtblCall(372, args, _Application.IID);
        boolean copyObjectsWithCells = args[1].getBoolean();
        for (int i = 0; i < args.length; i++) args[i].release();
        return copyObjectsWithCells;
    }

    /**
     * Pairs with the getter above at offset 376.
     */
    @Override
    public void setCopyObjectsWithCells(boolean val) throws ComJniException {
        Variant[] args = {new Variant(1024), new Variant(val, false)};
        vtblCall(376, args, _Application.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Integer getters seed the output slot with 0 and a trailing true. Only the value written back
     * by the call is returned.
     */
    @Override
    public int getCursor() throws ComJniException {
        Variant[] args = {new Variant(1024), new Variant(0, (short) 3, true)};
        vtblCall(380, args, _Application.IID);
        // Read with toInt here, while getCustomListCount and getDataEntryMode use getInt.
        int cursor = args[1].toInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return cursor;
    }

    /**
     * Sets through offset 384, four above the getter at 380.
     */
    @Override
    public void setCursor(int val) throws ComJniException {
        Variant[] args = {new Variant(1024), new Variant(val, (short) 3, false)};
        vtblCall(384, args, _Application.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Read-only in this class: no setter with the next offset follows.
     */
    @Override
    public int getCustomListCount() throws ComJniException {
        Variant[] args = {new Variant(1024), new Variant(0, (short) 3, true)};
        vtblCall(388, args, _Application.IID);
        int customListCount = args[1].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return customListCount;
    }

    /**
     * Cut/copy mode getter at offset 392; it reads with toInt, like getCursor.
     */
    @Override
    public int getCutCopyMode() throws ComJniException {
        Variant[] args = {new Variant(1024), new Variant(0, (short) 3, true)};
        vtblCall(392, args, _Application.IID);
        int cutCopyMode = args[1].toInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return cutCopyMode;
    }

    /**
     * Pairs with the getter above at offset 396.
     */
    @Override
    public void setCutCopyMode(int val) throws ComJniException {
        Variant[] args = {new Variant(1024), new Variant(val, (short) 3, false)};
        vtblCall(396, args, _Application.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Read with getInt, unlike getCursor.
     */
    @Override
    public int getDataEntryMode() throws ComJniException {
        Variant[] args = {new Variant(1024), new Variant(0, (short) 3, true)};
        vtblCall(400, args, _Application.IID);
        int dataEntryMode = args[1].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return dataEntryMode;
    }

    /**
     * Pairs with the getter above at offset 404.
     */
    @Override
    public void setDataEntryMode(int val) throws ComJniException {
        Variant[] args = {new Variant(1024), new Variant(val, (short) 3, false)};
        vtblCall(404, args, _Application.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /**
     * Overloads of dummy1 all call offset 408 with four inputs plus an output slot. Inputs the
     * caller omits are padded from the right with the no-parameter marker, so arg1 always lands in
     * position 0.
     */
    @Override
    public Variant dummy1() throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                new Variant(var, true)
        };
        // The same offset serves every dummy1 overload, so the argument count must stay at five
        // entries.
        vtblCall(408, args, _Application.IID);
        // Four inputs put the output at index 4.
        Variant ret = args[4].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy1(Variant arg1) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(408, args, _Application.IID);
        Variant ret = args[4].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy1(Variant arg1, Variant arg2) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1),
                createVTblVArg(arg2),
                createVTblVArg(opt),
                createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(408, args, _Application.IID);
        Variant ret = args[4].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy1(Variant arg1, Variant arg2, Variant arg3) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1),
                createVTblVArg(arg2),
                createVTblVArg(arg3),
                createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(408, args, _Application.IID);
        Variant ret = args[4].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    /**
     * With all four inputs given, no marker is created.
     */
    @Override
    public Variant dummy1(Variant arg1, Variant arg2, Variant arg3, Variant arg4) throws ComJniException {
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1),
                createVTblVArg(arg2),
                createVTblVArg(arg3),
                createVTblVArg(arg4),
                new Variant(var, true)
        };
        vtblCall(408, args, _Application.IID);
        Variant ret = args[4].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    /**
     * The dummy2 overloads call offset 412 with eight inputs and the output at index 8. Each
     * overload with fewer arguments fills the remaining positions with the marker.
     */
    @Override
    public Variant dummy2() throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(412, args, _Application.IID);
        // Index 8 follows from eight input slots in positions 0 to 7.
        Variant ret = args[8].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy2(Variant arg1) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(412, args, _Application.IID);
        Variant ret = args[8].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy2(Variant arg1, Variant arg2) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1),
                createVTblVArg(arg2),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(412, args, _Application.IID);
        Variant ret = args[8].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy2(Variant arg1, Variant arg2, Variant arg3) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1),
                createVTblVArg(arg2),
                createVTblVArg(arg3),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(412, args, _Application.IID);
        Variant ret = args[8].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy2(Variant arg1, Variant arg2, Variant arg3, Variant arg4) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1),
                createVTblVArg(arg2),
                createVTblVArg(arg3),
                createVTblVArg(arg4),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(412, args, _Application.IID);
        Variant ret = args[8].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy2(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1),
                createVTblVArg(arg2),
                createVTblVArg(arg3),
                createVTblVArg(arg4),
                createVTblVArg(arg5),
                createVTblVArg(opt),
                createVTblVArg(opt),
                createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(412, args, _Application.IID);
        Variant ret = args[8].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy2(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1),
                createVTblVArg(arg2),
                createVTblVArg(arg3),
                createVTblVArg(arg4),
                createVTblVArg(arg5),
                createVTblVArg(arg6),
                createVTblVArg(opt),
                createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(412, args, _Application.IID);
        Variant ret = args[8].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy2(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1),
                createVTblVArg(arg2),
                createVTblVArg(arg3),
                createVTblVArg(arg4),
                createVTblVArg(arg5),
                createVTblVArg(arg6),
                createVTblVArg(arg7),
                createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(412, args, _Application.IID);
        Variant ret = args[8].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    /**
     * All eight inputs are supplied, so no marker is created.
     */
    @Override
    public Variant dummy2(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8) throws ComJniException {
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1),
                createVTblVArg(arg2),
                createVTblVArg(arg3),
                createVTblVArg(arg4),
                createVTblVArg(arg5),
                createVTblVArg(arg6),
                createVTblVArg(arg7),
                createVTblVArg(arg8),
                new Variant(var, true)
        };
        vtblCall(412, args, _Application.IID);
        Variant ret = args[8].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    /**
     * The array holds only the output slot, with no leading number and no inputs, so the result is
     * read from index 0.
     */
    @Override
    public Variant dummy3() throws ComJniException {
        Variant var = new Variant();
        // The trailing true marks this as the slot written by the call.
        Variant[] args = {new Variant(var, true)};
        // Offset 416 sits between dummy2 at 412 and dummy4 at 420.
        vtblCall(416, args, _Application.IID);
        Variant ret = args[0].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    /**
     * The dummy4 overloads call offset 420 with fifteen inputs, laid out five per row, and the
     * output at index 15. Up to six inputs come from the caller; the rest are always the marker.
     */
    @Override
    public Variant dummy4() throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(420, args, _Application.IID);
        // Index 15 is the entry after the fifteen inputs in positions 0 to 14.
        Variant ret = args[15].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy4(Variant arg1) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(420, args, _Application.IID);
        Variant ret = args[15].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy4(Variant arg1, Variant arg2) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(420, args, _Application.IID);
        Variant ret = args[15].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy4(Variant arg1, Variant arg2, Variant arg3) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(opt), createVTblVArg(opt),
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(420, args, _Application.IID);
        Variant ret = args[15].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy4(Variant arg1, Variant arg2, Variant arg3, Variant arg4) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(opt),
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(420, args, _Application.IID);
        Variant ret = args[15].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    @Override
    public Variant dummy4(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                new Variant(var, true)
        };
        vtblCall(420, args, _Application.IID);
        Variant ret = args[15].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

    /**
     * Six caller inputs is the most any dummy4 overload accepts; positions 6 to 14 are still
     * padded.
     */
    @Override
    public Variant dummy4(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6) throws ComJniException {
        Variant opt = Variant.createNoParam();
        Variant var = new Variant();
        Variant[] args = {
                createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4), createVTblVArg(arg5),
                createVTblVArg(arg6), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt), createVTblVArg(opt),
                new Variant(var, true)
        };
        // The array length must stay at sixteen for index 15 to remain the output.
        vtblCall(420, args, _Application.IID);
        Variant ret = args[15].getVariant();
        for (int i = 0; i < args.length; i++) args[i].release();
        return ret;
    }

	/**
	 * Each method here makes a positional vtable call on the _Application interface identified by
	 * _Application.IID. The overloads of one name differ only in how many leading arguments the caller
	 * supplies; the slot number, array length and return index stay the same across them.
	 */
	/**
	 * Accepts 7 to 15 arguments across its overloads, and all of them send the same 16-element
	 * array to slot 420.
	 */
	@Override
	public Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7)
			throws ComJniException {
		// This one no-parameter value is wrapped separately for every unused position, so each
		// position gets its own argument object.
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		// Layout is positional: v1..v7 fill indices 0..6, indices 7..14 hold the no-parameter
		// marker, and index 15 is the return slot. The total must stay 16 and the return slot must
		// stay last at index 15, or the value read back below comes from the wrong element.
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(ret, true) };
		// Slot 420 and the interface id must match every other dummy4 overload, since only the
		// number of supplied arguments differs between them.
		vtblCall(420, args, _Application.IID);
		// The result is taken from the array element, not from the local ret. It must be read
		// before the loop below, which releases every element, including this return slot.
		ret = args[15].getVariant();
		// Releases all 16 wrappers, both the caller-supplied and the padding ones, after the
		// result has been read.
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8)
			throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(420, args, _Application.IID);
		ret = args[15].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8,
			Variant v9) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		// Nine supplied arguments plus six markers fill indices 0..14 (9 + 6 = 15), which leaves
		// index 15 for the return slot.
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8), createVTblVArg(v9),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(420, args, _Application.IID);
		ret = args[15].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8,
			Variant v9, Variant v10) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8), createVTblVArg(v9),
				createVTblVArg(v10), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(420, args, _Application.IID);
		ret = args[15].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8,
			Variant v9, Variant v10, Variant v11) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8), createVTblVArg(v9),
				createVTblVArg(v10), createVTblVArg(v11), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(420, args, _Application.IID);
		ret = args[15].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8,
			Variant v9, Variant v10, Variant v11, Variant v12) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8), createVTblVArg(v9),
				createVTblVArg(v10), createVTblVArg(v11), createVTblVArg(v12), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(420, args, _Application.IID);
		ret = args[15].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8,
			Variant v9, Variant v10, Variant v11, Variant v12, Variant v13) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8), createVTblVArg(v9),
				createVTblVArg(v10), createVTblVArg(v11), createVTblVArg(v12), createVTblVArg(v13),
				createVTblVArg(noParam), createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(420, args, _Application.IID);
		ret = args[15].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8,
			Variant v9, Variant v10, Variant v11, Variant v12, Variant v13, Variant v14) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8), createVTblVArg(v9),
				createVTblVArg(v10), createVTblVArg(v11), createVTblVArg(v12), createVTblVArg(v13),
				createVTblVArg(v14), createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(420, args, _Application.IID);
		ret = args[15].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	/**
	 * The largest overload: all 15 argument positions come from the caller, so no no-parameter
	 * marker is created.
	 */
	@Override
	public Variant dummy4(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8,
			Variant v9, Variant v10, Variant v11, Variant v12, Variant v13, Variant v14, Variant v15)
			throws ComJniException {
		// With no padding, v15 lands at index 14 and the return slot is still at index 15.
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8), createVTblVArg(v9),
				createVTblVArg(v10), createVTblVArg(v11), createVTblVArg(v12), createVTblVArg(v13),
				createVTblVArg(v14), createVTblVArg(v15), new Variant(ret, true) };
		vtblCall(420, args, _Application.IID);
		ret = args[15].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	/**
	 * dummy5 uses slot 424 and 13 argument positions, with the return slot at index 13. This
	 * overload supplies none, so all 13 positions carry the no-parameter marker.
	 */
	@Override
	public Variant dummy5() throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		// Thirteen markers at indices 0..12, then the return slot. The array length is 14 in every
		// dummy5 overload.
		Variant args[] = { createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		// The return index is 13 for dummy5 and 15 for dummy4. It follows the argument count of
		// each call and cannot be shared between the two names.
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy5(Variant v1) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy5(Variant v1, Variant v2) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy5(Variant v1, Variant v2, Variant v3) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		// Three supplied arguments plus ten markers fill indices 0..12 (3 + 10 = 13), so the
		// return slot sits at index 13.
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7)
			throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(noParam),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8)
			throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				createVTblVArg(noParam), new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8,
			Variant v9) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8), createVTblVArg(v9),
				createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8,
			Variant v9, Variant v10) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8), createVTblVArg(v9),
				createVTblVArg(v10), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
				new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8,
			Variant v9, Variant v10, Variant v11) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8), createVTblVArg(v9),
				createVTblVArg(v10), createVTblVArg(v11), createVTblVArg(noParam), createVTblVArg(noParam),
				new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	@Override
	public Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8,
			Variant v9, Variant v10, Variant v11, Variant v12) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8), createVTblVArg(v9),
				createVTblVArg(v10), createVTblVArg(v11), createVTblVArg(v12), createVTblVArg(noParam),
				new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	/**
	 * The largest dummy5 overload: v1..v13 fill every argument position, so no marker is created.
	 */
	@Override
	public Variant dummy5(Variant v1, Variant v2, Variant v3, Variant v4, Variant v5, Variant v6, Variant v7, Variant v8,
			Variant v9, Variant v10, Variant v11, Variant v12, Variant v13) throws ComJniException {
		Variant ret = new Variant();
		Variant args[] = { createVTblVArg(v1), createVTblVArg(v2), createVTblVArg(v3), createVTblVArg(v4),
				createVTblVArg(v5), createVTblVArg(v6), createVTblVArg(v7), createVTblVArg(v8), createVTblVArg(v9),
				createVTblVArg(v10), createVTblVArg(v11), createVTblVArg(v12), createVTblVArg(v13),
				new Variant(ret, true) };
		vtblCall(424, args, _Application.IID);
		ret = args[13].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	/**
	 * Slot 428 takes no arguments; the array holds only the return slot.
	 */
	@Override
	public Variant dummy6() throws ComJniException {
		Variant ret = new Variant();
		// With a single element, the return slot is index 0, and the result is read from there
		// before that element is released.
		Variant args[] = { new Variant(ret, true) };
		vtblCall(428, args, _Application.IID);
		ret = args[0].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return ret;
	}

	/**
	 * Forwards each _Application member to a COM vtable entry through vtblCall with _Application.IID.
	 * Every method follows one shape: build a Variant slot per argument, make the call, read the
	 * result out of its slot, then release every slot.
	 */
	@Override
	public Variant dummy7() throws ComJniException {
		Variant vArg1 = new Variant();
		Variant[] vArg = new Variant[1];
		// A true second argument marks the slot the call writes into. That slot is the one read
		// back after the call.
		vArg[0] = new Variant(vArg1, true);
		// The first vtblCall argument grows by 4 from one member to the next (432, 436, 440, ...),
		// and a property's getter and setter take neighbouring values. Overloads of one member
		// share a single value, as dummy8 does with 436. A new or moved member must keep its place
		// in that sequence.
		vtblCall(432, vArg, _Application.IID);
        // Take the result before the release loop below, because the loop releases every slot,
        // including this one.
        Variant ret = vArg[0].getVariant();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // dummy7

	@Override
	public Variant dummy8() throws ComJniException {
		Variant vArg1 = Variant.createNoParam();
		Variant vArg2 = new Variant();
		Variant[] vArg = new Variant[2];
		// An omitted optional argument still gets a slot, filled with the no-param placeholder.
		// The slot count and the result index stay the same as in the overload that takes the
		// argument, and both overloads use 436.
		vArg[0] = createVTblVArg(vArg1);
		vArg[1] = new Variant(vArg2, true);
		vtblCall(436, vArg, _Application.IID);
        Variant ret = vArg[1].getVariant();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // dummy8

	@Override
	public Variant dummy8(Variant vArg1) throws ComJniException {
		// Same layout as the no-argument overload, with the caller's value in slot 0 instead of
		// the placeholder.
		Variant vArg2 = new Variant();
		Variant[] vArg = new Variant[2];
		vArg[0] = createVTblVArg(vArg1);
		vArg[1] = new Variant(vArg2, true);
		vtblCall(436, vArg, _Application.IID);
        Variant ret = vArg[1].getVariant();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // dummy8

	@Override
	public Variant dummy9() throws ComJniException {
		Variant vArg1 = new Variant();
		Variant[] vArg = new Variant[1];
		vArg[0] = new Variant(vArg1, true);
		vtblCall(440, vArg, _Application.IID);
        Variant ret = vArg[0].getVariant();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // dummy9

	@Override
	public boolean dummy10() throws ComJniException {
		Variant vArg1 = Variant.createNoParam();
		// The out slot starts as false. The boolean is read from index 1, after the placeholder
		// for the optional argument.
		Variant vArg2 = new Variant(false, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = createVTblVArg(vArg1);
		vArg[1] = vArg2;
		vtblCall(444, vArg, _Application.IID);
		boolean ret = vArg[1].getBoolean();
		for (int i = 0; i < vArg.length; i++)
			vArg[i].release();
		return ret;
	} // dummy10

	@Override
	public boolean dummy10(Variant vArg1) throws ComJniException {
		// Same layout as the no-argument overload, with the caller's value in slot 0. The boolean
		// result comes from slot 1.
		Variant vArg2 = new Variant(false, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = createVTblVArg(vArg1);
		vArg[1] = vArg2;
		vtblCall(444, vArg, _Application.IID);
		boolean ret = vArg[1].getBoolean();
		for (int i = 0; i < vArg.length; i++)
			vArg[i].release();
		return ret;
	} // dummy10

	@Override
	public void dummy11() throws ComJniException {
		// With no arguments, the array is empty and the release loop does nothing. The
		// length-based loop is kept so every method ends the same way.
		Variant[] vArg = new Variant[0];
		vtblCall(448, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // dummy11

	@Override
	public String get_Default() throws ComJniException {
		String s = (String) null;
		// Type 8 is the COM VT_BSTR variant type. A null string is the starting content of the out
		// slot, and the call fills it with the returned text.
		Variant vArg = new Variant(s, (short) 8, true);
		Variant[] vArg2 = new Variant[1];
		vArg2[0] = vArg;
		vtblCall(452, vArg2, _Application.IID);
		String ret = vArg2[0].getString();
		for (int i = 0; i < vArg2.length; i++)
			vArg2[i].release();
		return ret;
	} // get_Default

	@Override
	public String getDefaultFilePath() throws ComJniException {
		String s = (String) null;
		// Where the fixed Variant(1024) appears, it always comes after the member's own arguments
		// and before the value being set or the result slot. deleteChartAutoFormat shows this with
		// the string first and 1024 second.
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(s, (short) 8, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(456, vArg, _Application.IID);
		String ret = vArg[1].getString();
		for (int i = 0; i < vArg.length; i++)
			vArg[i].release();
		return ret;
	} // getDefaultFilePath

	@Override
	public void setDefaultFilePath(String s) throws ComJniException {
		Variant vArg1 = new Variant(1024);
		// Here false marks the string as input only, so nothing is read back from this slot after
		// the call.
		Variant vArg2 = new Variant(s, (short) 8, false);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(460, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setDefaultFilePath

	@Override
	public void deleteChartAutoFormat(String s) throws ComJniException {
		Variant vArg1 = new Variant(s, (short) 8, false);
		Variant vArg2 = new Variant(1024);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(464, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // deleteChartAutoFormat

	@Override
	public void deleteCustomList(int iList) throws ComJniException {
		// The list index goes by value as VT_I4, ahead of the fixed 1024 value.
		Variant vArg1 = new Variant(iList, (short) 3, false);
		Variant vArg2 = new Variant(1024);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(468, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // deleteCustomList

	@Override
	public Dialogs getDialogs() throws ComJniException {
		Dialogs i = (Dialogs) null;
		Variant vArg1 = new Variant(i, true);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg1;
		vtblCall(472, vArg, _Application.IID);
		// The interface pointer is detached from the out slot and handed to the wrapper before the
		// release loop runs over the slots.
		i = DialogsJCW.getDialogsFromComPtr(vArg[0].detachUnknownPtr(), false);
		for (int j = 0; j < vArg.length; j++)
			vArg[j].release();
		return i;
	} // getDialogs

	@Override
	public boolean getDisplayAlerts() throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(false, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(476, vArg, _Application.IID);
		boolean ret = vArg[1].getBoolean();
		for (int i = 0; i < vArg.length; i++)
			vArg[i].release();
		return ret;
	} // getDisplayAlerts

	@Override
	public void setDisplayAlerts(boolean flag) throws ComJniException {
		Variant vArg1 = new Variant(1024);
		// The flag goes in by value (false marks it as input), after the fixed 1024 value.
		Variant vArg2 = new Variant(flag, false);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(480, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setDisplayAlerts

	@Override
	public boolean getDisplayFormulaBar() throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(false, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(484, vArg, _Application.IID);
		boolean ret = vArg[1].getBoolean();
		for (int i = 0; i < vArg.length; i++)
			vArg[i].release();
		return ret;
	} // getDisplayFormulaBar

	@Override
	public void setDisplayFormulaBar(boolean flag) throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(flag, false);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(488, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setDisplayFormulaBar

	@Override
	public boolean getDisplayFullScreen() throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(false, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(492, vArg, _Application.IID);
        boolean ret = vArg[1].getBoolean();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getDisplayFullScreen

	@Override
	public void setDisplayFullScreen(boolean flag) throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(flag, false);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(496, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setDisplayFullScreen

	@Override
	public boolean getDisplayNoteIndicator() throws ComJniException {
		// This property takes no fixed 1024 argument, so the array has one slot and the result is
		// read from index 0. A copy of a neighbouring two-slot getter would need both the array
		// size and the index changed.
		Variant vArg1 = new Variant(false, true);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg1;
		vtblCall(500, vArg, _Application.IID);
		boolean ret = vArg[0].getBoolean();
		for (int i = 0; i < vArg.length; i++)
			vArg[i].release();
		return ret;
	} // getDisplayNoteIndicator

	@Override
	public void setDisplayNoteIndicator(boolean flag) throws ComJniException {
		// Like its getter, this setter has no fixed argument. The flag is the only slot.
		Variant vArg1 = new Variant(flag, false);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg1;
		vtblCall(504, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setDisplayNoteIndicator

	@Override
	public int getDisplayCommentIndicator() throws ComJniException {
		// Type 3 is the COM VT_I4 variant type, so the value crosses the call as a 32-bit int. The
		// true flag makes it the result slot, starting at 0.
		Variant vArg1 = new Variant(0, (short) 3, true);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg1;
		vtblCall(508, vArg, _Application.IID);
		int i = vArg[0].toInt();
		for (int j = 0; j < vArg.length; j++)
			vArg[j].release();
		return i;
	} // getDisplayCommentIndicator

	@Override
	public void setDisplayCommentIndicator(int i) throws ComJniException {
		Variant vArg1 = new Variant(i, (short) 3, false);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg1;
		vtblCall(512, vArg, _Application.IID);
        for(int j=0; j<vArg.length; j++) vArg[j].release();
	} // setDisplayCommentIndicator

	@Override
	public boolean getDisplayExcel4Menus() throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(false, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(516, vArg, _Application.IID);
        boolean ret = vArg[1].getBoolean();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getDisplayExcel4Menus

	@Override
	public void setDisplayExcel4Menus(boolean flag) throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(flag, false);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(520, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setDisplayExcel4Menus

	@Override
	public boolean getDisplayRecentFiles() throws ComJniException {
		Variant vArg2 = new Variant(false, true);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg2;
		vtblCall(524, vArg, _Application.IID);
		boolean ret = vArg[0].getBoolean();
		for (int i = 0; i < vArg.length; i++)
			vArg[i].release();
		return ret;
	} // getDisplayRecentFiles

	@Override
	public void setDisplayRecentFiles(boolean flag) throws ComJniException {
		Variant vArg1 = new Variant(flag, false);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg1;
		vtblCall(528, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setDisplayRecentFiles

	@Override
	public boolean getDisplayScrollBars() throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(false, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(532, vArg, _Application.IID);
        boolean ret = vArg[1].getBoolean();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getDisplayScrollBars

	@Override
	public void setDisplayScrollBars(boolean flag) throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(flag, false);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(536, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setDisplayScrollBars

	@Override
	public boolean getDisplayStatusBar() throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(false, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(540, vArg, _Application.IID);
		boolean ret = vArg[1].getBoolean();
		for (int i = 0; i < vArg.length; i++)
			vArg[i].release();
		return ret;
	} // getDisplayStatusBar

	@Override
	public void setDisplayStatusBar(boolean flag) throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(flag, false);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(544, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setDisplayStatusBar

	@Override
	public void doubleClick() throws ComJniException {
		// The fixed 1024 value is the only slot, and nothing is read back.
		Variant vArg1 = new Variant(1024);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg1;
		vtblCall(548, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // doubleClick

	@Override
	public boolean getEditDirectlyInCell() throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(false, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(552, vArg, _Application.IID);
        boolean ret = vArg[1].getBoolean();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getEditDirectlyInCell

	@Override
	public void setEditDirectlyInCell(boolean flag) throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(flag, false);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(556, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setEditDirectlyInCell

	@Override
	public boolean getEnableAutoComplete() throws ComJniException {
		Variant vArg2 = new Variant(false, true);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg2;
		vtblCall(560, vArg, _Application.IID);
        boolean ret = vArg[0].getBoolean();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getEnableAutoComplete

	@Override
	public void setEnableAutoComplete(boolean flag) throws ComJniException {
		Variant vArg1 = new Variant(flag, false);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg1;
		vtblCall(564, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setEnableAutoComplete

	@Override
	public int getEnableCancelKey() throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(0, (short) 3, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(568, vArg, _Application.IID);
        int i = vArg[1].toInt();
        for(int j=0; j<vArg.length; j++) vArg[j].release();
        return i;		
	} // getEnableCancelKey

	@Override
	public void setEnableCancelKey(int i) throws ComJniException {
		Variant vArg1 = new Variant(1024);
		// The int is passed by value as VT_I4. It sits after the fixed 1024 value, as in the
		// getter's result slot.
		Variant vArg2 = new Variant(i, (short) 3, false);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(572, vArg, _Application.IID);
        for(int j=0; j<vArg.length; j++) vArg[j].release();
	} // setEnableCancelKey

	@Override
	public boolean getEnableSound() throws ComJniException {
		Variant vArg1 = new Variant(false, true);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg1;
		vtblCall(576, vArg, _Application.IID);
        boolean ret = vArg[0].getBoolean();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getEnableSound

	@Override
	public void setEnableSound(boolean flag) throws ComJniException {
		Variant vArg1 = new Variant(flag, false);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg1;
		vtblCall(580, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setEnableSound

	@Override
	public boolean getEnableTipWizard() throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(false, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(584, vArg, _Application.IID);
        boolean ret = vArg[1].getBoolean();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getEnableTipWizard

	@Override
	public void setEnableTipWizard(boolean flag) throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(flag, false);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(588, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setEnableTipWizard

	@Override
	public Variant getFileConverters() throws ComJniException {
		Variant vArg1 = Variant.createNoParam();
		Variant vArg3 = new Variant();
		Variant[] vArg = new Variant[4];
		// The same placeholder goes into both optional slots. Each slot gets its own wrapper from
		// createVTblVArg.
		vArg[0] = createVTblVArg(vArg1);
		vArg[1] = createVTblVArg(vArg1);
		vArg[2] = new Variant(1024);
		vArg[3] = new Variant(vArg3, true);
		vtblCall(592, vArg, _Application.IID);
        Variant ret = vArg[3].getVariant();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getFileConverters

	@Override
	public Variant getFileConverters(Variant v1) throws ComJniException {
		Variant vArg1 = Variant.createNoParam();
		Variant vArg2 = new Variant();
		Variant[] vArg = new Variant[4];
		vArg[0] = createVTblVArg(v1);
		vArg[1] = createVTblVArg(vArg1);
		vArg[2] = new Variant(1024);
		vArg[3] = new Variant(vArg2, true);
		vtblCall(592, vArg, _Application.IID);
        Variant ret = vArg[3].getVariant();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getFileConverters

	@Override
	public Variant getFileConverters(Variant v1, Variant v2)
		throws ComJniException {
		Variant vArg1 = new Variant();
		Variant[] vArg = new Variant[4];
		vArg[0] = createVTblVArg(v1);
		vArg[1] = createVTblVArg(v2);
		vArg[2] = new Variant(1024);
		// Both optional slots hold caller values here. Slot 2 holds the fixed 1024 value and slot
		// 3 the result, the same layout as the shorter overloads.
		vArg[3] = new Variant(vArg1, true);
		vtblCall(592, vArg, _Application.IID);
        Variant ret = vArg[3].getVariant();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getFileConverters

	@Override
	public FileSearch getFileSearch() throws ComJniException {
		FileSearch i = (FileSearch) null;
		Variant vArg1 = new Variant(i, true);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg1;
		vtblCall(596, vArg, _Application.IID);
		// Same order as getDialogs: detach the pointer into the FileSearch wrapper first, then
		// release the slots.
		i = FileSearchJCW.getFileSearchFromComPtr(vArg[0].detachUnknownPtr(), false);
		for (int j = 0; j < vArg.length; j++)
			vArg[j].release();
		return i;
	} // getFileSearch

	@Override
	public IFind getFileFind() throws ComJniException {
		IFind i = (IFind) null;
		Variant vArg1 = new Variant(i, true);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg1;
		vtblCall(600, vArg, _Application.IID);
		// Same order as getDialogs: detach the pointer into the IFind wrapper first, then release
		// the slots.
		i = IFindJCW.getIFindFromComPtr(vArg[0].detachUnknownPtr(), false);
		for (int j = 0; j < vArg.length; j++)
			vArg[j].release();
		return i;
	} // getFileFind

	@Override
	public void _FindFile() throws ComJniException {
		// The fixed 1024 value is the only slot, and nothing is read back.
		Variant vArg2 = new Variant(1024);
		Variant[] vArg = new Variant[1];
		vArg[0] = vArg2;
        vtblCall(604, vArg, _Application.IID);
        for(int j=0; j<vArg.length; j++) vArg[j].release();
	} // _FindFile

	@Override
	public boolean getFixedDecimal() throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(false, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(608, vArg, _Application.IID);
        boolean ret = vArg[1].getBoolean();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getFixedDecimal

	@Override
	public void setFixedDecimal(boolean flag) throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(flag, false);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(612, vArg, _Application.IID);
        for(int i=0; i<vArg.length; i++) vArg[i].release();
	} // setFixedDecimal

	@Override
	public int getFixedDecimalPlaces() throws ComJniException {
		Variant vArg1 = new Variant(1024);
		// The result slot is VT_I4 at index 1, after the fixed 1024 value.
		Variant vArg2 = new Variant(0, (short) 3, true);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
		vtblCall(616, vArg, _Application.IID);
        int i = vArg[1].getInt();
        for(int j=0; j<vArg.length; j++) vArg[j].release();
        return i;		
	} // getFixedDecimalPlaces

	@Override
	public void setFixedDecimalPlaces(int i) throws ComJniException {
		Variant vArg1 = new Variant(1024);
		Variant vArg2 = new Variant(i, (short) 3, false);
		Variant[] vArg = new Variant[2];
		vArg[0] = vArg1;
		vArg[1] = vArg2;
        vtblCall(620, vArg, _Application.IID);
        for(int j=0; j<vArg.length; j++) vArg[j].release();
	} // setFixedDecimalPlaces

	@Override
	public Variant getCustomListContents(int i) throws ComJniException {
		Variant vArg2 = new Variant();
		Variant[] vArg = new Variant[3];
		// The list index goes by value as VT_I4. The result is read from slot 2, after the index
		// and the fixed 1024 value.
		vArg[0] = new Variant(i, (short) 3, false);
		vArg[1] = new Variant(1024);
		vArg[2] = new Variant(vArg2, true);
		vtblCall(624, vArg, _Application.IID);
        Variant ret = vArg[2].getVariant();
        for(int j=0; j<vArg.length; j++) vArg[j].release();
        return ret;		
	} // getCustomListContents

	@Override
	public int getCustomListNum(Variant v) throws ComJniException {
		Variant vArg2 = new Variant(0, (short) 3, true);
		Variant[] vArg = new Variant[3];
		// The caller's Variant takes slot 0 as is. The int result comes from slot 2, after the
		// fixed 1024 value.
		vArg[0] = createVTblVArg(v);
		vArg[1] = new Variant(1024);
		vArg[2] = vArg2;
		vtblCall(628, vArg, _Application.IID);
        int ret = vArg[2].getInt();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getCustomListNum

	@Override
	public Variant getOpenFilename() throws ComJniException {
		Variant vArg1 = Variant.createNoParam();
		Variant vArg6 = new Variant();
		Variant[] vArg = new Variant[7];
		// All getOpenFilename overloads pass exactly seven slots: five optional arguments, the
		// fixed 1024 value, then the result. Caller values fill the leading slots in order and
		// placeholders fill the rest. With two arguments, slots 0 and 1 hold v1 and v2, slots 2 to
		// 4 hold placeholders, and the result is read from slot 6.
		vArg[0] = createVTblVArg(vArg1);
		vArg[1] = createVTblVArg(vArg1);
		vArg[2] = createVTblVArg(vArg1);
		vArg[3] = createVTblVArg(vArg1);
		vArg[4] = createVTblVArg(vArg1);
		vArg[5] = new Variant(1024);
		vArg[6] = new Variant(vArg6, true);
		vtblCall(632, vArg, _Application.IID);
        Variant ret = vArg[6].getVariant();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getOpenFilename

	@Override
	public Variant getOpenFilename(Variant v1) throws ComJniException {
		Variant vArg1 = Variant.createNoParam();
		Variant vArg5 = new Variant();
		Variant[] vArg = new Variant[7];
		vArg[0] = createVTblVArg(v1);
		vArg[1] = createVTblVArg(vArg1);
		vArg[2] = createVTblVArg(vArg1);
		vArg[3] = createVTblVArg(vArg1);
		vArg[4] = createVTblVArg(vArg1);
		vArg[5] = new Variant(1024);
		vArg[6] = new Variant(vArg5, true);
		vtblCall(632, vArg, _Application.IID);
        Variant ret = vArg[6].getVariant();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getOpenFilename

	@Override
	public Variant getOpenFilename(Variant v1, Variant v2)
		throws ComJniException {
		Variant vArg1 = Variant.createNoParam();
		Variant vArg4 = new Variant();
		Variant[] vArg = new Variant[7];
		vArg[0] = createVTblVArg(v1);
		vArg[1] = createVTblVArg(v2);
		vArg[2] = createVTblVArg(vArg1);
		vArg[3] = createVTblVArg(vArg1);
		vArg[4] = createVTblVArg(vArg1);
		vArg[5] = new Variant(1024);
		vArg[6] = new Variant(vArg4, true);
		vtblCall(632, vArg, _Application.IID);
        Variant ret = vArg[6].getVariant();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getOpenFilename

	@Override
	public Variant getOpenFilename(Variant v1, Variant v2, Variant v3)
		throws ComJniException {
		Variant vArg1 = Variant.createNoParam();
		Variant vArg4 = new Variant();
		Variant[] vArg = new Variant[7];
		vArg[0] = createVTblVArg(v1);
		vArg[1] = createVTblVArg(v2);
		vArg[2] = createVTblVArg(v3);
		vArg[3] = createVTblVArg(vArg1);
		vArg[4] = createVTblVArg(vArg1);
		vArg[5] = new Variant(1024);
		vArg[6] = new Variant(vArg4, true);
		vtblCall(632, vArg, _Application.IID);
        Variant ret = vArg[6].getVariant();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getOpenFilename

	@Override
	public Variant getOpenFilename(Variant v1, Variant v2, Variant v3, Variant v4)
		throws ComJniException {
		Variant vArg1 = Variant.createNoParam();
		Variant vArg3 = new Variant();
		Variant[] vArg = new Variant[7];
		vArg[0] = createVTblVArg(v1);
		vArg[1] = createVTblVArg(v2);
		vArg[2] = createVTblVArg(v3);
		vArg[3] = createVTblVArg(v4);
		vArg[4] = createVTblVArg(vArg1);
		vArg[5] = new Variant(1024);
		vArg[6] = new Variant(vArg3, true);
		vtblCall(632, vArg, _Application.IID);
        Variant ret = vArg[6].getVariant();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	} // getOpenFilename

	@Override
	public Variant getOpenFilename(Variant v1, Variant v2, Variant v3, Variant v4,
								   Variant v5) throws ComJniException {
		// All five optional slots hold caller values, so this overload creates no placeholder.
		Variant vArg2 = new Variant();
		Variant[] vArg = new Variant[7];
		vArg[0] = createVTblVArg(v1);
		vArg[1] = createVTblVArg(v2);
		vArg[2] = createVTblVArg(v3);
		vArg[3] = createVTblVArg(v4);
		vArg[4] = createVTblVArg(v5);
		vArg[5] = new Variant(1024);
		vArg[6] = new Variant(vArg2, true);
		vtblCall(632, vArg, _Application.IID);
        Variant ret = vArg[6].getVariant();
        for(int i=0; i<vArg.length; i++) vArg[i].release();
        return ret;		
	}

	/*
	 * Vtable wrappers of the Excel application interface. Optional arguments that are not given
	 * are passed as "no parameter" variants, the Variant(1024) argument is the locale id, and the
	 * last by-reference argument, where present, receives the return value.
	 */
	/**
	 * All six getSaveAsFilename overloads make the same call at offset 636 with seven arguments.
	 * The shorter ones only differ in how many of the five optional slots hold "no parameter"
	 * variants.
	 */
	@Override
	public Variant getSaveAsFilename()
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant resultHolder = new Variant();
		// Slot order is fixed: five optional values, then the locale, then the result holder. That
		// puts the result at index 6 (5 + 1). Moving a caller value to another slot sends it as a
		// different parameter.
		Variant[] args = {createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), new Variant(1024), new Variant(resultHolder, true)};
		// Offsets rise by 4 from one member to the next in this file, and every overload of a
		// member uses the same one. A wrong offset calls a different method with this argument
		// list.
		vtblCall(636, args, _Application.IID);
		// The result is taken from the holder before the loop below releases it. Reading it after
		// release would read a variant that has already been freed.
		Variant vtblRes = args[6].getVariant();
		// Every argument wrapper is released, including the locale and the holder, once per call.
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant getSaveAsFilename(Variant init)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant resultHolder = new Variant();
		Variant[] args = {createVTblVArg(init), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(636, args, _Application.IID);
		Variant vtblRes = args[6].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant getSaveAsFilename(Variant init, Variant filename)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant resultHolder = new Variant();
		Variant[] args = {createVTblVArg(init), createVTblVArg(filename), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(636, args, _Application.IID);
		Variant vtblRes = args[6].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant getSaveAsFilename(Variant init, Variant filename, Variant idx)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant resultHolder = new Variant();
		Variant[] args = {createVTblVArg(init), createVTblVArg(filename), createVTblVArg(idx),
				createVTblVArg(missing), createVTblVArg(missing), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(636, args, _Application.IID);
		Variant vtblRes = args[6].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant getSaveAsFilename(Variant init, Variant filename, Variant idx, Variant str)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant resultHolder = new Variant();
		Variant[] args = {createVTblVArg(init), createVTblVArg(filename), createVTblVArg(idx),
				createVTblVArg(str), createVTblVArg(missing), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(636, args, _Application.IID);
		Variant vtblRes = args[6].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant getSaveAsFilename(Variant init, Variant filename, Variant idx, Variant str, Variant str2)
			throws ComJniException {
		// All five optional values are supplied here, so no "no parameter" variant is created.
		Variant resultHolder = new Variant();
		Variant[] args = {createVTblVArg(init), createVTblVArg(filename), createVTblVArg(idx),
				createVTblVArg(str), createVTblVArg(str2), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(636, args, _Application.IID);
		Variant vtblRes = args[6].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	/**
	 * The trailing underscore is needed because goto is a reserved word in Java. Both slots are
	 * optional, and the locale comes last with no result holder.
	 */
	@Override
	public void goto_()
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = {createVTblVArg(missing), createVTblVArg(missing), new Variant(1024)};
		vtblCall(640, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public void goto_(Variant reference)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = {createVTblVArg(reference), createVTblVArg(missing), new Variant(1024)};
		vtblCall(640, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public void goto_(Variant reference, Variant scroll)
			throws ComJniException {
		Variant[] args = {createVTblVArg(reference), createVTblVArg(scroll), new Variant(1024)};
		vtblCall(640, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public double getHeight()
			throws ComJniException {
		// Type 5 is paired with double values throughout. The true flag makes this the
		// by-reference holder that receives the property value. The 0.0 is only a placeholder.
		Variant[] args = {new Variant(1024), new Variant(0.0, (short) 5, true)};
		vtblCall(644, args, _Application.IID);
		double vtblRes = args[1].getDouble();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public void setHeight(double size)
			throws ComJniException {
		// Setters pass the new value by value (false) in the last slot and read nothing back. The
		// getter uses the offset 4 below the setter's.
		Variant[] args = {new Variant(1024), new Variant(size, (short) 5, false)};
		vtblCall(648, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public void help()
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = {createVTblVArg(missing), createVTblVArg(missing), new Variant(1024)};
		vtblCall(652, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public void help(Variant helpFile)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = {createVTblVArg(helpFile), createVTblVArg(missing), new Variant(1024)};
		vtblCall(652, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public void help(Variant helpFile, Variant helpContextID)
			throws ComJniException {
		Variant[] args = {createVTblVArg(helpFile), createVTblVArg(helpContextID), new Variant(1024)};
		vtblCall(652, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public boolean getIgnoreRemoteRequests()
			throws ComJniException {
		// Boolean properties use a by-reference boolean holder after the locale. Its initial false
		// is only a placeholder that the call fills.
		Variant[] args = {new Variant(1024), new Variant(false, true)};
		vtblCall(656, args, _Application.IID);
		boolean vtblRes = args[1].getBoolean();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public void setIgnoreRemoteRequests(boolean ignore)
			throws ComJniException {
		Variant[] args = {new Variant(1024), new Variant(ignore, false)};
		vtblCall(660, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public double inchesToPoints(double inch)
			throws ComJniException {
		// Inputs come before the locale and the output after it, so the result is at index 2.
		Variant[] args = {new Variant(inch, (short) 5, false), new Variant(1024), new Variant(0.0, (short) 5, true)};
		vtblCall(664, args, _Application.IID);
		double vtblRes = args[2].getDouble();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant inputBox(String prompt)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant resultHolder = new Variant();
		// The prompt is required, so it is passed directly as a by-value variant of type 8, the
		// type used with strings here. Seven optional slots follow, then the locale, then the
		// holder, which puts the result at index 9 (1 + 7 + 1).
		Variant[] args = {new Variant(prompt, (short) 8, false), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(668, args, _Application.IID);
		Variant vtblRes = args[9].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant inputBox(String prompt, Variant title)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant resultHolder = new Variant();
		// Each longer overload replaces the next "no parameter" slot from the left, so a caller
		// cannot skip a middle argument without passing a value for it.
		Variant[] args = {new Variant(prompt, (short) 8, false), createVTblVArg(title), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(668, args, _Application.IID);
		Variant vtblRes = args[9].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant inputBox(String prompt, Variant title, Variant _default)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant resultHolder = new Variant();
		Variant[] args = {new Variant(prompt, (short) 8, false), createVTblVArg(title), createVTblVArg(_default),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(668, args, _Application.IID);
		Variant vtblRes = args[9].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant inputBox(String prompt, Variant title, Variant _default, Variant left)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant resultHolder = new Variant();
		Variant[] args = {new Variant(prompt, (short) 8, false), createVTblVArg(title), createVTblVArg(_default),
				createVTblVArg(left), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(668, args, _Application.IID);
		Variant vtblRes = args[9].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant inputBox(String prompt, Variant title, Variant _default, Variant left, Variant top)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant resultHolder = new Variant();
		Variant[] args = {new Variant(prompt, (short) 8, false), createVTblVArg(title), createVTblVArg(_default),
				createVTblVArg(left), createVTblVArg(top), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(668, args, _Application.IID);
		Variant vtblRes = args[9].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant inputBox(String prompt, Variant title, Variant _default, Variant left, Variant top, Variant helpFile)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant resultHolder = new Variant();
		Variant[] args = {new Variant(prompt, (short) 8, false), createVTblVArg(title), createVTblVArg(_default),
				createVTblVArg(left), createVTblVArg(top), createVTblVArg(helpFile), createVTblVArg(missing),
				createVTblVArg(missing), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(668, args, _Application.IID);
		Variant vtblRes = args[9].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant inputBox(String prompt, Variant title, Variant _default, Variant left, Variant top, Variant helpFile, Variant helpContextID)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant resultHolder = new Variant();
		Variant[] args = {new Variant(prompt, (short) 8, false), createVTblVArg(title), createVTblVArg(_default),
				createVTblVArg(left), createVTblVArg(top), createVTblVArg(helpFile), createVTblVArg(helpContextID),
				createVTblVArg(missing), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(668, args, _Application.IID);
		Variant vtblRes = args[9].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant inputBox(String prompt, Variant title, Variant _default, Variant left, Variant top, Variant helpFile, Variant helpContextID, Variant type)
			throws ComJniException {
		Variant resultHolder = new Variant();
		// All seven optional values are given here, so no "no parameter" variant is created.
		Variant[] args = {new Variant(prompt, (short) 8, false), createVTblVArg(title), createVTblVArg(_default),
				createVTblVArg(left), createVTblVArg(top), createVTblVArg(helpFile), createVTblVArg(helpContextID),
				createVTblVArg(type), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(668, args, _Application.IID);
		Variant vtblRes = args[9].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public boolean getInteractive()
			throws ComJniException {
		Variant[] args = {new Variant(1024), new Variant(false, true)};
		vtblCall(672, args, _Application.IID);
		boolean vtblRes = args[1].getBoolean();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public void setInteractive(boolean interactive)
			throws ComJniException {
		Variant[] args = {new Variant(1024), new Variant(interactive, false)};
		vtblCall(676, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public Variant getInternational()
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant resultHolder = new Variant();
		// One optional index, then the locale, so the result holder sits at index 2. Without an
		// index the "no parameter" variant is sent in its place.
		Variant[] args = {createVTblVArg(missing), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(680, args, _Application.IID);
		Variant vtblRes = args[2].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public Variant getInternational(Variant index)
			throws ComJniException {
		Variant resultHolder = new Variant();
		Variant[] args = {createVTblVArg(index), new Variant(1024), new Variant(resultHolder, true)};
		vtblCall(680, args, _Application.IID);
		Variant vtblRes = args[2].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public boolean getIteration()
			throws ComJniException {
		Variant[] args = {new Variant(1024), new Variant(false, true)};
		vtblCall(684, args, _Application.IID);
		boolean vtblRes = args[1].getBoolean();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public void setIteration(boolean iter)
			throws ComJniException {
		Variant[] args = {new Variant(1024), new Variant(iter, false)};
		vtblCall(688, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public boolean getLargeButtons()
			throws ComJniException {
		// This member takes no locale argument, so the holder is the only slot and the result is
		// read from index 0. Adding a locale slot would shift that index.
		Variant[] args = {new Variant(false, true)};
		vtblCall(692, args, _Application.IID);
		boolean vtblRes = args[0].getBoolean();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public void setLargeButtons(boolean lb)
			throws ComJniException {
		// As with the getter, no locale slot is sent; the new value is the only argument.
		Variant[] args = {new Variant(lb, false)};
		vtblCall(696, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public double getLeft()
			throws ComJniException {
		// Same layout as getHeight: locale first, then a by-reference double holder at index 1.
		Variant[] args = {new Variant(1024), new Variant(0.0, (short) 5, true)};
		vtblCall(700, args, _Application.IID);
		double vtblRes = args[1].getDouble();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public void setLeft(double left)
			throws ComJniException {
		Variant[] args = {new Variant(1024), new Variant(left, (short) 5, false)};
		vtblCall(704, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public String getLibraryPath()
			throws ComJniException {
		// A null string serves as the initial value of the by-reference type-8 holder. The
		// returned path is read from index 1.
		String none = (String) null;
		Variant[] args = {new Variant(1024), new Variant(none, (short) 8, true)};
		vtblCall(708, args, _Application.IID);
		String vtblRes = args[1].getString();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return vtblRes;
	}

	@Override
	public void macroOptions()
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		// macroOptions has ten optional slots and then the locale. It returns nothing, so there is
		// no result holder and nothing is read back.
		Variant[] args = {createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), new Variant(1024)};
		vtblCall(712, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public void macroOptions(Variant macro)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = {createVTblVArg(macro), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), new Variant(1024)};
		vtblCall(712, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public void macroOptions(Variant macro, Variant description)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = {createVTblVArg(macro), createVTblVArg(description), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), new Variant(1024)};
		vtblCall(712, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public void macroOptions(Variant macro, Variant description, Variant hasMenu)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = {createVTblVArg(macro), createVTblVArg(description), createVTblVArg(hasMenu),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), new Variant(1024)};
		vtblCall(712, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public void macroOptions(Variant macro, Variant description, Variant hasMenu, Variant menuText)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = {createVTblVArg(macro), createVTblVArg(description), createVTblVArg(hasMenu),
				createVTblVArg(menuText), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), new Variant(1024)};
		vtblCall(712, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public void macroOptions(Variant macro, Variant description, Variant hasMenu, Variant menuText, Variant hasShortcutKey)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = {createVTblVArg(macro), createVTblVArg(description), createVTblVArg(hasMenu),
				createVTblVArg(menuText), createVTblVArg(hasShortcutKey), createVTblVArg(missing), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), new Variant(1024)};
		vtblCall(712, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public void macroOptions(Variant macro, Variant description, Variant hasMenu, Variant menuText, Variant hasShortcutKey, Variant shortcutKey)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = {createVTblVArg(macro), createVTblVArg(description), createVTblVArg(hasMenu),
				createVTblVArg(menuText), createVTblVArg(hasShortcutKey), createVTblVArg(shortcutKey), createVTblVArg(missing),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), new Variant(1024)};
		vtblCall(712, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	@Override
	public void macroOptions(Variant macro, Variant description, Variant hasMenu, Variant menuText, Variant hasShortcutKey, Variant shortcutKey, Variant category)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		// Even the longest shown overload leaves the last three of the ten optional slots as "no
		// parameter" variants, so those parameters cannot be set through these methods.
		Variant[] args = {createVTblVArg(macro), createVTblVArg(description), createVTblVArg(hasMenu),
				createVTblVArg(menuText), createVTblVArg(hasShortcutKey), createVTblVArg(shortcutKey), createVTblVArg(category),
				createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), new Variant(1024)};
		vtblCall(712, args, _Application.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	/**
	 * Wrapper for the _Application interface that calls each member by slot through vtblCall. Every
	 * method builds a Variant array in the exact order the slot expects: declared inputs first, then
	 * the Variant(1024) entry where one is used, then the out slot. It makes the call, reads any
	 * result, and releases every array entry. Changing an entry's position or the array length changes
	 * what the slot receives.
	 */
	/**
	 * All three macroOptions overloads call slot 712 with 11 entries. Parameters the caller omits
	 * are filled with a no-param default, so every slot keeps the same index across overloads. A
	 * new optional parameter replaces a default entry; it does not grow the array.
	 */
	public void macroOptions(Variant description,Variant helpFile,Variant statusBar,Variant hidden,Variant functionCategory,Variant shortcutKey,Variant saveLocalRef,Variant remotelyAccessible) throws ComJniException {
		Variant vtVTblDefault = Variant.createNoParam();

		Variant[] varArgs = new Variant[11];
		varArgs[0] = createVTblVArg(description);
		varArgs[1] = createVTblVArg(helpFile);
		varArgs[2] = createVTblVArg(statusBar);
		varArgs[3] = createVTblVArg(hidden);
		varArgs[4] = createVTblVArg(functionCategory);
		varArgs[5] = createVTblVArg(shortcutKey);
		varArgs[6] = createVTblVArg(saveLocalRef);
		varArgs[7] = createVTblVArg(remotelyAccessible);
		// Indexes 8 and 9 hold miscText and functionDescription in the longer overloads. Here both
		// get the no-param default.
		varArgs[8] = createVTblVArg(vtVTblDefault);
		varArgs[9] = createVTblVArg(vtVTblDefault);
		// The 1024 entry always follows the last declared parameter. Moving it shifts every
		// argument after it.
		varArgs[10] = new Variant(1024);

		// Slot numbers in this class rise by 4 from one member to the next (712, 716, 720 ...
		// 912). Overloads of one member share a single number.
		vtblCall(712,varArgs,_Application.IID);

		// Releases every array entry after the call. vtVTblDefault is never placed in the array
		// itself, so this loop does not release it.
		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public void macroOptions(Variant description,Variant helpFile,Variant statusBar,Variant hidden,Variant functionCategory,Variant shortcutKey,Variant saveLocalRef,Variant remotelyAccessible,Variant miscText) throws ComJniException {
		Variant vtVTblDefault = Variant.createNoParam();

		Variant[] varArgs = new Variant[11];
		varArgs[0] = createVTblVArg(description);
		varArgs[1] = createVTblVArg(helpFile);
		varArgs[2] = createVTblVArg(statusBar);
		varArgs[3] = createVTblVArg(hidden);
		varArgs[4] = createVTblVArg(functionCategory);
		varArgs[5] = createVTblVArg(shortcutKey);
		varArgs[6] = createVTblVArg(saveLocalRef);
		varArgs[7] = createVTblVArg(remotelyAccessible);
		varArgs[8] = createVTblVArg(miscText);
		// Only index 9 (functionDescription) is defaulted in this overload.
		varArgs[9] = createVTblVArg(vtVTblDefault);
		varArgs[10] = new Variant(1024);

		vtblCall(712,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	/**
	 * Every optional position is supplied by the caller, so no no-param default is created.
	 */
	public void macroOptions(Variant description,Variant helpFile,Variant statusBar,Variant hidden,Variant functionCategory,Variant shortcutKey,Variant saveLocalRef,Variant remotelyAccessible,Variant miscText,Variant functionDescription) throws ComJniException {
		Variant[] varArgs = new Variant[11];
		varArgs[0] = createVTblVArg(description);
		varArgs[1] = createVTblVArg(helpFile);
		varArgs[2] = createVTblVArg(statusBar);
		varArgs[3] = createVTblVArg(hidden);
		varArgs[4] = createVTblVArg(functionCategory);
		varArgs[5] = createVTblVArg(shortcutKey);
		varArgs[6] = createVTblVArg(saveLocalRef);
		varArgs[7] = createVTblVArg(remotelyAccessible);
		varArgs[8] = createVTblVArg(miscText);
		varArgs[9] = createVTblVArg(functionDescription);
		varArgs[10] = new Variant(1024);

		vtblCall(712,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	/**
	 * Takes no inputs; the array holds only the 1024 entry.
	 */
	public void mailLogoff() throws ComJniException {
		Variant[] varArgs = new Variant[1];
		varArgs[0] = new Variant(1024);

		vtblCall(716,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	/**
	 * The mailLogon overloads all use slot 720 with 4 entries. Name, password and downloadNewMail
	 * fall back to the no-param default from left to right.
	 */
	public void mailLogon() throws ComJniException {
		Variant vtVTblDefault = Variant.createNoParam();

		Variant[] varArgs = new Variant[4];
		varArgs[0] = createVTblVArg(vtVTblDefault);
		varArgs[1] = createVTblVArg(vtVTblDefault);
		varArgs[2] = createVTblVArg(vtVTblDefault);
		varArgs[3] = new Variant(1024);

		vtblCall(720,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public void mailLogon(Variant name) throws ComJniException {
		Variant vtVTblDefault = Variant.createNoParam();

		Variant[] varArgs = new Variant[4];
		varArgs[0] = createVTblVArg(name);
		varArgs[1] = createVTblVArg(vtVTblDefault);
		varArgs[2] = createVTblVArg(vtVTblDefault);
		varArgs[3] = new Variant(1024);

		vtblCall(720,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public void mailLogon(Variant name,Variant password) throws ComJniException {
		Variant vtVTblDefault = Variant.createNoParam();

		Variant[] varArgs = new Variant[4];
		varArgs[0] = createVTblVArg(name);
		varArgs[1] = createVTblVArg(password);
		varArgs[2] = createVTblVArg(vtVTblDefault);
		varArgs[3] = new Variant(1024);

		vtblCall(720,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	/**
	 * All three optional inputs are supplied, so no default is created.
	 */
	public void mailLogon(Variant name,Variant password,Variant downloadNewMail) throws ComJniException {
		Variant[] varArgs = new Variant[4];
		varArgs[0] = createVTblVArg(name);
		varArgs[1] = createVTblVArg(password);
		varArgs[2] = createVTblVArg(downloadNewMail);
		varArgs[3] = new Variant(1024);

		vtblCall(720,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	/**
	 * The out slot is last and built with the by-reference flag set to true. Its result is read
	 * with getVariant.
	 */
	public Variant getMailSession() throws ComJniException {
		Variant variantResult = new Variant();

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(variantResult,true);

		vtblCall(724,varArgs,_Application.IID);
		// The result must be read before the release loop frees varArgs[1].
		Variant varRet = varArgs[1].getVariant();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return varRet;
	}

	public int getMailSystem() throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		// A trailing true marks an out slot, and setters pass false for their input. The starting
		// 0 is only a placeholder that the call overwrites. Int properties in this class use type
		// code 3.
		varArgs[1] = new Variant(0,(short) 3,true);

		vtblCall(728,varArgs,_Application.IID);
		int intRet = varArgs[1].toInt();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return intRet;
	}

	public boolean getMathCoprocessorAvailable() throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(false,true);

		vtblCall(732,varArgs,_Application.IID);
		boolean boolRet = varArgs[1].getBoolean();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return boolRet;
	}

	public double getMaxChange() throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		// The double property uses type code 5. setMaxChange passes the same code with the flag
		// set to false.
		varArgs[1] = new Variant(0.0,(short) 5,true);

		vtblCall(736,varArgs,_Application.IID);
		double dRet = varArgs[1].getDouble();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return dRet;
	}

	/**
	 * Each setter sits one slot above its getter (736 get, 740 set). The same pattern holds for
	 * the other property pairs.
	 */
	public void setMaxChange(double arg1) throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(arg1,(short) 5,false);

		vtblCall(740,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public int getMaxIterations() throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(0,(short) 3,true);

		vtblCall(744,varArgs,_Application.IID);
		int intRet = varArgs[1].getInt();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return intRet;
	}

	public void setMaxIterations(int arg1) throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(arg1,(short) 3,false);

		vtblCall(748,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public int getMemoryFree() throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(0,(short) 3,true);

		vtblCall(752,varArgs,_Application.IID);
		int intRet = varArgs[1].getInt();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return intRet;
	}

	public int getMemoryTotal() throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(0,(short) 3,true);

		vtblCall(756,varArgs,_Application.IID);
		int intRet = varArgs[1].getInt();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return intRet;
	}

	public int getMemoryUsed() throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(0,(short) 3,true);

		vtblCall(760,varArgs,_Application.IID);
		int intRet = varArgs[1].getInt();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return intRet;
	}

	public boolean getMouseAvailable() throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(false,true);

		vtblCall(764,varArgs,_Application.IID);
		boolean boolRet = varArgs[1].getBoolean();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return boolRet;
	}

	public boolean getMoveAfterReturn() throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(false,true);

		vtblCall(768,varArgs,_Application.IID);
		boolean boolRet = varArgs[1].getBoolean();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return boolRet;
	}

	public void setMoveAfterReturn(boolean arg1) throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(arg1,false);

		vtblCall(772,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public int getMoveAfterReturnDirection() throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(0,(short) 3,true);

		vtblCall(776,varArgs,_Application.IID);
		int intRet = varArgs[1].toInt();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return intRet;
	}

	public void setMoveAfterReturnDirection(int arg1) throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(arg1,(short) 3,false);

		vtblCall(780,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	/**
	 * This member takes no 1024 entry, so the out pointer is at index 0. Inserting a 1024 entry
	 * would move it to index 1 and no longer match the slot.
	 */
	public RecentFiles getRecentFiles() throws ComJniException {
		RecentFiles pObject = (RecentFiles) null;

		Variant[] varArgs = new Variant[1];
		varArgs[0] = new Variant(pObject,true);

		vtblCall(784,varArgs,_Application.IID);
		// The pointer is detached from varArgs[0] before the release loop runs over the array.
		RecentFiles obj = (RecentFiles) RecentFilesJCW.getRecentFilesFromComPtr(varArgs[0].detachUnknownPtr(),false);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return obj;
	}

	/**
	 * Like getRecentFiles, this slot has no 1024 entry, so the string out is at index 0.
	 */
	public String getName() throws ComJniException {
		String strRet = (String) null;

		Variant[] varArgs = new Variant[1];
		varArgs[0] = new Variant(strRet,(short) 8,true);

		vtblCall(788,varArgs,_Application.IID);
		strRet = varArgs[0].getString();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return strRet;
	}

	/**
	 * The 1024 entry comes first here and the Workbook pointer is at index 1. It is detached
	 * before the array is released.
	 */
	public Workbook nextLetter() throws ComJniException {
		Workbook pObject = (Workbook) null;

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(pObject,true);

		vtblCall(792,varArgs,_Application.IID);
		Workbook obj = (Workbook) Workbook.getWorkbookFromComPtr(varArgs[1].detachUnknownPtr(),false);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return obj;
	}

	public String getNetworkTemplatesPath() throws ComJniException {
		String strRet = (String) null;

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(strRet,(short) 8,true);

		vtblCall(796,varArgs,_Application.IID);
		strRet = varArgs[1].getString();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return strRet;
	}

	/**
	 * Has no 1024 entry, so the out pointer is at index 0, the same layout as getRecentFiles.
	 */
	public ODBCErrors getODBCErrors() throws ComJniException {
		ODBCErrors pObject = (ODBCErrors) null;

		Variant[] varArgs = new Variant[1];
		varArgs[0] = new Variant(pObject,true);

		vtblCall(800,varArgs,_Application.IID);
		ODBCErrors obj = (ODBCErrors) ODBCErrorsJCW.getODBCErrorsFromComPtr(varArgs[0].detachUnknownPtr(),false);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return obj;
	}

	/**
	 * Neither the getter nor setODBCTimeout passes a 1024 entry. The value alone occupies index 0.
	 */
	public int getODBCTimeout() throws ComJniException {
		Variant[] varArgs = new Variant[1];
		varArgs[0] = new Variant(0,(short) 3,true);

		vtblCall(804,varArgs,_Application.IID);
		int intRet = varArgs[0].getInt();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return intRet;
	}

	/**
	 * The input is at index 0 with the flag false, matching the getter's layout minus the out
	 * flag.
	 */
	public void setODBCTimeout(int arg1) throws ComJniException {
		Variant[] varArgs = new Variant[1];
		varArgs[0] = new Variant(arg1,(short) 3,false);

		vtblCall(808,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public String getOnCalculate() throws ComJniException {
		String strRet = (String) null;

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(strRet,(short) 8,true);

		vtblCall(812,varArgs,_Application.IID);
		strRet = varArgs[1].getString();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return strRet;
	}

	public void setOnCalculate(String arg1) throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(arg1,(short) 8,false);

		vtblCall(816,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public String getOnData() throws ComJniException {
		String strRet = (String) null;

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(strRet,(short) 8,true);

		vtblCall(820,varArgs,_Application.IID);
		strRet = varArgs[1].getString();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return strRet;
	}

	public void setOnData(String arg1) throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(arg1,(short) 8,false);

		vtblCall(824,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public String getOnDoubleClick() throws ComJniException {
		String strRet = (String) null;

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(strRet,(short) 8,true);

		vtblCall(828,varArgs,_Application.IID);
		strRet = varArgs[1].getString();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return strRet;
	}

	public void setOnDoubleClick(String arg1) throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(arg1,(short) 8,false);

		vtblCall(832,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public String getOnEntry() throws ComJniException {
		String strRet = (String) null;

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(strRet,(short) 8,true);

		vtblCall(836,varArgs,_Application.IID);
		strRet = varArgs[1].getString();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return strRet;
	}

	public void setOnEntry(String arg1) throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(arg1,(short) 8,false);

		vtblCall(840,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	/**
	 * key is passed as an input string (flag false). The omitted procedure becomes the no-param
	 * default at index 1.
	 */
	public void onKey(String key) throws ComJniException {
		Variant vtVTblDefault = Variant.createNoParam();

		Variant[] varArgs = new Variant[3];
		varArgs[0] = new Variant(key,(short) 8,false);
		varArgs[1] = createVTblVArg(vtVTblDefault);
		varArgs[2] = new Variant(1024);

		vtblCall(844,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	/**
	 * Same slot 844 and layout as onKey(String), with procedure supplied by the caller.
	 */
	public void onKey(String key,Variant procedure) throws ComJniException {
		Variant[] varArgs = new Variant[3];
		varArgs[0] = new Variant(key,(short) 8,false);
		varArgs[1] = createVTblVArg(procedure);
		varArgs[2] = new Variant(1024);

		vtblCall(844,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	/**
	 * Both strings are required and are passed as inputs. No defaults exist for this slot.
	 */
	public void onRepeat(String text,String procedure) throws ComJniException {
		Variant[] varArgs = new Variant[3];
		varArgs[0] = new Variant(text,(short) 8,false);
		varArgs[1] = new Variant(procedure,(short) 8,false);
		varArgs[2] = new Variant(1024);

		vtblCall(848,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public String getOnSheetActivate() throws ComJniException {
		String strRet = (String) null;

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(strRet,(short) 8,true);

		vtblCall(852,varArgs,_Application.IID);
		strRet = varArgs[1].getString();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return strRet;
	}

	public void setOnSheetActivate(String arg1) throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(arg1,(short) 8,false);

		vtblCall(856,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public String getOnSheetDeactivate() throws ComJniException {
		String strRet = (String) null;

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(strRet,(short) 8,true);

		vtblCall(860,varArgs,_Application.IID);
		strRet = varArgs[1].getString();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return strRet;
	}

	public void setOnSheetDeactivate(String arg1) throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(arg1,(short) 8,false);

		vtblCall(864,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	/**
	 * earliestTime and procedure are always required. lastTime and schedule (indexes 2 and 3) fall
	 * back to the no-param default in the shorter overloads.
	 */
	public void onTime(Variant earliestTime,String procedure) throws ComJniException {
		Variant vtVTblDefault = Variant.createNoParam();

		Variant[] varArgs = new Variant[5];
		varArgs[0] = createVTblVArg(earliestTime);
		varArgs[1] = new Variant(procedure,(short) 8,false);
		varArgs[2] = createVTblVArg(vtVTblDefault);
		varArgs[3] = createVTblVArg(vtVTblDefault);
		varArgs[4] = new Variant(1024);

		vtblCall(868,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public void onTime(Variant earliestTime,String procedure,Variant lastTime) throws ComJniException {
		Variant vtVTblDefault = Variant.createNoParam();

		Variant[] varArgs = new Variant[5];
		varArgs[0] = createVTblVArg(earliestTime);
		varArgs[1] = new Variant(procedure,(short) 8,false);
		varArgs[2] = createVTblVArg(lastTime);
		varArgs[3] = createVTblVArg(vtVTblDefault);
		varArgs[4] = new Variant(1024);

		vtblCall(868,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	/**
	 * Every onTime position is supplied, so slot 868 gets no default entries.
	 */
	public void onTime(Variant earliestTime,String procedure,Variant lastTime,Variant schedule) throws ComJniException {
		Variant[] varArgs = new Variant[5];
		varArgs[0] = createVTblVArg(earliestTime);
		varArgs[1] = new Variant(procedure,(short) 8,false);
		varArgs[2] = createVTblVArg(lastTime);
		varArgs[3] = createVTblVArg(schedule);
		varArgs[4] = new Variant(1024);

		vtblCall(868,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	/**
	 * Same layout as onRepeat: two required input strings and the 1024 entry.
	 */
	public void onUndo(String text,String procedure) throws ComJniException {
		Variant[] varArgs = new Variant[3];
		varArgs[0] = new Variant(text,(short) 8,false);
		varArgs[1] = new Variant(procedure,(short) 8,false);
		varArgs[2] = new Variant(1024);

		vtblCall(872,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public String getOnWindow() throws ComJniException {
		String strRet = (String) null;

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(strRet,(short) 8,true);

		vtblCall(876,varArgs,_Application.IID);
		strRet = varArgs[1].getString();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return strRet;
	}

	public void setOnWindow(String arg1) throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(arg1,(short) 8,false);

		vtblCall(880,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	public String getOperatingSystem() throws ComJniException {
		String strRet = (String) null;

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(strRet,(short) 8,true);

		vtblCall(884,varArgs,_Application.IID);
		strRet = varArgs[1].getString();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return strRet;
	}

	public String getOrganizationName() throws ComJniException {
		String strRet = (String) null;

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(strRet,(short) 8,true);

		vtblCall(888,varArgs,_Application.IID);
		strRet = varArgs[1].getString();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return strRet;
	}

	public String getPath() throws ComJniException {
		String strRet = (String) null;

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(strRet,(short) 8,true);

		vtblCall(892,varArgs,_Application.IID);
		strRet = varArgs[1].getString();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return strRet;
	}

	public String getPathSeparator() throws ComJniException {
		String strRet = (String) null;

		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(strRet,(short) 8,true);

		vtblCall(896,varArgs,_Application.IID);
		strRet = varArgs[1].getString();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return strRet;
	}

	/**
	 * rangeID is defaulted at index 0, the 1024 entry is at index 1, and the out Variant is at
	 * index 2.
	 */
	public Variant getPreviousSelections() throws ComJniException {
		Variant vtVTblDefault = Variant.createNoParam();
		Variant variantResult = new Variant();

		Variant[] varArgs = new Variant[3];
		varArgs[0] = createVTblVArg(vtVTblDefault);
		varArgs[1] = new Variant(1024);
		varArgs[2] = new Variant(variantResult,true);

		vtblCall(900,varArgs,_Application.IID);
		// Read before the release loop frees the out slot.
		Variant varRet = varArgs[2].getVariant();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return varRet;
	}

	/**
	 * Same slot 900 and three-entry layout, with rangeID supplied by the caller.
	 */
	public Variant getPreviousSelections(Variant rangeID) throws ComJniException {
		Variant variantResult = new Variant();

		Variant[] varArgs = new Variant[3];
		varArgs[0] = createVTblVArg(rangeID);
		varArgs[1] = new Variant(1024);
		varArgs[2] = new Variant(variantResult,true);

		vtblCall(900,varArgs,_Application.IID);
		Variant varRet = varArgs[2].getVariant();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return varRet;
	}

	/**
	 * Has no 1024 entry, so the boolean out is at index 0. setPivotTableSelection likewise passes
	 * its value at index 0.
	 */
	public boolean getPivotTableSelection() throws ComJniException {
		Variant[] varArgs = new Variant[1];
		varArgs[0] = new Variant(false,true);

		vtblCall(904,varArgs,_Application.IID);
		boolean boolRet = varArgs[0].getBoolean();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return boolRet;
	}

	public void setPivotTableSelection(boolean arg1) throws ComJniException {
		Variant[] varArgs = new Variant[1];
		varArgs[0] = new Variant(arg1,false);

		vtblCall(908,varArgs,_Application.IID);

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return;
	}

	/**
	 * Uses the usual layout: the 1024 entry at index 0 and the boolean out at index 1.
	 */
	public boolean getPromptForSummaryInfo() throws ComJniException {
		Variant[] varArgs = new Variant[2];
		varArgs[0] = new Variant(1024);
		varArgs[1] = new Variant(false,true);

		vtblCall(912,varArgs,_Application.IID);
		boolean boolRet = varArgs[1].getBoolean();

		for (int i = 0; i < varArgs.length; i++)
			varArgs[i].release();

		return boolRet;
	}

	/**
	 * Wrapper for the Excel _Application interface. Each property accessor
	 * and method is made through a vtable call.
	 */
	/**
	 * Every method here follows one pattern: build the argument array in the slot order its vtable
	 * entry takes, call it, read any result back, then release every argument. Offsets rise by 4
	 * per method in declaration order (916, 920, 924...), so a method added or moved must keep its
	 * own number rather than be renumbered.
	 */
	public void setPromptForSummaryInfo(boolean arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		// The trailing false marks an input slot. Slots whose value is read back after the call
		// are built with true instead.
		args[1] = new Variant(arg1,false);
		vtblCall(916,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	
	public void quit() throws ComJniException {
		// An empty array is still passed, and the release loop then does nothing.
		Variant args[] = new Variant[0];
		vtblCall(920,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public void recordMacro() throws ComJniException {
		// Every recordMacro overload fills absent arguments with the no-param marker. All three
		// therefore pass exactly three slots to offset 924 and differ only in which slots carry
		// caller values.
		Variant noParam = Variant.createNoParam();
		Variant args[] = new Variant[3];
		args[0] = createVTblVArg(noParam);
		args[1] = createVTblVArg(noParam);
		// The fixed 1024 slot follows the two optional arguments here but comes first in most
		// property accessors. Its position is set per method and cannot be moved to match the
		// others.
		args[2] = new Variant(1024);
		vtblCall(924,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public void recordMacro(Variant arg1) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant args[] = new Variant[3];
		args[0] = createVTblVArg(arg1);
		args[1] = createVTblVArg(noParam);
		args[2] = new Variant(1024);
		vtblCall(924,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public void recordMacro(Variant arg1, Variant arg2) throws ComJniException {
		Variant args[] = new Variant[3];
		args[0] = createVTblVArg(arg1);
		args[1] = createVTblVArg(arg2);
		args[2] = new Variant(1024);
		vtblCall(924,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public boolean getRecordRelative() throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(false,true);
		vtblCall(928,args,_Application.IID);
		// The result must be read from args[1] before the release loop, since that loop releases
		// the slot holding it.
		boolean v = args[1].getBoolean();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public int getReferenceStyle() throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		// The short type tag is 3 for every int slot in this class, 5 for every double and 8 for
		// every String. A property's getter and setter must use the same tag.
		args[1] = new Variant(0,(short)3,true);
		vtblCall(932,args,_Application.IID);
		int v = args[1].toInt();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setReferenceStyle(int arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(arg1,(short)3,false);
		vtblCall(936,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public Variant getRegisteredFunctions() throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant r = new Variant();
		Variant[] args = new Variant[4];
		args[0] = createVTblVArg(noParam);
		args[1] = createVTblVArg(noParam);
		args[2] = new Variant(1024);
		// r is an empty Variant used to form the output slot. The call's result is read from
		// args[3] with getVariant.
		args[3] = new Variant(r,true);
		vtblCall(940,args,_Application.IID);
		Variant v = args[3].getVariant();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public Variant getRegisteredFunctions(Variant arg1) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant r = new Variant();
		Variant[] args = new Variant[4];
		args[0] = createVTblVArg(arg1);
		args[1] = createVTblVArg(noParam);
		args[2] = new Variant(1024);
		args[3] = new Variant(r,true);
		vtblCall(940,args,_Application.IID);
		Variant v = args[3].getVariant();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public Variant getRegisteredFunctions(Variant arg1, Variant arg2) throws ComJniException {
		Variant r = new Variant();
		Variant[] args = new Variant[4];
		args[0] = createVTblVArg(arg1);
		args[1] = createVTblVArg(arg2);
		args[2] = new Variant(1024);
		args[3] = new Variant(r,true);
		vtblCall(940,args,_Application.IID);
		Variant v = args[3].getVariant();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public boolean registerXLL(String arg1) throws ComJniException {
		Variant args[] = new Variant[3];
		// The path goes in as an input String slot ahead of the 1024 slot. The boolean result
		// comes back in the last slot, args[2].
		args[0] = new Variant(arg1,(short)8,false);
		args[1] = new Variant(1024);
		args[2] = new Variant(false,true);
		vtblCall(944,args,_Application.IID);
		boolean v = args[2].getBoolean();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void repeat() throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(1024);
		vtblCall(948,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public void resetTipWizard() throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(1024);
		vtblCall(952,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public boolean getRollZoom() throws ComJniException {
		// This property has no 1024 slot, so its only argument is the result itself at index 0.
		// The same holds for setRollZoom, the chart tip and tool tip flags, DefaultSaveFormat,
		// UserControl, Value and VBE; adding a 1024 slot to any of them would shift every index.
		Variant args[] = new Variant[1];
		args[0] = new Variant(false,true);
		vtblCall(956,args,_Application.IID);
		boolean v = args[0].getBoolean();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setRollZoom(boolean arg1) throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(arg1,false);
		vtblCall(960,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public void save() throws ComJniException {
		// With no argument given, the slot is still filled with the no-param marker, so save
		// always passes two slots to offset 964.
		Variant noParam = Variant.createNoParam();
		Variant args[] = new Variant[2];
		args[0] = createVTblVArg(noParam);
		args[1] = new Variant(1024);
		vtblCall(964,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public void save(Variant arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = createVTblVArg(arg1);
		args[1] = new Variant(1024);
		vtblCall(964,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public void saveWorkspace() throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant args[] = new Variant[2];
		args[0] = createVTblVArg(noParam);
		args[1] = new Variant(1024);
		vtblCall(968,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public void saveWorkspace(Variant arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = createVTblVArg(arg1);
		args[1] = new Variant(1024);
		vtblCall(968,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public boolean getScreenUpdating() throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(false,true);
		vtblCall(972,args,_Application.IID);
		boolean v = args[1].getBoolean();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setScreenUpdating(boolean arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(arg1,false);
		vtblCall(976,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	/**
	 * setDefaultChart passes no 1024 slot. Both slots are optional arguments and are filled with
	 * the no-param marker when the caller omits them.
	 */
	public void setDefaultChart() throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant args[] = new Variant[2];
		args[0] = createVTblVArg(noParam);
		args[1] = createVTblVArg(noParam);
		vtblCall(980,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public void setDefaultChart(Variant arg1) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant args[] = new Variant[2];
		args[0] = createVTblVArg(arg1);
		args[1] = createVTblVArg(noParam);
		vtblCall(980,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public void setDefaultChart(Variant arg1, Variant arg2) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = createVTblVArg(arg1);
		args[1] = createVTblVArg(arg2);
		vtblCall(980,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public int getSheetsInNewWorkbook() throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(0,(short)3,true);
		vtblCall(984,args,_Application.IID);
		int v = args[1].getInt();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setSheetsInNewWorkbook(int arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(arg1,(short)3,false);
		vtblCall(988,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public boolean getShowChartTipNames() throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(false,true);
		vtblCall(992,args,_Application.IID);
		boolean v = args[0].getBoolean();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setShowChartTipNames(boolean arg1) throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(arg1,false);
		vtblCall(996,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public boolean getShowChartTipValues() throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(false,true);
		vtblCall(1000,args,_Application.IID);
		boolean v = args[0].getBoolean();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setShowChartTipValues(boolean arg1) throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(arg1,false);
		vtblCall(1004,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public String getStandardFont() throws ComJniException {
		// v starts as null only to seed the String output slot. The value returned is the one read
		// from args[1] after the call.
		String v = null;
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(v,(short)8,true);
		vtblCall(1008,args,_Application.IID);
		v = args[1].getString();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setStandardFont(String arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(arg1,(short)8,false);
		vtblCall(1012,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public double getStandardFontSize() throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(0.0d,(short)5,true);
		vtblCall(1016,args,_Application.IID);
		double v = args[1].getDouble();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setStandardFontSize(double arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(arg1,(short)5,false);
		vtblCall(1020,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public String getStartupPath() throws ComJniException {
		String v = null;
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(v,(short)8,true);
		vtblCall(1024,args,_Application.IID);
		v = args[1].getString();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public Variant getStatusBar() throws ComJniException {
		Variant r = new Variant();
		Variant[] args = new Variant[2];
		args[0] = new Variant(1024);
		// StatusBar is read and written as a Variant, so setStatusBar wraps whatever the caller
		// passes with createVTblVArg instead of using a fixed type tag.
		args[1] = new Variant(r,true);
		vtblCall(1028,args,_Application.IID);
		Variant v = args[1].getVariant();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setStatusBar(Variant arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = createVTblVArg(arg1);
		vtblCall(1032,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public String getTemplatesPath() throws ComJniException {
		String v = null;
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(v,(short)8,true);
		vtblCall(1036,args,_Application.IID);
		v = args[1].getString();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public boolean getShowToolTips() throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(false,true);
		vtblCall(1040,args,_Application.IID);
		boolean v = args[0].getBoolean();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setShowToolTips(boolean arg1) throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(arg1,false);
		vtblCall(1044,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public double getTop() throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(0.0d,(short)5,true);
		vtblCall(1048,args,_Application.IID);
		double v = args[1].getDouble();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setTop(double arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(arg1,(short)5,false);
		vtblCall(1052,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public int getDefaultSaveFormat() throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(0,(short)3,true);
		vtblCall(1056,args,_Application.IID);
		int v = args[0].toInt();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setDefaultSaveFormat(int arg1) throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(arg1,(short)3,false);
		vtblCall(1060,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public String getTransitionMenuKey() throws ComJniException {
		String v = null;
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(v,(short)8,true);
		vtblCall(1064,args,_Application.IID);
		v = args[1].getString();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setTransitionMenuKey(String arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(arg1,(short)8,false);
		vtblCall(1068,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public int getTransitionMenuKeyAction() throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(0,(short)3,true);
		vtblCall(1072,args,_Application.IID);
		int v = args[1].getInt();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setTransitionMenuKeyAction(int arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(arg1,(short)3,false);
		vtblCall(1076,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public boolean getTransitionNavigKeys() throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(false,true);
		vtblCall(1080,args,_Application.IID);
		boolean v = args[1].getBoolean();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setTransitionNavigKeys(boolean arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(arg1,false);
		vtblCall(1084,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public void undo() throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(1024);
		vtblCall(1088,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public double getUsableHeight() throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(0.0d,(short)5,true);
		vtblCall(1092,args,_Application.IID);
		double v = args[1].getDouble();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public double getUsableWidth() throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(0.0d,(short)5,true);
		vtblCall(1096,args,_Application.IID);
		double v = args[1].getDouble();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public boolean getUserControl() throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(false,true);
		vtblCall(1100,args,_Application.IID);
		boolean v = args[0].getBoolean();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setUserControl(boolean arg1) throws ComJniException {
		Variant args[] = new Variant[1];
		args[0] = new Variant(arg1,false);
		vtblCall(1104,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public String getUserName() throws ComJniException {
		String v = null;
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(v,(short)8,true);
		vtblCall(1108,args,_Application.IID);
		v = args[1].getString();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setUserName(String arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(arg1,(short)8,false);
		vtblCall(1112,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public String getValue() throws ComJniException {
		String v = null;
		Variant args[] = new Variant[1];
		args[0] = new Variant(v,(short)8,true);
		vtblCall(1116,args,_Application.IID);
		v = args[0].getString();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public VBE getVBE() throws ComJniException {
		VBE v = null;
		Variant args[] = new Variant[1];
		// This output slot is typed by the null VBE reference rather than by a short tag.
		args[0] = new Variant(v,true);
		vtblCall(1120,args,_Application.IID);
		// The pointer is detached from args[0] before the release loop runs. Moving this line
		// after the loop would read from a slot that has already been released.
		v = VBEJCW.getVBEFromComPtr(args[0].detachUnknownPtr(),false);
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public String getVersion() throws ComJniException {
		String v = null;
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(v,(short)8,true);
		vtblCall(1124,args,_Application.IID);
		v = args[1].getString();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public boolean getVisible() throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(false,true);
		vtblCall(1128,args,_Application.IID);
		boolean v = args[1].getBoolean();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setVisible(boolean arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(arg1,false);
		vtblCall(1132,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	/**
	 * The trailing underscore is needed because volatile is a Java keyword. Both overloads pass
	 * two slots to offset 1136.
	 */
	public void volatile_() throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant args[] = new Variant[2];
		args[0] = createVTblVArg(noParam);
		args[1] = new Variant(1024);
		vtblCall(1136,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public void volatile_(Variant arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = createVTblVArg(arg1);
		args[1] = new Variant(1024);
		vtblCall(1136,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	/**
	 * _Wait has only this one overload, so the caller always supplies arg1.
	 */
	public void _Wait(Variant arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = createVTblVArg(arg1);
		args[1] = new Variant(1024);
		vtblCall(1140,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public double getWidth() throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(0.0d,(short)5,true);
		vtblCall(1144,args,_Application.IID);
		double v = args[1].getDouble();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}
	public void setWidth(double arg1) throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(arg1,(short)5,false);
		vtblCall(1148,args,_Application.IID);
		for (int i=0;i<args.length;i++) args[i].release();
	}
	public boolean getWindowsForPens() throws ComJniException {
		Variant args[] = new Variant[2];
		args[0] = new Variant(1024);
		args[1] = new Variant(false,true);
		vtblCall(1152,args,_Application.IID);
		boolean v = args[1].getBoolean();
		for (int i=0;i<args.length;i++) args[i].release();
		return v;
	}

  /**
   * Each accessor packs its arguments into a Variant array and passes it to vtblCall with a fixed
   * offset and the _Application IID. Slot 0 always holds a Variant built from 1024, and the later
   * slots carry the values. The slots are positional, so reordering them changes what the callee
   * receives.
   */
  /**
   * This getter uses offset 1156, and its setter uses 1160. Offsets in this class rise by 4 per
   * accessor, from 1156 to 1192. Each method must keep its own offset, because a neighbouring
   * offset reaches a different member.
   */
  @Override
  public int getWindowState() throws com.inzoom.comjni.ComJniException {
    Variant retval;
    Variant[] args = new Variant[2];

    // The trailing true marks this slot as one the call writes into, and args[1] is read back
    // after vtblCall returns. Setters build the same type code with false and never read the slot.
    args[1] = new Variant(0, (short)3, true);
    retval = new Variant(1024);
    args[0] = retval;
    vtblCall(1156, args, _Application.IID);
    // The value must be read before the loop below, because that loop releases every slot, this
    // one included.
    int value = args[1].toInt();
    // Every array entry was assigned above, so each slot is released exactly once and none is
    // skipped.
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return value;
  }

  /**
   * This setter pairs with getWindowState at 1160. The value travels in args[1] flagged false, so
   * nothing is read back, and the method returns only after both slots are released.
   */
  @Override
  public void setWindowState(int value) throws com.inzoom.comjni.ComJniException {
    Variant retval;
    Variant[] args = new Variant[2];

    args[1] = new Variant(value, (short)3, false);
    retval = new Variant(1024);
    args[0] = retval;
    vtblCall(1160, args, _Application.IID);
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return;
  }

  /**
   * This getter uses offset 1164 and pairs with setUILanguage at 1168. It has the same two-slot
   * layout as getWindowState and reads the result with getInt before the release loop.
   */
  @Override
  public int getUILanguage() throws com.inzoom.comjni.ComJniException {
    Variant retval;
    Variant[] args = new Variant[2];

    args[1] = new Variant(0, (short)3, true);
    retval = new Variant(1024);
    args[0] = retval;
    vtblCall(1164, args, _Application.IID);
    int value = args[1].getInt();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return value;
  }

  /**
   * This setter uses offset 1168 and has the same layout as setWindowState, with args[1] as input
   * only.
   */
  @Override
  public void setUILanguage(int value) throws com.inzoom.comjni.ComJniException {
    Variant retval;
    Variant[] args = new Variant[2];

    args[1] = new Variant(value, (short)3, false);
    retval = new Variant(1024);
    args[0] = retval;
    vtblCall(1168, args, _Application.IID);
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return;
  }

  /**
   * This getter uses offset 1172 and pairs with setDefaultSheetDirection at 1176. It keeps the
   * same slot order and reads the result before releasing.
   */
  @Override
  public int getDefaultSheetDirection() throws com.inzoom.comjni.ComJniException {
    Variant retval;
    Variant[] args = new Variant[2];

    args[1] = new Variant(0, (short)3, true);
    retval = new Variant(1024);
    args[0] = retval;
    vtblCall(1172, args, _Application.IID);
    int value = args[1].getInt();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return value;
  }

  /**
   * This setter uses offset 1176. args[1] carries the caller's value, flagged false, so nothing
   * comes back through it.
   */
  @Override
  public void setDefaultSheetDirection(int value) throws com.inzoom.comjni.ComJniException {
    Variant retval;
    Variant[] args = new Variant[2];

    args[1] = new Variant(value, (short)3, false);
    retval = new Variant(1024);
    args[0] = retval;
    vtblCall(1176, args, _Application.IID);
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return;
  }

  /**
   * This getter uses offset 1180 and pairs with setCursorMovement at 1184. The result is taken
   * from args[1] before the slots are released.
   */
  @Override
  public int getCursorMovement() throws com.inzoom.comjni.ComJniException {
    Variant retval;
    Variant[] args = new Variant[2];

    args[1] = new Variant(0, (short)3, true);
    retval = new Variant(1024);
    args[0] = retval;
    vtblCall(1180, args, _Application.IID);
    int value = args[1].getInt();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return value;
  }

  /**
   * This setter uses offset 1184 and follows the same two-slot layout as the other int setters.
   */
  @Override
  public void setCursorMovement(int value) throws com.inzoom.comjni.ComJniException {
    Variant retval;
    Variant[] args = new Variant[2];

    args[1] = new Variant(value, (short)3, false);
    retval = new Variant(1024);
    args[0] = retval;
    vtblCall(1184, args, _Application.IID);
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return;
  }

  /**
   * This boolean getter uses offset 1188. args[1] starts as false with the trailing flag true so
   * the call can fill it, and the result is read with getBoolean before release.
   */
  @Override
  public boolean getControlCharacters() throws com.inzoom.comjni.ComJniException {
    Variant retval;
    Variant[] args = new Variant[2];

    // The starting false is only a placeholder for the slot's type; the value returned is whatever
    // the call leaves here.
    args[1] = new Variant(false, true);
    retval = new Variant(1024);
    args[0] = retval;
    vtblCall(1188, args, _Application.IID);
    boolean value = args[1].getBoolean();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return value;
  }

  /**
   * This setter uses offset 1192. Its false flag matches the other setters, so args[1] is input
   * only.
   */
  @Override
  public void setControlCharacters(boolean value) throws com.inzoom.comjni.ComJniException {
    Variant retval;
    Variant[] args = new Variant[2];

    args[1] = new Variant(value, false);
    retval = new Variant(1024);
    args[0] = retval;
    vtblCall(1192, args, _Application.IID);
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return;
  }

  // Unused optional arguments are sent as missing parameters; the result comes back in the last slot.
  @Override
  public Variant _WSFunction() throws com.inzoom.comjni.ComJniException {
    // Every overload uses one fixed 32-slot layout. Slots 0 to 29 are arguments, slot 30 is the
    // Variant built from 1024, and slot 31 receives the result. The callee at 1196 always sees 30
    // arguments, so this form sends all 30 as missing.
    Variant parameter = Variant.createNoParam();
    Variant value = new Variant();
    Variant retval;
    // The length must stay 32 in every overload, since all of them call offset 1196 with this same
    // layout.
    Variant[] args = new Variant[32];

    // createVTblVArg is called once per slot on the shared no-param Variant.
    args[0] = createVTblVArg(parameter);
    args[1] = createVTblVArg(parameter);
    args[2] = createVTblVArg(parameter);
    args[3] = createVTblVArg(parameter);
    args[4] = createVTblVArg(parameter);
    args[5] = createVTblVArg(parameter);
    args[6] = createVTblVArg(parameter);
    args[7] = createVTblVArg(parameter);
    args[8] = createVTblVArg(parameter);
    args[9] = createVTblVArg(parameter);
    args[10] = createVTblVArg(parameter);
    args[11] = createVTblVArg(parameter);
    args[12] = createVTblVArg(parameter);
    args[13] = createVTblVArg(parameter);
    args[14] = createVTblVArg(parameter);
    args[15] = createVTblVArg(parameter);
    args[16] = createVTblVArg(parameter);
    args[17] = createVTblVArg(parameter);
    args[18] = createVTblVArg(parameter);
    args[19] = createVTblVArg(parameter);
    args[20] = createVTblVArg(parameter);
    args[21] = createVTblVArg(parameter);
    args[22] = createVTblVArg(parameter);
    args[23] = createVTblVArg(parameter);
    args[24] = createVTblVArg(parameter);
    args[25] = createVTblVArg(parameter);
    args[26] = createVTblVArg(parameter);
    args[27] = createVTblVArg(parameter);
    args[28] = createVTblVArg(parameter);
    args[29] = createVTblVArg(parameter);
    retval = new Variant(1024);
    args[30] = retval;
    // Slot 31 wraps the empty Variant with true so the call can write the result into it. It must
    // stay the final entry.
    args[31] = new Variant(value, true);
    vtblCall(1196, args, _Application.IID);
    // The result has to be taken out before the release loop, which releases slot 31 with the
    // rest.
    Variant rVal = args[31].getVariant();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return rVal;
  }

  @Override
  public Variant _WSFunction(Variant param1) throws com.inzoom.comjni.ComJniException {
    Variant parameter = Variant.createNoParam();
    Variant value = new Variant();
    Variant retval;
    Variant[] args = new Variant[32];

    // The caller's value fills slot 0, and slots 1 to 29, 29 in all, are sent as missing. A null
    // param1 reaches createVTblVArg unchecked.
    args[0] = createVTblVArg(param1);
    args[1] = createVTblVArg(parameter);
    args[2] = createVTblVArg(parameter);
    args[3] = createVTblVArg(parameter);
    args[4] = createVTblVArg(parameter);
    args[5] = createVTblVArg(parameter);
    args[6] = createVTblVArg(parameter);
    args[7] = createVTblVArg(parameter);
    args[8] = createVTblVArg(parameter);
    args[9] = createVTblVArg(parameter);
    args[10] = createVTblVArg(parameter);
    args[11] = createVTblVArg(parameter);
    args[12] = createVTblVArg(parameter);
    args[13] = createVTblVArg(parameter);
    args[14] = createVTblVArg(parameter);
    args[15] = createVTblVArg(parameter);
    args[16] = createVTblVArg(parameter);
    args[17] = createVTblVArg(parameter);
    args[18] = createVTblVArg(parameter);
    args[19] = createVTblVArg(parameter);
    args[20] = createVTblVArg(parameter);
    args[21] = createVTblVArg(parameter);
    args[22] = createVTblVArg(parameter);
    args[23] = createVTblVArg(parameter);
    args[24] = createVTblVArg(parameter);
    args[25] = createVTblVArg(parameter);
    args[26] = createVTblVArg(parameter);
    args[27] = createVTblVArg(parameter);
    args[28] = createVTblVArg(parameter);
    args[29] = createVTblVArg(parameter);
    retval = new Variant(1024);
    args[30] = retval;
    args[31] = new Variant(value, true);
    vtblCall(1196, args, _Application.IID);
    Variant rVal = args[31].getVariant();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return rVal;
  }
  
  @Override
  public Variant _WSFunction(Variant param1, Variant param2) throws com.inzoom.comjni.ComJniException {
    Variant parameter = Variant.createNoParam();
    Variant value = new Variant();
    Variant retval;
    Variant[] args = new Variant[32];

    // param1 and param2 go to slots 0 and 1, and slots 2 to 29, 28 in all, are missing. Argument
    // order must match the parameter order.
    args[0] = createVTblVArg(param1);
    args[1] = createVTblVArg(param2);
    args[2] = createVTblVArg(parameter);
    args[3] = createVTblVArg(parameter);
    args[4] = createVTblVArg(parameter);
    args[5] = createVTblVArg(parameter);
    args[6] = createVTblVArg(parameter);
    args[7] = createVTblVArg(parameter);
    args[8] = createVTblVArg(parameter);
    args[9] = createVTblVArg(parameter);
    args[10] = createVTblVArg(parameter);
    args[11] = createVTblVArg(parameter);
    args[12] = createVTblVArg(parameter);
    args[13] = createVTblVArg(parameter);
    args[14] = createVTblVArg(parameter);
    args[15] = createVTblVArg(parameter);
    args[16] = createVTblVArg(parameter);
    args[17] = createVTblVArg(parameter);
    args[18] = createVTblVArg(parameter);
    args[19] = createVTblVArg(parameter);
    args[20] = createVTblVArg(parameter);
    args[21] = createVTblVArg(parameter);
    args[22] = createVTblVArg(parameter);
    args[23] = createVTblVArg(parameter);
    args[24] = createVTblVArg(parameter);
    args[25] = createVTblVArg(parameter);
    args[26] = createVTblVArg(parameter);
    args[27] = createVTblVArg(parameter);
    args[28] = createVTblVArg(parameter);
    args[29] = createVTblVArg(parameter);
    retval = new Variant(1024);
    args[30] = retval;
    args[31] = new Variant(value, true);
    vtblCall(1196, args, _Application.IID);
    Variant rVal = args[31].getVariant();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return rVal;
  }
  
  @Override
  public Variant _WSFunction(Variant param1, Variant param2, Variant param3) throws com.inzoom.comjni.ComJniException {
    Variant parameter = Variant.createNoParam();
    Variant value = new Variant();
    Variant retval;
    Variant[] args = new Variant[32];

    // Three caller values fill slots 0 to 2, and the remaining 27 slots, 3 to 29, are missing.
    args[0] = createVTblVArg(param1);
    args[1] = createVTblVArg(param2);
    args[2] = createVTblVArg(param3);
    args[3] = createVTblVArg(parameter);
    args[4] = createVTblVArg(parameter);
    args[5] = createVTblVArg(parameter);
    args[6] = createVTblVArg(parameter);
    args[7] = createVTblVArg(parameter);
    args[8] = createVTblVArg(parameter);
    args[9] = createVTblVArg(parameter);
    args[10] = createVTblVArg(parameter);
    args[11] = createVTblVArg(parameter);
    args[12] = createVTblVArg(parameter);
    args[13] = createVTblVArg(parameter);
    args[14] = createVTblVArg(parameter);
    args[15] = createVTblVArg(parameter);
    args[16] = createVTblVArg(parameter);
    args[17] = createVTblVArg(parameter);
    args[18] = createVTblVArg(parameter);
    args[19] = createVTblVArg(parameter);
    args[20] = createVTblVArg(parameter);
    args[21] = createVTblVArg(parameter);
    args[22] = createVTblVArg(parameter);
    args[23] = createVTblVArg(parameter);
    args[24] = createVTblVArg(parameter);
    args[25] = createVTblVArg(parameter);
    args[26] = createVTblVArg(parameter);
    args[27] = createVTblVArg(parameter);
    args[28] = createVTblVArg(parameter);
    args[29] = createVTblVArg(parameter);
    retval = new Variant(1024);
    args[30] = retval;
    args[31] = new Variant(value, true);
    vtblCall(1196, args, _Application.IID);
    Variant rVal = args[31].getVariant();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return rVal;
  }
  
  @Override
  public Variant _WSFunction(Variant param1, Variant param2, Variant param3, Variant param4) throws com.inzoom.comjni.ComJniException {
    Variant parameter = Variant.createNoParam();
    Variant value = new Variant();
    Variant retval;
    Variant[] args = new Variant[32];

    // Four caller values fill slots 0 to 3, and 26 slots, 4 to 29, are missing.
    args[0] = createVTblVArg(param1);
    args[1] = createVTblVArg(param2);
    args[2] = createVTblVArg(param3);
    args[3] = createVTblVArg(param4);
    args[4] = createVTblVArg(parameter);
    args[5] = createVTblVArg(parameter);
    args[6] = createVTblVArg(parameter);
    args[7] = createVTblVArg(parameter);
    args[8] = createVTblVArg(parameter);
    args[9] = createVTblVArg(parameter);
    args[10] = createVTblVArg(parameter);
    args[11] = createVTblVArg(parameter);
    args[12] = createVTblVArg(parameter);
    args[13] = createVTblVArg(parameter);
    args[14] = createVTblVArg(parameter);
    args[15] = createVTblVArg(parameter);
    args[16] = createVTblVArg(parameter);
    args[17] = createVTblVArg(parameter);
    args[18] = createVTblVArg(parameter);
    args[19] = createVTblVArg(parameter);
    args[20] = createVTblVArg(parameter);
    args[21] = createVTblVArg(parameter);
    args[22] = createVTblVArg(parameter);
    args[23] = createVTblVArg(parameter);
    args[24] = createVTblVArg(parameter);
    args[25] = createVTblVArg(parameter);
    args[26] = createVTblVArg(parameter);
    args[27] = createVTblVArg(parameter);
    args[28] = createVTblVArg(parameter);
    args[29] = createVTblVArg(parameter);
    retval = new Variant(1024);
    args[30] = retval;
    args[31] = new Variant(value, true);
    vtblCall(1196, args, _Application.IID);
    Variant rVal = args[31].getVariant();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return rVal;
  }
  
  @Override
  public Variant _WSFunction(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5) throws com.inzoom.comjni.ComJniException {
    Variant parameter = Variant.createNoParam();
    Variant value = new Variant();
    Variant retval;
    Variant[] args = new Variant[32];

    // Five caller values fill slots 0 to 4, and 25 slots, 5 to 29, are missing.
    args[0] = createVTblVArg(param1);
    args[1] = createVTblVArg(param2);
    args[2] = createVTblVArg(param3);
    args[3] = createVTblVArg(param4);
    args[4] = createVTblVArg(param5);
    args[5] = createVTblVArg(parameter);
    args[6] = createVTblVArg(parameter);
    args[7] = createVTblVArg(parameter);
    args[8] = createVTblVArg(parameter);
    args[9] = createVTblVArg(parameter);
    args[10] = createVTblVArg(parameter);
    args[11] = createVTblVArg(parameter);
    args[12] = createVTblVArg(parameter);
    args[13] = createVTblVArg(parameter);
    args[14] = createVTblVArg(parameter);
    args[15] = createVTblVArg(parameter);
    args[16] = createVTblVArg(parameter);
    args[17] = createVTblVArg(parameter);
    args[18] = createVTblVArg(parameter);
    args[19] = createVTblVArg(parameter);
    args[20] = createVTblVArg(parameter);
    args[21] = createVTblVArg(parameter);
    args[22] = createVTblVArg(parameter);
    args[23] = createVTblVArg(parameter);
    args[24] = createVTblVArg(parameter);
    args[25] = createVTblVArg(parameter);
    args[26] = createVTblVArg(parameter);
    args[27] = createVTblVArg(parameter);
    args[28] = createVTblVArg(parameter);
    args[29] = createVTblVArg(parameter);
    retval = new Variant(1024);
    args[30] = retval;
    args[31] = new Variant(value, true);
    vtblCall(1196, args, _Application.IID);
    Variant rVal = args[31].getVariant();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return rVal;
  }
  
  @Override
  public Variant _WSFunction(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6) throws com.inzoom.comjni.ComJniException {
    Variant parameter = Variant.createNoParam();
    Variant value = new Variant();
    Variant retval;
    Variant[] args = new Variant[32];

    // Six caller values fill slots 0 to 5, and 24 slots, 6 to 29, are missing.
    args[0] = createVTblVArg(param1);
    args[1] = createVTblVArg(param2);
    args[2] = createVTblVArg(param3);
    args[3] = createVTblVArg(param4);
    args[4] = createVTblVArg(param5);
    args[5] = createVTblVArg(param6);
    args[6] = createVTblVArg(parameter);
    args[7] = createVTblVArg(parameter);
    args[8] = createVTblVArg(parameter);
    args[9] = createVTblVArg(parameter);
    args[10] = createVTblVArg(parameter);
    args[11] = createVTblVArg(parameter);
    args[12] = createVTblVArg(parameter);
    args[13] = createVTblVArg(parameter);
    args[14] = createVTblVArg(parameter);
    args[15] = createVTblVArg(parameter);
    args[16] = createVTblVArg(parameter);
    args[17] = createVTblVArg(parameter);
    args[18] = createVTblVArg(parameter);
    args[19] = createVTblVArg(parameter);
    args[20] = createVTblVArg(parameter);
    args[21] = createVTblVArg(parameter);
    args[22] = createVTblVArg(parameter);
    args[23] = createVTblVArg(parameter);
    args[24] = createVTblVArg(parameter);
    args[25] = createVTblVArg(parameter);
    args[26] = createVTblVArg(parameter);
    args[27] = createVTblVArg(parameter);
    args[28] = createVTblVArg(parameter);
    args[29] = createVTblVArg(parameter);
    retval = new Variant(1024);
    args[30] = retval;
    args[31] = new Variant(value, true);
    vtblCall(1196, args, _Application.IID);
    Variant rVal = args[31].getVariant();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return rVal;
  }
  
  @Override
  public Variant _WSFunction(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7) throws com.inzoom.comjni.ComJniException {
    Variant parameter = Variant.createNoParam();
    Variant value = new Variant();
    Variant retval;
    Variant[] args = new Variant[32];

    // Seven caller values fill slots 0 to 6, and 23 slots, 7 to 29, are missing.
    args[0] = createVTblVArg(param1);
    args[1] = createVTblVArg(param2);
    args[2] = createVTblVArg(param3);
    args[3] = createVTblVArg(param4);
    args[4] = createVTblVArg(param5);
    args[5] = createVTblVArg(param6);
    args[6] = createVTblVArg(param7);
    args[7] = createVTblVArg(parameter);
    args[8] = createVTblVArg(parameter);
    args[9] = createVTblVArg(parameter);
    args[10] = createVTblVArg(parameter);
    args[11] = createVTblVArg(parameter);
    args[12] = createVTblVArg(parameter);
    args[13] = createVTblVArg(parameter);
    args[14] = createVTblVArg(parameter);
    args[15] = createVTblVArg(parameter);
    args[16] = createVTblVArg(parameter);
    args[17] = createVTblVArg(parameter);
    args[18] = createVTblVArg(parameter);
    args[19] = createVTblVArg(parameter);
    args[20] = createVTblVArg(parameter);
    args[21] = createVTblVArg(parameter);
    args[22] = createVTblVArg(parameter);
    args[23] = createVTblVArg(parameter);
    args[24] = createVTblVArg(parameter);
    args[25] = createVTblVArg(parameter);
    args[26] = createVTblVArg(parameter);
    args[27] = createVTblVArg(parameter);
    args[28] = createVTblVArg(parameter);
    args[29] = createVTblVArg(parameter);
    retval = new Variant(1024);
    args[30] = retval;
    args[31] = new Variant(value, true);
    vtblCall(1196, args, _Application.IID);
    Variant rVal = args[31].getVariant();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return rVal;
  }
  
  @Override
  public Variant _WSFunction(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7, Variant param8) throws com.inzoom.comjni.ComJniException {
    Variant parameter = Variant.createNoParam();
    Variant value = new Variant();
    Variant retval;
    Variant[] args = new Variant[32];

    // Eight caller values fill slots 0 to 7, and 22 slots, 8 to 29, are missing.
    args[0] = createVTblVArg(param1);
    args[1] = createVTblVArg(param2);
    args[2] = createVTblVArg(param3);
    args[3] = createVTblVArg(param4);
    args[4] = createVTblVArg(param5);
    args[5] = createVTblVArg(param6);
    args[6] = createVTblVArg(param7);
    args[7] = createVTblVArg(param8);
    args[8] = createVTblVArg(parameter);
    args[9] = createVTblVArg(parameter);
    args[10] = createVTblVArg(parameter);
    args[11] = createVTblVArg(parameter);
    args[12] = createVTblVArg(parameter);
    args[13] = createVTblVArg(parameter);
    args[14] = createVTblVArg(parameter);
    args[15] = createVTblVArg(parameter);
    args[16] = createVTblVArg(parameter);
    args[17] = createVTblVArg(parameter);
    args[18] = createVTblVArg(parameter);
    args[19] = createVTblVArg(parameter);
    args[20] = createVTblVArg(parameter);
    args[21] = createVTblVArg(parameter);
    args[22] = createVTblVArg(parameter);
    args[23] = createVTblVArg(parameter);
    args[24] = createVTblVArg(parameter);
    args[25] = createVTblVArg(parameter);
    args[26] = createVTblVArg(parameter);
    args[27] = createVTblVArg(parameter);
    args[28] = createVTblVArg(parameter);
    args[29] = createVTblVArg(parameter);
    retval = new Variant(1024);
    args[30] = retval;
    args[31] = new Variant(value, true);
    vtblCall(1196, args, _Application.IID);
    Variant rVal = args[31].getVariant();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return rVal;
  }
  
  @Override
  public Variant _WSFunction(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7, Variant param8, Variant param9) throws com.inzoom.comjni.ComJniException {
    Variant parameter = Variant.createNoParam();
    Variant value = new Variant();
    Variant retval;
    Variant[] args = new Variant[32];

    // Nine caller values fill slots 0 to 8, and 21 slots, 9 to 29, are missing.
    args[0] = createVTblVArg(param1);
    args[1] = createVTblVArg(param2);
    args[2] = createVTblVArg(param3);
    args[3] = createVTblVArg(param4);
    args[4] = createVTblVArg(param5);
    args[5] = createVTblVArg(param6);
    args[6] = createVTblVArg(param7);
    args[7] = createVTblVArg(param8);
    args[8] = createVTblVArg(param9);
    args[9] = createVTblVArg(parameter);
    args[10] = createVTblVArg(parameter);
    args[11] = createVTblVArg(parameter);
    args[12] = createVTblVArg(parameter);
    args[13] = createVTblVArg(parameter);
    args[14] = createVTblVArg(parameter);
    args[15] = createVTblVArg(parameter);
    args[16] = createVTblVArg(parameter);
    args[17] = createVTblVArg(parameter);
    args[18] = createVTblVArg(parameter);
    args[19] = createVTblVArg(parameter);
    args[20] = createVTblVArg(parameter);
    args[21] = createVTblVArg(parameter);
    args[22] = createVTblVArg(parameter);
    args[23] = createVTblVArg(parameter);
    args[24] = createVTblVArg(parameter);
    args[25] = createVTblVArg(parameter);
    args[26] = createVTblVArg(parameter);
    args[27] = createVTblVArg(parameter);
    args[28] = createVTblVArg(parameter);
    args[29] = createVTblVArg(parameter);
    retval = new Variant(1024);
    args[30] = retval;
    args[31] = new Variant(value, true);
    vtblCall(1196, args, _Application.IID);
    Variant rVal = args[31].getVariant();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return rVal;
  }
  
  @Override
  public Variant _WSFunction(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7, Variant param8, Variant param9, Variant param10) throws com.inzoom.comjni.ComJniException {
    Variant parameter = Variant.createNoParam();
    Variant value = new Variant();
    Variant retval;
    Variant[] args = new Variant[32];

    // Ten caller values fill slots 0 to 9, and 20 slots, 10 to 29, are missing.
    args[0] = createVTblVArg(param1);
    args[1] = createVTblVArg(param2);
    args[2] = createVTblVArg(param3);
    args[3] = createVTblVArg(param4);
    args[4] = createVTblVArg(param5);
    args[5] = createVTblVArg(param6);
    args[6] = createVTblVArg(param7);
    args[7] = createVTblVArg(param8);
    args[8] = createVTblVArg(param9);
    args[9] = createVTblVArg(param10);
    args[10] = createVTblVArg(parameter);
    args[11] = createVTblVArg(parameter);
    args[12] = createVTblVArg(parameter);
    args[13] = createVTblVArg(parameter);
    args[14] = createVTblVArg(parameter);
    args[15] = createVTblVArg(parameter);
    args[16] = createVTblVArg(parameter);
    args[17] = createVTblVArg(parameter);
    args[18] = createVTblVArg(parameter);
    args[19] = createVTblVArg(parameter);
    args[20] = createVTblVArg(parameter);
    args[21] = createVTblVArg(parameter);
    args[22] = createVTblVArg(parameter);
    args[23] = createVTblVArg(parameter);
    args[24] = createVTblVArg(parameter);
    args[25] = createVTblVArg(parameter);
    args[26] = createVTblVArg(parameter);
    args[27] = createVTblVArg(parameter);
    args[28] = createVTblVArg(parameter);
    args[29] = createVTblVArg(parameter);
    retval = new Variant(1024);
    args[30] = retval;
    args[31] = new Variant(value, true);
    vtblCall(1196, args, _Application.IID);
    Variant rVal = args[31].getVariant();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return rVal;
  }
  
  @Override
  public Variant _WSFunction(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7, Variant param8, Variant param9, Variant param10, Variant param11) throws com.inzoom.comjni.ComJniException {
    Variant parameter = Variant.createNoParam();
    Variant value = new Variant();
    Variant retval;
    Variant[] args = new Variant[32];

    // Eleven caller values fill slots 0 to 10, and 19 slots, 11 to 29, are missing.
    args[0] = createVTblVArg(param1);
    args[1] = createVTblVArg(param2);
    args[2] = createVTblVArg(param3);
    args[3] = createVTblVArg(param4);
    args[4] = createVTblVArg(param5);
    args[5] = createVTblVArg(param6);
    args[6] = createVTblVArg(param7);
    args[7] = createVTblVArg(param8);
    args[8] = createVTblVArg(param9);
    args[9] = createVTblVArg(param10);
    args[10] = createVTblVArg(param11);
    args[11] = createVTblVArg(parameter);
    args[12] = createVTblVArg(parameter);
    args[13] = createVTblVArg(parameter);
    args[14] = createVTblVArg(parameter);
    args[15] = createVTblVArg(parameter);
    args[16] = createVTblVArg(parameter);
    args[17] = createVTblVArg(parameter);
    args[18] = createVTblVArg(parameter);
    args[19] = createVTblVArg(parameter);
    args[20] = createVTblVArg(parameter);
    args[21] = createVTblVArg(parameter);
    args[22] = createVTblVArg(parameter);
    args[23] = createVTblVArg(parameter);
    args[24] = createVTblVArg(parameter);
    args[25] = createVTblVArg(parameter);
    args[26] = createVTblVArg(parameter);
    args[27] = createVTblVArg(parameter);
    args[28] = createVTblVArg(parameter);
    args[29] = createVTblVArg(parameter);
    retval = new Variant(1024);
    args[30] = retval;
    args[31] = new Variant(value, true);
    vtblCall(1196, args, _Application.IID);
    Variant rVal = args[31].getVariant();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return rVal;
  }
  
  @Override
  public Variant _WSFunction(Variant param1, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6, Variant param7, Variant param8, Variant param9, Variant param10, Variant param11, Variant param12) throws com.inzoom.comjni.ComJniException {
    Variant parameter = Variant.createNoParam();
    Variant value = new Variant();
    Variant retval;
    Variant[] args = new Variant[32];

    // Twelve caller values fill slots 0 to 11, and 18 slots, 12 to 29, are missing. This is the
    // widest overload here. A wider one would keep the same 32-slot array and would leave fewer
    // missing slots before slot 30.
    args[0] = createVTblVArg(param1);
    args[1] = createVTblVArg(param2);
    args[2] = createVTblVArg(param3);
    args[3] = createVTblVArg(param4);
    args[4] = createVTblVArg(param5);
    args[5] = createVTblVArg(param6);
    args[6] = createVTblVArg(param7);
    args[7] = createVTblVArg(param8);
    args[8] = createVTblVArg(param9);
    args[9] = createVTblVArg(param10);
    args[10] = createVTblVArg(param11);
    args[11] = createVTblVArg(param12);
    args[12] = createVTblVArg(parameter);
    args[13] = createVTblVArg(parameter);
    args[14] = createVTblVArg(parameter);
    args[15] = createVTblVArg(parameter);
    args[16] = createVTblVArg(parameter);
    args[17] = createVTblVArg(parameter);
    args[18] = createVTblVArg(parameter);
    args[19] = createVTblVArg(parameter);
    args[20] = createVTblVArg(parameter);
    args[21] = createVTblVArg(parameter);
    args[22] = createVTblVArg(parameter);
    args[23] = createVTblVArg(parameter);
    args[24] = createVTblVArg(parameter);
    args[25] = createVTblVArg(parameter);
    args[26] = createVTblVArg(parameter);
    args[27] = createVTblVArg(parameter);
    args[28] = createVTblVArg(parameter);
    args[29] = createVTblVArg(parameter);
    // Slot 30 holds the same 1024 Variant in every overload and must stay directly before the
    // result slot.
    retval = new Variant(1024);
    args[30] = retval;
    args[31] = new Variant(value, true);
    vtblCall(1196, args, _Application.IID);
    Variant rVal = args[31].getVariant();
    for (int i=0; i < args.length; i++) {
      args[i].release();
    }
    return rVal;
  }

  // Wraps the Excel Application automation object.
  // Each _WSFunction overload packs its arguments into 30 argument slots, filling the unused ones with
  // "no parameter" placeholders, followed by a flag and the return slot, calls the automation method
  // through vtblCall and returns the value of the return slot.
  /**
   * Puts arg1..arg13 in slots 0 to 12 and the placeholder in slots 13 to 29, so 13 + 17 = 30
   * argument slots. The flag sits at 30 and the return slot at 31, giving 32 entries in all.
   */
  @Override
  public Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
      com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
      com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
      com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
      com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13)
      throws ComJniException {

    // A single placeholder per call serves every padding slot. Each slot still gets its own
    // createVTblVArg wrapper, so the loop below releases each wrapper once.
    final Variant _NO_PARAM = Variant.createNoParam();

    // Empty holder for the result. It reaches the call only through the wrapper built in the last
    // array entry.
    Variant lp_retv = new Variant();

    // Slots are positional: argN must sit at index N-1, and the flag and return slot must stay at
    // 30 and 31. Adding or removing an entry shifts the return slot away from the index read after
    // the call.
    Variant[] _vargs = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
        createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
        createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12),
        createVTblVArg(arg13), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), new Variant(1024), new Variant(lp_retv, true) };

    // Every overload makes this same call with the same offset and interface ID. Only the number
    // of slots holding caller values differs.
    vtblCall(1196, _vargs, _Application.IID);

    // Read the result before the loop below, which also releases slot 31.
    Variant lp_v = _vargs[31].getVariant();

    // Releases all 32 entries, including the padding, the flag and the return-slot wrapper.
    for (int i = 0; i < _vargs.length; ++i) {
      _vargs[i].release();
    }
    // This is the variant taken from slot 31 before the releases.
    return lp_v;
  }

  /**
   * Puts arg1..arg14 in slots 0 to 13 and the placeholder in slots 14 to 29, so 14 + 16 = 30.
   * Otherwise the steps match the 13-argument overload.
   */
  @Override
  public Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
      com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
      com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
      com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
      com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14)
      throws ComJniException {

    final Variant _NO_PARAM = Variant.createNoParam();

    Variant lp_retv = new Variant();

    Variant[] _vargs = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
        createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
        createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12),
        createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), new Variant(1024), new Variant(lp_retv, true) };

    vtblCall(1196, _vargs, _Application.IID);

    // Index 31 does not depend on the argument count, because the padding always keeps the array
    // at 32 entries.
    Variant lp_v = _vargs[31].getVariant();

    for (int i = 0; i < _vargs.length; ++i) {
      _vargs[i].release();
    }
    return lp_v;
  }

  /**
   * Puts arg1..arg15 in slots 0 to 14 and the placeholder in slots 15 to 29, so 15 + 15 = 30.
   */
  @Override
  public Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
      com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
      com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
      com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
      com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
      com.inzoom.comjni.Variant arg15) throws ComJniException {

    final Variant _NO_PARAM = Variant.createNoParam();

    Variant lp_retv = new Variant();

    Variant[] _vargs = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
        createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
        createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12),
        createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(arg15), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), new Variant(1024), new Variant(lp_retv, true) };

    vtblCall(1196, _vargs, _Application.IID);

    // Read before the release loop, which also covers this slot.
    Variant lp_v = _vargs[31].getVariant();

    for (int i = 0; i < _vargs.length; ++i) {
      _vargs[i].release();
    }
    return lp_v;
  }

  /**
   * Puts arg1..arg16 in slots 0 to 15 and the placeholder in slots 16 to 29, so 16 + 14 = 30.
   */
  @Override
  public Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
      com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
      com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
      com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
      com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
      com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16) throws ComJniException {

    final Variant _NO_PARAM = Variant.createNoParam();

    Variant lp_retv = new Variant();

    Variant[] _vargs = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
        createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
        createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12),
        createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(arg15), createVTblVArg(arg16),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), new Variant(1024), new Variant(lp_retv, true) };

    vtblCall(1196, _vargs, _Application.IID);

    // Read before the release loop, which also covers this slot.
    Variant lp_v = _vargs[31].getVariant();

    for (int i = 0; i < _vargs.length; ++i) {
      _vargs[i].release();
    }
    return lp_v;
  }

  /**
   * Puts arg1..arg17 in slots 0 to 16 and the placeholder in slots 17 to 29, so 17 + 13 = 30.
   */
  @Override
  public Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
      com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
      com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
      com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
      com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
      com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17)
      throws ComJniException {

    final Variant _NO_PARAM = Variant.createNoParam();

    Variant lp_retv = new Variant();

    Variant[] _vargs = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
        createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
        createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12),
        createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(arg15), createVTblVArg(arg16),
        createVTblVArg(arg17), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), new Variant(1024), new Variant(lp_retv, true) };

    vtblCall(1196, _vargs, _Application.IID);

    // Read before the release loop, which also covers this slot.
    Variant lp_v = _vargs[31].getVariant();

    for (int i = 0; i < _vargs.length; ++i) {
      _vargs[i].release();
    }
    return lp_v;
  }

  /**
   * Puts arg1..arg18 in slots 0 to 17 and the placeholder in slots 18 to 29, so 18 + 12 = 30.
   */
  @Override
  public Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
      com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
      com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
      com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
      com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
      com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17,
      com.inzoom.comjni.Variant arg18) throws ComJniException {

    final Variant _NO_PARAM = Variant.createNoParam();

    Variant lp_retv = new Variant();

    Variant[] _vargs = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
        createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
        createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12),
        createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(arg15), createVTblVArg(arg16),
        createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), new Variant(1024), new Variant(lp_retv, true) };

    vtblCall(1196, _vargs, _Application.IID);

    // Read before the release loop, which also covers this slot.
    Variant lp_v = _vargs[31].getVariant();

    for (int i = 0; i < _vargs.length; ++i) {
      _vargs[i].release();
    }
    return lp_v;
  }

  /**
   * Puts arg1..arg19 in slots 0 to 18 and the placeholder in slots 19 to 29, so 19 + 11 = 30.
   */
  @Override
  public Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
      com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
      com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
      com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
      com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
      com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17,
      com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19) throws ComJniException {

    final Variant _NO_PARAM = Variant.createNoParam();

    Variant lp_retv = new Variant();

    Variant[] _vargs = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
        createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
        createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12),
        createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(arg15), createVTblVArg(arg16),
        createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), new Variant(1024), new Variant(lp_retv, true) };

    vtblCall(1196, _vargs, _Application.IID);

    // Read before the release loop, which also covers this slot.
    Variant lp_v = _vargs[31].getVariant();

    for (int i = 0; i < _vargs.length; ++i) {
      _vargs[i].release();
    }
    return lp_v;
  }

  /**
   * Puts arg1..arg20 in slots 0 to 19 and the placeholder in slots 20 to 29, so 20 + 10 = 30.
   */
  @Override
  public Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
      com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
      com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
      com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
      com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
      com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17,
      com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19, com.inzoom.comjni.Variant arg20)
      throws ComJniException {

    final Variant _NO_PARAM = Variant.createNoParam();

    Variant lp_retv = new Variant();

    Variant[] _vargs = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
        createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
        createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12),
        createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(arg15), createVTblVArg(arg16),
        createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), new Variant(1024), new Variant(lp_retv, true) };

    vtblCall(1196, _vargs, _Application.IID);

    // Read before the release loop, which also covers this slot.
    Variant lp_v = _vargs[31].getVariant();

    for (int i = 0; i < _vargs.length; ++i) {
      _vargs[i].release();
    }
    return lp_v;
  }

  /**
   * Puts arg1..arg21 in slots 0 to 20 and the placeholder in slots 21 to 29, so 21 + 9 = 30.
   */
  @Override
  public Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
      com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
      com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
      com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
      com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
      com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17,
      com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19, com.inzoom.comjni.Variant arg20,
      com.inzoom.comjni.Variant arg21) throws ComJniException {

    final Variant _NO_PARAM = Variant.createNoParam();

    Variant lp_retv = new Variant();

    Variant[] _vargs = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
        createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
        createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12),
        createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(arg15), createVTblVArg(arg16),
        createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20),
        createVTblVArg(arg21), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), new Variant(1024), new Variant(lp_retv, true) };

    vtblCall(1196, _vargs, _Application.IID);

    // Read before the release loop, which also covers this slot.
    Variant lp_v = _vargs[31].getVariant();

    for (int i = 0; i < _vargs.length; ++i) {
      _vargs[i].release();
    }
    return lp_v;
  }

  /**
   * Puts arg1..arg22 in slots 0 to 21 and the placeholder in slots 22 to 29, so 22 + 8 = 30.
   */
  @Override
  public Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
      com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
      com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
      com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
      com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
      com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17,
      com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19, com.inzoom.comjni.Variant arg20,
      com.inzoom.comjni.Variant arg21, com.inzoom.comjni.Variant arg22) throws ComJniException {

    final Variant _NO_PARAM = Variant.createNoParam();

    Variant lp_retv = new Variant();

    Variant[] _vargs = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
        createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
        createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12),
        createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(arg15), createVTblVArg(arg16),
        createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20),
        createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), new Variant(1024), new Variant(lp_retv, true) };

    vtblCall(1196, _vargs, _Application.IID);

    // Read before the release loop, which also covers this slot.
    Variant lp_v = _vargs[31].getVariant();

    for (int i = 0; i < _vargs.length; ++i) {
      _vargs[i].release();
    }
    return lp_v;
  }

  /**
   * Puts arg1..arg23 in slots 0 to 22 and the placeholder in slots 23 to 29, so 23 + 7 = 30.
   */
  @Override
  public Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
      com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
      com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
      com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
      com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
      com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17,
      com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19, com.inzoom.comjni.Variant arg20,
      com.inzoom.comjni.Variant arg21, com.inzoom.comjni.Variant arg22, com.inzoom.comjni.Variant arg23)
      throws ComJniException {

    final Variant _NO_PARAM = Variant.createNoParam();

    Variant lp_retv = new Variant();

    Variant[] _vargs = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
        createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
        createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12),
        createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(arg15), createVTblVArg(arg16),
        createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20),
        createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), new Variant(1024), new Variant(lp_retv, true) };

    vtblCall(1196, _vargs, _Application.IID);

    // Read before the release loop, which also covers this slot.
    Variant lp_v = _vargs[31].getVariant();

    for (int i = 0; i < _vargs.length; ++i) {
      _vargs[i].release();
    }
    return lp_v;
  }

  /**
   * Puts arg1..arg24 in slots 0 to 23 and the placeholder in slots 24 to 29, so 24 + 6 = 30.
   */
  @Override
  public Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
      com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
      com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
      com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
      com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
      com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17,
      com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19, com.inzoom.comjni.Variant arg20,
      com.inzoom.comjni.Variant arg21, com.inzoom.comjni.Variant arg22, com.inzoom.comjni.Variant arg23,
      com.inzoom.comjni.Variant arg24) throws ComJniException {

    final Variant _NO_PARAM = Variant.createNoParam();

    Variant lp_retv = new Variant();

    Variant[] _vargs = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
        createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
        createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12),
        createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(arg15), createVTblVArg(arg16),
        createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20),
        createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23), createVTblVArg(arg24),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), new Variant(1024), new Variant(lp_retv, true) };

    vtblCall(1196, _vargs, _Application.IID);

    // Read before the release loop, which also covers this slot.
    Variant lp_v = _vargs[31].getVariant();

    for (int i = 0; i < _vargs.length; ++i) {
      _vargs[i].release();
    }
    return lp_v;
  }

  /**
   * Puts arg1..arg25 in slots 0 to 24 and the placeholder in slots 25 to 29, so 25 + 5 = 30. This
   * is the largest overload, leaving five padding slots before the flag.
   */
  @Override
  public Variant _WSFunction(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant arg2,
      com.inzoom.comjni.Variant arg3, com.inzoom.comjni.Variant arg4, com.inzoom.comjni.Variant arg5,
      com.inzoom.comjni.Variant arg6, com.inzoom.comjni.Variant arg7, com.inzoom.comjni.Variant arg8,
      com.inzoom.comjni.Variant arg9, com.inzoom.comjni.Variant arg10, com.inzoom.comjni.Variant arg11,
      com.inzoom.comjni.Variant arg12, com.inzoom.comjni.Variant arg13, com.inzoom.comjni.Variant arg14,
      com.inzoom.comjni.Variant arg15, com.inzoom.comjni.Variant arg16, com.inzoom.comjni.Variant arg17,
      com.inzoom.comjni.Variant arg18, com.inzoom.comjni.Variant arg19, com.inzoom.comjni.Variant arg20,
      com.inzoom.comjni.Variant arg21, com.inzoom.comjni.Variant arg22, com.inzoom.comjni.Variant arg23,
      com.inzoom.comjni.Variant arg24, com.inzoom.comjni.Variant arg25) throws ComJniException {

    final Variant _NO_PARAM = Variant.createNoParam();

    Variant lp_retv = new Variant();

    // Even with 25 caller values the array keeps 32 entries, so the flag stays at 30 and the
    // return slot at 31.
    Variant[] _vargs = { createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3), createVTblVArg(arg4),
        createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7), createVTblVArg(arg8),
        createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11), createVTblVArg(arg12),
        createVTblVArg(arg13), createVTblVArg(arg14), createVTblVArg(arg15), createVTblVArg(arg16),
        createVTblVArg(arg17), createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20),
        createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23), createVTblVArg(arg24),
        createVTblVArg(arg25), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM),
        createVTblVArg(_NO_PARAM), createVTblVArg(_NO_PARAM), new Variant(1024), new Variant(lp_retv, true) };

    vtblCall(1196, _vargs, _Application.IID);

    // Read before the release loop, which also covers this slot.
    Variant lp_v = _vargs[31].getVariant();

    for (int i = 0; i < _vargs.length; ++i) {
      _vargs[i].release();
    }
    return lp_v;
  }

    /**
     * Vtable-call wrapper for the _Application interface. Each method lays out its arguments in the
     * exact slot order the entry expects, calls vtblCall with a fixed byte offset and
     * _Application.IID, reads any output slot, then releases every slot in the array.
     */
    // The vtable entry always takes 30 arguments, then the locale id and the result;
    // arguments not supplied are filled with "no parameter" variants.
    @Override
    public Variant _WSFunction(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
            Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
            Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
            Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21,
            Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26)
            throws ComJniException {
        // One no-parameter Variant is wrapped into each unused trailing slot. With 26 caller
        // arguments that is 4 fillers, in slots 26-29.
        Variant noParam = Variant.createNoParam();
        Variant result = new Variant();
        Variant[] args = {createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3),
                createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7),
                createVTblVArg(arg8), createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
                createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
                createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
                createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20),
                createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23),
                createVTblVArg(arg24), createVTblVArg(arg25), createVTblVArg(arg26),
                createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam),
                createVTblVArg(noParam), new Variant(1024), new Variant(result, true)};
        // Every _WSFunction overload calls the same offset, 1196. The overloads differ only in how
        // many of the 30 leading slots carry caller values instead of no-parameter fillers.
        // Offsets in this class step by 4 per entry, so changing one lands on a neighbouring
        // method.
        vtblCall(1196, args, _Application.IID);
        // The result sits at index 31: argument slots 0-29, the locale id at 30, then the output.
        // It must be read before the loop below, which releases every element including this
        // output slot.
        Variant r = args[31].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public Variant _WSFunction(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
            Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
            Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
            Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21,
            Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26,
            Variant arg27) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant result = new Variant();
        Variant[] args = {createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3),
                createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7),
                createVTblVArg(arg8), createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
                createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
                createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
                createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20),
                createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23),
                createVTblVArg(arg24), createVTblVArg(arg25), createVTblVArg(arg26),
                createVTblVArg(arg27), createVTblVArg(noParam), createVTblVArg(noParam),
                createVTblVArg(noParam), new Variant(1024), new Variant(result, true)};
        // With 27 caller arguments, three fillers remain in slots 27-29, so the array still has 32
        // elements.
        vtblCall(1196, args, _Application.IID);
        Variant r = args[31].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public Variant _WSFunction(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
            Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
            Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
            Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21,
            Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26,
            Variant arg27, Variant arg28) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant result = new Variant();
        Variant[] args = {createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3),
                createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7),
                createVTblVArg(arg8), createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
                createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
                createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
                createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20),
                createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23),
                createVTblVArg(arg24), createVTblVArg(arg25), createVTblVArg(arg26),
                createVTblVArg(arg27), createVTblVArg(arg28), createVTblVArg(noParam),
                createVTblVArg(noParam), new Variant(1024), new Variant(result, true)};
        vtblCall(1196, args, _Application.IID);
        Variant r = args[31].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public Variant _WSFunction(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
            Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
            Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
            Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21,
            Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26,
            Variant arg27, Variant arg28, Variant arg29) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant result = new Variant();
        Variant[] args = {createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3),
                createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7),
                createVTblVArg(arg8), createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
                createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
                createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
                createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20),
                createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23),
                createVTblVArg(arg24), createVTblVArg(arg25), createVTblVArg(arg26),
                createVTblVArg(arg27), createVTblVArg(arg28), createVTblVArg(arg29),
                createVTblVArg(noParam), new Variant(1024), new Variant(result, true)};
        vtblCall(1196, args, _Application.IID);
        Variant r = args[31].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public Variant _WSFunction(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
            Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
            Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
            Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21,
            Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26,
            Variant arg27, Variant arg28, Variant arg29, Variant arg30) throws ComJniException {
        // With all 30 arguments supplied there is no filler, so no no-parameter Variant is created
        // here.
        Variant result = new Variant();
        Variant[] args = {createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(arg3),
                createVTblVArg(arg4), createVTblVArg(arg5), createVTblVArg(arg6), createVTblVArg(arg7),
                createVTblVArg(arg8), createVTblVArg(arg9), createVTblVArg(arg10), createVTblVArg(arg11),
                createVTblVArg(arg12), createVTblVArg(arg13), createVTblVArg(arg14),
                createVTblVArg(arg15), createVTblVArg(arg16), createVTblVArg(arg17),
                createVTblVArg(arg18), createVTblVArg(arg19), createVTblVArg(arg20),
                createVTblVArg(arg21), createVTblVArg(arg22), createVTblVArg(arg23),
                createVTblVArg(arg24), createVTblVArg(arg25), createVTblVArg(arg26),
                createVTblVArg(arg27), createVTblVArg(arg28), createVTblVArg(arg29),
                createVTblVArg(arg30), new Variant(1024), new Variant(result, true)};
        vtblCall(1196, args, _Application.IID);
        Variant r = args[31].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public boolean getEnableEvents() throws ComJniException {
        // The second constructor flag is true for output slots and false for inputs, as every
        // getter and setter pair here uses it.
        Variant[] args = {new Variant(false, true)};
        vtblCall(1200, args, _Application.IID);
        boolean value = args[0].getBoolean();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return value;
    }

    @Override
    public void setEnableEvents(boolean value) throws ComJniException {
        Variant[] args = {new Variant(value, false)};
        // A setter's offset is its getter's plus 4: getEnableEvents is 1200, so this is 1204.
        vtblCall(1204, args, _Application.IID);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    @Override
    public boolean getDisplayInfoWindow() throws ComJniException {
        Variant[] args = {new Variant(false, true)};
        vtblCall(1208, args, _Application.IID);
        boolean value = args[0].getBoolean();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return value;
    }

    @Override
    public void setDisplayInfoWindow(boolean value) throws ComJniException {
        Variant[] args = {new Variant(value, false)};
        vtblCall(1212, args, _Application.IID);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    @Override
    public boolean wait_(Variant arg1) throws ComJniException {
        // The order is the argument, then 1024 in the same position that _WSFunction uses for its
        // locale id, then the boolean output at index 2.
        Variant[] args = {createVTblVArg(arg1), new Variant(1024), new Variant(false, true)};
        vtblCall(1216, args, _Application.IID);
        boolean r = args[2].getBoolean();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public boolean getExtendList() throws ComJniException {
        Variant[] args = {new Variant(false, true)};
        vtblCall(1220, args, _Application.IID);
        boolean value = args[0].getBoolean();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return value;
    }

    @Override
    public void setExtendList(boolean value) throws ComJniException {
        Variant[] args = {new Variant(value, false)};
        vtblCall(1224, args, _Application.IID);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    @Override
    public OLEDBErrors getOLEDBErrors() throws ComJniException {
        OLEDBErrors errors = (OLEDBErrors) null;
        Variant[] args = {new Variant(errors, true)};
        vtblCall(1228, args, _Application.IID);
        // The interface pointer is detached from the output slot here, before the loop releases
        // that slot. The other interface getters in this class follow the same order.
        OLEDBErrors r = OLEDBErrorsJCW.getOLEDBErrorsFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public String getPhonetic() throws ComJniException {
        // Without an argument, a no-parameter Variant fills the optional slot, and the same offset
        // 1232 as the overload below is called.
        Variant val = Variant.createNoParam();
        String text = (String) null;
        // Type code 8 is VT_BSTR in the COM VARTYPE numbering. The null string only shapes the
        // output slot; the text comes back at index 1.
        Variant[] args = {createVTblVArg(val), new Variant(text, (short) 8, true)};
        vtblCall(1232, args, _Application.IID);
        String r = args[1].getString();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public String getPhonetic(Variant arg1) throws ComJniException {
        String text = (String) null;
        Variant[] args = {createVTblVArg(arg1), new Variant(text, (short) 8, true)};
        vtblCall(1232, args, _Application.IID);
        String r = args[1].getString();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public COMAddIns getCOMAddIns() throws ComJniException {
        COMAddIns addIns = (COMAddIns) null;
        Variant[] args = {new Variant(addIns, true)};
        vtblCall(1236, args, _Application.IID);
        COMAddIns r = COMAddInsJCW.getCOMAddInsFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public DefaultWebOptions getDefaultWebOptions() throws ComJniException {
        DefaultWebOptions options = (DefaultWebOptions) null;
        Variant[] args = {new Variant(options, true)};
        vtblCall(1240, args, _Application.IID);
        DefaultWebOptions r = DefaultWebOptionsJCW.getDefaultWebOptionsFromComPtr(args[0]
                .detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public String getProductCode() throws ComJniException {
        String text = (String) null;
        Variant[] args = {new Variant(text, (short) 8, true)};
        vtblCall(1244, args, _Application.IID);
        String r = args[0].getString();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public String getUserLibraryPath() throws ComJniException {
        String text = (String) null;
        Variant[] args = {new Variant(text, (short) 8, true)};
        vtblCall(1248, args, _Application.IID);
        String r = args[0].getString();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public boolean getAutoPercentEntry() throws ComJniException {
        Variant[] args = {new Variant(false, true)};
        vtblCall(1252, args, _Application.IID);
        boolean value = args[0].getBoolean();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return value;
    }

    @Override
    public void setAutoPercentEntry(boolean value) throws ComJniException {
        Variant[] args = {new Variant(value, false)};
        vtblCall(1256, args, _Application.IID);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    @Override
    public LanguageSettings getLanguageSettings() throws ComJniException {
        LanguageSettings settings = (LanguageSettings) null;
        Variant[] args = {new Variant(settings, true)};
        vtblCall(1260, args, _Application.IID);
        LanguageSettings r = LanguageSettingsJCW.getLanguageSettingsFromComPtr(args[0]
                .detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public IDispatch getDummy101() throws ComJniException {
        IDispatch dispatch = (IDispatch) null;
        Variant[] args = {new Variant(dispatch, true)};
        vtblCall(1264, args, _Application.IID);
        IDispatch r = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public void dummy12(PivotTable arg1, PivotTable arg2) throws ComJniException {
        // Both PivotTable arguments are passed as inputs (flag false). There is no output slot, so
        // nothing is read back.
        Variant[] args = {new Variant(arg1, false), new Variant(arg2, false)};
        vtblCall(1268, args, _Application.IID);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    @Override
    public AnswerWizard getAnswerWizard() throws ComJniException {
        AnswerWizard wizard = (AnswerWizard) null;
        Variant[] args = {new Variant(wizard, true)};
        vtblCall(1272, args, _Application.IID);
        AnswerWizard r = AnswerWizardJCW.getAnswerWizardFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public void calculateFull() throws ComJniException {
        // With no arguments the release loop does nothing. It is kept so every method follows the
        // same build, call and release shape.
        Variant[] args = new Variant[0];
        vtblCall(1276, args, _Application.IID);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    @Override
    public boolean findFile() throws ComJniException {
        // There are no caller arguments, so the 1024 slot comes first and the boolean output is at
        // index 1.
        Variant[] args = {new Variant(1024), new Variant(false, true)};
        vtblCall(1280, args, _Application.IID);
        boolean r = args[1].getBoolean();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public int getCalculationVersion() throws ComJniException {
        // Type code 3 is VT_I4, so this is a 32-bit integer output slot.
        Variant[] args = {new Variant(0, (short) 3, true)};
        vtblCall(1284, args, _Application.IID);
        int r = args[0].getInt();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public boolean getShowWindowsInTaskbar() throws ComJniException {
        Variant[] args = {new Variant(false, true)};
        vtblCall(1288, args, _Application.IID);
        boolean value = args[0].getBoolean();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return value;
    }

    @Override
    public void setShowWindowsInTaskbar(boolean value) throws ComJniException {
        Variant[] args = {new Variant(value, false)};
        vtblCall(1292, args, _Application.IID);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    @Override
    public int getFeatureInstall() throws ComJniException {
        Variant[] args = {new Variant(0, (short) 3, true)};
        vtblCall(1296, args, _Application.IID);
        int r = args[0].toInt();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public void setFeatureInstall(int value) throws ComJniException {
        // The value is passed as a VT_I4 input (type code 3, flag false), matching the slot type
        // that getFeatureInstall reads back.
        Variant[] args = {new Variant(value, (short) 3, false)};
        vtblCall(1300, args, _Application.IID);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    @Override
    public boolean getReady() throws ComJniException {
        Variant[] args = {new Variant(false, true)};
        vtblCall(1304, args, _Application.IID);
        boolean value = args[0].getBoolean();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return value;
    }

    @Override
    public Variant dummy13(Variant arg1) throws ComJniException {
        Variant val = Variant.createNoParam();
        Variant result = new Variant();
        // Unlike _WSFunction, this entry takes 30 argument slots followed directly by the output,
        // with no locale id. Everything after arg1 is a no-parameter filler.
        Variant[] args = {createVTblVArg(arg1), createVTblVArg(val), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                new Variant(result, true)};
        vtblCall(1308, args, _Application.IID);
        // The 30 argument slots occupy indices 0-29, so the output is at 30, not 31 as in
        // _WSFunction.
        Variant r = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    @Override
    public Variant dummy13(Variant arg1, Variant arg2) throws ComJniException {
        Variant val = Variant.createNoParam();
        Variant result = new Variant();
        // With two caller arguments, fillers occupy slots 2-29. The array length must stay 31 to
        // match the entry, and the same offset 1308 is called as in the one-argument overload.
        Variant[] args = {createVTblVArg(arg1), createVTblVArg(arg2), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                createVTblVArg(val), createVTblVArg(val), createVTblVArg(val),
                new Variant(result, true)};
        vtblCall(1308, args, _Application.IID);
        Variant r = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return r;
    }

    /**
     * Implements _Application by forwarding calls through the inherited vtblCall. All dummy13
     * overloads here make the identical call with an identical 31-slot layout. They differ only in how
     * many leading slots hold caller values.
     */
    /**
     * Three-argument form. var1 to var3 fill slots 0 to 2, the marker fills slots 3 to 29 (27
     * slots), and slot 30 takes the result. Arguments are strictly positional, so only trailing
     * ones can be left out. A caller who wants to skip a middle argument has to pass a placeholder
     * Variant in that position.
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3) throws ComJniException {

        // This one marker Variant is passed to createVTblVArg for every slot the caller did not
        // supply. That way the call always receives 30 argument slots, whichever overload ran.
        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        // The array always has 31 entries: 30 argument slots at indexes 0 to 29 and the result
        // slot at index 30. The result read and the release loop below both depend on this length
        // and on the result sitting at the last index.
        Variant[] vArgs = new Variant[31];

        // Slot order must match parameter order. Swapping two of these lines still compiles but
        // hands the values to the wrong parameters.
        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(dummyParam);
        vArgs[4] = createVTblVArg(dummyParam);
        vArgs[5] = createVTblVArg(dummyParam);
        vArgs[6] = createVTblVArg(dummyParam);
        vArgs[7] = createVTblVArg(dummyParam);
        vArgs[8] = createVTblVArg(dummyParam);
        vArgs[9] = createVTblVArg(dummyParam);
        vArgs[10] = createVTblVArg(dummyParam);
        vArgs[11] = createVTblVArg(dummyParam);
        vArgs[12] = createVTblVArg(dummyParam);
        vArgs[13] = createVTblVArg(dummyParam);
        vArgs[14] = createVTblVArg(dummyParam);
        vArgs[15] = createVTblVArg(dummyParam);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        // The result slot is built directly around the empty retVal with the flag set to true, not
        // through createVTblVArg like the argument slots. The call's result is read back from this
        // slot once vtblCall returns.
        vArgs[30] = new Variant(retVal, true);

        // Every overload passes the same slot number and _Application.IID. Nothing here catches a
        // ComJniException from the call, so it reaches the caller.
        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        // The result has to be taken from slot 30 before the loop below releases that slot.
        Variant ret = vArgs[30].getVariant();

        // Releases every array entry once, including each marker slot and the result slot.
        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Four-argument form. var1 to var4 fill slots 0 to 3, and the marker fills slots 4 to 29 (26
     * slots). Call, result slot and release work as in the three-argument form.
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(dummyParam);
        vArgs[5] = createVTblVArg(dummyParam);
        vArgs[6] = createVTblVArg(dummyParam);
        vArgs[7] = createVTblVArg(dummyParam);
        vArgs[8] = createVTblVArg(dummyParam);
        vArgs[9] = createVTblVArg(dummyParam);
        vArgs[10] = createVTblVArg(dummyParam);
        vArgs[11] = createVTblVArg(dummyParam);
        vArgs[12] = createVTblVArg(dummyParam);
        vArgs[13] = createVTblVArg(dummyParam);
        vArgs[14] = createVTblVArg(dummyParam);
        vArgs[15] = createVTblVArg(dummyParam);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Five-argument form. var1 to var5 fill slots 0 to 4, and the marker fills slots 5 to 29 (25
     * slots).
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4, Variant var5) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(var5);
        vArgs[5] = createVTblVArg(dummyParam);
        vArgs[6] = createVTblVArg(dummyParam);
        vArgs[7] = createVTblVArg(dummyParam);
        vArgs[8] = createVTblVArg(dummyParam);
        vArgs[9] = createVTblVArg(dummyParam);
        vArgs[10] = createVTblVArg(dummyParam);
        vArgs[11] = createVTblVArg(dummyParam);
        vArgs[12] = createVTblVArg(dummyParam);
        vArgs[13] = createVTblVArg(dummyParam);
        vArgs[14] = createVTblVArg(dummyParam);
        vArgs[15] = createVTblVArg(dummyParam);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Six-argument form. var1 to var6 fill slots 0 to 5, and the marker fills slots 6 to 29 (24
     * slots).
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4, Variant var5, Variant var6) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(var5);
        vArgs[5] = createVTblVArg(var6);
        vArgs[6] = createVTblVArg(dummyParam);
        vArgs[7] = createVTblVArg(dummyParam);
        vArgs[8] = createVTblVArg(dummyParam);
        vArgs[9] = createVTblVArg(dummyParam);
        vArgs[10] = createVTblVArg(dummyParam);
        vArgs[11] = createVTblVArg(dummyParam);
        vArgs[12] = createVTblVArg(dummyParam);
        vArgs[13] = createVTblVArg(dummyParam);
        vArgs[14] = createVTblVArg(dummyParam);
        vArgs[15] = createVTblVArg(dummyParam);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Seven-argument form. var1 to var7 fill slots 0 to 6, and the marker fills slots 7 to 29 (23
     * slots).
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4, Variant var5, Variant var6, Variant var7) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(var5);
        vArgs[5] = createVTblVArg(var6);
        vArgs[6] = createVTblVArg(var7);
        vArgs[7] = createVTblVArg(dummyParam);
        vArgs[8] = createVTblVArg(dummyParam);
        vArgs[9] = createVTblVArg(dummyParam);
        vArgs[10] = createVTblVArg(dummyParam);
        vArgs[11] = createVTblVArg(dummyParam);
        vArgs[12] = createVTblVArg(dummyParam);
        vArgs[13] = createVTblVArg(dummyParam);
        vArgs[14] = createVTblVArg(dummyParam);
        vArgs[15] = createVTblVArg(dummyParam);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Eight-argument form. var1 to var8 fill slots 0 to 7, and the marker fills slots 8 to 29 (22
     * slots).
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4, Variant var5, Variant var6, Variant var7, Variant var8) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(var5);
        vArgs[5] = createVTblVArg(var6);
        vArgs[6] = createVTblVArg(var7);
        vArgs[7] = createVTblVArg(var8);
        vArgs[8] = createVTblVArg(dummyParam);
        vArgs[9] = createVTblVArg(dummyParam);
        vArgs[10] = createVTblVArg(dummyParam);
        vArgs[11] = createVTblVArg(dummyParam);
        vArgs[12] = createVTblVArg(dummyParam);
        vArgs[13] = createVTblVArg(dummyParam);
        vArgs[14] = createVTblVArg(dummyParam);
        vArgs[15] = createVTblVArg(dummyParam);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Nine-argument form. var1 to var9 fill slots 0 to 8, and the marker fills slots 9 to 29 (21
     * slots).
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4, Variant var5, Variant var6, Variant var7, Variant var8, Variant var9) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(var5);
        vArgs[5] = createVTblVArg(var6);
        vArgs[6] = createVTblVArg(var7);
        vArgs[7] = createVTblVArg(var8);
        vArgs[8] = createVTblVArg(var9);
        vArgs[9] = createVTblVArg(dummyParam);
        vArgs[10] = createVTblVArg(dummyParam);
        vArgs[11] = createVTblVArg(dummyParam);
        vArgs[12] = createVTblVArg(dummyParam);
        vArgs[13] = createVTblVArg(dummyParam);
        vArgs[14] = createVTblVArg(dummyParam);
        vArgs[15] = createVTblVArg(dummyParam);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Ten-argument form. var1 to var10 fill slots 0 to 9, and the marker fills slots 10 to 29 (20
     * slots).
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4, Variant var5, Variant var6, Variant var7, Variant var8, Variant var9, Variant var10) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(var5);
        vArgs[5] = createVTblVArg(var6);
        vArgs[6] = createVTblVArg(var7);
        vArgs[7] = createVTblVArg(var8);
        vArgs[8] = createVTblVArg(var9);
        vArgs[9] = createVTblVArg(var10);
        vArgs[10] = createVTblVArg(dummyParam);
        vArgs[11] = createVTblVArg(dummyParam);
        vArgs[12] = createVTblVArg(dummyParam);
        vArgs[13] = createVTblVArg(dummyParam);
        vArgs[14] = createVTblVArg(dummyParam);
        vArgs[15] = createVTblVArg(dummyParam);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Eleven-argument form. var1 to var11 fill slots 0 to 10, and the marker fills slots 11 to 29
     * (19 slots).
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4, Variant var5, Variant var6, Variant var7, Variant var8, Variant var9, Variant var10, Variant var11) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(var5);
        vArgs[5] = createVTblVArg(var6);
        vArgs[6] = createVTblVArg(var7);
        vArgs[7] = createVTblVArg(var8);
        vArgs[8] = createVTblVArg(var9);
        vArgs[9] = createVTblVArg(var10);
        vArgs[10] = createVTblVArg(var11);
        vArgs[11] = createVTblVArg(dummyParam);
        vArgs[12] = createVTblVArg(dummyParam);
        vArgs[13] = createVTblVArg(dummyParam);
        vArgs[14] = createVTblVArg(dummyParam);
        vArgs[15] = createVTblVArg(dummyParam);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Twelve-argument form. var1 to var12 fill slots 0 to 11, and the marker fills slots 12 to 29
     * (18 slots).
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4, Variant var5, Variant var6, Variant var7, Variant var8, Variant var9, Variant var10, Variant var11, Variant var12) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(var5);
        vArgs[5] = createVTblVArg(var6);
        vArgs[6] = createVTblVArg(var7);
        vArgs[7] = createVTblVArg(var8);
        vArgs[8] = createVTblVArg(var9);
        vArgs[9] = createVTblVArg(var10);
        vArgs[10] = createVTblVArg(var11);
        vArgs[11] = createVTblVArg(var12);
        vArgs[12] = createVTblVArg(dummyParam);
        vArgs[13] = createVTblVArg(dummyParam);
        vArgs[14] = createVTblVArg(dummyParam);
        vArgs[15] = createVTblVArg(dummyParam);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Thirteen-argument form. var1 to var13 fill slots 0 to 12, and the marker fills slots 13 to
     * 29 (17 slots).
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4, Variant var5, Variant var6, Variant var7, Variant var8, Variant var9, Variant var10, Variant var11, Variant var12, Variant var13) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(var5);
        vArgs[5] = createVTblVArg(var6);
        vArgs[6] = createVTblVArg(var7);
        vArgs[7] = createVTblVArg(var8);
        vArgs[8] = createVTblVArg(var9);
        vArgs[9] = createVTblVArg(var10);
        vArgs[10] = createVTblVArg(var11);
        vArgs[11] = createVTblVArg(var12);
        vArgs[12] = createVTblVArg(var13);
        vArgs[13] = createVTblVArg(dummyParam);
        vArgs[14] = createVTblVArg(dummyParam);
        vArgs[15] = createVTblVArg(dummyParam);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Fourteen-argument form. var1 to var14 fill slots 0 to 13, and the marker fills slots 14 to
     * 29 (16 slots).
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4, Variant var5, Variant var6, Variant var7, Variant var8, Variant var9, Variant var10, Variant var11, Variant var12, Variant var13, Variant var14) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(var5);
        vArgs[5] = createVTblVArg(var6);
        vArgs[6] = createVTblVArg(var7);
        vArgs[7] = createVTblVArg(var8);
        vArgs[8] = createVTblVArg(var9);
        vArgs[9] = createVTblVArg(var10);
        vArgs[10] = createVTblVArg(var11);
        vArgs[11] = createVTblVArg(var12);
        vArgs[12] = createVTblVArg(var13);
        vArgs[13] = createVTblVArg(var14);
        vArgs[14] = createVTblVArg(dummyParam);
        vArgs[15] = createVTblVArg(dummyParam);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Fifteen-argument form. var1 to var15 fill slots 0 to 14, and the marker fills slots 15 to 29
     * (15 slots).
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4, Variant var5, Variant var6, Variant var7, Variant var8, Variant var9, Variant var10, Variant var11, Variant var12, Variant var13, Variant var14, Variant var15) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(var5);
        vArgs[5] = createVTblVArg(var6);
        vArgs[6] = createVTblVArg(var7);
        vArgs[7] = createVTblVArg(var8);
        vArgs[8] = createVTblVArg(var9);
        vArgs[9] = createVTblVArg(var10);
        vArgs[10] = createVTblVArg(var11);
        vArgs[11] = createVTblVArg(var12);
        vArgs[12] = createVTblVArg(var13);
        vArgs[13] = createVTblVArg(var14);
        vArgs[14] = createVTblVArg(var15);
        vArgs[15] = createVTblVArg(dummyParam);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Sixteen-argument form. var1 to var16 fill slots 0 to 15, and the marker fills slots 16 to 29
     * (14 slots).
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4, Variant var5, Variant var6, Variant var7, Variant var8, Variant var9, Variant var10, Variant var11, Variant var12, Variant var13, Variant var14, Variant var15, Variant var16) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(var5);
        vArgs[5] = createVTblVArg(var6);
        vArgs[6] = createVTblVArg(var7);
        vArgs[7] = createVTblVArg(var8);
        vArgs[8] = createVTblVArg(var9);
        vArgs[9] = createVTblVArg(var10);
        vArgs[10] = createVTblVArg(var11);
        vArgs[11] = createVTblVArg(var12);
        vArgs[12] = createVTblVArg(var13);
        vArgs[13] = createVTblVArg(var14);
        vArgs[14] = createVTblVArg(var15);
        vArgs[15] = createVTblVArg(var16);
        vArgs[16] = createVTblVArg(dummyParam);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }

    /**
     * Seventeen-argument form, the largest here. var1 to var17 fill slots 0 to 16, and the marker
     * fills slots 17 to 29 (13 slots). No overload in this class ever gives slots 17 to 29 a
     * caller value.
     */
    @Override
    public Variant dummy13(Variant var1, Variant var2, Variant var3, Variant var4, Variant var5, Variant var6, Variant var7, Variant var8, Variant var9, Variant var10, Variant var11, Variant var12, Variant var13, Variant var14, Variant var15, Variant var16, Variant var17) throws ComJniException {

        Variant dummyParam = Variant.createNoParam();
        Variant retVal = new Variant();
        Variant[] vArgs = new Variant[31];

        vArgs[0] = createVTblVArg(var1);
        vArgs[1] = createVTblVArg(var2);
        vArgs[2] = createVTblVArg(var3);
        vArgs[3] = createVTblVArg(var4);
        vArgs[4] = createVTblVArg(var5);
        vArgs[5] = createVTblVArg(var6);
        vArgs[6] = createVTblVArg(var7);
        vArgs[7] = createVTblVArg(var8);
        vArgs[8] = createVTblVArg(var9);
        vArgs[9] = createVTblVArg(var10);
        vArgs[10] = createVTblVArg(var11);
        vArgs[11] = createVTblVArg(var12);
        vArgs[12] = createVTblVArg(var13);
        vArgs[13] = createVTblVArg(var14);
        vArgs[14] = createVTblVArg(var15);
        vArgs[15] = createVTblVArg(var16);
        vArgs[16] = createVTblVArg(var17);
        vArgs[17] = createVTblVArg(dummyParam);
        vArgs[18] = createVTblVArg(dummyParam);
        vArgs[19] = createVTblVArg(dummyParam);
        vArgs[20] = createVTblVArg(dummyParam);
        vArgs[21] = createVTblVArg(dummyParam);
        vArgs[22] = createVTblVArg(dummyParam);
        vArgs[23] = createVTblVArg(dummyParam);
        vArgs[24] = createVTblVArg(dummyParam);
        vArgs[25] = createVTblVArg(dummyParam);
        vArgs[26] = createVTblVArg(dummyParam);
        vArgs[27] = createVTblVArg(dummyParam);
        vArgs[28] = createVTblVArg(dummyParam);
        vArgs[29] = createVTblVArg(dummyParam);
        vArgs[30] = new Variant(retVal, true);

        vtblCall(1308, vArgs, _Application.IID);      // this is where we make the function call

        Variant ret = vArgs[30].getVariant();

        for (int i = 0; i < vArgs.length; i++) vArgs[i].release();

        return ret;
    }
	/**
	 * Every dummy13 overload here calls the same vtable slot, 1308, with one fixed 31-entry Variant
	 * array: 30 argument positions followed by one result position. The overloads differ only in how
	 * many leading positions carry caller values. The remaining positions are padded, so the callee
	 * always receives the same number of entries.
	 */
	/**
	 * 18-argument form. Each aN goes to vs[N-1], so positions 0..17 hold caller values and
	 * positions 18..29 (twelve entries) are padding.
	 */
	public Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, 
						   Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, 
						   Variant a11, Variant a12, Variant a13, Variant a14, Variant a15, 
						   Variant a16, Variant a17, Variant a18) throws ComJniException
	{
		// A single padding value is created per call. It is then passed to createVTblVArg once for
		// each unused argument position.
		Variant noZ =  Variant.createNoParam();
		Variant out = new Variant();
		// The length is 31, meaning 30 argument positions plus 1 result position. Every overload
		// allocates this same size, no matter how many arguments it takes.
		Variant [] vs = new Variant[31];
		vs[0] = createVTblVArg(a1);
		vs[1] = createVTblVArg(a2);
		vs[2] = createVTblVArg(a3);
		vs[3] = createVTblVArg(a4);
		vs[4] = createVTblVArg(a5);
		vs[5] = createVTblVArg(a6);
		vs[6] = createVTblVArg(a7);
		vs[7] = createVTblVArg(a8);
		vs[8] = createVTblVArg(a9);
		vs[9] = createVTblVArg(a10);
		vs[10] = createVTblVArg(a11);
		vs[11] = createVTblVArg(a12);
		vs[12] = createVTblVArg(a13);
		vs[13] = createVTblVArg(a14);
		vs[14] = createVTblVArg(a15);
		vs[15] = createVTblVArg(a16);
		vs[16] = createVTblVArg(a17);
		vs[17] = createVTblVArg(a18);
		// Positions after the caller's last argument are filled from noZ, so the array always
		// holds exactly 30 argument entries. Here a1..a18 occupy positions 0..17, and the twelve
		// positions 18..29 are padding.
		vs[18] = createVTblVArg(noZ);
		vs[19] = createVTblVArg(noZ);
		vs[20] = createVTblVArg(noZ);
		vs[21] = createVTblVArg(noZ);
		vs[22] = createVTblVArg(noZ);
		vs[23] = createVTblVArg(noZ);
		vs[24] = createVTblVArg(noZ);
		vs[25] = createVTblVArg(noZ);
		vs[26] = createVTblVArg(noZ);
		vs[27] = createVTblVArg(noZ);
		vs[28] = createVTblVArg(noZ);
		vs[29] = createVTblVArg(noZ);
		// The result slot stays at index 30, after all 30 argument positions, because the returned
		// value is read back from that same index once the call completes.
		vs[30] = new Variant(out, true);
		// All overloads in this class use this slot number and this array layout. Only the count
		// of caller-supplied leading entries varies.
		vtblCall(1308, vs,IID);
		// The result is taken out of vs[30] before the loop below releases every entry, vs[30]
		// included, so this read has to stay ahead of that loop.
		out = vs[30].getVariant();
		// Releases all 31 entries, including the padding wrappers and the result slot. If vtblCall
		// throws ComJniException, the exception propagates out of the method and this loop is not
		// reached.
		for (int i = 0; i < vs.length; i++) vs[i].release();
		return out;
	}
	/**
	 * 19-argument form. Positions 0..18 hold a1..a19, and positions 19..29 (eleven entries) are
	 * padding.
	 */
	public Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, 
						   Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, 
						   Variant a11, Variant a12, Variant a13, Variant a14, Variant a15, 
						   Variant a16, Variant a17, Variant a18, Variant a19) throws ComJniException
	{
		Variant noZ =  Variant.createNoParam();
		Variant out = new Variant();
		Variant [] vs = new Variant[31];
		vs[0] = createVTblVArg(a1);
		vs[1] = createVTblVArg(a2);
		vs[2] = createVTblVArg(a3);
		vs[3] = createVTblVArg(a4);
		vs[4] = createVTblVArg(a5);
		vs[5] = createVTblVArg(a6);
		vs[6] = createVTblVArg(a7);
		vs[7] = createVTblVArg(a8);
		vs[8] = createVTblVArg(a9);
		vs[9] = createVTblVArg(a10);
		vs[10] = createVTblVArg(a11);
		vs[11] = createVTblVArg(a12);
		vs[12] = createVTblVArg(a13);
		vs[13] = createVTblVArg(a14);
		vs[14] = createVTblVArg(a15);
		vs[15] = createVTblVArg(a16);
		vs[16] = createVTblVArg(a17);
		vs[17] = createVTblVArg(a18);
		vs[18] = createVTblVArg(a19);
		vs[19] = createVTblVArg(noZ);
		vs[20] = createVTblVArg(noZ);
		vs[21] = createVTblVArg(noZ);
		vs[22] = createVTblVArg(noZ);
		vs[23] = createVTblVArg(noZ);
		vs[24] = createVTblVArg(noZ);
		vs[25] = createVTblVArg(noZ);
		vs[26] = createVTblVArg(noZ);
		vs[27] = createVTblVArg(noZ);
		vs[28] = createVTblVArg(noZ);
		vs[29] = createVTblVArg(noZ);
		vs[30] = new Variant(out, true);
		vtblCall(1308, vs,IID);
		out = vs[30].getVariant();
		for (int i = 0; i < vs.length; i++) vs[i].release();
		return out;
	}
	/**
	 * 20-argument form. Positions 0..19 hold a1..a20, and positions 20..29 (ten entries) are
	 * padding.
	 */
	public Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, 
						   Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, 
						   Variant a11, Variant a12, Variant a13, Variant a14, Variant a15, 
						   Variant a16, Variant a17, Variant a18, Variant a19, Variant a20) throws ComJniException
	{
		Variant noZ =  Variant.createNoParam();
		Variant out = new Variant();
		Variant [] vs = new Variant[31];
		vs[0] = createVTblVArg(a1);
		vs[1] = createVTblVArg(a2);
		vs[2] = createVTblVArg(a3);
		vs[3] = createVTblVArg(a4);
		vs[4] = createVTblVArg(a5);
		vs[5] = createVTblVArg(a6);
		vs[6] = createVTblVArg(a7);
		vs[7] = createVTblVArg(a8);
		vs[8] = createVTblVArg(a9);
		vs[9] = createVTblVArg(a10);
		vs[10] = createVTblVArg(a11);
		vs[11] = createVTblVArg(a12);
		vs[12] = createVTblVArg(a13);
		vs[13] = createVTblVArg(a14);
		vs[14] = createVTblVArg(a15);
		vs[15] = createVTblVArg(a16);
		vs[16] = createVTblVArg(a17);
		vs[17] = createVTblVArg(a18);
		vs[18] = createVTblVArg(a19);
		vs[19] = createVTblVArg(a20);
		vs[20] = createVTblVArg(noZ);
		vs[21] = createVTblVArg(noZ);
		vs[22] = createVTblVArg(noZ);
		vs[23] = createVTblVArg(noZ);
		vs[24] = createVTblVArg(noZ);
		vs[25] = createVTblVArg(noZ);
		vs[26] = createVTblVArg(noZ);
		vs[27] = createVTblVArg(noZ);
		vs[28] = createVTblVArg(noZ);
		vs[29] = createVTblVArg(noZ);
		vs[30] = new Variant(out, true);
		vtblCall(1308, vs,IID);
		out = vs[30].getVariant();
		for (int i = 0; i < vs.length; i++) vs[i].release();
		return out;
	}
	/**
	 * 21-argument form. Positions 0..20 hold a1..a21, and positions 21..29 (nine entries) are
	 * padding.
	 */
	public Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, 
						   Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, 
						   Variant a11, Variant a12, Variant a13, Variant a14, Variant a15, 
						   Variant a16, Variant a17, Variant a18, Variant a19, Variant a20,
						   Variant a21) throws ComJniException
	{
		Variant noZ =  Variant.createNoParam();
		Variant out = new Variant();
		Variant [] vs = new Variant[31];
		vs[0] = createVTblVArg(a1);
		vs[1] = createVTblVArg(a2);
		vs[2] = createVTblVArg(a3);
		vs[3] = createVTblVArg(a4);
		vs[4] = createVTblVArg(a5);
		vs[5] = createVTblVArg(a6);
		vs[6] = createVTblVArg(a7);
		vs[7] = createVTblVArg(a8);
		vs[8] = createVTblVArg(a9);
		vs[9] = createVTblVArg(a10);
		vs[10] = createVTblVArg(a11);
		vs[11] = createVTblVArg(a12);
		vs[12] = createVTblVArg(a13);
		vs[13] = createVTblVArg(a14);
		vs[14] = createVTblVArg(a15);
		vs[15] = createVTblVArg(a16);
		vs[16] = createVTblVArg(a17);
		vs[17] = createVTblVArg(a18);
		vs[18] = createVTblVArg(a19);
		vs[19] = createVTblVArg(a20);
		vs[20] = createVTblVArg(a21);
		vs[21] = createVTblVArg(noZ);
		vs[22] = createVTblVArg(noZ);
		vs[23] = createVTblVArg(noZ);
		vs[24] = createVTblVArg(noZ);
		vs[25] = createVTblVArg(noZ);
		vs[26] = createVTblVArg(noZ);
		vs[27] = createVTblVArg(noZ);
		vs[28] = createVTblVArg(noZ);
		vs[29] = createVTblVArg(noZ);
		vs[30] = new Variant(out, true);
		vtblCall(1308, vs,IID);
		out = vs[30].getVariant();
		for (int i = 0; i < vs.length; i++) vs[i].release();
		return out;
	}
	/**
	 * 22-argument form. Positions 0..21 hold a1..a22, and positions 22..29 (eight entries) are
	 * padding.
	 */
	public Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, 
						   Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, 
						   Variant a11, Variant a12, Variant a13, Variant a14, Variant a15, 
						   Variant a16, Variant a17, Variant a18, Variant a19, Variant a20,
						   Variant a21, Variant a22) throws ComJniException
	{
		Variant noZ =  Variant.createNoParam();
		Variant out = new Variant();
		Variant [] vs = new Variant[31];
		vs[0] = createVTblVArg(a1);
		vs[1] = createVTblVArg(a2);
		vs[2] = createVTblVArg(a3);
		vs[3] = createVTblVArg(a4);
		vs[4] = createVTblVArg(a5);
		vs[5] = createVTblVArg(a6);
		vs[6] = createVTblVArg(a7);
		vs[7] = createVTblVArg(a8);
		vs[8] = createVTblVArg(a9);
		vs[9] = createVTblVArg(a10);
		vs[10] = createVTblVArg(a11);
		vs[11] = createVTblVArg(a12);
		vs[12] = createVTblVArg(a13);
		vs[13] = createVTblVArg(a14);
		vs[14] = createVTblVArg(a15);
		vs[15] = createVTblVArg(a16);
		vs[16] = createVTblVArg(a17);
		vs[17] = createVTblVArg(a18);
		vs[18] = createVTblVArg(a19);
		vs[19] = createVTblVArg(a20);
		vs[20] = createVTblVArg(a21);
		vs[21] = createVTblVArg(a22);
		vs[22] = createVTblVArg(noZ);
		vs[23] = createVTblVArg(noZ);
		vs[24] = createVTblVArg(noZ);
		vs[25] = createVTblVArg(noZ);
		vs[26] = createVTblVArg(noZ);
		vs[27] = createVTblVArg(noZ);
		vs[28] = createVTblVArg(noZ);
		vs[29] = createVTblVArg(noZ);
		vs[30] = new Variant(out, true);
		vtblCall(1308, vs,IID);
		out = vs[30].getVariant();
		for (int i = 0; i < vs.length; i++) vs[i].release();
		return out;
	}
	/**
	 * 23-argument form. Positions 0..22 hold a1..a23, and positions 23..29 (seven entries) are
	 * padding.
	 */
	public Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, 
						   Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, 
						   Variant a11, Variant a12, Variant a13, Variant a14, Variant a15, 
						   Variant a16, Variant a17, Variant a18, Variant a19, Variant a20,
						   Variant a21, Variant a22, Variant a23) throws ComJniException
	{
		Variant noZ =  Variant.createNoParam();
		Variant out = new Variant();
		Variant [] vs = new Variant[31];
		vs[0] = createVTblVArg(a1);
		vs[1] = createVTblVArg(a2);
		vs[2] = createVTblVArg(a3);
		vs[3] = createVTblVArg(a4);
		vs[4] = createVTblVArg(a5);
		vs[5] = createVTblVArg(a6);
		vs[6] = createVTblVArg(a7);
		vs[7] = createVTblVArg(a8);
		vs[8] = createVTblVArg(a9);
		vs[9] = createVTblVArg(a10);
		vs[10] = createVTblVArg(a11);
		vs[11] = createVTblVArg(a12);
		vs[12] = createVTblVArg(a13);
		vs[13] = createVTblVArg(a14);
		vs[14] = createVTblVArg(a15);
		vs[15] = createVTblVArg(a16);
		vs[16] = createVTblVArg(a17);
		vs[17] = createVTblVArg(a18);
		vs[18] = createVTblVArg(a19);
		vs[19] = createVTblVArg(a20);
		vs[20] = createVTblVArg(a21);
		vs[21] = createVTblVArg(a22);
		vs[22] = createVTblVArg(a23);
		vs[23] = createVTblVArg(noZ);
		vs[24] = createVTblVArg(noZ);
		vs[25] = createVTblVArg(noZ);
		vs[26] = createVTblVArg(noZ);
		vs[27] = createVTblVArg(noZ);
		vs[28] = createVTblVArg(noZ);
		vs[29] = createVTblVArg(noZ);
		vs[30] = new Variant(out, true);
		vtblCall(1308, vs,IID);
		out = vs[30].getVariant();
		for (int i = 0; i < vs.length; i++) vs[i].release();
		return out;
	}
	/**
	 * 24-argument form. Positions 0..23 hold a1..a24, and positions 24..29 (six entries) are
	 * padding.
	 */
	public Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, 
						   Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, 
						   Variant a11, Variant a12, Variant a13, Variant a14, Variant a15, 
						   Variant a16, Variant a17, Variant a18, Variant a19, Variant a20,
						   Variant a21, Variant a22, Variant a23, Variant a24) throws ComJniException
	{
		Variant noZ =  Variant.createNoParam();
		Variant out = new Variant();
		Variant [] vs = new Variant[31];
		vs[0] = createVTblVArg(a1);
		vs[1] = createVTblVArg(a2);
		vs[2] = createVTblVArg(a3);
		vs[3] = createVTblVArg(a4);
		vs[4] = createVTblVArg(a5);
		vs[5] = createVTblVArg(a6);
		vs[6] = createVTblVArg(a7);
		vs[7] = createVTblVArg(a8);
		vs[8] = createVTblVArg(a9);
		vs[9] = createVTblVArg(a10);
		vs[10] = createVTblVArg(a11);
		vs[11] = createVTblVArg(a12);
		vs[12] = createVTblVArg(a13);
		vs[13] = createVTblVArg(a14);
		vs[14] = createVTblVArg(a15);
		vs[15] = createVTblVArg(a16);
		vs[16] = createVTblVArg(a17);
		vs[17] = createVTblVArg(a18);
		vs[18] = createVTblVArg(a19);
		vs[19] = createVTblVArg(a20);
		vs[20] = createVTblVArg(a21);
		vs[21] = createVTblVArg(a22);
		vs[22] = createVTblVArg(a23);
		vs[23] = createVTblVArg(a24);
		vs[24] = createVTblVArg(noZ);
		vs[25] = createVTblVArg(noZ);
		vs[26] = createVTblVArg(noZ);
		vs[27] = createVTblVArg(noZ);
		vs[28] = createVTblVArg(noZ);
		vs[29] = createVTblVArg(noZ);
		vs[30] = new Variant(out, true);
		vtblCall(1308, vs,IID);
		out = vs[30].getVariant();
		for (int i = 0; i < vs.length; i++) vs[i].release();
		return out;
	}
	/**
	 * 25-argument form. Positions 0..24 hold a1..a25, and positions 25..29 (five entries) are
	 * padding.
	 */
	public Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, 
						   Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, 
						   Variant a11, Variant a12, Variant a13, Variant a14, Variant a15, 
						   Variant a16, Variant a17, Variant a18, Variant a19, Variant a20,
						   Variant a21, Variant a22, Variant a23, Variant a24, Variant a25) throws ComJniException
	{
		Variant noZ =  Variant.createNoParam();
		Variant out = new Variant();
		Variant [] vs = new Variant[31];
		vs[0] = createVTblVArg(a1);
		vs[1] = createVTblVArg(a2);
		vs[2] = createVTblVArg(a3);
		vs[3] = createVTblVArg(a4);
		vs[4] = createVTblVArg(a5);
		vs[5] = createVTblVArg(a6);
		vs[6] = createVTblVArg(a7);
		vs[7] = createVTblVArg(a8);
		vs[8] = createVTblVArg(a9);
		vs[9] = createVTblVArg(a10);
		vs[10] = createVTblVArg(a11);
		vs[11] = createVTblVArg(a12);
		vs[12] = createVTblVArg(a13);
		vs[13] = createVTblVArg(a14);
		vs[14] = createVTblVArg(a15);
		vs[15] = createVTblVArg(a16);
		vs[16] = createVTblVArg(a17);
		vs[17] = createVTblVArg(a18);
		vs[18] = createVTblVArg(a19);
		vs[19] = createVTblVArg(a20);
		vs[20] = createVTblVArg(a21);
		vs[21] = createVTblVArg(a22);
		vs[22] = createVTblVArg(a23);
		vs[23] = createVTblVArg(a24);
		vs[24] = createVTblVArg(a25);
		vs[25] = createVTblVArg(noZ);
		vs[26] = createVTblVArg(noZ);
		vs[27] = createVTblVArg(noZ);
		vs[28] = createVTblVArg(noZ);
		vs[29] = createVTblVArg(noZ);
		vs[30] = new Variant(out, true);
		vtblCall(1308, vs,IID);
		out = vs[30].getVariant();
		for (int i = 0; i < vs.length; i++) vs[i].release();
		return out;
	}

	/**
	 * 26-argument form. Positions 0..25 hold a1..a26, and positions 26..29 (four entries) are
	 * padding.
	 */
	public Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, 
						   Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, 
						   Variant a11, Variant a12, Variant a13, Variant a14, Variant a15, 
						   Variant a16, Variant a17, Variant a18, Variant a19, Variant a20,
						   Variant a21, Variant a22, Variant a23, Variant a24, Variant a25,
						   Variant a26) throws ComJniException
	{
		Variant noZ =  Variant.createNoParam();
		Variant out = new Variant();
		Variant [] vs = new Variant[31];
		vs[0] = createVTblVArg(a1);
		vs[1] = createVTblVArg(a2);
		vs[2] = createVTblVArg(a3);
		vs[3] = createVTblVArg(a4);
		vs[4] = createVTblVArg(a5);
		vs[5] = createVTblVArg(a6);
		vs[6] = createVTblVArg(a7);
		vs[7] = createVTblVArg(a8);
		vs[8] = createVTblVArg(a9);
		vs[9] = createVTblVArg(a10);
		vs[10] = createVTblVArg(a11);
		vs[11] = createVTblVArg(a12);
		vs[12] = createVTblVArg(a13);
		vs[13] = createVTblVArg(a14);
		vs[14] = createVTblVArg(a15);
		vs[15] = createVTblVArg(a16);
		vs[16] = createVTblVArg(a17);
		vs[17] = createVTblVArg(a18);
		vs[18] = createVTblVArg(a19);
		vs[19] = createVTblVArg(a20);
		vs[20] = createVTblVArg(a21);
		vs[21] = createVTblVArg(a22);
		vs[22] = createVTblVArg(a23);
		vs[23] = createVTblVArg(a24);
		vs[24] = createVTblVArg(a25);
		vs[25] = createVTblVArg(a26);
		vs[26] = createVTblVArg(noZ);
		vs[27] = createVTblVArg(noZ);
		vs[28] = createVTblVArg(noZ);
		vs[29] = createVTblVArg(noZ);
		vs[30] = new Variant(out, true);
		vtblCall(1308, vs,IID);
		out = vs[30].getVariant();
		for (int i = 0; i < vs.length; i++) vs[i].release();
		return out;
	}
	/**
	 * 27-argument form. Positions 0..26 hold a1..a27, and positions 27..29 (three entries) are
	 * padding.
	 */
	public Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, 
						   Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, 
						   Variant a11, Variant a12, Variant a13, Variant a14, Variant a15, 
						   Variant a16, Variant a17, Variant a18, Variant a19, Variant a20,
						   Variant a21, Variant a22, Variant a23, Variant a24, Variant a25,
						   Variant a26, Variant a27) throws ComJniException
	{
		Variant noZ =  Variant.createNoParam();
		Variant out = new Variant();
		Variant [] vs = new Variant[31];
		vs[0] = createVTblVArg(a1);
		vs[1] = createVTblVArg(a2);
		vs[2] = createVTblVArg(a3);
		vs[3] = createVTblVArg(a4);
		vs[4] = createVTblVArg(a5);
		vs[5] = createVTblVArg(a6);
		vs[6] = createVTblVArg(a7);
		vs[7] = createVTblVArg(a8);
		vs[8] = createVTblVArg(a9);
		vs[9] = createVTblVArg(a10);
		vs[10] = createVTblVArg(a11);
		vs[11] = createVTblVArg(a12);
		vs[12] = createVTblVArg(a13);
		vs[13] = createVTblVArg(a14);
		vs[14] = createVTblVArg(a15);
		vs[15] = createVTblVArg(a16);
		vs[16] = createVTblVArg(a17);
		vs[17] = createVTblVArg(a18);
		vs[18] = createVTblVArg(a19);
		vs[19] = createVTblVArg(a20);
		vs[20] = createVTblVArg(a21);
		vs[21] = createVTblVArg(a22);
		vs[22] = createVTblVArg(a23);
		vs[23] = createVTblVArg(a24);
		vs[24] = createVTblVArg(a25);
		vs[25] = createVTblVArg(a26);
		vs[26] = createVTblVArg(a27);
		vs[27] = createVTblVArg(noZ);
		vs[28] = createVTblVArg(noZ);
		vs[29] = createVTblVArg(noZ);
		vs[30] = new Variant(out, true);
		vtblCall(1308, vs,IID);
		out = vs[30].getVariant();
		for (int i = 0; i < vs.length; i++) vs[i].release();
		return out;
	}
	/**
	 * 28-argument form. Positions 0..27 hold a1..a28, and positions 28..29 (two entries) are
	 * padding.
	 */
	public Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, 
						   Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, 
						   Variant a11, Variant a12, Variant a13, Variant a14, Variant a15, 
						   Variant a16, Variant a17, Variant a18, Variant a19, Variant a20,
						   Variant a21, Variant a22, Variant a23, Variant a24, Variant a25,
						   Variant a26, Variant a27, Variant a28) throws ComJniException
	{
		Variant noZ =  Variant.createNoParam();
		Variant out = new Variant();
		Variant [] vs = new Variant[31];
		vs[0] = createVTblVArg(a1);
		vs[1] = createVTblVArg(a2);
		vs[2] = createVTblVArg(a3);
		vs[3] = createVTblVArg(a4);
		vs[4] = createVTblVArg(a5);
		vs[5] = createVTblVArg(a6);
		vs[6] = createVTblVArg(a7);
		vs[7] = createVTblVArg(a8);
		vs[8] = createVTblVArg(a9);
		vs[9] = createVTblVArg(a10);
		vs[10] = createVTblVArg(a11);
		vs[11] = createVTblVArg(a12);
		vs[12] = createVTblVArg(a13);
		vs[13] = createVTblVArg(a14);
		vs[14] = createVTblVArg(a15);
		vs[15] = createVTblVArg(a16);
		vs[16] = createVTblVArg(a17);
		vs[17] = createVTblVArg(a18);
		vs[18] = createVTblVArg(a19);
		vs[19] = createVTblVArg(a20);
		vs[20] = createVTblVArg(a21);
		vs[21] = createVTblVArg(a22);
		vs[22] = createVTblVArg(a23);
		vs[23] = createVTblVArg(a24);
		vs[24] = createVTblVArg(a25);
		vs[25] = createVTblVArg(a26);
		vs[26] = createVTblVArg(a27);
		vs[27] = createVTblVArg(a28);
		vs[28] = createVTblVArg(noZ);
		vs[29] = createVTblVArg(noZ);
		vs[30] = new Variant(out, true);
		vtblCall(1308, vs,IID);
		out = vs[30].getVariant();
		for (int i = 0; i < vs.length; i++) vs[i].release();
		return out;
	}
	/**
	 * 29-argument form and the largest overload in this class. Positions 0..28 hold a1..a29,
	 * leaving only position 29 as padding. No overload here fills position 29 with a caller value.
	 */
	public Variant dummy13(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, 
						   Variant a6, Variant a7, Variant a8, Variant a9, Variant a10, 
						   Variant a11, Variant a12, Variant a13, Variant a14, Variant a15, 
						   Variant a16, Variant a17, Variant a18, Variant a19, Variant a20,
						   Variant a21, Variant a22, Variant a23, Variant a24, Variant a25,
						   Variant a26, Variant a27, Variant a28, Variant a29) throws ComJniException
	{
		Variant noZ =  Variant.createNoParam();
		Variant out = new Variant();
		Variant [] vs = new Variant[31];
		vs[0] = createVTblVArg(a1);
		vs[1] = createVTblVArg(a2);
		vs[2] = createVTblVArg(a3);
		vs[3] = createVTblVArg(a4);
		vs[4] = createVTblVArg(a5);
		vs[5] = createVTblVArg(a6);
		vs[6] = createVTblVArg(a7);
		vs[7] = createVTblVArg(a8);
		vs[8] = createVTblVArg(a9);
		vs[9] = createVTblVArg(a10);
		vs[10] = createVTblVArg(a11);
		vs[11] = createVTblVArg(a12);
		vs[12] = createVTblVArg(a13);
		vs[13] = createVTblVArg(a14);
		vs[14] = createVTblVArg(a15);
		vs[15] = createVTblVArg(a16);
		vs[16] = createVTblVArg(a17);
		vs[17] = createVTblVArg(a18);
		vs[18] = createVTblVArg(a19);
		vs[19] = createVTblVArg(a20);
		vs[20] = createVTblVArg(a21);
		vs[21] = createVTblVArg(a22);
		vs[22] = createVTblVArg(a23);
		vs[23] = createVTblVArg(a24);
		vs[24] = createVTblVArg(a25);
		vs[25] = createVTblVArg(a26);
		vs[26] = createVTblVArg(a27);
		vs[27] = createVTblVArg(a28);
		vs[28] = createVTblVArg(a29);
		vs[29] = createVTblVArg(noZ);
		vs[30] = new Variant(out, true);
		vtblCall(1308, vs,IID);
		out = vs[30].getVariant();
		for (int i = 0; i < vs.length; i++) vs[i].release();
		return out;
	}

	/**
	 * Binds the Excel _Application interface by calling its members through fixed table offsets. Every
	 * method follows one pattern: build the argument array in interface order, with the result slot
	 * last; make the call; read the result; then release every slot. A property's setter sits 4 above
	 * its getter.
	 */
	/**
	 * Takes exactly 30 argument Variants, two leading ones plus Value1 to Value28. The result
	 * lands in the 31st slot, index 30.
	 */
	@Override
	public Variant dummy13( Variant Object, Variant Index, Variant Value1, Variant Value2, Variant Value3, Variant Value4, Variant Value5, Variant Value6, Variant Value7, Variant Value8, Variant Value9, Variant Value10, Variant Value11, Variant Value12, Variant Value13, Variant Value14, Variant Value15, Variant Value16, Variant Value17, Variant Value18, Variant Value19, Variant Value20, Variant Value21, Variant Value22, Variant Value23, Variant Value24, Variant Value25, Variant Value26, Variant Value27, Variant Value28 ) throws ComJniException {
		Variant rv = new Variant();
		// This order is the order the interface expects, so moving one argument shifts every later
		// one. The trailing Variant flagged true is the result slot.
		Variant[] vargs = { createVTblVArg( Object ), createVTblVArg( Index ), createVTblVArg( Value1 ), createVTblVArg( Value2 ), createVTblVArg( Value3 ), createVTblVArg( Value4 ), createVTblVArg( Value5 ), createVTblVArg( Value6 ), createVTblVArg( Value7 ), createVTblVArg( Value8 ), createVTblVArg( Value9 ), createVTblVArg( Value10 ), createVTblVArg( Value11 ), createVTblVArg( Value12 ), createVTblVArg( Value13 ), createVTblVArg( Value14 ), createVTblVArg( Value15 ), createVTblVArg( Value16 ), createVTblVArg( Value17 ), createVTblVArg( Value18 ), createVTblVArg( Value19 ), createVTblVArg( Value20 ), createVTblVArg( Value21 ), createVTblVArg( Value22 ), createVTblVArg( Value23 ), createVTblVArg( Value24 ), createVTblVArg( Value25 ), createVTblVArg( Value26 ), createVTblVArg( Value27 ), createVTblVArg( Value28 ), new Variant( rv, true ) };
		// Offsets rise by 4 from one member to the next in this file. A wrong offset calls a
		// different member with the same argument array.
		vtblCall( 1308, vargs, _Application.IID );
		// Read the result before the loop below releases every slot, including this one.
		rv = vargs[ 30 ].getVariant();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return rv;
	}

	@Override
	public CellFormat getFindFormat() throws ComJniException {
		CellFormat x = null;
		// The flag true marks the slot the call writes its result into. Inputs are built with
		// false.
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1312, vargs, _Application.IID );
		// Detach the interface pointer before the release loop, so the returned wrapper holds it
		// and the loop does not release it with the Variant.
		x = CellFormatJCW.getCellFormatFromComPtr( vargs[ 0 ].detachUnknownPtr(), false );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setRefFindFormat( CellFormat FindFormat ) throws ComJniException {
		// The format object is passed as an input with the flag false. Its offset, 1316, is 4
		// above getFindFormat at 1312.
		Variant[] vargs = { new Variant( FindFormat, false ) };
		vtblCall( 1316, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public CellFormat getReplaceFormat() throws ComJniException {
		CellFormat x = null;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1320, vargs, _Application.IID );
		// As in getFindFormat, detach before the slots are released.
		x = CellFormatJCW.getCellFormatFromComPtr( vargs[ 0 ].detachUnknownPtr(), false );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setRefReplaceFormat( CellFormat ReplaceFormat ) throws ComJniException {
		Variant[] vargs = { new Variant( ReplaceFormat, false ) };
		vtblCall( 1324, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public UsedObjects getUsedObjects() throws ComJniException {
		UsedObjects x = null;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1328, vargs, _Application.IID );
		x = UsedObjectsJCW.getUsedObjectsFromComPtr( vargs[ 0 ].detachUnknownPtr(), false );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public int getCalculationState() throws ComJniException {
		int x = 0;
		// Type code 3 is VT_I4, the 32-bit integer that matches the Java int.
		Variant[] vargs = { new Variant( x, (short)3, true ) };
		vtblCall( 1332, vargs, _Application.IID );
		x = vargs[ 0 ].toInt();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public int getCalculationInterruptKey() throws ComJniException {
		int x = 0;
		Variant[] vargs = { new Variant( x, (short)3, true ) };
		vtblCall( 1336, vargs, _Application.IID );
		x = vargs[ 0 ].toInt();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setCalculationInterruptKey( int Key ) throws ComJniException {
		// The key travels as a VT_I4 input, the same type the getter reads back.
		Variant[] vargs = { new Variant( Key, (short)3, false ) };
		vtblCall( 1340, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public Watches getWatches() throws ComJniException {
		Watches x = null;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1344, vargs, _Application.IID );
		x = WatchesJCW.getWatchesFromComPtr( vargs[ 0 ].detachUnknownPtr(), false );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public boolean getDisplayFunctionToolTips() throws ComJniException {
		boolean x = false;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1348, vargs, _Application.IID );
		x = vargs[ 0 ].getBoolean();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setDisplayFunctionToolTips( boolean Display ) throws ComJniException {
		Variant[] vargs = { new Variant( Display, false ) };
		vtblCall( 1352, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public int getAutomationSecurity() throws ComJniException {
		int x = 0;
		Variant[] vargs = { new Variant( x, (short)3, true ) };
		vtblCall( 1356, vargs, _Application.IID );
		x = vargs[ 0 ].toInt();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setAutomationSecurity( int lSecurity ) throws ComJniException {
		Variant[] vargs = { new Variant( lSecurity, (short)3, false ) };
		vtblCall( 1360, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public FileDialog getFileDialog( int fileDialogType ) throws ComJniException {
		FileDialog x = null;
		// The input comes first and the result slot second, so the result is read from index 1,
		// not 0.
		Variant[] vargs = { new Variant( fileDialogType, (short)3, false ), new Variant( x, true ) };
		vtblCall( 1364, vargs, _Application.IID );
		x = FileDialogJCW.getFileDialogFromComPtr( vargs[ 1 ].detachUnknownPtr(), false );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void dummy14() throws ComJniException {
		// The array is empty because the call takes no arguments and returns nothing. The release
		// loop then runs zero times.
		Variant[] vargs = {  };
		vtblCall( 1368, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public void calculateFullRebuild() throws ComJniException {
		Variant[] vargs = {  };
		vtblCall( 1372, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public boolean getDisplayPasteOptions() throws ComJniException {
		boolean x = false;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1376, vargs, _Application.IID );
		x = vargs[ 0 ].getBoolean();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setDisplayPasteOptions( boolean Display ) throws ComJniException {
		Variant[] vargs = { new Variant( Display, false ) };
		vtblCall( 1380, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public boolean getDisplayInsertOptions() throws ComJniException {
		boolean x = false;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1384, vargs, _Application.IID );
		x = vargs[ 0 ].getBoolean();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setDisplayInsertOptions( boolean Display ) throws ComJniException {
		Variant[] vargs = { new Variant( Display, false ) };
		vtblCall( 1388, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public boolean getGenerateGetPivotData() throws ComJniException {
		boolean x = false;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1392, vargs, _Application.IID );
		x = vargs[ 0 ].getBoolean();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setGenerateGetPivotData( boolean Value ) throws ComJniException {
		Variant[] vargs = { new Variant( Value, false ) };
		vtblCall( 1396, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public AutoRecover getAutoRecover() throws ComJniException {
		AutoRecover x = null;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1400, vargs, _Application.IID );
		x = AutoRecoverJCW.getAutoRecoverFromComPtr( vargs[ 0 ].detachUnknownPtr(), false );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public int getHwnd() throws ComJniException {
		int x = 0;
		Variant[] vargs = { new Variant( x, (short)3, true ) };
		vtblCall( 1404, vargs, _Application.IID );
		x = vargs[ 0 ].getInt();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public int getHinstance() throws ComJniException {
		int x = 0;
		Variant[] vargs = { new Variant( x, (short)3, true ) };
		vtblCall( 1408, vargs, _Application.IID );
		x = vargs[ 0 ].getInt();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	/**
	 * The interface always takes this argument. A no-param marker fills it, so this call has the
	 * same shape as the one-argument form at offset 1412.
	 */
	@Override
	public void checkAbort() throws ComJniException {
		Variant n1 = Variant.createNoParam();
		Variant[] vargs = { createVTblVArg( n1 ) };
		vtblCall( 1412, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}

	/**
	 * Shares offset 1412 with the overload above. Both must change together if the argument list
	 * changes.
	 */
	@Override
	public void checkAbort( Variant KeepAbort ) throws ComJniException {
		Variant[] vargs = { createVTblVArg( KeepAbort ) };
		vtblCall( 1412, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public ErrorCheckingOptions getErrorCheckingOptions() throws ComJniException {
		ErrorCheckingOptions x = null;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1416, vargs, _Application.IID );
		x = ErrorCheckingOptionsJCW.getErrorCheckingOptionsFromComPtr( vargs[ 0 ].detachUnknownPtr(), false );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public boolean getAutoFormatAsYouTypeReplaceHyperlinks() throws ComJniException {
		boolean x = false;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1420, vargs, _Application.IID );
		x = vargs[ 0 ].getBoolean();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setAutoFormatAsYouTypeReplaceHyperlinks( boolean Value ) throws ComJniException {
		Variant[] vargs = { new Variant( Value, false ) };
		vtblCall( 1424, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public SmartTagRecognizers getSmartTagRecognizers() throws ComJniException {
		SmartTagRecognizers x = null;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1428, vargs, _Application.IID );
		x = SmartTagRecognizersJCW.getSmartTagRecognizersFromComPtr( vargs[ 0 ].detachUnknownPtr(), false );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public NewFile getNewWorkbook() throws ComJniException {
		NewFile x = null;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1432, vargs, _Application.IID );
		x = NewFileJCW.getNewFileFromComPtr( vargs[ 0 ].detachUnknownPtr(), false );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public SpellingOptions getSpellingOptions() throws ComJniException {
		SpellingOptions x = null;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1436, vargs, _Application.IID );
		x = SpellingOptionsJCW.getSpellingOptionsFromComPtr( vargs[ 0 ].detachUnknownPtr(), false );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public Speech getSpeech() throws ComJniException {
		Speech x = null;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1440, vargs, _Application.IID );
		x = SpeechJCW.getSpeechFromComPtr( vargs[ 0 ].detachUnknownPtr(), false );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public boolean getMapPaperSize() throws ComJniException {
		boolean x = false;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1444, vargs, _Application.IID );
		x = vargs[ 0 ].getBoolean();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setMapPaperSize( boolean p1 ) throws ComJniException {
		Variant[] vargs = { new Variant( p1, false ) };
		vtblCall( 1448, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public boolean getShowStartupDialog() throws ComJniException {
		boolean x = false;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1452, vargs, _Application.IID );
		x = vargs[ 0 ].getBoolean();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setShowStartupDialog( boolean p1 ) throws ComJniException {
		Variant[] vargs = { new Variant( p1, false ) };
		vtblCall( 1456, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public String getDecimalSeparator() throws ComJniException {
		String x = null;
		// Type code 8 is VT_BSTR, the COM string type. The result is read as a Java String.
		Variant[] vargs = { new Variant( x, (short)8, true ) };
		vtblCall( 1460, vargs, _Application.IID );
		x = vargs[ 0 ].getString();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setDecimalSeparator( String p1 ) throws ComJniException {
		// The separator goes in as a BSTR input, the same type the getter reads back.
		Variant[] vargs = { new Variant( p1, (short)8, false ) };
		vtblCall( 1464, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public String getThousandsSeparator() throws ComJniException {
		String x = null;
		Variant[] vargs = { new Variant( x, (short)8, true ) };
		vtblCall( 1468, vargs, _Application.IID );
		x = vargs[ 0 ].getString();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setThousandsSeparator( String p1 ) throws ComJniException {
		// Same string convention as setDecimalSeparator.
		Variant[] vargs = { new Variant( p1, (short)8, false ) };
		vtblCall( 1472, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public boolean getUseSystemSeparators() throws ComJniException {
		boolean x = false;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1476, vargs, _Application.IID );
		x = vargs[ 0 ].getBoolean();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setUseSystemSeparators( boolean p1 ) throws ComJniException {
		Variant[] vargs = { new Variant( p1, false ) };
		vtblCall( 1480, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public Range getThisCell() throws ComJniException {
		Range x = null;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1484, vargs, _Application.IID );
		x = RangeJCW.getRangeFromComPtr( vargs[ 0 ].detachUnknownPtr(), false );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public RTD getRTD() throws ComJniException {
		RTD x = null;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1488, vargs, _Application.IID );
		x = RTDJCW.getRTDFromComPtr( vargs[ 0 ].detachUnknownPtr(), false );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public boolean getDisplayDocumentActionTaskPane() throws ComJniException {
		boolean x = false;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1492, vargs, _Application.IID );
		x = vargs[ 0 ].getBoolean();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public void setDisplayDocumentActionTaskPane( boolean lpfn ) throws ComJniException {
		Variant[] vargs = { new Variant( lpfn, false ) };
		vtblCall( 1496, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public void displayXMLSourcePane() throws ComJniException {
		// The marker stands in for the omitted XmlMap, so the one argument slot is still present
		// at offset 1500.
		Variant n1 = Variant.createNoParam();
		Variant[] vargs = { createVTblVArg( n1 ) };
		vtblCall( 1500, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}

	@Override
	public void displayXMLSourcePane( Variant XmlMap ) throws ComJniException {
		Variant[] vargs = { createVTblVArg( XmlMap ) };
		vtblCall( 1500, vargs, _Application.IID );
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
	}
	
	@Override
	public boolean getArbitraryXMLSupportAvailable() throws ComJniException {
		boolean x = false;
		Variant[] vargs = { new Variant( x, true ) };
		vtblCall( 1504, vargs, _Application.IID );
		x = vargs[ 0 ].getBoolean();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return x;
	}
	
	@Override
	public Variant support( IDispatch pObject, int Flags ) throws ComJniException {
		// The marker fills the omitted Arg3. This keeps four slots, so the result stays at index
		// 3, as in the three-argument form.
		Variant n2 = Variant.createNoParam();
		Variant rv = new Variant();
		// Order: the object, then Flags as VT_I4, then the optional argument, then the result
		// slot.
		Variant[] vargs = { new Variant( pObject, false ), new Variant( Flags, (short)3, false ), createVTblVArg( n2 ), new Variant( rv, true ) };
		vtblCall( 1508, vargs, _Application.IID );
		// Index 3 is the slot after two fixed inputs and the optional third.
		rv = vargs[ 3 ].getVariant();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return rv;
	}

	/**
	 * Same offset, 1508, as the overload above. Both must stay in step with the interface's
	 * argument list.
	 */
	@Override
	public Variant support( IDispatch pObject, int Flags, Variant Arg3 ) throws ComJniException {
		Variant rv = new Variant();
		Variant[] vargs = { new Variant( pObject, false ), new Variant( Flags, (short)3, false ), createVTblVArg( Arg3 ), new Variant( rv, true ) };
		vtblCall( 1508, vargs, _Application.IID );
		rv = vargs[ 3 ].getVariant();
		for ( int i = 0; i < vargs.length; i++ ) vargs[ i ].release();
		return rv;
	}
}
