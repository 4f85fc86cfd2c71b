/*
 * Wraps a native COM AutoCaption interface pointer as a Java AutoCaption object. Each accessor
 * builds Variant slots, calls the native method through vtblCall against AutoCaption.IID, reads
 * any value back, and then releases every Variant. The factories map a zero pointer or a null
 * IUnknown to null and otherwise pick a protected constructor that forwards to IDispatchJCW.
 * String, boolean and Variant results are converted to Java values before the release loop frees
 * their slots.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.AutoCaption;

public class AutoCaptionJCW extends IDispatchJCW implements AutoCaption, IDispatch
{
    /**
     * Returns null for a zero pointer and otherwise hands fAddRef through unchanged.
     */
    public static AutoCaption getAutoCaptionFromComPtr(int nativePtr, boolean fAddRef) throws ComJniException {
        AutoCaption res;
        if (nativePtr == 0) {
            res = null;
        } else {
            res = new AutoCaptionJCW(nativePtr, fAddRef);
        }
        return res;
    }

    public static AutoCaption getAutoCaptionFromComPtr(int nativePtr) throws ComJniException {
        AutoCaption res;
        if (nativePtr == 0) {
            res = null;
        } else {
            res = new AutoCaptionJCW(nativePtr);
        }
        return res;
    }

    public static AutoCaption getAutoCaptionFromUnknown(IUnknown unk) throws ComJniException {
        AutoCaption res;
        if (unk == null) {
            res = null;
        } else {
            res = new AutoCaptionJCW(unk);
        }
        return res;
    }

    /**
     * Builds the wrapper through the three-argument constructor, which fixes the cast target to
     * AutoCaption.IID.
     */
    public static AutoCaption convertComPtrToAutoCaption(int unknownToTakeOwnership, boolean fAddRef) throws ComJniException {
        AutoCaption res;
        if (unknownToTakeOwnership == 0) {
            res = null;
        } else {
            res = new AutoCaptionJCW(unknownToTakeOwnership, true, fAddRef);
        }
        return res;
    }

    protected AutoCaptionJCW(int nativePtr, boolean fAddRef) throws ComJniException {
        super(nativePtr, fAddRef);
    }

    protected AutoCaptionJCW(int nativePtr) throws ComJniException {
        super(nativePtr, AutoCaption.IID);
    }

    protected AutoCaptionJCW(int nativePtr, Guid iid) throws ComJniException {
        super(nativePtr, iid);
    }

    protected AutoCaptionJCW(IUnknown unk) throws ComJniException {
        super(unk, AutoCaption.IID);
    }

    protected AutoCaptionJCW(IUnknown unk, Guid iid) throws ComJniException {
        super(unk, iid);
    }

    protected AutoCaptionJCW(int castThis, boolean passOwnership, boolean fAddRef) throws ComJniException {
        super(castThis, AutoCaption.IID, fAddRef);
    }

    protected AutoCaptionJCW(int castFrom, Guid castTo, boolean fAddRef) throws ComJniException {
        super(castFrom, castTo, fAddRef);
    }

    public Application getApplication()
            throws ComJniException {
        Application _result = (Application)null;
        Variant applicationpp = new Variant(_result, true);
        Variant[] params = new Variant[]{ applicationpp };
        vtblCall(28 , params, AutoCaption.IID);
        // The interface pointer is detached and wrapped before the release loop; a zero pointer
        // yields null.
        _result = Application.getApplicationFromComPtr(params[0].detachUnknownPtr(), false);
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
        return _result;
    }

    public int getCreator()
            throws ComJniException {
        int _result = 0;
        Variant or1pl = new Variant(_result, Variant.VT_I4, true);
        Variant[] params = new Variant[]{ or1pl };
        vtblCall(32 , params, AutoCaption.IID);
        _result = params[0].getInt();
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
        return _result;
    }

    public IDispatch getParent()
            throws ComJniException {
        IDispatch _result = (IDispatch)null;
        Variant oDependent = new Variant(_result, true);
        Variant[] params = new Variant[]{ oDependent };
        vtblCall(36 , params, AutoCaption.IID);
        _result = IDispatchJCW.getIDispatchFromComPtr(params[0].detachUnknownPtr(), false);
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
        return _result;
    }

    public String getName()
            throws ComJniException {
        String _result = (String)null;
        // The VT_BSTR slot is turned into a Java String by getString before the Variants are
        // released.
        Variant paramspp = new Variant(_result, Variant.VT_BSTR, true);
        Variant[] params = new Variant[]{ paramspp };
        vtblCall(40 , params, AutoCaption.IID);
        _result = params[0].getString();
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
        return _result;
    }

    public boolean getAutoInsert()
            throws ComJniException {
        boolean _result = false;
        // The boolean slot is created with true and read back with getBoolean once the call
        // returns.
        Variant pVal = new Variant(_result, true);
        Variant[] params = new Variant[]{ pVal };
        vtblCall(44 , params, AutoCaption.IID);
        _result = params[0].getBoolean();
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
        return _result;
    }

    public void setAutoInsert(boolean pVal)
            throws ComJniException {
        // The boolean goes in with false, as an input only, and nothing is read back.
        Variant valuepl = new Variant(pVal, false);
        Variant[] params = new Variant[]{ valuepl };
        vtblCall(48 , params, AutoCaption.IID);
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
    }

    public int getIndex()
            throws ComJniException {
        int _result = 0;
        Variant pVal = new Variant(_result, Variant.VT_I4, true);
        Variant[] params = new Variant[]{ pVal };
        vtblCall(52 , params, AutoCaption.IID);
        _result = params[0].getInt();
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
        return _result;
    }

    public Variant getCaptionLabel()
            throws ComJniException {
        // The empty Variant is nested inside an outer Variant created with true, so the native
        // call writes the caption label into it. getVariant on the outer slot returns that value,
        // and it is taken before the release loop runs.
        Variant captionLabelpp = new Variant();
        Variant captionLabelppwrapper = new Variant(captionLabelpp, true);
        Variant[] params = new Variant[]{ captionLabelppwrapper };
        vtblCall(56 , params, AutoCaption.IID);
        Variant _res = params[0].getVariant();
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
        return _res;
    }

    /**
     * The value travels in a one-element array and is written back: captionLabel[0] is replaced by
     * the Variant as it stands after the call. A null array sends a VT_VARIANT Variant with no
     * memory and writes nothing back.
     */
    public void setCaptionLabel(Variant[] captionLabel)
            throws ComJniException {
        Variant captionLabelpl = (captionLabel == null)
                ? new Variant((NativeMemory)null, Variant.VT_VARIANT)
                : new Variant(captionLabel[0], true);
        Variant[] params = new Variant[]{ captionLabelpl };
        vtblCall(60 , params, AutoCaption.IID);
        if (captionLabel != null) {
            captionLabel[0] = params[0].getVariant();
        }
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
    }

}
