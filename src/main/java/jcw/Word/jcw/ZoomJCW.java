/*
 * Wraps a COM interface pointer behind the Zoom interface so Java code can read and change zoom
 * settings: percentage, page fit, and page rows and columns, plus the Application, Creator and
 * Parent properties. The static factories turn a raw int pointer or an IUnknown into a wrapper,
 * and return null for a zero pointer or a null IUnknown. Each accessor builds a Variant array and
 * passes it to the inherited vtblCall with a method number and Zoom.IID. Getters then read the
 * result back from that array, and every accessor finally releases each Variant in it.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Zoom;

public class ZoomJCW extends IDispatchJCW implements Zoom, IDispatch {

    /**
     * Returns null instead of a wrapper when the pointer is zero; fAddRef is handed unchanged to
     * the inherited two-argument constructor.
     */
    public static Zoom getZoomFromComPtr(int ptr, boolean fAddRef) throws ComJniException {
        return ptr == 0 ? null : new ZoomJCW(ptr, fAddRef);
    }

    public static Zoom getZoomFromComPtr(int ptr) throws ComJniException {
        return ptr == 0 ? null : new ZoomJCW(ptr);
    }

    public static Zoom getZoomFromUnknown(IUnknown unk) throws ComJniException {
        return unk == null ? null : new ZoomJCW(unk);
    }

    /**
     * The literal true only selects the three-argument constructor that supplies Zoom.IID; fInc
     * becomes its fAddRef flag.
     */
    public static Zoom convertComPtrToZoom(int ptr, boolean fInc) throws ComJniException {
        return ptr == 0 ? null : new ZoomJCW(ptr, true, fInc);
    }

    protected ZoomJCW(int ptr, boolean fAddRef) throws ComJniException {
        super(ptr, fAddRef);
    }

    /**
     * Unlike the (int, boolean) form, this constructor passes Zoom.IID to the base class.
     */
    protected ZoomJCW(int ptr) throws ComJniException {
        super(ptr, Zoom.IID);
    }

    protected ZoomJCW(int ptr, Guid riid) throws ComJniException {
        super(ptr, riid);
    }

    protected ZoomJCW(IUnknown unknown) throws ComJniException {
        super(unknown, Zoom.IID);
    }

    protected ZoomJCW(IUnknown unknown, Guid riid) throws ComJniException {
        super(unknown, riid);
    }

    /**
     * The middle boolean is ignored; without it this overload would have the same (int, boolean)
     * signature as the constructor above.
     */
    protected ZoomJCW(int ptr, boolean unused, boolean fAddRef) throws ComJniException {
        super(ptr, Zoom.IID, fAddRef);
    }

    protected ZoomJCW(int ptr, Guid riid, boolean fAddRef) throws ComJniException {
        super(ptr, riid, fAddRef);
    }

    /*
        (Get) Returns the Application object.
    */
    public Application getApplication() throws ComJniException {
        Application   rVal = (Application)null;
        // This single Variant is the slot that vtblCall writes the returned interface pointer
        // into, which the true flag marks; rVal is only its null starting value.
        Variant[] args = {
            new Variant(rVal, true)
        };
        // The method numbers in this class rise by four per member, and each setter follows its
        // getter directly, so they must stay in step with the member order of the interface.
        vtblCall(28, args, Zoom.IID);
        // Detaching takes the pointer out of the Variant before the release loop below runs, and
        // false is passed as the reference flag to the Application factory.
        rVal = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) args[i].release();
        return rVal;
    }

    /*
        (Get) Returns an Integer indicating the application in which the object was created.
    */
    public int getCreator() throws ComJniException {
        int   rVal;
        // Type code 3 is the COM VT_I4 32-bit integer; the out Variant starts at 0 and is
        // overwritten by the call.
        Variant[] args = {
            new Variant(0, (short)3, true)
        };
        vtblCall(32, args, Zoom.IID);
        rVal = args[0].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return rVal;
    }

    /*
        (Get) Returns the parent object.
    */
    public IDispatch getParent() throws ComJniException {
        IDispatch   rVal = (IDispatch)null;
        Variant[] args = {
            new Variant(rVal, true)
        };
        vtblCall(36, args, Zoom.IID);
        // getIDispatchFromComPtr is inherited, so the parent is returned as a plain IDispatch
        // rather than a typed wrapper.
        rVal = getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) args[i].release();
        return rVal;
    }

    /*
        (Get) Returns the zoom percentage.
    */
    public int getPercentage() throws ComJniException {
        int   rVal;
        Variant[] args = {
            new Variant(0, (short)3, true)
        };
        vtblCall(40, args, Zoom.IID);
        rVal = args[0].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return rVal;
    }

    /*
        (Set) Sets the zoom percentage.
    */
    public void setPercentage(int pnZoom) throws ComJniException {
        // The false flag marks pnZoom as an input Variant; nothing is read back after the call.
        Variant[] args = {
            new Variant(pnZoom, (short)3, false)
        };
        vtblCall(44, args, Zoom.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /*
        (Get) Returns the page fit setting.
    */
    public int getPageFit() throws ComJniException {
        int   rVal;
        Variant[] args = {
            new Variant(0, (short)3, true)
        };
        vtblCall(48, args, Zoom.IID);
        // Unlike the other integer getters in this class, this one reads the result with toInt
        // instead of getInt.
        rVal = args[0].toInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return rVal;
    }

    /*
        (Set) Sets the page fit setting.
    */
    public void setPageFit(int pView) throws ComJniException {
        Variant[] args = {
            new Variant(pView, (short)3, false)
        };
        vtblCall(52, args, Zoom.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /*
        (Get) Returns the number of page rows.
    */
    public int getPageRows() throws ComJniException {
        int   rVal;
        Variant[] args = {
            new Variant(0, (short)3, true)
        };
        vtblCall(56, args, Zoom.IID);
        rVal = args[0].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return rVal;
    }

    /*
        (Set) Sets the number of page rows.
    */
    public void setPageRows(int nPage) throws ComJniException {
        // nPage is passed on as it is; no range check is made here.
        Variant[] args = {
            new Variant(nPage, (short)3, false)
        };
        vtblCall(60, args, Zoom.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /*
        (Get) Returns the number of page columns.
    */
    public int getPageColumns() throws ComJniException {
        int   rVal;
        Variant[] args = {
            new Variant(0, (short)3, true)
        };
        vtblCall(64, args, Zoom.IID);
        rVal = args[0].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return rVal;
    }

    /*
        (Set) Sets the number of page columns.
    */
    public void setPageColumns(int nPage) throws ComJniException {
        Variant[] args = {
            new Variant(nPage, (short)3, false)
        };
        vtblCall(68, args, Zoom.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }
}
