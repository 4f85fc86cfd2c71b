/*
 * Declares the Java view of an Excel workbook reached through the comjni bridge, so Java code can
 * read and change workbook properties and invoke workbook actions on a live COM object. Every
 * member is abstract: the interface only fixes names, Java types and argument lists. Each member
 * declares ComJniException, so any call into the COM side can fail with that checked exception.
 * Properties appear as get/set pairs, or as a lone getter when read-only. Actions with optional
 * arguments appear as overload chains, where each longer form appends one more trailing parameter,
 * and returned objects are further wrappers from this package or from the Office and VBIDE
 * packages.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

import jcw.Office.CommandBars;
import jcw.Office.DocumentLibraryVersions;
import jcw.Office.HTMLProject;
import jcw.Office.Permission;
import jcw.Office.SharedWorkspace;
import jcw.Office.SmartDocument;
import jcw.Office.Sync;
import jcw.VBIDE.VBProject;

/**
 * Extending IDispatch means any object of this type is also usable as a plain dispatch pointer,
 * which is the same type the untyped getters below hand back when no dedicated wrapper is
 * declared.
 */
public interface _Workbook extends IDispatch {

	/**
	 * Interface identifier for this COM interface, built from a 32-bit part, two 16-bit parts and
	 * a trailing array. The trailing array here is empty, so the value rests only on the three
	 * leading numbers; code that requests this interface from a COM object would use this
	 * identifier.
	 */
	Guid IID = new Guid(133338, (short) 0, (short) 0, new char[]{});

	/**
	 * Returns the owning application wrapper; with getCreator and getParent it forms the trio of
	 * navigation members at the top of the interface.
	 */
	Application getApplication() throws ComJniException;

	/**
	 * The creator comes back as a raw int rather than a wrapper, so callers compare it
	 * numerically.
	 */
	int getCreator() throws ComJniException;

	/**
	 * The parent is typed only as IDispatch, so a caller who needs a specific wrapper must convert
	 * it themselves.
	 */
	IDispatch getParent() throws ComJniException;

	boolean getAcceptLabelsInFormulas() throws ComJniException;

	void setAcceptLabelsInFormulas(boolean pvarAcceptLabelsInFormulas) throws ComJniException;

	void activate() throws ComJniException;

	Chart getActiveChart() throws ComJniException;

	/**
	 * The active sheet is returned as untyped IDispatch, unlike getActiveChart which returns
	 * Chart, so callers must decide which wrapper to apply to the result.
	 */
	IDispatch getActiveSheet() throws ComJniException;

	String getAuthor() throws ComJniException;

	void setAuthor(String pbstr) throws ComJniException;

	int getAutoUpdateFrequency() throws ComJniException;

	void setAutoUpdateFrequency(int plFrequency) throws ComJniException;

	boolean getAutoUpdateSaveChanges() throws ComJniException;

	void setAutoUpdateSaveChanges(boolean pvarSaveChanges) throws ComJniException;

	int getChangeHistoryDuration() throws ComJniException;

	void setChangeHistoryDuration(int plDays) throws ComJniException;

	/**
	 * Both document-property collections, this one and getCustomDocumentProperties, are returned
	 * untyped as IDispatch rather than as a dedicated wrapper.
	 */
	IDispatch getBuiltinDocumentProperties() throws ComJniException;

	/**
	 * changeFileAccess forms an overload chain in which Mode is always a typed int. WritePassword
	 * and Notify are Variants that a caller leaves out by choosing a shorter overload, and Notify
	 * can only be passed together with WritePassword.
	 */
	void changeFileAccess(int Mode) throws ComJniException;

	void changeFileAccess(int Mode, Variant WritePassword) throws ComJniException;

	void changeFileAccess(int Mode, Variant WritePassword, Variant Notify) throws ComJniException;

	/**
	 * changeLink takes the old and new link names as Strings; the three-argument form adds an int
	 * Type, and the two-argument form leaves Type out.
	 */
	void changeLink(String Name, String NewName) throws ComJniException;

	void changeLink(String Name, String NewName, int Type) throws ComJniException;

	/**
	 * Charts, dialog sheets, modules, sheets, worksheets and both Excel 4 macro-sheet getters all
	 * return the same Sheets wrapper, so code written against one of these collections works on
	 * the others.
	 */
	Sheets getCharts() throws ComJniException;

	/**
	 * The close overloads add SaveChanges, Filename and RouteWorkbook in that fixed order; to pass
	 * RouteWorkbook a caller must also supply the two earlier Variants.
	 */
	void close() throws ComJniException;

	void close(Variant SaveChanges) throws ComJniException;

	void close(Variant SaveChanges, Variant Filename) throws ComJniException;

	void close(Variant SaveChanges, Variant Filename, Variant RouteWorkbook) throws ComJniException;

