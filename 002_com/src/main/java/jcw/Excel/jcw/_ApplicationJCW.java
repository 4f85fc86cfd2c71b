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

}
