/*
 * Declares a typed Java view of a worksheet object reached through COM automation. Each abstract
 * method stands for one property read, property write or action on that object, and every method
 * can fail with ComJniException. Related objects come back either as typed interfaces from this
 * package, such as Range, Shapes, PivotTable and Names, or as bare IDispatch. Optional arguments
 * are modelled as ladders of overloads, each one adding a single trailing Variant. Several members
 * appear twice, once with a leading underscore and a shorter or different-typed form. The type
 * holds no state apart from the IID constant.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

import jcw.Office.MsoEnvelope;
import jcw.Office.Scripts;

/**
 * Extends IDispatch, so a reference of this type can be passed wherever the library expects a
 * plain dispatch object. The methods below add typed signatures on top of that base.
 */
public interface _Worksheet extends IDispatch
{
	/**
	 * As an interface field this is implicitly static and final. It is built once when the
	 * interface is initialized and shared by every implementation, so code that needs the
	 * identifier can reference this one instance.
	 */
	public static final Guid IID = new Guid(0x000208D8, (short) 0x0000,
			(short) 0x0000, new char[] {});

	/**
	 * Typed accessor for the owning application. Contrast getParent, which returns an untyped
	 * IDispatch, so a caller must check what the parent is before narrowing it.
	 */
	Application getApplication() throws ComJniException;

	int getCreator() throws ComJniException;

	IDispatch getParent() throws ComJniException;

	void activate() throws ComJniException;

	/**
	 * copy, and move below, share one shape: no argument, a before position, or before followed by
	 * after. Because the parameters are positional, neither has an after-only overload. A caller
	 * who needs only after must use the two-argument form and still supply a Variant for before.
	 */
	void copy() throws ComJniException;

	void copy(Variant before) throws ComJniException;

	void copy(Variant before, Variant after) throws ComJniException;

	void delete() throws ComJniException;

	/**
	 * Three members cover the code name. getCodeName and get_CodeName read it, and set_CodeName
	 * writes it. There is no setCodeName, so writing goes only through the underscore setter.
	 */
	String getCodeName() throws ComJniException;

	String get_CodeName() throws ComJniException;

	void set_CodeName(String CodeName) throws ComJniException;

	int getIndex() throws ComJniException;

	void move() throws ComJniException;

	void move(Variant before) throws ComJniException;

	void move(Variant before, Variant after) throws ComJniException;

	String getName() throws ComJniException;

	void setName(String Name) throws ComJniException;

	/**
	 * Like getPrevious, this returns an untyped IDispatch rather than _Worksheet. The return type
	 * promises nothing about the neighbour, so callers narrowing the result must check what they
	 * got first.
	 */
	IDispatch getNext() throws ComJniException;

	/**
	 * These On* handlers, and getOnCalculate, getOnData and getOnEntry further down, are exchanged
	 * as plain Strings in get/set pairs. The interface imposes no format on the text.
	 */
	String getOnDoubleClick() throws ComJniException;

	void setOnDoubleClick(String OnDoubleClick) throws ComJniException;

	String getOnSheetActivate() throws ComJniException;

	void setOnSheetActivate(String OnSheetActivate) throws ComJniException;

	String getOnSheetDeactivate() throws ComJniException;

	void setOnSheetDeactivate(String OnSheetDeactivate) throws ComJniException;

	PageSetup getPageSetup() throws ComJniException;

	IDispatch getPrevious() throws ComJniException;

	/**
	 * _PrintOut is an eight-step ladder running from zero to seven trailing Variants: from, to,
	 * Copies, Preview, ActivePrinter, PrintToFile and Collate. For example, to set only Copies, a
	 * caller uses the three-argument form and supplies Variants for from and to ahead of it.
	 */
	void _PrintOut() throws ComJniException;

	void _PrintOut(Variant from) throws ComJniException;

	void _PrintOut(Variant from, Variant to) throws ComJniException;

	void _PrintOut(Variant from, Variant to, Variant Copies)
			throws ComJniException;

	void _PrintOut(Variant from, Variant to, Variant Copies, Variant Preview)
			throws ComJniException;

	void _PrintOut(Variant from, Variant to, Variant Copies, Variant Preview,
			Variant ActivePrinter) throws ComJniException;

	void _PrintOut(Variant from, Variant to, Variant Copies, Variant Preview,
			Variant ActivePrinter, Variant PrintToFile) throws ComJniException;

	void _PrintOut(Variant from, Variant to, Variant Copies, Variant Preview,
			Variant ActivePrinter, Variant PrintToFile, Variant Collate)
			throws ComJniException;

