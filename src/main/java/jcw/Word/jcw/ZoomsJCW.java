/*
 * Wraps a COM pointer behind the Zooms collection interface, giving Java access to the
 * Application, Creator and Parent properties and to indexed lookup of Zoom items. The factories
 * and constructors mirror ZoomJCW but bind to Zooms.IID. Each call fills a Variant array and
 * passes it to the inherited vtblCall with a method number and Zooms.IID. It then reads the result
 * back and releases every Variant. item hands the returned pointer to ZoomJCW, so callers get
 * either a typed Zoom or null.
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
import jcw.Word.Zooms;

public class ZoomsJCW extends IDispatchJCW implements Zooms, IDispatch {

    public static Zooms getZoomsFromComPtr(int ptr, boolean fAddRef) throws ComJniException {
        return ptr == 0 ? null : new ZoomsJCW(ptr, fAddRef);
    }

    public static Zooms getZoomsFromComPtr(int ptr) throws ComJniException {
        return ptr == 0 ? null : new ZoomsJCW(ptr);
    }

    public static Zooms getZoomsFromUnknown(IUnknown unk) throws ComJniException {
        return unk == null ? null : new ZoomsJCW(unk);
    }

    /**
     * The literal true only selects the constructor that supplies Zooms.IID; fInc is passed on as
     * the reference flag.
     */
    public static Zooms convertComPtrToZooms(int ptr, boolean fInc) throws ComJniException {
        return ptr == 0 ? null : new ZoomsJCW(ptr, true, fInc);
    }

    protected ZoomsJCW(int ptr, boolean fAddRef) throws ComJniException {
        super(ptr, fAddRef);
    }

    protected ZoomsJCW(int ptr) throws ComJniException {
        super(ptr, Zooms.IID);
    }

    protected ZoomsJCW(int ptr, Guid riid) throws ComJniException {
        super(ptr, riid);
    }

    protected ZoomsJCW(IUnknown unknown) throws ComJniException {
        super(unknown, Zooms.IID);
    }

    protected ZoomsJCW(IUnknown unknown, Guid riid) throws ComJniException {
        super(unknown, riid);
    }

    /**
     * The unused flag keeps this signature apart from the (int, boolean) constructor.
     */
    protected ZoomsJCW(int ptr, boolean unused, boolean fAddRef) throws ComJniException {
        super(ptr, Zooms.IID, fAddRef);
    }

    protected ZoomsJCW(int ptr, Guid riid, boolean fAddRef) throws ComJniException {
        super(ptr, riid, fAddRef);
    }

    /*
        (Get) Returns the Application object.
    */
    public Application getApplication() throws ComJniException {
        Application   rVal = (Application)null;
        Variant[] args = {
            new Variant(rVal, true)
        };
        vtblCall(28, args, Zooms.IID);
        rVal = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) args[i].release();
        return rVal;
    }

    /*
        (Get) Returns an Integer indicating the application in which the object was created.
    */
    public int getCreator() throws ComJniException {
        int   rVal;
        Variant[] args = {
            new Variant(0, (short)3, true)
        };
        vtblCall(32, args, Zooms.IID);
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
        vtblCall(36, args, Zooms.IID);
        rVal = getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) args[i].release();
        return rVal;
    }

    /*
        Returns a Zoom object by using an index value.
    */
    public Zoom item(int index) throws ComJniException {
        Zoom   rVal = (Zoom)null;
        // The index goes in first as a VT_I4 input and the out slot comes second, so the result is
        // read from args[1] and not from args[0].
        Variant[] args = {
            new Variant(index, (short)3, false),
            new Variant(rVal, true)
        };
        vtblCall(40, args, Zooms.IID);
        // ZoomJCW.getZoomFromComPtr returns null when the detached pointer is zero, so item can
        // return null; false is passed as its fAddRef.
        rVal = ZoomJCW.getZoomFromComPtr(args[1].detachUnknownPtr(), false);
        // Both Variants are released here: the index and the result slot whose pointer was already
        // detached.
        for (int i = 0; i < args.length; i++) args[i].release();
        return rVal;
    }
}
