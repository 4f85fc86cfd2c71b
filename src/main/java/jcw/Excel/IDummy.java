/*
 * Declares a COM dispatch interface whose six members take no arguments and return nothing, so a
 * call can only have side effects or throw ComJniException; no value crosses back to Java.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.util.Guid;

public abstract interface IDummy
    extends com.inzoom.comjni.IDispatch
{
    public final static Guid IID = new Guid(0x0002442e, (short)1, (short)0, new char[]{ });
    public abstract void _ActiveSheetOrChart()
        throws ComJniException;

    public abstract void rGB()
        throws ComJniException;

    public abstract void chDir()
        throws ComJniException;

    public abstract void doScript()
        throws ComJniException;

    public abstract void directObject()
        throws ComJniException;

    public abstract void refreshDocument()
        throws ComJniException;
}