	void printPreview() throws ComJniException;

	void printPreview(Variant EnableChanges) throws ComJniException;

	/**
	 * _Protect takes at most five Variants: Password, DrawingObjects, Contents, Scenarios and
	 * UserInterfaceOnly. protect, further down, starts with the same five in the same order, so
	 * code moving from one to the other keeps its argument positions. Only protect reaches the
	 * Allow* switches.
	 */
	void _Protect() throws ComJniException;

	void _Protect(Variant Password) throws ComJniException;

	void _Protect(Variant Password, Variant DrawingObjects)
			throws ComJniException;

	void _Protect(Variant Password, Variant DrawingObjects, Variant Contents)
			throws ComJniException;

	void _Protect(Variant Password, Variant DrawingObjects, Variant Contents,
			Variant Scenarios) throws ComJniException;

	void _Protect(Variant Password, Variant DrawingObjects, Variant Contents,
			Variant Scenarios, Variant UserInterfaceOnly)
			throws ComJniException;

	/**
	 * These four protection flags are read-only booleans with no setters here. Within this
	 * interface, the calls that touch protection are _Protect, protect and unprotect.
	 */
	boolean getProtectContents() throws ComJniException;

	boolean getProtectDrawingObjects() throws ComJniException;

	boolean getProtectionMode() throws ComJniException;

	boolean getProtectScenarios() throws ComJniException;

	/**
	 * _SaveAs always needs Filename as a Java String, the one non-Variant parameter in the ladder.
	 * Eight optional Variants follow in fixed order, up to AddToMru, giving nine overloads.
	 */
	void _SaveAs(String Filename) throws ComJniException;

	void _SaveAs(String Filename, Variant FileFormat) throws ComJniException;

	void _SaveAs(String Filename, Variant FileFormat, Variant Password)
			throws ComJniException;

	void _SaveAs(String Filename, Variant FileFormat, Variant Password,
			Variant WriteResPassword) throws ComJniException;

	void _SaveAs(String Filename, Variant FileFormat, Variant Password,
			Variant WriteResPassword, Variant ReadOnlyRecommended)
			throws ComJniException;

	void _SaveAs(String Filename, Variant FileFormat, Variant Password,
			Variant WriteResPassword, Variant ReadOnlyRecommended,
			Variant CreateBackup) throws ComJniException;

	void _SaveAs(String Filename, Variant FileFormat, Variant Password,
			Variant WriteResPassword, Variant ReadOnlyRecommended,
			Variant CreateBackup, Variant AccessMode) throws ComJniException;

	void _SaveAs(String Filename, Variant FileFormat, Variant Password,
			Variant WriteResPassword, Variant ReadOnlyRecommended,
			Variant CreateBackup, Variant AccessMode, Variant ConflictResolution)
			throws ComJniException;

	void _SaveAs(String Filename, Variant FileFormat, Variant Password,
			Variant WriteResPassword, Variant ReadOnlyRecommended,
			Variant CreateBackup, Variant AccessMode, Variant ConflictResolution,
			Variant AddToMru) throws ComJniException;

	void select() throws ComJniException;

	void select(Variant Replace) throws ComJniException;

	/**
	 * Pairs with _Protect and protect. The one-argument form passes a Password Variant, while the
	 * bare form passes none.
	 */
	void unprotect() throws ComJniException;

	void unprotect(Variant Password) throws ComJniException;

	/**
	 * Visibility is carried as an int code rather than a boolean, unlike most flags in this
	 * interface. setVisible takes the same int type, so a value read here can be written back
	 * unchanged.
	 */
	int getVisible() throws ComJniException;

	void setVisible(int visible) throws ComJniException;

	Shapes getShapes() throws ComJniException;

	boolean getTransitionExpEval() throws ComJniException;

	void setTransitionExpEval(boolean TransitionExpEval)
			throws ComJniException;

	/**
	 * Collection accessors such as arcs come in pairs: a bare call and a form taking an Index
	 * Variant, both returning untyped IDispatch that the caller must wrap or cast. The same pair
	 * pattern repeats for buttons, chartObjects, checkBoxes, drawings, dropDowns and the other
	 * plural members through textBoxes.
	 */
	IDispatch arcs() throws ComJniException;

	IDispatch arcs(Variant Index) throws ComJniException;

	/**
	 * This boolean pair is separate from getAutoFilter further down. That accessor returns a typed
	 * AutoFilter object and has no setter.
	 */
	boolean getAutoFilterMode() throws ComJniException;

	void setAutoFilterMode(boolean AutoFilterMode) throws ComJniException;

