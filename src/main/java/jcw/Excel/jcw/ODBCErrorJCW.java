/*
 * Wraps a COM dispatch pointer for an ODBC error object and exposes its properties as Java
 * getters. Static factories turn a raw int pointer or an IUnknown into a wrapper, returning null
 * for a zero pointer or a null IUnknown, and protected constructors hand the pointer and an
 * interface id to IDispatchJCW. Each getter calls invoke with a fixed dispatch id and an empty
 * argument array. It converts the result Variant into a Java value or a wrapper, then releases
 * that Variant before returning.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ODBCError;

public class ODBCErrorJCW extends IDispatchJCW implements ODBCError, IDispatch {
    public static ODBCError getODBCErrorFromComPtr(int i, boolean b)
            throws ComJniException {
        // A zero pointer yields null instead of a wrapper; any other value and the flag go
        // unchanged to the two-argument superclass constructor, which gets no interface id.
        if (i == 0) {
            return null;
        }

        return new ODBCErrorJCW(i, b);
    }

    public static ODBCError getODBCErrorFromComPtr(int i)
            throws ComJniException {
        if (i == 0) {
            return null;
        }

        return new ODBCErrorJCW(i);
    }

    public static ODBCError getODBCErrorFromUnknown(IUnknown iunk)
            throws ComJniException {
        if (iunk == null) {
            return null;
        }

        return new ODBCErrorJCW(iunk);
    }

    /**
     * Other wrappers call this to turn a pointer detached from a result Variant into an ODBCError.
     * The constructor it uses supplies IDispatch.IID and forwards the caller's flag.
     */
    public static ODBCError convertComPtrToODBCError(int i, boolean b)
            throws ComJniException {
        if (i == 0) {
            return null;
        }

        return new ODBCErrorJCW(i, true, b);
    }

    protected ODBCErrorJCW(int i, boolean b) throws ComJniException {
        super(i, b);
    }

    protected ODBCErrorJCW(int i) throws ComJniException {
        super(i, IDispatch.IID);
    }

    protected ODBCErrorJCW(IUnknown iunk) throws ComJniException {
        super(iunk, IDispatch.IID);
    }

    protected ODBCErrorJCW(int i, boolean b1, boolean b2)
            throws ComJniException {
        super(i, IDispatch.IID, b2);
    }

    protected ODBCErrorJCW(int i, Guid g, boolean b) throws ComJniException {
        super(i, g, b);
    }

    @Override
    public Application getApplication() throws ComJniException {
        final int DISPID_Application = 148;
        final Variant [] aparams = new Variant[0];

        // The Application pointer is detached and wrapped before the Variant is released, so the
        // release comes only after the wrapper exists.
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

        // Reads the value with toInt, where the other integer getters in these wrappers use
        // getInt.
        int i = v.toInt();

        v.release();

        return i;
    }

    @Override
    public IDispatch getParent() throws ComJniException {
        final int DISPID_Parent = 150;
        final Variant [] aparams = new Variant[0];

        Variant v = invoke(DISPID_Parent, 1024, 2, aparams, null);

        // The parent comes back untyped, as a generic IDispatch wrapper rather than a specific
        // Excel type.
        IDispatch dispatch = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);

        v.release();

        return dispatch;
    }

    @Override
    public String getSqlState() throws ComJniException {
        final int DISPID_SqlState = 1603;
        final Variant [] aparams = new Variant[0];

        Variant v = invoke(DISPID_SqlState, 1024, 2, aparams, null);

        // The String is taken out of the Variant before the release, so the value returned does
        // not depend on the Variant afterwards.
        String s = v.getString();

        v.release();

        return s;
    }

    @Override
    public String getErrorString() throws ComJniException {
        final int DISPID_ErrorString = 1490;
        final Variant [] aparams = new Variant[0];

        Variant v = invoke(DISPID_ErrorString, 1024, 2, aparams, null);

        String s = v.getString();

        v.release();

        return s;
    }

}
