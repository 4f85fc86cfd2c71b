/*
 * Wraps a COM collection of ODBC errors, giving its count, indexed access to single errors and an
 * enumerator. Factories and constructors follow the single-error wrapper: null for a zero pointer
 * or a null IUnknown, otherwise a new instance built on IDispatchJCW. Indexed lookups box the int
 * index into a one-element Variant array, call invoke and release that argument. They then pass
 * the detached result pointer to ODBCErrorJCW.convertComPtrToODBCError, which gives null for a
 * zero pointer. Each lookup releases its result Variant before returning.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ODBCError;
import jcw.Excel.ODBCErrors;

public class ODBCErrorsJCW extends IDispatchJCW implements ODBCErrors, IDispatch {
    public static ODBCErrors getODBCErrorsFromComPtr(int i, boolean b)
            throws ComJniException {
        if (i == 0) {
            return null;
        }

        return new ODBCErrorsJCW(i, b);
    }

    public static ODBCErrors getODBCErrorsFromComPtr(int i)
            throws ComJniException {
        if (i == 0) {
            return null;
        }

        return new ODBCErrorsJCW(i);
    }

    public static ODBCErrors getODBCErrorsFromUnknown(IUnknown iunk)
            throws ComJniException {
        if (iunk == null) {
            return null;
        }

        return new ODBCErrorsJCW(iunk);
    }

    /**
     * Returns null for a zero pointer; otherwise the three-argument constructor pairs the pointer
     * with IDispatch.IID and the caller's flag.
     */
    public static ODBCErrors convertComPtrToODBCErrors(int i, boolean b)
            throws ComJniException {
        if (i == 0) {
            return null;
        }

        return new ODBCErrorsJCW(i, true, b);
    }

    protected ODBCErrorsJCW(int i, boolean b) throws ComJniException {
        super(i, b);
    }

    protected ODBCErrorsJCW(int i) throws ComJniException {
        super(i, IDispatch.IID);
    }

    protected ODBCErrorsJCW(IUnknown iunk) throws ComJniException {
        super(iunk, IDispatch.IID);
    }

    protected ODBCErrorsJCW(int i, boolean b1, boolean b2)
            throws ComJniException {
        super(i, IDispatch.IID, b2);
    }

    protected ODBCErrorsJCW(int i, Guid g, boolean b) throws ComJniException {
        super(i, g, b);
    }

    @Override
    public Application getApplication() throws ComJniException {
        final int DISPID_Application = 148;
        final Variant [] aparams = new Variant[0];

        Variant v = invoke(DISPID_Application, 1024, 2, aparams, null);

        Application application = Application.convertComPtrToApplication(v.detachUnknownPtr(), true);

        v.release();

        return application;
    }

    @Override
    public int getCreator() throws ComJniException {
        final int DISPID_Creator = 149;
        final Variant [] aparams = new Variant[0];

        Variant v = invoke(DISPID_Creator, 1024, 2, aparams, null);

        int i = v.toInt();

        v.release();

        return i;
    }

    @Override
    public IDispatch getParent() throws ComJniException {
        final int DISPID_Parent = 150;
        final Variant [] aparams = new Variant[0];

        Variant v = invoke(DISPID_Parent, 1024, 2, aparams, null);

        IDispatch dispatch = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);

        v.release();

        return dispatch;
    }

    @Override
    public int getCount() throws ComJniException {
        final int DISPID_Count = 118;
        final Variant [] aparams = new Variant[0];

        Variant v = invoke(DISPID_Count, 1024, 2, aparams, null);

        // The count is read with getInt and returned as is; item and get_Default do not check
        // their index against it.
        int i = v.getInt();

        v.release();

        return i;
    }

    @Override
    public ODBCError item(int index) throws ComJniException {
        final int DISPID_Item = 170;
        final Variant [] aparams = new Variant[1];

        // The index is wrapped without any range check, so whatever value the caller gives reaches
        // invoke unchanged.
        aparams[0] = new Variant((int)index, (short) 3, false);

        // Unlike get_Default, this call uses dispatch id 170 and passes 1 as the third invoke
        // argument.
        Variant v = invoke(DISPID_Item, 1024, 1, aparams, null);

        // The argument Variant is released as soon as invoke returns, before the result is
        // converted.
        aparams[0].release();

        // The pointer is detached before the result Variant is released. A zero pointer gives null
        // rather than an ODBCError wrapper.
        ODBCError error = ODBCErrorJCW.convertComPtrToODBCError(v.detachUnknownPtr(), true);

        v.release();

        return error;
    }

    @Override
    public ODBCError get_Default(int Index) throws ComJniException {
        // Dispatch id 0 with 2 as the third invoke argument; the index boxing, argument release
        // and result conversion match item.
        final int DISPID_Default = 0;
        final Variant [] aparams = new Variant[1];

        aparams[0] = new Variant((int)Index, (short) 3, false);

        Variant v = invoke(DISPID_Default, 1024, 2, aparams, null);

        aparams[0].release();

        ODBCError error = ODBCErrorJCW.convertComPtrToODBCError(v.detachUnknownPtr(), true);

        v.release();

        return error;
    }

    @Override
    public IUnknown _NewEnum() throws ComJniException {
        final int DISPID__NewEnum = -4;
        final Variant [] aparams = new Variant[0];

        Variant v = invoke(DISPID__NewEnum, 1024, 1, aparams, null);

        // The enumerator is wrapped as a plain IUnknown through IUnknownJCW, with no conversion to
        // a typed error or collection.
        IUnknown unknown = IUnknownJCW.convertComPtrToIUnknown(v.detachUnknownPtr(), true);

        v.release();

        return unknown;
    }

}