	/**
	 * Write-only in this interface: there is no matching getter, so the background picture cannot
	 * be read back through _Worksheet.
	 */
	void setBackgroundPicture(String Filename) throws ComJniException;

	IDispatch buttons() throws ComJniException;

	IDispatch buttons(Variant Index) throws ComJniException;

	void calculate() throws ComJniException;

	boolean getEnableCalculation() throws ComJniException;

	void setEnableCalculation(boolean EnableCalculation)
			throws ComJniException;

	/**
	 * getCells, getColumns, getRows and getUsedRange all return the same Range type. So do
	 * getRange, getCircularReference and both XML query ladders, so any of these results can be
	 * handed to code written against Range.
	 */
	Range getCells() throws ComJniException;

	IDispatch chartObjects() throws ComJniException;

	IDispatch chartObjects(Variant Index) throws ComJniException;

	IDispatch checkBoxes() throws ComJniException;

	IDispatch checkBoxes(Variant Index) throws ComJniException;

	/**
	 * checkSpelling reaches at most four Variants, ending at SpellLang. The longer options exist
	 * only on the underscore ladder near the end of the interface.
	 */
	void checkSpelling() throws ComJniException;

	void checkSpelling(Variant CustomDictionary) throws ComJniException;

	void checkSpelling(Variant CustomDictionary, Variant IgnoreUppercase)
			throws ComJniException;

	void checkSpelling(Variant CustomDictionary, Variant IgnoreUppercase,
			Variant AlwaysSuggest) throws ComJniException;

	void checkSpelling(Variant CustomDictionary, Variant IgnoreUppercase,
			Variant AlwaysSuggest, Variant SpellLang) throws ComJniException;

	Range getCircularReference() throws ComJniException;

	void clearArrows() throws ComJniException;

	Range getColumns() throws ComJniException;

	/**
	 * Consolidation settings are read-only here. The function comes back as an int code, while
	 * options and sources come back as raw Variants whose contents the interface does not type, so
	 * callers must inspect them themselves.
	 */
	int getConsolidationFunction() throws ComJniException;

	Variant getConsolidationOptions() throws ComJniException;

	Variant getConsolidationSources() throws ComJniException;

	/**
	 * This pair is declared independently of getDisplayPageBreaks and setDisplayPageBreaks further
	 * down. Nothing in this interface ties the two boolean properties together.
	 */
	boolean getDisplayAutomaticPageBreaks() throws ComJniException;

	void setDisplayAutomaticPageBreaks(boolean DisplayAutomaticPageBreaks)
			throws ComJniException;

	IDispatch drawings() throws ComJniException;

	IDispatch drawings(Variant Index) throws ComJniException;

	IDispatch drawingObjects() throws ComJniException;

	IDispatch drawingObjects(Variant Index) throws ComJniException;

	IDispatch dropDowns() throws ComJniException;

	IDispatch dropDowns(Variant Index) throws ComJniException;

	boolean getEnableAutoFilter() throws ComJniException;

	void setEnableAutoFilter(boolean EnableAutoFilter) throws ComJniException;

	/**
	 * EnableSelection is an int code, while its neighbours EnableAutoFilter, EnableOutlining and
	 * EnablePivotTable are booleans. Passing a boolean to setEnableSelection does not compile.
	 */
	int getEnableSelection() throws ComJniException;

	void setEnableSelection(int EnableSelection) throws ComJniException;

	boolean getEnableOutlining() throws ComJniException;

	void setEnableOutlining(boolean EnableOutlining) throws ComJniException;

	boolean getEnablePivotTable() throws ComJniException;

	void setEnablePivotTable(boolean EnablePivotTable) throws ComJniException;

	/**
	 * evaluate and _Evaluate have identical signatures, taking a Variant and returning a Variant.
	 * Nothing but the name separates them here, so the choice rests on what the server does for
	 * each.
	 */
	Variant evaluate(Variant Name) throws ComJniException;

	Variant _Evaluate(Variant Name) throws ComJniException;

	boolean getFilterMode() throws ComJniException;

	void resetAllPageBreaks() throws ComJniException;

	IDispatch groupBoxes() throws ComJniException;

	IDispatch groupBoxes(Variant Index) throws ComJniException;

	IDispatch groupObjects() throws ComJniException;

	IDispatch groupObjects(Variant Index) throws ComJniException;

	IDispatch labels() throws ComJniException;

	IDispatch labels(Variant Index) throws ComJniException;

	IDispatch lines() throws ComJniException;

