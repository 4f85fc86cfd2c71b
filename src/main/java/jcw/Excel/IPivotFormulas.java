/*
 * Collection view over pivot formulas: a count, lookup by Variant Index through item or
 * get_Default, an IUnknown from _NewEnum, and creation through _Add or add. The lookup and
 * creation methods return a PivotFormula, and each call may throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public abstract interface IPivotFormulas extends IDispatch {
    public final static Guid IID = new Guid(0x2441f, (short) 0x1, (short) 0x0,
            new char[] {});

    public Application getApplication() throws com.inzoom.comjni.ComJniException;

    public int getCreator() throws com.inzoom.comjni.ComJniException;

    public IDispatch getParent() throws com.inzoom.comjni.ComJniException;

    public int getCount() throws com.inzoom.comjni.ComJniException;

    /**
     * _Add takes only the formula String; the add overloads below take the same String and
     * optionally a trailing refIndex Variant.
     */
    public PivotFormula _Add(String Formula)
            throws com.inzoom.comjni.ComJniException;

    public PivotFormula item(Variant Index)
            throws com.inzoom.comjni.ComJniException;

    public PivotFormula get_Default(Variant Index)
            throws com.inzoom.comjni.ComJniException;

    public IUnknown _NewEnum() throws com.inzoom.comjni.ComJniException;

    public PivotFormula add(String formula)
            throws com.inzoom.comjni.ComJniException;

    public PivotFormula add(String formula, Variant refIndex)
            throws com.inzoom.comjni.ComJniException;
}
