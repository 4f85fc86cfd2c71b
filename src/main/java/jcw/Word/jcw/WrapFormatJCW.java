package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.WrapFormat;

/**
 * Wraps a WrapFormat COM object and calls it through raw vtable offsets. Each accessor has a fixed
 * slot, so offsets must follow the interface's method order, getter before setter.
 */
public class WrapFormatJCW extends IDispatchJCW implements WrapFormat, IDispatch {

    /**
     * A zero pointer gives null, not a wrapper. fAddRef decides whether the wrapper adds its own
     * reference.
     */
    public static WrapFormat getWrapFormatFromComPtr(int ptr, boolean fAddRef) throws ComJniException {
        return ptr == 0 ? null : new WrapFormatJCW(ptr, fAddRef);
    }

    public static WrapFormat getWrapFormatFromComPtr(int ptr) throws ComJniException {
        return ptr == 0 ? null : new WrapFormatJCW(ptr);
    }

    /**
     * A null unknown gives null rather than a wrapper.
     */
    public static WrapFormat getWrapFormatFromUnknown(IUnknown unk) throws ComJniException {
        return unk == null ? null : new WrapFormatJCW(unk);
    }

    public static WrapFormat convertComPtrToWrapFormat(int ptr, boolean fInc) throws ComJniException {
        // The middle true only selects the three-argument constructor over the two-argument one.
        // That constructor ignores it, binds WrapFormat.IID and uses fInc as the AddRef flag.
        return ptr == 0 ? null : new WrapFormatJCW(ptr, true, fInc);
    }

    protected WrapFormatJCW(int ptr, boolean fAddRef) throws ComJniException {
        // Unlike the other constructors, this one passes no interface id to the superclass.
        super(ptr, fAddRef);
    }

    protected WrapFormatJCW(int ptr) throws ComJniException {
        super(ptr, WrapFormat.IID);
    }

    protected WrapFormatJCW(int ptr, Guid riid) throws ComJniException {
        super(ptr, riid);
    }

    protected WrapFormatJCW(IUnknown unknown) throws ComJniException {
        super(unknown, WrapFormat.IID);
    }

    protected WrapFormatJCW(IUnknown unknown, Guid riid) throws ComJniException {
        super(unknown, riid);
    }

    protected WrapFormatJCW(int ptr, boolean unused, boolean fAddRef) throws ComJniException {
        // The unused flag only gives this overload a different arity from (int, boolean), whose
        // second argument means AddRef.
        super(ptr, WrapFormat.IID, fAddRef);
    }

