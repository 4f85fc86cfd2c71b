package jcw.Word.jcw;

import com.inzoom.comjni.Variant;
import jcw.Word.AutoTextEntry;
import jcw.Word.Revision;
import jcw.Word.Selection;

/**
 * Wraps the Selection interface by calling its methods through vtable offsets under Selection.IID.
 * Every method follows the same steps: build one Variant slot per argument, call, copy in/out
 * values back to the caller, then release every slot.
 */
public class SelectionJCW extends com.inzoom.comjni.jcw.IDispatchJCW implements Selection,
		com.inzoom.comjni.IDispatch {

	/**
	* Inserts the specified number of table rows at the selection.
	*/
	public void insertRows(Variant[] varNumRows) throws com.inzoom.comjni.ComJniException {
		// Each Variant[] parameter acts as a by-reference holder, and only element 0 is read and
		// written. A null array passes a slot built from null memory with type code 12, and
		// nothing is written back. A non-null array must have at least one element, or indexing
		// throws before the call.
		Variant returnArr[] = { varNumRows == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varNumRows[0], true) };
		// Offset 608 selects the method on the interface. Offsets rise by 4 from one method to the
		// next in this class, and overloads of the same method share one offset, so an offset must
		// never be edited in just one overload.
		vtblCall(608, returnArr, Selection.IID);
		if (varNumRows != null) {
			// The value is read back before the release loop because releasing the slot would
			// leave nothing to read. The caller's element 0 is replaced, not updated in place.
			varNumRows[0] = returnArr[0].getVariant();
		}
		// Releases every slot, including those built from caller values and placeholders.
		// returnArr must not be used after this loop.
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts a specified number of columns directly left of the selection.
	*/
	public void insertColumns() throws com.inzoom.comjni.ComJniException {
		// There are no arguments, so the array is empty and the release loop does nothing.
		Variant returnArr[] = {};
		vtblCall(612, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts the result of a formula into the selection
	*/
	public void insertFormula() throws com.inzoom.comjni.ComJniException {
		// This call always passes two slots, and each overload at offset 616 keeps that count.
		// Here both arguments are left out by means of no-param placeholders.
		Variant returnArr[] = { new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		vtblCall(616, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts the result of a formula into the selection
	*/
	public void insertFormula(Variant[] varFormula) throws com.inzoom.comjni.ComJniException {
		// One supplied slot plus one placeholder keeps the count at two, matching the other
		// overloads at 616.
		Variant returnArr[] = { varFormula == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varFormula[0], true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		vtblCall(616, returnArr, Selection.IID);
		if (varFormula != null) {
			varFormula[0] = returnArr[0].getVariant();
		}
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts the result of a formula into the selection
	*/
	public void insertFormula(Variant[] varFormula, Variant[] varNumberFormat) throws com.inzoom.comjni.ComJniException {
		// Both slots come from the caller, so no placeholder is needed. Slot order is formula
		// first, then number format, and the copy-back below reads them by those indexes.
		Variant returnArr[] = {
				varFormula == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varFormula[0], true),
				varNumberFormat == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varNumberFormat[0], true) };
		vtblCall(616, returnArr, Selection.IID);
		if (varFormula != null) {
			varFormula[0] = returnArr[0].getVariant();
		}
		if (varNumberFormat != null) {
			// Index 1 holds the number-format slot, so the order here must match the array built
			// above.
			varNumberFormat[0] = returnArr[1].getVariant();
		}
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Selects and returns the next revision. The revisions are in the order in which they appear in the document, not the order in which they were created.
	*/
	public Revision nextRevision() throws com.inzoom.comjni.ComJniException {
		// The value stays null until the call returns. It only gives the type of the result slot
		// built next.
		Revision revision = (Revision) null;
		// Slot 0 is the optional inclusion argument, left out here, and slot 1 receives the
		// returned interface. Every overload at 620 and 624 reads the result from index 1.
		Variant returnArr[] = { new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(revision, true) };
		vtblCall(620, returnArr, Selection.IID);
		// The pointer is detached from slot 1 before the release loop, so the returned interface
		// is taken out of the slot before the slot is released. The result is null if the slot
		// held no interface.
		revision = RevisionJCW.getRevisionFromComPtr(returnArr[1].detachUnknownPtr(), false);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
		return revision;
	}

	/**
	* Selects and returns the next revision. The revisions are in the order in which they appear in the document, not the order in which they were created.
	*/
	public Revision nextRevision(Variant[] varInclusion) throws com.inzoom.comjni.ComJniException {
		Revision revision = (Revision) null;
		// A null varInclusion still fills slot 0 with a null-memory slot rather than a
		// placeholder. As a result, slot 1 stays at index 1 for the result.
		Variant returnArr[] = { varInclusion == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varInclusion[0], true), new com.inzoom.comjni.Variant(revision, true) };
		vtblCall(620, returnArr, Selection.IID);
		if (varInclusion != null) {
			varInclusion[0] = returnArr[0].getVariant();
		}
		revision = RevisionJCW.getRevisionFromComPtr(returnArr[1].detachUnknownPtr(), false);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
		return revision;
	}

	/**
	* Selects and returns the previous revision. The revisions are in the order in which they appear in the document, not the order in which they were created.
	*/
	public Revision previousRevision() throws com.inzoom.comjni.ComJniException {
		// This has the same two-slot layout as nextRevision, but the call goes to offset 624.
		Revision revision = (Revision) null;
		Variant returnArr[] = { new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(revision, true) };
		vtblCall(624, returnArr, Selection.IID);
		revision = RevisionJCW.getRevisionFromComPtr(returnArr[1].detachUnknownPtr(), false);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
		return revision;
	}

	/**
	* Selects and returns the previous revision. The revisions are in the order in which they appear in the document, not the order in which they were created.
	*/
	public Revision previousRevision(Variant[] varInclusion) throws com.inzoom.comjni.ComJniException {
		Revision revision = (Revision) null;
		Variant returnArr[] = { varInclusion == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varInclusion[0], true), new com.inzoom.comjni.Variant(revision, true) };
		vtblCall(624, returnArr, Selection.IID);
		if (varInclusion != null) {
			varInclusion[0] = returnArr[0].getVariant();
		}
		revision = RevisionJCW.getRevisionFromComPtr(returnArr[1].detachUnknownPtr(), false);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
		return revision;
	}

	/**
	* Inserts the selection into the current selection, expanding the range as a nested table.
	*/
	public void pasteAsNestedTable() throws com.inzoom.comjni.ComJniException {
		// There are no arguments, so the release loop does nothing.
		Variant returnArr[] = {};
		vtblCall(628, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Creates an AutoText entry for a given name and range
	*/
	public AutoTextEntry createAutoTextEntry(String varName, String varRangeName)
			throws com.inzoom.comjni.ComJniException {
		AutoTextEntry autoTextEntry = (AutoTextEntry) null;
		// Both names are passed by value with type code 8 and are not copied back. Slot 2 is the
		// out slot for the created entry.
		Variant returnArr[] = { new com.inzoom.comjni.Variant(varName, (short) 8, false),
				new com.inzoom.comjni.Variant(varRangeName, (short) 8, false),
				new com.inzoom.comjni.Variant(autoTextEntry, true) };
		vtblCall(632, returnArr, Selection.IID);
		// Index 2 is the result slot. If the argument order changes, this index has to change with
		// it.
		autoTextEntry = AutoTextEntryJCW.getAutoTextEntryFromComPtr(returnArr[2].detachUnknownPtr(), false);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
		return autoTextEntry;
	}

	/**
	* Causes Word to detect the language of the selected text.
	*/
	public void detectLanguage() throws com.inzoom.comjni.ComJniException {
		Variant returnArr[] = {};
		vtblCall(636, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Selects the current cell.
	*/
	public void selectCell() throws com.inzoom.comjni.ComJniException {
		Variant returnArr[] = {};
		vtblCall(640, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts the specified number of table rows at the selection.
	*/
	public void insertRowsBelow() throws com.inzoom.comjni.ComJniException {
		// Offset 644 takes one slot. The argument is left out here, and the overload below
		// supplies it in the same position.
		Variant returnArr[] = { new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		vtblCall(644, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts the specified number of table rows at the selection.
	*/
	public void insertRowsBelow(Variant[] varNumRows) throws com.inzoom.comjni.ComJniException {
		// This is the same in/out handling as insertRows, but at offset 644. A null array leaves
		// the row count to the callee and reports nothing back.
		Variant returnArr[] = { varNumRows == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varNumRows[0], true) };
		vtblCall(644, returnArr, Selection.IID);
		if (varNumRows != null) {
			varNumRows[0] = returnArr[0].getVariant();
		}
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts the specified number of columns to the right of the current selection or of the selected column.
	*/
	public void insertColumnsRight() throws com.inzoom.comjni.ComJniException {
		Variant returnArr[] = {};
		vtblCall(648, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts a specified number of rows above the selected row or above the row that contains the currently selected cell.
	*/
	public void insertRowsAbove() throws com.inzoom.comjni.ComJniException {
		// Offset 652 takes one slot. The row count is left out by means of a placeholder.
		Variant returnArr[] = { new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		vtblCall(652, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts a specified number of rows above the selected row or above the row that contains the currently selected cell.
	*/
	public void insertRowsAbove(Variant[] varNumRows) throws com.inzoom.comjni.ComJniException {
		// The same rules as insertRowsBelow apply, but at offset 652.
		Variant returnArr[] = { varNumRows == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varNumRows[0], true) };
		vtblCall(652, returnArr, Selection.IID);
		if (varNumRows != null) {
			varNumRows[0] = returnArr[0].getVariant();
		}
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* The text in the selection or range is returned and formatted as right-to-left.
	*/
	public void rtlRun() throws com.inzoom.comjni.ComJniException {
		Variant returnArr[] = {};
		vtblCall(656, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* The text in the range or selection is returned and formatted as left-to-right.
	*/
	public void ltrRun() throws com.inzoom.comjni.ComJniException {
		Variant returnArr[] = {};
		vtblCall(660, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts or removes bold formatting.
	*/
	public void boldRun() throws com.inzoom.comjni.ComJniException {
		Variant returnArr[] = {};
		vtblCall(664, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts or removes italic formatting.
	*/
	public void italicRun() throws com.inzoom.comjni.ComJniException {
		Variant returnArr[] = {};
		vtblCall(668, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* The text in the range or selection is returned and formatted as right-to-left.
	*/
	public void rtlPara() throws com.inzoom.comjni.ComJniException {
		Variant returnArr[] = {};
		vtblCall(672, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* The text in the range or selection is returned and formatted as left-to-right.
	*/
	public void ltrPara() throws com.inzoom.comjni.ComJniException {
		Variant returnArr[] = {};
		vtblCall(676, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts the specified date or time header or footer field. The field is the date, time, or date and time corresponding to the date display format
	*/
	public void insertDateTime() throws com.inzoom.comjni.ComJniException {
		// Offset 680 always gets five slots. Here all five are no-param placeholders.
		Variant returnArr[] = { new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		vtblCall(680, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts the specified date or time header or footer field. The field is the date, time, or date and time corresponding to the date display format.
	*/
	public void insertDateTime(Variant[] varIncludeDate) throws com.inzoom.comjni.ComJniException {
		// One caller slot plus four placeholders gives five slots. For example, passing only
		// varIncludeDate fills index 0, and indexes 1 to 4 stay omitted.
		Variant returnArr[] = { varIncludeDate == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varIncludeDate[0], true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		vtblCall(680, returnArr, Selection.IID);
		if (varIncludeDate != null) {
			varIncludeDate[0] = returnArr[0].getVariant();
		}
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts the specified date or time header or footer field. The field is the date, time, or date and time corresponding to the date display format
	*/
	public void insertDateTime(Variant[] varIncludeDate, Variant[] varDateLanguage)
			throws com.inzoom.comjni.ComJniException {
		// Two caller slots plus three placeholders gives five. Caller slots must stay in
		// declaration order, because the copy-back reads index 0 and then index 1.
		Variant returnArr[] = { varIncludeDate == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varIncludeDate[0], true),
				varDateLanguage == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varDateLanguage[0], true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		vtblCall(680, returnArr, Selection.IID);
		if (varIncludeDate != null) {
			varIncludeDate[0] = returnArr[0].getVariant();
		}
		if (varDateLanguage != null) {
			varDateLanguage[0] = returnArr[1].getVariant();
		}
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts the specified date or time header or footer field. The field is the date, time, or date and time corresponding to the date display format
	*/
	public void insertDateTime(Variant[] varIncludeDate, Variant[] varDateLanguage, Variant[] varCalendarType)
			throws com.inzoom.comjni.ComJniException {
		// Three caller slots plus two placeholders gives five.
		Variant returnArr[] = { varIncludeDate == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varIncludeDate[0], true),
				varDateLanguage == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varDateLanguage[0], true),
				varCalendarType == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varCalendarType[0], true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		vtblCall(680, returnArr, Selection.IID);
		if (varIncludeDate != null) {
			varIncludeDate[0] = returnArr[0].getVariant();
		}
		if (varDateLanguage != null) {
			varDateLanguage[0] = returnArr[1].getVariant();
		}
		if (varCalendarType != null) {
			varCalendarType[0] = returnArr[2].getVariant();
		}
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts the specified date or time header or footer field. The field is the date, time, or date and time corresponding to the date display format
	*/
	public void insertDateTime(Variant[] varIncludeDate, Variant[] varDateLanguage, Variant[] varCalendarType,
			Variant[] varCalendarLanguage) throws com.inzoom.comjni.ComJniException {
		// Four caller slots plus one placeholder gives five.
		Variant returnArr[] = { varIncludeDate == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varIncludeDate[0], true),
				varDateLanguage == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varDateLanguage[0], true),
				varCalendarType == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varCalendarType[0], true),
				varCalendarLanguage == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varCalendarLanguage[0], true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		vtblCall(680, returnArr, Selection.IID);
		if (varIncludeDate != null) {
			varIncludeDate[0] = returnArr[0].getVariant();
		}
		if (varDateLanguage != null) {
			varDateLanguage[0] = returnArr[1].getVariant();
		}
		if (varCalendarType != null) {
			varCalendarType[0] = returnArr[2].getVariant();
		}
		if (varCalendarLanguage != null) {
			varCalendarLanguage[0] = returnArr[3].getVariant();
		}
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Inserts the specified date or time header or footer field. The field is the date, time, or date and time corresponding to the date display format
	*/
	public void insertDateTime(Variant[] varIncludeDate, Variant[] varDateLanguage, Variant[] varCalendarType,
			Variant[] varCalendarLanguage, Variant[] varInsertAsField) throws com.inzoom.comjni.ComJniException {
		// All five slots come from the caller, so no placeholder is left. Any null array still
		// takes its position, which keeps later indexes fixed.
		Variant returnArr[] = { varIncludeDate == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varIncludeDate[0], true),
				varDateLanguage == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varDateLanguage[0], true),
				varCalendarType == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varCalendarType[0], true),
				varCalendarLanguage == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varCalendarLanguage[0], true),
				varInsertAsField == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varInsertAsField[0], true) };
		vtblCall(680, returnArr, Selection.IID);
		if (varIncludeDate != null) {
			varIncludeDate[0] = returnArr[0].getVariant();
		}
		if (varDateLanguage != null) {
			varDateLanguage[0] = returnArr[1].getVariant();
		}
		if (varCalendarType != null) {
			varCalendarType[0] = returnArr[2].getVariant();
		}
		if (varCalendarLanguage != null) {
			varCalendarLanguage[0] = returnArr[3].getVariant();
		}
		if (varInsertAsField != null) {
			// Index 4 is the last of the five slots at offset 680.
			varInsertAsField[0] = returnArr[4].getVariant();
		}
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Sorts paragraphs in a range or a selection.
	*/

	public void sort2000() throws com.inzoom.comjni.ComJniException {
		// Offset 684 always gets nineteen slots. Here all nineteen are placeholders. Adding or
		// removing a line changes the argument count the callee sees.
		Variant returnArr[] = { new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		vtblCall(684, returnArr, Selection.IID);
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Sorts paragraphs in a range or a selection.
	*/
	public void sort2000(Variant[] varExcludeHeaderls) throws com.inzoom.comjni.ComJniException {
		// One caller slot plus eighteen placeholders gives nineteen.
		Variant returnArr[] = { varExcludeHeaderls == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varExcludeHeaderls[0], true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		// The copy-back reads only index 0. The placeholders carry nothing back.
		vtblCall(684, returnArr, Selection.IID);
		if (varExcludeHeaderls != null) {
			varExcludeHeaderls[0] = returnArr[0].getVariant();
		}
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Sorts paragraphs in a range or a selection.
	*/
	public void sort2000(Variant[] varExcludeHeaderls, Variant[] varFieldNumber)
			throws com.inzoom.comjni.ComJniException {
		// Two caller slots plus seventeen placeholders gives nineteen.
		Variant returnArr[] = { varExcludeHeaderls == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varExcludeHeaderls[0], true),
				varFieldNumber == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varFieldNumber[0], true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		vtblCall(684, returnArr, Selection.IID);
		if (varExcludeHeaderls != null) {
			varExcludeHeaderls[0] = returnArr[0].getVariant();
		}
		if (varFieldNumber != null) {
			varFieldNumber[0] = returnArr[1].getVariant();
		}
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Sorts paragraphs in a range or a selection.
	*/
	public void sort2000(Variant[] varExcludeHeaderls, Variant[] varFieldNumber, Variant[] varSortFieldType)
			throws com.inzoom.comjni.ComJniException {
		// Three caller slots plus sixteen placeholders gives nineteen.
		Variant returnArr[] = { varExcludeHeaderls == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varExcludeHeaderls[0], true),
				varFieldNumber == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varFieldNumber[0], true),
				varSortFieldType == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varSortFieldType[0], true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		vtblCall(684, returnArr, Selection.IID);
		if (varExcludeHeaderls != null) {
			varExcludeHeaderls[0] = returnArr[0].getVariant();
		}
		if (varFieldNumber != null) {
			varFieldNumber[0] = returnArr[1].getVariant();
		}
		if (varSortFieldType != null) {
			varSortFieldType[0] = returnArr[2].getVariant();
		}
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

	/**
	* Sorts paragraphs in a range or a selection.
	*/
	public void sort2000(Variant[] varExcludeHeaderls, Variant[] varFieldNumber, Variant[] varSortFieldType,
			Variant[] varSortorder) throws com.inzoom.comjni.ComJniException {
		// Four caller slots plus fifteen placeholders gives nineteen. The caller's arrays fill
		// indexes 0 to 3 in parameter order.
		Variant returnArr[] = { varExcludeHeaderls == null
				? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
						(short) 12)
				: new com.inzoom.comjni.Variant(varExcludeHeaderls[0], true),
				varFieldNumber == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varFieldNumber[0], true),
				varSortFieldType == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varSortFieldType[0], true),
				varSortorder == null
						? new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory) null,
								(short) 12)
						: new com.inzoom.comjni.Variant(varSortorder[0], true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
				new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true) };
		vtblCall(684, returnArr, Selection.IID);
		if (varExcludeHeaderls != null) {
			varExcludeHeaderls[0] = returnArr[0].getVariant();
		}
		if (varFieldNumber != null) {
			varFieldNumber[0] = returnArr[1].getVariant();
		}
		if (varSortFieldType != null) {
			varSortFieldType[0] = returnArr[2].getVariant();
		}
		if (varSortorder != null) {
			// Index 3 is the last caller-supplied slot. Indexes 4 to 18 are placeholders and are
			// only released.
			varSortorder[0] = returnArr[3].getVariant();
		}
		for (int i = 0; i < returnArr.length; i++) {
			returnArr[i].release();
		}
	}

}
