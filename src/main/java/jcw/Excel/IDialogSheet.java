package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

import jcw.Office.MsoEnvelope;
import jcw.Office.Scripts;

/** OLE interface excel.dialogsheet */
public interface IDialogSheet extends IDispatch {
    /** OLE Property GUID */
    public static final Guid IID = new Guid(0x000208AF, (short) 0x0001, (short) 0x0000, new char[] {});

    /** OLE method Application */
    public Application getApplication() throws ComJniException ;
    /** OLE method Creator */
    public int getCreator() throws ComJniException ;
    /** OLE method Parent */
    public IDispatch getParent() throws ComJniException ;
    /** OLE method Activate  */
    public void activate() throws ComJniException ;
    /** OLE method Copy */
    public void copy() throws ComJniException ;
    /** OLE method Copy */
    public void copy(Variant before) throws ComJniException ;
    /** OLE method Copy */
    public void copy(Variant before, Variant after) throws ComJniException ;
    /** OLE method Delete  */
    public void delete() throws ComJniException ;
    /** OLE method CodeName  */
    public String getCodeName() throws ComJniException ;
    /** OLE method CodeName  */
    public String get_CodeName() throws ComJniException ;
    /** OLE method CodeName  */
    public void set_CodeName(String value) throws ComJniException ;
    /** OLE method Index  */
    public int getIndex() throws ComJniException ;
    /** OLE method Move  */
    public void move() throws ComJniException ;
    /** OLE method Move  */
    public void move(Variant before) throws ComJniException ;
    /** OLE method Move  */
    public void move(Variant before, Variant after) throws ComJniException ;
    /** OLE method Name  */
    public String getName() throws ComJniException ;
    /** OLE method Name  */
    public void setName(String value) throws ComJniException ;
    /** OLE method Next  */
    public IDispatch getNext() throws ComJniException ;
    /** OLE method OnDoubleClick  */
    public String getOnDoubleClick() throws ComJniException ;
    /** OLE method OnDoubleClick  */
    public void setOnDoubleClick(String value) throws ComJniException ;
    /** OLE method OnSheetActivate  */
    public String getOnSheetActivate() throws ComJniException ;
    /** OLE method OnSheetActivate  */
    public void setOnSheetActivate(String value) throws ComJniException ;
    /** OLE method OnSheetDeactivate  */
    public String getOnSheetDeactivate() throws ComJniException ;
    /** OLE method OnSheetDeactivate  */
    public void setOnSheetDeactivate(String value) throws ComJniException ;
    /** OLE method PageSetup  */
    public PageSetup getPageSetup() throws ComJniException ;
    /** OLE method Previous  */
    public IDispatch getPrevious() throws ComJniException ;
    /** OLE method PrintOut  */
    public void _PrintOut() throws ComJniException ;
    /** OLE method PrintOut  */
    public void _PrintOut(Variant from) throws ComJniException ;
    /** OLE method PrintOut  */
    public void _PrintOut(Variant from, Variant to) throws ComJniException ;
    /** OLE method PrintOut  */
    public void _PrintOut(Variant from, Variant to, Variant copies) throws ComJniException ;
    /** OLE method PrintOut  */
    public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview) throws ComJniException ;
    /** OLE method PrintOut  */
    public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter) throws ComJniException ;
    /** OLE method PrintOut  */
    public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile) throws ComJniException ;
    /** OLE method PrintOut  */
    public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile, Variant collate) throws ComJniException ;
    /** OLE method PrintPreview  */
    public void printPreview() throws ComJniException ;
    /** OLE method PrintPreview  */
    public void printPreview(Variant enableChanges) throws ComJniException ;
    /** OLE method Protect  */
    public void _Protect() throws ComJniException ;
    /** OLE method Protect  */
    public void _Protect(Variant password) throws ComJniException ;
    /** OLE method Protect  */
    public void _Protect(Variant password, Variant drawingObjects) throws ComJniException ;
    /** OLE method Protect  */
    public void _Protect(Variant password, Variant drawingObjects, Variant contents) throws ComJniException ;
    /** OLE method Protect  */
    public void _Protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios) throws ComJniException ;
    /** OLE method Protect  */
    public void _Protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios, Variant userInterfaceOnly) throws ComJniException ;
    /** OLE method ProtectContents  */
    public boolean getProtectContents() throws ComJniException ;
    /** OLE method ProtectDrawingObjects  */
    public boolean getProtectDrawingObjects() throws ComJniException ;
    /** OLE method ProtectionMode  */
    public boolean getProtectionMode() throws ComJniException ;
    /** OLE method ProtectScenarios  */
    public boolean getProtectScenarios() throws ComJniException ;
    /** OLE method SaveAs  */
    public void _SaveAs(String filename) throws ComJniException ;
    /** OLE method SaveAs  */
    public void _SaveAs(String filename, Variant fileFormat) throws ComJniException ;
    /** OLE method SaveAs  */
    public void _SaveAs(String filename, Variant fileFormat, Variant password) throws ComJniException ;
    /** OLE method SaveAs  */
    public void _SaveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword) throws ComJniException ;
    /** OLE method SaveAs  */
    public void _SaveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended) throws ComJniException ;
    /** OLE method SaveAs  */
    public void _SaveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup) throws ComJniException ;
    /** OLE method SaveAs  */
    public void _SaveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant addToMru) throws ComJniException ;
    /** OLE method SaveAs  */
    public void _SaveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant addToMru, Variant textCodepage) throws ComJniException ;
    /** OLE method SaveAs  */
    public void _SaveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant addToMru, Variant textCodepage, Variant readOnly) throws ComJniException ;
    /** OLE method Select  */
    public void select() throws ComJniException ;
    /** OLE method Select  */
    public void select(Variant replace) throws ComJniException ;
    /** OLE method Unprotect  */
    public void unprotect() throws ComJniException ;
    /** OLE method Unprotect  */
    public void unprotect(Variant password) throws ComJniException ;
    /** OLE method Visible  */
    public int getVisible() throws ComJniException ;
    /** OLE method Visible  */
    public void setVisible(int value) throws ComJniException ;
    /** OLE method Shapes  */
    public Shapes getShapes() throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy29() throws ComJniException ;
    /** OLE method Arcs as IDispatch */
    public IDispatch arcs() throws ComJniException ;
    /** OLE method Arcs as IDispatch */
    public IDispatch arcs(Variant index) throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy31() throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy32() throws ComJniException ;
    /** OLE method Buttons as IDispatch */
    public IDispatch buttons() throws ComJniException ;
    /** OLE method Buttons as IDispatch */
    public IDispatch buttons(Variant index) throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy34() throws ComJniException ;
    /** OLE method EnableCalculation  */
    public boolean getEnableCalculation() throws ComJniException ;
    /** OLE method EnableCalculation  */
    public void setEnableCalculation(boolean value) throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy36() throws ComJniException ;
    /** OLE method ChartObjects as IDispatch */
    public IDispatch chartObjects() throws ComJniException ;
    /** OLE method ChartObjects as IDispatch */
    public IDispatch chartObjects(Variant index) throws ComJniException ;
    /** OLE method CheckBoxes as IDispatch */
    public IDispatch checkBoxes() throws ComJniException ;
    /** OLE method CheckBoxes as IDispatch */
    public IDispatch checkBoxes(Variant index) throws ComJniException ;
    /** OLE method CheckSpelling  */
    public void checkSpelling() throws ComJniException ;
    /** OLE method CheckSpelling  */
    public void checkSpelling(Variant customDictionary) throws ComJniException ;
    /** OLE method CheckSpelling  */
    public void checkSpelling(Variant customDictionary, Variant ignoreUppercase) throws ComJniException ;
    /** OLE method CheckSpelling  */
    public void checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest) throws ComJniException ;
    /** OLE method CheckSpelling  */
    public void checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant spellLang) throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy40() throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy41() throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy42() throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy43() throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy44() throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy45() throws ComJniException ;
    /** OLE method DisplayAutomaticPageBreaks  */
    public boolean getDisplayAutomaticPageBreaks() throws ComJniException ;
    /** OLE method DisplayAutomaticPageBreaks  */
    public void setDisplayAutomaticPageBreaks(boolean value) throws ComJniException ;
    /** OLE method Drawings as IDispatch */
    public IDispatch drawings() throws ComJniException ;
    /** OLE method Drawings as IDispatch */
    public IDispatch drawings(Variant index) throws ComJniException ;
    /** OLE method DrawingObjects as IDispatch */
    public IDispatch drawingObjects() throws ComJniException ;
    /** OLE method DrawingObjects as IDispatch */
    public IDispatch drawingObjects(Variant index) throws ComJniException ;
    /** OLE method DropDowns as IDispatch */
    public IDispatch dropDowns() throws ComJniException ;
    /** OLE method DropDowns as IDispatch */
    public IDispatch dropDowns(Variant index) throws ComJniException ;
    /** OLE method EnableAutoFilter  */
    public boolean getEnableAutoFilter() throws ComJniException ;
    /** OLE method EnableAutoFilter  */
    public void setEnableAutoFilter(boolean value) throws ComJniException ;
    /** OLE method EnableSelection  */
    public int getEnableSelection() throws ComJniException ;
    /** OLE method EnableSelection  */
    public void setEnableSelection(int value) throws ComJniException ;
    /** OLE method EnableOutlining  */
    public boolean getEnableOutlining() throws ComJniException ;
    /** OLE method EnableOutlining  */
    public void setEnableOutlining(boolean value) throws ComJniException ;
    /** OLE method EnablePivotTable  */
    public boolean getEnablePivotTable() throws ComJniException ;
    /** OLE method EnablePivotTable  */
    public void setEnablePivotTable(boolean value) throws ComJniException ;
    /** OLE method Evaluate  */
    public Variant evaluate(Variant name) throws ComJniException ;
    /** OLE method Evaluate  */
    public Variant _Evaluate(Variant name) throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy56() throws ComJniException ;
    /** OLE method ResetAllPageBreaks  */
    public void resetAllPageBreaks() throws ComJniException ;
    /** OLE method GroupBoxes as IDispatch */
    public IDispatch groupBoxes() throws ComJniException ;
    /** OLE method GroupBoxes as IDispatch */
    public IDispatch groupBoxes(Variant index) throws ComJniException ;
    /** OLE method GroupObjects as IDispatch */
    public IDispatch groupObjects() throws ComJniException ;
    /** OLE method GroupObjects as IDispatch */
    public IDispatch groupObjects(Variant index) throws ComJniException ;
    /** OLE method Labels as IDispatch */
    public IDispatch labels() throws ComJniException ;
    /** OLE method Labels as IDispatch */
    public IDispatch labels(Variant index) throws ComJniException ;
    /** OLE method Lines as IDispatch */
    public IDispatch lines() throws ComJniException ;
    /** OLE method Lines as IDispatch */
    public IDispatch lines(Variant index) throws ComJniException ;
    /** OLE method ListBoxes as IDispatch */
    public IDispatch listBoxes() throws ComJniException ;
    /** OLE method ListBoxes as IDispatch */
    public IDispatch listBoxes(Variant index) throws ComJniException ;
    /** OLE method Names  */
    public Names getNames() throws ComJniException ;
    /** OLE method OLEObjects as IDispatch */
    public IDispatch oLEObjects() throws ComJniException ;
    /** OLE method OLEObjects as IDispatch */
    public IDispatch oLEObjects(Variant index) throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy65() throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy66() throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy67() throws ComJniException ;
    /** OLE method OptionButtons as IDispatch */
    public IDispatch optionButtons() throws ComJniException ;
    /** OLE method OptionButtons as IDispatch */
    public IDispatch optionButtons(Variant index) throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy69() throws ComJniException ;
    /** OLE method Ovals as IDispatch */
    public IDispatch ovals() throws ComJniException ;
    /** OLE method Ovals as IDispatch */
    public IDispatch ovals(Variant index) throws ComJniException ;
    /** OLE method Paste  */
    public void paste() throws ComJniException ;
    /** OLE method Paste  */
    public void paste(Variant pasteOption) throws ComJniException ;
    /** OLE method Paste  */
    public void paste(Variant pasteOption, Variant appendOperation) throws ComJniException ;
    /** OLE method PasteSpecial  */
    public void _PasteSpecial() throws ComJniException ;
    /** OLE method PasteSpecial  */
    public void _PasteSpecial(Variant format) throws ComJniException ;
    /** OLE method PasteSpecial  */
    public void _PasteSpecial(Variant format, Variant link) throws ComJniException ;
    /** OLE method PasteSpecial  */
    public void _PasteSpecial(Variant format, Variant link, Variant displayAsIcon) throws ComJniException ;
    /** OLE method PasteSpecial  */
    public void _PasteSpecial(Variant format, Variant link, Variant displayAsIcon, Variant iconFileName) throws ComJniException ;
    /** OLE method PasteSpecial  */
    public void _PasteSpecial(Variant format, Variant link, Variant displayAsIcon, Variant iconFileName, Variant iconIndex) throws ComJniException ;
    /** OLE method PasteSpecial  */
    public void _PasteSpecial(Variant format, Variant link, Variant displayAsIcon, Variant iconFileName, Variant iconIndex, Variant iconLabel) throws ComJniException ;
    /** OLE method Pictures as IDispatch */
    public IDispatch pictures() throws ComJniException ;
    /** OLE method Pictures as IDispatch */
    public IDispatch pictures(Variant index) throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy74() throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy75() throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy76() throws ComJniException ;
    /** OLE method Rectangles as IDispatch */
    public IDispatch rectangles() throws ComJniException ;
    /** OLE method Rectangles as IDispatch */
    public IDispatch rectangles(Variant index) throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy78() throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy79() throws ComJniException ;
    /** OLE method ScrollArea  */
    public String getScrollArea() throws ComJniException ;
    /** OLE method ScrollArea  */
    public void setScrollArea(String value) throws ComJniException ;
    /** OLE method ScrollBars as IDispatch */
    public IDispatch scrollBars() throws ComJniException ;
    /** OLE method ScrollBars as IDispatch */
    public IDispatch scrollBars(Variant index) throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy82() throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy83() throws ComJniException ;
    /** OLE method Spinners as IDispatch */
    public IDispatch spinners() throws ComJniException ;
    /** OLE method Spinners as IDispatch */
    public IDispatch spinners(Variant index) throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy85() throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy86() throws ComJniException ;
    /** OLE method TextBoxes as IDispatch */
    public IDispatch textBoxes() throws ComJniException ;
    /** OLE method TextBoxes as IDispatch */
    public IDispatch textBoxes(Variant index) throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy88() throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy89() throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy90() throws ComJniException ;
    /** OLE method HPageBreaks  */
    public HPageBreaks getHPageBreaks() throws ComJniException ;
    /** OLE method VPageBreaks  */
    public VPageBreaks getVPageBreaks() throws ComJniException ;
    /** OLE method QueryTables  */
    public QueryTables getQueryTables() throws ComJniException ;
    /** OLE method DisplayPageBreaks  */
    public boolean getDisplayPageBreaks() throws ComJniException ;
    /** OLE method DisplayPageBreaks  */
    public void setDisplayPageBreaks(boolean value) throws ComJniException ;
    /** OLE method Comments  */
    public Comments getComments() throws ComJniException ;
    /** OLE method Hyperlinks  */
    public Hyperlinks getHyperlinks() throws ComJniException ;
    /** OLE method ClearCircles  */
    public void clearCircles() throws ComJniException ;
    /** OLE method CircleInvalid  */
    public void circleInvalid() throws ComJniException ;
    /** OLE method DisplayRightToLeft  */
    public int get_DisplayRightToLeft() throws ComJniException ;
    /** OLE method DisplayRightToLeft  */
    public void set_DisplayRightToLeft(int value) throws ComJniException ;
    /** OLE method AutoFilter  */
    public AutoFilter getAutoFilter() throws ComJniException ;
    /** OLE method DisplayRightToLeft  */
    public boolean getDisplayRightToLeft() throws ComJniException ;
    /** OLE method DisplayRightToLeft  */
    public void setDisplayRightToLeft(boolean value) throws ComJniException ;
    /** OLE method Scripts  */
    public Scripts getScripts() throws ComJniException ;
    /** OLE method PrintOut  */
    public void printOut() throws ComJniException ;
    /** OLE method PrintOut  */
    public void printOut(Variant from) throws ComJniException ;
    /** OLE method PrintOut  */
    public void printOut(Variant from, Variant to) throws ComJniException ;
    /** OLE method PrintOut  */
    public void printOut(Variant from, Variant to, Variant copies) throws ComJniException ;
    /** OLE method PrintOut  */
    public void printOut(Variant from, Variant to, Variant copies, Variant preview) throws ComJniException ;
    /** OLE method PrintOut  */
    public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter) throws ComJniException ;
    /** OLE method PrintOut  */
    public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile) throws ComJniException ;
    /** OLE method PrintOut  */
    public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile, Variant collate) throws ComJniException ;
    /** OLE method PrintOut  */
    public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile, Variant collate, Variant printToFileName) throws ComJniException ;
    /** OLE method CheckSpelling  */
    public void _CheckSpelling() throws ComJniException ;
    /** OLE method CheckSpelling  */
    public void _CheckSpelling(Variant customDictionary) throws ComJniException ;
    /** OLE method CheckSpelling  */
    public void _CheckSpelling(Variant customDictionary, Variant ignoreUppercase) throws ComJniException ;
    /** OLE method CheckSpelling  */
    public void _CheckSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest) throws ComJniException ;
    /** OLE method CheckSpelling  */
    public void _CheckSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant spellingLang) throws ComJniException ;
    /** OLE method CheckSpelling  */
    public void _CheckSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant spellingLang, Variant ignoreFinalYaa) throws ComJniException ;
    /** OLE method CheckSpelling  */
    public void _CheckSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant spellingLang, Variant ignoreFinalYaa, Variant spellScript) throws ComJniException ;
    /** OLE method Tab  */
    public Tab getTab() throws ComJniException ;
    /** OLE method MailEnvelope  */
    public MsoEnvelope getMailEnvelope() throws ComJniException ;
    /** OLE method SaveAs  */
    public void saveAs(String filename) throws ComJniException ;
    /** OLE method SaveAs  */
    public void saveAs(String filename, Variant fileFormat) throws ComJniException ;
    /** OLE method SaveAs  */
    public void saveAs(String filename, Variant fileFormat, Variant password) throws ComJniException ;
    /** OLE method SaveAs  */
    public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword) throws ComJniException ;
    /** OLE method SaveAs  */
    public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended) throws ComJniException ;
    /** OLE method SaveAs  */
    public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup) throws ComJniException ;
    /** OLE method SaveAs  */
    public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant addToMru) throws ComJniException ;
    /** OLE method SaveAs  */
    public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant addToMru, Variant textCodepage) throws ComJniException ;
    /** OLE method SaveAs  */
    public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant addToMru, Variant textCodepage, Variant textVisualLayout) throws ComJniException ;
    /** OLE method SaveAs  */
    public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant addToMru, Variant textCodepage, Variant textVisualLayout, Variant local) throws ComJniException ;
    /** OLE method CustomProperties  */
    public CustomProperties getCustomProperties() throws ComJniException ;
    /** OLE method SmartTags  */
    public SmartTags getSmartTags() throws ComJniException ;
    /** OLE method Protection  */
    public Protection getProtection() throws ComJniException ;
    /** OLE method PasteSpecial  */
    public void pasteSpecial() throws ComJniException ;
    /** OLE method PasteSpecial  */
    public void pasteSpecial(Variant format) throws ComJniException ;
    /** OLE method PasteSpecial  */
    public void pasteSpecial(Variant format, Variant link) throws ComJniException ;
    /** OLE method PasteSpecial  */
    public void pasteSpecial(Variant format, Variant link, Variant displayAsIcon) throws ComJniException ;
    /** OLE method PasteSpecial  */
    public void pasteSpecial(Variant format, Variant link, Variant displayAsIcon, Variant iconFileName) throws ComJniException ;
    /** OLE method PasteSpecial  */
    public void pasteSpecial(Variant format, Variant link, Variant displayAsIcon, Variant iconFileName, Variant iconIndex) throws ComJniException ;
    /** OLE method PasteSpecial  */
    public void pasteSpecial(Variant format, Variant link, Variant displayAsIcon, Variant iconFileName, Variant iconIndex, Variant iconLabel) throws ComJniException ;
    /** OLE method PasteSpecial  */
    public void pasteSpecial(Variant format, Variant link, Variant displayAsIcon, Variant iconFileName, Variant iconIndex, Variant iconLabel, Variant noHTMLFormatting) throws ComJniException ;
    /** OLE method Protect  */
    public void protect() throws ComJniException ;
    /** OLE method Protect  */
    public void protect(Variant password) throws ComJniException ;
    /** OLE method Protect  */
    public void protect(Variant password, Variant drawingObjects) throws ComJniException ;
    /** OLE method Protect  */
    public void protect(Variant password, Variant drawingObjects, Variant contents) throws ComJniException ;
    /** OLE method Protect  */
    public void protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios) throws ComJniException ;
    /** OLE method Protect  */
    public void protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios, Variant userInterfaceOnly) throws ComJniException ;
    /** OLE method Protect  */
    public void protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios, Variant userInterfaceOnly, Variant alloweditRanges) throws ComJniException ;
    /** OLE method Protect  */
    public void protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios, Variant userInterfaceOnly, Variant alloweditRanges, Variant allowFormattingCells) throws ComJniException ;
    /** OLE method Protect  */
    public void protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios, Variant userInterfaceOnly, Variant alloweditRanges, Variant allowFormattingCells, Variant allowFormattingColumns) throws ComJniException ;
    /** OLE method Protect  */
    public void protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios, Variant userInterfaceOnly, Variant alloweditRanges, Variant allowFormattingCells, Variant allowFormattingColumns, Variant allowFormattingRows) throws ComJniException ;
    /** OLE method Protect  */
    public void protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios, Variant userInterfaceOnly, Variant alloweditRanges, Variant allowFormattingCells, Variant allowFormattingColumns, Variant allowFormattingRows, Variant allowInsertingColumns) throws ComJniException ;
    /** OLE method Protect  */
    public void protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios, Variant userInterfaceOnly, Variant alloweditRanges, Variant allowFormattingCells, Variant allowFormattingColumns, Variant allowFormattingRows, Variant allowInsertingColumns, Variant allowInsertingRows) throws ComJniException ;
    /** OLE method Protect  */
    public void protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios, Variant userInterfaceOnly, Variant alloweditRanges, Variant allowFormattingCells, Variant allowFormattingColumns, Variant allowFormattingRows, Variant allowInsertingColumns, Variant allowInsertingRows, Variant allowInsertingHyperlinks) throws ComJniException ;
    /** OLE method Protect  */
    public void protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios, Variant userInterfaceOnly, Variant alloweditRanges, Variant allowFormattingCells, Variant allowFormattingColumns, Variant allowFormattingRows, Variant allowInsertingColumns, Variant allowInsertingRows, Variant allowInsertingHyperlinks, Variant allowDeletingColumns) throws ComJniException ;
    /** OLE method Protect  */
    public void protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios, Variant userInterfaceOnly, Variant alloweditRanges, Variant allowFormattingCells, Variant allowFormattingColumns, Variant allowFormattingRows, Variant allowInsertingColumns, Variant allowInsertingRows, Variant allowInsertingHyperlinks, Variant allowDeletingColumns, Variant allowDeletingRows) throws ComJniException ;
    /** OLE method Protect  */
    public void protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios, Variant userInterfaceOnly, Variant alloweditRanges, Variant allowFormattingCells, Variant allowFormattingColumns, Variant allowFormattingRows, Variant allowInsertingColumns, Variant allowInsertingRows, Variant allowInsertingHyperlinks, Variant allowDeletingColumns, Variant allowDeletingRows, Variant allowSorting) throws ComJniException ;
    /** OLE method Protect  */
    public void protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios, Variant userInterfaceOnly, Variant alloweditRanges, Variant allowFormattingCells, Variant allowFormattingColumns, Variant allowFormattingRows, Variant allowInsertingColumns, Variant allowInsertingRows, Variant allowInsertingHyperlinks, Variant allowDeletingColumns, Variant allowDeletingRows, Variant allowSorting, Variant allowFiltering) throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy113() throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy114() throws ComJniException ;
    /** Placeholder entry */
    public void _Dummy115() throws ComJniException ;
    /** OLE method DefaultButton  */
    public Variant getDefaultButton() throws ComJniException ;
    /** OLE method DefaultButton  */
    public void setDefaultButton(Variant value) throws ComJniException ;
    /** OLE method DialogFrame  */
    public DialogFrame getDialogFrame() throws ComJniException ;
    /** OLE method EditBoxes as IDispatch */
    public IDispatch editBoxes() throws ComJniException ;
    /** OLE method EditBoxes as IDispatch */
    public IDispatch editBoxes(Variant index) throws ComJniException ;
    /** OLE method Focus  */
    public Variant getFocus() throws ComJniException ;
    /** OLE method Focus  */
    public void setFocus(Variant item) throws ComJniException ;
    /** OLE method Hide  */
    public boolean hide() throws ComJniException ;
    /** OLE method Hide  */
    public boolean hide(Variant modal) throws ComJniException ;
    /** OLE method Show  */
    public boolean show() throws ComJniException ;
}