    protected WrapFormatJCW(int ptr, Guid riid, boolean fAddRef) throws ComJniException {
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
        // Offset 28 is the first slot past the seven IUnknown and IDispatch methods at 4 bytes
        // each. Later accessors step by 4.
        vtblCall(28, args, WrapFormat.IID);
        // The pointer is detached before the release loop runs and wrapped with fAddRef false. The
        // reference returned by the call passes to the wrapper without an extra AddRef.
        rVal = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) args[i].release();
        return rVal;
    }

    /*
        (Get) Returns an Integer indicating the application in which the object was created.
    */
    public int getCreator() throws ComJniException {
        int   rVal;
        // Type 3 is VT_I4, a 32-bit integer. The flag true marks the slot the call fills; it is
        // read back after vtblCall.
        Variant[] args = {
            new Variant(0, (short)3, true)
        };
        vtblCall(32, args, WrapFormat.IID);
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
        vtblCall(36, args, WrapFormat.IID);
        rVal = getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) args[i].release();
        return rVal;
    }

    /*
        (Get) Returns the text wrapping type.
    */
    public int getType() throws ComJniException {
        int   rVal;
        Variant[] args = {
            new Variant(0, (short)3, true)
        };
        vtblCall(40, args, WrapFormat.IID);
        rVal = args[0].toInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return rVal;
    }

    /*
        (Set) Sets the text wrapping type.
    */
    public void setType(int prtp) throws ComJniException {
        // Setters pass the value in a slot flagged false and read nothing back. The slot is still
        // released.
        Variant[] args = {
            new Variant(prtp, (short)3, false)
        };
        vtblCall(44, args, WrapFormat.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /*
        (Get) Returns the side on which text can wrap.
    */
    public int getSide() throws ComJniException {
        int   rVal;
        Variant[] args = {
            new Variant(0, (short)3, true)
        };
        vtblCall(48, args, WrapFormat.IID);
        rVal = args[0].toInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return rVal;
    }

    /*
        (Set) Sets the side on which text can wrap.
    */
    public void setSide(int pwdsd) throws ComJniException {
        Variant[] args = {
            new Variant(pwdsd, (short)3, false)
        };
        vtblCall(52, args, WrapFormat.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /*
        (Get) Returns the distance between the top edge of the object and text that wraps around it.
    */
    public float getDistanceTop() throws ComJniException {
        float   rVal;
        // Distances use a float Variant and pass through unconverted, in whatever unit the COM
        // object reports.
        Variant[] args = {
            new Variant(0.0f, true)
        };
        vtblCall(56, args, WrapFormat.IID);
        rVal = args[0].getFloat();
        for (int i = 0; i < args.length; i++) args[i].release();
        return rVal;
    }

    /*
        (Set) Sets the distance between the top edge of the object and text that wraps around it.
    */
    public void setDistanceTop(float pfDistance) throws ComJniException {
        Variant[] args = {
            new Variant(pfDistance, false)
        };
        vtblCall(60, args, WrapFormat.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /*
        (Get) Returns the distance between the bottom edge of the object and text that wraps around it.
    */
    public float getDistanceBottom() throws ComJniException {
        float   rVal;
        Variant[] args = {
            new Variant(0.0f, true)
        };
        vtblCall(64, args, WrapFormat.IID);
        rVal = args[0].getFloat();
        for (int i = 0; i < args.length; i++) args[i].release();
        return rVal;
    }

    /*
        (Set) Sets the distance between the bottom edge of the object and text that wraps around it.
    */
    public void setDistanceBottom(float pfDistance) throws ComJniException {
        Variant[] args = {
            new Variant(pfDistance, false)
        };
        vtblCall(68, args, WrapFormat.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /*
        (Get) Returns the distance between the left edge of the object and text that wraps around it.
    */
    public float getDistanceLeft() throws ComJniException {
        float   rVal;
        Variant[] args = {
            new Variant(0.0f, true)
        };
        vtblCall(72, args, WrapFormat.IID);
        rVal = args[0].getFloat();
        for (int i = 0; i < args.length; i++) args[i].release();
        return rVal;
    }

    /*
        (Set) Sets the distance between the left edge of the object and text that wraps around it.
    */
    public void setDistanceLeft(float pfDistance) throws ComJniException {
        Variant[] args = {
            new Variant(pfDistance, false)
        };
        vtblCall(76, args, WrapFormat.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /*
        (Get) Returns the distance between the right edge of the object and text that wraps around it.
    */
    public float getDistanceRight() throws ComJniException {
        float   rVal;
        Variant[] args = {
            new Variant(0.0f, true)
        };
        vtblCall(80, args, WrapFormat.IID);
        rVal = args[0].getFloat();
        for (int i = 0; i < args.length; i++) args[i].release();
        return rVal;
    }

    /*
        (Set) Sets the distance between the right edge of the object and text that wraps around it.
    */
    public void setDistanceRight(float pfDistance) throws ComJniException {
        Variant[] args = {
            new Variant(pfDistance, false)
        };
        vtblCall(84, args, WrapFormat.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }

    /*
        (Get) Returns whether the picture or object can overlap other objects on the page.
    */
    public int getAllowOverlap() throws ComJniException {
        int   rVal;
        // Returned as the raw 32-bit integer, with no conversion to a Java boolean here.
        Variant[] args = {
            new Variant(0, (short)3, true)
        };
        vtblCall(88, args, WrapFormat.IID);
        rVal = args[0].getInt();
        for (int i = 0; i < args.length; i++) args[i].release();
        return rVal;
    }

    /*
        (Set) Sets whether the picture or object can overlap other objects on the page.
    */
    public void setAllowOverlap(int pfOverlap) throws ComJniException {
        Variant[] args = {
            new Variant(pfOverlap, (short)3, false)
        };
        vtblCall(92, args, WrapFormat.IID);
        for (int i = 0; i < args.length; i++) args[i].release();
    }
}
