/*
 * Wraps a native COM interface pointer for a revisions collection and exposes it through the
 * Revisions interface, with all state held by the IDispatchJCW base. Static factories turn a zero
 * pointer or a null source into null and otherwise call one of the protected constructors, which
 * forward the pointer, an interface id and the autoRemove flag to the base. Each accessor builds
 * an array of Variant slots, calls vtblCall with its own fixed number and Revisions.IID, reads
 * back any output slot, then releases every slot before returning.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Revision;
import jcw.Word.Revisions;

public class RevisionsJCW extends IDispatchJCW implements Revisions, IDispatch {

    /**
     * Unlike the one-argument overload, this passes no interface id to the base, only the
     * autoRemove flag; a zero pointer gives null rather than a wrapper.
     */
    public static Revisions getRevisionsFromComPtr(int comPtr, boolean autoRemove) throws ComJniException {
        return comPtr == 0? null: new RevisionsJCW(comPtr, autoRemove);
    } 

    public static Revisions getRevisionsFromComPtr(int comPtr) throws ComJniException {
        return comPtr == 0? null: new RevisionsJCW(comPtr);
    } 

    /**
     * A null source yields null; any other source goes to the base constructor together with
     * Revisions.IID.
     */
    public static Revisions getRevisionsFromUnknown(IUnknown from) throws ComJniException {
        return from ==  null? null: new RevisionsJCW(from);
    } 

    /**
     * Differs from getRevisionsFromComPtr(int, boolean) by using the three-argument constructor,
     * so Revisions.IID reaches the base along with autoRemove.
     */
    public static Revisions convertComPtrToRevisions(int comPtr, boolean autoRemove) throws ComJniException {
        return comPtr == 0? null: new RevisionsJCW(comPtr, true, autoRemove);
    } 

    protected RevisionsJCW(int comPtr, boolean autoRemove) throws ComJniException {
        super(comPtr, autoRemove);
    } 

    protected RevisionsJCW(int comPtr) throws ComJniException {
        super(comPtr, Revisions.IID);
    } 

    protected RevisionsJCW(int comPtr, Guid iid) throws ComJniException {
        super(comPtr, iid);
    } 

    protected RevisionsJCW(IUnknown from) throws ComJniException {
        super(from, Revisions.IID);
    } 

    protected RevisionsJCW(IUnknown from, Guid iid) throws ComJniException {
        super(from, iid);
    } 

    // The second flag is ignored; it only tells this constructor apart from the others
    protected RevisionsJCW(int comPtr, boolean convert, boolean autoRemove) throws ComJniException {
        super(comPtr, Revisions.IID, autoRemove);
    } 

    protected RevisionsJCW(int comPtr, Guid iid, boolean autoRemove) throws ComJniException {
        super(comPtr, iid, autoRemove);
    } 

    public Application getApplication() throws ComJniException {
        Application tmpObj = (Application)null;
        // Slots created with true are the ones read back after vtblCall; slots created with false,
        // such as the index in item, only carry input.
        Variant dispParams[] = {
            new Variant(tmpObj, true)
        };
        // After the call the pointer in slot 0 is detached and wrapped with autoRemove false, and
        // this happens before the release loop runs.
        vtblCall(28, dispParams, Revisions.IID);
        // Variant 0
        tmpObj = Application.getApplicationFromComPtr(dispParams[0].detachUnknownPtr(), false);
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
        return tmpObj;
    }

    public int getCreator() throws ComJniException {
        int tmpRes;
        Variant dispParams[] = {
            new Variant(0, (short) 3, true)
        };
        // Slot 0 is read as a plain int, so no pointer is detached before the release loop.
        vtblCall(32, dispParams, Revisions.IID);
        // Variant 0
        tmpRes = dispParams[0].getInt();
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
        return tmpRes;
    }

    public IDispatch getParent() throws ComJniException {
        IDispatch tmpObj = (IDispatch)null;
        Variant dispParams[] = {
            new Variant(tmpObj, true)
        };
        vtblCall(36, dispParams, Revisions.IID);
        // Variant 0
        tmpObj = IDispatchJCW.getIDispatchFromComPtr(dispParams[0].detachUnknownPtr(), false);
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
        return tmpObj;
    }

    public IUnknown get_NewEnum() throws ComJniException {
        IUnknown tmpObj = (IUnknown)null;
        Variant dispParams[] = {
            new Variant(tmpObj, true)
        };
        // The enumerator pointer is wrapped as a plain IUnknown rather than as a Revision.
        vtblCall(40, dispParams, Revisions.IID);
        // Variant 0
        tmpObj = IUnknownJCW.getIUnknownFromComPtr(dispParams[0].detachUnknownPtr(), false);
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
        return tmpObj;
    }

    public int getCount() throws ComJniException {
        int tmpRes;
        Variant dispParams[] = {
            new Variant(0, (short) 3, true)
        };
        // Same shape as getCreator with its own call number; the count is returned exactly as the
        // native object reports it.
        vtblCall(44, dispParams, Revisions.IID);
        // Variant 0
        tmpRes = dispParams[0].getInt();
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
        return tmpRes;
    }

    public Revision item(int index) throws ComJniException {
        Revision tmpObj = (Revision)null;
        // The index goes in slot 0 as input and is not range-checked here; the result pointer
        // arrives in slot 1, which is why slot 1 is the one read after the call.
        Variant dispParams[] = {
            new Variant(index, (short) 3, false),
            new Variant(tmpObj, true)
        };
        vtblCall(48, dispParams, Revisions.IID);
        // Variant 1
        tmpObj = RevisionJCW.getRevisionFromComPtr(dispParams[1].detachUnknownPtr(), false);
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
        return tmpObj;
    }

    public void acceptAll() throws ComJniException {
        Variant dispParams[] = {};
        // Takes no arguments, so the array is empty and the release loop below runs zero times;
        // only the native call has an effect.
        vtblCall(52, dispParams, Revisions.IID);
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
    }

    public void rejectAll() throws ComJniException {
        Variant dispParams[] = {};
        // Mirrors acceptAll, differing only in the call number.
        vtblCall(56, dispParams, Revisions.IID);
        // Release arguments
        for (int i = 0; i < dispParams.length; i++) {
            dispParams[i].release();
        }
    }

}