	/**
	 * getCodeName has no setter. The underscore-prefixed pair get_CodeName and set_CodeName is a
	 * separate getter and setter, and both getters exist as distinct callable methods.
	 */
	String getCodeName() throws ComJniException;

	String get_CodeName() throws ComJniException;

	void set_CodeName(String pbstrCodeName) throws ComJniException;

	/**
	 * Both getColors forms return a Variant, with or without an Index, so the caller must inspect
	 * the Variant to see what it holds.
	 */
	Variant getColors() throws ComJniException;

	Variant getColors(Variant Index) throws ComJniException;

	/**
	 * The one-argument setColors supplies only Index; the two-argument form adds pvarRed after it.
	 */
	void setColors(Variant Index) throws ComJniException;

	void setColors(Variant Index, Variant pvarRed) throws ComJniException;

	/**
	 * CommandBars comes from the jcw.Office package rather than from this one.
	 */
	CommandBars getCommandBars() throws ComJniException;

	String getComments() throws ComJniException;

	void setComments(String pbstr) throws ComJniException;

	int getConflictResolution() throws ComJniException;

	void setConflictResolution(int plResolution) throws ComJniException;

	IDispatch getContainer() throws ComJniException;

	/**
	 * getCreateBackup is read-only in this interface, with no matching setter.
	 */
	boolean getCreateBackup() throws ComJniException;

	IDispatch getCustomDocumentProperties() throws ComJniException;

	boolean getDate1904() throws ComJniException;

	void setDate1904(boolean pvarDate1904) throws ComJniException;

	void deleteNumberFormat(String NumFmt) throws ComJniException;

	Sheets getDialogSheets() throws ComJniException;

	int getDisplayDrawingObjects() throws ComJniException;

	void setDisplayDrawingObjects(int plDisplay) throws ComJniException;

	/**
	 * exclusiveAccess is named without a get prefix, yet returns a boolean result.
	 */
	boolean exclusiveAccess() throws ComJniException;

	int getFileFormat() throws ComJniException;

	void forwardMailer() throws ComJniException;

	String getFullName() throws ComJniException;

	boolean getHasMailer() throws ComJniException;

	void setHasMailer(boolean pvarHasMailer) throws ComJniException;

	boolean getHasPassword() throws ComJniException;

	boolean getHasRoutingSlip() throws ComJniException;

	void setHasRoutingSlip(boolean pvarHasRoutingSlip) throws ComJniException;

	boolean getIsAddin() throws ComJniException;

	void setIsAddin(boolean pvarIsAddin) throws ComJniException;

	String getKeywords() throws ComJniException;

	void setKeywords(String pbstr) throws ComJniException;

	/**
	 * linkInfo always needs the link name and an int LinkInfo selector. Type and EditionRef are
	 * optional trailing Variants, and the result is a Variant the caller must inspect.
	 */
	Variant linkInfo(String Name, int LinkInfo) throws ComJniException;

	Variant linkInfo(String Name, int LinkInfo, Variant Type) throws ComJniException;

	Variant linkInfo(String Name, int LinkInfo, Variant Type, Variant EditionRef) throws ComJniException;

	/**
	 * linkSources has a bare form and a form taking Type as a Variant; both return a Variant.
	 */
	Variant linkSources() throws ComJniException;

	Variant linkSources(Variant Type) throws ComJniException;

	Mailer getMailer() throws ComJniException;

	void mergeWorkbook(Variant Filename) throws ComJniException;

	Sheets getModules() throws ComJniException;

	boolean getMultiUserEditing() throws ComJniException;

	String getName() throws ComJniException;

	/**
	 * Names and the Window returned by newWindow are wrappers from this same package.
	 */
	Names getNames() throws ComJniException;

	Window newWindow() throws ComJniException;

	/**
	 * OnSave, OnSheetActivate and OnSheetDeactivate are String properties, each exposed as a
	 * getter and setter pair.
	 */
	String getOnSave() throws ComJniException;

	void setOnSave(String pbstr) throws ComJniException;

	String getOnSheetActivate() throws ComJniException;

	void setOnSheetActivate(String pbstr) throws ComJniException;

	String getOnSheetDeactivate() throws ComJniException;

	void setOnSheetDeactivate(String pbstr) throws ComJniException;

	void openLinks(String Name) throws ComJniException;

	void openLinks(String Name, Variant ReadOnly) throws ComJniException;

	void openLinks(String Name, Variant ReadOnly, Variant Type) throws ComJniException;

	String getPath() throws ComJniException;

	boolean getPersonalViewListSettings() throws ComJniException;

	void setPersonalViewListSettings(boolean pvarPersonalView) throws ComJniException;

	boolean getPersonalViewPrintSettings() throws ComJniException;

	void setPersonalViewPrintSettings(boolean pvarPersonalView) throws ComJniException;

	/**
	 * pivotCaches takes no arguments and returns a collection wrapper, but is declared without the
	 * get prefix, so callers must use this exact name.
	 */
	PivotCaches pivotCaches() throws ComJniException;