	IDispatch lines(Variant Index) throws ComJniException;

	IDispatch listBoxes() throws ComJniException;

	IDispatch listBoxes(Variant Index) throws ComJniException;

	Names getNames() throws ComJniException;

	IDispatch oLEObjects() throws ComJniException;

	IDispatch oLEObjects(Variant Index) throws ComJniException;

	String getOnCalculate() throws ComJniException;

	void setOnCalculate(String OnCalculate) throws ComJniException;

	String getOnData() throws ComJniException;

	void setOnData(String OnData) throws ComJniException;

	String getOnEntry() throws ComJniException;

	void setOnEntry(String OnEntry) throws ComJniException;

	IDispatch optionButtons() throws ComJniException;

	IDispatch optionButtons(Variant Index) throws ComJniException;

	Outline getOutline() throws ComJniException;

	IDispatch ovals() throws ComJniException;

	IDispatch ovals(Variant Index) throws ComJniException;

	/**
	 * paste takes up to two Variants, Destination then Link. It is separate from the _PasteSpecial
	 * and pasteSpecial ladders, which start from Format instead.
	 */
	void paste() throws ComJniException;

	void paste(Variant Destination) throws ComJniException;

	void paste(Variant Destination, Variant Link) throws ComJniException;

	/**
	 * _PasteSpecial runs from zero to six Variants, ending at IconLabel. pasteSpecial later keeps
	 * the same six in order and adds NoHTMLFormatting as a seventh.
	 */
	void _PasteSpecial() throws ComJniException;

	void _PasteSpecial(Variant Format) throws ComJniException;

	void _PasteSpecial(Variant Format, Variant Link) throws ComJniException;

	void _PasteSpecial(Variant Format, Variant Link, Variant DisplayAsIcon)
			throws ComJniException;

	void _PasteSpecial(Variant Format, Variant Link, Variant DisplayAsIcon,
			Variant IconFileName) throws ComJniException;

	void _PasteSpecial(Variant Format, Variant Link, Variant DisplayAsIcon,
			Variant IconFileName, Variant IconIndex) throws ComJniException;

	void _PasteSpecial(Variant Format, Variant Link, Variant DisplayAsIcon,
			Variant IconFileName, Variant IconIndex, Variant IconLabel)
			throws ComJniException;

	IDispatch pictures() throws ComJniException;

	IDispatch pictures(Variant Index) throws ComJniException;

	IDispatch pivotTables() throws ComJniException;

	IDispatch pivotTables(Variant Index) throws ComJniException;

	/**
	 * This ladder has seventeen overloads, from none to sixteen Variants, ending at Connection,
	 * and every form returns a typed PivotTable rather than IDispatch. Parameters are positional.
	 * For example, setting OptimizeCache means using the twelve-argument form and supplying
	 * Variants for the eleven before it, Reserved included.
	 */
	PivotTable pivotTableWizard() throws ComJniException;

	PivotTable pivotTableWizard(Variant SourceType) throws ComJniException;

	PivotTable pivotTableWizard(Variant SourceType, Variant SourceData)
			throws ComJniException;

	PivotTable pivotTableWizard(Variant SourceType, Variant SourceData,
			Variant TableDestination) throws ComJniException;

	PivotTable pivotTableWizard(Variant SourceType, Variant SourceData,
			Variant TableDestination, Variant TableName) throws ComJniException;

	PivotTable pivotTableWizard(Variant SourceType, Variant SourceData,
			Variant TableDestination, Variant TableName, Variant RowGrand)
			throws ComJniException;

	PivotTable pivotTableWizard(Variant SourceType, Variant SourceData,
			Variant TableDestination, Variant TableName, Variant RowGrand,
			Variant ColumnGrand) throws ComJniException;

	PivotTable pivotTableWizard(Variant SourceType, Variant SourceData,
			Variant TableDestination, Variant TableName, Variant RowGrand,
			Variant ColumnGrand, Variant SaveData) throws ComJniException;

	PivotTable pivotTableWizard(Variant SourceType, Variant SourceData,
			Variant TableDestination, Variant TableName, Variant RowGrand,
			Variant ColumnGrand, Variant SaveData, Variant HasAutoFormat)
			throws ComJniException;

	PivotTable pivotTableWizard(Variant SourceType, Variant SourceData,
			Variant TableDestination, Variant TableName, Variant RowGrand,
			Variant ColumnGrand, Variant SaveData, Variant HasAutoFormat,
			Variant AutoPage) throws ComJniException;

