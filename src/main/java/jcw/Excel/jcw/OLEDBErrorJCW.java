/*
 * Wraps a COM dispatch pointer for an OLE DB error object. It offers the application, creator,
 * parent, SQL state and error string reads of the ODBC error wrapper, plus three integer
 * properties. Factories return null for a zero pointer or a null IUnknown and otherwise build an
 * instance on IDispatchJCW. Each getter invokes one fixed dispatch id with an empty argument
 * array, pulls a Java value out of the result Variant, releases that Variant and returns the
 * value. OLEDBErrorsJCW calls convertComPtrToOLEDBError to wrap each item it returns.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.OLEDBError;

public class OLEDBErrorJCW extends IDispatchJCW implements OLEDBError, IDispatch {
    public static OLEDBError getOLEDBErrorFromComPtr(int i, boolean b)
            throws ComJniException {
        if (i == 0) {
            return null;
        }

        return new OLEDBErrorJCW(i, b);
    }

    public static OLEDBError getOLEDBErrorFromComPtr(int i)
            throws ComJniException {
        if (i == 0) {
            return null;
        }

        return new OLEDBErrorJCW(i);
    }

    public static OLEDBError getOLEDBErrorFromUnknown(IUnknown iunk)
            throws ComJniException {
        if (iunk == null) {
            return null;
        }

        return new OLEDBErrorJCW(iunk);
    }

    /**
     * Returns null for a zero pointer; otherwise the three-argument constructor pairs the pointer
     * with IDispatch.IID and the caller's flag.
     */
    public static OLEDBError convertComPtrToOLEDBError(int i, boolean b)
            throws ComJniException {
        if (i == 0) {
            return null;
        }

        return new OLEDBErrorJCW(i, true, b);
    }

    protected OLEDBErrorJCW(int i, boolean b) throws ComJniException {
        super(i, b);
    }

    protected OLEDBErrorJCW(int i) throws ComJniException {
        super(i, IDispatch.IID);
    }

    protected OLEDBErrorJCW(IUnknown iunk) throws ComJniException {
        super(iunk, IDispatch.IID);
    }

    protected OLEDBErrorJCW(int i, boolean b1, boolean b2)
            throws ComJniException {
        super(i, IDispatch.IID, b2);
    }

    protected OLEDBErrorJCW(int i, Guid g, boolean b) throws ComJniException {
        super(i, g, b);
    }

    @Override
    public Application getApplication() throws ComJniException {
        final int DISPID_Application = 148;
        final Variant [] aparams = new Variant[0];

        // An empty argument array with 2 as the third invoke argument; all the getters here share
        // this pattern.
        Variant v = invoke(DISPID_Application, 1024, 2, aparams, null);

        // The detached pointer is wrapped before v.release(), so the wrapper is built while the
        // Variant is still live.
        Application application = Application.convertComPtrToApplication(v.detachUnknownPtr(), true);

        v.release();

        return application;
    }

    @Override
    public int getCreator() throws ComJniException {
        final int DISPID_Creator = 149;
        final Variant [] aparams = new Variant[0];

        Variant v = invoke(DISPID_Creator, 1024, 2, aparams, null);

        // Uses toInt here, while getNative, getNumber and getStage read their values with getInt.
        int i = v.toInt();

        v.release();

        return i;
    }

    @Override
    public IDispatch getParent() throws ComJniException {
        final int DISPID_Parent = 150;
        final Variant [] aparams = new Variant[0];

        Variant v = invoke(DISPID_Parent, 1024, 2, aparams, null);

        // The parent is returned as a generic IDispatch wrapper, so callers must work out its
        // concrete type themselves.
        IDispatch dispatch = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);

        v.release();

        return dispatch;
    }

    @Override
    public String getSqlState() throws ComJniException {
        final int DISPID_SqlState = 1603;
        final Variant [] aparams = new Variant[0];

        Variant v = invoke(DISPID_SqlState, 1024, 2, aparams, null);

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

    @Override
    public int getNative() throws ComJniException {
        final int DISPID_Native = 1897;
        final Variant [] aparams = new Variant[0];

        Variant v = invoke(DISPID_Native, 1024, 2, aparams, null);

        // Returned raw, with no mapping into a Java enum or exception; dispatch id 1897 sits next
        // to Stage's 1898.
        int i = v.getInt();

        v.release();

        return i;
    }

    @Override
    public int getNumber() throws ComJniException {
        final int DISPID_Number = 451;
        final Variant [] aparams = new Variant[0];

        Variant v = invoke(DISPID_Number, 1024, 2, aparams, null);

        // The number is read with getInt and passed straight through, as getNative and getStage
        // do.
        int i = v.getInt();

        v.release();

        return i;
    }

    @Override
    public int getStage() throws ComJniException {
        final int DISPID_Stage = 1898;
        final Variant [] aparams = new Variant[0];

        Variant v = invoke(DISPID_Stage, 1024, 2, aparams, null);

        // The int is copied out before the Variant is released, so the value returned stays valid
        // afterwards.
        int i = v.getInt();

        v.release();

        return i;
    }

}