	void post() throws ComJniException;

	void post(Variant DataSource) throws ComJniException;

	boolean getPrecisionAsDisplayed() throws ComJniException;

	void setPrecisionAsDisplayed(boolean pvarPrecision) throws ComJniException;

	/**
	 * _PrintOut and printOut take the same first seven parameters in the same order. Only printOut
	 * has an overload ending in PrToFileName, so code needing that argument must call printOut.
	 */
	void _PrintOut() throws ComJniException;

	void _PrintOut(Variant From) throws ComJniException;

	void _PrintOut(Variant From, Variant To) throws ComJniException;

	void _PrintOut(Variant From, Variant To, Variant Copies) throws ComJniException;

	void _PrintOut(Variant From, Variant To, Variant Copies, Variant Preview) throws ComJniException;

	void _PrintOut(Variant From, Variant To, Variant Copies, Variant Preview, Variant ActivePrinter) throws ComJniException;

	void _PrintOut(Variant From, Variant To, Variant Copies, Variant Preview, Variant ActivePrinter, Variant PrintToFile) throws ComJniException;

	void _PrintOut(Variant From, Variant To, Variant Copies, Variant Preview, Variant ActivePrinter, Variant PrintToFile, Variant Collate) throws ComJniException;

	void printPreview() throws ComJniException;

	void printPreview(Variant EnableChanges) throws ComJniException;

	/**
	 * _Protect and protect accept identical argument lists of Password, Structure and Windows. The
	 * related flags are read through getProtectStructure and getProtectWindows, neither of which
	 * has a setter here.
	 */
	void _Protect() throws ComJniException;

	void _Protect(Variant Password) throws ComJniException;

	void _Protect(Variant Password, Variant Structure) throws ComJniException;

	void _Protect(Variant Password, Variant Structure, Variant Windows) throws ComJniException;

	/**
	 * protectSharing grows to six trailing Variants. Each shorter overload drops arguments from
	 * the end, so to pass SharingPassword a caller must supply all five arguments before it.
	 */
	void protectSharing() throws ComJniException;

	void protectSharing(Variant Filename) throws ComJniException;

	void protectSharing(Variant Filename, Variant Password) throws ComJniException;

	void protectSharing(Variant Filename, Variant Password, Variant WriteResPassword) throws ComJniException;

	void protectSharing(Variant Filename, Variant Password, Variant WriteResPassword, Variant ReadOnlyRecommended) throws ComJniException;

	void protectSharing(Variant Filename, Variant Password, Variant WriteResPassword, Variant ReadOnlyRecommended, Variant CreateBackup) throws ComJniException;

	void protectSharing(Variant Filename, Variant Password, Variant WriteResPassword, Variant ReadOnlyRecommended, Variant CreateBackup, Variant SharingPassword) throws ComJniException;

	boolean getProtectStructure() throws ComJniException;

	boolean getProtectWindows() throws ComJniException;

	/**
	 * getReadOnly and get_ReadOnlyRecommended are getters only. The writable read-only-recommended
	 * flag is the separate getReadOnlyRecommended and setReadOnlyRecommended pair further down.
	 */
	boolean getReadOnly() throws ComJniException;

	boolean get_ReadOnlyRecommended() throws ComJniException;

	void refreshAll() throws ComJniException;

	void reply() throws ComJniException;

	void replyAll() throws ComJniException;

	/**
	 * removeUser takes Index as a primitive int rather than a Variant, so it cannot be omitted.
	 */
	void removeUser(int Index) throws ComJniException;

	int getRevisionNumber() throws ComJniException;

	void route() throws ComJniException;

	boolean getRouted() throws ComJniException;

	/**
	 * The routing slip is returned as its own wrapper type, while getHasRoutingSlip and
	 * setHasRoutingSlip handle the boolean flag.
	 */
	RoutingSlip getRoutingSlip() throws ComJniException;

	/**
	 * runAutoMacros takes an int selector named which; this interface defines no constants for its
	 * values.
	 */
	void runAutoMacros(int which) throws ComJniException;

	void save() throws ComJniException;

	/**
	 * The _SaveAs overloads run from zero to eleven parameters, with AccessMode typed as int among
	 * the Variants. Because AccessMode is a primitive, every overload from the seven-parameter
	 * form onward needs a concrete int in that position.
	 */
	void _SaveAs() throws ComJniException;

	void _SaveAs(Variant Filename) throws ComJniException;

	void _SaveAs(Variant Filename, Variant FileFormat) throws ComJniException;

	void _SaveAs(Variant Filename, Variant FileFormat, Variant Password) throws ComJniException;

	void _SaveAs(Variant Filename, Variant FileFormat, Variant Password, Variant WriteResPassword) throws ComJniException;

	void _SaveAs(Variant Filename, Variant FileFormat, Variant Password, Variant WriteResPassword, Variant ReadOnlyRecommended) throws ComJniException;

