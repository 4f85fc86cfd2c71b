/*
 * Wraps a COM dispatch pointer for an OLE format object. It reads the application, creator,
 * parent, embedded object and ProgID, and invokes the activate and verb actions. Factories return
 * null for a zero pointer or a null IUnknown and otherwise build an instance on IDispatchJCW.
 * Getters pass an empty argument array with 2 as the third invoke argument. Activate and both verb
 * overloads pass 1, discard any result and release it only when invoke returns one. The two verb
 * overloads differ in who supplies and who releases the single argument.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.OLEFormat;

public class OLEFormatJCW extends IDispatchJCW implements OLEFormat, IDispatch {
    public static OLEFormat getOLEFormatFromComPtr(int i, boolean b)
            throws ComJniException {
        if (i == 0) {
            return null;
        }

        return new OLEFormatJCW(i, b);
    }

    public static OLEFormat getOLEFormatFromComPtr(int i)
            throws ComJniException {
        if (i == 0) {
            return null;
        }

        return new OLEFormatJCW(i);
    }

    public static OLEFormat getOLEFormatFromUnknown(IUnknown iunk)
            throws ComJniException {
        if (iunk == null) {
            return null;
        }

        return new OLEFormatJCW(iunk);
    }

    /**
     * Returns null for a zero pointer; otherwise the three-argument constructor pairs the pointer
     * with IDispatch.IID and the caller's flag.
     */
    public static OLEFormat convertComPtrToOLEFormat(int i, boolean b)
            throws ComJniException {
        if (i == 0) {
            return null;
        }

        return new OLEFormatJCW(i, true, b);
    }

    protected OLEFormatJCW(int i, boolean b) throws ComJniException {
        super(i, b);
    }

    protected OLEFormatJCW(int i) throws ComJniException {
        super(i, IDispatch.IID);
    }

    protected OLEFormatJCW(IUnknown iunk) throws ComJniException {
        super(iunk, IDispatch.IID);
    }

    protected OLEFormatJCW(int i, boolean b1, boolean b2)
            throws ComJniException {
        super(i, IDispatch.IID, b2);
    }

    protected OLEFormatJCW(int i, Guid g, boolean b) throws ComJniException {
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
    public void activate() throws ComJniException {
        final int DISPID_Activate = 304;
        final Variant [] aparams = new Variant[0];

        // No arguments are sent and any return value is thrown away, so callers learn of failure
        // only through ComJniException.
        Variant v = invoke(DISPID_Activate, 1024, 1, aparams, null);

        // Unlike the getters, this path allows for invoke returning null and releases the result
        // only when one is present.
        if (v != null) {
            v.release();
        }
    }

    @Override
    public IDispatch getObject() throws ComJniException {
        final int DISPID_Object = 1049;
        final Variant [] aparams = new Variant[0];

        Variant v = invoke(DISPID_Object, 1024, 2, aparams, null);

        // The embedded object is returned as a generic IDispatch wrapper, so its real type is left
        // to the caller to work out.
        IDispatch dispatch = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);

        v.release();

        return dispatch;
    }

    @Override
    public String getProgID() throws ComJniException {
        final int DISPID_ProgID = 1523;
        final Variant [] aparams = new Variant[0];

        Variant v = invoke(DISPID_ProgID, 1024, 2, aparams, null);

        // The ProgID string is copied out before the Variant is released.
        String s = v.getString();

        v.release();

        return s;
    }

    @Override
    public void verb() throws ComJniException {
        final int DISPID_Verb = 606;
        final Variant [] aparams = new Variant[1];

        // Fills the single argument slot with the Variant from createNoParam instead of a caller
        // value. This method creates that Variant, so it also releases it after the call.
        aparams[0] = Variant.createNoParam();

        Variant v = invoke(DISPID_Verb, 1024, 1, aparams, null);

        aparams[0].release();

        if (v != null) {
            v.release();
        }
    }

    @Override
    public void verb(Variant iVerb) throws ComJniException {
        final int DISPID_Verb = 606;
        final Variant [] aparams = new Variant[1];

        // The caller's Variant is passed as is and is not released here, so releasing it stays
        // with the caller.
        aparams[0] = iVerb;

        Variant v = invoke(DISPID_Verb, 1024, 1, aparams, null);

        // Any result is discarded; a null result is tolerated and is not released.
        if (v != null) {
            v.release();
        }
    }

}