	PivotTable pivotTableWizard(Variant SourceType, Variant SourceData,
			Variant TableDestination, Variant TableName, Variant RowGrand,
			Variant ColumnGrand, Variant SaveData, Variant HasAutoFormat,
			Variant AutoPage, Variant Reserved) throws ComJniException;

	PivotTable pivotTableWizard(Variant SourceType, Variant SourceData,
			Variant TableDestination, Variant TableName, Variant RowGrand,
			Variant ColumnGrand, Variant SaveData, Variant HasAutoFormat,
			Variant AutoPage, Variant Reserved, Variant BackgroundQuery)
			throws ComJniException;

	PivotTable pivotTableWizard(Variant SourceType, Variant SourceData,
			Variant TableDestination, Variant TableName, Variant RowGrand,
			Variant ColumnGrand, Variant SaveData, Variant HasAutoFormat,
			Variant AutoPage, Variant Reserved, Variant BackgroundQuery,
			Variant OptimizeCache) throws ComJniException;

	PivotTable pivotTableWizard(Variant SourceType, Variant SourceData,
			Variant TableDestination, Variant TableName, Variant RowGrand,
			Variant ColumnGrand, Variant SaveData, Variant HasAutoFormat,
			Variant AutoPage, Variant Reserved, Variant BackgroundQuery,
			Variant OptimizeCache, Variant PageFieldOrder) throws ComJniException;

	PivotTable pivotTableWizard(Variant SourceType, Variant SourceData,
			Variant TableDestination, Variant TableName, Variant RowGrand,
			Variant ColumnGrand, Variant SaveData, Variant HasAutoFormat,
			Variant AutoPage, Variant Reserved, Variant BackgroundQuery,
			Variant OptimizeCache, Variant PageFieldOrder, Variant PageFieldWrapCount)
			throws ComJniException;

	PivotTable pivotTableWizard(Variant SourceType, Variant SourceData,
			Variant TableDestination, Variant TableName, Variant RowGrand,
			Variant ColumnGrand, Variant SaveData, Variant HasAutoFormat,
			Variant AutoPage, Variant Reserved, Variant BackgroundQuery,
			Variant OptimizeCache, Variant PageFieldOrder,
			Variant PageFieldWrapCount, Variant ReadData) throws ComJniException;

	PivotTable pivotTableWizard(Variant SourceType, Variant SourceData,
			Variant TableDestination, Variant TableName, Variant RowGrand,
			Variant ColumnGrand, Variant SaveData, Variant HasAutoFormat,
			Variant AutoPage, Variant Reserved, Variant BackgroundQuery,
			Variant OptimizeCache, Variant PageFieldOrder,
			Variant PageFieldWrapCount, Variant ReadData, Variant Connection) throws ComJniException;

	/**
	 * getRange takes Cell1 alone, or Cell1 followed by Cell2. The interface fixes no format for
	 * either; both are plain Variants.
	 */
	Range getRange(Variant Cell1) throws ComJniException;

	Range getRange(Variant Cell1, Variant Cell2) throws ComJniException;

	IDispatch rectangles() throws ComJniException;

	IDispatch rectangles(Variant Index) throws ComJniException;

	Range getRows() throws ComJniException;

	IDispatch scenarios() throws ComJniException;

	IDispatch scenarios(Variant Index) throws ComJniException;

	/**
	 * ScrollArea is exchanged as a String in both directions rather than as a Range, so a value
	 * read here can be passed straight back to setScrollArea.
	 */
	String getScrollArea() throws ComJniException;

	void setScrollArea(String ScrollArea) throws ComJniException;

	IDispatch scrollBars() throws ComJniException;

	IDispatch scrollBars(Variant Index) throws ComJniException;

	void showAllData() throws ComJniException;

	void showDataForm() throws ComJniException;

	IDispatch spinners() throws ComJniException;

	IDispatch spinners(Variant Index) throws ComJniException;

	/**
	 * StandardHeight is read-only here, while StandardWidth has both a getter and a setter. Both
	 * values are doubles.
	 */
	double getStandardHeight() throws ComJniException;

	double getStandardWidth() throws ComJniException;

	void setStandardWidth(double StandardWidth) throws ComJniException;

	IDispatch textBoxes() throws ComJniException;

	IDispatch textBoxes(Variant Index) throws ComJniException;

	boolean getTransitionFormEntry() throws ComJniException;

	void setTransitionFormEntry(boolean TransitionFormEntry)
			throws ComJniException;

	/**
	 * The sheet type arrives as a raw int, and nothing in this interface names the possible codes.
	 */
	int getType() throws ComJniException;

	Range getUsedRange() throws ComJniException;