	void _SaveAs(Variant Filename, Variant FileFormat, Variant Password, Variant WriteResPassword, Variant ReadOnlyRecommended, Variant CreateBackup) throws ComJniException;

	void _SaveAs(Variant Filename, Variant FileFormat, Variant Password, Variant WriteResPassword, Variant ReadOnlyRecommended, Variant CreateBackup, int AccessMode) throws ComJniException;

	void _SaveAs(Variant Filename, Variant FileFormat, Variant Password, Variant WriteResPassword, Variant ReadOnlyRecommended, Variant CreateBackup, int AccessMode, Variant ConflictResolution) throws ComJniException;

	void _SaveAs(Variant Filename, Variant FileFormat, Variant Password, Variant WriteResPassword, Variant ReadOnlyRecommended, Variant CreateBackup, int AccessMode, Variant ConflictResolution, Variant AddToMru) throws ComJniException;

	void _SaveAs(Variant Filename, Variant FileFormat, Variant Password, Variant WriteResPassword, Variant ReadOnlyRecommended, Variant CreateBackup, int AccessMode, Variant ConflictResolution, Variant AddToMru, Variant TextCodepage) throws ComJniException;

	void _SaveAs(Variant Filename, Variant FileFormat, Variant Password, Variant WriteResPassword, Variant ReadOnlyRecommended, Variant CreateBackup, int AccessMode, Variant ConflictResolution, Variant AddToMru, Variant TextCodepage, Variant TextVisualLayout) throws ComJniException;

	/**
	 * saveCopyAs has a bare form and a form taking Filename as a Variant.
	 */
	void saveCopyAs() throws ComJniException;

	void saveCopyAs(Variant Filename) throws ComJniException;

	/**
	 * Saved is a writable boolean flag, exposed as a get/set pair.
	 */
	boolean getSaved() throws ComJniException;

	void setSaved(boolean pvarSaved) throws ComJniException;

	boolean getSaveLinkValues() throws ComJniException;

	void setSaveLinkValues(boolean pvarSave) throws ComJniException;

	/**
	 * sendMail always requires Recipients; Subject and ReturnReceipt are optional trailing
	 * Variants.
	 */
	void sendMail(Variant Recipients) throws ComJniException;

	void sendMail(Variant Recipients, Variant Subject) throws ComJniException;

	void sendMail(Variant Recipients, Variant Subject, Variant ReturnReceipt) throws ComJniException;

	void sendMailer() throws ComJniException;

	void sendMailer(Variant FileFormat) throws ComJniException;

	/**
	 * The longest sendMailer overload mixes a Variant FileFormat with a primitive int Priority.
	 */
	void sendMailer(Variant FileFormat, int Priority) throws ComJniException;

	/**
	 * setLinkOnData is an action despite its set prefix: it takes a link name and an optional
	 * Procedure Variant, and it has no matching getter.
	 */
	void setLinkOnData(String Name) throws ComJniException;

	void setLinkOnData(String Name, Variant Procedure) throws ComJniException;

	Sheets getSheets() throws ComJniException;

	boolean getShowConflictHistory() throws ComJniException;

	/**
	 * The setter parameter is named plShow yet typed boolean; the declared Java type is what
	 * callers must pass.
	 */
	void setShowConflictHistory(boolean plShow) throws ComJniException;

	Styles getStyles() throws ComJniException;

	String getSubject() throws ComJniException;

	void setSubject(String pbstr) throws ComJniException;

	String getTitle() throws ComJniException;

	void setTitle(String pbstr) throws ComJniException;

	/**
	 * unprotect and unprotectSharing each have a bare form and a form taking a password Variant.
	 */
	void unprotect() throws ComJniException;

	void unprotect(Variant Password) throws ComJniException;

	void unprotectSharing() throws ComJniException;

	void unprotectSharing(Variant SharingPassword) throws ComJniException;

	void updateFromFile() throws ComJniException;

	/**
	 * updateLink takes its optional Name and Type as Variants, while changeLink and breakLink take
	 * the name as a String.
	 */
	void updateLink() throws ComJniException;

	void updateLink(Variant Name) throws ComJniException;

	void updateLink(Variant Name, Variant Type) throws ComJniException;

	boolean getUpdateRemoteReferences() throws ComJniException;

	void setUpdateRemoteReferences(boolean pvarUpdate) throws ComJniException;

	boolean getUserControl() throws ComJniException;

	void setUserControl(boolean pvarUserControl) throws ComJniException;

	/**
	 * getUserStatus returns a Variant, so the caller must unpack its contents.
	 */
	Variant getUserStatus() throws ComJniException;

	CustomViews getCustomViews() throws ComJniException;

	Windows getWindows() throws ComJniException;

	Sheets getWorksheets() throws ComJniException;

	boolean getWriteReserved() throws ComJniException;

	String getWriteReservedBy() throws ComJniException;

