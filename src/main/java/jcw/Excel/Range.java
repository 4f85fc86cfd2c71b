package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Range extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Variant activate() throws ComJniException;

	public abstract Variant borderAround () throws ComJniException;

	public abstract Variant borderAround (Variant colorIndex) throws ComJniException;

	public abstract Variant getAddIndent() throws ComJniException;

	public abstract void setAddIndent(Variant Vaddindent) throws ComJniException;

	public abstract String getAddress () throws ComJniException;

	public abstract String getAddress (Variant rowAbsolute) throws ComJniException;

	public abstract String getAddress (Variant rowAbsolute,Variant columnAbsolute) throws ComJniException;

	public abstract String getAddress (Variant rowAbsolute,Variant columnAbsolute,int iReferenceStyle) throws ComJniException;

	public abstract String getAddress (Variant rowAbsolute,Variant columnAbsolute,int iReferenceStyle,Variant iExternal) throws ComJniException;

	public abstract String getAddress (Variant rowAbsolute,Variant columnAbsolute,int iReferenceStyle,Variant iExternal,Variant relativeTo) throws ComJniException;

	public abstract String getAddressLocal () throws ComJniException;

	public abstract String getAddressLocal (Variant rowAbsolute) throws ComJniException;

	public abstract String getAddressLocal (Variant rowAbsolute,Variant columnAbsolute) throws ComJniException;

	public abstract String getAddressLocal (Variant rowAbsolute,Variant columnAbsolute,int iReferenceStyle) throws ComJniException;

	public abstract String getAddressLocal (Variant rowAbsolute,Variant columnAbsolute,int iReferenceStyle,Variant iExternal) throws ComJniException;

	public abstract String getAddressLocal (Variant rowAbsolute,Variant columnAbsolute,int iReferenceStyle,Variant iExternal,Variant relativeTo) throws ComJniException;

	public abstract Variant advancedFilter (int filter) throws ComJniException;

	public abstract Variant advancedFilter (int filter, Variant criteriaRange) throws ComJniException;

	public abstract Variant advancedFilter (int filter, Variant criteriaRange,
			Variant copyToRange) throws ComJniException;

	public abstract Variant advancedFilter (int filter, Variant criteriaRange, Variant copyToRange,
			Variant unique) throws ComJniException;

	public abstract Variant applyNames () throws ComJniException;

	public abstract Variant applyNames (Variant ignoreRelativeAbsolute) throws ComJniException;

	public abstract Variant applyNames (Variant ignoreRelativeAbsolute,
			Variant appendLast) throws ComJniException;

	public abstract Variant applyNames (Variant ignoreRelativeAbsolute, Variant appendLast,
			Variant useRowAndColumnNames) throws ComJniException;

	public abstract Variant applyNames (Variant ignoreRelativeAbsolute, Variant appendLast,
			Variant useRowAndColumnNames, Variant omittedColumn) throws ComJniException;

	public abstract Variant applyNames (Variant ignoreRelativeAbsolute, Variant appendLast,
			Variant useRowAndColumnNames, Variant omittedColumn, Variant omittedRow) throws ComJniException;

	public abstract Variant applyNames (Variant ignoreRelativeAbsolute, Variant appendLast,
			Variant useRowAndColumnNames, Variant omittedColumn, Variant omittedRow,
			int order) throws ComJniException;

	public abstract Variant applyNames (Variant ignoreRelativeAbsolute, Variant appendLast,
			Variant useRowAndColumnNames, Variant omittedColumn, Variant omittedRow, int order,
			Variant appendExisting) throws ComJniException;

	public abstract Variant applyOutlineStyles () throws ComJniException;

	public abstract Areas getAreas() throws ComJniException;

	public abstract String autoComplete (String completeIt) throws ComJniException;

	public abstract Variant autoFill (Range destination) throws ComJniException;

	public abstract Variant autoFill (Range destination,int type) throws ComJniException;

	public abstract Variant autoFilter () throws ComJniException;

	public abstract Variant autoFilter (Variant field) throws ComJniException;

	public abstract Variant autoFilter (Variant field,Variant criteria1) throws ComJniException;

	public abstract Variant autoFilter (Variant field,Variant criteria1,int operator) throws ComJniException;

	public abstract Variant autoFilter (Variant field,Variant criteria1,int operator,Variant criteria2) throws ComJniException;

	public abstract Variant autoFilter (Variant field,Variant criteria1,int operator,Variant criteria2,Variant visible) throws ComJniException;

	public abstract Variant autoFit() throws ComJniException;

	public abstract Variant autoFormat() throws ComJniException;

	public abstract Variant autoFormat(int format) throws ComJniException;

	public abstract Variant autoFormat(int format,Variant number) throws ComJniException;

	public abstract Variant autoFormat(int format,Variant number,Variant font) throws ComJniException;

	public abstract Variant autoFormat(int format,Variant number,Variant font,Variant alignment) throws ComJniException;

	public abstract Variant autoFormat(int format,Variant number,Variant font,Variant alignment,Variant interiorPattern) throws ComJniException;

	public abstract Variant autoFormat(int format,Variant number,Variant font,Variant alignment,Variant interiorPattern,Variant border) throws ComJniException;

	public abstract Variant autoFormat(int format,Variant number,Variant font,Variant alignment,Variant interiorPattern,Variant border,Variant width) throws ComJniException;

	public abstract Variant autoOutline() throws ComJniException;

	public abstract Variant borderAround(Variant linestyle, int weight) throws ComJniException;

	public abstract Variant borderAround(Variant linestyle, int weight,
			int colorIndex) throws ComJniException;

	public abstract Variant borderAround(Variant linestyle, int weight, int colorIndex,
			Variant color) throws ComJniException;

	public abstract jcw.Excel.Borders getBorders() throws ComJniException;

	public abstract Variant calculate() throws ComJniException;

	public abstract jcw.Excel.Range getCells() throws ComJniException;

	public abstract jcw.Excel.Characters getCharacters() throws ComJniException;

	public abstract jcw.Excel.Characters getCharacters(Variant start) throws ComJniException;

	public abstract jcw.Excel.Characters getCharacters(Variant start,
			Variant length) throws ComJniException;

	public abstract Variant checkSpelling() throws ComJniException;

	public abstract Variant checkSpelling(Variant customdictionary) throws ComJniException;

	public abstract Variant checkSpelling(Variant customdictionary,
			Variant ignoreuppercase) throws ComJniException;

	public abstract Variant checkSpelling(Variant customdictionary, Variant ignoreuppercase,
			Variant alwayssuggest) throws ComJniException;

	public abstract Variant checkSpelling(Variant customdictionary, Variant ignoreuppercase,
			Variant alwayssuggest, Variant spellingLang) throws ComJniException;

	public abstract Variant clear() throws ComJniException;

	public abstract Variant clearContents() throws ComJniException;

	public abstract Variant clearFormats() throws ComJniException;

	public abstract Variant clearNotes() throws ComJniException;

	public abstract Variant clearOutline() throws ComJniException;

	public abstract int getColumn() throws ComJniException;

	public abstract jcw.Excel.Range columnDifferences(Variant comparison) throws ComJniException;

	public abstract jcw.Excel.Range getColumns() throws ComJniException;

	public abstract Variant getColumnWidth() throws ComJniException;

	public abstract void setColumnWidth(Variant rhs) throws ComJniException;

	public abstract Variant consolidate() throws ComJniException;

	public abstract Variant consolidate(Variant top) throws ComJniException;

	public abstract Variant consolidate(Variant top, Variant left) throws ComJniException;

	public abstract Variant consolidate(Variant top, Variant left,
			Variant createlinks) throws ComJniException;

	public abstract Variant consolidate(Variant top, Variant left, Variant createlinks,
			Variant usefunction) throws ComJniException;

	public abstract Variant consolidate(Variant top, Variant left, Variant createlinks,
			Variant usefunction, Variant labels) throws ComJniException;

	public abstract Variant copy() throws ComJniException;

	public abstract Variant copy(Variant destination) throws ComJniException;

	public abstract int copyFromRecordset(IUnknown data) throws ComJniException;

	public abstract int copyFromRecordset(IUnknown data, Variant maxrows) throws ComJniException;

	public abstract int copyFromRecordset(IUnknown data, Variant maxrows,
			Variant maxcolumns) throws ComJniException;

	public abstract Variant copyPicture() throws ComJniException;

	public abstract Variant copyPicture(int size) throws ComJniException;

	public abstract Variant copyPicture(int size, int appearance) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract Variant createNames() throws ComJniException;

	public abstract Variant createNames(Variant top) throws ComJniException;

	public abstract Variant createNames(Variant top, Variant left) throws ComJniException;

	public abstract Variant createNames(Variant top, Variant left,
			Variant right) throws ComJniException;

	public abstract Variant createNames(Variant top, Variant left, Variant right,
			Variant bottom) throws ComJniException;

	public abstract Variant createPublisher() throws ComJniException;

	public abstract Variant createPublisher(Variant format) throws ComJniException;

	public abstract Variant createPublisher(Variant format, int appearance) throws ComJniException;

	public abstract Variant createPublisher(Variant format, int appearance,
			Variant size) throws ComJniException;

	public abstract Variant createPublisher(Variant format, int appearance, Variant size,
			Variant containsPICT) throws ComJniException;

	public abstract Variant createPublisher(Variant format, int appearance, Variant size,
			Variant containsPICT, Variant containsBIFF) throws ComJniException;

	public abstract Variant createPublisher(Variant format, int appearance, Variant size,
			Variant containsPICT, Variant containsBIFF, Variant containsRTF) throws ComJniException;

	public abstract jcw.Excel.Range getCurrentArray() throws ComJniException;

	public abstract jcw.Excel.Range getCurrentRegion() throws ComJniException;

	public abstract Variant cut() throws ComJniException;

	public abstract Variant cut(Variant destination) throws ComJniException;

	public abstract Variant dataSeries() throws ComJniException;

	public abstract Variant dataSeries(Variant type) throws ComJniException;

	public abstract Variant dataSeries(Variant type, int date) throws ComJniException;

	public abstract Variant dataSeries(Variant type, int date, int step) throws ComJniException;

	public abstract Variant dataSeries(Variant type, int date, int step,
			Variant series) throws ComJniException;

	public abstract Variant dataSeries(Variant type, int date, int step, Variant series,
			Variant trend) throws ComJniException;

	public abstract Variant dataSeries(Variant type, int date, int step, Variant series, Variant trend,
			Variant stop) throws ComJniException;

	public abstract Variant get_Default() throws ComJniException;

	public abstract Variant get_Default(Variant index) throws ComJniException;

	public abstract Variant get_Default(Variant index1, Variant index2) throws ComJniException;

	public abstract void set_Default(Variant rhs) throws ComJniException;

	public abstract void set_Default(Variant rowIndex, Variant value) throws ComJniException;

	public abstract void set_Default(Variant rowIndex, Variant columnIndex,
			Variant value) throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract Variant delete(Variant shift) throws ComJniException;

	public abstract Range getDependents() throws ComJniException;

	public abstract Variant dialogBox() throws ComJniException;

	public abstract Range getDirectDependents() throws ComJniException;

	public abstract Range getDirectPrecedents() throws ComJniException;

	public abstract Variant editionOptions(int type, int option) throws ComJniException;

	public abstract Variant editionOptions(int type, int option, Variant name) throws ComJniException;

	public abstract Variant editionOptions(int type, int option, Variant name,
			Variant reference) throws ComJniException;

	public abstract Variant editionOptions(int type, int option, Variant name, Variant reference,
			int appearance) throws ComJniException;

	public abstract Variant editionOptions(int type, int option, Variant name, Variant reference,
			int appearance, int chartSize) throws ComJniException;

	public abstract Variant editionOptions(int type, int option, Variant name, Variant reference,
			int appearance, int chartSize, Variant format) throws ComJniException;

	public abstract Range getEnd(int direction) throws ComJniException;

	public abstract Range getEntireColumn() throws ComJniException;

	public abstract Range getEntireRow() throws ComJniException;

	public abstract Variant fillDown() throws ComJniException;

	public abstract Variant fillLeft() throws ComJniException;

	public abstract Variant fillRight() throws ComJniException;

	public abstract Variant fillUp() throws ComJniException;

	public abstract Range find(Variant what) throws ComJniException;

	public abstract Range find(Variant what, Variant after) throws ComJniException;

	public abstract Range find(Variant what, Variant after, Variant lookIn) throws ComJniException;

	public abstract Range find(Variant what, Variant after, Variant lookIn,
			Variant lookAt) throws ComJniException;

	public abstract Range find(Variant what, Variant after, Variant lookIn, Variant lookAt,
			Variant searchOrder) throws ComJniException;

	public abstract Range find(Variant what, Variant after, Variant lookIn, Variant lookAt,
			Variant searchOrder, int searchDirection) throws ComJniException;

	public abstract Range find(Variant what, Variant after, Variant lookIn, Variant lookAt,
			Variant searchOrder, int searchDirection, Variant matchCase) throws ComJniException;

	public abstract Range find(Variant what, Variant after, Variant lookIn, Variant lookAt,
			Variant searchOrder, int searchDirection, Variant matchCase,
			Variant matchByte) throws ComJniException;

	public abstract Range find(Variant what, Variant after, Variant lookIn, Variant lookAt,
			Variant searchOrder, int searchDirection, Variant matchCase, Variant matchByte,
			Variant searchFormat) throws ComJniException;

	public abstract Range findNext() throws ComJniException;

	public abstract Range findNext(Variant after) throws ComJniException;

	public abstract Range findPrevious() throws ComJniException;

	public abstract Range findPrevious(Variant after) throws ComJniException;

	public abstract Font getFont() throws ComJniException;

	public abstract Variant getFormula() throws ComJniException;

	public abstract void setFormula(Variant value) throws ComJniException;

	public abstract Variant getFormulaArray() throws ComJniException;

	public abstract void setFormulaArray(Variant value) throws ComJniException;

	public abstract int getFormulaLabel() throws ComJniException;

	public abstract void setFormulaLabel(int label) throws ComJniException;

	public abstract Variant getFormulaHidden() throws ComJniException;

	public abstract void setFormulaHidden(Variant value) throws ComJniException;

	public abstract Variant getFormulaLocal() throws ComJniException;

	public abstract void setFormulaLocal(Variant value) throws ComJniException;

	public abstract Variant getFormulaR1C1() throws ComJniException;

	public abstract void setFormulaR1C1(Variant value) throws ComJniException;

	public abstract Variant getFormulaR1C1Local() throws ComJniException;

	public abstract void setFormulaR1C1Local(Variant value) throws ComJniException;

	public abstract Variant functionWizard() throws ComJniException;

	public abstract boolean goalSeek(Variant goal, Range changingCell) throws ComJniException;

	public abstract Variant group() throws ComJniException;

	public abstract Variant group(Variant start) throws ComJniException;

	public abstract Variant group(Variant start, Variant end) throws ComJniException;

	public abstract Variant group(Variant start, Variant end, Variant by) throws ComJniException;

	public abstract Variant group(Variant start, Variant end, Variant by,
			Variant periods) throws ComJniException;

	public abstract Variant getHasArray() throws ComJniException;

	public abstract Variant getHasFormula() throws ComJniException;

	public abstract Variant getHeight() throws ComJniException;

	public abstract Variant getHidden() throws ComJniException;

	public abstract void setHidden(Variant value) throws ComJniException;

	public abstract Variant getHorizontalAlignment() throws ComJniException;

	public abstract void setHorizontalAlignment(Variant value) throws ComJniException;

	public abstract Variant getIndentLevel() throws ComJniException;

	public abstract void setIndentLevel(Variant value) throws ComJniException;

	public abstract void insertIndent(int insertAmount) throws ComJniException;

	public abstract Variant insert() throws ComJniException;

	public abstract Variant insert(Variant shift) throws ComJniException;

	public abstract Variant insert(Variant shift, Variant copyOrigin) throws ComJniException;

	public abstract Interior getInterior() throws ComJniException;

	public abstract Variant getItem(Variant RowIndex) throws ComJniException;

	public abstract Variant getItem(Variant RowIndex, Variant ColumnIndex) throws ComJniException;

	public abstract void setItem(Variant RowIndex, Variant param) throws ComJniException;

	public abstract void setItem(Variant RowIndex, Variant ColumnIndex,
			Variant param) throws ComJniException;

	public abstract Variant justify() throws ComJniException;

	public abstract Variant getLeft() throws ComJniException;

	public abstract int getListHeaderRows() throws ComJniException;

	public abstract Variant listNames() throws ComJniException;

	public abstract int getLocationInTable() throws ComJniException;

	public abstract Variant getLocked() throws ComJniException;

	public abstract void setLocked(Variant param) throws ComJniException;

	public abstract void merge() throws ComJniException;

	public abstract void merge(Variant Across) throws ComJniException;

	public abstract void unMerge() throws ComJniException;

	public abstract Range getMergeArea() throws ComJniException;

	public abstract Variant getMergeCells() throws ComJniException;

	public abstract void setMergeCells(Variant param) throws ComJniException;

	public abstract Variant getName() throws ComJniException;

	public abstract void setName(Variant param) throws ComJniException;

	public abstract Variant navigateArrow() throws ComJniException;

	public abstract Variant navigateArrow(Variant TowardPrecedent) throws ComJniException;

	public abstract Variant navigateArrow(Variant TowardPrecedent,
			Variant ArrowNumber) throws ComJniException;

	public abstract Variant navigateArrow(Variant TowardPrecedent, Variant ArrowNumber,
			Variant LinkNumber) throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract Range getNext() throws ComJniException;

	public abstract String noteText() throws ComJniException;

	public abstract String noteText(Variant Text) throws ComJniException;

	public abstract String noteText(Variant Text, Variant Start) throws ComJniException;

	public abstract String noteText(Variant Text, Variant Start,
			Variant Length) throws ComJniException;

	public abstract Variant getNumberFormat() throws ComJniException;

	public abstract void setNumberFormat(Variant param) throws ComJniException;

	public abstract Variant getNumberFormatLocal() throws ComJniException;

	public abstract void setNumberFormatLocal(Variant param) throws ComJniException;

	public abstract Range getOffset() throws ComJniException;

	public abstract Range getOffset(Variant RowOffset) throws ComJniException;

	public abstract Range getOffset(Variant RowOffset, Variant ColumnOffset) throws ComJniException;

	public abstract Variant getOrientation() throws ComJniException;

	public abstract void setOrientation(Variant param) throws ComJniException;

	public abstract Variant getOutlineLevel() throws ComJniException;

	public abstract void setOutlineLevel(Variant param) throws ComJniException;

	public abstract int getPageBreak() throws ComJniException;

	public abstract void setPageBreak(int param) throws ComJniException;

	public abstract Variant parse() throws ComJniException;

	public abstract Variant parse(Variant ParseLine) throws ComJniException;

	public abstract Variant parse(Variant ParseLine, Variant Destination) throws ComJniException;

	public abstract Variant _PasteSpecial() throws ComJniException;

	public abstract Variant _PasteSpecial(int Paste) throws ComJniException;

	public abstract Variant _PasteSpecial(int Paste, int Operation) throws ComJniException;

	public abstract Variant _PasteSpecial(int Paste, int Operation,
			Variant SkipBlanks) throws ComJniException;

	public abstract Variant _PasteSpecial(int Paste, int Operation, Variant SkipBlanks,
			Variant Transpose) throws ComJniException;

	public abstract PivotField getPivotField() throws ComJniException;

	public abstract PivotItem getPivotItem() throws ComJniException;

	public abstract PivotTable getPivotTable() throws ComJniException;

	public abstract Range getPrecedents() throws ComJniException;

	public abstract Variant getPrefixCharacter() throws ComJniException;

	public abstract Range getPrevious() throws ComJniException;

	public abstract Variant _PrintOut() throws ComJniException;

	public abstract Variant _PrintOut(Variant From) throws ComJniException;

	public abstract Variant _PrintOut(Variant From, Variant To) throws ComJniException;

	public abstract Variant _PrintOut(Variant From, Variant To, Variant Copies) throws ComJniException;

	public abstract Variant _PrintOut(Variant From, Variant To, Variant Copies,
			Variant Preview) throws ComJniException;

	public abstract Variant _PrintOut(Variant From, Variant To, Variant Copies, Variant Preview,
			Variant ActivePrinter) throws ComJniException;

	public abstract Variant _PrintOut(Variant From, Variant To, Variant Copies, Variant Preview,
			Variant ActivePrinter, Variant PrintToFile) throws ComJniException;

	public abstract Variant _PrintOut(Variant From, Variant To, Variant Copies, Variant Preview,
			Variant ActivePrinter, Variant PrintToFile, Variant Collate) throws ComJniException;

	public abstract Variant printPreview() throws ComJniException;

	public abstract Variant printPreview(Variant EnableChanges) throws ComJniException;

	public abstract QueryTable getQueryTable() throws ComJniException;

	public abstract Range getRange(Variant Cell1) throws ComJniException;

	public abstract Range getRange(Variant Cell1, Variant Cell2) throws ComJniException;

	public abstract Variant removeSubtotal() throws ComJniException;

	public abstract boolean replace(Variant What, Variant Replacement) throws ComJniException;

	public abstract boolean replace(Variant What, Variant Replacement,
			Variant LookAt) throws ComJniException;

	public abstract boolean replace(Variant What, Variant Replacement, Variant LookAt,
			Variant SearchOrder) throws ComJniException;

	public abstract boolean replace(Variant what, Variant replacement, Variant lookAt,
			Variant searchOrder, Variant matchCase) throws ComJniException;

	public abstract boolean replace(Variant what, Variant replacement, Variant lookAt,
			Variant searchOrder, Variant matchCase, Variant matchByte) throws ComJniException;

	public abstract boolean replace(Variant what, Variant replacement, Variant lookAt,
			Variant searchOrder, Variant matchCase, Variant matchByte,
			Variant searchFormat) throws ComJniException;

	public abstract boolean replace(Variant what, Variant replacement, Variant lookAt,
			Variant searchOrder, Variant matchCase, Variant matchByte, Variant searchFormat,
			Variant replaceFormat) throws ComJniException;

	public abstract Range getResize() throws ComJniException;

	public abstract Range getResize(Variant rowSize) throws ComJniException;

	public abstract Range getResize(Variant rowSize, Variant columnSize) throws ComJniException;

	public abstract int getRow() throws ComJniException;

	public abstract Range rowDifferences(Variant comparison) throws ComJniException;

	public abstract Variant getRowHeight() throws ComJniException;

	public abstract void setRowHeight(Variant rowHeight) throws ComJniException;

	public abstract Range getRows() throws ComJniException;

	public abstract Variant run() throws ComJniException;

	public abstract Variant run(Variant macro) throws ComJniException;

	public abstract Variant run(Variant macro,Variant arg28) throws ComJniException;

	public abstract Variant run(Variant macro,Variant arg27,Variant arg28) throws ComJniException;

	public abstract Variant run(Variant macro,Variant arg26,Variant arg27,Variant arg28) throws ComJniException;

	public abstract Variant run(Variant macro,Variant arg25,Variant arg26,Variant arg27,Variant arg28) throws ComJniException;

	public abstract Variant run(Variant macro,Variant arg24,Variant arg25,Variant arg26,Variant arg27,Variant arg28) throws ComJniException;

	public abstract Variant run(Variant macro,Variant arg23,Variant arg24,Variant arg25,Variant arg26,Variant arg27,Variant arg28) throws ComJniException;

	public abstract Variant run(Variant macro, Variant arg22, Variant arg23, Variant arg24,
			Variant arg25, Variant arg26, Variant arg27, Variant arg28) throws ComJniException;

	public abstract Variant run(Variant macro,Variant arg21,Variant arg22,Variant arg23,Variant arg24,Variant arg25,Variant arg26,Variant arg27,
			Variant arg28) throws ComJniException;

	public abstract Variant run(Variant macro,Variant arg20,Variant arg21,Variant arg22,Variant arg23,Variant arg24,Variant arg25,Variant arg26,
			Variant arg27,Variant arg28) throws ComJniException;

	public abstract Variant run(Variant macro,Variant arg19, Variant arg20, Variant arg21,
			Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27,
			Variant arg28) throws ComJniException;

	public abstract Variant run(Variant macro,Variant arg18, Variant arg19, Variant arg20,
			Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26,
			Variant arg27, Variant arg28) throws ComJniException;

	public abstract Variant run(Variant macro,Variant arg17, Variant arg18, Variant arg19,
			Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25,
			Variant arg26, Variant arg27, Variant arg28) throws ComJniException;

	public abstract Variant run(Variant macro,Variant arg16, Variant arg17, Variant arg18,
			Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24,
			Variant arg25, Variant arg26, Variant arg27, Variant arg28) throws ComJniException;

	public abstract Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14,
			Variant arg15) throws com.inzoom.comjni.ComJniException;

	public abstract Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15,
			Variant arg16) throws com.inzoom.comjni.ComJniException;

	public abstract Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16,
			Variant arg17) throws com.inzoom.comjni.ComJniException;

	public abstract Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18) throws com.inzoom.comjni.ComJniException;

	public abstract Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19) throws com.inzoom.comjni.ComJniException;

	public abstract Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20) throws com.inzoom.comjni.ComJniException;

	public abstract Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20,
			Variant arg21) throws com.inzoom.comjni.ComJniException;

	public abstract Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21,
			Variant arg22) throws com.inzoom.comjni.ComJniException;

	public abstract Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22,
			Variant arg23) throws com.inzoom.comjni.ComJniException;

	public abstract Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24) throws com.inzoom.comjni.ComJniException;

	public abstract Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24, Variant arg25) throws com.inzoom.comjni.ComJniException;

	public abstract Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24, Variant arg25, Variant arg26) throws com.inzoom.comjni.ComJniException;

	public abstract Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24, Variant arg25, Variant arg26,
			Variant arg27) throws com.inzoom.comjni.ComJniException;

	public abstract Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24, Variant arg25, Variant arg26, Variant arg27,
			Variant arg28) throws com.inzoom.comjni.ComJniException;

	public abstract Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28,
			Variant arg29) throws com.inzoom.comjni.ComJniException;

	public abstract Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5,
			Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11,
			Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17,
			Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
			Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28, Variant arg29,
			Variant arg30) throws com.inzoom.comjni.ComJniException;

	public abstract Variant select() throws com.inzoom.comjni.ComJniException;

	public abstract Variant show() throws com.inzoom.comjni.ComJniException;

	public abstract Variant showDependents() throws com.inzoom.comjni.ComJniException;

	public abstract Variant showDependents(Variant arg1) throws com.inzoom.comjni.ComJniException;

	public abstract Variant getShowDetail() throws com.inzoom.comjni.ComJniException;

	public abstract void setShowDetail(Variant value) throws com.inzoom.comjni.ComJniException;

	public abstract Variant showErrors() throws com.inzoom.comjni.ComJniException;

	public abstract Variant showPrecedents() throws com.inzoom.comjni.ComJniException;

	public abstract Variant showPrecedents(Variant arg1) throws com.inzoom.comjni.ComJniException;

	public abstract Variant getShrinkToFit() throws com.inzoom.comjni.ComJniException;

	public abstract void setShrinkToFit(Variant value) throws com.inzoom.comjni.ComJniException;

	public abstract Variant sort() throws com.inzoom.comjni.ComJniException;

	public abstract Variant sort(Variant arg1) throws com.inzoom.comjni.ComJniException;

	public abstract Variant sort(Variant Key1, int Order1) throws ComJniException;

	public abstract Variant sort(Variant Key1, int Order1, Variant Key2) throws ComJniException;

	public abstract Variant sort(Variant Key1, int Order1, Variant Key2,
			Variant Type) throws ComJniException;

	public abstract Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type,
			int Order2) throws ComJniException;

	public abstract Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2,
			Variant Key3) throws ComJniException;

	public abstract Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2,
			Variant Key3, int Order3) throws ComJniException;

	public abstract Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2,
			Variant Key3, int Order3, int Header) throws ComJniException;

	public abstract Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2,
			Variant Key3, int Order3, int Header, Variant OrderCustom) throws ComJniException;

	public abstract Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2,
			Variant Key3, int Order3, int Header, Variant OrderCustom,
			Variant MatchCase) throws ComJniException;

	public abstract Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2,
			Variant Key3, int Order3, int Header, Variant OrderCustom, Variant MatchCase,
			int Orientation) throws ComJniException;

	public abstract Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2,
			Variant Key3, int Order3, int Header, Variant OrderCustom, Variant MatchCase, int Orientation,
			int SortMethod) throws ComJniException;

	public abstract Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2,
			Variant Key3, int Order3, int Header, Variant OrderCustom, Variant MatchCase, int Orientation,
			int SortMethod, int DataOption1) throws ComJniException;

	public abstract Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2,
			Variant Key3, int Order3, int Header, Variant OrderCustom, Variant MatchCase, int Orientation,
			int SortMethod, int DataOption1, int DataOption2) throws ComJniException;

	public abstract Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2,
			Variant Key3, int Order3, int Header, Variant OrderCustom, Variant MatchCase, int Orientation,
			int SortMethod, int DataOption1, int DataOption2, int DataOption3) throws ComJniException;

	public abstract Variant sortSpecial() throws ComJniException;

	public abstract Variant sortSpecial(int SortMethod) throws ComJniException;

	public abstract Variant sortSpecial(int SortMethod, Variant Key1) throws ComJniException;

	public abstract Variant sortSpecial(int SortMethod, Variant Key1,
			int Order1) throws ComJniException;

	public abstract Variant sortSpecial(int SortMethod, Variant Key1, int Order1,
			Variant Key2) throws ComJniException;

	public abstract Variant sortSpecial(int SortMethod, Variant Key1, int Order1, Variant Key2,
			Variant Type) throws ComJniException;

	public abstract Variant sortSpecial(int SortMethod, Variant Key1, int Order1, Variant Key2,
			Variant Type, int Order2) throws ComJniException;

	public abstract Variant sortSpecial(int SortMethod, Variant Key1, int Order1, Variant Key2,
			Variant Type, int Order2, Variant Key3) throws ComJniException;

	public abstract Variant sortSpecial(int key1,Variant key1Order,int key2,Variant key2Order,Variant key3,int key3Order,Variant header,int orientation) throws ComJniException;

	public abstract Variant sortSpecial(int key1,Variant key1Order,int key2,Variant key2Order,Variant key3,int key3Order,Variant header,int orientation,int sortMethod) throws ComJniException;

	public abstract Variant sortSpecial(int key1,Variant key1Order,int key2,Variant key2Order,Variant key3,int key3Order,Variant header,int orientation,int sortMethod,Variant matchCase) throws ComJniException;

	public abstract Variant sortSpecial(int key1,Variant key1Order,int key2,Variant key2Order,Variant key3,int key3Order,Variant header,int orientation,int sortMethod,Variant matchCase,Variant customOrder) throws ComJniException;

	public abstract Variant sortSpecial(int key1,Variant key1Order,int key2,Variant key2Order,Variant key3,int key3Order,Variant header,int orientation,int sortMethod,Variant matchCase,Variant customOrder,int dataType) throws ComJniException;

	public abstract Variant sortSpecial(int key1,Variant key1Order,int key2,Variant key2Order,Variant key3,int key3Order,Variant header,int orientation,int sortMethod,Variant matchCase,Variant customOrder,int dataType,int ignoreCase) throws ComJniException;

	public abstract Variant sortSpecial(int key1,Variant key1Order,int key2,Variant key2Order,Variant key3,int key3Order,Variant header,int orientation,int sortMethod,Variant matchCase,Variant customOrder,int dataType,int ignoreCase,int language) throws ComJniException;

	public abstract Variant sortSpecial(int key1,Variant key1Order,int key2,Variant key2Order,Variant key3,int key3Order,Variant header,int orientation,int sortMethod,Variant matchCase,Variant customOrder,int dataType,int ignoreCase,int language,int codePage) throws ComJniException;

	public abstract SoundNote getSoundNote() throws ComJniException;

	public abstract Range specialCells(int type) throws ComJniException;

	public abstract Range specialCells(int type,Variant value) throws ComJniException;

	public abstract Variant getStyle() throws ComJniException;

	public abstract void setStyle(Variant style) throws ComJniException;

	public abstract Variant subscribeTo(String edition) throws ComJniException;

	public abstract Variant subscribeTo(String edition,int format) throws ComJniException;

	public abstract Variant subtotal(int groupBy,int function,Variant totalList) throws ComJniException;

	public abstract Variant subtotal(int groupBy,int function,Variant totalList,Variant replace) throws ComJniException;

	public abstract Variant subtotal(int groupBy,int function,Variant totalList,Variant replace,Variant pageBreaks) throws ComJniException;

	public abstract Variant subtotal(int groupBy,int function,Variant totalList,Variant replace,Variant pageBreaks,int summaryBelowData) throws ComJniException;

	public abstract Variant getSummary() throws ComJniException;

	public abstract Variant table() throws ComJniException;

	public abstract Variant table(Variant rowInput) throws ComJniException;

	public abstract Variant table(Variant rowInput,Variant columnInput) throws ComJniException;

	public abstract Variant getText() throws ComJniException;

	public abstract Variant textToColumns() throws ComJniException;

	public abstract Variant textToColumns(Variant destination) throws ComJniException;

	public abstract Variant textToColumns(Variant destination,int dataType) throws ComJniException;

	public abstract Variant textToColumns(Variant destination,int dataType,int textQualifier) throws ComJniException;

	public abstract Variant textToColumns(Variant destination,int dataType,int textQualifier,Variant consecutiveDelimiter) throws ComJniException;

	public abstract Variant textToColumns(Variant destination,int dataType,int textQualifier,Variant consecutiveDelimiter,Variant tab) throws ComJniException;

	public abstract Variant textToColumns(Variant destination,int dataType,int textQualifier,Variant consecutiveDelimiter,Variant tab,Variant semicolon) throws ComJniException;

	public abstract Variant textToColumns(Variant destination,int dataType,int textQualifier,Variant consecutiveDelimiter,Variant tab,Variant semicolon,Variant comma) throws ComJniException;

	public abstract Variant textToColumns(Variant destination,int dataType,int textQualifier,Variant consecutiveDelimiter,Variant tab,Variant semicolon,Variant comma,Variant space) throws ComJniException;

	public abstract Variant textToColumns(Variant destination,int dataType,int textQualifier,Variant consecutiveDelimiter,Variant tab,Variant semicolon,Variant comma,Variant space,Variant other) throws ComJniException;

	public abstract Variant textToColumns(Variant destination,int dataType,int textQualifier,Variant consecutiveDelimiter,Variant tab,Variant semicolon,Variant comma,Variant space,Variant other,Variant otherChar) throws ComJniException;

	public abstract Variant textToColumns(Variant destination, int dataType, int textQualifier,
			Variant consecutiveDelimiter, Variant tab, Variant semicolon, Variant comma, Variant space,
			Variant other, Variant otherChar, Variant fieldInfo) throws ComJniException;

	public abstract Variant textToColumns(Variant destination, int dataType, int textQualifier,
			Variant consecutiveDelimiter, Variant tab, Variant semicolon, Variant comma, Variant space,
			Variant other, Variant otherChar, Variant fieldInfo,
			Variant decimalSeparator) throws ComJniException;

	public abstract Variant textToColumns(Variant destination, int dataType, int textQualifier,
			Variant consecutiveDelimiter, Variant tab, Variant semicolon, Variant comma, Variant space,
			Variant other, Variant otherChar, Variant fieldInfo, Variant decimalSeparator,
			Variant thousandsSeparator) throws ComJniException;

	public abstract Variant textToColumns(Variant destination, int dataType, int textQualifier,
			Variant consecutiveDelimiter, Variant tab, Variant semicolon, Variant comma, Variant space,
			Variant other, Variant otherChar, Variant fieldInfo, Variant decimalSeparator,
			Variant thousandsSeparator, Variant trailingMinusNumbers) throws ComJniException;

	public abstract Variant getTop() throws ComJniException;

	public abstract Variant ungroup() throws ComJniException;

	public abstract Variant getUseStandardHeight() throws ComJniException;

	public abstract void setUseStandardHeight(Variant useStandardHeight) throws ComJniException;

	public abstract Variant getUseStandardWidth() throws ComJniException;

	public abstract void setUseStandardWidth(Variant useStandardWidth) throws ComJniException;

	public abstract Validation getValidation() throws ComJniException;

	public abstract Variant getValue() throws ComJniException;

	public abstract Variant getValue(Variant rangeValueDataType) throws ComJniException;

	public abstract void setValue(Variant value) throws ComJniException;

	public abstract void setValue(Variant rangeValueDataType, Variant value) throws ComJniException;

	public abstract Variant getValue2() throws ComJniException;

	public abstract void setValue2(Variant value2) throws ComJniException;

	public abstract Variant getVerticalAlignment() throws ComJniException;

	public abstract void setVerticalAlignment(Variant verticalAlignment) throws ComJniException;

	public abstract Variant getWidth() throws ComJniException;

	public abstract Worksheet getWorksheet() throws ComJniException;

	public abstract Variant getWrapText() throws ComJniException;

	public abstract void setWrapText(Variant wrapText) throws ComJniException;

	public abstract Comment addComment() throws ComJniException;

	public abstract Comment addComment(Variant text) throws ComJniException;

	public abstract Comment getComment() throws ComJniException;

	public abstract void clearComments() throws ComJniException;

	public abstract Phonetic getPhonetic() throws ComJniException;

	public abstract FormatConditions getFormatConditions() throws ComJniException;

	public abstract int getReadingOrder() throws ComJniException;

	public abstract void setReadingOrder(int readingOrder) throws ComJniException;

	public abstract Hyperlinks getHyperlinks() throws ComJniException;

	public abstract Phonetics getPhonetics() throws ComJniException;

	public abstract void setPhonetic() throws ComJniException;

	public abstract String getID() throws ComJniException;

	public abstract void setID(String id) throws ComJniException;

	public abstract Variant printOut() throws ComJniException;

	public abstract Variant printOut(Variant prToFileName) throws ComJniException;

	public abstract Variant printOut(Variant prToFileName, Variant collate) throws ComJniException;

	public abstract Variant printOut(Variant prToFileName, Variant collate,
			Variant printToFile) throws ComJniException;

	public abstract Variant printOut(Variant prToFileName, Variant collate, Variant printToFile,
			Variant activePrinter) throws ComJniException;

	public abstract Variant printOut(Variant prToFileName, Variant collate, Variant printToFile,
			Variant activePrinter, Variant preview) throws ComJniException;

	public abstract Variant printOut(Variant prToFileName, Variant collate, Variant printToFile,
			Variant activePrinter, Variant preview, Variant copies) throws ComJniException;

	public abstract Variant printOut(Variant prToFileName, Variant collate, Variant printToFile,
			Variant activePrinter, Variant preview, Variant copies, Variant to) throws ComJniException;

	public abstract Variant printOut(Variant prToFileName, Variant collate, Variant printToFile,
			Variant activePrinter, Variant preview, Variant copies, Variant to,
			Variant from) throws ComJniException;

	public abstract PivotCell getPivotCell() throws ComJniException;

	public abstract void dirty() throws ComJniException;

	public abstract Errors getErrors() throws ComJniException;

	public abstract SmartTags getSmartTags() throws ComJniException;

	public abstract void speak() throws ComJniException;

	public abstract void speak(Variant speakDirection) throws ComJniException;

	public abstract void speak(Variant speakDirection, Variant speakFormulas) throws ComJniException;

	public abstract Variant pasteSpecial() throws ComJniException;

	public abstract Variant pasteSpecial(int paste) throws ComJniException;

	public abstract Variant pasteSpecial(int paste, int operation) throws ComJniException;

	public abstract Variant pasteSpecial(int paste, int operation,
			Variant skipBlanks) throws ComJniException;

	public abstract Variant pasteSpecial(int paste, int operation, Variant skipBlanks,
			Variant transpose) throws ComJniException;

	public abstract boolean getAllowEdit() throws ComJniException;

	public abstract ListObject getListObject() throws ComJniException;

	public abstract XPath getXPath() throws ComJniException;
}
