/*
 * Declares the IDispatch-based contract for the column collection of a list table. add appends a
 * column or places it at a Variant position, while lookup, enumeration and count give access to
 * the existing columns. Each method declares ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

/** IListColumns encapsulates an interface to an Interface */
public interface IListColumns extends IDispatch
    {
	    public static final Guid IID=new Guid( 0x00024472, (short) 0x0001, (short) 0x0000, new char[]{});
    Application getApplication()throws ComJniException;
    int getCreator()throws ComJniException;
    IDispatch getParent()throws ComJniException;
    ListColumn add()throws ComJniException;
    ListColumn add(Variant position)throws ComJniException;
    /**
     * get_Default and getItem take the same Variant index and both return a ListColumn.
     */
    ListColumn get_Default(Variant index)throws ComJniException;
    /**
     * The enumerator comes back as a raw IUnknown.
     */
    IUnknown get_NewEnum()throws ComJniException;
    ListColumn getItem(Variant index)throws ComJniException;
    int getCount()throws ComJniException;
};
