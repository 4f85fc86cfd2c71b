/*
 * Declares a small COM dispatch interface for one error entry: besides application, creator and
 * parent navigation it offers a boolean value that can only be read and an ignore flag that can be
 * read and written; every call may throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public abstract interface IError
    extends com.inzoom.comjni.IDispatch
{
    public final static Guid IID = new Guid(0x0002445d, (short)1, (short)0, new char[]{ });
    public abstract Application getApplication()
        throws ComJniException;

    public abstract int getCreator()
        throws ComJniException;

    public abstract IDispatch getParent()
        throws ComJniException;

    public abstract boolean getValue()
        throws ComJniException;

    public abstract boolean getIgnore()
        throws ComJniException;

    public abstract void setIgnore(boolean p)
        throws ComJniException;
}
