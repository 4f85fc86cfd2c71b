/*
 * Declares the IDispatch-based contract for one column of a list table. It exposes the column's
 * name, index, cell Range, ListDataFormat, totals setting and XPath, plus delete. Each method
 * declares ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

/** IListColumn encapsulates an interface to an Interface */
public interface IListColumn extends IDispatch
    {
	    public static final Guid IID=new Guid( 0x00024473, (short) 0x0001, (short) 0x0000, new char[]{});
    Application getApplication()throws ComJniException;
    int getCreator()throws ComJniException;
    IDispatch getParent()throws ComJniException;
    void delete()throws ComJniException;
    
    // Properties
    
    String get_Default()throws ComJniException;
    ListDataFormat getListDataFormat()throws ComJniException;
    int getIndex()throws ComJniException;
    String getName()throws ComJniException;
    void setName(String name)throws ComJniException;
    Range getRange()throws ComJniException;
    /**
     * TotalsCalculation is an int that can be both read and written.
     */
    int getTotalsCalculation()throws ComJniException;
    void setTotalsCalculation(int totalsCalculation)throws ComJniException;
    XPath getXPath()throws ComJniException;
    /**
     * SharePointFormula is read-only.
     */
    String getSharePointFormula()throws ComJniException;
};
