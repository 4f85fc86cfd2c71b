/*
 * Wraps a native COM Adjustments interface pointer as a Java Adjustments object. Each accessor
 * packs its arguments into Variant slots, calls the native method through vtblCall against
 * Adjustments.IID, reads any value back and then releases every Variant. The static factories turn
 * a raw pointer or an IUnknown into a wrapper, and they map a zero pointer or a null reference to
 * null. Interface results are detached from their Variant and wrapped before the Variants are
 * released, so reading always comes before cleanup.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Adjustments;
import jcw.Word.Application;

public class AdjustmentsJCW extends IDispatchJCW implements Adjustments, IDispatch
{
    /**
     * Returns null for a zero pointer rather than wrapping it, and hands fAddRef unchanged to the
     * two-argument constructor.
     */
    public static Adjustments getAdjustmentsFromComPtr(int nativePtr, boolean fAddRef) throws ComJniException {
        Adjustments res;
        if (nativePtr == 0) {
            res = null;
        } else {
            res = new AdjustmentsJCW(nativePtr, fAddRef);
        }
        return res;
    }

    /**
     * Unlike the overload above, this binds the wrapper to Adjustments.IID through the
     * one-argument constructor.
     */
    public static Adjustments getAdjustmentsFromComPtr(int nativePtr) throws ComJniException {
        Adjustments res;
        if (nativePtr == 0) {
            res = null;
        } else {
            res = new AdjustmentsJCW(nativePtr);
        }
        return res;
    }

    /**
     * A null IUnknown yields null; otherwise the wrapper is bound to Adjustments.IID.
     */
    public static Adjustments getAdjustmentsFromUnknown(IUnknown unk) throws ComJniException {
        Adjustments res;
        if (unk == null) {
            res = null;
        } else {
            res = new AdjustmentsJCW(unk);
        }
        return res;
    }

    /**
     * Builds the wrapper through the three-argument constructor, which fixes the cast target to
     * Adjustments.IID and forwards fAddRef.
     */
    public static Adjustments convertComPtrToAdjustments(int unknownToTakeOwnership, boolean fAddRef) throws ComJniException {
        Adjustments res;
        if (unknownToTakeOwnership == 0) {
            res = null;
        } else {
            res = new AdjustmentsJCW(unknownToTakeOwnership, true, fAddRef);
        }
        return res;
    }

    protected AdjustmentsJCW(int nativePtr, boolean fAddRef) throws ComJniException {
        super(nativePtr, fAddRef);
    }

    protected AdjustmentsJCW(int nativePtr) throws ComJniException {
        super(nativePtr, Adjustments.IID);
    }

    protected AdjustmentsJCW(int nativePtr, Guid iid) throws ComJniException {
        super(nativePtr, iid);
    }

    protected AdjustmentsJCW(IUnknown unk) throws ComJniException {
        super(unk, Adjustments.IID);
    }

    protected AdjustmentsJCW(IUnknown unk, Guid iid) throws ComJniException {
        super(unk, iid);
    }

    protected AdjustmentsJCW(int castThis, boolean passOwnership, boolean fAddRef) throws ComJniException {
        super(castThis, Adjustments.IID, fAddRef);
    }

    protected AdjustmentsJCW(int castFrom, Guid castTo, boolean fAddRef) throws ComJniException {
        super(castFrom, castTo, fAddRef);
    }

    public Application getApplication()
            throws ComJniException {
        Application _result = (Application)null;
        // This Variant is created with true and read back after the call, so it carries the
        // returned interface pointer; the null start value only gives it an interface type.
        Variant applicationpp = new Variant(_result, true);
        Variant[] params = new Variant[]{ applicationpp };
        vtblCall(28 , params, Adjustments.IID);
        // The pointer has to be taken out here, before the release loop below frees the Variants.
        // A zero pointer comes back from the factory as null.
        _result = Application.getApplicationFromComPtr(params[0].detachUnknownPtr(), false);
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
        return _result;
    }

    public int getCreator()
            throws ComJniException {
        int _result = 0;
        // VT_I4 gives the slot an int type, so the native call writes a 32-bit value that getInt
        // then reads.
        Variant or1pl = new Variant(_result, Variant.VT_I4, true);
        Variant[] params = new Variant[]{ or1pl };
        vtblCall(32 , params, Adjustments.IID);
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
        vtblCall(36 , params, Adjustments.IID);
        _result = IDispatchJCW.getIDispatchFromComPtr(params[0].detachUnknownPtr(), false);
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
        vtblCall(40 , params, Adjustments.IID);
        _result = params[0].getInt();
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
        return _result;
    }

    public float getItem(int index)
            throws ComJniException {
        float _result = 0.0f;
        // params[0] is the index, passed with false as an input only, and params[1] is the float
        // slot that gets read back. For example, getItem(2) sends {2, out} and returns
        // params[1].getFloat().
        Variant indexpl = new Variant(index, Variant.VT_I4, false);
        Variant valuepl = new Variant(_result, true);
        Variant[] params = new Variant[]{ indexpl, valuepl };
        vtblCall(44 , params, Adjustments.IID);
        _result = params[1].getFloat();
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
        return _result;
    }

    public void setItem(int index, float pVal)
            throws ComJniException {
        Variant indexpl = new Variant(index, Variant.VT_I4, false);
        // Both Variants are inputs here, so nothing is read back after the call; only the release
        // loop follows.
        Variant valuepl = new Variant(pVal, false);
        Variant[] params = new Variant[]{ indexpl, valuepl };
        vtblCall(48 , params, Adjustments.IID);
        for (int i=0 ; i<params.length; ++i) {
            params[i].release();
        }
    }

}
