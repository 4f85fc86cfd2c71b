/*
 * Declares the Java side of the COM query-table dispatch interface, extending com.inzoom.comjni
 * IDispatch. Readable properties are get methods; writable ones add a set method that receives the
 * value in rhs. Actions cover refreshing, cancelling, deleting, timer reset and saving an ODC
 * file. All members are abstract and declare ComJniException. The member list is the same as
 * _IQueryTable's, in the same order; that interface carries an IID constant where this one carries
 * DIID.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

/**
 * Implementers provide every member below as well as the IDispatch base members.
 */
public interface _QueryTable extends IDispatch
{
/**
 * Static final dispatch-interface identifier; it shares its first part with the IID in
 * _IQueryTable but has a different second part.
 */
public static final Guid DIID = new Guid(0x00024428,(short)0x0000,(short)0x0000,new char[]{ });

/**
 * Returns a typed Application, whereas getParent returns a raw IDispatch the caller must wrap.
 */
public abstract Application getApplication() throws ComJniException;

/**
 * There is no setter, so Creator can only be read, as an int.
 */
public abstract int getCreator() throws ComJniException;

public abstract IDispatch getParent() throws ComJniException;

/**
 * Name is a readable and writable String.
 */
public abstract String getName() throws ComJniException;
public abstract void setName(String rhs) throws ComJniException;

/**
 * Boolean get/set pairs follow, each sharing its property name between getter and setter.
 */
public abstract boolean getFieldNames() throws ComJniException;
public abstract void setFieldNames(boolean rhs) throws ComJniException;

public abstract boolean getRowNumbers() throws ComJniException;
public abstract void setRowNumbers(boolean rhs) throws ComJniException;

public abstract boolean getFillAdjacentFormulas() throws ComJniException;
public abstract void setFillAdjacentFormulas(boolean rhs) throws ComJniException;

public abstract boolean getHasAutoFormat() throws ComJniException;
public abstract void setHasAutoFormat(boolean rhs) throws ComJniException;

public abstract boolean getRefreshOnFileOpen() throws ComJniException;
public abstract void setRefreshOnFileOpen(boolean rhs) throws ComJniException;

/**
 * Read-only flag with no matching setter.
 */
public abstract boolean getRefreshing() throws ComJniException;

/**
 * There is no set method, so this value is observed only.
 */
public abstract boolean getFetchedRowOverflow() throws ComJniException;

public abstract boolean getBackgroundQuery() throws ComJniException;
public abstract void setBackgroundQuery(boolean rhs) throws ComJniException;

/**
 * No arguments and no return value; errors appear as ComJniException.
 */
public abstract void cancelRefresh() throws ComJniException;

/**
 * An int code; the signature puts no bound on rhs.
 */
public abstract int getRefreshStyle() throws ComJniException;
public abstract void setRefreshStyle(int rhs) throws ComJniException;

public abstract boolean getEnableRefresh() throws ComJniException;
public abstract void setEnableRefresh(boolean rhs) throws ComJniException;

public abstract boolean getSavePassword() throws ComJniException;
public abstract void setSavePassword(boolean rhs) throws ComJniException;

/**
 * Returns Range and is read-only, like getResultRange.
 */
public abstract Range getDestination() throws ComJniException;

/**
 * Connection and Sql use Variant, so the caller wraps the value before setting it.
 */
public abstract Variant getConnection() throws ComJniException;
public abstract void setConnection(Variant rhs) throws ComJniException;

public abstract Variant getSql() throws ComJniException;
public abstract void setSql(Variant rhs) throws ComJniException;

/**
 * PostText is a String pair, not a Variant.
 */
public abstract String getPostText() throws ComJniException;
public abstract void setPostText(String rhs) throws ComJniException;

public abstract Range getResultRange() throws ComJniException;

/**
 * void here; the OLE-object interface's delete returns a Variant instead.
 */
public abstract void delete() throws ComJniException;

/**
 * Without an argument the call leaves backgroundQuery out; the other overload supplies it as a
 * Variant. Both report a boolean result.
 */
public abstract boolean refresh() throws ComJniException;

public abstract boolean refresh(Variant backgroundQuery) throws ComJniException;

/**
 * Read-only access to the Parameters wrapper.
 */
public abstract Parameters getParameters() throws ComJniException;

/**
 * The setter's name, setRefRecordset, differs from the getter's, and neither uses a typed wrapper:
 * both take or return IDispatch.
 */
public abstract IDispatch getRecordset() throws ComJniException;
public abstract void setRefRecordset(IDispatch rhs) throws ComJniException;

public abstract boolean getSaveData() throws ComJniException;
public abstract void setSaveData(boolean rhs) throws ComJniException;

public abstract boolean getTablesOnlyFromHTML() throws ComJniException;
public abstract void setTablesOnlyFromHTML(boolean rhs) throws ComJniException;

public abstract boolean getEnableEditing() throws ComJniException;
public abstract void setEnableEditing(boolean rhs) throws ComJniException;

/**
 * The TextFile settings begin: ints for platform, start row, parse type and qualifier.
 */
public abstract int getTextFilePlatform() throws ComJniException;
public abstract void setTextFilePlatform(int rhs) throws ComJniException;

public abstract int getTextFileStartRow() throws ComJniException;
public abstract void setTextFileStartRow(int rhs) throws ComJniException;

public abstract int getTextFileParseType() throws ComJniException;
public abstract void setTextFileParseType(int rhs) throws ComJniException;

public abstract int getTextFileTextQualifier() throws ComJniException;
public abstract void setTextFileTextQualifier(int rhs) throws ComJniException;

public abstract boolean getTextFileConsecutiveDelimiter() throws ComJniException;
public abstract void setTextFileConsecutiveDelimiter(boolean rhs) throws ComJniException;

/**
 * One boolean per built-in delimiter; anything else is set as a String through
 * TextFileOtherDelimiter.
 */
public abstract boolean getTextFileTabDelimiter() throws ComJniException;
public abstract void setTextFileTabDelimiter(boolean rhs) throws ComJniException;

public abstract boolean getTextFileSemicolonDelimiter() throws ComJniException;
public abstract void setTextFileSemicolonDelimiter(boolean rhs) throws ComJniException;

public abstract boolean getTextFileCommaDelimiter() throws ComJniException;
public abstract void setTextFileCommaDelimiter(boolean rhs) throws ComJniException;

public abstract boolean getTextFileSpaceDelimiter() throws ComJniException;
public abstract void setTextFileSpaceDelimiter(boolean rhs) throws ComJniException;

public abstract String getTextFileOtherDelimiter() throws ComJniException;
public abstract void setTextFileOtherDelimiter(String rhs) throws ComJniException;

/**
 * Both column settings are Variant, so several values must be packed into one Variant.
 */
public abstract Variant getTextFileColumnDataTypes() throws ComJniException;
public abstract void setTextFileColumnDataTypes(Variant rhs) throws ComJniException;

public abstract Variant getTextFileFixedColumnWidths() throws ComJniException;
public abstract void setTextFileFixedColumnWidths(Variant rhs) throws ComJniException;

public abstract boolean getPreserveColumnInfo() throws ComJniException;
public abstract void setPreserveColumnInfo(boolean rhs) throws ComJniException;

public abstract boolean getPreserveFormatting() throws ComJniException;
public abstract void setPreserveFormatting(boolean rhs) throws ComJniException;

public abstract boolean getAdjustColumnWidth() throws ComJniException;
public abstract void setAdjustColumnWidth(boolean rhs) throws ComJniException;

/**
 * The command text is a Variant, and its type is a separate int pair.
 */
public abstract Variant getCommandText() throws ComJniException;
public abstract void setCommandText(Variant rhs) throws ComJniException;

public abstract int getCommandType() throws ComJniException;
public abstract void setCommandType(int rhs) throws ComJniException;

public abstract boolean getTextFilePromptOnRefresh() throws ComJniException;
public abstract void setTextFilePromptOnRefresh(boolean rhs) throws ComJniException;

/**
 * Read-only int with no setter.
 */
public abstract int getQueryType() throws ComJniException;

public abstract boolean getMaintainConnection() throws ComJniException;
public abstract void setMaintainConnection(boolean rhs) throws ComJniException;

/**
 * The separators are Strings, not chars, so their length is not checked by the type.
 */
public abstract String getTextFileDecimalSeparator() throws ComJniException;
public abstract void setTextFileDecimalSeparator(String rhs) throws ComJniException;

public abstract String getTextFileThousandsSeparator() throws ComJniException;
public abstract void setTextFileThousandsSeparator(String rhs) throws ComJniException;

/**
 * An int pair, followed by resetTimer, an action with no arguments and no result.
 */
public abstract int getRefreshPeriod() throws ComJniException;
public abstract void setRefreshPeriod(int rhs) throws ComJniException;

public abstract void resetTimer() throws ComJniException;

/**
 * The Web settings begin with two int codes and a String list of tables.
 */
public abstract int getWebSelectionType() throws ComJniException;
public abstract void setWebSelectionType(int rhs) throws ComJniException;

public abstract int getWebFormatting() throws ComJniException;
public abstract void setWebFormatting(int rhs) throws ComJniException;

public abstract String getWebTables() throws ComJniException;
public abstract void setWebTables(String rhs) throws ComJniException;

public abstract boolean getWebPreFormattedTextToColumns() throws ComJniException;
public abstract void setWebPreFormattedTextToColumns(boolean rhs) throws ComJniException;

public abstract boolean getWebSingleBlockTextImport() throws ComJniException;
public abstract void setWebSingleBlockTextImport(boolean rhs) throws ComJniException;

public abstract boolean getWebDisableDateRecognition() throws ComJniException;
public abstract void setWebDisableDateRecognition(boolean rhs) throws ComJniException;

public abstract boolean getWebConsecutiveDelimitersAsOne() throws ComJniException;
public abstract void setWebConsecutiveDelimitersAsOne(boolean rhs) throws ComJniException;

public abstract boolean getWebDisableRedirections() throws ComJniException;
public abstract void setWebDisableRedirections(boolean rhs) throws ComJniException;

/**
 * A Variant pair among boolean Web flags.
 */
public abstract Variant getEditWebPage() throws ComJniException;
public abstract void setEditWebPage(Variant rhs) throws ComJniException;

/**
 * Source connection and source data file are String pairs.
 */
public abstract String getSourceConnectionFile() throws ComJniException;
public abstract void setSourceConnectionFile(String rhs) throws ComJniException;

public abstract String getSourceDataFile() throws ComJniException;
public abstract void setSourceDataFile(String rhs) throws ComJniException;

/**
 * An int code with no Java-side range.
 */
public abstract int getRobustConnect() throws ComJniException;
public abstract void setRobustConnect(int rhs) throws ComJniException;

public abstract boolean getTextFileTrailingMinusNumbers() throws ComJniException;
public abstract void setTextFileTrailingMinusNumbers(boolean rhs) throws ComJniException;

/**
 * Each longer overload appends one Variant: description, then saveCredentials.
 */
public abstract void saveAsODC(String connectionFile) throws ComJniException;

public abstract void saveAsODC(String connectionFile,Variant description) throws ComJniException;

public abstract void saveAsODC(String connectionFile,Variant description,Variant saveCredentials) throws ComJniException;

/**
 * Read-only, typed ListObject result.
 */
public abstract ListObject getListObject() throws ComJniException;

/**
 * Final pair of the interface, an int like the other TextFile codes.
 */
public abstract int getTextFileVisualLayout() throws ComJniException;
public abstract void setTextFileVisualLayout(int rhs) throws ComJniException;


}
