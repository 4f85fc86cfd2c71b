/*
 * Declares the Java view of a pivot cache reached through the comjni IDispatch layer. It offers
 * read-only getters, getter/setter pairs for cache settings, and actions such as refresh,
 * makeConnection, resetTimer, createPivotTable and saveAsODC. Every method declares
 * ComJniException, so any call can fail and callers must catch or propagate it. The source
 * settings (connection, SQL, source data, command text, local connection) are typed as Variant, so
 * the Java signature does not limit what the caller wraps. createPivotTable returns a PivotTable,
 * linking a cache to the table types declared alongside it.
 */
package jcw.Excel;

import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public abstract interface IPivotCache extends IDispatch {
    /**
     * Interface field, so it is implicitly public static final: one Guid built once from literal
     * arguments and an empty char array, shared by every reference to IPivotCache.IID.
     */
    public final static Guid IID = new Guid(0x2441c, (short) 0x1, (short) 0x0,
            new char[] {});

    public Application getApplication() throws com.inzoom.comjni.ComJniException;

    public int getCreator() throws com.inzoom.comjni.ComJniException;

    /**
     * The parent comes back as plain IDispatch, so a caller that needs a specific wrapper type
     * must obtain it from that object itself.
     */
    public IDispatch getParent() throws com.inzoom.comjni.ComJniException;

    public boolean getBackgroundQuery() throws com.inzoom.comjni.ComJniException;

    public void setBackgroundQuery(boolean pBackgroundQuery)
            throws com.inzoom.comjni.ComJniException;

    /**
     * Connection is read and written as a Variant; nothing in this signature checks the kind of
     * value, so an unsuitable value can only show up as a ComJniException.
     */
    public Variant getConnection() throws com.inzoom.comjni.ComJniException;

    public void setConnection(Variant pConnection) throws com.inzoom.comjni.ComJniException;

    public boolean getEnableRefresh() throws com.inzoom.comjni.ComJniException;

    public void setEnableRefresh(boolean pEnableRefresh) throws com.inzoom.comjni.ComJniException;

    public int getIndex() throws com.inzoom.comjni.ComJniException;

    public int getMemoryUsed() throws com.inzoom.comjni.ComJniException;

    public boolean getOptimizeCache() throws com.inzoom.comjni.ComJniException;

    public void setOptimizeCache(boolean pOptimizeCache)
            throws com.inzoom.comjni.ComJniException;

    public int getRecordCount() throws com.inzoom.comjni.ComJniException;

    public void refresh() throws com.inzoom.comjni.ComJniException;

    /**
     * The refresh date is returned as a double rather than a Java date type, so callers do any
     * conversion themselves.
     */
    public double getRefreshDate() throws com.inzoom.comjni.ComJniException;

    public String getRefreshName() throws com.inzoom.comjni.ComJniException;

    public boolean getRefreshOnFileOpen() throws com.inzoom.comjni.ComJniException;

    public void setRefreshOnFileOpen(boolean pRefreshOnFileOpen)
            throws com.inzoom.comjni.ComJniException;

    /**
     * getSql and setSql, like getCommandText and setCommandText, move the query text as a Variant,
     * not a String.
     */
    public Variant getSql() throws com.inzoom.comjni.ComJniException;

    public void setSql(Variant rhs) throws com.inzoom.comjni.ComJniException;

    public boolean getSavePassword() throws com.inzoom.comjni.ComJniException;

    public void setSavePassword(boolean pSavePassword)
            throws com.inzoom.comjni.ComJniException;

    public Variant getSourceData() throws com.inzoom.comjni.ComJniException;

    public void setSourceData(Variant pSourceData)
            throws com.inzoom.comjni.ComJniException;

    public Variant getCommandText() throws com.inzoom.comjni.ComJniException;

    public void setCommandText(Variant pCommandText)
            throws com.inzoom.comjni.ComJniException;

    public int getCommandType() throws com.inzoom.comjni.ComJniException;

    public void setCommandType(int pCommandType)
            throws com.inzoom.comjni.ComJniException;

    public int getQueryType() throws com.inzoom.comjni.ComJniException;

    public boolean getMaintainConnection() throws com.inzoom.comjni.ComJniException;

    public void setMaintainConnection(boolean pMaintainConnection)
            throws com.inzoom.comjni.ComJniException;

    public int getRefreshPeriod() throws com.inzoom.comjni.ComJniException;

    public void setRefreshPeriod(int pRefreshPeriod)
            throws com.inzoom.comjni.ComJniException;

    /**
     * The recordset is exposed as IDispatch; its setter uses the setRef prefix and takes an object
     * reference rather than a Variant.
     */
    public IDispatch getRecordset() throws com.inzoom.comjni.ComJniException;

    public void setRefRecordset(IDispatch ppidispRecordset)
            throws com.inzoom.comjni.ComJniException;

    public void resetTimer() throws com.inzoom.comjni.ComJniException;

    public Variant getLocalConnection() throws com.inzoom.comjni.ComJniException;

    public void setLocalConnection(Variant localConn)
            throws com.inzoom.comjni.ComJniException;

    /**
     * Four overloads: position is the only argument required in all of them, and each longer form
     * adds one trailing Variant in fixed order: tableName, then rowGrand, then colGrand.
     */
    public PivotTable createPivotTable(Variant position)
            throws com.inzoom.comjni.ComJniException;

    public PivotTable createPivotTable(Variant position, Variant tableName)
            throws com.inzoom.comjni.ComJniException;

    public PivotTable createPivotTable(Variant position, Variant tableName,
            Variant rowGrand) throws com.inzoom.comjni.ComJniException;

    public PivotTable createPivotTable(Variant position, Variant tableName,
            Variant rowGrand, Variant colGrand)
            throws com.inzoom.comjni.ComJniException;

    public boolean getUseLocalConnection() throws com.inzoom.comjni.ComJniException;

    public void setUseLocalConnection(boolean pbUseLocalConnection)
            throws com.inzoom.comjni.ComJniException;

    /**
     * The ADO connection is handed back only as IDispatch; no typed wrapper is declared for it
     * here.
     */
    public IDispatch getADOConnection() throws com.inzoom.comjni.ComJniException;

    public boolean getIsConnected() throws com.inzoom.comjni.ComJniException;

    public void makeConnection() throws com.inzoom.comjni.ComJniException;

    public boolean getOLAP() throws com.inzoom.comjni.ComJniException;

    /**
     * Source type and, below, robustConnect and missingItemsLimit are bare int codes; this
     * interface defines no constants for them.
     */
    public int getSourceType() throws com.inzoom.comjni.ComJniException;

    public int getMissingItemsLimit() throws com.inzoom.comjni.ComJniException;

    public void setMissingItemsLimit(int pMissingItemsLimit)
            throws com.inzoom.comjni.ComJniException;

    public String getSourceConnectionFile() throws com.inzoom.comjni.ComJniException;

    public void setSourceConnectionFile(String pSourceConnectionFile)
            throws com.inzoom.comjni.ComJniException;

    public String getSourceDataFile() throws com.inzoom.comjni.ComJniException;

    public int getRobustConnect() throws com.inzoom.comjni.ComJniException;

    public void setRobustConnect(int pRobustConnect)
            throws com.inzoom.comjni.ComJniException;

    /**
     * The file name is a plain String in all three overloads; Description and then Keywords are
     * optional trailing Variants.
     */
    public void saveAsODC(String ODCFileName)
            throws com.inzoom.comjni.ComJniException;

    public void saveAsODC(String ODCFileName, Variant Description)
            throws com.inzoom.comjni.ComJniException;

    public void saveAsODC(String ODCFileName, Variant Description,
            Variant Keywords) throws com.inzoom.comjni.ComJniException;
}
