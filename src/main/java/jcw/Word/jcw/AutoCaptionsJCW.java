/*
 * Wraps a native COM AutoCaptions collection pointer as a Java AutoCaptions object. It calls the
 * native methods through vtblCall against AutoCaptions.IID, using the same Variant slot, read-back
 * and release pattern as the other wrappers. Elements fetched with item come back as AutoCaption
 * wrappers built by AutoCaptionJCW's factory. The enumerator comes back as a plain IUnknown. The
 * static factories map a zero pointer or a null IUnknown to null.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.AutoCaption;
import jcw.Word.AutoCaptions;

public class AutoCaptionsJCW extends IDispatchJCW implements AutoCaptions, IDispatch
{
    /**
     * Returns null for a zero pointer and otherwise passes fAddRef through to the two-argument
     * constructor.
     */
    public static AutoCaptions getAutoCaptionsFromComPtr(int nativePtr, boolean fAddRef) throws ComJniException {
        AutoCaptions res;
        if (nativePtr == 0) {
            res = null;
        } else {
            res = new AutoCaptionsJCW(nativePtr, fAddRef);
        }
        return res;
    }

    public static AutoCaptions getAutoCaptionsFromComPtr(int nativePtr) throws ComJniException {
        AutoCaptions res;
        if (nativePtr == 0) {
            res = null;
        } else {
            res = new AutoCaptionsJCW(nativePtr);
        }
        return res;
    }

    public static AutoCaptions getAutoCaptionsFromUnknown(IUnknown unk) throws ComJniException {
        AutoCaptions res;
        if (unk == null) {
            res = null;
        } else {
            res = new AutoCaptionsJCW(unk);
        }
        return res;
    }

    /**
     * Builds the wrapper through the three-argument constructor, which fixes the cast target to
     * AutoCaptions.IID.
     */
    public static AutoCaptions convertComPtrToAutoCaptions(int unknownToTakeOwnership, boolean fAddRef) throws ComJniException {
        AutoCaptions res;
        if (unknownToTakeOwnership == 0) {
            res = null;
        } else {
            res = new AutoCaptionsJCW(unknownToTakeOwnership, true, fAddRef);
        }
        return res;
    }

    protected AutoCaptionsJCW(int nativePtr, boolean fAddRef) throws ComJniException {
        super(nativePtr, fAddRef);
    }

    protected AutoCaptionsJCW(int nativePtr) throws ComJniException {
        super(nativePtr, AutoCaptions.IID);
    }

    protected AutoCaptionsJCW(int nativePtr, Guid iid) throws ComJniException {
        super(nativePtr, iid);
    }

    protected AutoCaptionsJCW(IUnknown unk) throws ComJniException {
        super(unk, AutoCaptions.IID);
    }

    protected AutoCaptionsJCW(IUnknown unk, Guid iid) throws ComJniException {
        super(unk, iid);
    }

    protected AutoCaptionsJCW(int castThis, boolean passOwnership, boolean fAddRef) throws ComJniException {
        super(castThis, AutoCaptions.IID, fAddRef);
    }

    protected AutoCaptionsJCW(int castFrom, Guid castTo, boolean fAddRef) throws ComJniException {
        super(castFrom, castTo, fAddRef);
    }

    public Application getApplication()
            throws ComJniException {
        Application _result = (Application)null;
        Variant applicationpp = new Variant(_result, true);
        Variant[] params = new Variant[]{ applicationpp };
        vtblCall(28 , params, AutoCaptions.IID);
        // The pointer is detached and wrapped before the Variants are released; a zero pointer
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
        vtblCall(32 , params, AutoCaptions.IID);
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
        vtblCall(36 , params, AutoCaptions.IID);
        _result = IDispatchJCW.getIDispatchFromComPtr(params[0].detachUnknownPtr(), false);
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
        return _result;
    }

    /**
     * The enumerator pointer is detached and wrapped as a plain IUnknown through IUnknownJCW, with
     * a zero pointer giving null.
     */
    public IUnknown get_NewEnum()
            throws ComJniException {
        IUnknown _result = (IUnknown)null;
        Variant enumerator = new Variant(_result, true);
        Variant[] params = new Variant[]{ enumerator };
        vtblCall(40 , params, AutoCaptions.IID);
        _result = IUnknownJCW.getIUnknownFromComPtr(params[0].detachUnknownPtr(), false);
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
        return _result;
    }

    public int getCount()
            throws ComJniException {
        int _result = 0;
        Variant pVal = new Variant(_result, Variant.VT_I4, true);
        Variant[] params = new Variant[]{ pVal };
        vtblCall(44 , params, AutoCaptions.IID);
        _result = params[0].getInt();
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
        return _result;
    }

    /**
     * index is in/out: index[0] goes in and is replaced by the Variant as it stands after the
     * call, while the AutoCaption comes back in params[1]. A null array sends a VT_VARIANT with no
     * memory and writes nothing back. For example, with index[0] holding 1, params is {1, out} and
     * the result is wrapped from params[1].
     */
    public AutoCaption item(Variant[] index)
            throws ComJniException {
        AutoCaption _result = (AutoCaption)null;
        Variant indexpl = (index == null)
                ? new Variant((NativeMemory)null, Variant.VT_VARIANT)
                : new Variant(index[0], true);
        Variant autocaptionpp = new Variant(_result, true);
        Variant[] params = new Variant[]{ indexpl, autocaptionpp };
        vtblCall(48 , params, AutoCaptions.IID);
        if (index != null) {
            index[0] = params[0].getVariant();
        }
        // This goes through AutoCaptionJCW's factory, so a zero pointer from the native call
        // becomes null rather than a wrapper.
        _result = AutoCaptionJCW.getAutoCaptionFromComPtr(params[1].detachUnknownPtr(), false);
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
        return _result;
    }

    /**
     * There are no arguments and no result, so the release loop below runs over an empty array.
     */
    public void cancelAutoInsert()
            throws ComJniException {
        Variant[] params = new Variant[]{  };
        vtblCall(52 , params, AutoCaptions.IID);
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
    }

}
