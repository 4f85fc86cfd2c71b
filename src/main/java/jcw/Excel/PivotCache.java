/*
 * Declares a COM dispatch interface for the cache that pivot tables are built from, with every
 * method going through the IDispatch base and every failure raised as ComJniException. Connection
 * settings such as getConnection, getCommandText, getSql, getLocalConnection and
 * getSourceConnectionFile are read and written as properties. refresh and makeConnection take no
 * arguments, and createPivotTable builds a PivotTable from the cache. Values such as getIndex,
 * getMemoryUsed, getRecordCount and getQueryType have getters but no setters, so they can only be
 * read here.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface PivotCache  extends IDispatch {
   /**
    * DIID is the fixed Guid constant for this interface; as an interface field it is implicitly
    * static and shared by all implementers.
    */
   public static final Guid DIID = new Guid(0x0002441C,(short)0x0000,(short)0x0000,new char[] { });
   
   public Application getApplication() throws ComJniException;
   
   public int getCreator() throws ComJniException;
   
   public IDispatch getParent() throws ComJniException;
   
   public boolean getBackgroundQuery() throws ComJniException;

   public void setBackgroundQuery(boolean parm) throws ComJniException;
   
   public Variant getConnection() throws ComJniException;

   public void setConnection(Variant parm) throws ComJniException;
   
   public boolean getEnableRefresh() throws ComJniException;

   public void setEnableRefresh(boolean parm) throws ComJniException;
   
   public int getIndex() throws ComJniException;
   
   public int getMemoryUsed() throws ComJniException;
   
   public boolean getOptimizeCache() throws ComJniException;

   public void setOptimizeCache(boolean parm) throws ComJniException;
   
   public int getRecordCount() throws ComJniException;
   
   public void refresh() throws ComJniException;
   
   /**
    * The refresh date comes back as a raw double, not a Java date type, so any conversion is left
    * to the caller.
    */
   public double getRefreshDate() throws ComJniException;
   
   public String getRefreshName() throws ComJniException;
   
   public boolean getRefreshOnFileOpen() throws ComJniException;

   public void setRefreshOnFileOpen(boolean parm) throws ComJniException;
   
   public Variant getSql() throws ComJniException;

   public void setSql(Variant parm) throws ComJniException;
   
   public boolean getSavePassword() throws ComJniException;

   public void setSavePassword(boolean parm) throws ComJniException;
   
   public Variant getSourceData() throws ComJniException;

   public void setSourceData(Variant parm) throws ComJniException;
   
   public Variant getCommandText() throws ComJniException;

   public void setCommandText(Variant parm) throws ComJniException;
   
   public int getCommandType() throws ComJniException;

   public void setCommandType(int parm) throws ComJniException;
   
   public int getQueryType() throws ComJniException;
   
   public boolean getMaintainConnection() throws ComJniException;

   public void setMaintainConnection(boolean parm) throws ComJniException;
   
   public int getRefreshPeriod() throws ComJniException;

   public void setRefreshPeriod(int parm) throws ComJniException;
   
   public IDispatch getRecordset() throws ComJniException;

   /**
    * The recordset is read with getRecordset but written with setRefRecordset, which takes an
    * IDispatch object reference; there is no setRecordset.
    */
   public void setRefRecordset(IDispatch parm) throws ComJniException;
   
   public void resetTimer() throws ComJniException;
   
   public Variant getLocalConnection() throws ComJniException;

   public void setLocalConnection(Variant parm) throws ComJniException;
   
   /**
    * createPivotTable has four overloads that add tableName, rowGrand and columnGrand one at a
    * time after tableDestination. To pass columnGrand, the three arguments before it must be
    * given.
    */
   public PivotTable createPivotTable(Variant tableDestination) throws ComJniException;
   
   public PivotTable createPivotTable(Variant tableDestination, Variant tableName) throws ComJniException;
   
   public PivotTable createPivotTable(Variant tableDestination, Variant tableName, Variant rowGrand) throws ComJniException;
   
   public PivotTable createPivotTable(Variant tableDestination, Variant tableName, Variant rowGrand, Variant columnGrand) throws ComJniException;
   
   public boolean getUseLocalConnection() throws ComJniException;

   public void setUseLocalConnection(boolean parm) throws ComJniException;
   
   public IDispatch getADOConnection() throws ComJniException;
   
   public boolean getIsConnected() throws ComJniException;
   
   public void makeConnection() throws ComJniException;
   
   public boolean getOLAP() throws ComJniException;
   
   public int getSourceType() throws ComJniException;
   
   public int getMissingItemsLimit() throws ComJniException;

   public void setMissingItemsLimit(int parm) throws ComJniException;
   
   public String getSourceConnectionFile() throws ComJniException;

   public void setSourceConnectionFile(String parm) throws ComJniException;
   
   public String getSourceDataFile() throws ComJniException;
   
   /**
    * getRobustConnect and getSourceType are plain ints whose allowed values this interface does
    * not define.
    */
   public int getRobustConnect() throws ComJniException;

   public void setRobustConnect(int parm) throws ComJniException;
   
   /**
    * saveAsODC follows the same pattern: connectionFile is required as a String, and description
    * and then keywords may be appended as Variants.
    */
   public void saveAsODC(String connectionFile) throws ComJniException;
   
   public void saveAsODC(String connectionFile, Variant description) throws ComJniException;
   
   public void saveAsODC(String connectionFile, Variant description, Variant keywords) throws ComJniException;
}