	/**
	 * Horizontal and vertical page breaks come back as two separate typed collections rather than
	 * one combined object.
	 */
	HPageBreaks getHPageBreaks() throws ComJniException;

	VPageBreaks getVPageBreaks() throws ComJniException;

	QueryTables getQueryTables() throws ComJniException;

	boolean getDisplayPageBreaks() throws ComJniException;

	void setDisplayPageBreaks(boolean DisplayPageBreaks)
			throws ComJniException;

	Comments getComments() throws ComJniException;

	Hyperlinks getHyperlinks() throws ComJniException;

	/**
	 * clearCircles and circleInvalid take no arguments and return nothing. Any effect shows only
	 * through later reads of the sheet, not through a return value.
	 */
	void clearCircles() throws ComJniException;

	void circleInvalid() throws ComJniException;

	/**
	 * Right-to-left display is exposed twice. get_DisplayRightToLeft and set_DisplayRightToLeft
	 * use an int, while getDisplayRightToLeft and setDisplayRightToLeft just below use a boolean.
	 * The setter's parameter here is named rhs.
	 */
	int get_DisplayRightToLeft() throws ComJniException;

	void set_DisplayRightToLeft(int rhs) throws ComJniException;

	AutoFilter getAutoFilter() throws ComJniException;

	boolean getDisplayRightToLeft() throws ComJniException;

	void setDisplayRightToLeft(boolean DisplayRightToLeft)
			throws ComJniException;

	/**
	 * One of two members typed from the jcw.Office package; getMailEnvelope is the other.
	 */
	Scripts getScripts() throws ComJniException;

	/**
	 * printOut extends the _PrintOut parameters by one. Its nine overloads run from none to eight
	 * Variants with PrToFileName last, so passing a print-to-file name requires the full
	 * eight-argument call.
	 */
	void printOut() throws ComJniException;

	void printOut(Variant From) throws ComJniException;

	void printOut(Variant From, Variant To) throws ComJniException;

	void printOut(Variant From, Variant To, Variant Copies)
			throws ComJniException;

	void printOut(Variant From, Variant To, Variant Copies, Variant Preview)
			throws ComJniException;

	void printOut(Variant From, Variant To, Variant Copies, Variant Preview,
			Variant ActivePrinter) throws ComJniException;

	void printOut(Variant From, Variant To, Variant Copies, Variant Preview,
			Variant ActivePrinter, Variant PrintToFile) throws ComJniException;

	void printOut(Variant From, Variant To, Variant Copies, Variant Preview,
			Variant ActivePrinter, Variant PrintToFile, Variant Collate)
			throws ComJniException;

	void printOut(Variant From, Variant To, Variant Copies, Variant Preview,
			Variant ActivePrinter, Variant PrintToFile, Variant Collate,
			Variant PrToFileName) throws ComJniException;

	/**
	 * This ladder has seven overloads, from none to six Variants. The fifth and sixth parameters,
	 * IgnoreFinalYaa and SpellScript, have no counterpart in checkSpelling. Setting SpellScript
	 * means supplying the five Variants before it.
	 */
	void _CheckSpelling() throws ComJniException;

	void _CheckSpelling(Variant CustomDictionary) throws ComJniException;

	void _CheckSpelling(Variant CustomDictionary, Variant IgnoreUppercase)
			throws ComJniException;

	void _CheckSpelling(Variant CustomDictionary, Variant IgnoreUppercase,
			Variant AlwaysSuggest) throws ComJniException;

	void _CheckSpelling(Variant CustomDictionary, Variant IgnoreUppercase,
			Variant AlwaysSuggest, Variant SpellLang) throws ComJniException;

	void _CheckSpelling(Variant CustomDictionary, Variant IgnoreUppercase,
			Variant AlwaysSuggest, Variant SpellLang, Variant IgnoreFinalYaa)
			throws ComJniException;

	void _CheckSpelling(Variant CustomDictionary, Variant IgnoreUppercase,
			Variant AlwaysSuggest, Variant SpellLang, Variant IgnoreFinalYaa,
			Variant SpellScript) throws ComJniException;

	Tab getTab() throws ComJniException;

	MsoEnvelope getMailEnvelope() throws ComJniException;

	/**
	 * saveAs offers ten overloads, with Filename always required as a String. TextCodepage is the
	 * tenth parameter, which _SaveAs lacks. To pass TextCodepage, a caller still fills the eight
	 * Variants between Filename and it.
	 */
	void saveAs(String Filename) throws ComJniException;

	void saveAs(String Filename, Variant FileFormat) throws ComJniException;

