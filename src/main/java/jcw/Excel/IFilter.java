/*
 * Declares a read-only COM dispatch interface for one filter: besides navigation it reports
 * whether the filter is on, its operator as an int and two criteria as Variants. No setters are
 * declared, so a filter's settings cannot be changed through this interface.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public abstract interface IFilter
    extends com.inzoom.comjni.IDispatch
{
    public final static Guid IID = new Guid(0x00024434, (short)1, (short)0, new char[]{ });
    public abstract Application getApplication()
        throws ComJniException;

    public abstract int getCreator()
        throws ComJniException;

    public abstract IDispatch getParent()
        throws ComJniException;

    public abstract boolean getOn()
        throws ComJniException;

    public abstract Variant getCriteria1()
        throws ComJniException;

    public abstract int getOperator()
        throws ComJniException;

    public abstract Variant getCriteria2()
        throws ComJniException;
}
