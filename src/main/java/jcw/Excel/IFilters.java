/*
 * Declares a COM dispatch interface for a collection of filters: getCount gives its size,
 * get_Default and getItem both look up a Filter by position, and get_NewEnum hands back an
 * IUnknown enumerator object; every call may throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.util.Guid;

public abstract interface IFilters
    extends com.inzoom.comjni.IDispatch
{
    public final static Guid IID = new Guid(0x00024433, (short)1, (short)0, new char[]{ });
    public abstract Application getApplication()
        throws ComJniException;

    public abstract int getCreator()
        throws ComJniException;

    public abstract IDispatch getParent()
        throws ComJniException;

    public abstract int getCount()
        throws ComJniException;

    /**
     * Unlike IErrors, the index here is a plain int rather than a Variant.
     */
    public abstract Filter get_Default(int index)
        throws ComJniException;

    public abstract Filter getItem(int index)
        throws ComJniException;

    public abstract IUnknown get_NewEnum()
        throws ComJniException;
}