	Sheets getExcel4IntlMacroSheets() throws ComJniException;

	Sheets getExcel4MacroSheets() throws ComJniException;

	boolean getTemplateRemoveExtData() throws ComJniException;

	void setTemplateRemoveExtData(boolean pvarRemove) throws ComJniException;

	/**
	 * highlightChangesOptions, acceptAllChanges and rejectAllChanges share the same optional When,
	 * Who, Range sequence. Each of the three has four overloads, from bare to full.
	 */
	void highlightChangesOptions() throws ComJniException;

	void highlightChangesOptions(Variant When) throws ComJniException;

	void highlightChangesOptions(Variant When, Variant Who) throws ComJniException;

	void highlightChangesOptions(Variant When, Variant Who, Variant Range) throws ComJniException;

	boolean getHighlightChangesOnScreen() throws ComJniException;

	void setHighlightChangesOnScreen(boolean plHighlight) throws ComJniException;

	boolean getKeepChangeHistory() throws ComJniException;

	void setKeepChangeHistory(boolean plKeep) throws ComJniException;

	boolean getListChangesOnNewSheet() throws ComJniException;

	void setListChangesOnNewSheet(boolean plList) throws ComJniException;

	/**
	 * purgeChangeHistoryNow requires an int Days and optionally takes a SharingPassword Variant.
	 */
	void purgeChangeHistoryNow(int Days) throws ComJniException;

	void purgeChangeHistoryNow(int Days, Variant SharingPassword) throws ComJniException;

	void acceptAllChanges() throws ComJniException;

	void acceptAllChanges(Variant When) throws ComJniException;

	void acceptAllChanges(Variant When, Variant Who) throws ComJniException;

	void acceptAllChanges(Variant When, Variant Who, Variant Range) throws ComJniException;

	void rejectAllChanges() throws ComJniException;

	void rejectAllChanges(Variant When) throws ComJniException;

	void rejectAllChanges(Variant When, Variant Who) throws ComJniException;

	void rejectAllChanges(Variant When, Variant Who, Variant Range) throws ComJniException;

	/**
	 * pivotTableWizard has overloads taking from zero to sixteen Variants, all trailing arguments
	 * in a fixed order. Reaching Connection at the end means supplying every earlier argument,
	 * including the one named Reserved.
	 */
	void pivotTableWizard() throws ComJniException;

	void pivotTableWizard(Variant SourceType) throws ComJniException;

	void pivotTableWizard(Variant SourceType, Variant SourceData) throws ComJniException;

	void pivotTableWizard(Variant SourceType, Variant SourceData, Variant TableDestination) throws ComJniException;

	void pivotTableWizard(Variant SourceType, Variant SourceData, Variant TableDestination, Variant TableName) throws ComJniException;

	void pivotTableWizard(Variant SourceType, Variant SourceData, Variant TableDestination, Variant TableName, Variant RowGrand) throws ComJniException;

	void pivotTableWizard(Variant SourceType, Variant SourceData, Variant TableDestination, Variant TableName, Variant RowGrand, Variant ColumnGrand) throws ComJniException;

	void pivotTableWizard(Variant SourceType, Variant SourceData, Variant TableDestination, Variant TableName, Variant RowGrand, Variant ColumnGrand, Variant SaveData) throws ComJniException;

	void pivotTableWizard(Variant SourceType, Variant SourceData, Variant TableDestination, Variant TableName, Variant RowGrand, Variant ColumnGrand, Variant SaveData, Variant HasAutoFormat) throws ComJniException;

	void pivotTableWizard(Variant SourceType, Variant SourceData, Variant TableDestination, Variant TableName, Variant RowGrand, Variant ColumnGrand, Variant SaveData, Variant HasAutoFormat, Variant AutoPage) throws ComJniException;

	void pivotTableWizard(Variant SourceType, Variant SourceData, Variant TableDestination, Variant TableName, Variant RowGrand, Variant ColumnGrand, Variant SaveData, Variant HasAutoFormat, Variant AutoPage, Variant Reserved) throws ComJniException;

	void pivotTableWizard(Variant SourceType, Variant SourceData, Variant TableDestination, Variant TableName, Variant RowGrand, Variant ColumnGrand, Variant SaveData, Variant HasAutoFormat, Variant AutoPage, Variant Reserved, Variant BackgroundQuery) throws ComJniException;

	void pivotTableWizard(Variant SourceType, Variant SourceData, Variant TableDestination, Variant TableName, Variant RowGrand, Variant ColumnGrand, Variant SaveData, Variant HasAutoFormat, Variant AutoPage, Variant Reserved, Variant BackgroundQuery, Variant OptimizeCache) throws ComJniException;

	void pivotTableWizard(Variant SourceType, Variant SourceData, Variant TableDestination, Variant TableName, Variant RowGrand, Variant ColumnGrand, Variant SaveData, Variant HasAutoFormat, Variant AutoPage, Variant Reserved, Variant BackgroundQuery, Variant OptimizeCache, Variant PageFieldOrder) throws ComJniException;

