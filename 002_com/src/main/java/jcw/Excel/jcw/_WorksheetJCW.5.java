package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel._Worksheet;
import jcw.Office.jcw.ScriptsJCW;

/**
 * Wraps the _Worksheet interface by calling its methods through vtable slots under _Worksheet.IID.
 * Every method builds an args array in the slot's exact parameter order, makes one vtblCall, reads
 * the result, and then releases every entry. A wrong order or a missing lcid entry shifts every
 * argument in the call.
 */
public class _WorksheetJCW extends IDispatchJCW implements
		jcw.Excel._Worksheet, IDispatch {

	/**
	 * All three overloads call slot 396. Trailing wizard arguments the caller omits are filled
	 * with no-param Variants, so the slot always receives 16 wizard arguments, then the lcid, then
	 * the return slot.
	 */
	public jcw.Excel.PivotTable pivotTableWizard(Variant DATA1, Variant DATA2,
			Variant DATA3, Variant DATA4, Variant DATA5, Variant DATA6,
			Variant DATA7, Variant DATA8, Variant DATA9, Variant DATA10,
			Variant DATA11, Variant DATA12, Variant DATA13, Variant DATA14)
			throws ComJniException {

		// One no-param Variant fills both omitted trailing arguments; each use is wrapped
		// separately by createVTblVArg.
		Variant noParam = Variant.createNoParam();
		// 1024 (0x400) is LOCALE_USER_DEFAULT. It goes in the slot just before the return value.
		Variant lcid = new Variant(1024);
		jcw.Excel.PivotTable nullTable = (jcw.Excel.PivotTable) null;
		// Return slots are built with true throughout this class, while input values are built
		// with false. The null object only gives the Variant its interface type.
		Variant retval = new Variant(nullTable, true);
		// 16 wizard arguments, plus the lcid and the return slot, make 18 entries, so the result
		// is at index 17. Adding or removing an entry moves that index.
		Variant args[] = { createVTblVArg(DATA1), createVTblVArg(DATA2),
				createVTblVArg(DATA3), createVTblVArg(DATA4),
				createVTblVArg(DATA5), createVTblVArg(DATA6),
				createVTblVArg(DATA7), createVTblVArg(DATA8),
				createVTblVArg(DATA9), createVTblVArg(DATA10),
				createVTblVArg(DATA11), createVTblVArg(DATA12),
				createVTblVArg(DATA13), createVTblVArg(DATA14),
				createVTblVArg(noParam), createVTblVArg(noParam), lcid, retval };
		vtblCall(396, args, _Worksheet.IID);
		// The pointer is taken out before the loop below, because that loop releases the return
		// slot along with every other entry.
		int comPtr = args[17].detachUnknownPtr();
		jcw.Excel.PivotTable jcwObj = PivotTableJCW.getPivotTableFromComPtr(
				comPtr, false);

		// Releases every entry, including the inline-created lcid and the return slot. Each
		// wrapper from createVTblVArg is released once here.
		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	/**
	 * Only the 16th wizard argument is omitted here, so a single no-param fills it.
	 */
	public jcw.Excel.PivotTable pivotTableWizard(Variant DATA1, Variant DATA2,
			Variant DATA3, Variant DATA4, Variant DATA5, Variant DATA6,
			Variant DATA7, Variant DATA8, Variant DATA9, Variant DATA10,
			Variant DATA11, Variant DATA12, Variant DATA13, Variant DATA14,
			Variant DATA15) throws ComJniException {

		Variant noParam = Variant.createNoParam();
		Variant lcid = new Variant(1024);
		jcw.Excel.PivotTable nullTable = (jcw.Excel.PivotTable) null;
		Variant retval = new Variant(nullTable, true);
		// The entry count is the same 18 as in the 14-argument overload, so the result stays at
		// index 17.
		Variant args[] = { createVTblVArg(DATA1), createVTblVArg(DATA2),
				createVTblVArg(DATA3), createVTblVArg(DATA4),
				createVTblVArg(DATA5), createVTblVArg(DATA6),
				createVTblVArg(DATA7), createVTblVArg(DATA8),
				createVTblVArg(DATA9), createVTblVArg(DATA10),
				createVTblVArg(DATA11), createVTblVArg(DATA12),
				createVTblVArg(DATA13), createVTblVArg(DATA14),
				createVTblVArg(DATA15), createVTblVArg(noParam), lcid, retval };
		vtblCall(396, args, _Worksheet.IID);
		int comPtr = args[17].detachUnknownPtr();
		jcw.Excel.PivotTable jcwObj = PivotTableJCW.getPivotTableFromComPtr(
				comPtr, false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	/**
	 * Every wizard argument is supplied, so no no-param Variant is created.
	 */
	public jcw.Excel.PivotTable pivotTableWizard(Variant DATA1, Variant DATA2,
			Variant DATA3, Variant DATA4, Variant DATA5, Variant DATA6,
			Variant DATA7, Variant DATA8, Variant DATA9, Variant DATA10,
			Variant DATA11, Variant DATA12, Variant DATA13, Variant DATA14,
			Variant DATA15, Variant DATA16) throws ComJniException {

		jcw.Excel.PivotTable nullTable = (jcw.Excel.PivotTable) null;
		Variant retval = new Variant(nullTable, true);
		Variant args[] = { createVTblVArg(DATA1), createVTblVArg(DATA2),
				createVTblVArg(DATA3), createVTblVArg(DATA4),
				createVTblVArg(DATA5), createVTblVArg(DATA6),
				createVTblVArg(DATA7), createVTblVArg(DATA8),
				createVTblVArg(DATA9), createVTblVArg(DATA10),
				createVTblVArg(DATA11), createVTblVArg(DATA12),
				createVTblVArg(DATA13), createVTblVArg(DATA14),
				createVTblVArg(DATA15), createVTblVArg(DATA16), new Variant(1024), retval };
		vtblCall(396, args, _Worksheet.IID);
		int comPtr = args[17].detachUnknownPtr();
		jcw.Excel.PivotTable jcwObj = PivotTableJCW.getPivotTableFromComPtr(
				comPtr, false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	/**
	 * Both getRange overloads use slot 400, which takes no lcid. Omitting Cell2 passes a no-param
	 * in its place.
	 */
	public jcw.Excel.Range getRange(Variant Cell1) throws ComJniException {

		Variant noParam = Variant.createNoParam();
		jcw.Excel.Range nullRange = (jcw.Excel.Range) null;
		Variant retval = new Variant(nullRange, true);
		// The slot takes Cell1, Cell2 and the return, so the result is at index 2.
		Variant args[] = { createVTblVArg(Cell1), createVTblVArg(noParam), retval };
		vtblCall(400, args, _Worksheet.IID);
		int comPtr = args[2].detachUnknownPtr();
		jcw.Excel.Range jcwObj = RangeJCW
				.getRangeFromComPtr(comPtr, false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	/**
	 * The slot is the same as in the one-argument overload. Cell2 takes the place of the no-param.
	 */
	public jcw.Excel.Range getRange(Variant Cell1, Variant Cell2)
			throws ComJniException {

		jcw.Excel.Range nullRange = (jcw.Excel.Range) null;
		Variant retval = new Variant(nullRange, true);
		Variant args[] = { createVTblVArg(Cell1), createVTblVArg(Cell2), retval };
		vtblCall(400, args, _Worksheet.IID);
		int comPtr = args[2].detachUnknownPtr();
		jcw.Excel.Range jcwObj = RangeJCW
				.getRangeFromComPtr(comPtr, false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	/**
	 * The overload without an index passes a no-param for it. Both overloads share slot 404 and
	 * put the result at index 2, after the index and the lcid.
	 */
	public IDispatch rectangles() throws ComJniException {

		Variant noParam = Variant.createNoParam();
		IDispatch nullDispatch = (IDispatch) null;
		Variant retval = new Variant(nullDispatch, true);
		Variant args[] = { createVTblVArg(noParam), new Variant(1024), retval };
		vtblCall(404, args, _Worksheet.IID);
		int comPtr = args[2].detachUnknownPtr();
		IDispatch jcwObj = IDispatchJCW.getIDispatchFromComPtr(comPtr,
				false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	public IDispatch rectangles(Variant RectangleIndex) throws ComJniException {

		IDispatch nullDispatch = (IDispatch) null;
		Variant retval = new Variant(nullDispatch, true);
		Variant args[] = { createVTblVArg(RectangleIndex), new Variant(1024), retval };
		vtblCall(404, args, _Worksheet.IID);
		int comPtr = args[2].detachUnknownPtr();
		IDispatch jcwObj = IDispatchJCW.getIDispatchFromComPtr(comPtr,
				false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	/**
	 * This slot takes only the return value and no lcid, so the result is at index 0.
	 */
	public jcw.Excel.Range getRows() throws ComJniException {

		jcw.Excel.Range nullRange = (jcw.Excel.Range) null;
		Variant retval = new Variant(nullRange, true);
		Variant args[] = { retval };
		vtblCall(408, args, _Worksheet.IID);
		int comPtr = args[0].detachUnknownPtr();
		jcw.Excel.Range jcwObj = RangeJCW
				.getRangeFromComPtr(comPtr, false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	public IDispatch scenarios() throws ComJniException {

		Variant noParam = Variant.createNoParam();
		IDispatch nullDispatch = (IDispatch) null;
		Variant retval = new Variant(nullDispatch, true);
		Variant args[] = { createVTblVArg(noParam), new Variant(1024), retval };
		vtblCall(412, args, _Worksheet.IID);
		int comPtr = args[2].detachUnknownPtr();
		IDispatch jcwObj = IDispatchJCW.getIDispatchFromComPtr(comPtr,
				false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	public IDispatch scenarios(Variant ScenarioIndex) throws ComJniException {

		IDispatch nullDispatch = (IDispatch) null;
		Variant retval = new Variant(nullDispatch, true);
		Variant args[] = { createVTblVArg(ScenarioIndex), new Variant(1024), retval };
		vtblCall(412, args, _Worksheet.IID);
		int comPtr = args[2].detachUnknownPtr();
		IDispatch jcwObj = IDispatchJCW.getIDispatchFromComPtr(comPtr,
				false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	/**
	 * The getter and setter use neighbouring slots (416 and 420). Neither takes an lcid.
	 */
	public String getScrollArea() throws ComJniException {

		String nullString = (String) null;
		// Type 8 is VT_BSTR, which matches the String that is read back.
		Variant retval = new Variant(nullString, (short) 8, true);
		Variant args[] = { retval };
		vtblCall(416, args, _Worksheet.IID);
		// The string is read before the release loop frees the return slot.
		String result = args[0].getString();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return result;
	}

	/**
	 * The value is the only argument; this slot takes no lcid.
	 */
	public void setScrollArea(String scrollArea) throws ComJniException {

		Variant value = new Variant(scrollArea, (short) 8, false);

		Variant args[] = { value };
		vtblCall(420, args, _Worksheet.IID);
		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	public IDispatch scrollBars() throws ComJniException {

		Variant noParam = Variant.createNoParam();
		IDispatch nullDispatch = (IDispatch) null;
		Variant retval = new Variant(nullDispatch, true);
		Variant args[] = { createVTblVArg(noParam), new Variant(1024), retval };
		vtblCall(424, args, _Worksheet.IID);
		int comPtr = args[2].detachUnknownPtr();
		IDispatch jcwObj = IDispatchJCW.getIDispatchFromComPtr(comPtr,
				false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	public IDispatch scrollBars(Variant ScrollBarIndex) throws ComJniException {

		IDispatch nullDispatch = (IDispatch) null;
		Variant retval = new Variant(nullDispatch, true);
		Variant args[] = { createVTblVArg(ScrollBarIndex), new Variant(1024), retval };
		vtblCall(424, args, _Worksheet.IID);
		int comPtr = args[2].detachUnknownPtr();
		IDispatch jcwObj = IDispatchJCW.getIDispatchFromComPtr(comPtr,
				false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	/**
	 * Slots 428 and 432 take only the lcid and return nothing.
	 */
	public void showAllData() throws ComJniException {

		Variant args[] = { new Variant(1024) };
		vtblCall(428, args, _Worksheet.IID);
		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	public void showDataForm() throws ComJniException {

		Variant args[] = { new Variant(1024) };
		vtblCall(432, args, _Worksheet.IID);
		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	public IDispatch spinners() throws ComJniException {

		Variant noParam = Variant.createNoParam();
		IDispatch nullDispatch = (IDispatch) null;
		Variant retval = new Variant(nullDispatch, true);
		Variant args[] = { createVTblVArg(noParam), new Variant(1024), retval };
		vtblCall(436, args, _Worksheet.IID);
		int comPtr = args[2].detachUnknownPtr();
		IDispatch jcwObj = IDispatchJCW.getIDispatchFromComPtr(comPtr,
				false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	public IDispatch spinners(Variant SpinnerIndex) throws ComJniException {

		IDispatch nullDispatch = (IDispatch) null;
		Variant retval = new Variant(nullDispatch, true);
		Variant args[] = { createVTblVArg(SpinnerIndex), new Variant(1024), retval };
		vtblCall(436, args, _Worksheet.IID);
		int comPtr = args[2].detachUnknownPtr();
		IDispatch jcwObj = IDispatchJCW.getIDispatchFromComPtr(comPtr,
				false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	/**
	 * The result is at index 1, after the lcid.
	 */
	public double getStandardHeight() throws ComJniException {

		double initValue = 0;
		// Type 5 is VT_R8, which matches the double read back with getDouble.
		Variant retval = new Variant(initValue, (short) 5, true);
		Variant args[] = { new Variant(1024), retval };
		vtblCall(440, args, _Worksheet.IID);
		double result = args[1].getDouble();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return result;
	}

	public double getStandardWidth() throws ComJniException {

		double initValue = 0;
		Variant retval = new Variant(initValue, (short) 5, true);
		Variant args[] = { new Variant(1024), retval };
		vtblCall(444, args, _Worksheet.IID);
		double result = args[1].getDouble();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return result;
	}

	/**
	 * For this setter the lcid comes first and the new value second. This is the reverse of the
	 * getters, where the lcid comes first and the return slot last.
	 */
	public void setStandardWidth(double standardWidth) throws ComJniException {

		Variant value = new Variant(standardWidth, (short) 5, false);

		Variant args[] = { new Variant(1024), value };
		vtblCall(448, args, _Worksheet.IID);
		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	public IDispatch textBoxes() throws ComJniException {

		Variant noParam = Variant.createNoParam();
		IDispatch nullDispatch = (IDispatch) null;
		Variant retval = new Variant(nullDispatch, true);
		Variant args[] = { createVTblVArg(noParam), new Variant(1024), retval };
		vtblCall(452, args, _Worksheet.IID);
		int comPtr = args[2].detachUnknownPtr();
		IDispatch jcwObj = IDispatchJCW.getIDispatchFromComPtr(comPtr,
				false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	public IDispatch textBoxes(Variant TextBoxIndex) throws ComJniException {

		IDispatch nullDispatch = (IDispatch) null;
		Variant retval = new Variant(nullDispatch, true);
		Variant args[] = { createVTblVArg(TextBoxIndex), new Variant(1024), retval };
		vtblCall(452, args, _Worksheet.IID);
		int comPtr = args[2].detachUnknownPtr();
		IDispatch jcwObj = IDispatchJCW.getIDispatchFromComPtr(comPtr,
				false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	/**
	 * Getter and setter are separate slots (456 and 460). Each takes the lcid first.
	 */
	public boolean getTransitionFormEntry() throws ComJniException {

		boolean initValue = false;
		Variant retval = new Variant(initValue, true);
		Variant args[] = { new Variant(1024), retval };
		vtblCall(456, args, _Worksheet.IID);
		boolean result = args[1].getBoolean();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return result;
	}

	public void setTransitionFormEntry(boolean transitionFormEntry) throws ComJniException {

		Variant value = new Variant(transitionFormEntry, false);

		Variant args[] = { new Variant(1024), value };
		vtblCall(460, args, _Worksheet.IID);
		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	/**
	 * The result is at index 1, after the lcid.
	 */
	public int getType() throws ComJniException {

		int initValue = 0;
		// Type 3 is VT_I4. The value is read back with toInt.
		Variant retval = new Variant(initValue, (short) 3, true);
		Variant args[] = { new Variant(1024), retval };
		vtblCall(464, args, _Worksheet.IID);
		int result = args[1].toInt();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return result;
	}

	public jcw.Excel.Range getUsedRange() throws ComJniException {

		jcw.Excel.Range nullRange = (jcw.Excel.Range) null;
		Variant retval = new Variant(nullRange, true);
		Variant args[] = { new Variant(1024), retval };
		vtblCall(468, args, _Worksheet.IID);
		int comPtr = args[1].detachUnknownPtr();
		jcw.Excel.Range jcwObj = RangeJCW
				.getRangeFromComPtr(comPtr, false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	public jcw.Excel.HPageBreaks getHPageBreaks() throws ComJniException {

		jcw.Excel.HPageBreaks nullBreaks = (jcw.Excel.HPageBreaks) null;
		Variant retval = new Variant(nullBreaks, true);
		Variant args[] = { retval };
		vtblCall(472, args, _Worksheet.IID);
		int comPtr = args[0].detachUnknownPtr();
		jcw.Excel.HPageBreaks jcwObj = HPageBreaksJCW
				.getHPageBreaksFromComPtr(comPtr, false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	public jcw.Excel.VPageBreaks getVPageBreaks() throws ComJniException {

		jcw.Excel.VPageBreaks nullBreaks = (jcw.Excel.VPageBreaks) null;
		Variant retval = new Variant(nullBreaks, true);
		Variant args[] = { retval };
		vtblCall(476, args, _Worksheet.IID);
		int comPtr = args[0].detachUnknownPtr();
		jcw.Excel.VPageBreaks jcwObj = VPageBreaksJCW
				.getVPageBreaksFromComPtr(comPtr, false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	public jcw.Excel.QueryTables getQueryTables() throws ComJniException {

		jcw.Excel.QueryTables nullTables = (jcw.Excel.QueryTables) null;
		Variant retval = new Variant(nullTables, true);
		Variant args[] = { retval };
		vtblCall(480, args, _Worksheet.IID);
		int comPtr = args[0].detachUnknownPtr();
		jcw.Excel.QueryTables jcwObj = QueryTablesJCW
				.getQueryTablesFromComPtr(comPtr, false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	/**
	 * Unlike most boolean properties here, this getter/setter pair (484 and 488) takes no lcid.
	 */
	public boolean getDisplayPageBreaks() throws ComJniException {

		boolean initValue = false;
		Variant retval = new Variant(initValue, true);
		Variant args[] = { retval };
		vtblCall(484, args, _Worksheet.IID);
		boolean result = args[0].getBoolean();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return result;
	}

	public void setDisplayPageBreaks(boolean displayPageBreaks) throws ComJniException {

		Variant value = new Variant(displayPageBreaks, false);

		Variant args[] = { value };
		vtblCall(488, args, _Worksheet.IID);
		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	public jcw.Excel.Comments getComments() throws ComJniException {

		jcw.Excel.Comments nullComments = (jcw.Excel.Comments) null;
		Variant retval = new Variant(nullComments, true);
		Variant args[] = { retval };
		vtblCall(492, args, _Worksheet.IID);
		int comPtr = args[0].detachUnknownPtr();
		jcw.Excel.Comments jcwObj = CommentsJCW
				.getCommentsFromComPtr(comPtr, false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	public jcw.Excel.Hyperlinks getHyperlinks() throws ComJniException {

		jcw.Excel.Hyperlinks nullHyperlinks = (jcw.Excel.Hyperlinks) null;
		Variant retval = new Variant(nullHyperlinks, true);
		Variant args[] = { retval };
		vtblCall(496, args, _Worksheet.IID);
		int comPtr = args[0].detachUnknownPtr();
		jcw.Excel.Hyperlinks jcwObj = HyperlinksJCW
				.getHyperlinksFromComPtr(comPtr, false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	/**
	 * Slots 500 and 504 take no arguments, so the release loop does nothing.
	 */
	public void clearCircles() throws ComJniException {

		Variant args[] = {};
		vtblCall(500, args, _Worksheet.IID);
		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	public void circleInvalid() throws ComJniException {

		Variant args[] = {};
		vtblCall(504, args, _Worksheet.IID);
		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	/**
	 * These int-typed accessors (508 and 512) are separate slots from the boolean
	 * getDisplayRightToLeft and setDisplayRightToLeft at 520 and 524. The two pairs are not
	 * interchangeable.
	 */
	public int get_DisplayRightToLeft() throws ComJniException {

		int initValue = 0;
		Variant retval = new Variant(initValue, (short) 3, true);
		Variant args[] = { new Variant(1024), retval };
		vtblCall(508, args, _Worksheet.IID);
		int result = args[1].getInt();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return result;
	}

	/**
	 * The lcid goes first and the VT_I4 value second.
	 */
	public void set_DisplayRightToLeft(int displayRightToLeft) throws ComJniException {

		Variant value = new Variant(displayRightToLeft, (short) 3, false);

		Variant args[] = { new Variant(1024), value };
		vtblCall(512, args, _Worksheet.IID);
		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	public jcw.Excel.AutoFilter getAutoFilter() throws ComJniException {

		jcw.Excel.AutoFilter nullFilter = (jcw.Excel.AutoFilter) null;
		Variant retval = new Variant(nullFilter, true);
		Variant args[] = { retval };
		vtblCall(516, args, _Worksheet.IID);
		int comPtr = args[0].detachUnknownPtr();
		jcw.Excel.AutoFilter jcwObj = AutoFilterJCW
				.getAutoFilterFromComPtr(comPtr, false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

	public boolean getDisplayRightToLeft() throws ComJniException {

		boolean initValue = false;
		Variant retval = new Variant(initValue, true);
		Variant args[] = { new Variant(1024), retval };
		vtblCall(520, args, _Worksheet.IID);
		boolean result = args[1].getBoolean();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return result;
	}

	public void setDisplayRightToLeft(boolean displayRightToLeft) throws ComJniException {

		Variant value = new Variant(displayRightToLeft, false);

		Variant args[] = { new Variant(1024), value };
		vtblCall(524, args, _Worksheet.IID);
		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	/**
	 * The result is wrapped as the Office Scripts type through ScriptsJCW, not as an Excel type.
	 * The slot takes only the return value.
	 */
	public jcw.Office.Scripts getScripts() throws ComJniException {

		jcw.Office.Scripts nullScripts = (jcw.Office.Scripts) null;
		Variant retval = new Variant(nullScripts, true);
		Variant args[] = { retval };
		vtblCall(528, args, _Worksheet.IID);
		int comPtr = args[0].detachUnknownPtr();
		jcw.Office.Scripts jcwObj = ScriptsJCW
				.getScriptsFromComPtr(comPtr, false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return jcwObj;
	}

}