	void saveAs(String Filename, Variant FileFormat, Variant Password)
			throws ComJniException;

	void saveAs(String Filename, Variant FileFormat, Variant Password,
			Variant WriteResPassword) throws ComJniException;

	void saveAs(String Filename, Variant FileFormat, Variant Password,
			Variant WriteResPassword, Variant ReadOnlyRecommended)
			throws ComJniException;

	void saveAs(String Filename, Variant FileFormat, Variant Password,
			Variant WriteResPassword, Variant ReadOnlyRecommended,
			Variant CreateBackup) throws ComJniException;

	void saveAs(String Filename, Variant FileFormat, Variant Password,
			Variant WriteResPassword, Variant ReadOnlyRecommended,
			Variant CreateBackup, Variant AccessMode) throws ComJniException;

	void saveAs(String Filename, Variant FileFormat, Variant Password,
			Variant WriteResPassword, Variant ReadOnlyRecommended,
			Variant CreateBackup, Variant AccessMode, Variant ConflictResolution) throws ComJniException;

	void saveAs(String Filename, Variant FileFormat, Variant Password,
			Variant WriteResPassword, Variant ReadOnlyRecommended,
			Variant CreateBackup, Variant AccessMode, Variant ConflictResolution,
			Variant AddToMru) throws ComJniException;

	void saveAs(String Filename, Variant FileFormat, Variant Password,
			Variant WriteResPassword, Variant ReadOnlyRecommended,
			Variant CreateBackup, Variant AccessMode, Variant ConflictResolution,
			Variant AddToMru, Variant TextCodepage) throws ComJniException;

	CustomProperties getCustomProperties() throws ComJniException;

	SmartTags getSmartTags() throws ComJniException;

	/**
	 * Returns a typed Protection object alongside the boolean getProtect* flags above. The
	 * interface does not tie these two views together.
	 */
	Protection getProtection() throws ComJniException;

	/**
	 * This ladder has eight overloads, from none to seven Variants. NoHTMLFormatting is reachable
	 * only through the full form, with Format, Link, DisplayAsIcon, IconFileName, IconIndex and
	 * IconLabel supplied ahead of it.
	 */
	void pasteSpecial() throws ComJniException;

	void pasteSpecial(Variant Format) throws ComJniException;

	void pasteSpecial(Variant Format, Variant Link) throws ComJniException;

	void pasteSpecial(Variant Format, Variant Link, Variant DisplayAsIcon)
			throws ComJniException;

	void pasteSpecial(Variant Format, Variant Link, Variant DisplayAsIcon,
			Variant IconFileName) throws ComJniException;

	void pasteSpecial(Variant Format, Variant Link, Variant DisplayAsIcon,
			Variant IconFileName, Variant IconIndex) throws ComJniException;

	void pasteSpecial(Variant Format, Variant Link, Variant DisplayAsIcon,
			Variant IconFileName, Variant IconIndex, Variant IconLabel)
			throws ComJniException;

	void pasteSpecial(Variant Format, Variant Link, Variant DisplayAsIcon,
			Variant IconFileName, Variant IconIndex, Variant IconLabel,
			Variant NoHTMLFormatting) throws ComJniException;

	/**
	 * This ladder has seventeen overloads, from none to sixteen Variants, all positional. For
	 * example, to set AllowSorting, the fourteenth parameter, a caller uses the fourteen-argument
	 * form and supplies Variants for Password through AllowDeletingRows first.
	 */
	void protect() throws ComJniException;

	void protect(Variant Password) throws ComJniException;

	void protect(Variant Password, Variant DrawingObjects)
			throws ComJniException;

	void protect(Variant Password, Variant DrawingObjects, Variant Contents)
			throws ComJniException;

	void protect(Variant Password, Variant DrawingObjects, Variant Contents,
			Variant Scenarios) throws ComJniException;

	void protect(Variant Password, Variant DrawingObjects, Variant Contents,
			Variant Scenarios, Variant UserInterfaceOnly) throws ComJniException;

	void protect(Variant Password, Variant DrawingObjects, Variant Contents,
			Variant Scenarios, Variant UserInterfaceOnly, Variant AllowFormattingCells)
			throws ComJniException;

	void protect(Variant Password, Variant DrawingObjects, Variant Contents,
			Variant Scenarios, Variant UserInterfaceOnly,
			Variant AllowFormattingCells, Variant AllowFormattingColumns)
			throws ComJniException;