	void pivotTableWizard(Variant SourceType, Variant SourceData, Variant TableDestination, Variant TableName, Variant RowGrand, Variant ColumnGrand, Variant SaveData, Variant HasAutoFormat, Variant AutoPage, Variant Reserved, Variant BackgroundQuery, Variant OptimizeCache, Variant PageFieldOrder, Variant PageFieldWrapCount) throws ComJniException;

	void pivotTableWizard(Variant SourceType, Variant SourceData, Variant TableDestination, Variant TableName, Variant RowGrand, Variant ColumnGrand, Variant SaveData, Variant HasAutoFormat, Variant AutoPage, Variant Reserved, Variant BackgroundQuery, Variant OptimizeCache, Variant PageFieldOrder, Variant PageFieldWrapCount, Variant ReadData) throws ComJniException;

	void pivotTableWizard(Variant SourceType, Variant SourceData, Variant TableDestination, Variant TableName, Variant RowGrand, Variant ColumnGrand, Variant SaveData, Variant HasAutoFormat, Variant AutoPage, Variant Reserved, Variant BackgroundQuery, Variant OptimizeCache, Variant PageFieldOrder, Variant PageFieldWrapCount, Variant ReadData, Variant Connection) throws ComJniException;

	/**
	 * resetColors takes no arguments and returns nothing, unlike the Colors accessors above, which
	 * take an Index.
	 */
	void resetColors() throws ComJniException;

	/**
	 * Returns the project wrapper from the jcw.VBIDE package for this workbook.
	 */
	VBProject getVBProject() throws ComJniException;

	/**
	 * followHyperlink requires Address as a String and accepts up to six optional Variants after
	 * it, ending with HeaderInfo.
	 */
	void followHyperlink(String Address) throws ComJniException;

	void followHyperlink(String Address, Variant SubAddress) throws ComJniException;

	void followHyperlink(String Address, Variant SubAddress, Variant NewWindow) throws ComJniException;

	void followHyperlink(String Address, Variant SubAddress, Variant NewWindow, Variant AddHistory) throws ComJniException;

	void followHyperlink(String Address, Variant SubAddress, Variant NewWindow, Variant AddHistory, Variant ExtraInfo) throws ComJniException;

	void followHyperlink(String Address, Variant SubAddress, Variant NewWindow, Variant AddHistory, Variant ExtraInfo, Variant Method) throws ComJniException;

	void followHyperlink(String Address, Variant SubAddress, Variant NewWindow, Variant AddHistory, Variant ExtraInfo, Variant Method, Variant HeaderInfo) throws ComJniException;

	void addToFavorites() throws ComJniException;

	boolean getIsInplace() throws ComJniException;

	/**
	 * The printOut overloads go up to eight parameters, one more than _PrintOut.
	 */
	void printOut() throws ComJniException;

	void printOut(Variant From) throws ComJniException;

	void printOut(Variant From, Variant To) throws ComJniException;

	void printOut(Variant From, Variant To, Variant Copies) throws ComJniException;

	void printOut(Variant From, Variant To, Variant Copies, Variant Preview) throws ComJniException;

	void printOut(Variant From, Variant To, Variant Copies, Variant Preview, Variant ActivePrinter) throws ComJniException;

	void printOut(Variant From, Variant To, Variant Copies, Variant Preview, Variant ActivePrinter, Variant PrintToFile) throws ComJniException;

	void printOut(Variant From, Variant To, Variant Copies, Variant Preview, Variant ActivePrinter, Variant PrintToFile, Variant Collate) throws ComJniException;

	void printOut(Variant From, Variant To, Variant Copies, Variant Preview, Variant ActivePrinter, Variant PrintToFile, Variant Collate, Variant PrToFileName) throws ComJniException;

	void webPagePreview() throws ComJniException;

	PublishObjects getPublishObjects() throws ComJniException;

	WebOptions getWebOptions() throws ComJniException;

	/**
	 * reloadAs takes Encoding as a primitive int, so it has no overload that omits it.
	 */
	void reloadAs(int Encoding) throws ComJniException;

	/**
	 * HTMLProject comes from the jcw.Office package.
	 */
	HTMLProject getHTMLProject() throws ComJniException;

	boolean getEnvelopeVisible() throws ComJniException;

	void setEnvelopeVisible(boolean pvarShow) throws ComJniException;

	int getCalculationVersion() throws ComJniException;

	/**
	 * dummy17 takes one int and returns nothing; it is called like any other member and can fail
	 * with ComJniException.
	 */
	void dummy17(int pvarShow) throws ComJniException;

	/**
	 * sblt takes one String and returns nothing.
	 */
	void sblt(String pbstr) throws ComJniException;

	boolean getVBASigned() throws ComJniException;

	boolean getShowPivotTableFieldList() throws ComJniException;

