/*
 * Wraps a COM collection of OLE DB errors, exposing its count, lookup of single errors by index
 * and an enumerator. Factories return null for a zero pointer or a null IUnknown and otherwise
 * build the wrapper on IDispatchJCW. For each indexed lookup the int index is boxed into a
 * one-element Variant array and passed to invoke, and that argument is released. The detached
 * result pointer is turned into an OLEDBError by OLEDBErrorJCW.convertComPtrToOLEDBError, which
 * gives null for zero. Each lookup releases its result Variant before returning.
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
import jcw.Excel.OLEDBError;
import jcw.Excel.OLEDBErrors;

public class OLEDBErrorsJCW extends IDispatchJCW implements OLEDBErrors, IDispatch {
    public static OLEDBErrors getOLEDBErrorsFromComPtr(int i, boolean b)
            throws ComJniException {
        if (i == 0) {
            return null;
        }

        return new OLEDBErrorsJCW(i, b);
    }

    public static OLEDBErrors getOLEDBErrorsFromComPtr(int i)
            throws ComJniException {
        if (i == 0) {
            return null;
        }

        return new OLEDBErrorsJCW(i);
    }

    public static OLEDBErrors getOLEDBErrorsFromUnknown(IUnknown iunk)
            throws ComJniException {
        if (iunk == null) {
            return null;
        }

        return new OLEDBErrorsJCW(iunk);
    }

    /**
     * Returns null for a zero pointer; otherwise the three-argument constructor pairs the pointer
     * with IDispatch.IID and the caller's flag.
     */
    public static OLEDBErrors convertComPtrToOLEDBErrors(int i, boolean b)
            throws ComJniException {
        if (i == 0) {
            return null;
        }

        return new OLEDBErrorsJCW(i, true, b);
    }

    protected OLEDBErrorsJCW(int i, boolean b) throws ComJniException {
        super(i, b);
    }

    protected OLEDBErrorsJCW(int i) throws ComJniException {
        super(i, IDispatch.IID);
    }

    protected OLEDBErrorsJCW(IUnknown iunk) throws ComJniException {
        super(iunk, IDispatch.IID);
    }

    protected OLEDBErrorsJCW(int i, boolean b1, boolean b2)
            throws ComJniException {
        super(i, IDispatch.IID, b2);
    }

    protected OLEDBErrorsJCW(int i, Guid g, boolean b) throws ComJniException {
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

        // The count is returned as is; nothing in item or get_Default compares an index against
        // it.
        int i = v.getInt();

        v.release();

        return i;
    }

    @Override
    public OLEDBError item(int index) throws ComJniException {
        final int DISPID_Item = 170;
        final Variant [] aparams = new Variant[1];

        // The caller's index goes into a new int Variant with no range check, so any value reaches
        // invoke unchanged.
        aparams[0] = new Variant((int)index, (short) 3, false);

        // Dispatch id 170 with 1 as the third invoke argument, whereas get_Default uses id 0 with
        // 2.
        Variant v = invoke(DISPID_Item, 1024, 1, aparams, null);

        // The argument is released right after the call and before the result pointer is
        // converted.
        aparams[0].release();

        // The pointer is detached before the result Variant is released. A zero pointer yields
        // null, not an OLEDBError.
        OLEDBError error = OLEDBErrorJCW.convertComPtrToOLEDBError(v.detachUnknownPtr(), true);

        v.release();

        return error;
    }

    @Override
    public OLEDBError get_Default(int Index) throws ComJniException {
        // Same boxing, argument release and conversion as item, but invoked through dispatch id 0
        // with 2 as the third invoke argument.
        final int DISPID_Default = 0;
        final Variant [] aparams = new Variant[1];

        aparams[0] = new Variant((int)Index, (short) 3, false);

        Variant v = invoke(DISPID_Default, 1024, 2, aparams, null);

        aparams[0].release();

        OLEDBError error = OLEDBErrorJCW.convertComPtrToOLEDBError(v.detachUnknownPtr(), true);

        v.release();

        return error;
    }

    @Override
    public IUnknown _NewEnum() throws ComJniException {
        final int DISPID__NewEnum = -4;
        final Variant [] aparams = new Variant[0];

        Variant v = invoke(DISPID__NewEnum, 1024, 1, aparams, null);

        // The enumerator comes back as a plain IUnknownJCW wrapper, not a typed OLEDBError
        // collection.
        IUnknown unknown = IUnknownJCW.convertComPtrToIUnknown(v.detachUnknownPtr(), true);

        v.release();

        return unknown;
    }

}
