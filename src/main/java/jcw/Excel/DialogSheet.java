package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;
import jcw.Office.MsoEnvelope;
import jcw.Office.Scripts;

public interface DialogSheet extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract void activate() throws ComJniException;

	public abstract void copy() throws ComJniException;

	public abstract void copy(Variant vBefore0) throws ComJniException;

	public abstract void copy(Variant vBefore0, Variant vAfter1) throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract String getCodeName() throws ComJniException;

	public abstract String get_CodeName() throws ComJniException;

	public abstract void set_CodeName(String value) throws ComJniException;

	public abstract int getIndex() throws ComJniException;

	public abstract void move() throws ComJniException;

	public abstract void move(Variant vBefore0) throws ComJniException;

	public abstract void move(Variant vBefore0, Variant vAfter1) throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract void setName(String value) throws ComJniException;

	public abstract IDispatch getNext() throws ComJniException;

	public abstract String getOnDoubleClick() throws ComJniException;

	public abstract void setOnDoubleClick(String value) throws ComJniException;

	public abstract String getOnSheetActivate() throws ComJniException;

	public abstract void setOnSheetActivate(String value) throws ComJniException;

	public abstract String getOnSheetDeactivate() throws ComJniException;

	public abstract void setOnSheetDeactivate(String value) throws ComJniException;

	public abstract PageSetup getPageSetup() throws ComJniException;

	public abstract IDispatch getPrevious() throws ComJniException;

	public abstract void _PrintOut() throws ComJniException;

	public abstract void _PrintOut(Variant vFrom0) throws ComJniException;

	public abstract void _PrintOut(Variant vCopies0, Variant vFrom1) throws ComJniException;

	public abstract void _PrintOut(Variant vCopies0, Variant vFrom1,
			Variant vTo2) throws ComJniException;

	public abstract void _PrintOut(Variant vCopies0, Variant vFrom1, Variant vTo2,
			Variant vPreview3) throws ComJniException;

	public abstract void _PrintOut(Variant vCopies0, Variant vFrom1, Variant vTo2, Variant vPreview3,
			Variant vActivePrinter4) throws ComJniException;

	public abstract void _PrintOut(Variant vCopies0, Variant vFrom1, Variant vTo2, Variant vPreview3,
			Variant vActivePrinter4, Variant vPrintToFile5) throws ComJniException;

	public abstract void _PrintOut(Variant vCopies0, Variant vFrom1, Variant vTo2, Variant vPreview3,
			Variant vActivePrinter4, Variant vPrintToFile5, Variant vCollate6) throws ComJniException;

	public abstract void printPreview() throws ComJniException;

	public abstract void printPreview(Variant vEnableChanges0) throws ComJniException;

	public abstract void _Protect() throws ComJniException;

	public abstract void _Protect(Variant vPassword0) throws ComJniException;

	public abstract void _Protect(Variant vPassword0, Variant vDrawingObjects1) throws ComJniException;

	public abstract void _Protect(Variant vPassword0, Variant vDrawingObjects1,
			Variant vContents2) throws ComJniException;

	public abstract void _Protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2,
			Variant vScenarios3) throws ComJniException;

	public abstract void _Protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2,
			Variant vScenarios3, Variant vUserInterfaceOnly4) throws ComJniException;

	public abstract boolean getProtectContents() throws ComJniException;

	public abstract boolean getProtectDrawingObjects() throws ComJniException;

	public abstract boolean getProtectionMode() throws ComJniException;

	public abstract boolean getProtectScenarios() throws ComJniException;

	public abstract void _SaveAs(String filename0) throws ComJniException;

	public abstract void _SaveAs(String filename0, Variant vFileFormat1) throws ComJniException;

	public abstract void _SaveAs(String filename0, Variant vFileFormat1,
			Variant vPassword2) throws ComJniException;

	public abstract void _SaveAs(String filename0, Variant vFileFormat1, Variant vPassword2,
			Variant vWriteResPassword3) throws ComJniException;

	public abstract void _SaveAs(String filename0, Variant vFileFormat1, Variant vPassword2,
			Variant vWriteResPassword3, Variant vReadOnlyRecommended4) throws ComJniException;

	public abstract void _SaveAs(String filename0, Variant vFileFormat1, Variant vPassword2,
			Variant vWriteResPassword3, Variant vReadOnlyRecommended4,
			Variant vCreateBackup5) throws ComJniException;

	public abstract void _SaveAs(String filename0, Variant vFileFormat1, Variant vPassword2,
			Variant vWriteResPassword3, Variant vReadOnlyRecommended4, Variant vCreateBackup5,
			Variant vAddToMru6) throws ComJniException;

	public abstract void _SaveAs(String filename0, Variant vFileFormat1, Variant vPassword2,
			Variant vWriteResPassword3, Variant vReadOnlyRecommended4, Variant vCreateBackup5,
			Variant vAddToMru6, Variant vTextCodepage7) throws ComJniException;

	public abstract void _SaveAs(String filename0, Variant vFileFormat1, Variant vPassword2,
			Variant vWriteResPassword3, Variant vReadOnlyRecommended4, Variant vCreateBackup5,
			Variant vAddToMru6, Variant vTextCodepage7, Variant vTextVisualLayout8) throws ComJniException;

	public abstract void select() throws ComJniException;

	public abstract void select(Variant vReplace0) throws ComJniException;

	public abstract void unprotect() throws ComJniException;

	public abstract void unprotect(Variant vPassword0) throws ComJniException;

	public abstract int getVisible() throws ComJniException;

	public abstract void setVisible(int value) throws ComJniException;

	public abstract Shapes getShapes() throws ComJniException;

	public abstract IDispatch arcs() throws ComJniException;

	public abstract IDispatch arcs(Variant vIndex0) throws ComJniException;

	public abstract IDispatch buttons() throws ComJniException;

	public abstract IDispatch buttons(Variant vIndex0) throws ComJniException;

	public abstract boolean getEnableCalculation() throws ComJniException;

	public abstract void setEnableCalculation(boolean value) throws ComJniException;

	public abstract IDispatch chartObjects() throws ComJniException;

	public abstract IDispatch chartObjects(Variant vIndex0) throws ComJniException;

	public abstract IDispatch checkBoxes() throws ComJniException;

	public abstract IDispatch checkBoxes(Variant vIndex0) throws ComJniException;

	public abstract void checkSpelling() throws ComJniException;

	public abstract void checkSpelling(Variant vCustomDictionary0) throws ComJniException;

	public abstract void checkSpelling(Variant vCustomDictionary0,
			Variant vIgnoreUppercase1) throws ComJniException;

	public abstract void checkSpelling(Variant vCustomDictionary0, Variant vIgnoreUppercase1,
			Variant vAlwaysSuggest2) throws ComJniException;

	public abstract void checkSpelling(Variant vCustomDictionary0, Variant vIgnoreUppercase1,
			Variant vAlwaysSuggest2, Variant vSpellLang3) throws ComJniException;

	public abstract boolean getDisplayAutomaticPageBreaks() throws ComJniException;

	public abstract void setDisplayAutomaticPageBreaks(boolean value) throws ComJniException;

	public abstract IDispatch drawings() throws ComJniException;

	public abstract IDispatch drawings(Variant vIndex0) throws ComJniException;

	public abstract IDispatch drawingObjects() throws ComJniException;

	public abstract IDispatch drawingObjects(Variant vIndex0) throws ComJniException;

	public abstract IDispatch dropDowns() throws ComJniException;

	public abstract IDispatch dropDowns(Variant vIndex0) throws ComJniException;

	public abstract boolean getEnableAutoFilter() throws ComJniException;

	public abstract void setEnableAutoFilter(boolean value) throws ComJniException;

	public abstract int getEnableSelection() throws ComJniException;

	public abstract void setEnableSelection(int value) throws ComJniException;

	public abstract boolean getEnableOutlining() throws ComJniException;

	public abstract void setEnableOutlining(boolean value) throws ComJniException;

	public abstract boolean getEnablePivotTable() throws ComJniException;

	public abstract void setEnablePivotTable(boolean value) throws ComJniException;

	public abstract Variant evaluate(Variant name) throws ComJniException;

	public abstract Variant _Evaluate(Variant name) throws ComJniException;

	public abstract void resetAllPageBreaks() throws ComJniException;

	public abstract IDispatch groupBoxes() throws ComJniException;

	public abstract IDispatch groupBoxes(Variant vIndex0) throws ComJniException;

	public abstract IDispatch groupObjects() throws ComJniException;

	public abstract IDispatch groupObjects(Variant vIndex0) throws ComJniException;

	public abstract IDispatch labels() throws ComJniException;

	public abstract IDispatch labels(Variant vIndex0) throws ComJniException;

	public abstract IDispatch lines() throws ComJniException;

	public abstract IDispatch lines(Variant vIndex0) throws ComJniException;

	public abstract IDispatch listBoxes() throws ComJniException;

	public abstract IDispatch listBoxes(Variant vIndex0) throws ComJniException;

	public abstract Names getNames() throws ComJniException;

	public abstract IDispatch oLEObjects() throws ComJniException;

	public abstract IDispatch oLEObjects(Variant vIndex0) throws ComJniException;

	public abstract IDispatch optionButtons() throws ComJniException;

	public abstract IDispatch optionButtons(Variant vIndex0) throws ComJniException;

	public abstract IDispatch ovals() throws ComJniException;

	public abstract IDispatch ovals(Variant vIndex0) throws ComJniException;

	public abstract void paste() throws ComJniException;

	public abstract void paste(Variant vLink0) throws ComJniException;

	public abstract void paste(Variant vLink0, Variant vDisplayAsIcon1) throws ComJniException;

	public abstract void _PasteSpecial() throws ComJniException;

	public abstract void _PasteSpecial(Variant vFormat0) throws ComJniException;

	public abstract void _PasteSpecial(Variant vFormat0, Variant vLink1) throws ComJniException;

	public abstract void _PasteSpecial(Variant vFormat0, Variant vLink1,
			Variant vDisplayAsIcon2) throws ComJniException;

	public abstract void _PasteSpecial(Variant vFormat0, Variant vLink1, Variant vDisplayAsIcon2,
			Variant vIconFileName3) throws ComJniException;

	public abstract void _PasteSpecial(Variant vFormat0, Variant vLink1, Variant vDisplayAsIcon2,
			Variant vIconFileName3, Variant vIconIndex4) throws ComJniException;

	public abstract void _PasteSpecial(Variant vFormat0, Variant vLink1, Variant vDisplayAsIcon2,
			Variant vIconFileName3, Variant vIconIndex4, Variant vIconLabel5) throws ComJniException;

	public abstract IDispatch pictures() throws ComJniException;

	public abstract IDispatch pictures(Variant vIndex0) throws ComJniException;

	public abstract IDispatch rectangles() throws ComJniException;

	public abstract IDispatch rectangles(Variant vIndex0) throws ComJniException;

	public abstract String getScrollArea() throws ComJniException;

	public abstract void setScrollArea(String value) throws ComJniException;

	public abstract IDispatch scrollBars() throws ComJniException;

	public abstract IDispatch scrollBars(Variant vIndex0) throws ComJniException;

	public abstract IDispatch spinners() throws ComJniException;

	public abstract IDispatch spinners(Variant vIndex0) throws ComJniException;

	public abstract IDispatch textBoxes() throws ComJniException;

	public abstract IDispatch textBoxes(Variant vIndex0) throws ComJniException;

	public abstract HPageBreaks getHPageBreaks() throws ComJniException;

	public abstract VPageBreaks getVPageBreaks() throws ComJniException;

	public abstract QueryTables getQueryTables() throws ComJniException;

	public abstract boolean getDisplayPageBreaks() throws ComJniException;

	public abstract void setDisplayPageBreaks(boolean value) throws ComJniException;

	public abstract Comments getComments() throws ComJniException;

	public abstract Hyperlinks getHyperlinks() throws ComJniException;

	public abstract void clearCircles() throws ComJniException;

	public abstract void circleInvalid() throws ComJniException;

	public abstract int get_DisplayRightToLeft() throws ComJniException;

	public abstract void set_DisplayRightToLeft(int value) throws ComJniException;

	public abstract AutoFilter getAutoFilter() throws ComJniException;

	public abstract boolean getDisplayRightToLeft() throws ComJniException;

	public abstract void setDisplayRightToLeft(boolean value) throws ComJniException;

	public abstract Scripts getScripts() throws ComJniException;

	public abstract void printOut() throws ComJniException;

	public abstract void printOut(Variant vFrom0) throws ComJniException;

	public abstract void printOut(Variant vCopies0, Variant vFrom1) throws ComJniException;

	public abstract void printOut(Variant vCopies0, Variant vFrom1,
			Variant vTo2) throws ComJniException;

	public abstract void printOut(Variant vCopies0, Variant vFrom1, Variant vTo2,
			Variant vPreview3) throws ComJniException;

	public abstract void printOut(Variant vCopies0, Variant vFrom1, Variant vTo2, Variant vPreview3,
			Variant vActivePrinter4) throws ComJniException;

	public abstract void printOut(Variant vCopies0, Variant vFrom1, Variant vTo2, Variant vPreview3,
			Variant vActivePrinter4, Variant vPrintToFile5) throws ComJniException;

	public abstract void printOut(Variant vCopies0, Variant vFrom1, Variant vTo2, Variant vPreview3,
			Variant vActivePrinter4, Variant vPrintToFile5, Variant vCollate6) throws ComJniException;

	public abstract void printOut(Variant vCopies0, Variant vFrom1, Variant vTo2, Variant vPreview3,
			Variant vActivePrinter4, Variant vPrintToFile5, Variant vCollate6,
			Variant vPrToFileName7) throws ComJniException;

	public abstract void _CheckSpelling() throws ComJniException;

	public abstract void _CheckSpelling(Variant vCustomDictionary0) throws ComJniException;

	public abstract void _CheckSpelling(Variant vCustomDictionary0,
			Variant vIgnoreUppercase1) throws ComJniException;

	public abstract void _CheckSpelling(Variant vCustomDictionary0, Variant vIgnoreUppercase1,
			Variant vAlwaysSuggest2) throws ComJniException;

	public abstract void _CheckSpelling(Variant vCustomDictionary0, Variant vIgnoreUppercase1,
			Variant vAlwaysSuggest2, Variant vSpellLang3) throws ComJniException;

	public abstract void _CheckSpelling(Variant vCustomDictionary0, Variant vIgnoreUppercase1,
			Variant vAlwaysSuggest2, Variant vSpellLang3, Variant vIgnoreFinalYaa4) throws ComJniException;

	public abstract void _CheckSpelling(Variant vCustomDictionary0, Variant vIgnoreUppercase1,
			Variant vAlwaysSuggest2, Variant vSpellLang3, Variant vIgnoreFinalYaa4,
			Variant vSpellScript5) throws ComJniException;

	public abstract Tab getTab() throws ComJniException;

	public abstract MsoEnvelope getMailEnvelope() throws ComJniException;

	public abstract void saveAs(String filename0) throws ComJniException;

	public abstract void saveAs(String filename0, Variant vFileFormat1) throws ComJniException;

	public abstract void saveAs(String filename0, Variant vFileFormat1,
			Variant vPassword2) throws ComJniException;

	public abstract void saveAs(String filename0, Variant vFileFormat1, Variant vPassword2,
			Variant vWriteResPassword3) throws ComJniException;

	public abstract void saveAs(String filename0, Variant vFileFormat1, Variant vPassword2,
			Variant vWriteResPassword3, Variant vReadOnlyRecommended4) throws ComJniException;

	public abstract void saveAs(String filename0, Variant vFileFormat1, Variant vPassword2,
			Variant vWriteResPassword3, Variant vReadOnlyRecommended4,
			Variant vCreateBackup5) throws ComJniException;

	public abstract void saveAs(String filename0, Variant vFileFormat1, Variant vPassword2,
			Variant vWriteResPassword3, Variant vReadOnlyRecommended4, Variant vCreateBackup5,
			Variant vAddToMru6) throws ComJniException;

	public abstract void saveAs(String filename0, Variant vFileFormat1, Variant vPassword2,
			Variant vWriteResPassword3, Variant vReadOnlyRecommended4, Variant vCreateBackup5,
			Variant vAddToMru6, Variant vTextCodepage7) throws ComJniException;

	public abstract void saveAs(String filename0, Variant vFileFormat1, Variant vPassword2,
			Variant vWriteResPassword3, Variant vReadOnlyRecommended4, Variant vCreateBackup5,
			Variant vAddToMru6, Variant vTextCodepage7, Variant vTextVisualLayout8) throws ComJniException;

	public abstract void saveAs(String filename0, Variant vFileFormat1, Variant vPassword2,
			Variant vWriteResPassword3, Variant vReadOnlyRecommended4, Variant vCreateBackup5,
			Variant vAddToMru6, Variant vTextCodepage7, Variant vTextVisualLayout8,
			Variant vLocal9) throws ComJniException;

	public abstract CustomProperties getCustomProperties() throws ComJniException;

	public abstract SmartTags getSmartTags() throws ComJniException;

	public abstract Protection getProtection() throws ComJniException;

	public abstract void pasteSpecial() throws ComJniException;

	public abstract void pasteSpecial(Variant vFormat0) throws ComJniException;

	public abstract void pasteSpecial(Variant vFormat0, Variant vLink1) throws ComJniException;

	public abstract void pasteSpecial(Variant vFormat0, Variant vLink1,
			Variant vDisplayAsIcon2) throws ComJniException;

	public abstract void pasteSpecial(Variant vFormat0, Variant vLink1, Variant vDisplayAsIcon2,
			Variant vIconFileName3) throws ComJniException;

	public abstract void pasteSpecial(Variant vFormat0, Variant vLink1, Variant vDisplayAsIcon2,
			Variant vIconFileName3, Variant vIconIndex4) throws ComJniException;

	public abstract void pasteSpecial(Variant vFormat0, Variant vLink1, Variant vDisplayAsIcon2,
			Variant vIconFileName3, Variant vIconIndex4, Variant vIconLabel5) throws ComJniException;

	public abstract void pasteSpecial(Variant vFormat0, Variant vLink1, Variant vDisplayAsIcon2,
			Variant vIconFileName3, Variant vIconIndex4, Variant vIconLabel5,
			Variant vNoHTMLFormatting6) throws ComJniException;

	public abstract void protect() throws ComJniException;

	public abstract void protect(Variant vPassword0) throws ComJniException;

	public abstract void protect(Variant vPassword0, Variant vDrawingObjects1) throws ComJniException;

	public abstract void protect(Variant vPassword0, Variant vDrawingObjects1,
			Variant vContents2) throws ComJniException;

	public abstract void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2,
			Variant vScenarios3) throws ComJniException;

	public abstract void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2,
			Variant vScenarios3, Variant vUserInterfaceOnly4) throws ComJniException;

	public abstract void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2,
			Variant vScenarios3, Variant vUserInterfaceOnly4,
			Variant vAllowFormattingCells5) throws ComJniException;

	public abstract void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2,
			Variant vScenarios3, Variant vUserInterfaceOnly4, Variant vAllowFormattingCells5,
			Variant vAllowFormattingColumns6) throws ComJniException;

	public abstract void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2,
			Variant vScenarios3, Variant vUserInterfaceOnly4, Variant vAllowFormattingCells5,
			Variant vAllowFormattingColumns6, Variant vAllowFormattingRows7) throws ComJniException;

	public abstract void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2,
			Variant vScenarios3, Variant vUserInterfaceOnly4, Variant vAllowFormattingCells5,
			Variant vAllowFormattingColumns6, Variant vAllowFormattingRows7,
			Variant vAllowInsertingColumns8) throws ComJniException;

	public abstract void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2,
			Variant vScenarios3, Variant vUserInterfaceOnly4, Variant vAllowFormattingCells5,
			Variant vAllowFormattingColumns6, Variant vAllowFormattingRows7, Variant vAllowInsertingColumns8,
			Variant vAllowInsertingRows9) throws ComJniException;

	public abstract void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2,
			Variant vScenarios3, Variant vUserInterfaceOnly4, Variant vAllowFormattingCells5,
			Variant vAllowFormattingColumns6, Variant vAllowFormattingRows7, Variant vAllowInsertingColumns8,
			Variant vAllowInsertingRows9, Variant vAllowInsertingHyperlinks10) throws ComJniException;

	public abstract void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2,
			Variant vScenarios3, Variant vUserInterfaceOnly4, Variant vAllowFormattingCells5,
			Variant vAllowFormattingColumns6, Variant vAllowFormattingRows7, Variant vAllowInsertingColumns8,
			Variant vAllowInsertingRows9, Variant vAllowInsertingHyperlinks10,
			Variant vAllowDeletingColumns11) throws ComJniException;

	public abstract void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2,
			Variant vScenarios3, Variant vUserInterfaceOnly4, Variant vAllowFormattingCells5,
			Variant vAllowFormattingColumns6, Variant vAllowFormattingRows7, Variant vAllowInsertingColumns8,
			Variant vAllowInsertingRows9, Variant vAllowInsertingHyperlinks10,
			Variant vAllowDeletingColumns11, Variant vAllowDeletingRows12) throws ComJniException;

	public abstract void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2,
			Variant vScenarios3, Variant vUserInterfaceOnly4, Variant vAllowFormattingCells5,
			Variant vAllowFormattingColumns6, Variant vAllowFormattingRows7, Variant vAllowInsertingColumns8,
			Variant vAllowInsertingRows9, Variant vAllowInsertingHyperlinks10,
			Variant vAllowDeletingColumns11, Variant vAllowDeletingRows12,
			Variant vAllowSorting13) throws ComJniException;

	public abstract void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2,
			Variant vScenarios3, Variant vUserInterfaceOnly4, Variant vAllowFormattingCells5,
			Variant vAllowFormattingColumns6, Variant vAllowFormattingRows7, Variant vAllowInsertingColumns8,
			Variant vAllowInsertingRows9, Variant vAllowInsertingHyperlinks10,
			Variant vAllowDeletingColumns11, Variant vAllowDeletingRows12, Variant vAllowSorting13,
			Variant vAllowFiltering14) throws ComJniException;

	public abstract void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2,
			Variant vScenarios3, Variant vUserInterfaceOnly4, Variant vAllowFormattingCells5,
			Variant vAllowFormattingColumns6, Variant vAllowFormattingRows7, Variant vAllowInsertingColumns8,
			Variant vAllowInsertingRows9, Variant vAllowInsertingHyperlinks10,
			Variant vAllowDeletingColumns11, Variant vAllowDeletingRows12, Variant vAllowSorting13,
			Variant vAllowFiltering14, Variant vAllowUsingPivotTables15) throws ComJniException;

	public abstract Variant getDefaultButton() throws ComJniException;

	public abstract void setDefaultButton(Variant value) throws ComJniException;

	public abstract DialogFrame getDialogFrame() throws ComJniException;

	public abstract IDispatch editBoxes() throws ComJniException;

	public abstract IDispatch editBoxes(Variant vIndex0) throws ComJniException;

	public abstract Variant getFocus() throws ComJniException;

	public abstract void setFocus(Variant value) throws ComJniException;

	public abstract boolean hide() throws ComJniException;

	public abstract boolean hide(Variant vIndex0) throws ComJniException;

	public abstract boolean show() throws ComJniException;
}