	void setShowPivotTableFieldList(boolean pvarShow) throws ComJniException;

	/**
	 * UpdateLinks is exposed as an int get/set pair.
	 */
	int getUpdateLinks() throws ComJniException;

	void setUpdateLinks(int plUpdateLinks) throws ComJniException;

	/**
	 * breakLink requires both the name and an int Type; unlike changeLink, it has no overload that
	 * omits Type.
	 */
	void breakLink(String Name, int Type) throws ComJniException;

	void dummy16() throws ComJniException;

	/**
	 * saveAs mirrors _SaveAs parameter for parameter and adds a twelfth, Local, in its longest
	 * overload. AccessMode stays an int here too, so the same concrete-value rule applies from the
	 * seven-parameter form on.
	 */
	void saveAs() throws ComJniException;

	void saveAs(Variant Filename) throws ComJniException;

	void saveAs(Variant Filename, Variant FileFormat) throws ComJniException;

	void saveAs(Variant Filename, Variant FileFormat, Variant Password) throws ComJniException;

	void saveAs(Variant Filename, Variant FileFormat, Variant Password, Variant WriteResPassword) throws ComJniException;

	void saveAs(Variant Filename, Variant FileFormat, Variant Password, Variant WriteResPassword, Variant ReadOnlyRecommended) throws ComJniException;

	void saveAs(Variant Filename, Variant FileFormat, Variant Password, Variant WriteResPassword, Variant ReadOnlyRecommended, Variant CreateBackup) throws ComJniException;

	void saveAs(Variant Filename, Variant FileFormat, Variant Password, Variant WriteResPassword, Variant ReadOnlyRecommended, Variant CreateBackup, int AccessMode) throws ComJniException;

	void saveAs(Variant Filename, Variant FileFormat, Variant Password, Variant WriteResPassword, Variant ReadOnlyRecommended, Variant CreateBackup, int AccessMode, Variant ConflictResolution) throws ComJniException;

	void saveAs(Variant Filename, Variant FileFormat, Variant Password, Variant WriteResPassword, Variant ReadOnlyRecommended, Variant CreateBackup, int AccessMode, Variant ConflictResolution, Variant AddToMru) throws ComJniException;

	void saveAs(Variant Filename, Variant FileFormat, Variant Password, Variant WriteResPassword, Variant ReadOnlyRecommended, Variant CreateBackup, int AccessMode, Variant ConflictResolution, Variant AddToMru, Variant TextCodepage) throws ComJniException;

	void saveAs(Variant Filename, Variant FileFormat, Variant Password, Variant WriteResPassword, Variant ReadOnlyRecommended, Variant CreateBackup, int AccessMode, Variant ConflictResolution, Variant AddToMru, Variant TextCodepage, Variant TextVisualLayout) throws ComJniException;

	void saveAs(Variant Filename, Variant FileFormat, Variant Password, Variant WriteResPassword, Variant ReadOnlyRecommended, Variant CreateBackup, int AccessMode, Variant ConflictResolution, Variant AddToMru, Variant TextCodepage, Variant TextVisualLayout, Variant Local) throws ComJniException;

	/**
	 * EnableAutoRecover and RemovePersonalInformation are boolean get/set pairs.
	 */
	boolean getEnableAutoRecover() throws ComJniException;

	void setEnableAutoRecover(boolean pvarEnable) throws ComJniException;

	boolean getRemovePersonalInformation() throws ComJniException;

	void setRemovePersonalInformation(boolean pvarRemove) throws ComJniException;

	/**
	 * getFullNameURLEncoded returns a String separate from getFullName.
	 */
	String getFullNameURLEncoded() throws ComJniException;

	/**
	 * The checkIn overloads append SaveChanges, Comments and MakePublic in order. canCheckIn
	 * returns a boolean that a caller can test before calling checkIn.
	 */
	void checkIn() throws ComJniException;

	void checkIn(Variant SaveChanges) throws ComJniException;

	void checkIn(Variant SaveChanges, Variant Comments) throws ComJniException;

	void checkIn(Variant SaveChanges, Variant Comments, Variant MakePublic) throws ComJniException;

	boolean canCheckIn() throws ComJniException;

	/**
	 * sendForReview accepts up to four optional Variants; replyWithChanges takes an optional
	 * ShowMessage, and endReview takes nothing.
	 */
	void sendForReview() throws ComJniException;

	void sendForReview(Variant Recipients) throws ComJniException;

	void sendForReview(Variant Recipients, Variant Subject) throws ComJniException;

	void sendForReview(Variant Recipients, Variant Subject, Variant ShowMessage) throws ComJniException;

	void sendForReview(Variant Recipients, Variant Subject, Variant ShowMessage, Variant IncludeAttachment) throws ComJniException;

	void replyWithChanges() throws ComJniException;

	void replyWithChanges(Variant ShowMessage) throws ComJniException;

	void endReview() throws ComJniException;

