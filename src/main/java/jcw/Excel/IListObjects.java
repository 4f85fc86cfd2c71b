/*
 * Declares the IDispatch-based contract for the collection of list tables on a sheet. add creates
 * a new ListObject, lookup and enumeration reach existing ones, and getCount gives the size. Each
 * method declares ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

/** IListObjects encapsulates an interface to an Interface */
public interface IListObjects extends IDispatch
    {
	    public static final Guid IID=new Guid( 0x00024470, (short) 0x0001, (short) 0x0000, new char[]{});
    Application getApplication()throws ComJniException;
    int getCreator()throws ComJniException;
    IDispatch getParent()throws ComJniException;
    /**
     * Each add overload appends one more trailing argument, so a caller supplies a prefix of
     * sourceType, source, linkSource, the int xlListObjectHasHeaders, and destination.
     */
    ListObject add()throws ComJniException;
    ListObject add(int sourceType)throws ComJniException;
    ListObject add(int sourceType,Variant source)throws ComJniException;
    ListObject add(int sourceType,Variant source,Variant linkSource)throws ComJniException;
    ListObject add(int sourceType,Variant source,Variant linkSource,int xlListObjectHasHeaders)throws ComJniException;
    ListObject add(int sourceType,Variant source,Variant linkSource,int xlListObjectHasHeaders,Variant destination)throws ComJniException;
    /**
     * get_Default and getItem take the same Variant index and both return a ListObject.
     */
    ListObject get_Default(Variant index)throws ComJniException;
    /**
     * The enumerator comes back as a raw IUnknown.
     */
    IUnknown get_NewEnum()throws ComJniException;
    ListObject getItem(Variant index)throws ComJniException;
    int getCount()throws ComJniException;
};
