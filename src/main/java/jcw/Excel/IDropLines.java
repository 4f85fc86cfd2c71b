/*
 * Declares a small COM dispatch interface for a drop-lines object: navigation to application,
 * creator and parent, a name, select and delete actions that return Variant results, and a Border
 * wrapper for styling; every call may throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public abstract interface IDropLines
    extends com.inzoom.comjni.IDispatch
{
    public final static Guid IID = new Guid(0x000208c4, (short)1, (short)0, new char[]{ });
    public abstract Application getApplication()
        throws ComJniException;

    public abstract int getCreator()
        throws ComJniException;

    public abstract IDispatch getParent()
        throws ComJniException;

    public abstract String getName()
        throws ComJniException;

    public abstract Variant select()
        throws ComJniException;

    /**
     * Styling goes through the returned Border object, since no line-format members are declared
     * here.
     */
    public abstract Border getBorder()
        throws ComJniException;

    public abstract Variant delete()
        throws ComJniException;
}
