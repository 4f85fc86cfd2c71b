/*
 * Declares the IDispatch-based contract for a list table on a sheet. It gives access to the
 * table's ranges (whole, header, body, insert, totals), its ListColumns and ListRows, and any
 * QueryTable or XmlMap. It also offers lifecycle actions: refresh, publish, unlink, unlist, resize
 * and updateChanges. Each method declares ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

/** IListObject encapsulates an interface to an Interface */
public interface IListObject extends IDispatch
    {
	    public static final Guid IID=new Guid( 0x00024471, (short) 0x0001, (short) 0x0000, new char[]{});
    Application getApplication()throws ComJniException;
    int getCreator()throws ComJniException;
    IDispatch getParent()throws ComJniException;
    void delete()throws ComJniException;
    /**
     * publish takes a Variant destination and a boolean linkSource, and returns a String.
     */
    String publish(Variant destination,boolean linkSource)throws ComJniException;
    void refresh()throws ComJniException;
    void unlink()throws ComJniException;
    void unlist()throws ComJniException;
    void updateChanges()throws ComJniException;
    /**
     * The overload passes an int conflict-resolution choice, and the no-argument form leaves it
     * out.
     */
    void updateChanges(int sourceChangeConflictResolution)throws ComJniException;
    /**
     * resize takes a Range object, not an address string.
     */
    void resize(Range newRange)throws ComJniException;
    
    // Properties
    
    String get_Default()throws ComJniException;
    boolean getActive()throws ComJniException;
    /**
     * The five range getters are read-only; the table's extent changes only through resize.
     */
    Range getDataBodyRange()throws ComJniException;
    boolean getDisplayRightToLeft()throws ComJniException;
    Range getHeaderRowRange()throws ComJniException;
    Range getInsertRowRange()throws ComJniException;
    ListColumns getListColumns()throws ComJniException;
    ListRows getListRows()throws ComJniException;
    String getName()throws ComJniException;
    void setName(String name)throws ComJniException;
    QueryTable getQueryTable()throws ComJniException;
    Range getRange()throws ComJniException;
    /**
     * ShowAutoFilter and ShowTotals are the only boolean flags here with setters.
     */
    boolean getShowAutoFilter()throws ComJniException;
    void setShowAutoFilter(boolean showAutoFilter)throws ComJniException;
    boolean getShowTotals()throws ComJniException;
    void setShowTotals(boolean showTotals)throws ComJniException;
    int getSourceType()throws ComJniException;
    Range getTotalsRowRange()throws ComJniException;
    /**
     * SharePointURL is read-only.
     */
    String getSharePointURL()throws ComJniException;
    XmlMap getXmlMap()throws ComJniException;
};
