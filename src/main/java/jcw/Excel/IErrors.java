/*
 * Declares a COM dispatch interface for a collection of error entries: getItem and get_Default
 * have the same signature, each taking a Variant index and returning an Error, and every call may
 * throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public abstract interface IErrors
    extends com.inzoom.comjni.IDispatch
{
    public final static Guid IID = new Guid(0x0002445c, (short)1, (short)0, new char[]{ });
    public abstract Application getApplication()
        throws ComJniException;

    public abstract int getCreator()
        throws ComJniException;

    public abstract IDispatch getParent()
        throws ComJniException;

    public abstract Error getItem(Variant index)
        throws ComJniException;

    public abstract Error get_Default(Variant index)
        throws ComJniException;
}