	/**
	 * Password and WritePassword are String get/set pairs.
	 */
	String getPassword() throws ComJniException;

	void setPassword(String pbstr) throws ComJniException;

	String getWritePassword() throws ComJniException;

	void setWritePassword(String pbstr) throws ComJniException;

	/**
	 * Provider, algorithm and key length each have their own getter. They are written together
	 * through setPasswordEncryptionOptions, whose overloads take them as Variants in that order,
	 * plus a fourth argument.
	 */
	String getPasswordEncryptionProvider() throws ComJniException;

	String getPasswordEncryptionAlgorithm() throws ComJniException;

	int getPasswordEncryptionKeyLength() throws ComJniException;

	void setPasswordEncryptionOptions() throws ComJniException;

	void setPasswordEncryptionOptions(Variant PasswordEncryptionProvider) throws ComJniException;

	void setPasswordEncryptionOptions(Variant PasswordEncryptionProvider, Variant PasswordEncryptionAlgorithm) throws ComJniException;

	void setPasswordEncryptionOptions(Variant PasswordEncryptionProvider, Variant PasswordEncryptionAlgorithm, Variant PasswordEncryptionKeyLength) throws ComJniException;

	void setPasswordEncryptionOptions(Variant PasswordEncryptionProvider, Variant PasswordEncryptionAlgorithm, Variant PasswordEncryptionKeyLength, Variant PasswordEncryptionFileProperties) throws ComJniException;

	/**
	 * getPasswordEncryptionFileProperties has no setter of its own; the longest
	 * setPasswordEncryptionOptions overload has a parameter with the same name.
	 */
	boolean getPasswordEncryptionFileProperties() throws ComJniException;

	boolean getReadOnlyRecommended() throws ComJniException;

	void setReadOnlyRecommended(boolean pvarRecommended) throws ComJniException;

	void protect() throws ComJniException;

	void protect(Variant Password) throws ComJniException;

	void protect(Variant Password, Variant Structure) throws ComJniException;

	void protect(Variant Password, Variant Structure, Variant Windows) throws ComJniException;

	SmartTagOptions getSmartTagOptions() throws ComJniException;

	void recheckSmartTags() throws ComJniException;

	/**
	 * Permission, SharedWorkspace and Sync are wrappers from the jcw.Office package.
	 */
	Permission getPermission() throws ComJniException;

	SharedWorkspace getSharedWorkspace() throws ComJniException;

	Sync getSync() throws ComJniException;

	/**
	 * sendFaxOverInternet accepts up to three optional Variants: Recipients, Subject and
	 * ShowCoverPage.
	 */
	void sendFaxOverInternet() throws ComJniException;

	void sendFaxOverInternet(Variant Recipients) throws ComJniException;

	void sendFaxOverInternet(Variant Recipients, Variant Subject) throws ComJniException;

	void sendFaxOverInternet(Variant Recipients, Variant Subject, Variant ShowCoverPage) throws ComJniException;

	XmlNamespaces getXmlNamespaces() throws ComJniException;

	XmlMaps getXmlMaps() throws ComJniException;

	/**
	 * xmlImport takes its source as a String and the import map as an XmlMap array, and returns an
	 * int. Overwrite and Destination are optional trailing Variants.
	 */
	int xmlImport(String Url, XmlMap[] ImportMap) throws ComJniException;

	int xmlImport(String Url, XmlMap[] ImportMap, Variant Overwrite) throws ComJniException;

	int xmlImport(String Url, XmlMap[] ImportMap, Variant Overwrite, Variant Destination) throws ComJniException;

	SmartDocument getSmartDocument() throws ComJniException;

	DocumentLibraryVersions getDocumentLibraryVersions() throws ComJniException;

	boolean getInactiveListBorderVisible() throws ComJniException;

	void setInactiveListBorderVisible(boolean pvarInactiveListBorderVisible) throws ComJniException;

	boolean getDisplayInkComments() throws ComJniException;

	void setDisplayInkComments(boolean pvarDisplayInkComments) throws ComJniException;

	/**
	 * xmlImportXml has the same shape as xmlImport, except that its first String parameter is
	 * named Data instead of Url.
	 */
	int xmlImportXml(String Data, XmlMap[] ImportMap) throws ComJniException;

	int xmlImportXml(String Data, XmlMap[] ImportMap, Variant Overwrite) throws ComJniException;

	int xmlImportXml(String Data, XmlMap[] ImportMap, Variant Overwrite, Variant Destination) throws ComJniException;

	/**
	 * saveAsXMLData takes a single XmlMap rather than an array, takes the file name as a String,
	 * and has no overloads.
	 */
	void saveAsXMLData(String Filename, XmlMap Map) throws ComJniException;

	/**
	 * toggleFormsDesign takes no arguments and returns nothing; any failure surfaces only as
	 * ComJniException.
	 */
	void toggleFormsDesign() throws ComJniException;
}
