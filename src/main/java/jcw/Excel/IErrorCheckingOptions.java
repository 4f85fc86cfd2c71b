/*
 * Declares a COM dispatch interface holding error-checking settings, identified by the Guid in
 * IID. Apart from application, creator and parent navigation, every property comes as a getter and
 * setter pair; all are booleans except IndicatorColorIndex, which is an int. Each setter writes a
 * single option, so changing several options takes one call per option, and each call may throw
 * ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public abstract interface IErrorCheckingOptions
    extends com.inzoom.comjni.IDispatch
{
    public final static Guid IID = new Guid(0x0002445b, (short)1, (short)0, new char[]{ });
    public abstract Application getApplication()
        throws ComJniException;

    public abstract int getCreator()
        throws ComJniException;

    public abstract IDispatch getParent()
        throws ComJniException;

    /**
     * BackgroundChecking is a boolean pair like the rule flags that follow it.
     */
    public abstract boolean getBackgroundChecking()
        throws ComJniException;

    public abstract void setBackgroundChecking(boolean p)
        throws ComJniException;

    public abstract int getIndicatorColorIndex()
        throws ComJniException;

    /**
     * The only int-valued option; the index is passed as a plain int.
     */
    public abstract void setIndicatorColorIndex(int p)
        throws ComJniException;

    public abstract boolean getEvaluateToError()
        throws ComJniException;

    public abstract void setEvaluateToError(boolean p)
        throws ComJniException;

    public abstract boolean getTextDate()
        throws ComJniException;

    public abstract void setTextDate(boolean p)
        throws ComJniException;

    public abstract boolean getNumberAsText()
        throws ComJniException;

    public abstract void setNumberAsText(boolean p)
        throws ComJniException;

    public abstract boolean getInconsistentFormula()
        throws ComJniException;

    public abstract void setInconsistentFormula(boolean p)
        throws ComJniException;

    public abstract boolean getOmittedCells()
        throws ComJniException;

    public abstract void setOmittedCells(boolean p)
        throws ComJniException;

    public abstract boolean getUnlockedFormulaCells()
        throws ComJniException;

    public abstract void setUnlockedFormulaCells(boolean p)
        throws ComJniException;

    public abstract boolean getEmptyCellReferences()
        throws ComJniException;

    public abstract void setEmptyCellReferences(boolean p)
        throws ComJniException;

    public abstract boolean getListDataValidation()
        throws ComJniException;

    public abstract void setListDataValidation(boolean p)
        throws ComJniException;
}