	void protect(Variant Password, Variant DrawingObjects, Variant Contents,
			Variant Scenarios, Variant UserInterfaceOnly,
			Variant AllowFormattingCells, Variant AllowFormattingColumns,
			Variant AllowFormattingRows) throws ComJniException;

	void protect(Variant Password, Variant DrawingObjects, Variant Contents,
			Variant Scenarios, Variant UserInterfaceOnly,
			Variant AllowFormattingCells, Variant AllowFormattingColumns,
			Variant AllowFormattingRows, Variant AllowInsertingColumns)
			throws ComJniException;

	void protect(Variant Password, Variant DrawingObjects, Variant Contents,
			Variant Scenarios, Variant UserInterfaceOnly,
			Variant AllowFormattingCells, Variant AllowFormattingColumns,
			Variant AllowFormattingRows, Variant AllowInsertingColumns,
			Variant AllowInsertingRows) throws ComJniException;

	void protect(Variant Password, Variant DrawingObjects, Variant Contents,
			Variant Scenarios, Variant UserInterfaceOnly,
			Variant AllowFormattingCells, Variant AllowFormattingColumns,
			Variant AllowFormattingRows, Variant AllowInsertingColumns,
			Variant AllowInsertingRows, Variant AllowInsertingHyperlinks) throws ComJniException;

	void protect(Variant Password, Variant DrawingObjects, Variant Contents,
			Variant Scenarios, Variant UserInterfaceOnly,
			Variant AllowFormattingCells, Variant AllowFormattingColumns,
			Variant AllowFormattingRows, Variant AllowInsertingColumns,
			Variant AllowInsertingRows, Variant AllowInsertingHyperlinks,
			Variant AllowDeletingColumns) throws ComJniException;

	void protect(Variant Password, Variant DrawingObjects, Variant Contents,
			Variant Scenarios, Variant UserInterfaceOnly,
			Variant AllowFormattingCells, Variant AllowFormattingColumns,
			Variant AllowFormattingRows, Variant AllowInsertingColumns,
			Variant AllowInsertingRows, Variant AllowInsertingHyperlinks,
			Variant AllowDeletingColumns, Variant AllowDeletingRows) throws ComJniException;

	void protect(Variant Password, Variant DrawingObjects, Variant Contents,
			Variant Scenarios, Variant UserInterfaceOnly,
			Variant AllowFormattingCells, Variant AllowFormattingColumns,
			Variant AllowFormattingRows, Variant AllowInsertingColumns,
			Variant AllowInsertingRows, Variant AllowInsertingHyperlinks,
			Variant AllowDeletingColumns, Variant AllowDeletingRows,
			Variant AllowSorting) throws ComJniException;

	void protect(Variant Password, Variant DrawingObjects, Variant Contents,
			Variant Scenarios, Variant UserInterfaceOnly,
			Variant AllowFormattingCells, Variant AllowFormattingColumns,
			Variant AllowFormattingRows, Variant AllowInsertingColumns,
			Variant AllowInsertingRows, Variant AllowInsertingHyperlinks,
			Variant AllowDeletingColumns, Variant AllowDeletingRows,
			Variant AllowSorting, Variant AllowFiltering) throws ComJniException;

	void protect(Variant Password, Variant DrawingObjects, Variant Contents,
			Variant Scenarios, Variant UserInterfaceOnly,
			Variant AllowFormattingCells, Variant AllowFormattingColumns,
			Variant AllowFormattingRows, Variant AllowInsertingColumns,
			Variant AllowInsertingRows, Variant AllowInsertingHyperlinks,
			Variant AllowDeletingColumns, Variant AllowDeletingRows,
			Variant AllowSorting, Variant AllowFiltering,
			Variant AllowUsingPivotTables) throws ComJniException;

	ListObjects getListObjects() throws ComJniException;

	/**
	 * Takes a required XPath String, then optional SelectionNamespaces and QueryType Variants,
	 * across three overloads that each return a Range.
	 */
	Range xmlDataQuery(String XPath) throws ComJniException;

	Range xmlDataQuery(String XPath, Variant SelectionNamespaces) throws ComJniException;

	Range xmlDataQuery(String XPath, Variant SelectionNamespaces, Variant QueryType) throws ComJniException;

	/**
	 * Mirrors xmlDataQuery parameter for parameter, so swapping one call for the other compiles
	 * without any other change.
	 */
	Range xmlMapQuery(String XPath) throws ComJniException;

	Range xmlMapQuery(String XPath, Variant SelectionNamespaces) throws ComJniException;

	Range xmlMapQuery(String XPath, Variant SelectionNamespaces, Variant QueryType) throws ComJniException;
}
