/*
 * Declares a single pivot formula. It has getter/setter pairs for the default text, formula,
 * value, index and standard formula, plus delete. Each call may throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public abstract interface IPivotFormula extends IDispatch {
    public final static Guid IID = new Guid(0x2441e, (short) 0x1, (short) 0x0,
            new char[] {});

    public Application getApplication() throws com.inzoom.comjni.ComJniException;

    public int getCreator() throws com.inzoom.comjni.ComJniException;

    public IDispatch getParent() throws com.inzoom.comjni.ComJniException;

    public void delete() throws com.inzoom.comjni.ComJniException;

    /**
     * get_Default and set_Default exchange a String through the parameter named pparam0.
     */
    public String get_Default() throws com.inzoom.comjni.ComJniException;

    public void set_Default(String pparam0)
            throws com.inzoom.comjni.ComJniException;

    public String getFormula() throws com.inzoom.comjni.ComJniException;

    public void setFormula(String pFormula)
            throws com.inzoom.comjni.ComJniException;

    public String getValue() throws com.inzoom.comjni.ComJniException;

    public void setValue(String rhs) throws com.inzoom.comjni.ComJniException;

    /**
     * Index is writable here through setIndex, not just readable.
     */
    public int getIndex() throws com.inzoom.comjni.ComJniException;

    public void setIndex(int pIndex) throws com.inzoom.comjni.ComJniException;

    /**
     * StandardFormula is kept apart from Formula; each has its own String getter and setter.
     */
    public String getStandardFormula() throws com.inzoom.comjni.ComJniException;

    public void setStandardFormula(String rhs)
            throws com.inzoom.comjni.ComJniException;
}
